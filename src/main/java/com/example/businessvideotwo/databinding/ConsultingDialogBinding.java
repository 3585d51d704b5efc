/*
 * Wraps the consulting_dialog layout so callers reach its LinearLayout root and two TextViews
 * through typed fields instead of repeated lookups. Both inflate overloads build the view tree and
 * hand it to bind. bind looks up each child by id, in order, and either returns a finished binding
 * or throws naming the first id it could not find.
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

/**
 * 弹窗
 */
public final class ConsultingDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView open;

    @NonNull
    public final TextView textShikanFen;

    /**
     * Private, so instances come only from inflate or bind, which have already checked every
     * argument.
     */
    private ConsultingDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView open,
            @NonNull TextView textShikanFen) {
        this.rootView = rootView;
        this.open = open;
        this.textShikanFen = textShikanFen;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConsultingDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null, because addView is called on it.
     */
    @NonNull
    public static ConsultingDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching makes the returned view the layout root itself, which is
        // what bind needs; parent still shapes the LayoutParams.
        View root = inflater.inflate(R.layout.consulting_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConsultingDialogBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a failed lookup reports its name.
        int id;
        missingId: {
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
            // The cast throws ClassCastException if the view passed in is not a LinearLayout.
            return new ConsultingDialogBinding((LinearLayout) rootView, open, textShikanFen);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName gives a package:type/entry string, so the message shows the id's name
        // rather than its number.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
