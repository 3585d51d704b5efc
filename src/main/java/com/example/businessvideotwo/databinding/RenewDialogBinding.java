/*
 * Binds renew_dialog, a LinearLayout-rooted layout with two required TextViews, cg and textDelete.
 * inflate inflates the layout detached, attaches it to a parent on request, and delegates to bind.
 * bind looks up cg, then text_delete, and throws NullPointerException naming the first missing id.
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

public final class RenewDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cg;

  @NonNull
  public final TextView textDelete;

  private RenewDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView cg,
      @NonNull TextView textDelete) {
    this.rootView = rootView;
    this.cg = cg;
    this.textDelete = textDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RenewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RenewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root, so bind can cast it.
    View root = inflater.inflate(R.layout.renew_dialog, parent, false);
    // Needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RenewDialogBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its id.
    int id;
    // Lookup order decides the message: if both views are absent, only R.id.cg is reported.
    missingId: {
      id = R.id.cg;
      TextView cg = rootView.findViewById(id);
      if (cg == null) {
        break missingId;
      }

      id = R.id.text_delete;
      TextView textDelete = rootView.findViewById(id);
      if (textDelete == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new RenewDialogBinding((LinearLayout) rootView, cg, textDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
