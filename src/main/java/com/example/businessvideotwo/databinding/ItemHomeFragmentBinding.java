/*
 * Binds the item_home_fragment layout, with fields for the checkbox, the rounded img and the texts
 * boNumber, jieshao, pingNumber, title, vedioFen and xNumber. The inflate overloads inflate the
 * layout and hand the new view to bind, which resolves the ids in a fixed order and throws on the
 * first one missing. Every field then points into the same inflated tree, whose LinearLayout root
 * getRoot returns.
 */
package com.example.businessvideotwo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.businessvideotwo.R;
import com.dralero.common_base.view.custom.image.RoundImageView;

public final class ItemHomeFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView boNumber;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final RoundImageView img;

  @NonNull
  public final TextView jieshao;

  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final TextView pingNumber;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView vedioFen;

  @NonNull
  public final TextView xNumber;

  /**
   * Private, so only bind, after all lookups succeed, can build an instance with non-null fields.
   */
  private ItemHomeFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView boNumber,
      @NonNull CheckBox checkbox, @NonNull RoundImageView img, @NonNull TextView jieshao,
      @NonNull LinearLayout line1, @NonNull TextView pingNumber, @NonNull TextView title,
      @NonNull TextView vedioFen, @NonNull TextView xNumber) {
    this.rootView = rootView;
    this.boNumber = boNumber;
    this.checkbox = checkbox;
    this.img = img;
    this.jieshao = jieshao;
    this.line1 = line1;
    this.pingNumber = pingNumber;
    this.title = title;
    this.vedioFen = vedioFen;
    this.xNumber = xNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; attaching happens separately below, and only with a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The checks run in field order. If several views are missing, the first one checked, such as
    // bo_number before x_number, is the one reported.
    missingId: {
      id = R.id.bo_number;
      TextView boNumber = rootView.findViewById(id);
      if (boNumber == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.img;
      RoundImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.jieshao;
      TextView jieshao = rootView.findViewById(id);
      if (jieshao == null) {
        break missingId;
      }

      // line1 is the root view cast to LinearLayout, not a child located by id, so it always
      // equals rootView.
      LinearLayout line1 = (LinearLayout) rootView;

      id = R.id.ping_number;
      TextView pingNumber = rootView.findViewById(id);
      if (pingNumber == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vedio_fen;
      TextView vedioFen = rootView.findViewById(id);
      if (vedioFen == null) {
        break missingId;
      }

      // x_number is checked last, so an error naming it means every other view was found.
      id = R.id.x_number;
      TextView xNumber = rootView.findViewById(id);
      if (xNumber == null) {
        break missingId;
      }

      return new ItemHomeFragmentBinding((LinearLayout) rootView, boNumber, checkbox, img, jieshao,
          line1, pingNumber, title, vedioFen, xNumber);
    }
    // id still holds the failed lookup; getResourceName turns it into the full resource name used
    // in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
