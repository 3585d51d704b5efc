/*
 * Wraps the item_video_comment_item layout: two child views found by id and the LinearLayout root,
 * which is exposed both through getRoot and as line1. Inflation goes through bind, which throws
 * naming the first missing id.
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
import com.example.businessvideotwo.view.ImageViewPlus;

public final class ItemVideoCommentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hf;

  @NonNull
  public final ImageViewPlus imgSrc;

  @NonNull
  public final LinearLayout line1;

  private ItemVideoCommentItemBinding(@NonNull LinearLayout rootView, @NonNull TextView hf,
      @NonNull ImageViewPlus imgSrc, @NonNull LinearLayout line1) {
    this.rootView = rootView;
    this.hf = hf;
    this.imgSrc = imgSrc;
    this.line1 = line1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; attaching is done separately so the inflated root, not
    // the parent, reaches bind.
    View root = inflater.inflate(R.layout.item_video_comment_item, parent, false);
    if (attachToParent) {
      // A null parent here with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoCommentItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // hf is checked before img_src, so when both are absent the message names hf.
    missingId: {
      id = R.id.hf;
      TextView hf = rootView.findViewById(id);
      if (hf == null) {
        break missingId;
      }

      id = R.id.img_src;
      ImageViewPlus imgSrc = rootView.findViewById(id);
      if (imgSrc == null) {
        break missingId;
      }

      // Cast instead of looked up; a root that is not a LinearLayout throws ClassCastException
      // here.
      LinearLayout line1 = (LinearLayout) rootView;

      return new ItemVideoCommentItemBinding((LinearLayout) rootView, hf, imgSrc, line1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
