/*
 * Binds the activity_splash layout, a RelativeLayout root, to a TextView and a LinearLayout found
 * by ID. Both inflate overloads inflate and then call bind. bind returns a binding only when both
 * children exist; otherwise it throws a NullPointerException naming the first missing one.
 */
package com.elsanex.yunshu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsanex.yunshu.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView loginDemoCountdownTv;

  @NonNull
  public final LinearLayout loginDmeoHomeFirst;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView loginDemoCountdownTv, @NonNull LinearLayout loginDmeoHomeFirst) {
    this.rootView = rootView;
    this.loginDemoCountdownTv = loginDemoCountdownTv;
    this.loginDmeoHomeFirst = loginDmeoHomeFirst;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each lookup, so on a break it identifies the missing view. The
    // countdown TextView is checked before the LinearLayout, so if both are absent only
    // login_demo_countdown_tv is reported.
    missingId: {
      id = R.id.login_demo_countdown_tv;
      TextView loginDemoCountdownTv = ViewBindings.findChildViewById(rootView, id);
      if (loginDemoCountdownTv == null) {
        break missingId;
      }

      id = R.id.login_dmeo_home_first;
      LinearLayout loginDmeoHomeFirst = ViewBindings.findChildViewById(rootView, id);
      if (loginDmeoHomeFirst == null) {
        break missingId;
      }

      // The cast requires the passed view to be a RelativeLayout; any other root type throws
      // ClassCastException instead of the missing-view exception.
      return new ActivitySplashBinding((RelativeLayout) rootView, loginDemoCountdownTv,
          loginDmeoHomeFirst);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
