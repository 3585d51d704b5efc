/*
 * Holds the LinearLayout root and its one TextView, tv_text, as tvText. bind checks that view
 * exists before building the object, and both inflate overloads go through it.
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

public final class LjsgsComLsZjgskddbbPuayEfolqe4ActivityAkdcga0Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvText;

  private LjsgsComLsZjgskddbbPuayEfolqe4ActivityAkdcga0Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LjsgsComLsZjgskddbbPuayEfolqe4ActivityAkdcga0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LjsgsComLsZjgskddbbPuayEfolqe4ActivityAkdcga0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view, so the layout's own root comes back.
    // parent, when present, only shapes that root's layout params.
    View root = inflater.inflate(R.layout.ljsgs_com_ls_zjgskddbb_puay_efolqe4_activity_akdcga0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching before binding means a missing tv_text still throws, but only after the view was
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static LjsgsComLsZjgskddbbPuayEfolqe4ActivityAkdcga0Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.tv_text;
      // Returns null when neither the root nor any descendant has this id. A view of a different
      // class under the id throws ClassCastException instead.
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      // Built only after the lookup succeeds. The root passed to bind must be a LinearLayout.
      return new LjsgsComLsZjgskddbbPuayEfolqe4ActivityAkdcga0Binding((LinearLayout) rootView, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
