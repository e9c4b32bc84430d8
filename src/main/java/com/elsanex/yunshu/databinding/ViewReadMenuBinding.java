/*
 * Binds the view_read_menu layout to typed fields, so callers can reach its buttons, seek bars,
 * labels and nested style panel without repeated lookups. Either inflate overload creates the view
 * tree and hands its root to bind. bind resolves each child by ID and passes them all to the
 * private constructor, so instances come only from bind. The binding keeps nothing beyond these
 * final references. If the root is not a ConstraintLayout, or any expected ID is absent, bind
 * throws instead of returning a partial binding.
 */
package com.elsanex.yunshu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsanex.yunshu.R;
import com.elsanex.yunshu.lib.theme.view.ThemeSeekBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ViewReadMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomMenu;

  @NonNull
  public final FloatingActionButton fabAutoPage;

  @NonNull
  public final FloatingActionButton fabNightTheme;

  @NonNull
  public final FloatingActionButton fabReplaceRule;

  @NonNull
  public final FloatingActionButton fabSearch;

  @NonNull
  public final AppCompatImageView ivCatalog;

  @NonNull
  public final ImageView ivLight;

  @NonNull
  public final AppCompatImageView ivModel;

  @NonNull
  public final AppCompatImageView ivReadAloud;

  @NonNull
  public final AppCompatImageView ivSetting;

  @NonNull
  public final LinearLayout light;

  @NonNull
  public final LinearLayout list;

  @NonNull
  public final LinearLayout llBottomBg;

  @NonNull
  public final LinearLayout llCatalog;

  @NonNull
  public final LinearLayout llFloatingButton;

  @NonNull
  public final LinearLayout llModel;

  @NonNull
  public final LinearLayout llReadAloud;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final ThemeSeekBar seekReadPage;

  @NonNull
  public final ThemeSeekBar seekbarLight;

  /**
   * Binding for the included style panel. bind builds it from the view found under R.id.setting
   * rather than storing that raw view.
   */
  @NonNull
  public final MenuReadBookStyleBinding setting;

  @NonNull
  public final FrameLayout showAudioMenu;

  @NonNull
  public final TextView tvCatalog;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPre;

  @NonNull
  public final TextView tvReadAloud;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvSystemLight;

  @NonNull
  public final View vwMenuBg;

  /**
   * Not looked up by ID: bind casts the root itself into this field, so this field and rootView
   * always point to one object.
   */
  @NonNull
  public final ConstraintLayout vwMenuRoot;

  /**
   * Private so that only bind creates instances, after every lookup has succeeded. Every field is
   * final, so the references are set once here and never reassigned.
   */
  private ViewReadMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomMenu, @NonNull FloatingActionButton fabAutoPage,
      @NonNull FloatingActionButton fabNightTheme, @NonNull FloatingActionButton fabReplaceRule,
      @NonNull FloatingActionButton fabSearch, @NonNull AppCompatImageView ivCatalog,
      @NonNull ImageView ivLight, @NonNull AppCompatImageView ivModel,
      @NonNull AppCompatImageView ivReadAloud, @NonNull AppCompatImageView ivSetting,
      @NonNull LinearLayout light, @NonNull LinearLayout list, @NonNull LinearLayout llBottomBg,
      @NonNull LinearLayout llCatalog, @NonNull LinearLayout llFloatingButton,
      @NonNull LinearLayout llModel, @NonNull LinearLayout llReadAloud,
      @NonNull LinearLayout llSetting, @NonNull ThemeSeekBar seekReadPage,
      @NonNull ThemeSeekBar seekbarLight, @NonNull MenuReadBookStyleBinding setting,
      @NonNull FrameLayout showAudioMenu, @NonNull TextView tvCatalog, @NonNull TextView tvModel,
      @NonNull TextView tvNext, @NonNull TextView tvPre, @NonNull TextView tvReadAloud,
      @NonNull TextView tvSetting, @NonNull TextView tvSystemLight, @NonNull View vwMenuBg,
      @NonNull ConstraintLayout vwMenuRoot) {
    this.rootView = rootView;
    this.bottomMenu = bottomMenu;
    this.fabAutoPage = fabAutoPage;
    this.fabNightTheme = fabNightTheme;
    this.fabReplaceRule = fabReplaceRule;
    this.fabSearch = fabSearch;
    this.ivCatalog = ivCatalog;
    this.ivLight = ivLight;
    this.ivModel = ivModel;
    this.ivReadAloud = ivReadAloud;
    this.ivSetting = ivSetting;
    this.light = light;
    this.list = list;
    this.llBottomBg = llBottomBg;
    this.llCatalog = llCatalog;
    this.llFloatingButton = llFloatingButton;
    this.llModel = llModel;
    this.llReadAloud = llReadAloud;
    this.llSetting = llSetting;
    this.seekReadPage = seekReadPage;
    this.seekbarLight = seekbarLight;
    this.setting = setting;
    this.showAudioMenu = showAudioMenu;
    this.tvCatalog = tvCatalog;
    this.tvModel = tvModel;
    this.tvNext = tvNext;
    this.tvPre = tvPre;
    this.tvReadAloud = tvReadAloud;
    this.tvSetting = tvSetting;
    this.tvSystemLight = tvSystemLight;
    this.vwMenuBg = vwMenuBg;
    this.vwMenuRoot = vwMenuRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Satisfies ViewBinding with a narrowed return type, so callers get the ConstraintLayout
    // without casting.
    return rootView;
  }

  @NonNull
  public static ViewReadMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so no parent supplies layout params for the root
    // and the caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReadMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is requested. The parent then only supplies
    // layout params, and the returned view is the layout root rather than the parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.view_read_menu, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent. The root is
      // appended after any existing children.
      parent.addView(root);
    }
    // bind runs on the new root in both paths, so a missing view is reported before the caller
    // receives a binding.
    return bind(root);
  }

  @NonNull
  public static ViewReadMenuBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. It is declared outside the labeled block so the
    // error path below can name whichever view was not found.
    int id;
    // Each lookup breaks out of this block on the first null and skips the remaining ones; only a
    // run where every view is present reaches the return inside. For example, if fabNightTheme is
    // absent, bind stops with id equal to R.id.fabNightTheme and the later lookups never run.
    missingId: {
      id = R.id.bottom_menu;
      // findChildViewById searches the root's descendants for the ID, and the result is cast to
      // the declared type at assignment. A view of a different class under this ID therefore
      // throws ClassCastException rather than breaking out.
      LinearLayout bottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenu == null) {
        break missingId;
      }

      id = R.id.fabAutoPage;
      FloatingActionButton fabAutoPage = ViewBindings.findChildViewById(rootView, id);
      if (fabAutoPage == null) {
        break missingId;
      }

      id = R.id.fabNightTheme;
      FloatingActionButton fabNightTheme = ViewBindings.findChildViewById(rootView, id);
      if (fabNightTheme == null) {
        break missingId;
      }

      id = R.id.fabReplaceRule;
      FloatingActionButton fabReplaceRule = ViewBindings.findChildViewById(rootView, id);
      if (fabReplaceRule == null) {
        break missingId;
      }

      id = R.id.fabSearch;
      FloatingActionButton fabSearch = ViewBindings.findChildViewById(rootView, id);
      if (fabSearch == null) {
        break missingId;
      }

      id = R.id.iv_catalog;
      AppCompatImageView ivCatalog = ViewBindings.findChildViewById(rootView, id);
      if (ivCatalog == null) {
        break missingId;
      }

      id = R.id.iv_light;
      ImageView ivLight = ViewBindings.findChildViewById(rootView, id);
      if (ivLight == null) {
        break missingId;
      }

      id = R.id.iv_model;
      AppCompatImageView ivModel = ViewBindings.findChildViewById(rootView, id);
      if (ivModel == null) {
        break missingId;
      }

      id = R.id.iv_read_aloud;
      AppCompatImageView ivReadAloud = ViewBindings.findChildViewById(rootView, id);
      if (ivReadAloud == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      AppCompatImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.light;
      LinearLayout light = ViewBindings.findChildViewById(rootView, id);
      if (light == null) {
        break missingId;
      }

      id = R.id.list;
      LinearLayout list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.ll_bottom_bg;
      LinearLayout llBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBg == null) {
        break missingId;
      }

      id = R.id.ll_catalog;
      LinearLayout llCatalog = ViewBindings.findChildViewById(rootView, id);
      if (llCatalog == null) {
        break missingId;
      }

      id = R.id.ll_floating_button;
      LinearLayout llFloatingButton = ViewBindings.findChildViewById(rootView, id);
      if (llFloatingButton == null) {
        break missingId;
      }

      id = R.id.ll_model;
      LinearLayout llModel = ViewBindings.findChildViewById(rootView, id);
      if (llModel == null) {
        break missingId;
      }

      id = R.id.ll_read_aloud;
      LinearLayout llReadAloud = ViewBindings.findChildViewById(rootView, id);
      if (llReadAloud == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      LinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.seek_read_page;
      ThemeSeekBar seekReadPage = ViewBindings.findChildViewById(rootView, id);
      if (seekReadPage == null) {
        break missingId;
      }

      id = R.id.seekbar_light;
      ThemeSeekBar seekbarLight = ViewBindings.findChildViewById(rootView, id);
      if (seekbarLight == null) {
        break missingId;
      }

      id = R.id.setting;
      // Looked up as a plain View because the stored field is the nested binding, which the next
      // statement builds from this view.
      View setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }
      // Any exception from the nested bind surfaces here, ahead of the checks for showAudioMenu
      // and the views after it.
      MenuReadBookStyleBinding binding_setting = MenuReadBookStyleBinding.bind(setting);

      id = R.id.showAudioMenu;
      FrameLayout showAudioMenu = ViewBindings.findChildViewById(rootView, id);
      if (showAudioMenu == null) {
        break missingId;
      }

      id = R.id.tv_catalog;
      TextView tvCatalog = ViewBindings.findChildViewById(rootView, id);
      if (tvCatalog == null) {
        break missingId;
      }

      id = R.id.tv_model;
      TextView tvModel = ViewBindings.findChildViewById(rootView, id);
      if (tvModel == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_pre;
      TextView tvPre = ViewBindings.findChildViewById(rootView, id);
      if (tvPre == null) {
        break missingId;
      }

      id = R.id.tv_read_aloud;
      TextView tvReadAloud = ViewBindings.findChildViewById(rootView, id);
      if (tvReadAloud == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_system_light;
      TextView tvSystemLight = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemLight == null) {
        break missingId;
      }

      id = R.id.vw_menu_bg;
      View vwMenuBg = ViewBindings.findChildViewById(rootView, id);
      if (vwMenuBg == null) {
        break missingId;
      }

      // The root itself needs no lookup. This cast throws ClassCastException when the root is not
      // a ConstraintLayout, and it runs only after every child lookup has succeeded.
      ConstraintLayout vwMenuRoot = (ConstraintLayout) rootView;

      return new ViewReadMenuBinding((ConstraintLayout) rootView, bottomMenu, fabAutoPage,
          fabNightTheme, fabReplaceRule, fabSearch, ivCatalog, ivLight, ivModel, ivReadAloud,
          ivSetting, light, list, llBottomBg, llCatalog, llFloatingButton, llModel, llReadAloud,
          llSetting, seekReadPage, seekbarLight, binding_setting, showAudioMenu, tvCatalog, tvModel,
          tvNext, tvPre, tvReadAloud, tvSetting, tvSystemLight, vwMenuBg, vwMenuRoot);
    }
    // Reached only through a break. getResourceName turns the stored ID into its full name, of the
    // form package:id/fabNightTheme, so the message identifies the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view ends here as a NullPointerException, and no binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
