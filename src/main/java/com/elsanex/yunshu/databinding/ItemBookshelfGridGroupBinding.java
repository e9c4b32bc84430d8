/*
 * Binds the grouped bookshelf grid item layout, R.layout.item_bookshelf_grid_group, to typed view
 * references. inflate creates the tree and always hands its root to bind. bind checks the five
 * child views one by one and builds the binding only when all of them are present. cvContent is
 * not a child: it is the root ConstraintLayout reached through getRoot.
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

public final class ItemBookshelfGridGroupBinding implements ViewBinding {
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
   * Only bind calls this constructor. The order of its parameters must match the arguments in
   * bind's return statement.
   */
  private ItemBookshelfGridGroupBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemBookshelfGridGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookshelfGridGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root the parent's layout params
    // without adding it yet. This means root is always the item view that bind expects.
    View root = inflater.inflate(R.layout.item_bookshelf_grid_group, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookshelfGridGroupBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // Leaving this block by break skips the constructor call and goes straight to the throw below.
    // At that point id still holds the lookup that failed.
    missingId: {
      id = R.id.bv_unread;
      BadgeView bvUnread = ViewBindings.findChildViewById(rootView, id);
      if (bvUnread == null) {
        break missingId;
      }

      // The root is cast and used as cvContent. A root that is not a ConstraintLayout fails here
      // with ClassCastException, not with the missing-view message.
      ConstraintLayout cvContent = (ConstraintLayout) rootView;

      id = R.id.iv_cover;
      // The result is cast to CoverImageView. A same-id view of another type throws
      // ClassCastException instead of breaking out.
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

      return new ItemBookshelfGridGroupBinding((ConstraintLayout) rootView, bvUnread, cvContent,
          ivCover, rlLoading, tvName, vwForeground);
    }
    // getResourceName turns the numeric id into its resource name for the exception message. For
    // example, a missing rl_loading is reported by that name, not by its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
