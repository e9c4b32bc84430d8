/*
 * Inflates the fragment_chapter_list layout and holds its ConstraintLayout root together with five
 * required children. These are two image views, a LinearLayout, a FastScrollRecyclerView and a
 * TextView. Both inflate overloads end in bind, which resolves the children in a fixed order. It
 * throws a NullPointerException naming the first id it does not find, and otherwise builds an
 * instance whose fields stay fixed. getRoot returns the same root view that bind received.
 */
package com.elsanex.yunshu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsanex.yunshu.R;
import com.elsanex.yunshu.ui.widget.recycler.scroller.FastScrollRecyclerView;

public final class FragmentChapterListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivChapterBottom;

  @NonNull
  public final AppCompatImageView ivChapterTop;

  @NonNull
  public final LinearLayout llChapterBaseInfo;

  /**
   * Uses the same recycler_view id as the bookmark layout's list; the two bindings resolve it
   * under different roots, so they do not clash.
   */
  @NonNull
  public final FastScrollRecyclerView recyclerView;

  @NonNull
  public final TextView tvCurrentChapterInfo;

  private FragmentChapterListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivChapterBottom, @NonNull AppCompatImageView ivChapterTop,
      @NonNull LinearLayout llChapterBaseInfo, @NonNull FastScrollRecyclerView recyclerView,
      @NonNull TextView tvCurrentChapterInfo) {
    this.rootView = rootView;
    this.ivChapterBottom = ivChapterBottom;
    this.ivChapterTop = ivChapterTop;
    this.llChapterBaseInfo = llChapterBaseInfo;
    this.recyclerView = recyclerView;
    this.tvCurrentChapterInfo = tvCurrentChapterInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChapterListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChapterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so the call returns the ConstraintLayout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_chapter_list, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChapterListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is overwritten before each lookup, so a break leaves the failing id in it; with only
      // iv_chapter_top absent, the two image lookups run, and the second breaks with id equal to
      // R.id.iv_chapter_top.
      id = R.id.iv_chapter_bottom;
      AppCompatImageView ivChapterBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivChapterBottom == null) {
        break missingId;
      }

      id = R.id.iv_chapter_top;
      AppCompatImageView ivChapterTop = ViewBindings.findChildViewById(rootView, id);
      if (ivChapterTop == null) {
        break missingId;
      }

      id = R.id.ll_chapter_base_info;
      LinearLayout llChapterBaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (llChapterBaseInfo == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      FastScrollRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_current_chapter_info;
      TextView tvCurrentChapterInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentChapterInfo == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check, so another root type throws
      // ClassCastException after all five lookups succeed.
      return new FragmentChapterListBinding((ConstraintLayout) rootView, ivChapterBottom,
          ivChapterTop, llChapterBaseInfo, recyclerView, tvCurrentChapterInfo);
    }
    // Turns the id left at the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
