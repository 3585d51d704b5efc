/*
 * Exposes the two child views of the item_returnvist_img layout, whose root is a FrameLayout. The
 * inflate overloads create the tree and pass it to bind, which finds both children and builds the
 * binding, or throws naming the first one missing.
 */
package com.example.businessvideotwo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.businessvideotwo.R;
import com.dralero.common_base.view.custom.image.RoundImageView;

public final class ItemReturnvistImgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgDetele;

  @NonNull
  public final RoundImageView imgRound;

  private ItemReturnvistImgBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgDetele,
      @NonNull RoundImageView imgRound) {
    this.rootView = rootView;
    this.imgDetele = imgDetele;
    this.imgRound = imgRound;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReturnvistImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReturnvistImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the FrameLayout itself comes back for bind; the parent, if any,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.item_returnvist_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReturnvistImgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // imgDetele is checked before imgRound, so a layout missing both reports img_detele.
    missingId: {
      id = R.id.img_detele;
      ImageView imgDetele = rootView.findViewById(id);
      if (imgDetele == null) {
        break missingId;
      }

      id = R.id.img_round;
      RoundImageView imgRound = rootView.findViewById(id);
      if (imgRound == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of another type throws ClassCastException at
      // this point.
      return new ItemReturnvistImgBinding((FrameLayout) rootView, imgDetele, imgRound);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
