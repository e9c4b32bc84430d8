/*
 * Binds the view_search_menu layout to typed fields for its floating buttons, icon views,
 * container rows and text labels. Either inflate overload creates the tree and passes its root to
 * bind. bind checks each expected child ID in turn and only then calls the private constructor.
 * The root must be a ConstraintLayout; it is kept only in the private rootView and reached through
 * getRoot, with no public field for it.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ViewSearchMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fabLeft;

  @NonNull
  public final FloatingActionButton fabRight;

  @NonNull
  public final AppCompatImageView ivMainMenu;

  @NonNull
  public final AppCompatImageView ivSearchContentDown;

  @NonNull
  public final AppCompatImageView ivSearchContentUp;

  @NonNull
  public final AppCompatImageView ivSearchExit;

  @NonNull
  public final AppCompatImageView ivSearchResults;

  @NonNull
  public final LinearLayout llBottomBg;

  @NonNull
  public final LinearLayout llBottomMenu;

  @NonNull
  public final LinearLayout llMainMenu;

  @NonNull
  public final LinearLayout llSearchBaseInfo;

  @NonNull
  public final LinearLayout llSearchExit;

  @NonNull
  public final LinearLayout llSearchResults;

  @NonNull
  public final TextView tvCurrentSearchInfo;

  @NonNull
  public final TextView tvMainMenu;

  @NonNull
  public final TextView tvSearchExit;

  @NonNull
  public final TextView tvSearchResults;

  @NonNull
  public final View vwMenuBg;

  /**
   * Private so instances exist only after bind has found every view. Argument order must match the
   * call in bind, because neighbouring parameters share types and a swap would still compile.
   */
  private ViewSearchMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fabLeft, @NonNull FloatingActionButton fabRight,
      @NonNull AppCompatImageView ivMainMenu, @NonNull AppCompatImageView ivSearchContentDown,
      @NonNull AppCompatImageView ivSearchContentUp, @NonNull AppCompatImageView ivSearchExit,
      @NonNull AppCompatImageView ivSearchResults, @NonNull LinearLayout llBottomBg,
      @NonNull LinearLayout llBottomMenu, @NonNull LinearLayout llMainMenu,
      @NonNull LinearLayout llSearchBaseInfo, @NonNull LinearLayout llSearchExit,
      @NonNull LinearLayout llSearchResults, @NonNull TextView tvCurrentSearchInfo,
      @NonNull TextView tvMainMenu, @NonNull TextView tvSearchExit, @NonNull TextView tvSearchResults,
      @NonNull View vwMenuBg) {
    this.rootView = rootView;
    this.fabLeft = fabLeft;
    this.fabRight = fabRight;
    this.ivMainMenu = ivMainMenu;
    this.ivSearchContentDown = ivSearchContentDown;
    this.ivSearchContentUp = ivSearchContentUp;
    this.ivSearchExit = ivSearchExit;
    this.ivSearchResults = ivSearchResults;
    this.llBottomBg = llBottomBg;
    this.llBottomMenu = llBottomMenu;
    this.llMainMenu = llMainMenu;
    this.llSearchBaseInfo = llSearchBaseInfo;
    this.llSearchExit = llSearchExit;
    this.llSearchResults = llSearchResults;
    this.tvCurrentSearchInfo = tvCurrentSearchInfo;
    this.tvMainMenu = tvMainMenu;
    this.tvSearchExit = tvSearchExit;
    this.tvSearchResults = tvSearchResults;
    this.vwMenuBg = vwMenuBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrowed to ConstraintLayout so callers can use it as one without casting.
    return rootView;
  }

  @NonNull
  public static ViewSearchMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so no parent supplies layout params for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so the result is the menu's own root, which bind
    // needs. A non-null parent is used here only for layout params.
    View root = inflater.inflate(R.layout.view_search_menu, parent, false);
    if (attachToParent) {
      // Manual attach when requested. attachToParent true needs a non-null parent, since addView
      // is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchMenuBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the error path can report the ID that failed.
    int id;
    // Lookups run top to bottom, and the first null breaks out. For instance, a layout missing
    // ll_search_exit stops there after eleven successful lookups and never checks the results row
    // or the labels.
    missingId: {
      id = R.id.fabLeft;
      // The view is found among the root's descendants and cast to the field type at assignment. A
      // view of another class under this ID throws ClassCastException instead of breaking out.
      FloatingActionButton fabLeft = ViewBindings.findChildViewById(rootView, id);
      if (fabLeft == null) {
        break missingId;
      }

      id = R.id.fabRight;
      FloatingActionButton fabRight = ViewBindings.findChildViewById(rootView, id);
      if (fabRight == null) {
        break missingId;
      }

      id = R.id.iv_main_menu;
      AppCompatImageView ivMainMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMainMenu == null) {
        break missingId;
      }

      id = R.id.iv_search_content_down;
      AppCompatImageView ivSearchContentDown = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchContentDown == null) {
        break missingId;
      }

      id = R.id.iv_search_content_up;
      AppCompatImageView ivSearchContentUp = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchContentUp == null) {
        break missingId;
      }

      id = R.id.iv_search_exit;
      AppCompatImageView ivSearchExit = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchExit == null) {
        break missingId;
      }

      id = R.id.iv_search_results;
      AppCompatImageView ivSearchResults = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchResults == null) {
        break missingId;
      }

      id = R.id.ll_bottom_bg;
      LinearLayout llBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBg == null) {
        break missingId;
      }

      id = R.id.ll_bottom_menu;
      LinearLayout llBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (llBottomMenu == null) {
        break missingId;
      }

      id = R.id.ll_main_menu;
      LinearLayout llMainMenu = ViewBindings.findChildViewById(rootView, id);
      if (llMainMenu == null) {
        break missingId;
      }

      id = R.id.ll_search_base_info;
      LinearLayout llSearchBaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (llSearchBaseInfo == null) {
        break missingId;
      }

      id = R.id.ll_search_exit;
      LinearLayout llSearchExit = ViewBindings.findChildViewById(rootView, id);
      if (llSearchExit == null) {
        break missingId;
      }

      id = R.id.ll_search_results;
      LinearLayout llSearchResults = ViewBindings.findChildViewById(rootView, id);
      if (llSearchResults == null) {
        break missingId;
      }

      id = R.id.tv_current_search_info;
      TextView tvCurrentSearchInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentSearchInfo == null) {
        break missingId;
      }

      id = R.id.tv_main_menu;
      TextView tvMainMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvMainMenu == null) {
        break missingId;
      }

      id = R.id.tv_search_exit;
      TextView tvSearchExit = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchExit == null) {
        break missingId;
      }

      id = R.id.tv_search_results;
      TextView tvSearchResults = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchResults == null) {
        break missingId;
      }

      id = R.id.vw_menu_bg;
      // Kept as a plain View, so a view of any class under vw_menu_bg is accepted.
      View vwMenuBg = ViewBindings.findChildViewById(rootView, id);
      if (vwMenuBg == null) {
        break missingId;
      }

      // The cast of the root to ConstraintLayout happens only here, after every child lookup. A
      // wrongly typed root therefore fails with ClassCastException only when all the children were
      // found.
      return new ViewSearchMenuBinding((ConstraintLayout) rootView, fabLeft, fabRight, ivMainMenu,
          ivSearchContentDown, ivSearchContentUp, ivSearchExit, ivSearchResults, llBottomBg,
          llBottomMenu, llMainMenu, llSearchBaseInfo, llSearchExit, llSearchResults,
          tvCurrentSearchInfo, tvMainMenu, tvSearchExit, tvSearchResults, vwMenuBg);
    }
    // Reached only through a break. The ID becomes its full resource name, of the form
    // package:id/ll_search_exit for the example above, and the failure is thrown as
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
