/*
 * Holds typed references to the views of the item_video_comment layout, where six fields each have
 * a twin ending in S, alongside two RecyclerViews and two LinearLayouts. Either inflate overload
 * builds the tree and hands its root to bind, which fills all sixteen public fields in one pass
 * and passes them with the root to the private constructor. The root must be a LinearLayout; it is
 * stored both as the root and as line1, whereas line9 is a separate view found by id.
 */
package com.example.businessvideotwo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.businessvideotwo.R;
import com.example.businessvideotwo.view.ImageViewPlus;

public final class ItemVideoCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView contentS;

  @NonNull
  public final TextView hf;

  @NonNull
  public final TextView hfS;

  @NonNull
  public final ImageViewPlus imgSrc;

  @NonNull
  public final ImageViewPlus imgSrcS;

  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final LinearLayout line9;

  @NonNull
  public final RecyclerView recyclerView1img;

  @NonNull
  public final RecyclerView recyclerViewimg;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView timeS;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleS;

  @NonNull
  public final TextView zanNumber;

  @NonNull
  public final TextView zanNumberS;

  private ItemVideoCommentBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull TextView contentS, @NonNull TextView hf, @NonNull TextView hfS,
      @NonNull ImageViewPlus imgSrc, @NonNull ImageViewPlus imgSrcS, @NonNull LinearLayout line1,
      @NonNull LinearLayout line9, @NonNull RecyclerView recyclerView1img,
      @NonNull RecyclerView recyclerViewimg, @NonNull TextView time, @NonNull TextView timeS,
      @NonNull TextView title, @NonNull TextView titleS, @NonNull TextView zanNumber,
      @NonNull TextView zanNumberS) {
    this.rootView = rootView;
    this.content = content;
    this.contentS = contentS;
    this.hf = hf;
    this.hfS = hfS;
    this.imgSrc = imgSrc;
    this.imgSrcS = imgSrcS;
    this.line1 = line1;
    this.line9 = line9;
    this.recyclerView1img = recyclerView1img;
    this.recyclerViewimg = recyclerViewimg;
    this.time = time;
    this.timeS = timeS;
    this.title = title;
    this.titleS = titleS;
    this.zanNumber = zanNumber;
    this.zanNumberS = zanNumberS;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the item root rather than the parent; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_video_comment, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoCommentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Sixteen fields are filled but only fifteen ids are checked, in the order below; the first
    // null breaks out with id still set to that view's id.
    missingId: {
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_s;
      TextView contentS = rootView.findViewById(id);
      if (contentS == null) {
        break missingId;
      }

      id = R.id.hf;
      TextView hf = rootView.findViewById(id);
      if (hf == null) {
        break missingId;
      }

      id = R.id.hf_s;
      TextView hfS = rootView.findViewById(id);
      if (hfS == null) {
        break missingId;
      }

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

      // No lookup and no null check here; the root is cast, so it is never reported as missing,
      // and a wrong root type throws ClassCastException.
      LinearLayout line1 = (LinearLayout) rootView;

      id = R.id.line9;
      LinearLayout line9 = rootView.findViewById(id);
      if (line9 == null) {
        break missingId;
      }

      id = R.id.recyclerView1img;
      RecyclerView recyclerView1img = rootView.findViewById(id);
      if (recyclerView1img == null) {
        break missingId;
      }

      id = R.id.recyclerViewimg;
      // Each generic findViewById result is cast to the declared type, so a view of another class
      // under this id throws ClassCastException rather than breaking out.
      RecyclerView recyclerViewimg = rootView.findViewById(id);
      if (recyclerViewimg == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.time_s;
      TextView timeS = rootView.findViewById(id);
      if (timeS == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_s;
      TextView titleS = rootView.findViewById(id);
      if (titleS == null) {
        break missingId;
      }

      id = R.id.zan_number;
      TextView zanNumber = rootView.findViewById(id);
      if (zanNumber == null) {
        break missingId;
      }

      id = R.id.zan_number_s;
      TextView zanNumberS = rootView.findViewById(id);
      if (zanNumberS == null) {
        break missingId;
      }

      return new ItemVideoCommentBinding((LinearLayout) rootView, content, contentS, hf, hfS,
          imgSrc, imgSrcS, line1, line9, recyclerView1img, recyclerViewimg, time, timeS, title,
          titleS, zanNumber, zanNumberS);
    }
    // Converts the int id back to a readable package:id/name string for the exception, for example
    // one ending in id/zan_number_s if that view is the first missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
