/*
 * Binds the item_video_detail_like layout: inflate builds the view tree, and bind looks up the
 * checkbox, image and six text views by id. It stops at the first view it cannot find and throws a
 * NullPointerException naming it. The root must be a LinearLayout, and it is exposed both through
 * getRoot and as llVideo, so both refer to one object. Callers either inflate a new tree or bind
 * one already inflated, and get back final references that never change.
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

public final class ItemVideoDetailLikeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final RoundImageView imgVideo;

  /**
   * This is the root view, not a child: bind casts rootView into this field instead of searching
   * for an id.
   */
  @NonNull
  public final LinearLayout llVideo;

  @NonNull
  public final TextView tvCommentNumber;

  @NonNull
  public final TextView tvPlayNumber;

  @NonNull
  public final TextView tvStudy;

  @NonNull
  public final TextView tvVideoFen;

  @NonNull
  public final TextView tvVideoIntroduce;

  @NonNull
  public final TextView tvVideoTitle;

  private ItemVideoDetailLikeBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox,
      @NonNull RoundImageView imgVideo, @NonNull LinearLayout llVideo,
      @NonNull TextView tvCommentNumber, @NonNull TextView tvPlayNumber, @NonNull TextView tvStudy,
      @NonNull TextView tvVideoFen, @NonNull TextView tvVideoIntroduce,
      @NonNull TextView tvVideoTitle) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.imgVideo = imgVideo;
    this.llVideo = llVideo;
    this.tvCommentNumber = tvCommentNumber;
    this.tvPlayNumber = tvPlayNumber;
    this.tvStudy = tvStudy;
    this.tvVideoFen = tvVideoFen;
    this.tvVideoIntroduce = tvVideoIntroduce;
    this.tvVideoTitle = tvVideoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoDetailLikeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout attributes are not applied until whoever adds it supplies params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoDetailLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only shapes layout params and addView below does
    // the attaching; that call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_video_detail_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoDetailLikeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.img_video;
      RoundImageView imgVideo = rootView.findViewById(id);
      if (imgVideo == null) {
        break missingId;
      }

      // This is a cast, not a lookup, so it throws ClassCastException here if the root is not a
      // LinearLayout, before the remaining ids are checked.
      LinearLayout llVideo = (LinearLayout) rootView;

      id = R.id.tv_comment_number;
      TextView tvCommentNumber = rootView.findViewById(id);
      if (tvCommentNumber == null) {
        break missingId;
      }

      id = R.id.tv_play_number;
      TextView tvPlayNumber = rootView.findViewById(id);
      if (tvPlayNumber == null) {
        break missingId;
      }

      id = R.id.tv_study;
      TextView tvStudy = rootView.findViewById(id);
      if (tvStudy == null) {
        break missingId;
      }

      id = R.id.tv_video_fen;
      TextView tvVideoFen = rootView.findViewById(id);
      if (tvVideoFen == null) {
        break missingId;
      }

      id = R.id.tv_video_introduce;
      TextView tvVideoIntroduce = rootView.findViewById(id);
      if (tvVideoIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      TextView tvVideoTitle = rootView.findViewById(id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      // This runs only when all eight lookups succeeded. The block ends in this return, so the
      // code after it runs only after a break.
      return new ItemVideoDetailLikeBinding((LinearLayout) rootView, checkbox, imgVideo, llVideo,
          tvCommentNumber, tvPlayNumber, tvStudy, tvVideoFen, tvVideoIntroduce, tvVideoTitle);
    }
    // getResourceName turns the failing id into its full resource name, for example one ending in
    // id/tv_study when that text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
