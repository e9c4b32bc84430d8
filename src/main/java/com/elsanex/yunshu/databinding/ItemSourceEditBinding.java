/*
 * Wraps the item_source_edit layout, whose root is the app's TextInputLayout, and exposes the
 * CodeView found under it by the id editText. The inflate methods inflate the layout and hand the
 * root to bind, which resolves that single id and builds the instance. A missing editText ends in
 * a NullPointerException naming it.
 */
package com.elsanex.yunshu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsanex.yunshu.R;
import com.elsanex.yunshu.ui.widget.code.CodeView;
import com.elsanex.yunshu.ui.widget.text.TextInputLayout;

public final class ItemSourceEditBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  @NonNull
  public final CodeView editText;

  /**
   * Refers to the same object as rootView and getRoot(), since bind reuses the cast root for both.
   */
  @NonNull
  public final TextInputLayout textInputLayout;

  private ItemSourceEditBinding(@NonNull TextInputLayout rootView, @NonNull CodeView editText,
      @NonNull TextInputLayout textInputLayout) {
    this.rootView = rootView;
    this.editText = editText;
    this.textInputLayout = textInputLayout;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSourceEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSourceEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the root get layout params from the
    // parent. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_source_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSourceEditBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.editText;
      CodeView editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      TextInputLayout textInputLayout = (TextInputLayout) rootView;

      return new ItemSourceEditBinding((TextInputLayout) rootView, editText, textInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
