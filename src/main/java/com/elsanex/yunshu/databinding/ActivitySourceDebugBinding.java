/*
 * Binds the activity_source_debug layout, a ConstraintLayout root, to final fields for a scroll
 * view, a RecyclerView, a RotateLoading, a TitleBar and seven TextViews. inflate builds the tree
 * and delegates to bind. bind looks up each child by ID in field order and builds the binding only
 * when all of them exist; otherwise it throws a NullPointerException naming the first missing ID.
 * llContent is not a separate child: it is the root view itself, so llContent and getRoot() return
 * the same object.
 */
package com.elsanex.yunshu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsanex.yunshu.R;
import com.elsanex.yunshu.ui.widget.NoChildScrollNestedScrollView;
import com.elsanex.yunshu.ui.widget.TitleBar;
import com.elsanex.yunshu.ui.widget.anima.RotateLoading;

public final class ActivitySourceDebugBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NoChildScrollNestedScrollView help;

  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RotateLoading rotateLoading;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textFx;

  @NonNull
  public final TextView textFxTitle;

  @NonNull
  public final TextView textInfo;

  @NonNull
  public final TextView textMy;

  @NonNull
  public final TextView textToc;

  @NonNull
  public final TextView textXt;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Every argument is a view already looked up by bind, and the fields are final, so a binding
   * stays tied to the one view tree it was built from.
   */
  private ActivitySourceDebugBinding(@NonNull ConstraintLayout rootView,
      @NonNull NoChildScrollNestedScrollView help, @NonNull ConstraintLayout llContent,
      @NonNull RecyclerView recyclerView, @NonNull RotateLoading rotateLoading,
      @NonNull TextView textContent, @NonNull TextView textFx, @NonNull TextView textFxTitle,
      @NonNull TextView textInfo, @NonNull TextView textMy, @NonNull TextView textToc,
      @NonNull TextView textXt, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.help = help;
    this.llContent = llContent;
    this.recyclerView = recyclerView;
    this.rotateLoading = rotateLoading;
    this.textContent = textContent;
    this.textFx = textFx;
    this.textFxTitle = textFxTitle;
    this.textInfo = textInfo;
    this.textMy = textMy;
    this.textToc = textToc;
    this.textXt = textXt;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySourceDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySourceDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, because LayoutInflater would otherwise
    // return the parent rather than the new root. The root is added to the parent by hand
    // afterwards, and only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_source_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySourceDebugBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step records its ID in id before the lookup, so a break out of this block leaves id
    // naming the view that was missing.
    missingId: {
      id = R.id.help;
      // findChildViewById searches below rootView, not rootView itself, and returns null when no
      // descendant has the ID. The result is cast to the declared variable type, so a view of
      // another class under the same ID fails with ClassCastException rather than null.
      NoChildScrollNestedScrollView help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      // The layout's root carries the ll_content role, so it is taken by casting rootView instead
      // of a child search, which would never match the root. No null check is needed here, and id
      // is not updated because this step cannot break.
      ConstraintLayout llContent = (ConstraintLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rotate_loading;
      RotateLoading rotateLoading = ViewBindings.findChildViewById(rootView, id);
      if (rotateLoading == null) {
        break missingId;
      }

      id = R.id.text_content;
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.text_fx;
      TextView textFx = ViewBindings.findChildViewById(rootView, id);
      if (textFx == null) {
        break missingId;
      }

      id = R.id.text_fx_title;
      TextView textFxTitle = ViewBindings.findChildViewById(rootView, id);
      if (textFxTitle == null) {
        break missingId;
      }

      id = R.id.text_info;
      TextView textInfo = ViewBindings.findChildViewById(rootView, id);
      if (textInfo == null) {
        break missingId;
      }

      id = R.id.text_my;
      TextView textMy = ViewBindings.findChildViewById(rootView, id);
      if (textMy == null) {
        break missingId;
      }

      id = R.id.text_toc;
      TextView textToc = ViewBindings.findChildViewById(rootView, id);
      if (textToc == null) {
        break missingId;
      }

      id = R.id.text_xt;
      TextView textXt = ViewBindings.findChildViewById(rootView, id);
      if (textXt == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // rootView is cast a second time for the rootView field, so the first argument and llContent
      // are the same ConstraintLayout.
      return new ActivitySourceDebugBinding((ConstraintLayout) rootView, help, llContent,
          recyclerView, rotateLoading, textContent, textFx, textFxTitle, textInfo, textMy, textToc,
          textXt, titleBar);
    }
    // Reached only through a break. getResourceName gives the full resource name for the recorded
    // ID, for example ending in id/text_toc if the ninth lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
