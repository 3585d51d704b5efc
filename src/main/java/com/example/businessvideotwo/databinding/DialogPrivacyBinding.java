/*
 * Binds the dialog_privacy layout: a LinearLayout root, the Buttons argee and disargee, and the
 * TextView protocol. Both inflate overloads end in bind, which looks the three up in that order
 * and builds the binding only when all exist. On the first null result, bind leaves the labeled
 * block and throws a NullPointerException carrying that id's resource name.
 */
package com.example.businessvideotwo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.businessvideotwo.R;

public final class DialogPrivacyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button argee;

    @NonNull
    public final Button disargee;

    /**
     * Resolved last, after both Buttons.
     */
    @NonNull
    public final TextView protocol;

    private DialogPrivacyBinding(@NonNull LinearLayout rootView, @NonNull Button argee,
            @NonNull Button disargee, @NonNull TextView protocol) {
        this.rootView = rootView;
        this.argee = argee;
        this.disargee = disargee;
        this.protocol = protocol;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to passing a null parent and false, so nothing is attached.
     */
    @NonNull
    public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view the dialog_privacy root; parent only shapes its
        // LayoutParams.
        View root = inflater.inflate(R.layout.dialog_privacy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPrivacyBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a failed lookup reports its name.
        int id;
        // Each failed check breaks here with id left at the view being sought; for example, a
        // missing disargee gives a message ending in id/disargee.
        missingId: {
            id = R.id.argee;
            Button argee = rootView.findViewById(id);
            if (argee == null) {
                break missingId;
            }
            id = R.id.disargee;
            Button disargee = rootView.findViewById(id);
            if (disargee == null) {
                break missingId;
            }
            id = R.id.protocol;
            TextView protocol = rootView.findViewById(id);
            if (protocol == null) {
                break missingId;
            }
            // The root is cast to LinearLayout, which throws ClassCastException for any other view
            // type.
            return new DialogPrivacyBinding((LinearLayout) rootView, argee, disargee, protocol);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
