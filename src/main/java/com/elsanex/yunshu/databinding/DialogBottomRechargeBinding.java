package com.elsanex.yunshu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsanex.yunshu.R;

/**
 * Holds the views of the dialog_bottom_recharge layout.
 */
public final class DialogBottomRechargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView alipayRadio;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView discountTime;

  @NonNull
  public final AppCompatImageView icClose;

  @NonNull
  public final RecyclerView packageRlv;

  @NonNull
  public final TextView priceText;

  private DialogBottomRechargeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView alipayRadio, @NonNull TextView btnConfirm,
      @NonNull TextView discountTime, @NonNull AppCompatImageView icClose,
      @NonNull RecyclerView packageRlv, @NonNull TextView priceText) {
    this.rootView = rootView;
    this.alipayRadio = alipayRadio;
    this.btnConfirm = btnConfirm;
    this.discountTime = discountTime;
    this.icClose = icClose;
    this.packageRlv = packageRlv;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bottom_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomRechargeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.alipay_radio;
      AppCompatImageView alipayRadio = ViewBindings.findChildViewById(rootView, id);
      if (alipayRadio == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.discount_time;
      TextView discountTime = ViewBindings.findChildViewById(rootView, id);
      if (discountTime == null) {
        break missingId;
      }

      id = R.id.ic_close;
      AppCompatImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.package_rlv;
      RecyclerView packageRlv = ViewBindings.findChildViewById(rootView, id);
      if (packageRlv == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      return new DialogBottomRechargeBinding((LinearLayout) rootView, alipayRadio, btnConfirm,
          discountTime, icClose, packageRlv, priceText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
