/*
 * Binds the head_portrait_dialog layout, a LinearLayout root with three TextViews, into final
 * fields. inflate loads the layout and optionally attaches it. bind then looks up text1, text2 and
 * text3 in that order. The first one not found is named in a NullPointerException, so a returned
 * binding always has all three.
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

public final class HeadPortraitDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView text1;

    @NonNull
    public final TextView text2;

    @NonNull
    public final TextView text3;

    /**
     * Reached only from bind, after all three lookups succeed.
     */
    private HeadPortraitDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView text1,
                                      @NonNull TextView text2, @NonNull TextView text3) {
        this.rootView = rootView;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeadPortraitDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeadPortraitDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; the explicit addView attaches when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.head_portrait_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeadPortraitDialogBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks here with id still set to that view's id. If text1 and text2
        // exist but text3 is missing, the message ends with id/text3.
        missingId: {
            id = R.id.text1;
            TextView text1 = rootView.findViewById(id);
            if (text1 == null) {
                break missingId;
            }

            id = R.id.text2;
            TextView text2 = rootView.findViewById(id);
            if (text2 == null) {
                break missingId;
            }

            id = R.id.text3;
            TextView text3 = rootView.findViewById(id);
            if (text3 == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout root is not a LinearLayout.
            return new HeadPortraitDialogBinding((LinearLayout) rootView, text1, text2, text3);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
