/*
 * Wraps an inflated item_footprint_fragment layout so callers get its checkbox, image, and text
 * views as ready fields instead of calling findViewById repeatedly. Both inflate overloads end in
 * bind, which resolves each view by id and stops at the first one missing. getRoot returns the
 * LinearLayout root, which is the view to place in a list or container.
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

/**
 * The constructor is private, so instances come only from bind, and every field is non-null once
 * an instance exists.
 */
public final class ItemFootprintFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final RoundImageView img;

  /**
   * line1 is the root view itself, not a child view, so it always refers to the same object that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final TextView play;

  @NonNull
  public final TextView title;

  private ItemFootprintFragmentBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox,
      @NonNull TextView content, @NonNull TextView createTime, @NonNull RoundImageView img,
      @NonNull LinearLayout line1, @NonNull TextView play, @NonNull TextView title) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.content = content;
    this.createTime = createTime;
    this.img = img;
    this.line1 = line1;
    this.play = play;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFootprintFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root receives no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFootprintFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but forcing attach to false lets the inflater build layout params from the
    // parent without adding the view. A true attachToParent then needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.item_footprint_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFootprintFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(id);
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

      // Taking the cast root as line1 throws ClassCastException if the layout's root is not a
      // LinearLayout.
      LinearLayout line1 = (LinearLayout) rootView;

      id = R.id.play;
      TextView play = rootView.findViewById(id);
      if (play == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ItemFootprintFragmentBinding((LinearLayout) rootView, checkbox, content,
          createTime, img, line1, play, title);
    }
    // Reached only by break. id still holds the failed lookup, so a layout lacking both content
    // and title reports content, the earlier one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
