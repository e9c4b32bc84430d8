/*
 * Binds the book source editor's layout. inflate builds activity_book_source_edit, and bind finds
 * four theme check boxes, a list, a type spinner, a tab strip and a title bar by id under the
 * root. The private constructor stores them in final fields. Lookups run in field order and stop
 * at the first absent view, which is reported by its resource name, so a binding that is returned
 * holds all eight views plus the root.
 */
package com.elsanex.yunshu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsanex.yunshu.R;
import com.elsanex.yunshu.lib.theme.view.ThemeCheckBox;
import com.elsanex.yunshu.ui.widget.TitleBar;
import com.google.android.material.tabs.TabLayout;

public final class ActivityBookSourceEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ThemeCheckBox cbIsEnable;

  @NonNull
  public final ThemeCheckBox cbIsEnableCookie;

  @NonNull
  public final ThemeCheckBox cbIsEnableExplore;

  @NonNull
  public final ThemeCheckBox cbIsEnableReview;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatSpinner spType;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleBar titleBar;

  private ActivityBookSourceEditBinding(@NonNull LinearLayout rootView,
      @NonNull ThemeCheckBox cbIsEnable, @NonNull ThemeCheckBox cbIsEnableCookie,
      @NonNull ThemeCheckBox cbIsEnableExplore, @NonNull ThemeCheckBox cbIsEnableReview,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatSpinner spType,
      @NonNull TabLayout tabLayout, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.cbIsEnable = cbIsEnable;
    this.cbIsEnableCookie = cbIsEnableCookie;
    this.cbIsEnableExplore = cbIsEnableExplore;
    this.cbIsEnableReview = cbIsEnableReview;
    this.recyclerView = recyclerView;
    this.spType = spType;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookSourceEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookSourceEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so attachment happens only in the branch below and
    // only once; parent may be null unless attachToParent is true.
    View root = inflater.inflate(R.layout.activity_book_source_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookSourceEditBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error path knows which id failed.
    int id;
    missingId: {
      id = R.id.cb_is_enable;
      // findChildViewById searches the root's children. A view under this id that is not a
      // ThemeCheckBox fails the assignment with ClassCastException rather than reaching the break.
      ThemeCheckBox cbIsEnable = ViewBindings.findChildViewById(rootView, id);
      if (cbIsEnable == null) {
        break missingId;
      }

      id = R.id.cb_is_enable_cookie;
      ThemeCheckBox cbIsEnableCookie = ViewBindings.findChildViewById(rootView, id);
      if (cbIsEnableCookie == null) {
        break missingId;
      }

      id = R.id.cb_is_enable_explore;
      ThemeCheckBox cbIsEnableExplore = ViewBindings.findChildViewById(rootView, id);
      if (cbIsEnableExplore == null) {
        break missingId;
      }

      id = R.id.cb_is_enable_review;
      ThemeCheckBox cbIsEnableReview = ViewBindings.findChildViewById(rootView, id);
      if (cbIsEnableReview == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sp_type;
      AppCompatSpinner spType = ViewBindings.findChildViewById(rootView, id);
      if (spType == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root that is not a LinearLayout throws here.
      return new ActivityBookSourceEditBinding((LinearLayout) rootView, cbIsEnable,
          cbIsEnableCookie, cbIsEnableExplore, cbIsEnableReview, recyclerView, spType, tabLayout,
          titleBar);
    }
    // For example, if sp_type were absent, id would still equal R.id.sp_type, and a name of the
    // form package:id/sp_type would end the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
