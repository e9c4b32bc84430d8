/*
 * Binds the payment confirmation dialog layout: a LinearLayout root holding a view named line, a
 * tips text and two text views named pay and unPay. Use inflate to create and bind the tree in one
 * step, or bind to wrap a tree inflated elsewhere. bind throws a NullPointerException naming the
 * first of the four ids it cannot find, so a returned binding always holds all four views.
 */
package com.elsanex.yunshu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsanex.yunshu.R;

public final class PayConfirmDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is typed as a plain View, so any widget with this id satisfies the lookup without a
   * cast failure.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView pay;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView unPay;

  private PayConfirmDialogBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull TextView pay, @NonNull TextView tips, @NonNull TextView unPay) {
    this.rootView = rootView;
    this.line = line;
    this.pay = pay;
    this.tips = tips;
    this.unPay = unPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent with attachToRoot false gives the root proper layout params, and the view is
    // added to parent below only when attachToParent is true.
    View root = inflater.inflate(R.layout.pay_confirm_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayConfirmDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.pay;
      TextView pay = ViewBindings.findChildViewById(rootView, id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // This id is written in camel case, unlike the others, so the layout must keep the exact
      // unPay spelling for the lookup to succeed.
      id = R.id.unPay;
      TextView unPay = ViewBindings.findChildViewById(rootView, id);
      if (unPay == null) {
        break missingId;
      }

      return new PayConfirmDialogBinding((LinearLayout) rootView, line, pay, tips, unPay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
