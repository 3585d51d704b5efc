/*
 * Wraps the footprint_dialog layout, a LinearLayout with two TextViews, in a binding with typed
 * fields. inflate builds the tree and calls bind. bind looks up qd, then qx. It either returns a
 * binding holding both or throws naming the first id not found.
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

public final class FootprintDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView qd;

    @NonNull
    public final TextView qx;

    /**
     * Reached only from bind, once both TextViews are known to exist.
     */
    private FootprintDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView qd,
            @NonNull TextView qx) {
        this.rootView = rootView;
        this.qd = qd;
        this.qx = qx;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FootprintDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FootprintDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so that bind receives the layout root, not the parent.
        View root = inflater.inflate(R.layout.footprint_dialog, parent, false);
        // Requires a non-null parent when true; the view is added only after inflation.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FootprintDialogBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a failed lookup reports its name.
        int id;
        missingId: {
            id = R.id.qd;
            TextView qd = rootView.findViewById(id);
            if (qd == null) {
                break missingId;
            }
            id = R.id.qx;
            TextView qx = rootView.findViewById(id);
            if (qx == null) {
                break missingId;
            }
            return new FootprintDialogBinding((LinearLayout) rootView, qd, qx);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName gives the id's package:type/entry name, so a missing qx shows as id/qx
        // rather than as a number.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
