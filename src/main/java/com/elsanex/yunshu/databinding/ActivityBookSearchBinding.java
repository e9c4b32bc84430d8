/*
 * Binds the book search screen's layout to typed fields. inflate builds the view tree from
 * activity_book_search, then bind looks up ten required views by id under that root. The private
 * constructor stores those views with the root, so callers reach each widget through a final field
 * instead of repeated lookups. The first id that is not found stops binding with an exception
 * naming it, so a binding that is returned holds every view.
 */
package com.elsanex.yunshu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsanex.yunshu.R;
import com.zhy.view.flowlayout.FlowLayout;

public final class ActivityBookSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final EditText etSearchKey;

  @NonNull
  public final FlowLayout flTags;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final RecyclerView rvSearchView;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final ConstraintLayout tipsLayout;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView tvSearchTitle;

  /**
   * Private, so the only way in is through bind, which calls it only after every lookup has
   * returned non-null.
   */
  private ActivityBookSearchBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSearch,
      @NonNull EditText etSearchKey, @NonNull FlowLayout flTags, @NonNull ImageView ivBack,
      @NonNull ImageView ivRefresh, @NonNull RecyclerView rvSearchView,
      @NonNull LinearLayout searchLayout, @NonNull ConstraintLayout tipsLayout,
      @NonNull LinearLayout topLayout, @NonNull TextView tvSearchTitle) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.etSearchKey = etSearchKey;
    this.flTags = flTags;
    this.ivBack = ivBack;
    this.ivRefresh = ivRefresh;
    this.rvSearchView = rvSearchView;
    this.searchLayout = searchLayout;
    this.tipsLayout = tipsLayout;
    this.topLayout = topLayout;
    this.tvSearchTitle = tvSearchTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not matched to any container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters suited to it, while false leaves
    // attaching to the branch below; when attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_book_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookSearchBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still names the view that was missing.
    int id;
    // Each failed lookup breaks out of this labelled block to the error path below. Lookups run in
    // field order, so if several views are absent only the first is reported, for example
    // btn_search before et_search_key.
    missingId: {
      id = R.id.btn_search;
      TextView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.et_search_key;
      EditText etSearchKey = ViewBindings.findChildViewById(rootView, id);
      if (etSearchKey == null) {
        break missingId;
      }

      id = R.id.fl_tags;
      FlowLayout flTags = ViewBindings.findChildViewById(rootView, id);
      if (flTags == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.rv_search_view;
      RecyclerView rvSearchView = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchView == null) {
        break missingId;
      }

      id = R.id.search_layout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.tips_layout;
      ConstraintLayout tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_search_title;
      TextView tvSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when all
      // children were found.
      return new ActivityBookSearchBinding((LinearLayout) rootView, btnSearch, etSearchKey, flTags,
          ivBack, ivRefresh, rvSearchView, searchLayout, tipsLayout, topLayout, tvSearchTitle);
    }
    // getResourceName turns the numeric id back into a readable package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
