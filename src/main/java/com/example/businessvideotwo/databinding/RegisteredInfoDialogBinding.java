/*
 * Binds registered_info_dialog, a LinearLayout root with six required views: two ImageViews (close
 * and qcodeImgIv1) and four TextViews, each exposed as a public final field. The inflate overloads
 * inflate the layout detached, add it to a parent when asked, and delegate to bind. bind looks up
 * the six ids in a fixed order. It returns a binding only if all six are found; otherwise it
 * throws NullPointerException naming the first missing id.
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

public final class RegisteredInfoDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView copyQcodeTv;

  @NonNull
  public final TextView name;

  /**
   * An ImageView, while qcodeTextIv1 below is a TextView despite the shared Iv1 suffix.
   */
  @NonNull
  public final ImageView qcodeImgIv1;

  @NonNull
  public final TextView qcodeTextIv1;

  @NonNull
  public final TextView viewQcodeTv;

  private RegisteredInfoDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull TextView copyQcodeTv, @NonNull TextView name, @NonNull ImageView qcodeImgIv1,
      @NonNull TextView qcodeTextIv1, @NonNull TextView viewQcodeTv) {
    this.rootView = rootView;
    this.close = close;
    this.copyQcodeTv = copyQcodeTv;
    this.name = name;
    this.qcodeImgIv1 = qcodeImgIv1;
    this.qcodeTextIv1 = qcodeTextIv1;
    this.viewQcodeTv = viewQcodeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisteredInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisteredInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view the layout root. A non-null parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.registered_info_dialog, parent, false);
    // parent must be non-null in this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisteredInfoDialogBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its id.
    int id;
    // Each step assigns id before its lookup, so a break leaves id naming the failed view. For
    // example, with close and copy_qcode_tv present but name missing, the message names R.id.name
    // and the last three ids are not checked.
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.copy_qcode_tv;
      TextView copyQcodeTv = rootView.findViewById(id);
      if (copyQcodeTv == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.qcode_img_iv1;
      ImageView qcodeImgIv1 = rootView.findViewById(id);
      if (qcodeImgIv1 == null) {
        break missingId;
      }

      id = R.id.qcode_text_iv1;
      TextView qcodeTextIv1 = rootView.findViewById(id);
      if (qcodeTextIv1 == null) {
        break missingId;
      }

      id = R.id.view_qcode_tv;
      TextView viewQcodeTv = rootView.findViewById(id);
      if (viewQcodeTv == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The root cast requires a LinearLayout.
      return new RegisteredInfoDialogBinding((LinearLayout) rootView, close, copyQcodeTv, name,
          qcodeImgIv1, qcodeTextIv1, viewQcodeTv);
    }
    // getResourceName gives the id's full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
