/*
 * Binds the activity_book_info_edit layout, rooted in a LinearLayout, to typed fields. These are a
 * cover image view, a spinner, four edit texts with four input layouts, a title bar and three
 * stroke text views. The inflate overloads build the view tree and pass it to bind. bind finds
 * each view by id and feeds them to the private constructor. Unlike the book info binding, every
 * view here is required, so any lookup that returns null ends in an exception naming that id.
 */
package com.elsanex.yunshu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsanex.yunshu.R;
import com.elsanex.yunshu.lib.theme.view.ThemeEditText;
import com.elsanex.yunshu.ui.widget.TitleBar;
import com.elsanex.yunshu.ui.widget.image.CoverImageView;
import com.elsanex.yunshu.ui.widget.text.StrokeTextView;
import com.elsanex.yunshu.ui.widget.text.TextInputLayout;

public final class ActivityBookInfoEditBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the view it receives to LinearLayout, so the layout's
   * root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CoverImageView ivCover;

  @NonNull
  public final AppCompatSpinner spType;

  @NonNull
  public final ThemeEditText tieBookAuthor;

  @NonNull
  public final ThemeEditText tieBookIntro;

  @NonNull
  public final ThemeEditText tieBookName;

  @NonNull
  public final ThemeEditText tieCoverUrl;

  /**
   * The input layouts are bound as separate fields from the edit texts, each found under the root
   * by its own id.
   */
  @NonNull
  public final TextInputLayout tilBookAuthor;

  @NonNull
  public final TextInputLayout tilBookJj;

  @NonNull
  public final TextInputLayout tilBookName;

  @NonNull
  public final TextInputLayout tilCoverUrl;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final StrokeTextView tvChangeCover;

  @NonNull
  public final StrokeTextView tvRefreshCover;

  @NonNull
  public final StrokeTextView tvSelectCover;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private ActivityBookInfoEditBinding(@NonNull LinearLayout rootView,
      @NonNull CoverImageView ivCover, @NonNull AppCompatSpinner spType,
      @NonNull ThemeEditText tieBookAuthor, @NonNull ThemeEditText tieBookIntro,
      @NonNull ThemeEditText tieBookName, @NonNull ThemeEditText tieCoverUrl,
      @NonNull TextInputLayout tilBookAuthor, @NonNull TextInputLayout tilBookJj,
      @NonNull TextInputLayout tilBookName, @NonNull TextInputLayout tilCoverUrl,
      @NonNull TitleBar titleBar, @NonNull StrokeTextView tvChangeCover,
      @NonNull StrokeTextView tvRefreshCover, @NonNull StrokeTextView tvSelectCover) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.spType = spType;
    this.tieBookAuthor = tieBookAuthor;
    this.tieBookIntro = tieBookIntro;
    this.tieBookName = tieBookName;
    this.tieCoverUrl = tieCoverUrl;
    this.tilBookAuthor = tilBookAuthor;
    this.tilBookJj = tilBookJj;
    this.tilBookName = tilBookName;
    this.tilCoverUrl = tilCoverUrl;
    this.titleBar = titleBar;
    this.tvChangeCover = tvChangeCover;
    this.tvRefreshCover = tvRefreshCover;
    this.tvSelectCover = tvSelectCover;
  }

  /**
   * Returns the same root view on every call, for example to pass to setContentView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static ActivityBookInfoEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only to produce layout params for the root. Attaching is
   * done separately by addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ActivityBookInfoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_book_info_edit, parent, false);
    if (attachToParent) {
      // Adds the root to the parent before bind runs, so the bound views are already part of the
      // parent's tree.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the layout's root view. ViewBindings.findChildViewById searches the children of
   * rootView, and the final cast needs a LinearLayout.
   */
  @NonNull
  public static ActivityBookInfoEditBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // A break leaves this block with id set to the view that was not found, and control falls to
    // the throw below; finishing the block returns the binding instead.
    missingId: {
      id = R.id.iv_cover;
      CoverImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // id is set before each lookup so a failure names that view; if sp_type is absent, the
      // exception names sp_type and no later view is checked.
      id = R.id.sp_type;
      AppCompatSpinner spType = ViewBindings.findChildViewById(rootView, id);
      if (spType == null) {
        break missingId;
      }

      id = R.id.tie_book_author;
      ThemeEditText tieBookAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tieBookAuthor == null) {
        break missingId;
      }

      id = R.id.tie_book_intro;
      ThemeEditText tieBookIntro = ViewBindings.findChildViewById(rootView, id);
      if (tieBookIntro == null) {
        break missingId;
      }

      id = R.id.tie_book_name;
      ThemeEditText tieBookName = ViewBindings.findChildViewById(rootView, id);
      if (tieBookName == null) {
        break missingId;
      }

      id = R.id.tie_cover_url;
      ThemeEditText tieCoverUrl = ViewBindings.findChildViewById(rootView, id);
      if (tieCoverUrl == null) {
        break missingId;
      }

      id = R.id.til_book_author;
      TextInputLayout tilBookAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tilBookAuthor == null) {
        break missingId;
      }

      id = R.id.til_book_jj;
      TextInputLayout tilBookJj = ViewBindings.findChildViewById(rootView, id);
      if (tilBookJj == null) {
        break missingId;
      }

      id = R.id.til_book_name;
      TextInputLayout tilBookName = ViewBindings.findChildViewById(rootView, id);
      if (tilBookName == null) {
        break missingId;
      }

      id = R.id.til_cover_url;
      TextInputLayout tilCoverUrl = ViewBindings.findChildViewById(rootView, id);
      if (tilCoverUrl == null) {
        break missingId;
      }

      // R.id.title_bar is the same id constant the book info binding uses, since ids are shared
      // across the app's layouts; each binding searches only under its own root.
      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_change_cover;
      StrokeTextView tvChangeCover = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeCover == null) {
        break missingId;
      }

      id = R.id.tv_refresh_cover;
      StrokeTextView tvRefreshCover = ViewBindings.findChildViewById(rootView, id);
      if (tvRefreshCover == null) {
        break missingId;
      }

      id = R.id.tv_select_cover;
      StrokeTextView tvSelectCover = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCover == null) {
        break missingId;
      }

      // Reached only when all fourteen views were found, so every argument is non-null.
      return new ActivityBookInfoEditBinding((LinearLayout) rootView, ivCover, spType,
          tieBookAuthor, tieBookIntro, tieBookName, tieCoverUrl, tilBookAuthor, tilBookJj,
          tilBookName, tilCoverUrl, titleBar, tvChangeCover, tvRefreshCover, tvSelectCover);
    }
    // getResourceName turns the numeric id into its package:type/entry name, for example ending in
    // id/sp_type.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view fails here when bind runs, instead of later when the
    // field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
