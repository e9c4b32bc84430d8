/*
 * Binds the VIP info layout, whose root is a LinearLayout, to typed fields for an avatar image, a
 * VIP icon, a nickname text and a VIP time text. Callers either call inflate, which builds the
 * view tree and then calls bind, or pass a tree they already hold straight to bind. bind looks up
 * each child by id and throws if any is absent, so a returned binding always holds all four views.
 */
package com.elsanex.yunshu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsanex.yunshu.R;

public final class LayoutVipInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final AppCompatImageView icVip;

  @NonNull
  public final AppCompatTextView nickname;

  @NonNull
  public final AppCompatTextView vipTime;

  private LayoutVipInfoBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView avatar,
      @NonNull AppCompatImageView icVip, @NonNull AppCompatTextView nickname,
      @NonNull AppCompatTextView vipTime) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.icVip = icVip;
    this.nickname = nickname;
    this.vipTime = vipTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVipInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVipInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent without adding it, and the addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.layout_vip_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVipInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this labeled block leaves id
    // set to the first child not found. For example, if avatar exists but ic_vip does not, the
    // exception names ic_vip.
    missingId: {
      id = R.id.avatar;
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.ic_vip;
      AppCompatImageView icVip = ViewBindings.findChildViewById(rootView, id);
      if (icVip == null) {
        break missingId;
      }

      id = R.id.nickname;
      AppCompatTextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.vip_time;
      AppCompatTextView vipTime = ViewBindings.findChildViewById(rootView, id);
      if (vipTime == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout; if it is not, this cast throws ClassCastException
      // even after all four children were found.
      return new LayoutVipInfoBinding((LinearLayout) rootView, avatar, icVip, nickname, vipTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
