/*
 * Binds the activity_book_info layout to typed fields so callers can reach its views without
 * repeated lookups. Either inflate overload creates the view tree and hands it to bind. bind finds
 * every view by id, checks the required ones and passes them all to the private constructor. A
 * caller that already has an inflated tree can call bind directly. Only llToc and refreshLayout
 * may be absent and stay null; any other missing view makes bind throw, and the instance holds
 * references only.
 */
package com.elsanex.yunshu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsanex.yunshu.R;
import com.elsanex.yunshu.ui.widget.LabelsBar;
import com.elsanex.yunshu.ui.widget.TitleBar;
import com.elsanex.yunshu.ui.widget.image.ArcView;
import com.elsanex.yunshu.ui.widget.image.CoverImageView;
import com.elsanex.yunshu.ui.widget.text.AccentBgTextView;
import com.elsanex.yunshu.ui.widget.text.ScrollTextView;

public final class ActivityBookInfoBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; bind casts the view it is given to ConstraintLayout, so
   * the layout's root must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ArcView arcView;

  @NonNull
  public final ImageView bgBook;

  @NonNull
  public final LinearLayout flAction;

  @NonNull
  public final ImageView icBookLast;

  @NonNull
  public final CoverImageView ivCover;

  @NonNull
  public final ImageView ivWeb;

  @NonNull
  public final LabelsBar lbKind;

  @NonNull
  public final LinearLayout llInfo;

  /**
   * Nullable because bind looks it up without a null check, so code using it must handle null.
   */
  @Nullable
  public final LinearLayout llToc;

  /**
   * Same rule as llToc: null when no view with id refresh_layout is found under the root.
   */
  @Nullable
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View scrollView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final AccentBgTextView tvChangeGroup;

  @NonNull
  public final AccentBgTextView tvChangeSource;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final ScrollTextView tvIntro;

  @NonNull
  public final TextView tvLasted;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrigin;

  @NonNull
  public final AccentBgTextView tvRead;

  @NonNull
  public final TextView tvShelf;

  @NonNull
  public final TextView tvToc;

  @NonNull
  public final AccentBgTextView tvTocView;

  @NonNull
  public final View vwBg;

  /**
   * Private, so bind is the only way to build an instance; the arguments arrive in field order and
   * are stored as given.
   */
  private ActivityBookInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ArcView arcView,
      @NonNull ImageView bgBook, @NonNull LinearLayout flAction, @NonNull ImageView icBookLast,
      @NonNull CoverImageView ivCover, @NonNull ImageView ivWeb, @NonNull LabelsBar lbKind,
      @NonNull LinearLayout llInfo, @Nullable LinearLayout llToc,
      @Nullable SwipeRefreshLayout refreshLayout, @NonNull View scrollView,
      @NonNull TitleBar titleBar, @NonNull TextView tvAuthor,
      @NonNull AccentBgTextView tvChangeGroup, @NonNull AccentBgTextView tvChangeSource,
      @NonNull TextView tvGroup, @NonNull ScrollTextView tvIntro, @NonNull TextView tvLasted,
      @NonNull TextView tvName, @NonNull TextView tvOrigin, @NonNull AccentBgTextView tvRead,
      @NonNull TextView tvShelf, @NonNull TextView tvToc, @NonNull AccentBgTextView tvTocView,
      @NonNull View vwBg) {
    this.rootView = rootView;
    this.arcView = arcView;
    this.bgBook = bgBook;
    this.flAction = flAction;
    this.icBookLast = icBookLast;
    this.ivCover = ivCover;
    this.ivWeb = ivWeb;
    this.lbKind = lbKind;
    this.llInfo = llInfo;
    this.llToc = llToc;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
    this.tvAuthor = tvAuthor;
    this.tvChangeGroup = tvChangeGroup;
    this.tvChangeSource = tvChangeSource;
    this.tvGroup = tvGroup;
    this.tvIntro = tvIntro;
    this.tvLasted = tvLasted;
    this.tvName = tvName;
    this.tvOrigin = tvOrigin;
    this.tvRead = tvRead;
    this.tvShelf = tvShelf;
    this.tvToc = tvToc;
    this.tvTocView = tvTocView;
    this.vwBg = vwBg;
  }

  /**
   * Returns the same root view for the life of this object, for example to pass to setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; use the
   * three-argument form when a parent is known.
   */
  @NonNull
  public static ActivityBookInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root receives layout params generated for
   * that parent. Attachment is left to the explicit addView below, and with attachToParent true
   * the parent must not be null.
   */
  @NonNull
  public static ActivityBookInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_book_info, parent, false);
    if (attachToParent) {
      // Adds the root to the parent before binding, so the tree is already attached when bind
      // walks it.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the layout's root view. Lookups go through ViewBindings.findChildViewById, which
   * searches the children of rootView, and the final cast assumes a ConstraintLayout.
   */
  @NonNull
  public static ActivityBookInfoBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // The labeled block is the single exit for failures: each break jumps past the return to the
    // throw below, with id still holding the id just looked up. Reaching the end of the block
    // returns instead.
    missingId: {
      id = R.id.arc_view;
      ArcView arcView = ViewBindings.findChildViewById(rootView, id);
      if (arcView == null) {
        break missingId;
      }

      // Each id assignment comes before its lookup so a break reports exactly that view; for
      // example, if bg_book is absent, id equals R.id.bg_book when the throw runs.
      id = R.id.bg_book;
      ImageView bgBook = ViewBindings.findChildViewById(rootView, id);
      if (bgBook == null) {
        break missingId;
      }

      id = R.id.fl_action;
      LinearLayout flAction = ViewBindings.findChildViewById(rootView, id);
      if (flAction == null) {
        break missingId;
      }

      id = R.id.ic_book_last;
      ImageView icBookLast = ViewBindings.findChildViewById(rootView, id);
      if (icBookLast == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      CoverImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_web;
      ImageView ivWeb = ViewBindings.findChildViewById(rootView, id);
      if (ivWeb == null) {
        break missingId;
      }

      id = R.id.lb_kind;
      LabelsBar lbKind = ViewBindings.findChildViewById(rootView, id);
      if (lbKind == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      // Optional views: not present in every layout variant
      LinearLayout llToc = ViewBindings.findChildViewById(rootView, R.id.ll_toc);

      // Like llToc, this view is looked up with its id inline rather than through id. Neither
      // optional lookup changes what a later failure reports, and neither can break out of the
      // block.
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, R.id.refresh_layout);

      // Required checks resume here. The order of the checks only decides which view is named when
      // several are absent, since the first missing one stops the search.
      id = R.id.scroll_view;
      View scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_change_group;
      AccentBgTextView tvChangeGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeGroup == null) {
        break missingId;
      }

      id = R.id.tv_change_source;
      AccentBgTextView tvChangeSource = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeSource == null) {
        break missingId;
      }

      id = R.id.tv_group;
      TextView tvGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      ScrollTextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_lasted;
      TextView tvLasted = ViewBindings.findChildViewById(rootView, id);
      if (tvLasted == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_origin;
      TextView tvOrigin = ViewBindings.findChildViewById(rootView, id);
      if (tvOrigin == null) {
        break missingId;
      }

      id = R.id.tv_read;
      AccentBgTextView tvRead = ViewBindings.findChildViewById(rootView, id);
      if (tvRead == null) {
        break missingId;
      }

      id = R.id.tv_shelf;
      TextView tvShelf = ViewBindings.findChildViewById(rootView, id);
      if (tvShelf == null) {
        break missingId;
      }

      id = R.id.tv_toc;
      TextView tvToc = ViewBindings.findChildViewById(rootView, id);
      if (tvToc == null) {
        break missingId;
      }

      id = R.id.tv_toc_view;
      AccentBgTextView tvTocView = ViewBindings.findChildViewById(rootView, id);
      if (tvTocView == null) {
        break missingId;
      }

      id = R.id.vw_bg;
      View vwBg = ViewBindings.findChildViewById(rootView, id);
      if (vwBg == null) {
        break missingId;
      }

      // Reached only when every required view was found, so all the @NonNull arguments are
      // non-null here.
      return new ActivityBookInfoBinding((ConstraintLayout) rootView, arcView, bgBook, flAction,
          icBookLast, ivCover, ivWeb, lbKind, llInfo, llToc, refreshLayout, scrollView, titleBar,
          tvAuthor, tvChangeGroup, tvChangeSource, tvGroup, tvIntro, tvLasted, tvName, tvOrigin,
          tvRead, tvShelf, tvToc, tvTocView, vwBg);
    }
    // getResourceName gives the full name in package:type/entry form, for example ending in
    // id/bg_book, so the message names the layout id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that drops a required view therefore fails here, when bind runs, rather than later
    // at the first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
