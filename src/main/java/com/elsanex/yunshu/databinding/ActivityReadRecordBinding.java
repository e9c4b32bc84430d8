/*
 * Wraps the reading-record screen's layout: a root LinearLayout with a RecyclerView, a TitleBar
 * and three TextViews. Callers build it through inflate or bind; bind checks each of the five
 * children in declaration order and returns an instance only when none is null, so every public
 * field is usable without checks. getRoot returns the same LinearLayout that bind received.
 */
package com.elsanex.yunshu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsanex.yunshu.R;
import com.elsanex.yunshu.ui.widget.TitleBar;

public final class ActivityReadRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvReadingTime;

  @NonNull
  public final TextView tvRemove;

  private ActivityReadRecordBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TitleBar titleBar, @NonNull TextView tvBookName,
      @NonNull TextView tvReadingTime, @NonNull TextView tvRemove) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.tvBookName = tvBookName;
    this.tvReadingTime = tvReadingTime;
    this.tvRemove = tvRemove;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReadRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root keeps no container layout params until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReadRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching is requested, because addView below does the
    // attaching; a true attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_read_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReadRecordBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Assigning id before each lookup is what lets the single throw after the block report the
      // right view without tracking which step failed.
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

      id = R.id.tv_book_name;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_reading_time;
      TextView tvReadingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReadingTime == null) {
        break missingId;
      }

      id = R.id.tv_remove;
      TextView tvRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }

      // Reaching this return means all five lookups found their views; the cast requires the root
      // to be a LinearLayout.
      return new ActivityReadRecordBinding((LinearLayout) rootView, recyclerView, titleBar,
          tvBookName, tvReadingTime, tvRemove);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
