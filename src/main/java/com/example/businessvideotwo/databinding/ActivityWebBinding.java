/*
 * Binds four views of layout activity_web to final fields under a LinearLayout root: ImageView
 * back, TextView title, a Toolbar and a LollipopFixedWebView. inflate creates the layout and
 * passes its root to bind, which returns the binding only when all four IDs resolve. Otherwise
 * bind throws a NullPointerException naming the missing ID.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.example.businessvideotwo.R;
import com.example.businessvideotwo.view.LollipopFixedWebView;

public final class ActivityWebBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final TextView title;

    @NonNull
    public final Toolbar toolbar;

    /**
     * The same view class that ActivityVideoDetailsBinding binds as wbVideoIntroduce.
     */
    @NonNull
    public final LollipopFixedWebView webview;

    private ActivityWebBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
            @NonNull TextView title, @NonNull Toolbar toolbar,
            @NonNull LollipopFixedWebView webview) {
        this.rootView = rootView;
        this.back = back;
        this.title = title;
        this.toolbar = toolbar;
        this.webview = webview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so bind gets the layout root; attaching, when asked for, happens
        // separately below and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWebBinding bind(@NonNull View rootView) {
        // Each missing view breaks out with its ID kept for the error below.
        int id;
        // Four lookups, in the order back, title, toolbar, webview; the first one missing is the
        // one reported.
        missingId: {
            id = R.id.back;
            ImageView back = rootView.findViewById(id);
            if (back == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.webview;
            LollipopFixedWebView webview = rootView.findViewById(id);
            if (webview == null) {
                break missingId;
            }

            // The root must be a LinearLayout; the cast can fail only after all four views have
            // been found.
            return new ActivityWebBinding((LinearLayout) rootView, back, title, toolbar, webview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
