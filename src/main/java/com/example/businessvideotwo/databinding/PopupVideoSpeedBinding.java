/*
 * Binds popup_video_speed, a LinearLayout root with five required TextViews, one per pop_speed id,
 * each exposed as a public final field. The inflate overloads inflate the layout without attaching
 * it, optionally add it to a parent, and pass the root to bind. bind resolves the five ids in a
 * fixed order. It either constructs the binding or throws NullPointerException naming the first
 * absent id.
 */
package com.example.businessvideotwo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.businessvideotwo.R;

public final class PopupVideoSpeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names drop the underscores of their ids: pop_speed_1_25 becomes popSpeed125 and
   * pop_speed_1_5 becomes popSpeed15.
   */
  @NonNull
  public final TextView popSpeed1;

  @NonNull
  public final TextView popSpeed125;

  @NonNull
  public final TextView popSpeed15;

  @NonNull
  public final TextView popSpeed175;

  @NonNull
  public final TextView popSpeed2;

  private PopupVideoSpeedBinding(@NonNull LinearLayout rootView, @NonNull TextView popSpeed1,
      @NonNull TextView popSpeed125, @NonNull TextView popSpeed15, @NonNull TextView popSpeed175,
      @NonNull TextView popSpeed2) {
    this.rootView = rootView;
    this.popSpeed1 = popSpeed1;
    this.popSpeed125 = popSpeed125;
    this.popSpeed15 = popSpeed15;
    this.popSpeed175 = popSpeed175;
    this.popSpeed2 = popSpeed2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupVideoSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupVideoSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the layout root, not parent. A non-null parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.popup_video_speed, parent, false);
    // Requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupVideoSpeedBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its id.
    int id;
    // Order only affects the error: lookups run 1, 1_25, 1_5, 1_75, then 2. If both pop_speed_1_5
    // and pop_speed_2 are missing, the message names pop_speed_1_5.
    missingId: {
      id = R.id.pop_speed_1;
      TextView popSpeed1 = rootView.findViewById(id);
      if (popSpeed1 == null) {
        break missingId;
      }

      id = R.id.pop_speed_1_25;
      TextView popSpeed125 = rootView.findViewById(id);
      if (popSpeed125 == null) {
        break missingId;
      }

      id = R.id.pop_speed_1_5;
      TextView popSpeed15 = rootView.findViewById(id);
      if (popSpeed15 == null) {
        break missingId;
      }

      id = R.id.pop_speed_1_75;
      TextView popSpeed175 = rootView.findViewById(id);
      if (popSpeed175 == null) {
        break missingId;
      }

      id = R.id.pop_speed_2;
      TextView popSpeed2 = rootView.findViewById(id);
      if (popSpeed2 == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. Arguments follow the constructor's parameter
      // order, which matches the lookup order.
      return new PopupVideoSpeedBinding((LinearLayout) rootView, popSpeed1, popSpeed125, popSpeed15,
          popSpeed175, popSpeed2);
    }
    // Reached only through a break, with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
