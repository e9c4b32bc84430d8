/*
 * Binds the views of the dialog_recharge layout, whose root is a LinearLayout, to typed final
 * fields. The inflate overloads end in bind, which looks up nine child ids in order and throws a
 * NullPointerException naming the first one it cannot find. A returned binding has every field
 * set, and none of them change afterwards.
 */
package com.elsanex.yunshu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsanex.yunshu.R;
import com.elsanex.yunshu.ui.pay.ClickableSpanTextView;

public final class DialogRechargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  /**
   * Typed as a LinearLayout, so the view at the close id must be a LinearLayout, or the lookup's
   * cast fails.
   */
  @NonNull
  public final LinearLayout close;

  @NonNull
  public final TextView millisecondText;

  @NonNull
  public final TextView minuteText;

  @NonNull
  public final TextView originPrice;

  @NonNull
  public final TextView price;

  @NonNull
  public final AppCompatImageView radioAgree;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final ClickableSpanTextView tvAgree;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private DialogRechargeBinding(@NonNull LinearLayout rootView, @NonNull TextView btnConfirm,
      @NonNull LinearLayout close, @NonNull TextView millisecondText, @NonNull TextView minuteText,
      @NonNull TextView originPrice, @NonNull TextView price,
      @NonNull AppCompatImageView radioAgree, @NonNull TextView secondText,
      @NonNull ClickableSpanTextView tvAgree) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.close = close;
    this.millisecondText = millisecondText;
    this.minuteText = minuteText;
    this.originPrice = originPrice;
    this.price = price;
    this.radioAgree = radioAgree;
    this.secondText = secondText;
    this.tvAgree = tvAgree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. The layout is inflated against parent
   * without attaching so that the inflater returns the layout root, and it is added by hand only
   * on request.
   */
  @NonNull
  public static DialogRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts an inflated LinearLayout holding all nine ids beneath it; a view of the wrong class at
   * an id throws ClassCastException at that lookup.
   */
  @NonNull
  public static DialogRechargeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks past the return, so the first missing id in this order is the one
    // reported.
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.close;
      LinearLayout close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.millisecond_text;
      TextView millisecondText = ViewBindings.findChildViewById(rootView, id);
      if (millisecondText == null) {
        break missingId;
      }

      id = R.id.minute_text;
      TextView minuteText = ViewBindings.findChildViewById(rootView, id);
      if (minuteText == null) {
        break missingId;
      }

      // This id is spelled in camel case, unlike the others, so the layout must keep exactly that
      // spelling.
      id = R.id.originPrice;
      TextView originPrice = ViewBindings.findChildViewById(rootView, id);
      if (originPrice == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.radio_agree;
      AppCompatImageView radioAgree = ViewBindings.findChildViewById(rootView, id);
      if (radioAgree == null) {
        break missingId;
      }

      id = R.id.second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      ClickableSpanTextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      // The root is cast only after all lookups, so missing ids are reported before a wrong root
      // class would throw.
      return new DialogRechargeBinding((LinearLayout) rootView, btnConfirm, close, millisecondText,
          minuteText, originPrice, price, radioAgree, secondText, tvAgree);
    }
    // Reached only by a break; id then holds the first id not found, rendered by getResourceName
    // as a package:type/entry string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
