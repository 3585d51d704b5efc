/*
 * Binds the item_message layout's createTime, jieshao and title text views under a LinearLayout
 * root. The inflate overloads pass the inflated view to bind, which looks up the three ids in
 * order and throws naming the first one absent.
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

public final class ItemMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final TextView jieshao;

  @NonNull
  public final TextView title;

  /**
   * Private, so an instance exists only after all three texts were found.
   */
  private ItemMessageBinding(@NonNull LinearLayout rootView, @NonNull TextView createTime,
      @NonNull TextView jieshao, @NonNull TextView title) {
    this.rootView = rootView;
    this.createTime = createTime;
    this.jieshao = jieshao;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so the caller adds getRoot where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; attaching is done by addView below, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The check order is create_time, jieshao, then title, so a layout missing both jieshao and
    // title reports jieshao.
    missingId: {
      id = R.id.create_time;
      TextView createTime = rootView.findViewById(id);
      if (createTime == null) {
        break missingId;
      }

      id = R.id.jieshao;
      TextView jieshao = rootView.findViewById(id);
      if (jieshao == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast, not checked, so it throws ClassCastException if the layout root is not a
      // LinearLayout.
      return new ItemMessageBinding((LinearLayout) rootView, createTime, jieshao, title);
    }
    // id is still the failed lookup; getResourceName gives its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
