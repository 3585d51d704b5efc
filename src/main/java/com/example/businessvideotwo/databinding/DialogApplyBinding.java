/*
 * Exposes the dialog_apply layout through a binding that holds its ConstraintLayout root, two
 * ImageViews and two TextViews. Callers either inflate, which creates the tree and calls bind, or
 * call bind directly on a view that already holds the layout. bind resolves imgClose,
 * imgPaySuccess, textView3 and tvPaySuccess in that order. It throws on the first one missing, so
 * a returned binding never has a null field.
 */
package com.example.businessvideotwo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.businessvideotwo.R;

/**
 * 支付成功弹窗
 */
public final class DialogApplyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * First id bind checks; if it is absent, the error names img_close even when others are
     * missing too.
     */
    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final ImageView imgPaySuccess;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView tvPaySuccess;

    private DialogApplyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgClose,
            @NonNull ImageView imgPaySuccess, @NonNull TextView textView3,
            @NonNull TextView tvPaySuccess) {
        this.rootView = rootView;
        this.imgClose = imgClose;
        this.imgPaySuccess = imgPaySuccess;
        this.textView3 = textView3;
        this.tvPaySuccess = tvPaySuccess;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): the root stays detached and gets no parent-derived
     * layout params.
     */
    @NonNull
    public static DialogApplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogApplyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build matching LayoutParams, while false keeps the
        // returned view the layout root.
        View root = inflater.inflate(R.layout.dialog_apply, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogApplyBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a failed lookup reports its name.
        int id;
        // id is reassigned before each lookup so that, after a break, it still names the view that
        // was not found.
        missingId: {
            id = R.id.img_close;
            ImageView imgClose = rootView.findViewById(id);
            if (imgClose == null) {
                break missingId;
            }
            id = R.id.img_pay_success;
            ImageView imgPaySuccess = rootView.findViewById(id);
            if (imgPaySuccess == null) {
                break missingId;
            }
            id = R.id.textView3;
            TextView textView3 = rootView.findViewById(id);
            if (textView3 == null) {
                break missingId;
            }
            id = R.id.tv_pay_success;
            TextView tvPaySuccess = rootView.findViewById(id);
            if (tvPaySuccess == null) {
                break missingId;
            }
            // The cast relies on the root element being a ConstraintLayout; for any other view
            // type, it throws ClassCastException here.
            return new DialogApplyBinding((ConstraintLayout) rootView, imgClose, imgPaySuccess,
                    textView3, tvPaySuccess);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Example: with tv_pay_success missing, the message reads "Missing required view with ID:
        // " followed by a name ending in id/tv_pay_success.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
