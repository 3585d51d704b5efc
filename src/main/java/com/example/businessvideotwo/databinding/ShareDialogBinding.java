/*
 * Binds share_dialog, a LinearLayout root with one required ImageView, delete, and two required
 * TextViews, hy and pqy. The inflate overloads inflate the layout detached, attach it to a parent
 * when asked, and hand the root to bind. bind checks delete, hy and pqy in that order. It builds
 * the binding only if all three are found; otherwise it throws NullPointerException naming the
 * first missing id.
 */
package com.example.businessvideotwo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.businessvideotwo.R;

public final class ShareDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An ImageView here, unlike the TextView field of the same name in LoginCodeDialogBinding.
   */
  @NonNull
  public final ImageView delete;

  @NonNull
  public final TextView hy;

  @NonNull
  public final TextView pqy;

  private ShareDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView delete,
      @NonNull TextView hy, @NonNull TextView pqy) {
    this.rootView = rootView;
    this.delete = delete;
    this.hy = hy;
    this.pqy = pqy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the result is the layout's own root, not parent.
    View root = inflater.inflate(R.layout.share_dialog, parent, false);
    // parent must be non-null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareDialogBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its id.
    int id;
    // For example, if hy is missing, pqy is never looked up and the message names R.id.hy.
    missingId: {
      id = R.id.delete;
      ImageView delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.hy;
      TextView hy = rootView.findViewById(id);
      if (hy == null) {
        break missingId;
      }

      id = R.id.pqy;
      TextView pqy = rootView.findViewById(id);
      if (pqy == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout.
      return new ShareDialogBinding((LinearLayout) rootView, delete, hy, pqy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
