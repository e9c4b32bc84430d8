/*
 * Wraps the recharge screen's layout, exposing a root ConstraintLayout, its payment, agreement,
 * package list and confirm views, and a nested LayoutVipInfoBinding for an included section. Both
 * inflate overloads funnel into bind, which looks up twelve children by id in a fixed order and
 * stops at the first missing one, throwing a NullPointerException with its resource name. The
 * included section is bound through its own binding class rather than stored as a plain view, so
 * its children are reached through layoutVipInfo. All fields are final and set once in the private
 * constructor.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsanex.yunshu.R;
import com.elsanex.yunshu.ui.pay.ClickableSpanTextView;

public final class ActivityRechargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView alipayRadio;

  @NonNull
  public final TextView alipayText;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final TextView discountTime;

  @NonNull
  public final ImageView icAlipay;

  @NonNull
  public final AppCompatImageView icClose;

  /**
   * Holds the binding of the included section, not the section's root view itself.
   */
  @NonNull
  public final LayoutVipInfoBinding layoutVipInfo;

  @NonNull
  public final RecyclerView packageRlv;

  @NonNull
  public final AppCompatImageView radioAgree;

  @NonNull
  public final ClickableSpanTextView tvAgree;

  @NonNull
  public final TextView tvTip;

  private ActivityRechargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView alipayRadio, @NonNull TextView alipayText,
      @NonNull TextView btnConfirm, @NonNull LinearLayout btnLayout,
      @NonNull TextView discountTime, @NonNull ImageView icAlipay,
      @NonNull AppCompatImageView icClose, @NonNull LayoutVipInfoBinding layoutVipInfo,
      @NonNull RecyclerView packageRlv, @NonNull AppCompatImageView radioAgree,
      @NonNull ClickableSpanTextView tvAgree, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.alipayRadio = alipayRadio;
    this.alipayText = alipayText;
    this.btnConfirm = btnConfirm;
    this.btnLayout = btnLayout;
    this.discountTime = discountTime;
    this.icAlipay = icAlipay;
    this.icClose = icClose;
    this.layoutVipInfo = layoutVipInfo;
    this.packageRlv = packageRlv;
    this.radioAgree = radioAgree;
    this.tvAgree = tvAgree;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for it without
    // adding the view; addView below then requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.alipay_radio;
      AppCompatImageView alipayRadio = ViewBindings.findChildViewById(rootView, id);
      if (alipayRadio == null) {
        break missingId;
      }

      id = R.id.alipay_text;
      TextView alipayText = ViewBindings.findChildViewById(rootView, id);
      if (alipayText == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // This id is camelCase while its neighbours are snake_case, so it must be referenced exactly
      // as R.id.btnLayout.
      id = R.id.btnLayout;
      LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.discount_time;
      TextView discountTime = ViewBindings.findChildViewById(rootView, id);
      if (discountTime == null) {
        break missingId;
      }

      id = R.id.ic_alipay;
      ImageView icAlipay = ViewBindings.findChildViewById(rootView, id);
      if (icAlipay == null) {
        break missingId;
      }

      id = R.id.ic_close;
      AppCompatImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.layout_vip_info;
      // The included section is found as a generic View first, because only its inner binding,
      // built next, knows the section's own children.
      View layoutVipInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutVipInfo == null) {
        break missingId;
      }
      // If the nested bind fails, its exception is not caught here and propagates out of this bind
      // unchanged, so id is not used for reporting it.
      LayoutVipInfoBinding binding_layoutVipInfo = LayoutVipInfoBinding.bind(layoutVipInfo);

      // Lookups after the nested bind still report their own ids, e.g. a missing package_rlv
      // produces a message naming package_rlv.
      id = R.id.package_rlv;
      RecyclerView packageRlv = ViewBindings.findChildViewById(rootView, id);
      if (packageRlv == null) {
        break missingId;
      }

      id = R.id.radio_agree;
      AppCompatImageView radioAgree = ViewBindings.findChildViewById(rootView, id);
      if (radioAgree == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      ClickableSpanTextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Every lookup has succeeded here; the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new ActivityRechargeBinding((ConstraintLayout) rootView, alipayRadio, alipayText,
          btnConfirm, btnLayout, discountTime, icAlipay, icClose, binding_layoutVipInfo, packageRlv,
          radioAgree, tvAgree, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
