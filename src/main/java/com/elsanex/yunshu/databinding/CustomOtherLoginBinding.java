/*
 * Binds the custom_other_login layout, a RelativeLayout root, to typed final fields for three
 * ImageViews, a nested RelativeLayout, a title TextView and two plain Views. inflate creates the
 * tree and passes it to bind. bind checks each child in field order and builds the binding only
 * when all seven are found; otherwise it throws a NullPointerException with the first missing ID's
 * resource name.
 */
package com.elsanex.yunshu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsanex.yunshu.R;

public final class CustomOtherLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView qq;

  @NonNull
  public final RelativeLayout relative;

  @NonNull
  public final TextView title;

  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  @NonNull
  public final ImageView weibo;

  @NonNull
  public final ImageView weixin;

  private CustomOtherLoginBinding(@NonNull RelativeLayout rootView, @NonNull ImageView qq,
      @NonNull RelativeLayout relative, @NonNull TextView title, @NonNull View view,
      @NonNull View view1, @NonNull ImageView weibo, @NonNull ImageView weixin) {
    this.rootView = rootView;
    this.qq = qq;
    this.relative = relative;
    this.title = title;
    this.view = view;
    this.view1 = view1;
    this.weibo = weibo;
    this.weixin = weixin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomOtherLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomOtherLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the new root, which is what bind must
    // receive. It is added to parent afterwards only when attachToParent is true, so parent cannot
    // be null in that case.
    View root = inflater.inflate(R.layout.custom_other_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomOtherLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup first stores its ID in id, so after a break the exception below names the exact
    // view that was absent.
    missingId: {
      id = R.id.qq;
      ImageView qq = ViewBindings.findChildViewById(rootView, id);
      if (qq == null) {
        break missingId;
      }

      id = R.id.relative;
      // relative is a child found by ID, not the root, so it is a different object from getRoot()
      // even though both are RelativeLayouts.
      RelativeLayout relative = ViewBindings.findChildViewById(rootView, id);
      if (relative == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view;
      // view and view1 are typed as plain View, so these two lookups accept any view class and can
      // only fail by being absent.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.weibo;
      ImageView weibo = ViewBindings.findChildViewById(rootView, id);
      if (weibo == null) {
        break missingId;
      }

      id = R.id.weixin;
      ImageView weixin = ViewBindings.findChildViewById(rootView, id);
      if (weixin == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout; otherwise this cast throws ClassCastException
      // after all lookups succeeded.
      return new CustomOtherLoginBinding((RelativeLayout) rootView, qq, relative, title, view,
          view1, weibo, weixin);
    }
    // getResourceName maps the recorded ID to its full name. For example, a missing weibo gives a
    // message ending in id/weibo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
