/*
 * Provides typed access to the views of the item_registered layout, with checkbox typed as a
 * CheckBox rather than a TextView. The inflate overloads create the tree and delegate to bind,
 * which resolves every required child in one pass and builds the binding; the root must be a
 * LinearLayout, and that root doubles as line1.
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

public final class ItemRegisteredBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final RoundImageView img;

  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final TextView play;

  @NonNull
  public final TextView title;

  private ItemRegisteredBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox,
      @NonNull TextView content, @NonNull TextView createTime, @NonNull RoundImageView img,
      @NonNull LinearLayout line1, @NonNull TextView play, @NonNull TextView title) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.content = content;
    this.createTime = createTime;
    this.img = img;
    this.line1 = line1;
    this.play = play;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRegisteredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRegisteredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params here; with attachToRoot false the inflater returns
    // the item root, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.item_registered, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true ends in a NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRegisteredBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run checkbox, content, createTime, img, play, title; if both play and title were
    // absent, only play would be named, since the first break wins.
    missingId: {
      id = R.id.checkbox;
      // Assigning the lookup to CheckBox means the view under this id must be a CheckBox; another
      // type throws ClassCastException.
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.create_time;
      TextView createTime = rootView.findViewById(id);
      if (createTime == null) {
        break missingId;
      }

      id = R.id.img;
      RoundImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      LinearLayout line1 = (LinearLayout) rootView;

      id = R.id.play;
      TextView play = rootView.findViewById(id);
      if (play == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ItemRegisteredBinding((LinearLayout) rootView, checkbox, content, createTime, img,
          line1, play, title);
    }
    // getResourceName yields the package:id/entry form, for example ending in id/play when the
    // play view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
