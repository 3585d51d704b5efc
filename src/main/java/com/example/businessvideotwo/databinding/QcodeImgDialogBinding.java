/*
 * Binds qcode_img_dialog, a LinearLayout-rooted layout with a single required ImageView exposed as
 * qcodeImgIv. inflate inflates the layout detached, attaches it on request, and passes the root to
 * bind. bind looks up the ImageView and throws NullPointerException naming its id if it is absent.
 */
package com.example.businessvideotwo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.businessvideotwo.R;

public final class QcodeImgDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView qcodeImgIv;

  private QcodeImgDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView qcodeImgIv) {
    this.rootView = rootView;
    this.qcodeImgIv = qcodeImgIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QcodeImgDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QcodeImgDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root. With true it would
    // return parent, which bind could not cast and search as intended.
    View root = inflater.inflate(R.layout.qcode_img_dialog, parent, false);
    // Requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QcodeImgDialogBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its id.
    int id;
    // The block holds a single lookup, so a failure here always reports R.id.qcode_img_iv.
    missingId: {
      id = R.id.qcode_img_iv;
      ImageView qcodeImgIv = rootView.findViewById(id);
      if (qcodeImgIv == null) {
        break missingId;
      }

      return new QcodeImgDialogBinding((LinearLayout) rootView, qcodeImgIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
