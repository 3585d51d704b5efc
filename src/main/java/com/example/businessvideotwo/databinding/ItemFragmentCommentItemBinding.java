/*
 * Binds the item_fragment_comment_item layout, whose only looked-up child is imgSrc. line1 is the
 * root LinearLayout itself. The inflate overloads feed bind, which throws if img_src is missing.
 */
package com.example.businessvideotwo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.businessvideotwo.R;
import com.example.businessvideotwo.view.ImageViewPlus;

public final class ItemFragmentCommentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageViewPlus imgSrc;

  @NonNull
  public final LinearLayout line1;

  /**
   * Only bind calls this constructor, so imgSrc is present and line1 is the same object as
   * rootView.
   */
  private ItemFragmentCommentItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageViewPlus imgSrc, @NonNull LinearLayout line1) {
    this.rootView = rootView;
    this.imgSrc = imgSrc;
    this.line1 = line1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFragmentCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragmentCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The view is attached afterwards, and only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_fragment_comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragmentCommentItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img_src;
      ImageViewPlus imgSrc = rootView.findViewById(id);
      if (imgSrc == null) {
        break missingId;
      }

      // line1 is the cast root, not a child found by id. A root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout line1 = (LinearLayout) rootView;

      return new ItemFragmentCommentItemBinding((LinearLayout) rootView, imgSrc, line1);
    }
    // The only way here is the img_src lookup failing, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
