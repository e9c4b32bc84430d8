/*
 * Binds the eleven required views of the activity_gender_choose layout: a background image, a
 * title and subtitle, a layout, image and label for each of the two choices, plus next and skip
 * texts. Callers reach them through final fields after inflate or bind. bind resolves them one at
 * a time, in alphabetical id order, and throws at the first one that is absent, so it never
 * returns a partly filled holder.
 */
package com.elsanex.yunshu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsanex.yunshu.R;

public final class ActivityGenderChooseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout boyLayout;

  /**
   * Held as a TextView, so only TextView and View methods are available on it without a cast.
   */
  @NonNull
  public final TextView btnNext;

  @NonNull
  public final LinearLayout girlLayout;

  @NonNull
  public final ImageView ivBoy;

  @NonNull
  public final ImageView ivGirl;

  @NonNull
  public final ImageView ivMainBg;

  @NonNull
  public final TextView tvBoy;

  @NonNull
  public final TextView tvGirl;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private ActivityGenderChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout boyLayout, @NonNull TextView btnNext, @NonNull LinearLayout girlLayout,
      @NonNull ImageView ivBoy, @NonNull ImageView ivGirl, @NonNull ImageView ivMainBg,
      @NonNull TextView tvBoy, @NonNull TextView tvGirl, @NonNull TextView tvSkip,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.boyLayout = boyLayout;
    this.btnNext = btnNext;
    this.girlLayout = girlLayout;
    this.ivBoy = ivBoy;
    this.ivGirl = ivGirl;
    this.ivMainBg = ivMainBg;
    this.tvBoy = tvBoy;
    this.tvGirl = tvGirl;
    this.tvSkip = tvSkip;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGenderChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is built without parent layout params and is
    // left unattached. The caller must add it to a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGenderChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, because the inflater would
    // otherwise return the parent rather than the inflated root, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_gender_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGenderChooseBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.boy_layout;
      LinearLayout boyLayout = ViewBindings.findChildViewById(rootView, id);
      if (boyLayout == null) {
        break missingId;
      }

      id = R.id.btn_next;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.girl_layout;
      LinearLayout girlLayout = ViewBindings.findChildViewById(rootView, id);
      if (girlLayout == null) {
        break missingId;
      }

      id = R.id.iv_boy;
      // The found view is cast to ImageView on assignment, so a view of another class under iv_boy
      // throws ClassCastException instead of taking the missing-view path.
      ImageView ivBoy = ViewBindings.findChildViewById(rootView, id);
      if (ivBoy == null) {
        break missingId;
      }

      id = R.id.iv_girl;
      ImageView ivGirl = ViewBindings.findChildViewById(rootView, id);
      if (ivGirl == null) {
        break missingId;
      }

      id = R.id.iv_main_bg;
      ImageView ivMainBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMainBg == null) {
        break missingId;
      }

      id = R.id.tv_boy;
      TextView tvBoy = ViewBindings.findChildViewById(rootView, id);
      if (tvBoy == null) {
        break missingId;
      }

      id = R.id.tv_girl;
      TextView tvGirl = ViewBindings.findChildViewById(rootView, id);
      if (tvGirl == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityGenderChooseBinding((ConstraintLayout) rootView, boyLayout, btnNext,
          girlLayout, ivBoy, ivGirl, ivMainBg, tvBoy, tvGirl, tvSkip, tvSubTitle, tvTitle);
    }
    // getResourceName turns the failed id into its full resource name, so a missing tv_skip is
    // reported by name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
