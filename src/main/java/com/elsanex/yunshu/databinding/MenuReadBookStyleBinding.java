/*
 * Binds the reader's style menu layout to typed fields: the previous, next and table-of-contents
 * rows, three page-animation radio buttons inside a radio group, a style list and three font text
 * views. inflate builds the view tree and hands it to bind. bind resolves each child in a fixed
 * order and throws on the first one that is missing, so a binding exists only when every view is
 * present. The root LinearLayout is exposed twice, through getRoot and through the public rootView
 * field, and both hold the same object.
 */
package com.elsanex.yunshu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsanex.yunshu.R;
import com.elsanex.yunshu.lib.theme.view.ThemeRadioNoButton;

public final class MenuReadBookStyleBinding implements ViewBinding {
  /**
   * Backs getRoot. The trailing underscore keeps it apart from the public rootView field, which
   * receives the same view.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final LinearLayout next;

  @NonNull
  public final LinearLayout prev;

  @NonNull
  public final ThemeRadioNoButton rbAnim0;

  @NonNull
  public final ThemeRadioNoButton rbAnim2;

  @NonNull
  public final ThemeRadioNoButton rbSimulationAnim;

  @NonNull
  public final RadioGroup rgPageAnim;

  /**
   * Holds the same LinearLayout that getRoot returns. bind fills it by casting the root instead of
   * searching for a child, so it can never be reported as missing.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvStyle;

  @NonNull
  public final LinearLayout toc;

  @NonNull
  public final TextView tvFont;

  @NonNull
  public final TextView tvFontAdd;

  @NonNull
  public final TextView tvFontSub;

  private MenuReadBookStyleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout next,
      @NonNull LinearLayout prev, @NonNull ThemeRadioNoButton rbAnim0,
      @NonNull ThemeRadioNoButton rbAnim2, @NonNull ThemeRadioNoButton rbSimulationAnim,
      @NonNull RadioGroup rgPageAnim, @NonNull LinearLayout rootView2,
      @NonNull RecyclerView rvStyle, @NonNull LinearLayout toc, @NonNull TextView tvFont,
      @NonNull TextView tvFontAdd, @NonNull TextView tvFontSub) {
    this.rootView_ = rootView;
    this.next = next;
    this.prev = prev;
    this.rbAnim0 = rbAnim0;
    this.rbAnim2 = rbAnim2;
    this.rbSimulationAnim = rbSimulationAnim;
    this.rgPageAnim = rgPageAnim;
    this.rootView = rootView2;
    this.rvStyle = rvStyle;
    this.toc = toc;
    this.tvFont = tvFont;
    this.tvFontAdd = tvFontAdd;
    this.tvFontSub = tvFontSub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static MenuReadBookStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuReadBookStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent without
    // adding it, and the addView below attaches it only on request.
    View root = inflater.inflate(R.layout.menu_read_book_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuReadBookStyleBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break out of this block leaves it holding the first
    // id not found. For example, if next and prev exist but rb_anim0 does not, the message names
    // rb_anim0.
    missingId: {
      id = R.id.next;
      LinearLayout next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.prev;
      LinearLayout prev = ViewBindings.findChildViewById(rootView, id);
      if (prev == null) {
        break missingId;
      }

      id = R.id.rb_anim0;
      ThemeRadioNoButton rbAnim0 = ViewBindings.findChildViewById(rootView, id);
      if (rbAnim0 == null) {
        break missingId;
      }

      id = R.id.rb_anim2;
      ThemeRadioNoButton rbAnim2 = ViewBindings.findChildViewById(rootView, id);
      if (rbAnim2 == null) {
        break missingId;
      }

      id = R.id.rb_simulation_anim;
      ThemeRadioNoButton rbSimulationAnim = ViewBindings.findChildViewById(rootView, id);
      if (rbSimulationAnim == null) {
        break missingId;
      }

      id = R.id.rg_page_anim;
      RadioGroup rgPageAnim = ViewBindings.findChildViewById(rootView, id);
      if (rgPageAnim == null) {
        break missingId;
      }

      // The root is taken by cast, not by lookup, so id is not changed here. If the root is not a
      // LinearLayout, the result is a ClassCastException rather than the missing-view exception
      // below.
      LinearLayout rootView2 = (LinearLayout) rootView;

      id = R.id.rv_style;
      RecyclerView rvStyle = ViewBindings.findChildViewById(rootView, id);
      if (rvStyle == null) {
        break missingId;
      }

      id = R.id.toc;
      LinearLayout toc = ViewBindings.findChildViewById(rootView, id);
      if (toc == null) {
        break missingId;
      }

      id = R.id.tv_font;
      TextView tvFont = ViewBindings.findChildViewById(rootView, id);
      if (tvFont == null) {
        break missingId;
      }

      id = R.id.tv_font_add;
      TextView tvFontAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvFontAdd == null) {
        break missingId;
      }

      id = R.id.tv_font_sub;
      TextView tvFontSub = ViewBindings.findChildViewById(rootView, id);
      if (tvFontSub == null) {
        break missingId;
      }

      // The first argument and rootView2 are the same object, which fills both rootView_ and
      // rootView.
      return new MenuReadBookStyleBinding((LinearLayout) rootView, next, prev, rbAnim0, rbAnim2,
          rbSimulationAnim, rgPageAnim, rootView2, rvStyle, toc, tvFont, tvFontAdd, tvFontSub);
    }
    // getResourceName turns the stored id into a full name of the form package:type/entry for the
    // message. Callers see a NullPointerException for any absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
