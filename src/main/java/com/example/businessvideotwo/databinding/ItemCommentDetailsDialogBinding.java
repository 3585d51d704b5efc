/*
 * Binds the item_comment_details_dialog layout, a LinearLayout root holding text views, an image
 * and a nested RecyclerView, into final fields. inflate loads the layout, attaches it only on
 * request, and passes the root to bind. bind looks up the seven required children in field order
 * and throws a NullPointerException naming the first absent id. As a result, the private
 * constructor only ever receives a full set. No field here aliases the root; getRoot is the only
 * way to reach it.
 */
package com.example.businessvideotwo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.businessvideotwo.R;
import com.example.businessvideotwo.view.ImageViewPlus;

public final class ItemCommentDetailsDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView contentS;

    @NonNull
    public final TextView hf;

    @NonNull
    public final ImageViewPlus imgSrcS;

    @NonNull
    public final RecyclerView recyclerView1;

    @NonNull
    public final TextView timeS;

    @NonNull
    public final TextView titleS;

    @NonNull
    public final TextView zanNumberS;

    /**
     * Called by bind only after all seven lookups return non-null.
     */
    private ItemCommentDetailsDialogBinding(@NonNull LinearLayout rootView,
                                            @NonNull TextView contentS, @NonNull TextView hf,
                                            @NonNull ImageViewPlus imgSrcS,
                                            @NonNull RecyclerView recyclerView1,
                                            @NonNull TextView timeS, @NonNull TextView titleS,
                                            @NonNull TextView zanNumberS) {
        this.rootView = rootView;
        this.contentS = contentS;
        this.hf = hf;
        this.imgSrcS = imgSrcS;
        this.recyclerView1 = recyclerView1;
        this.timeS = timeS;
        this.titleS = titleS;
        this.zanNumberS = zanNumberS;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCommentDetailsDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no container layout params; the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommentDetailsDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only influences the root's layout params. The inflater does not attach; the
        // addView below does when attachToParent is true.
        View root = inflater.inflate(R.layout.item_comment_details_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommentDetailsDialogBinding bind(@NonNull View rootView) {
        int id;
        // A null from any lookup breaks here with id still set. If hf and img_src_s are found but
        // recyclerView1 is not, the message ends with id/recyclerView1.
        missingId: {
            id = R.id.content_s;
            TextView contentS = rootView.findViewById(id);
            if (contentS == null) {
                break missingId;
            }

            id = R.id.hf;
            TextView hf = rootView.findViewById(id);
            if (hf == null) {
                break missingId;
            }

            id = R.id.img_src_s;
            ImageViewPlus imgSrcS = rootView.findViewById(id);
            if (imgSrcS == null) {
                break missingId;
            }

            id = R.id.recyclerView1;
            RecyclerView recyclerView1 = rootView.findViewById(id);
            if (recyclerView1 == null) {
                break missingId;
            }

            id = R.id.time_s;
            TextView timeS = rootView.findViewById(id);
            if (timeS == null) {
                break missingId;
            }

            id = R.id.title_s;
            TextView titleS = rootView.findViewById(id);
            if (titleS == null) {
                break missingId;
            }

            id = R.id.zan_number_s;
            TextView zanNumberS = rootView.findViewById(id);
            if (zanNumberS == null) {
                break missingId;
            }

            // The root cast throws ClassCastException when the layout root is not a LinearLayout;
            // it runs only after every lookup has passed.
            return new ItemCommentDetailsDialogBinding((LinearLayout) rootView, contentS, hf,
                    imgSrcS, recyclerView1, timeS, titleS, zanNumberS);
        }
        // getResourceName gives the id's package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
