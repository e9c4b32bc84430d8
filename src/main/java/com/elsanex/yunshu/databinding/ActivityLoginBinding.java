/*
 * Binds the fourteen required views of the activity_login layout, each exposed as a final field.
 * They include header texts and a background, a close image, a phone-login text, and a privacy
 * checkbox with its policy and protocol texts inside nested layouts, plus a divider and two number
 * texts. inflate creates the tree and passes it to bind. bind resolves the fourteen ids in
 * alphabetical order and throws at the first absent one, so no binding is built with a gap.
 */
package com.elsanex.yunshu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsanex.yunshu.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnPhoneLogin;

  @NonNull
  public final CheckBox cbPrivacyPolicy;

  /**
   * A nested ConstraintLayout distinct from rootView; bind finds it by the contract_layout id, not
   * by its being the root.
   */
  @NonNull
  public final ConstraintLayout contractLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMainBg;

  @NonNull
  public final ImageView ivWechat;

  /**
   * Typed as plain View, so any view class under line_1 satisfies the lookup.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout privacyLayout;

  @NonNull
  public final TextView tvPhoneNum;

  @NonNull
  public final TextView tvPrivacyNum;

  @NonNull
  public final TextView tvPrivacyPolicyNew;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserProtocolNew;

  /**
   * The constructor is private, so instances come only from bind, which passes the views in the
   * same order it looks them up.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnPhoneLogin,
      @NonNull CheckBox cbPrivacyPolicy, @NonNull ConstraintLayout contractLayout,
      @NonNull ImageView ivClose, @NonNull ImageView ivMainBg, @NonNull ImageView ivWechat,
      @NonNull View line1, @NonNull LinearLayout privacyLayout, @NonNull TextView tvPhoneNum,
      @NonNull TextView tvPrivacyNum, @NonNull TextView tvPrivacyPolicyNew,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle,
      @NonNull TextView tvUserProtocolNew) {
    this.rootView = rootView;
    this.btnPhoneLogin = btnPhoneLogin;
    this.cbPrivacyPolicy = cbPrivacyPolicy;
    this.contractLayout = contractLayout;
    this.ivClose = ivClose;
    this.ivMainBg = ivMainBg;
    this.ivWechat = ivWechat;
    this.line1 = line1;
    this.privacyLayout = privacyLayout;
    this.tvPhoneNum = tvPhoneNum;
    this.tvPrivacyNum = tvPrivacyNum;
    this.tvPrivacyPolicyNew = tvPrivacyPolicyNew;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvUserProtocolNew = tvUserProtocolNew;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes from the XML are dropped, since the
    // inflater has no container to build params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout's own root; attaching
    // is done separately so that bind still receives that root.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // This is the first of fourteen checks; a failure at any of them sets no field and jumps
      // straight to the error below.
      id = R.id.btn_phone_login;
      TextView btnPhoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnPhoneLogin == null) {
        break missingId;
      }

      id = R.id.cb_privacy_policy;
      // A view under cb_privacy_policy that is not a CheckBox throws ClassCastException at this
      // assignment, not the missing-view NullPointerException.
      CheckBox cbPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (cbPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.contract_layout;
      ConstraintLayout contractLayout = ViewBindings.findChildViewById(rootView, id);
      if (contractLayout == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_main_bg;
      ImageView ivMainBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMainBg == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      ImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivWechat == null) {
        break missingId;
      }

      // The id is line_1, with an underscore before the digit, while the field is named line1.
      id = R.id.line_1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.privacy_layout;
      LinearLayout privacyLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyLayout == null) {
        break missingId;
      }

      id = R.id.tv_phone_num;
      TextView tvPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNum == null) {
        break missingId;
      }

      id = R.id.tv_privacy_num;
      TextView tvPrivacyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyNum == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy_new;
      TextView tvPrivacyPolicyNew = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicyNew == null) {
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

      id = R.id.tv_user_protocol_new;
      TextView tvUserProtocolNew = ViewBindings.findChildViewById(rootView, id);
      if (tvUserProtocolNew == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout, the same type that
      // getRoot declares.
      return new ActivityLoginBinding((ConstraintLayout) rootView, btnPhoneLogin, cbPrivacyPolicy,
          contractLayout, ivClose, ivMainBg, ivWechat, line1, privacyLayout, tvPhoneNum,
          tvPrivacyNum, tvPrivacyPolicyNew, tvSubTitle, tvTitle, tvUserProtocolNew);
    }
    // id holds the first lookup that failed; if iv_close and tv_title are both missing, iv_close
    // is checked first and is the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
