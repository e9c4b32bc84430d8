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
import com.elsanex.yunshu.ui.widget.SelectActionBar;
import com.elsanex.yunshu.ui.widget.TitleBar;
import com.elsanex.yunshu.ui.widget.recycler.scroller.FastScrollRecyclerView;

/**
 * Binds the activity_txt_toc_rule layout, a LinearLayout root, to a FastScrollRecyclerView, a
 * SelectActionBar and a TitleBar found by ID. inflate creates the tree and defers to bind. bind
 * either returns a binding with all three views or throws a NullPointerException naming the first
 * view it could not find, checking in the order recycler_view, select_action_bar, title_bar.
 */
public final class ActivityTxtTocRuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FastScrollRecyclerView recyclerView;

  @NonNull
  public final SelectActionBar selectActionBar;

  @NonNull
  public final TitleBar titleBar;

  private ActivityTxtTocRuleBinding(@NonNull LinearLayout rootView,
      @NonNull FastScrollRecyclerView recyclerView, @NonNull SelectActionBar selectActionBar,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.selectActionBar = selectActionBar;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTxtTocRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTxtTocRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root instead of the parent, which bind
    // needs. Attaching happens by hand when attachToParent is true, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.activity_txt_toc_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTxtTocRuleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup writes its ID to id first, so the code after this block knows which view broke
    // out.
    missingId: {
      id = R.id.recycler_view;
      // The lookup result is cast to FastScrollRecyclerView. A view of another class under
      // recycler_view throws ClassCastException instead of reaching the null check.
      FastScrollRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.select_action_bar;
      SelectActionBar selectActionBar = ViewBindings.findChildViewById(rootView, id);
      if (selectActionBar == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Passing a root that is not a LinearLayout throws ClassCastException here, even though
      // every child was found.
      return new ActivityTxtTocRuleBinding((LinearLayout) rootView, recyclerView, selectActionBar,
          titleBar);
    }
    // Turns the recorded numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
