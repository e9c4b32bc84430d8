/*
 * Binds the source-change item layout, R.layout.item_change_source, to typed references for eight
 * child views. inflate builds the tree and passes the root to bind. bind looks up each child by id
 * in order and stops at the first one that is missing, then throws with its resource name. Unlike
 * a layout whose root doubles as a field, here every public field is a distinct descendant. The
 * root ConstraintLayout is exposed only through getRoot.
 */
package com.elsanex.yunshu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsanex.yunshu.R;

public final class ItemChangeSourceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBad;

  @NonNull
  public final AppCompatImageView ivChecked;

  @NonNull
  public final AppCompatImageView ivGood;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvCurrentChapterWordCount;

  @NonNull
  public final TextView tvLast;

  @NonNull
  public final TextView tvOrigin;

  @NonNull
  public final TextView tvRespondTime;

  /**
   * Private, so every instance comes from bind after all eight lookups succeed. ivBad, ivChecked
   * and ivGood share a type, as do the five TextViews, so callers must keep the parameter order.
   */
  private ItemChangeSourceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBad, @NonNull AppCompatImageView ivChecked,
      @NonNull AppCompatImageView ivGood, @NonNull TextView tvAuthor,
      @NonNull TextView tvCurrentChapterWordCount, @NonNull TextView tvLast,
      @NonNull TextView tvOrigin, @NonNull TextView tvRespondTime) {
    this.rootView = rootView;
    this.ivBad = ivBad;
    this.ivChecked = ivChecked;
    this.ivGood = ivGood;
    this.tvAuthor = tvAuthor;
    this.tvCurrentChapterWordCount = tvCurrentChapterWordCount;
    this.tvLast = tvLast;
    this.tvOrigin = tvOrigin;
    this.tvRespondTime = tvRespondTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChangeSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChangeSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only, and attaching waits for the addView below. This
    // keeps root as the item view that bind binds.
    View root = inflater.inflate(R.layout.item_change_source, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChangeSourceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // id is set before each search, so any break leaves it naming the view that was not found, and
    // later lookups are skipped.
    missingId: {
      id = R.id.iv_bad;
      // findChildViewById searches below the root, and the result is cast to AppCompatImageView. A
      // same-id view of another type throws ClassCastException rather than breaking out.
      AppCompatImageView ivBad = ViewBindings.findChildViewById(rootView, id);
      if (ivBad == null) {
        break missingId;
      }

      id = R.id.iv_checked;
      AppCompatImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.iv_good;
      AppCompatImageView ivGood = ViewBindings.findChildViewById(rootView, id);
      if (ivGood == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_current_chapter_word_count;
      TextView tvCurrentChapterWordCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentChapterWordCount == null) {
        break missingId;
      }

      id = R.id.tv_last;
      TextView tvLast = ViewBindings.findChildViewById(rootView, id);
      if (tvLast == null) {
        break missingId;
      }

      id = R.id.tv_origin;
      TextView tvOrigin = ViewBindings.findChildViewById(rootView, id);
      if (tvOrigin == null) {
        break missingId;
      }

      id = R.id.tv_respond_time;
      TextView tvRespondTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRespondTime == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only at this point. A root of another type therefore
      // fails with ClassCastException only after all eight lookups have passed.
      return new ItemChangeSourceBinding((ConstraintLayout) rootView, ivBad, ivChecked, ivGood,
          tvAuthor, tvCurrentChapterWordCount, tvLast, tvOrigin, tvRespondTime);
    }
    // Only a break leads here. If iv_good and tv_origin are both absent, only iv_good is reported,
    // because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
