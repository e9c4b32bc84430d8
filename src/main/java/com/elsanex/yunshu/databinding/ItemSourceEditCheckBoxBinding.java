/*
 * Binds the item_source_edit_check_box layout: a LinearLayout root containing the ThemeCheckBox
 * with id check_box. inflate creates the views and passes the root to bind, which finds the check
 * box, casts the root and returns a binding whose three final fields never change. A missing
 * check_box ends in a NullPointerException naming its id.
 */
package com.elsanex.yunshu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsanex.yunshu.R;
import com.elsanex.yunshu.lib.theme.view.ThemeCheckBox;

public final class ItemSourceEditCheckBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final ThemeCheckBox checkBox;

  @NonNull
  public final LinearLayout rootView;

  private ItemSourceEditCheckBoxBinding(@NonNull LinearLayout rootView_,
      @NonNull ThemeCheckBox checkBox, @NonNull LinearLayout rootView) {
    this.rootView_ = rootView_;
    this.checkBox = checkBox;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemSourceEditCheckBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSourceEditCheckBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_source_edit_check_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSourceEditCheckBoxBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.check_box;
      ThemeCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // The root is stored twice: here for the public rootView field, and in the constructor call
      // for getRoot(). A root that is not a LinearLayout throws ClassCastException at this cast.
      LinearLayout layout = (LinearLayout) rootView;

      return new ItemSourceEditCheckBoxBinding((LinearLayout) rootView, checkBox, layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
