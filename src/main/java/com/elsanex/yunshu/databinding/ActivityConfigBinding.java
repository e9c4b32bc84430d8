/*
 * Binds the activity_config layout. inflate builds it, and bind finds the configFrameLayout
 * container and the title bar by id under the LinearLayout root. Both views are kept in final
 * fields. A missing view ends binding with an exception naming its id.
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

import com.elsanex.yunshu.R;
import com.elsanex.yunshu.ui.widget.TitleBar;

public final class ActivityConfigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A view of another type under configFrameLayout makes bind fail with ClassCastException at the
   * lookup.
   */
  @NonNull
  public final LinearLayout configFrameLayout;

  @NonNull
  public final TitleBar titleBar;

  private ActivityConfigBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout configFrameLayout, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.configFrameLayout = configFrameLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, shapes the root's layout parameters; attaching happens only through
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfigBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, configFrameLayout first and then title_bar, so the earlier one
    // is named when both are missing.
    missingId: {
      id = R.id.configFrameLayout;
      LinearLayout configFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (configFrameLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityConfigBinding((LinearLayout) rootView, configFrameLayout, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
