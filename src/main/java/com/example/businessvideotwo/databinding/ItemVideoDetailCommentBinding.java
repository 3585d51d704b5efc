/*
 * Binds the views of the item_video_detail_comment layout, pairing five tv fields with five
 * matching tvSub fields plus two ImageViewPlus fields. The inflate overloads build the tree and
 * pass it to bind, which finds each child by id and creates the binding through the private
 * constructor, throwing with the id name when one is missing. The root must be a LinearLayout, and
 * it is exposed both through getRoot and as llComment, while llSubComment is a separate nested
 * view.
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

public final class ItemVideoDetailCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageViewPlus imgSrc;

  @NonNull
  public final ImageViewPlus imgSrcS;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llSubComment;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvReply;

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

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUsername;

  private ItemVideoDetailCommentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageViewPlus imgSrc, @NonNull ImageViewPlus imgSrcS,
      @NonNull LinearLayout llComment, @NonNull LinearLayout llSubComment,
      @NonNull TextView tvContent, @NonNull TextView tvLike, @NonNull TextView tvReply,
      @NonNull TextView tvSubContent, @NonNull TextView tvSubLike, @NonNull TextView tvSubReply,
      @NonNull TextView tvSubTime, @NonNull TextView tvSubUsername, @NonNull TextView tvTime,
      @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.imgSrc = imgSrc;
    this.imgSrcS = imgSrcS;
    this.llComment = llComment;
    this.llSubComment = llSubComment;
    this.tvContent = tvContent;
    this.tvLike = tvLike;
    this.tvReply = tvReply;
    this.tvSubContent = tvSubContent;
    this.tvSubLike = tvSubLike;
    this.tvSubReply = tvSubReply;
    this.tvSubTime = tvSubTime;
    this.tvSubUsername = tvSubUsername;
    this.tvTime = tvTime;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoDetailCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoDetailCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so inflate returns the item root for bind; the parent only shapes
    // layout params.
    View root = inflater.inflate(R.layout.item_video_detail_comment, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoDetailCommentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so breaking out leaves the first missing id, in this
    // order, for the exception; fourteen fields are filled but only thirteen ids are checked.
    missingId: {
      id = R.id.img_src;
      ImageViewPlus imgSrc = rootView.findViewById(id);
      if (imgSrc == null) {
        break missingId;
      }

      id = R.id.img_src_s;
      ImageViewPlus imgSrcS = rootView.findViewById(id);
      if (imgSrcS == null) {
        break missingId;
      }

      // Taken from the root by cast, so it never triggers the missing-view path; a root of another
      // type throws ClassCastException.
      LinearLayout llComment = (LinearLayout) rootView;

      id = R.id.ll_sub_comment;
      // The lookup result is cast to LinearLayout on assignment, so a view of another class under
      // this id throws ClassCastException.
      LinearLayout llSubComment = rootView.findViewById(id);
      if (llSubComment == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = rootView.findViewById(id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      TextView tvReply = rootView.findViewById(id);
      if (tvReply == null) {
        break missingId;
      }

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

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = rootView.findViewById(id);
      if (tvUsername == null) {
        break missingId;
      }

      return new ItemVideoDetailCommentBinding((LinearLayout) rootView, imgSrc, imgSrcS, llComment,
          llSubComment, tvContent, tvLike, tvReply, tvSubContent, tvSubLike, tvSubReply, tvSubTime,
          tvSubUsername, tvTime, tvUsername);
    }
    // Resolves the int id to its package:id/name form, for example one ending in id/tv_username
    // when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
