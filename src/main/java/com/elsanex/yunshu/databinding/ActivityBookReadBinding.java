/*
 * Binds the activity_book_read layout, rooted in a FrameLayout, to typed fields. These include a
 * ReadView, a ReadMenu, a ComposeView and a nested binding for an included layout. inflate creates
 * the tree, bind finds each view by id, and the private constructor stores them. The chapter entry
 * is handled differently: bind finds its root view by id and passes it to
 * BookChapterListBinding.bind, so the field holds that binding object rather than a view. Every
 * entry is required.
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
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsanex.yunshu.R;
import com.elsanex.yunshu.ui.book.read.ReadMenu;
import com.elsanex.yunshu.ui.book.read.page.ReadView;

public final class ActivityBookReadBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the view it receives to FrameLayout, so the layout's root
   * must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView addBookToStore;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView bookChapterList;

  @NonNull
  public final TextView bookChapterName;

  @NonNull
  public final ComposeView bottom;

  /**
   * A nested binding, not a view; the included layout's root is reached as chapter.getRoot() and
   * its views through its own fields.
   */
  @NonNull
  public final BookChapterListBinding chapter;

  @NonNull
  public final ImageView cursorLeft;

  @NonNull
  public final ImageView cursorRight;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View navigationBar;

  @NonNull
  public final ReadMenu readMenu;

  @NonNull
  public final ReadView readView;

  @NonNull
  public final View textMenuPosition;

  @NonNull
  public final LinearLayout titleContent;

  /**
   * Private, so bind is the only way to build an instance, and it does so only after every lookup
   * succeeded.
   */
  private ActivityBookReadBinding(@NonNull FrameLayout rootView, @NonNull ImageView addBookToStore,
      @NonNull ImageView back, @NonNull ImageView bookChapterList,
      @NonNull TextView bookChapterName, @NonNull ComposeView bottom,
      @NonNull BookChapterListBinding chapter, @NonNull ImageView cursorLeft,
      @NonNull ImageView cursorRight, @NonNull View navigationBar, @NonNull ReadMenu readMenu,
      @NonNull ReadView readView, @NonNull View textMenuPosition, @NonNull LinearLayout titleContent) {
    this.rootView = rootView;
    this.addBookToStore = addBookToStore;
    this.back = back;
    this.bookChapterList = bookChapterList;
    this.bookChapterName = bookChapterName;
    this.bottom = bottom;
    this.chapter = chapter;
    this.cursorLeft = cursorLeft;
    this.cursorRight = cursorRight;
    this.navigationBar = navigationBar;
    this.readMenu = readMenu;
    this.readView = readView;
    this.textMenuPosition = textMenuPosition;
    this.titleContent = titleContent;
  }

  /**
   * Returns the same root view on every call, for example to pass to setContentView.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static ActivityBookReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params to the inflater; attaching is done by addView, which
   * needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ActivityBookReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_book_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the layout's root view. ViewBindings.findChildViewById searches the children of
   * rootView, and the final cast needs a FrameLayout.
   */
  @NonNull
  public static ActivityBookReadBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // Each break leaves the block with id naming the view just missed, and control falls to the
    // throw; finishing the block returns the binding.
    missingId: {
      id = R.id.addBookToStore;
      ImageView addBookToStore = ViewBindings.findChildViewById(rootView, id);
      if (addBookToStore == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bookChapterList;
      ImageView bookChapterList = ViewBindings.findChildViewById(rootView, id);
      if (bookChapterList == null) {
        break missingId;
      }

      id = R.id.bookChapterName;
      TextView bookChapterName = ViewBindings.findChildViewById(rootView, id);
      if (bookChapterName == null) {
        break missingId;
      }

      id = R.id.bottom;
      ComposeView bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      // The included layout is found like any other view, by the id it carries in this layout.
      id = R.id.chapter;
      View chapter = ViewBindings.findChildViewById(rootView, id);
      if (chapter == null) {
        break missingId;
      }
      // The included root is bound at this point, before the remaining required views are checked.
      // BookChapterListBinding.bind therefore runs even when a later view such as cursor_left is
      // missing and this method then throws.
      BookChapterListBinding bindingChapter = BookChapterListBinding.bind(chapter);

      // id is set again before each lookup, so a missing cursor_left is reported under its own id
      // rather than chapter.
      id = R.id.cursor_left;
      ImageView cursorLeft = ViewBindings.findChildViewById(rootView, id);
      if (cursorLeft == null) {
        break missingId;
      }

      id = R.id.cursor_right;
      ImageView cursorRight = ViewBindings.findChildViewById(rootView, id);
      if (cursorRight == null) {
        break missingId;
      }

      id = R.id.navigation_bar;
      View navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.read_menu;
      ReadMenu readMenu = ViewBindings.findChildViewById(rootView, id);
      if (readMenu == null) {
        break missingId;
      }

      id = R.id.read_view;
      ReadView readView = ViewBindings.findChildViewById(rootView, id);
      if (readView == null) {
        break missingId;
      }

      id = R.id.text_menu_position;
      View textMenuPosition = ViewBindings.findChildViewById(rootView, id);
      if (textMenuPosition == null) {
        break missingId;
      }

      id = R.id.titleContent;
      LinearLayout titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      // Passes the nested binding, not the chapter view, so the field gives typed access to the
      // included layout.
      return new ActivityBookReadBinding((FrameLayout) rootView, addBookToStore, back,
          bookChapterList, bookChapterName, bottom, bindingChapter, cursorLeft, cursorRight,
          navigationBar, readMenu, readView, textMenuPosition, titleContent);
    }
    // getResourceName turns the numeric id into its package:type/entry name, for example ending in
    // id/read_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
