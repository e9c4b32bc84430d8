/*
 * Binds the five required views of the activity_login_v1 layout into final fields: a privacy
 * checkbox, a close image, a second image, and title and subtitle texts. inflate creates the tree
 * and hands its root to bind. bind looks up each id in alphabetical order and throws, naming the
 * first one absent, so a returned binding always has every field set.
 */
package com.elsanex.yunshu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsanex.yunshu.R;

public final class ActivityLoginV1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbPrivacyPolicy;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private ActivityLoginV1Binding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbPrivacyPolicy, @NonNull ImageView ivClose, @NonNull ImageView ivWechat,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    // The root is kept private and exposed only through getRoot, the ViewBinding accessor.
    this.rootView = rootView;
    this.cbPrivacyPolicy = cbPrivacyPolicy;
    this.ivClose = ivClose;
    this.ivWechat = ivWechat;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginV1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent set to true needs a non-null parent, since the root is added to it by addView
    // after inflating with attachToRoot false.
    View root = inflater.inflate(R.layout.activity_login_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginV1Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.cb_privacy_policy;
      // The result is cast to CheckBox on assignment, so a different view class under this id
      // throws ClassCastException rather than reaching the missing-id error.
      CheckBox cbPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (cbPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      ImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivWechat == null) {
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

      return new ActivityLoginV1Binding((ConstraintLayout) rootView, cbPrivacyPolicy, ivClose,
          ivWechat, tvSubTitle, tvTitle);
    }
    // With only tv_title absent, every earlier lookup succeeds and id is left at tv_title, whose
    // resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
