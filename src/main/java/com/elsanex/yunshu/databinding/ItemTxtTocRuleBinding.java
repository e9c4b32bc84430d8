/*
 * Binds the item_txt_toc_rule layout, whose ConstraintLayout root contains a ThemeCheckBox with id
 * cb_source, AppCompatImageViews with ids iv_edit and iv_menu_more, a ThemeSwitch with id
 * swt_enabled and a TextView with id title_example. Creation funnels through bind: the
 * one-argument inflate calls the three-argument one, which inflates and then calls bind, and bind
 * can also take a root inflated elsewhere. bind checks the five ids in that order and throws a
 * NullPointerException naming the first absent id.
 */
package com.elsanex.yunshu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsanex.yunshu.R;
import com.elsanex.yunshu.lib.theme.view.ThemeCheckBox;
import com.elsanex.yunshu.lib.theme.view.ThemeSwitch;

public final class ItemTxtTocRuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ThemeCheckBox cbSource;

  @NonNull
  public final AppCompatImageView ivEdit;

  @NonNull
  public final AppCompatImageView ivMenuMore;

  @NonNull
  public final ThemeSwitch swtEnabled;

  @NonNull
  public final TextView titleExample;

  private ItemTxtTocRuleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ThemeCheckBox cbSource, @NonNull AppCompatImageView ivEdit,
      @NonNull AppCompatImageView ivMenuMore, @NonNull ThemeSwitch swtEnabled,
      @NonNull TextView titleExample) {
    this.rootView = rootView;
    this.cbSource = cbSource;
    this.ivEdit = ivEdit;
    this.ivMenuMore = ivMenuMore;
    this.swtEnabled = swtEnabled;
    this.titleExample = titleExample;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTxtTocRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTxtTocRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching, while the parent is still used for the
    // root's layout params. Attaching happens just after, when requested.
    View root = inflater.inflate(R.layout.item_txt_toc_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTxtTocRuleBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // Each lookup writes its id before searching, so whichever break fires leaves id set to the
    // view not found. For example, if cb_source and iv_edit exist but iv_menu_more does not, the
    // block exits with id equal to R.id.iv_menu_more.
    missingId: {
      id = R.id.cb_source;
      ThemeCheckBox cbSource = ViewBindings.findChildViewById(rootView, id);
      if (cbSource == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      AppCompatImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_menu_more;
      AppCompatImageView ivMenuMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuMore == null) {
        break missingId;
      }

      id = R.id.swt_enabled;
      ThemeSwitch swtEnabled = ViewBindings.findChildViewById(rootView, id);
      if (swtEnabled == null) {
        break missingId;
      }

      id = R.id.title_example;
      TextView titleExample = ViewBindings.findChildViewById(rootView, id);
      if (titleExample == null) {
        break missingId;
      }

      return new ItemTxtTocRuleBinding((ConstraintLayout) rootView, cbSource, ivEdit, ivMenuMore,
          swtEnabled, titleExample);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
