/*
 * Binds the book_chapter_list layout, a FrameLayout root, to final fields for a chapter count
 * label, a RecyclerView, a close icon, a content container, two plain Views and a reverse label.
 * chapterListContainer is the root itself rather than a child. inflate builds the tree and calls
 * bind, which looks up the children in field order and throws a NullPointerException naming the
 * first missing ID, or otherwise returns a binding with every field set.
 */
package com.elsanex.yunshu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsanex.yunshu.R;

public final class BookChapterListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView bookChapterCount;

  @NonNull
  public final RecyclerView chapterList;

  @NonNull
  public final FrameLayout chapterListContainer;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final View divider;

  @NonNull
  public final View hide;

  @NonNull
  public final TextView reverse;

  private BookChapterListBinding(@NonNull FrameLayout rootView,
      @NonNull TextView bookChapterCount, @NonNull RecyclerView chapterList,
      @NonNull FrameLayout chapterListContainer, @NonNull ImageView close,
      @NonNull LinearLayout content, @NonNull View divider, @NonNull View hide,
      @NonNull TextView reverse) {
    this.rootView = rootView;
    this.bookChapterCount = bookChapterCount;
    this.chapterList = chapterList;
    this.chapterListContainer = chapterListContainer;
    this.close = close;
    this.content = content;
    this.divider = divider;
    this.hide = hide;
    this.reverse = reverse;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookChapterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookChapterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation makes LayoutInflater return the new root rather than the
    // parent. The manual addView below attaches it only when asked, and requires a non-null parent
    // in that case.
    View root = inflater.inflate(R.layout.book_chapter_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookChapterListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so a break from this block leaves it naming the missing view.
    missingId: {
      id = R.id.book_chapter_count;
      TextView bookChapterCount = ViewBindings.findChildViewById(rootView, id);
      if (bookChapterCount == null) {
        break missingId;
      }

      id = R.id.chapter_list;
      RecyclerView chapterList = ViewBindings.findChildViewById(rootView, id);
      if (chapterList == null) {
        break missingId;
      }

      // The root plays the chapter_list_container role, and findChildViewById only searches below
      // the root, so the root is cast directly. This step cannot fail on null, so id is not
      // updated.
      FrameLayout chapterListContainer = (FrameLayout) rootView;

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.divider;
      // divider and hide are bound as plain View, so any view class under those IDs is accepted
      // without a cast failure.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.hide;
      View hide = ViewBindings.findChildViewById(rootView, id);
      if (hide == null) {
        break missingId;
      }

      id = R.id.reverse;
      TextView reverse = ViewBindings.findChildViewById(rootView, id);
      if (reverse == null) {
        break missingId;
      }

      // The first argument and chapterListContainer are the same FrameLayout, so getRoot() and
      // chapterListContainer return one object.
      return new BookChapterListBinding((FrameLayout) rootView, bookChapterCount, chapterList,
          chapterListContainer, close, content, divider, hide, reverse);
    }
    // Reached only after a break. For example, if close were absent, the message would end with
    // id/close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
