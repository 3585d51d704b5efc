/*
 * Gives typed access to the views of the item_ranking_fragment layout. Either inflate overload
 * builds the view tree and passes its root to bind, which finds each required child once and hands
 * them all to the private constructor; bind also works on a tree inflated elsewhere. The binding
 * keeps only those references, captured when it is built, and expects the layout root to be a
 * LinearLayout.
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
import com.dralero.common_base.view.custom.image.RoundImageView;

public final class ItemRankingFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView boNumber;

  @NonNull
  public final TextView checkbox;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final RoundImageView img;

  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final TextView pingNumber;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView xNumber;

  private ItemRankingFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView boNumber,
      @NonNull TextView checkbox, @NonNull TextView content, @NonNull TextView createTime,
      @NonNull RoundImageView img, @NonNull LinearLayout line1, @NonNull TextView pingNumber,
      @NonNull TextView title, @NonNull TextView xNumber) {
    this.rootView = rootView;
    this.boNumber = boNumber;
    this.checkbox = checkbox;
    this.content = content;
    this.createTime = createTime;
    this.img = img;
    this.line1 = line1;
    this.pingNumber = pingNumber;
    this.title = title;
    this.xNumber = xNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the inflated root itself, while the parent still
    // supplies layout params; attaching happens by hand below.
    View root = inflater.inflate(R.layout.item_ranking_fragment, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankingFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so a break leaves it holding the first missing view's id in
    // lookup order, which the exception below reports.
    missingId: {
      id = R.id.bo_number;
      TextView boNumber = rootView.findViewById(id);
      if (boNumber == null) {
        break missingId;
      }

      id = R.id.checkbox;
      TextView checkbox = rootView.findViewById(id);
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

      // Taken from the root by a cast rather than a lookup, so a non-LinearLayout root throws
      // ClassCastException here instead of the missing-view message.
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

      id = R.id.x_number;
      TextView xNumber = rootView.findViewById(id);
      if (xNumber == null) {
        break missingId;
      }

      return new ItemRankingFragmentBinding((LinearLayout) rootView, boNumber, checkbox, content,
          createTime, img, line1, pingNumber, title, xNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
