/*
 * Binds the activity_donate layout. inflate builds it, and bind finds the fragment container and
 * the title bar by id. The LinearLayout root also serves as the llContent field. A missing view
 * ends binding with a NullPointerException that names its id.
 */
package com.elsanex.yunshu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsanex.yunshu.R;
import com.elsanex.yunshu.ui.widget.TitleBar;

public final class ActivityDonateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flFragment;

  /**
   * Same object as rootView, so getRoot and llContent return one view.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TitleBar titleBar;

  private ActivityDonateBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flFragment,
      @NonNull LinearLayout llContent, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.flFragment = flFragment;
    this.llContent = llContent;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDonateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDonateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_donate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDonateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_fragment;
      FrameLayout flFragment = ViewBindings.findChildViewById(rootView, id);
      if (flFragment == null) {
        break missingId;
      }

      // Taken from rootView itself instead of looked up, because findChildViewById only searches
      // the root's children and would not find the root's own id. id is left unchanged here.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityDonateBinding((LinearLayout) rootView, flFragment, llContent, titleBar);
    }
    // If fl_fragment or title_bar was absent, id still holds that view's id; fl_fragment is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
