/*
 * Binds the item_fragment_fabulous layout, which has paired imgSrc and imgSrcT images, paired
 * nickName and nickNameT texts, content, createTime and zanNumber. Each inflate overload calls
 * bind, which looks up the ids in a fixed order and throws naming the first one absent. The
 * resulting object exposes these views as final fields over a single LinearLayout root.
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

public final class ItemFragmentFabulousBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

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

  @NonNull
  public final TextView zanNumber;

  /**
   * Private so that instances exist only after bind has found every view.
   */
  private ItemFragmentFabulousBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull TextView createTime, @NonNull ImageViewPlus imgSrc, @NonNull ImageViewPlus imgSrcT,
      @NonNull LinearLayout line1, @NonNull TextView nickName, @NonNull TextView nickNameT,
      @NonNull TextView zanNumber) {
    this.rootView = rootView;
    this.content = content;
    this.createTime = createTime;
    this.imgSrc = imgSrc;
    this.imgSrcT = imgSrcT;
    this.line1 = line1;
    this.nickName = nickName;
    this.nickNameT = nickNameT;
    this.zanNumber = zanNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFragmentFabulousBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragmentFabulousBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so the inflater returns the layout's own root. Attaching to
    // the parent happens only below, and only with a non-null parent.
    View root = inflater.inflate(R.layout.item_fragment_fabulous, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragmentFabulousBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still set to the missing view's id, which the lines after
    // the block turn into an error.
    missingId: {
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

      // line1 is not searched for by id: it is the root cast to LinearLayout, identical to
      // rootView.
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

      // zan_number is checked last, so it is reported only when all earlier views are present.
      id = R.id.zan_number;
      TextView zanNumber = rootView.findViewById(id);
      if (zanNumber == null) {
        break missingId;
      }

      return new ItemFragmentFabulousBinding((LinearLayout) rootView, content, createTime, imgSrc,
          imgSrcT, line1, nickName, nickNameT, zanNumber);
    }
    // getResourceName converts the id into its full resource name for the message, for example
    // naming create_time when that view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
