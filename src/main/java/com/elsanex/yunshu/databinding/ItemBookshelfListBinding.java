/*
 * Binds the bookshelf list item layout to typed references for its fourteen views. inflate builds
 * R.layout.item_bookshelf_list and passes the root to bind. bind looks up the thirteen child views
 * in a fixed order and stops at the first one that is absent, then throws with that view's
 * resource name. cvContent is the root ConstraintLayout itself, the same object returned by
 * getRoot, so all other fields point into its subtree.
 */
package com.elsanex.yunshu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsanex.yunshu.R;
import com.elsanex.yunshu.ui.widget.anima.RotateLoading;
import com.elsanex.yunshu.ui.widget.image.CoverImageView;
import com.elsanex.yunshu.ui.widget.text.BadgeView;

public final class ItemBookshelfListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BadgeView bvUnread;

  @NonNull
  public final ConstraintLayout cvContent;

  @NonNull
  public final FrameLayout flHasNew;

  @NonNull
  public final AppCompatImageView ivAuthor;

  @NonNull
  public final CoverImageView ivCover;

  @NonNull
  public final AppCompatImageView ivLast;

  @NonNull
  public final AppCompatImageView ivRead;

  @NonNull
  public final RotateLoading rlLoading;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvLast;

  @NonNull
  public final TextView tvLastUpdateTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRead;

  @NonNull
  public final View vwForeground;

  /**
   * Several parameters share a type: five TextViews and two AppCompatImageViews. Swapping two of
   * them in a call would still compile but would bind the wrong views, so the argument order in
   * bind must follow this list.
   */
  private ItemBookshelfListBinding(@NonNull ConstraintLayout rootView,
      @NonNull BadgeView bvUnread, @NonNull ConstraintLayout cvContent,
      @NonNull FrameLayout flHasNew, @NonNull AppCompatImageView ivAuthor,
      @NonNull CoverImageView ivCover, @NonNull AppCompatImageView ivLast,
      @NonNull AppCompatImageView ivRead, @NonNull RotateLoading rlLoading,
      @NonNull TextView tvAuthor, @NonNull TextView tvLast, @NonNull TextView tvLastUpdateTime,
      @NonNull TextView tvName, @NonNull TextView tvRead, @NonNull View vwForeground) {
    this.rootView = rootView;
    this.bvUnread = bvUnread;
    this.cvContent = cvContent;
    this.flHasNew = flHasNew;
    this.ivAuthor = ivAuthor;
    this.ivCover = ivCover;
    this.ivLast = ivLast;
    this.ivRead = ivRead;
    this.rlLoading = rlLoading;
    this.tvAuthor = tvAuthor;
    this.tvLast = tvLast;
    this.tvLastUpdateTime = tvLastUpdateTime;
    this.tvName = tvName;
    this.tvRead = tvRead;
    this.vwForeground = vwForeground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookshelfListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookshelfListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to create layout params, and attach is false. The addView
    // below does the attaching, so root stays the item view that bind needs.
    View root = inflater.inflate(R.layout.item_bookshelf_list, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, because it is used here without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookshelfListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // Each step sets id before it searches. So after any break, id names the view that was just
    // found missing, and no later lookup has run.
    missingId: {
      id = R.id.bv_unread;
      // findChildViewById searches below the root, and its result is cast to the declared type on
      // assignment. A view that has this id but a different class throws ClassCastException
      // instead of breaking out.
      BadgeView bvUnread = ViewBindings.findChildViewById(rootView, id);
      if (bvUnread == null) {
        break missingId;
      }

      // cvContent needs no lookup because it is the root. This cast throws ClassCastException when
      // the root is not a ConstraintLayout, and it runs only after bv_unread is found.
      ConstraintLayout cvContent = (ConstraintLayout) rootView;

      id = R.id.fl_has_new;
      // fl_has_new must be a FrameLayout, not just any view, or the assignment throws
      // ClassCastException.
      FrameLayout flHasNew = ViewBindings.findChildViewById(rootView, id);
      if (flHasNew == null) {
        break missingId;
      }

      id = R.id.iv_author;
      AppCompatImageView ivAuthor = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthor == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      CoverImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_last;
      AppCompatImageView ivLast = ViewBindings.findChildViewById(rootView, id);
      if (ivLast == null) {
        break missingId;
      }

      id = R.id.iv_read;
      AppCompatImageView ivRead = ViewBindings.findChildViewById(rootView, id);
      if (ivRead == null) {
        break missingId;
      }

      id = R.id.rl_loading;
      RotateLoading rlLoading = ViewBindings.findChildViewById(rootView, id);
      if (rlLoading == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_last;
      TextView tvLast = ViewBindings.findChildViewById(rootView, id);
      if (tvLast == null) {
        break missingId;
      }

      id = R.id.tv_last_update_time;
      TextView tvLastUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLastUpdateTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_read;
      TextView tvRead = ViewBindings.findChildViewById(rootView, id);
      if (tvRead == null) {
        break missingId;
      }

      id = R.id.vw_foreground;
      View vwForeground = ViewBindings.findChildViewById(rootView, id);
      if (vwForeground == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. The same-typed TextViews tvAuthor,
      // tvLast, tvLastUpdateTime, tvName and tvRead must keep their positions so that each field
      // gets its own view.
      return new ItemBookshelfListBinding((ConstraintLayout) rootView, bvUnread, cvContent,
          flHasNew, ivAuthor, ivCover, ivLast, ivRead, rlLoading, tvAuthor, tvLast, tvLastUpdateTime,
          tvName, tvRead, vwForeground);
    }
    // Only a break reaches this line. Because lookups run in order, if iv_author and tv_read are
    // both absent, the message names iv_author.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
