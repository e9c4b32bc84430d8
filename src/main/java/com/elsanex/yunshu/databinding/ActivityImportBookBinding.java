/*
 * Collects the eight required views of the activity_import_book layout into final fields. They
 * include a top bar with a path text and a go-back control, a fast-scroll list, a refresh progress
 * bar, a selection action bar and an empty-message text. inflate produces the view tree and
 * forwards it to bind. bind looks up each child by id, stops at the first absent one and throws
 * with its resource name, so callers get either every field set or no binding at all.
 */
package com.elsanex.yunshu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsanex.yunshu.R;
import com.elsanex.yunshu.ui.widget.SelectActionBar;
import com.elsanex.yunshu.ui.widget.TitleBar;
import com.elsanex.yunshu.ui.widget.anima.RefreshProgressBar;
import com.elsanex.yunshu.ui.widget.recycler.scroller.FastScrollRecyclerView;
import com.elsanex.yunshu.ui.widget.text.StrokeTextView;

public final class ActivityImportBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layTop;

  @NonNull
  public final FastScrollRecyclerView recyclerView;

  @NonNull
  public final RefreshProgressBar refreshProgressBar;

  @NonNull
  public final SelectActionBar selectActionBar;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvEmptyMsg;

  @NonNull
  public final StrokeTextView tvGoBack;

  @NonNull
  public final TextView tvPath;

  private ActivityImportBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layTop, @NonNull FastScrollRecyclerView recyclerView,
      @NonNull RefreshProgressBar refreshProgressBar, @NonNull SelectActionBar selectActionBar,
      @NonNull TitleBar titleBar, @NonNull TextView tvEmptyMsg, @NonNull StrokeTextView tvGoBack,
      @NonNull TextView tvPath) {
    this.rootView = rootView;
    this.layTop = layTop;
    this.recyclerView = recyclerView;
    this.refreshProgressBar = refreshProgressBar;
    this.selectActionBar = selectActionBar;
    this.titleBar = titleBar;
    this.tvEmptyMsg = tvEmptyMsg;
    this.tvGoBack = tvGoBack;
    this.tvPath = tvPath;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImportBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImportBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its LayoutParams type apply to the root even when the root is not
    // attached. With attachToParent true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_import_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImportBookBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.lay_top;
      LinearLayout layTop = ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      FastScrollRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_progress_bar;
      // RefreshProgressBar, SelectActionBar and StrokeTextView are app widgets, so the layout must
      // use exactly these classes, or subclasses, under their ids for the typed assignment to
      // succeed.
      RefreshProgressBar refreshProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (refreshProgressBar == null) {
        break missingId;
      }

      id = R.id.select_action_bar;
      SelectActionBar selectActionBar = ViewBindings.findChildViewById(rootView, id);
      if (selectActionBar == null) {
        break missingId;
      }

      // Unlike its neighbours, this id is spelled titleBar, not title_bar; a layout that declares
      // only title_bar fails here.
      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_empty_msg;
      TextView tvEmptyMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyMsg == null) {
        break missingId;
      }

      id = R.id.tv_go_back;
      StrokeTextView tvGoBack = ViewBindings.findChildViewById(rootView, id);
      if (tvGoBack == null) {
        break missingId;
      }

      id = R.id.tv_path;
      TextView tvPath = ViewBindings.findChildViewById(rootView, id);
      if (tvPath == null) {
        break missingId;
      }

      // This line is reached only after all eight lookups returned non-null, so every field of the
      // new binding is set.
      return new ActivityImportBookBinding((ConstraintLayout) rootView, layTop, recyclerView,
          refreshProgressBar, selectActionBar, titleBar, tvEmptyMsg, tvGoBack, tvPath);
    }
    // The id here is the first failure in alphabetical order; with tv_go_back and tv_path both
    // absent, only tv_go_back is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
