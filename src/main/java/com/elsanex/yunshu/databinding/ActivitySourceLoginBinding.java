/*
 * Binds the activity_source_login layout, whose only bound view is its LinearLayout root, exposed
 * both through getRoot and through the flFragment field. Because no child lookup can fail, bind
 * only checks for null and casts.
 */
package com.elsanex.yunshu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elsanex.yunshu.R;

public final class ActivitySourceLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout flFragment;

  private ActivitySourceLoginBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flFragment) {
    this.rootView = rootView;
    this.flFragment = flFragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySourceLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySourceLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_source_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySourceLoginBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView" instead of failing later inside a cast or
    // a call on null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // flFragment is the root itself, so it and getRoot() always return the same object. A root
    // that is not a LinearLayout throws ClassCastException here.
    LinearLayout flFragment = (LinearLayout) rootView;

    return new ActivitySourceLoginBinding((LinearLayout) rootView, flFragment);
  }
}
