/*
 * Binds the item_openmember layout's flags, text1, text2 and text3 views and a line1 LinearLayout
 * under a LinearLayout root. The inflate overloads route through bind, which resolves each id in a
 * fixed order and throws naming the first one absent. Unlike the sibling bindings whose line1 is
 * the root, line1 here is a child found by its own id.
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

public final class ItemOpenmemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView flags;

  /**
   * line1 is a view found by id and may differ from rootView, so changes to it do not necessarily
   * affect the root.
   */
  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  /**
   * Private, so only a fully successful bind can create an instance.
   */
  private ItemOpenmemberBinding(@NonNull LinearLayout rootView, @NonNull TextView flags,
      @NonNull LinearLayout line1, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView text3) {
    this.rootView = rootView;
    this.flags = flags;
    this.line1 = line1;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOpenmemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOpenmemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_openmember, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOpenmemberBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.flags;
      TextView flags = rootView.findViewById(id);
      if (flags == null) {
        break missingId;
      }

      // line1 is looked up like any other child here, so a layout without a line1 id fails with
      // that name.
      id = R.id.line1;
      LinearLayout line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = rootView.findViewById(id);
      if (text3 == null) {
        break missingId;
      }

      // The root is cast separately from line1 and throws ClassCastException if it is not a
      // LinearLayout.
      return new ItemOpenmemberBinding((LinearLayout) rootView, flags, line1, text1, text2, text3);
    }
    // id holds the failed lookup, for example text2 if flags, line1 and text1 were found, and
    // getResourceName names it in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
