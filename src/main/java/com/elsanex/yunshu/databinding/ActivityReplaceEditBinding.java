/*
 * Wraps the replace-rule editing screen's layout, exposing the root LinearLayout together with its
 * three check boxes, seven ThemeEditText fields, the seven TextInputLayout wrappers, a help icon,
 * a content LinearLayout and a TitleBar. Both inflate overloads lead to bind, which resolves every
 * child by id in a fixed order and throws a NullPointerException naming the first one that is
 * absent. The root itself is stored twice: once privately for getRoot and once as the public
 * rootView field, both pointing at the same LinearLayout. Every field is final and assigned only
 * in the private constructor.
 */
package com.elsanex.yunshu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsanex.yunshu.R;
import com.elsanex.yunshu.lib.theme.view.ThemeCheckBox;
import com.elsanex.yunshu.lib.theme.view.ThemeEditText;
import com.elsanex.yunshu.ui.widget.TitleBar;
import com.elsanex.yunshu.ui.widget.text.TextInputLayout;

public final class ActivityReplaceEditBinding implements ViewBinding {
  /**
   * Backs getRoot; the trailing underscore keeps it apart from the public rootView field, which
   * holds the same object.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final ThemeCheckBox cbScopeContent;

  @NonNull
  public final ThemeCheckBox cbScopeTitle;

  @NonNull
  public final ThemeCheckBox cbUseRegex;

  @NonNull
  public final ThemeEditText etExcludeScope;

  @NonNull
  public final ThemeEditText etGroup;

  @NonNull
  public final ThemeEditText etName;

  @NonNull
  public final ThemeEditText etReplaceRule;

  @NonNull
  public final ThemeEditText etReplaceTo;

  @NonNull
  public final ThemeEditText etScope;

  @NonNull
  public final ThemeEditText etTimeout;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Public handle on the root layout; bind fills it with the same LinearLayout as rootView_, so it
   * needs no lookup of its own.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextInputLayout tilExcludeScope;

  @NonNull
  public final TextInputLayout tilGroup;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextInputLayout tilReplaceRule;

  @NonNull
  public final TextInputLayout tilReplaceTo;

  @NonNull
  public final TextInputLayout tilScope;

  @NonNull
  public final TextInputLayout tilTimeout;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Twenty-two parameters of few distinct types, so argument order must match the call in bind
   * exactly; a swapped pair of ThemeEditText or TextInputLayout arguments would still compile.
   */
  private ActivityReplaceEditBinding(@NonNull LinearLayout rootView_,
      @NonNull ThemeCheckBox cbScopeContent, @NonNull ThemeCheckBox cbScopeTitle,
      @NonNull ThemeCheckBox cbUseRegex, @NonNull ThemeEditText etExcludeScope,
      @NonNull ThemeEditText etGroup, @NonNull ThemeEditText etName,
      @NonNull ThemeEditText etReplaceRule, @NonNull ThemeEditText etReplaceTo,
      @NonNull ThemeEditText etScope, @NonNull ThemeEditText etTimeout, @NonNull ImageView ivHelp,
      @NonNull LinearLayout llContent, @NonNull LinearLayout rootView,
      @NonNull TextInputLayout tilExcludeScope, @NonNull TextInputLayout tilGroup,
      @NonNull TextInputLayout tilName, @NonNull TextInputLayout tilReplaceRule,
      @NonNull TextInputLayout tilReplaceTo, @NonNull TextInputLayout tilScope,
      @NonNull TextInputLayout tilTimeout, @NonNull TitleBar titleBar) {
    this.rootView_ = rootView_;
    this.cbScopeContent = cbScopeContent;
    this.cbScopeTitle = cbScopeTitle;
    this.cbUseRegex = cbUseRegex;
    this.etExcludeScope = etExcludeScope;
    this.etGroup = etGroup;
    this.etName = etName;
    this.etReplaceRule = etReplaceRule;
    this.etReplaceTo = etReplaceTo;
    this.etScope = etScope;
    this.etTimeout = etTimeout;
    this.ivHelp = ivHelp;
    this.llContent = llContent;
    this.rootView = rootView;
    this.tilExcludeScope = tilExcludeScope;
    this.tilGroup = tilGroup;
    this.tilName = tilName;
    this.tilReplaceRule = tilReplaceRule;
    this.tilReplaceTo = tilReplaceTo;
    this.tilScope = tilScope;
    this.tilTimeout = tilTimeout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityReplaceEditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReplaceEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout params; attaching happens below through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_replace_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReplaceEditBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // The check boxes come first, then the edit texts, help icon and content layout, then the
      // input layouts and title bar; with several views absent, the earliest in this sequence is
      // the one reported.
      id = R.id.cb_scope_content;
      ThemeCheckBox cbScopeContent = ViewBindings.findChildViewById(rootView, id);
      if (cbScopeContent == null) {
        break missingId;
      }

      id = R.id.cb_scope_title;
      ThemeCheckBox cbScopeTitle = ViewBindings.findChildViewById(rootView, id);
      if (cbScopeTitle == null) {
        break missingId;
      }

      id = R.id.cb_use_regex;
      ThemeCheckBox cbUseRegex = ViewBindings.findChildViewById(rootView, id);
      if (cbUseRegex == null) {
        break missingId;
      }

      id = R.id.et_exclude_scope;
      ThemeEditText etExcludeScope = ViewBindings.findChildViewById(rootView, id);
      if (etExcludeScope == null) {
        break missingId;
      }

      id = R.id.et_group;
      ThemeEditText etGroup = ViewBindings.findChildViewById(rootView, id);
      if (etGroup == null) {
        break missingId;
      }

      id = R.id.et_name;
      ThemeEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_replace_rule;
      ThemeEditText etReplaceRule = ViewBindings.findChildViewById(rootView, id);
      if (etReplaceRule == null) {
        break missingId;
      }

      id = R.id.et_replace_to;
      ThemeEditText etReplaceTo = ViewBindings.findChildViewById(rootView, id);
      if (etReplaceTo == null) {
        break missingId;
      }

      id = R.id.et_scope;
      ThemeEditText etScope = ViewBindings.findChildViewById(rootView, id);
      if (etScope == null) {
        break missingId;
      }

      id = R.id.et_timeout;
      ThemeEditText etTimeout = ViewBindings.findChildViewById(rootView, id);
      if (etTimeout == null) {
        break missingId;
      }

      id = R.id.iv_help;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // The root is cast here, in the middle of the lookups, so a root that is not a LinearLayout
      // throws ClassCastException before the input layouts and title bar are checked.
      LinearLayout rootView1 = (LinearLayout) rootView;

      // Lookups continue against the uncast rootView parameter; the cast copy is kept only to fill
      // the public rootView field.
      id = R.id.til_exclude_scope;
      TextInputLayout tilExcludeScope = ViewBindings.findChildViewById(rootView, id);
      if (tilExcludeScope == null) {
        break missingId;
      }

      id = R.id.til_group;
      TextInputLayout tilGroup = ViewBindings.findChildViewById(rootView, id);
      if (tilGroup == null) {
        break missingId;
      }

      id = R.id.til_name;
      TextInputLayout tilName = ViewBindings.findChildViewById(rootView, id);
      if (tilName == null) {
        break missingId;
      }

      id = R.id.til_replace_rule;
      TextInputLayout tilReplaceRule = ViewBindings.findChildViewById(rootView, id);
      if (tilReplaceRule == null) {
        break missingId;
      }

      id = R.id.til_replace_to;
      TextInputLayout tilReplaceTo = ViewBindings.findChildViewById(rootView, id);
      if (tilReplaceTo == null) {
        break missingId;
      }

      id = R.id.til_scope;
      TextInputLayout tilScope = ViewBindings.findChildViewById(rootView, id);
      if (tilScope == null) {
        break missingId;
      }

      // If this lookup fails, id holds R.id.til_timeout, and getResourceName below turns it into
      // the readable name used in the message.
      id = R.id.til_timeout;
      TextInputLayout tilTimeout = ViewBindings.findChildViewById(rootView, id);
      if (tilTimeout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // rootView is cast once more for the private field, while rootView1 fills the public one, so
      // both fields end up holding the same LinearLayout.
      return new ActivityReplaceEditBinding((LinearLayout) rootView, cbScopeContent, cbScopeTitle,
          cbUseRegex, etExcludeScope, etGroup, etName, etReplaceRule, etReplaceTo, etScope,
          etTimeout, ivHelp, llContent, rootView1, tilExcludeScope, tilGroup, tilName,
          tilReplaceRule, tilReplaceTo, tilScope, tilTimeout, titleBar);
    }
    // getResourceName resolves the id recorded by the last assignment before the break, giving a
    // package-qualified name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
