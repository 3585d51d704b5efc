/*
 * Binds the item_flipper layout, a LinearLayout root wrapping one TextView, into final fields.
 * bind does the single tv_item_flipper lookup and throws a NullPointerException with its resource
 * name if the view is absent. inflate loads the layout, attaches it on request, and delegates to
 * bind.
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

public final class ItemFlipperBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvItemFlipper;

    private ItemFlipperBinding(@NonNull LinearLayout rootView, @NonNull TextView tvItemFlipper) {
        this.rootView = rootView;
        this.tvItemFlipper = tvItemFlipper;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFlipperBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFlipperBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params; the addView below attaches when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.item_flipper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFlipperBinding bind(@NonNull View rootView) {
        int id = R.id.tv_item_flipper;
        TextView tvItemFlipper = rootView.findViewById(id);
        // A single required view needs no labeled block; the error names tv_item_flipper directly.
        if (tvItemFlipper == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast throws ClassCastException if the root is not a LinearLayout.
        return new ItemFlipperBinding((LinearLayout) rootView, tvItemFlipper);
    }
}
