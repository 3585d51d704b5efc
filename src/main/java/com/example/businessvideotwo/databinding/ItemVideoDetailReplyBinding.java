/*
 * Binds the item_video_detail_reply layout: inflate creates the tree, and bind resolves the
 * ImageViewPlus and five text views by id. If a view is missing, bind throws a
 * NullPointerException naming the first id it could not find. The root must be a LinearLayout; it
 * is kept as rootView and also exposed as line1, two names for one object. Every field is final
 * and set once in the private constructor, which only bind calls.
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

public final class ItemVideoDetailReplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageViewPlus imgSrc;

  /**
   * This holds the root view, not a child: bind casts rootView into this field instead of
   * searching for an id.
   */
  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final TextView tvSubContent;

  @NonNull
  public final TextView tvSubLike;

  @NonNull
  public final TextView tvSubReply;

  @NonNull
  public final TextView tvSubTime;

  @NonNull
  public final TextView tvSubUsername;

  private ItemVideoDetailReplyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageViewPlus imgSrc, @NonNull LinearLayout line1, @NonNull TextView tvSubContent,
      @NonNull TextView tvSubLike, @NonNull TextView tvSubReply, @NonNull TextView tvSubTime,
      @NonNull TextView tvSubUsername) {
    this.rootView = rootView;
    this.imgSrc = imgSrc;
    this.line1 = line1;
    this.tvSubContent = tvSubContent;
    this.tvSubLike = tvSubLike;
    this.tvSubReply = tvSubReply;
    this.tvSubTime = tvSubTime;
    this.tvSubUsername = tvSubUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoDetailReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoDetailReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching is done by addView
    // below, which needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.item_video_detail_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoDetailReplyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img_src;
      ImageViewPlus imgSrc = rootView.findViewById(id);
      if (imgSrc == null) {
        break missingId;
      }

      // The cast runs before the text-view lookups, so a root of another type fails with
      // ClassCastException even if later ids are also missing.
      LinearLayout line1 = (LinearLayout) rootView;

      id = R.id.tv_sub_content;
      TextView tvSubContent = rootView.findViewById(id);
      if (tvSubContent == null) {
        break missingId;
      }

      id = R.id.tv_sub_like;
      TextView tvSubLike = rootView.findViewById(id);
      if (tvSubLike == null) {
        break missingId;
      }

      id = R.id.tv_sub_reply;
      TextView tvSubReply = rootView.findViewById(id);
      if (tvSubReply == null) {
        break missingId;
      }

      id = R.id.tv_sub_time;
      TextView tvSubTime = rootView.findViewById(id);
      if (tvSubTime == null) {
        break missingId;
      }

      id = R.id.tv_sub_username;
      TextView tvSubUsername = rootView.findViewById(id);
      if (tvSubUsername == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Five of them share the TextView
      // type, so swapping two would still compile and bind the wrong views.
      return new ItemVideoDetailReplyBinding((LinearLayout) rootView, imgSrc, line1, tvSubContent,
          tvSubLike, tvSubReply, tvSubTime, tvSubUsername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
