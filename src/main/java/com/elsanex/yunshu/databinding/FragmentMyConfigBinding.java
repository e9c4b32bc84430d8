/*
 * Binds the fragment_my_config layout: a LinearLayout root holding a LinearLayout with ID
 * pre_fragment and a TitleBar. inflate creates the views and hands the root to bind. bind looks up
 * both children and either builds the binding or throws, naming the first missing ID.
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

public final class FragmentMyConfigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout preFragment;

  @NonNull
  public final TitleBar titleBar;

  private FragmentMyConfigBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout preFragment, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.preFragment = preFragment;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. Attaching happens through addView when
    // attachToParent is true, and a null parent in that case throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_my_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyConfigBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in "id".
    int id;
    // Lookup order is pre_fragment, then title_bar. If both are missing, only pre_fragment is
    // reported, because the first null breaks out.
    missingId: {
      id = R.id.pre_fragment;
      LinearLayout preFragment = ViewBindings.findChildViewById(rootView, id);
      if (preFragment == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, not with the
      // missing-view error.
      return new FragmentMyConfigBinding((LinearLayout) rootView, preFragment, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
