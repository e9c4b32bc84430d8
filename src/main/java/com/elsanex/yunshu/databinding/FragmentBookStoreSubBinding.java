/*
 * Inflates the fragment_book_store_sub layout, whose root is a SwipeRefreshLayout, and exposes
 * that root along with nine named child views. inflate always reaches bind, which checks eight
 * child ids in a fixed order and throws on the first one it cannot find. The refresh layout is not
 * looked up, because it is the root itself. As a result, rootView and refreshLayout always refer
 * to the same object.
 */
package com.elsanex.yunshu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsanex.yunshu.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentBookStoreSubBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ConstraintLayout botSubLayout;

  @NonNull
  public final TextView botTvLabel;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView rootScrollView;

  @NonNull
  public final RecyclerView rvHot;

  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final MagicIndicator tagList;

  @NonNull
  public final ConstraintLayout topSubLayout;

  @NonNull
  public final MagicIndicator topTabLayout;

  @NonNull
  public final LinearLayout topTvLabel;

  private FragmentBookStoreSubBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ConstraintLayout botSubLayout, @NonNull TextView botTvLabel,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull NestedScrollView rootScrollView,
      @NonNull RecyclerView rvHot, @NonNull RecyclerView rvRecommend,
      @NonNull MagicIndicator tagList, @NonNull ConstraintLayout topSubLayout,
      @NonNull MagicIndicator topTabLayout, @NonNull LinearLayout topTvLabel) {
    this.rootView = rootView;
    this.botSubLayout = botSubLayout;
    this.botTvLabel = botTvLabel;
    this.refreshLayout = refreshLayout;
    this.rootScrollView = rootScrollView;
    this.rvHot = rvHot;
    this.rvRecommend = rvRecommend;
    this.tagList = tagList;
    this.topSubLayout = topSubLayout;
    this.topTabLayout = topTabLayout;
    this.topTvLabel = topTvLabel;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    // The return type is narrowed to SwipeRefreshLayout, so callers can use refresh APIs on the
    // root without casting.
    return rootView;
  }

  @NonNull
  public static FragmentBookStoreSubBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller is responsible for adding getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookStoreSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the returned view is the layout root; the attachToParent flag
    // is handled separately below.
    View root = inflater.inflate(R.layout.fragment_book_store_sub, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookStoreSubBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of checks decides which id is reported when several views are missing: with both
      // bot_tv_label and rv_hot absent, only bot_tv_label is named.
      id = R.id.bot_sub_layout;
      ConstraintLayout botSubLayout = ViewBindings.findChildViewById(rootView, id);
      if (botSubLayout == null) {
        break missingId;
      }

      id = R.id.bot_tv_label;
      TextView botTvLabel = ViewBindings.findChildViewById(rootView, id);
      if (botTvLabel == null) {
        break missingId;
      }

      // The root is cast here before any further lookups, so a non-SwipeRefreshLayout root fails
      // with ClassCastException even if every child view is present.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.root_scroll_view;
      NestedScrollView rootScrollView = ViewBindings.findChildViewById(rootView, id);
      if (rootScrollView == null) {
        break missingId;
      }

      id = R.id.rv_hot;
      RecyclerView rvHot = ViewBindings.findChildViewById(rootView, id);
      if (rvHot == null) {
        break missingId;
      }

      id = R.id.rv_recommend;
      RecyclerView rvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommend == null) {
        break missingId;
      }

      id = R.id.tag_list;
      MagicIndicator tagList = ViewBindings.findChildViewById(rootView, id);
      if (tagList == null) {
        break missingId;
      }

      id = R.id.top_sub_layout;
      ConstraintLayout topSubLayout = ViewBindings.findChildViewById(rootView, id);
      if (topSubLayout == null) {
        break missingId;
      }

      id = R.id.top_tab_layout;
      MagicIndicator topTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (topTabLayout == null) {
        break missingId;
      }

      id = R.id.top_tv_label;
      LinearLayout topTvLabel = ViewBindings.findChildViewById(rootView, id);
      if (topTvLabel == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as refreshLayout.
      return new FragmentBookStoreSubBinding((SwipeRefreshLayout) rootView, botSubLayout, botTvLabel,
          refreshLayout, rootScrollView, rvHot, rvRecommend, tagList, topSubLayout, topTabLayout,
          topTvLabel);
    }
    // Maps the id held at the break to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
