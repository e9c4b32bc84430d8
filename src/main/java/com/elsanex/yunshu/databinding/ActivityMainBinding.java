/*
 * Wraps the main screen's layout, exposing its root ConstraintLayout and three required child
 * views as final fields. Both inflate overloads end in bind, which finds each child by id and
 * builds the object only when all three exist, so a caller holding a binding can use every field
 * without null checks.
 */
package com.elsanex.yunshu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.elsanex.yunshu.R;
import com.elsanex.yunshu.lib.theme.view.ThemeBottomNavigationVIew;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ThemeBottomNavigationVIew bottomNavigationView;

  @NonNull
  public final ImageView ivMainBg;

  @NonNull
  public final ViewPager2 viewPagerMain;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ThemeBottomNavigationVIew bottomNavigationView, @NonNull ImageView ivMainBg,
      @NonNull ViewPager2 viewPagerMain) {
    this.rootView = rootView;
    this.bottomNavigationView = bottomNavigationView;
    this.ivMainBg = ivMainBg;
    this.viewPagerMain = viewPagerMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching gives the root no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it; attaching is done by
    // hand below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Lookups run in field order, so if both the navigation view and the pager are missing, only
    // the navigation view's id is reported.
    missingId: {
      id = R.id.bottom_navigation_view;
      ThemeBottomNavigationVIew bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.iv_main_bg;
      ImageView ivMainBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMainBg == null) {
        break missingId;
      }

      id = R.id.view_pager_main;
      ViewPager2 viewPagerMain = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerMain == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a root that is not a
      // ConstraintLayout.
      return new ActivityMainBinding((ConstraintLayout) rootView, bottomNavigationView, ivMainBg,
          viewPagerMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
