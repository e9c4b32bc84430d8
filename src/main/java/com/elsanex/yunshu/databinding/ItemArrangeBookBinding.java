/*
 * Binds item_arrange_book: a ConstraintLayout root with a ThemeCheckBox and six TextViews. bind
 * looks them up in field order: checkbox, tv_author, tv_delete, tv_group, tv_group_s, tv_name,
 * tv_origin. It stops at the first missing one and throws NullPointerException naming it, or
 * otherwise passes all seven to the private constructor. A returned binding therefore has every
 * field set, and the class holds no state beyond these references.
 */
package com.elsanex.yunshu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsanex.yunshu.R;
import com.elsanex.yunshu.lib.theme.view.ThemeCheckBox;

public final class ItemArrangeBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ThemeCheckBox checkbox;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvDelete;

  /**
   * Bound from tv_group. It is a separate view from tvGroupS below, which comes from the distinct
   * ID tv_group_s.
   */
  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvGroupS;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrigin;

  /**
   * Private and reached only from bind, after all seven lookups have returned non-null views. It
   * only assigns the references.
   */
  private ItemArrangeBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull ThemeCheckBox checkbox, @NonNull TextView tvAuthor, @NonNull TextView tvDelete,
      @NonNull TextView tvGroup, @NonNull TextView tvGroupS, @NonNull TextView tvName,
      @NonNull TextView tvOrigin) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.tvAuthor = tvAuthor;
    this.tvDelete = tvDelete;
    this.tvGroup = tvGroup;
    this.tvGroupS = tvGroupS;
    this.tvName = tvName;
    this.tvOrigin = tvOrigin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArrangeBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArrangeBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params, and attaching is left to addView below. Passing
    // attachToParent true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.item_arrange_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArrangeBookBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in "id".
    int id;
    // For example, if tv_group_s is missing, the first four views are found, id is left at
    // R.id.tv_group_s, and tv_name and tv_origin are never searched.
    missingId: {
      id = R.id.checkbox;
      // If a view with ID checkbox exists but is not a ThemeCheckBox, this assignment throws
      // ClassCastException rather than the missing-view error.
      ThemeCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_group;
      TextView tvGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tv_group_s;
      TextView tvGroupS = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupS == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_origin;
      TextView tvOrigin = ViewBindings.findChildViewById(rootView, id);
      if (tvOrigin == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root throws
      // ClassCastException after all lookups have succeeded.
      return new ItemArrangeBookBinding((ConstraintLayout) rootView, checkbox, tvAuthor, tvDelete,
          tvGroup, tvGroupS, tvName, tvOrigin);
    }
    // getResourceName converts the numeric ID to its package:type/entry name, so the exception
    // text identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
