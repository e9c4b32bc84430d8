/*
 * Binds the bookshelf grid item layout to typed references for its views. inflate builds the tree
 * from R.layout.item_bookshelf_grid and passes the root to bind. bind resolves each required view
 * by id and returns a binding that holds all of them, or it throws and names the first id it
 * cannot find. The root must be a ConstraintLayout, and cvContent and getRoot both refer to that
 * same root object.
 */
package com.elsanex.yunshu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsanex.yunshu.R;
import com.elsanex.yunshu.ui.widget.anima.RotateLoading;
import com.elsanex.yunshu.ui.widget.image.CoverImageView;
import com.elsanex.yunshu.ui.widget.text.BadgeView;

public final class ItemBookshelfGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BadgeView bvUnread;

  @NonNull
  public final ConstraintLayout cvContent;

  @NonNull
  public final CoverImageView ivCover;

  @NonNull
  public final RotateLoading rlLoading;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vwForeground;

  /**
   * Private, so instances come only from bind, which passes views only after checking each one
   * exists; this keeps every public field non-null.
   */
  private ItemBookshelfGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull BadgeView bvUnread, @NonNull ConstraintLayout cvContent,
      @NonNull CoverImageView ivCover, @NonNull RotateLoading rlLoading, @NonNull TextView tvName,
      @NonNull View vwForeground) {
    this.rootView = rootView;
    this.bvUnread = bvUnread;
    this.cvContent = cvContent;
    this.ivCover = ivCover;
    this.rlLoading = rlLoading;
    this.tvName = tvName;
    this.vwForeground = vwForeground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookshelfGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookshelfGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // stays false here and is done by the addView below, so bind receives the item root and not
    // the parent.
    View root = inflater.inflate(R.layout.item_bookshelf_grid, parent, false);
    // When attachToParent is true, the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookshelfGridBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    missingId: {
      id = R.id.bv_unread;
      // findChildViewById searches the root's descendants. Its result is cast to BadgeView on
      // assignment, so a view with this id but another class fails with ClassCastException rather
      // than reaching the break.
      BadgeView bvUnread = ViewBindings.findChildViewById(rootView, id);
      if (bvUnread == null) {
        break missingId;
      }

      // No lookup is done here, because the root itself is reused as cvContent. The cast throws
      // ClassCastException if the layout root is not a ConstraintLayout, and it runs only once
      // bv_unread has been found.
      ConstraintLayout cvContent = (ConstraintLayout) rootView;

      id = R.id.iv_cover;
      CoverImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.rl_loading;
      RotateLoading rlLoading = ViewBindings.findChildViewById(rootView, id);
      if (rlLoading == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.vw_foreground;
      View vwForeground = ViewBindings.findChildViewById(rootView, id);
      if (vwForeground == null) {
        break missingId;
      }

      return new ItemBookshelfGridBinding((ConstraintLayout) rootView, bvUnread, cvContent, ivCover,
          rlLoading, tvName, vwForeground);
    }
    // Reached only through a break. Lookups run in field order, so if both bv_unread and tv_name
    // are absent, only bv_unread is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
