/*
 * Inflates the fragment_bookshelf layout and holds its LinearLayout root, a TitleBar and a
 * ViewPager from the original androidx.viewpager package. bind checks title_bar and then
 * view_pager_bookshelf, throws on the first that is absent, and otherwise passes both views to the
 * constructor. The returned binding keeps the same root object that was inflated or passed in.
 */
package com.elsanex.yunshu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.elsanex.yunshu.R;
import com.elsanex.yunshu.ui.widget.TitleBar;

public final class FragmentBookshelfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * A ViewPager, not ViewPager2, so adapters used with it must follow the ViewPager adapter API.
   */
  @NonNull
  public final ViewPager viewPagerBookshelf;

  private FragmentBookshelfBinding(@NonNull LinearLayout rootView, @NonNull TitleBar titleBar,
      @NonNull ViewPager viewPagerBookshelf) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.viewPagerBookshelf = viewPagerBookshelf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookshelfBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives an unattached tree whose root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookshelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, which bind needs as its argument.
    View root = inflater.inflate(R.layout.fragment_bookshelf, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookshelfBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // title_bar is checked first, so it is the id reported when both views are missing.
      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.view_pager_bookshelf;
      ViewPager viewPagerBookshelf = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerBookshelf == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a different root type throws ClassCastException here.
      return new FragmentBookshelfBinding((LinearLayout) rootView, titleBar, viewPagerBookshelf);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
