/*
 * Inflates the fragment_book_store_sub_v1 layout and exposes its SwipeRefreshLayout root along
 * with one RecyclerView child named data. bind requires only that child. The refresh layout is the
 * root itself, obtained by casting, so rootView and refreshLayout always hold the same object.
 */
package com.elsanex.yunshu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsanex.yunshu.R;

public final class FragmentBookStoreSubV1Binding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView data;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private FragmentBookStoreSubV1Binding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView data, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.data = data;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookStoreSubV1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookStoreSubV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout root; attachment, if asked for, happens
    // on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_book_store_sub_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookStoreSubV1Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // data is the only id checked, so any failed bind reports data.
      id = R.id.data;
      RecyclerView data = ViewBindings.findChildViewById(rootView, id);
      if (data == null) {
        break missingId;
      }

      // Taking the root by cast skips an id lookup but throws ClassCastException if the root is
      // not a SwipeRefreshLayout.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      return new FragmentBookStoreSubV1Binding((SwipeRefreshLayout) rootView, data, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
