/*
 * Inflates the fragment_book_store layout and keeps typed references to seven of its child views,
 * plus the LinearLayout root. Both inflate overloads end in bind. bind looks up each required id
 * under the root, throws at the first one it cannot find, and otherwise passes every view to the
 * private constructor. All fields are final and set once, so a binding always points at the view
 * tree it was built from.
 */
package com.elsanex.yunshu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.elsanex.yunshu.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentBookStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView readHistory;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final TextView searchTvLabel;

  @NonNull
  public final MagicIndicator tabLayout;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView tvEmptyMsg;

  @NonNull
  public final ViewPager2 vpContent;

  private FragmentBookStoreBinding(@NonNull LinearLayout rootView, @NonNull TextView readHistory,
      @NonNull LinearLayout searchLayout, @NonNull TextView searchTvLabel,
      @NonNull MagicIndicator tabLayout, @NonNull LinearLayout topLayout,
      @NonNull TextView tvEmptyMsg, @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.readHistory = readHistory;
    this.searchLayout = searchLayout;
    this.searchTvLabel = searchTvLabel;
    this.tabLayout = tabLayout;
    this.topLayout = topLayout;
    this.tvEmptyMsg = tvEmptyMsg;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view object that bind received, not a copy or a new lookup.
    return rootView;
  }

  @NonNull
  public static FragmentBookStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the call returns the layout's own root rather
    // than the parent; parent still supplies layout params when non-null.
    View root = inflater.inflate(R.layout.fragment_book_store, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookStoreBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step stores its id before the lookup, so after a break id names exactly the view that
      // failed; if readHistory is found but search_layout is not, id is left as
      // R.id.search_layout.
      id = R.id.readHistory;
      TextView readHistory = ViewBindings.findChildViewById(rootView, id);
      if (readHistory == null) {
        break missingId;
      }

      id = R.id.search_layout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.search_tv_label;
      TextView searchTvLabel = ViewBindings.findChildViewById(rootView, id);
      if (searchTvLabel == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      MagicIndicator tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_empty_msg;
      TextView tvEmptyMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyMsg == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager2 vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so binding a view tree with a different
      // root type throws ClassCastException.
      return new FragmentBookStoreBinding((LinearLayout) rootView, readHistory, searchLayout,
          searchTvLabel, tabLayout, topLayout, tvEmptyMsg, vpContent);
    }
    // Converts the numeric id into its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
