/*
 * Binds the action button layout, whose root is a single ImageButton. bind does no child lookup
 * and casts the root, so getRoot and the item field return the same ImageButton.
 */
package com.elsanex.yunshu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elsanex.yunshu.R;

public final class ViewActionButtonBinding implements ViewBinding {
  @NonNull
  private final ImageButton rootView;

  @NonNull
  public final ImageButton item;

  private ViewActionButtonBinding(@NonNull ImageButton rootView, @NonNull ImageButton item) {
    this.rootView = rootView;
    this.item = item;
  }

  @Override
  @NonNull
  public ImageButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewActionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewActionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides the root's layout params without attaching it, and addView below
    // attaches the root only on request.
    View root = inflater.inflate(R.layout.view_action_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewActionButtonBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check is what stops a null root from producing
    // a binding that holds null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ImageButton item = (ImageButton) rootView;

    return new ViewActionButtonBinding((ImageButton) rootView, item);
  }
}
