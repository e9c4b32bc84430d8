/*
 * Binds the item_toc_regex layout, a ConstraintLayout root holding five views: AppCompatImageViews
 * with ids iv_delete and iv_edit, a ThemeRadioButton with id rb_regex_name, a ThemeSwitch with id
 * swt_enabled and a TextView with id title_example. The inflate overloads create the tree and
 * defer to bind, which resolves the five ids in that order. A missing view stops the lookups at
 * that point and raises a NullPointerException carrying its resource name, so later ids are never
 * searched.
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
import com.elsanex.yunshu.lib.theme.view.ThemeRadioButton;
import com.elsanex.yunshu.lib.theme.view.ThemeSwitch;

public final class ItemTocRegexBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivEdit;

  @NonNull
  public final ThemeRadioButton rbRegexName;

  @NonNull
  public final ThemeSwitch swtEnabled;

  @NonNull
  public final TextView titleExample;

  private ItemTocRegexBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivDelete, @NonNull AppCompatImageView ivEdit,
      @NonNull ThemeRadioButton rbRegexName, @NonNull ThemeSwitch swtEnabled,
      @NonNull TextView titleExample) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.rbRegexName = rbRegexName;
    this.swtEnabled = swtEnabled;
    this.titleExample = titleExample;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTocRegexBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot build layout params for the root, so the root's
    // layout attributes in the XML are dropped. Use the other overload with a parent to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTocRegexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is carried out by the addView call below, not by the inflater, so passing
    // true with a null parent fails there.
    View root = inflater.inflate(R.layout.item_toc_regex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTocRegexBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.iv_delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      AppCompatImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.rb_regex_name;
      ThemeRadioButton rbRegexName = ViewBindings.findChildViewById(rootView, id);
      if (rbRegexName == null) {
        break missingId;
      }

      id = R.id.swt_enabled;
      ThemeSwitch swtEnabled = ViewBindings.findChildViewById(rootView, id);
      if (swtEnabled == null) {
        break missingId;
      }

      // This is the last of the five lookups. If it fails, id still equals R.id.title_example when
      // the block is left, and that is the name in the message.
      id = R.id.title_example;
      TextView titleExample = ViewBindings.findChildViewById(rootView, id);
      if (titleExample == null) {
        break missingId;
      }

      return new ItemTocRegexBinding((ConstraintLayout) rootView, ivDelete, ivEdit, rbRegexName,
          swtEnabled, titleExample);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
