/*
 * Binds the chapter list item layout, R.layout.item_chapter_book_list, to typed view references.
 * inflate builds the tree and passes the root to bind. bind finds two child views by id and uses
 * the root ConstraintLayout itself as tvChapterItem, then either returns the binding or throws
 * with the name of the first missing view.
 */
package com.elsanex.yunshu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsanex.yunshu.R;

public final class ItemChapterBookListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final ConstraintLayout tvChapterItem;

  @NonNull
  public final TextView tvChapterName;

  private ItemChapterBookListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivChecked, @NonNull ConstraintLayout tvChapterItem,
      @NonNull TextView tvChapterName) {
    this.rootView = rootView;
    this.ivChecked = ivChecked;
    this.tvChapterItem = tvChapterItem;
    this.tvChapterName = tvChapterName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChapterBookListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChapterBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives only layout params. Attaching happens below, so bind always gets the item
    // root.
    View root = inflater.inflate(R.layout.item_chapter_book_list, parent, false);
    if (attachToParent) {
      // When attachToParent is true, the parent must be non-null, because it is used here without
      // a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChapterBookListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    missingId: {
      id = R.id.iv_checked;
      ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      // tvChapterItem is the root and not a looked-up child. This cast throws ClassCastException
      // if the root is not a ConstraintLayout, and it runs only after iv_checked was found.
      ConstraintLayout tvChapterItem = (ConstraintLayout) rootView;

      id = R.id.tv_chapter_name;
      TextView tvChapterName = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterName == null) {
        break missingId;
      }

      return new ItemChapterBookListBinding((ConstraintLayout) rootView, ivChecked, tvChapterItem,
          tvChapterName);
    }
    // Reached only through a break. If both views are absent, iv_checked is reported, because it
    // is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
