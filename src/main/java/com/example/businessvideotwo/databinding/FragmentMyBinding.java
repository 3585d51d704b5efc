/*
 * Binds the views of the fragment_my layout, whose root is a FrameLayout, into one object of final
 * fields. inflate loads the layout, optionally adds it to a parent, and passes the root to bind.
 * bind looks up each required child by id and fails with a NullPointerException naming the first
 * missing id. Only a complete set of views reaches the private constructor, so every field of a
 * returned binding is non-null.
 */
package com.example.businessvideotwo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.businessvideotwo.R;
import com.example.businessvideotwo.view.ImageViewPlus;

public final class FragmentMyBinding implements ViewBinding {
    /**
     * Top-level FrameLayout returned by getRoot; line1 holds this same view.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView alreadyJoinTv;

    @NonNull
    public final ImageView imgSetup;

    @NonNull
    public final ImageViewPlus imgSrc;

    /**
     * Assigned the root rather than a looked-up child, so it is a FrameLayout like the root, not a
     * LinearLayout like line2, line4 and line5.
     */
    @NonNull
    public final FrameLayout line1;

    @NonNull
    public final LinearLayout line2;

    @NonNull
    public final LinearLayout line4;

    @NonNull
    public final LinearLayout line5;

    @NonNull
    public final LinearLayout lineHy;

    @NonNull
    public final TextView myName;

    @NonNull
    public final TextView open;

    @NonNull
    public final TextView share;

    @NonNull
    public final TextView textService;

    @NonNull
    public final TextView vipTime;

    /**
     * Called only from bind, once all twelve lookups succeed.
     */
    private FragmentMyBinding(@NonNull FrameLayout rootView, @NonNull TextView alreadyJoinTv,
                              @NonNull ImageView imgSetup, @NonNull ImageViewPlus imgSrc,
                              @NonNull FrameLayout line1, @NonNull LinearLayout line2,
                              @NonNull LinearLayout line4, @NonNull LinearLayout line5,
                              @NonNull LinearLayout lineHy, @NonNull TextView myName,
                              @NonNull TextView open, @NonNull TextView share,
                              @NonNull TextView textService, @NonNull TextView vipTime) {
        this.rootView = rootView;
        this.alreadyJoinTv = alreadyJoinTv;
        this.imgSetup = imgSetup;
        this.imgSrc = imgSrc;
        this.line1 = line1;
        this.line2 = line2;
        this.line4 = line4;
        this.line5 = line5;
        this.lineHy = lineHy;
        this.myName = myName;
        this.open = open;
        this.share = share;
        this.textService = textService;
        this.vipTime = vipTime;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root carries no container layout params and is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params here. The inflater never attaches;
        // the addView below does so only when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_my, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyBinding bind(@NonNull View rootView) {
        // Keeps the id last tried, so the throw after the block can name the missing view.
        int id;
        // A null from any lookup jumps past the return to the throw. Lookups run in field order:
        // if alreadyJoinTv and imgSetup exist but imgSrc does not, id is R.id.img_src and the
        // message ends with id/img_src.
        missingId: {
            id = R.id.already_join_tv;
            TextView alreadyJoinTv = rootView.findViewById(id);
            if (alreadyJoinTv == null) {
                break missingId;
            }

            id = R.id.img_setup;
            ImageView imgSetup = rootView.findViewById(id);
            if (imgSetup == null) {
                break missingId;
            }

            id = R.id.img_src;
            ImageViewPlus imgSrc = rootView.findViewById(id);
            if (imgSrc == null) {
                break missingId;
            }

            // The root doubles as line1. The cast throws ClassCastException if fragment_my's root
            // is not a FrameLayout, and this happens before line2 is looked up.
            FrameLayout line11 = (FrameLayout) rootView;

            id = R.id.line2;
            LinearLayout line2 = rootView.findViewById(id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.line4;
            LinearLayout line4 = rootView.findViewById(id);
            if (line4 == null) {
                break missingId;
            }

            id = R.id.line5;
            LinearLayout line5 = rootView.findViewById(id);
            if (line5 == null) {
                break missingId;
            }

            id = R.id.line_hy;
            LinearLayout lineHy = rootView.findViewById(id);
            if (lineHy == null) {
                break missingId;
            }

            id = R.id.my_name;
            TextView myName = rootView.findViewById(id);
            if (myName == null) {
                break missingId;
            }

            id = R.id.open;
            TextView open = rootView.findViewById(id);
            if (open == null) {
                break missingId;
            }

            id = R.id.share;
            TextView share = rootView.findViewById(id);
            if (share == null) {
                break missingId;
            }

            id = R.id.text_service;
            TextView textService = rootView.findViewById(id);
            if (textService == null) {
                break missingId;
            }

            id = R.id.vip_time;
            TextView vipTime = rootView.findViewById(id);
            if (vipTime == null) {
                break missingId;
            }

            // The root is cast again for the rootView field; the same cast already succeeded
            // above, so it cannot fail here.
            return new FragmentMyBinding((FrameLayout) rootView, alreadyJoinTv, imgSetup, imgSrc,
                    line11, line2, line4, line5, lineHy, myName, open, share, textService, vipTime);
        }
        // getResourceName yields the full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
