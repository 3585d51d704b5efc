/*
 * Binds the item_fragment_comment layout, which has paired views: imgSrc and imgSrcT, nickName and
 * nickNameT, content and contentT, plus a single createTime text. The inflate overloads pass the
 * new view to bind, which checks the ids in a fixed order and throws on the first one absent. A
 * successful bind returns an object whose fields all point into one inflated tree rooted at a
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
import com.example.businessvideotwo.view.ImageViewPlus;

public final class ItemFragmentCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView contentT;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final ImageViewPlus imgSrc;

  @NonNull
  public final ImageViewPlus imgSrcT;

  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView nickNameT;

  /**
   * Private so that only bind, after every lookup succeeds, can create an instance.
   */
  private ItemFragmentCommentBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull TextView contentT, @NonNull TextView createTime, @NonNull ImageViewPlus imgSrc,
      @NonNull ImageViewPlus imgSrcT, @NonNull LinearLayout line1, @NonNull TextView nickName,
      @NonNull TextView nickNameT) {
    this.rootView = rootView;
    this.content = content;
    this.contentT = contentT;
    this.createTime = createTime;
    this.imgSrc = imgSrc;
    this.imgSrcT = imgSrcT;
    this.line1 = line1;
    this.nickName = nickName;
    this.nickNameT = nickNameT;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFragmentCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the caller to add getRoot to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragmentCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true, attaching happens separately
    // through addView, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_fragment_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragmentCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set,
    // which avoids a separate flag variable.
    missingId: {
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_t;
      TextView contentT = rootView.findViewById(id);
      if (contentT == null) {
        break missingId;
      }

      id = R.id.create_time;
      TextView createTime = rootView.findViewById(id);
      if (createTime == null) {
        break missingId;
      }

      id = R.id.img_src;
      ImageViewPlus imgSrc = rootView.findViewById(id);
      if (imgSrc == null) {
        break missingId;
      }

      id = R.id.img_src_t;
      ImageViewPlus imgSrcT = rootView.findViewById(id);
      if (imgSrcT == null) {
        break missingId;
      }

      // No id lookup happens here: line1 is the root cast to LinearLayout, so line1 and rootView
      // are the same object.
      LinearLayout line1 = (LinearLayout) rootView;

      id = R.id.nickName;
      TextView nickName = rootView.findViewById(id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.nickName_t;
      TextView nickNameT = rootView.findViewById(id);
      if (nickNameT == null) {
        break missingId;
      }

      return new ItemFragmentCommentBinding((LinearLayout) rootView, content, contentT, createTime,
          imgSrc, imgSrcT, line1, nickName, nickNameT);
    }
    // getResourceName turns the int id into its full resource name, so the exception message names
    // the view, for example nickName_t when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
