/*
 * Binds the home_image_item layout, a LinearLayout root holding one image view, so callers can
 * reach that view directly. bind performs the single lookup of img_round_info and throws a
 * NullPointerException with its resource name if it is absent. Otherwise both references go to the
 * private constructor.
 */
package com.example.businessvideotwo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.businessvideotwo.R;
import com.dralero.common_base.view.custom.image.RoundImageView;

public final class HomeImageItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RoundImageView imgRoundInfo;

    private HomeImageItemBinding(@NonNull LinearLayout rootView,
                                 @NonNull RoundImageView imgRoundInfo) {
        this.rootView = rootView;
        this.imgRoundInfo = imgRoundInfo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeImageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeImageItemBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only provides layout params; the addView below attaches when asked.
        View root = inflater.inflate(R.layout.home_image_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeImageItemBinding bind(@NonNull View rootView) {
        int id = R.id.img_round_info;
        RoundImageView imgRoundInfo = rootView.findViewById(id);
        // Only one view is required, so the error is raised inline rather than through a labeled
        // block.
        if (imgRoundInfo == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast throws ClassCastException if the root is not a LinearLayout.
        return new HomeImageItemBinding((LinearLayout) rootView, imgRoundInfo);
    }
}
