/*
 * Holds typed references to the content frame, list and title bar of the activity_explore_show
 * layout, so callers don't repeat id lookups. Both inflate overloads build the view tree and pass
 * it to bind, and bind can also wrap a tree inflated elsewhere. bind finds each required child by
 * id and builds the holder only when all three exist; otherwise it throws, naming the first id it
 * could not find.
 */
package com.elsanex.yunshu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsanex.yunshu.R;
import com.elsanex.yunshu.ui.widget.TitleBar;
import com.elsanex.yunshu.ui.widget.dynamiclayout.DynamicFrameLayout;

public final class ActivityExploreShowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DynamicFrameLayout contentView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBar titleBar;

  private ActivityExploreShowBinding(@NonNull ConstraintLayout rootView,
      @NonNull DynamicFrameLayout contentView, @NonNull RecyclerView recyclerView,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExploreShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExploreShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build matching layout params. Attaching happens
    // by hand below, so attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_explore_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExploreShowBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.content_view;
      // Lookups run in alphabetical id order, which decides which id the error reports when
      // several views are absent.
      DynamicFrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityExploreShowBinding((ConstraintLayout) rootView, contentView, recyclerView,
          titleBar);
    }
    // This line is reached only by a break, so id still holds the failed lookup; if recycler_view
    // and title_bar are both absent, the message names recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
