/*
 * Binds ten views of layout comment_details_dialog to typed final fields under a LinearLayout
 * root: five TextViews, a LinearLayout, two RecyclerViews, an ImageViewPlus and an ImageView.
 * inflate builds the layout and hands the root to bind. bind resolves the IDs one by one and
 * builds the binding only if none is missing; otherwise it throws a NullPointerException carrying
 * the missing ID's name. Instances come only from bind, so every field is non-null once a binding
 * exists.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.businessvideotwo.R;
import com.example.businessvideotwo.view.ImageViewPlus;

/**
 * 评论详情以及回复
 */
public final class CommentDetailsDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView content;

    /**
     * Named exactly as its ID, R.id.detele, and code that refers to it must use that spelling.
     */
    @NonNull
    public final ImageView detele;

    /**
     * Bound from ID hf_S, which keeps a capital S.
     */
    @NonNull
    public final TextView hfS;

    @NonNull
    public final ImageViewPlus imgSrc;

    @NonNull
    public final LinearLayout line1;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * A second, separate list, from ID recyclerViewimg; this class sets no adapter or layout
     * manager on either list.
     */
    @NonNull
    public final RecyclerView recyclerViewimg;

    @NonNull
    public final TextView time;

    /**
     * The ID title is also bound by ActivityWebBinding; because each bind searches only its own
     * root, the two uses do not interfere.
     */
    @NonNull
    public final TextView title;

    /**
     * Uses the same ID, zan_number, as the zanNumber field in ActivityVideoDetailsBinding.
     */
    @NonNull
    public final TextView zanNumber;

    /**
     * Private, so the only way to get an instance is bind, which passes these ten views in this
     * order after checking each one.
     */
    private CommentDetailsDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
            @NonNull ImageView detele, @NonNull TextView hfS, @NonNull ImageViewPlus imgSrc,
            @NonNull LinearLayout line1, @NonNull RecyclerView recyclerView,
            @NonNull RecyclerView recyclerViewimg, @NonNull TextView time,
            @NonNull TextView title, @NonNull TextView zanNumber) {
        this.rootView = rootView;
        this.content = content;
        this.detele = detele;
        this.hfS = hfS;
        this.imgSrc = imgSrc;
        this.line1 = line1;
        this.recyclerView = recyclerView;
        this.recyclerViewimg = recyclerViewimg;
        this.time = time;
        this.title = title;
        this.zanNumber = zanNumber;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommentDetailsDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommentDetailsDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so the returned view is the layout root that bind searches;
        // the parent only supplies layout params.
        View root = inflater.inflate(R.layout.comment_details_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommentDetailsDialogBinding bind(@NonNull View rootView) {
        // Each missing view breaks out with its ID kept for the error below.
        int id;
        // If both time and title were missing, the error would name time, because the lookups
        // follow this order.
        missingId: {
            id = R.id.content;
            TextView content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            id = R.id.detele;
            ImageView detele = rootView.findViewById(id);
            if (detele == null) {
                break missingId;
            }

            id = R.id.hf_S;
            TextView hfS = rootView.findViewById(id);
            if (hfS == null) {
                break missingId;
            }

            id = R.id.img_src;
            ImageViewPlus imgSrc = rootView.findViewById(id);
            if (imgSrc == null) {
                break missingId;
            }

            id = R.id.line1;
            LinearLayout line1 = rootView.findViewById(id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.recyclerViewimg;
            RecyclerView recyclerViewimg = rootView.findViewById(id);
            if (recyclerViewimg == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = rootView.findViewById(id);
            if (time == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.zan_number;
            TextView zanNumber = rootView.findViewById(id);
            if (zanNumber == null) {
                break missingId;
            }

            // The cast to LinearLayout runs only after all ten lookups succeed; a root of another
            // class fails here with a ClassCastException.
            return new CommentDetailsDialogBinding((LinearLayout) rootView, content, detele, hfS,
                    imgSrc, line1, recyclerView, recyclerViewimg, time, title, zanNumber);
        }
        // Reports the missing view by resource name; for example, a missing img_src gives text
        // ending in id/img_src.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
