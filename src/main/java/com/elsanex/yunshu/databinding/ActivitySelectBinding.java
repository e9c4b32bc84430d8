/*
 * Binds the activity_select layout, a LinearLayout root holding seven Buttons, to typed final
 * fields so callers can reach them without repeated lookups. Both inflate overloads build the view
 * tree and then hand it to bind, and bind can also be called on a tree that already exists. The
 * private constructor is reached only after every button has been found, so a returned binding
 * never holds a null field.
 */
package com.elsanex.yunshu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsanex.yunshu.R;

public final class ActivitySelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button demoBenji;

  @NonNull
  public final Button demoSeletorA;

  @NonNull
  public final Button demoSeletorB;

  @NonNull
  public final Button demoSeletorC;

  @NonNull
  public final Button demoSeletorD;

  @NonNull
  public final Button demoSeletorE;

  @NonNull
  public final Button demoSeletorF;

  private ActivitySelectBinding(@NonNull LinearLayout rootView, @NonNull Button demoBenji,
      @NonNull Button demoSeletorA, @NonNull Button demoSeletorB, @NonNull Button demoSeletorC,
      @NonNull Button demoSeletorD, @NonNull Button demoSeletorE, @NonNull Button demoSeletorF) {
    this.rootView = rootView;
    this.demoBenji = demoBenji;
    this.demoSeletorA = demoSeletorA;
    this.demoSeletorB = demoSeletorB;
    this.demoSeletorC = demoSeletorC;
    this.demoSeletorD = demoSeletorD;
    this.demoSeletorE = demoSeletorE;
    this.demoSeletorF = demoSeletorF;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are resolved against it, but attachToRoot
    // stays false. With true, LayoutInflater returns the parent instead of the new view, and bind
    // needs the new root, so attaching is done by hand below. parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so after a break it still holds the ID of the first view not
    // found. Views are checked in field order and the first miss ends the search.
    missingId: {
      id = R.id.demo_benji;
      Button demoBenji = ViewBindings.findChildViewById(rootView, id);
      if (demoBenji == null) {
        break missingId;
      }

      id = R.id.demo_seletor_A;
      Button demoSeletorA = ViewBindings.findChildViewById(rootView, id);
      if (demoSeletorA == null) {
        break missingId;
      }

      id = R.id.demo_seletor_B;
      Button demoSeletorB = ViewBindings.findChildViewById(rootView, id);
      if (demoSeletorB == null) {
        break missingId;
      }

      id = R.id.demo_seletor_C;
      Button demoSeletorC = ViewBindings.findChildViewById(rootView, id);
      if (demoSeletorC == null) {
        break missingId;
      }

      id = R.id.demo_seletor_D;
      Button demoSeletorD = ViewBindings.findChildViewById(rootView, id);
      if (demoSeletorD == null) {
        break missingId;
      }

      id = R.id.demo_seletor_E;
      Button demoSeletorE = ViewBindings.findChildViewById(rootView, id);
      if (demoSeletorE == null) {
        break missingId;
      }

      id = R.id.demo_seletor_F;
      Button demoSeletorF = ViewBindings.findChildViewById(rootView, id);
      if (demoSeletorF == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a LinearLayout, for example
      // when bind is handed another layout's root.
      return new ActivitySelectBinding((LinearLayout) rootView, demoBenji, demoSeletorA,
          demoSeletorB, demoSeletorC, demoSeletorD, demoSeletorE, demoSeletorF);
    }
    // getResourceName turns the numeric ID into its package:type/entry name. If the fourth lookup
    // failed, the message would end with id/demo_seletor_C.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
