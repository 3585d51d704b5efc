/*
 * Binds login_code_dialog, a LinearLayout-rooted layout with six required views: four TextViews,
 * an EditText and an ImageView, each exposed as a public final field. The inflate overloads
 * inflate the layout detached, optionally add it to a parent, and delegate to bind. bind resolves
 * every id in a fixed order. It builds the binding only if all are found; otherwise it throws
 * NullPointerException naming the first id it could not find.
 */
package com.example.businessvideotwo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.businessvideotwo.R;

public final class LoginCodeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView Exception;

  @NonNull
  public final TextView cg;

  @NonNull
  public final TextView delete;

  /**
   * The only EditText among the bound views.
   */
  @NonNull
  public final EditText editCode;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView textDelete;

  private LoginCodeDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView Exception,
      @NonNull TextView cg, @NonNull TextView delete, @NonNull EditText editCode,
      @NonNull ImageView img, @NonNull TextView textDelete) {
    this.rootView = rootView;
    this.Exception = Exception;
    this.cg = cg;
    this.delete = delete;
    this.editCode = editCode;
    this.img = img;
    this.textDelete = textDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginCodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginCodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root itself, which bind casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.login_code_dialog, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginCodeDialogBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its id.
    int id;
    // id is reassigned before each lookup, so after a break it holds exactly the id that failed.
    // For example, if Exception and cg exist but delete does not, the throw reports R.id.delete
    // and the remaining three ids are never looked up.
    missingId: {
      id = R.id.Exception;
      TextView Exception = rootView.findViewById(id);
      if (Exception == null) {
        break missingId;
      }

      id = R.id.cg;
      TextView cg = rootView.findViewById(id);
      if (cg == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.edit_code;
      EditText editCode = rootView.findViewById(id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.text_delete;
      TextView textDelete = rootView.findViewById(id);
      if (textDelete == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast requires the inflated root to be a
      // LinearLayout.
      return new LoginCodeDialogBinding((LinearLayout) rootView, Exception, cg, delete, editCode,
          img, textDelete);
    }
    // Reached only through a break. getResourceName turns the integer id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
