/*
 * Inflates the fragment_books layout, whose root is a FrameLayout, and exposes three required
 * children: a SwipeRefreshLayout, a FastScrollRecyclerView and an empty-message TextView. bind
 * looks them up in that order and throws, naming the first id it cannot find. Here the refresh
 * layout is a child found by id rather than the root, so a missing refresh_layout is reported like
 * any other view.
 */
package com.elsanex.yunshu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsanex.yunshu.R;
import com.elsanex.yunshu.ui.widget.recycler.scroller.FastScrollRecyclerView;

public final class FragmentBooksBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final FastScrollRecyclerView rvBookshelf;

  @NonNull
  public final TextView tvEmptyMsg;

  private FragmentBooksBinding(@NonNull FrameLayout rootView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull FastScrollRecyclerView rvBookshelf,
      @NonNull TextView tvEmptyMsg) {
    this.rootView = rootView;
    // Unlike the root-level refresh layouts in other bindings, this is a separate child view,
    // distinct from rootView.
    this.refreshLayout = refreshLayout;
    this.rvBookshelf = rvBookshelf;
    this.tvEmptyMsg = tvEmptyMsg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBooksBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so no container is involved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the FrameLayout root itself.
    View root = inflater.inflate(R.layout.fragment_books, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent would fail here, since addView is called without
      // a null check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBooksBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The checks run in a fixed order; if refresh_layout and tv_empty_msg are both absent, the
      // message names refresh_layout, because the break happens at the first gap.
      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_bookshelf;
      FastScrollRecyclerView rvBookshelf = ViewBindings.findChildViewById(rootView, id);
      if (rvBookshelf == null) {
        break missingId;
      }

      id = R.id.tv_empty_msg;
      TextView tvEmptyMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyMsg == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentBooksBinding((FrameLayout) rootView, refreshLayout, rvBookshelf,
          tvEmptyMsg);
    }
    // Resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
