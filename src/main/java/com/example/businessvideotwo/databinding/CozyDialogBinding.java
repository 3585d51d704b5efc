/*
 * Gives typed access to the cozy_dialog layout: its LinearLayout root, an ImageView and two
 * TextViews. inflate builds the tree and passes it to bind, which resolves delete, open and
 * textShikanFen in that order. A complete set yields a binding. The first missing id ends the
 * search and is reported in a NullPointerException.
 */
package com.example.businessvideotwo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.businessvideotwo.R;

public final class CozyDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Looked up first in bind, so if several views are absent, this is the id that appears in the
     * error.
     */
    @NonNull
    public final ImageView delete;

    @NonNull
    public final TextView open;

    @NonNull
    public final TextView textShikanFen;

    private CozyDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView delete,
            @NonNull TextView open, @NonNull TextView textShikanFen) {
        this.rootView = rootView;
        this.delete = delete;
        this.open = open;
        this.textShikanFen = textShikanFen;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams
     * until it is added to a container.
     */
    @NonNull
    public static CozyDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CozyDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cozy_dialog, parent, false);
        if (attachToParent) {
            // Attaching happens only after inflation; with attachToParent true, a null parent
            // throws here before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CozyDialogBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a failed lookup reports its name.
        int id;
        missingId: {
            id = R.id.delete;
            ImageView delete = rootView.findViewById(id);
            if (delete == null) {
                break missingId;
            }
            id = R.id.open;
            TextView open = rootView.findViewById(id);
            if (open == null) {
                break missingId;
            }
            id = R.id.text_shikan_fen;
            TextView textShikanFen = rootView.findViewById(id);
            if (textShikanFen == null) {
                break missingId;
            }
            // Reached only when all three lookups succeed; the root is cast to LinearLayout, which
            // fails with ClassCastException for any other view type.
            return new CozyDialogBinding((LinearLayout) rootView, delete, open, textShikanFen);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
