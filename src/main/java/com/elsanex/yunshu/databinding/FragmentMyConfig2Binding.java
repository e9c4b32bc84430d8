/*
 * Holds typed references to the fifteen views that the fragment_my_config2 layout must contain,
 * plus its ConstraintLayout root. Both inflate overloads end in bind, which looks up each view by
 * ID in a fixed order. bind then either builds the binding or throws, naming the first ID it could
 * not find. Callers read the public final fields directly. Since only bind calls the private
 * constructor, and only after every null check has passed, no field of a returned instance is
 * null. The class keeps no other state.
 */
package com.elsanex.yunshu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsanex.yunshu.R;

public final class FragmentMyConfig2Binding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot. It is the same view that was handed to bind,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout botSubLayout;

  @NonNull
  public final ConstraintLayout feedbackLayout;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivPayBanner;

  @NonNull
  public final ImageView ivSetting;

  /**
   * Held as a plain View, so only View methods are available on it without a further cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout mineLayout;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final ConstraintLayout prefLayout;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final ConstraintLayout topSubLayout;

  @NonNull
  public final TextView topTvLabel;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so every instance comes from bind. The constructor only stores the references and
   * does no checking of its own.
   */
  private FragmentMyConfig2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout botSubLayout, @NonNull ConstraintLayout feedbackLayout,
      @NonNull ImageView ivHead, @NonNull ImageView ivPayBanner, @NonNull ImageView ivSetting,
      @NonNull View line1, @NonNull LinearLayout mineLayout, @NonNull LinearLayout nameLayout,
      @NonNull ConstraintLayout prefLayout, @NonNull RecyclerView rvHistory,
      @NonNull ConstraintLayout topSubLayout, @NonNull TextView topTvLabel, @NonNull TextView tvMore,
      @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.botSubLayout = botSubLayout;
    this.feedbackLayout = feedbackLayout;
    this.ivHead = ivHead;
    this.ivPayBanner = ivPayBanner;
    this.ivSetting = ivSetting;
    this.line1 = line1;
    this.mineLayout = mineLayout;
    this.nameLayout = nameLayout;
    this.prefLayout = prefLayout;
    this.rvHistory = rvHistory;
    this.topSubLayout = topSubLayout;
    this.topTvLabel = topTvLabel;
    this.tvMore = tvMore;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent and no attachment. With no parent, the inflater has no
   * parent type from which to build layout params for the root.
   */
  @NonNull
  public static FragmentMyConfig2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyConfig2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params that match the parent's
    // type. Attachment always stays false here and is done by addView below, only when asked.
    // Calling this with attachToParent true and a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.fragment_my_config2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyConfig2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in "id".
    int id;
    missingId: {
      id = R.id.bot_sub_layout;
      // findChildViewById searches within rootView for the ID. If a view with the ID exists but is
      // of another class, this assignment throws ClassCastException rather than the missing-view
      // error.
      ConstraintLayout botSubLayout = ViewBindings.findChildViewById(rootView, id);
      if (botSubLayout == null) {
        break missingId;
      }

      id = R.id.feedback_layout;
      ConstraintLayout feedbackLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedbackLayout == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_pay_banner;
      ImageView ivPayBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivPayBanner == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.line_1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.mine_layout;
      LinearLayout mineLayout = ViewBindings.findChildViewById(rootView, id);
      if (mineLayout == null) {
        break missingId;
      }

      id = R.id.name_layout;
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.pref_layout;
      ConstraintLayout prefLayout = ViewBindings.findChildViewById(rootView, id);
      if (prefLayout == null) {
        break missingId;
      }

      id = R.id.rv_history;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.top_sub_layout;
      ConstraintLayout topSubLayout = ViewBindings.findChildViewById(rootView, id);
      if (topSubLayout == null) {
        break missingId;
      }

      id = R.id.top_tv_label;
      TextView topTvLabel = ViewBindings.findChildViewById(rootView, id);
      if (topTvLabel == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the layout's own root to be a ConstraintLayout. Any other root type
      // fails here with ClassCastException, after all child lookups have succeeded.
      return new FragmentMyConfig2Binding((ConstraintLayout) rootView, botSubLayout, feedbackLayout,
          ivHead, ivPayBanner, ivSetting, line1, mineLayout, nameLayout, prefLayout, rvHistory,
          topSubLayout, topTvLabel, tvMore, tvName, tvTime);
    }
    // getResourceName turns the int ID into its package:type/entry name, so the message shows a
    // readable ID instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
