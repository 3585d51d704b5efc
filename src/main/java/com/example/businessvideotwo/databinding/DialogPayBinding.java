/*
 * Binds the dialog_pay layout, a LinearLayout with two Buttons, to typed fields. inflate creates
 * the view tree and calls bind. bind looks up aliPay, then wechatPay. It throws a
 * NullPointerException naming the first one absent; otherwise it returns a binding with both set.
 */
package com.example.businessvideotwo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.businessvideotwo.R;

public final class DialogPayBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button aliPay;

    @NonNull
    public final Button wechatPay;

    /**
     * Only bind calls this, after both Buttons have been found.
     */
    private DialogPayBinding(@NonNull LinearLayout rootView, @NonNull Button aliPay,
            @NonNull Button wechatPay) {
        this.rootView = rootView;
        this.aliPay = aliPay;
        this.wechatPay = wechatPay;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so bind sees the layout root; attaching, if asked, happens next and
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_pay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPayBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a failed lookup reports its name.
        int id;
        missingId: {
            id = R.id.ali_pay;
            Button aliPay = rootView.findViewById(id);
            // If ali_pay is missing, the check of wechat_pay is skipped and the error names
            // ali_pay.
            if (aliPay == null) {
                break missingId;
            }
            id = R.id.wechat_pay;
            Button wechatPay = rootView.findViewById(id);
            if (wechatPay == null) {
                break missingId;
            }
            // Throws ClassCastException if rootView is not a LinearLayout.
            return new DialogPayBinding((LinearLayout) rootView, aliPay, wechatPay);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
