/*
 * Binds a LinearLayout-rooted layout with one required TextView, tv_text, held as a public final
 * field. Each inflate overload inflates the layout detached, adds it to a parent if requested, and
 * returns bind's result. bind looks up tv_text and throws NullPointerException with its resource
 * name when the view is not found.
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
 * Simple ViewBinding implementation for ljsgs_com_ls_zjgskddbb_puay_zhqtaa0_activity_sbfdxa0.xml
 */
public final class LjsgsComLsZjgskddbbPuayZhqtaa0ActivitySbfdxa0Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvText;

    private LjsgsComLsZjgskddbbPuayZhqtaa0ActivitySbfdxa0Binding(@NonNull LinearLayout rootView,
                                                                  @NonNull TextView tvText) {
        this.rootView = rootView;
        this.tvText = tvText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LjsgsComLsZjgskddbbPuayZhqtaa0ActivitySbfdxa0Binding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent means no parent-generated layout params are applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LjsgsComLsZjgskddbbPuayZhqtaa0ActivitySbfdxa0Binding inflate(@NonNull LayoutInflater inflater,
                                                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation returns the layout's own root. With attachToRoot true the inflater
        // would return parent instead.
        View root = inflater.inflate(R.layout.ljsgs_com_ls_zjgskddbb_puay_zhqtaa0_activity_sbfdxa0, parent, false);
        // parent must not be null when attaching.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LjsgsComLsZjgskddbbPuayZhqtaa0ActivitySbfdxa0Binding bind(@NonNull View rootView) {
        TextView tvText = rootView.findViewById(R.id.tv_text);
        // The exception text names tv_text in package:type/entry form.
        if (tvText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_text));
        }
        return new LjsgsComLsZjgskddbbPuayZhqtaa0ActivitySbfdxa0Binding((LinearLayout) rootView, tvText);
    }
}
