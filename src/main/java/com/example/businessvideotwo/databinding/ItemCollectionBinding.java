/*
 * Binds the item_collection layout, a LinearLayout root with a checkbox, an image and several text
 * views, into one object of final fields. inflate loads the layout, attaches it only on request,
 * and hands the root to bind. bind tries the ids in field order and stops at the first one not
 * found, throwing a NullPointerException that names it. When all are present it builds the
 * binding, so every field of a returned instance is non-null. line1 is the root itself rather than
 * a child.
 */
package com.example.businessvideotwo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.businessvideotwo.R;
import com.dralero.common_base.view.custom.image.RoundImageView;

public final class ItemCollectionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView boNumber;

    @NonNull
    public final CheckBox checkbox;

    @NonNull
    public final TextView content;

    @NonNull
    public final TextView createTime;

    @NonNull
    public final RoundImageView img;

    /**
     * Same object as rootView and getRoot(); it is never found by id.
     */
    @NonNull
    public final LinearLayout line1;

    @NonNull
    public final TextView pingNumber;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView xNumber;

    /**
     * Only bind calls this, after all eight id lookups succeed.
     */
    private ItemCollectionBinding(@NonNull LinearLayout rootView, @NonNull TextView boNumber,
                                  @NonNull CheckBox checkbox, @NonNull TextView content,
                                  @NonNull TextView createTime, @NonNull RoundImageView img,
                                  @NonNull LinearLayout line1, @NonNull TextView pingNumber,
                                  @NonNull TextView title, @NonNull TextView xNumber) {
        this.rootView = rootView;
        this.boNumber = boNumber;
        this.checkbox = checkbox;
        this.content = content;
        this.createTime = createTime;
        this.img = img;
        this.line1 = line1;
        this.pingNumber = pingNumber;
        this.title = title;
        this.xNumber = xNumber;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCollectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root has no container layout params and comes back unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCollectionBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach; parent only shapes the root's layout params. The
        // addView below attaches when attachToParent is true.
        View root = inflater.inflate(R.layout.item_collection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCollectionBinding bind(@NonNull View rootView) {
        int id;
        // Any null lookup breaks here, leaving id on the view that was missing. If content is
        // present but create_time is not, the message ends with id/create_time.
        missingId: {
            id = R.id.bo_number;
            TextView boNumber = rootView.findViewById(id);
            if (boNumber == null) {
                break missingId;
            }

            id = R.id.checkbox;
            CheckBox checkbox = rootView.findViewById(id);
            if (checkbox == null) {
                break missingId;
            }

            id = R.id.content;
            TextView content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            id = R.id.create_time;
            TextView createTime = rootView.findViewById(id);
            if (createTime == null) {
                break missingId;
            }

            id = R.id.img;
            RoundImageView img = rootView.findViewById(id);
            if (img == null) {
                break missingId;
            }

            // Taken from the root without a lookup. The cast throws ClassCastException if the root
            // is not a LinearLayout, which stops bind before ping_number is checked.
            LinearLayout line1 = (LinearLayout) rootView;

            id = R.id.ping_number;
            TextView pingNumber = rootView.findViewById(id);
            if (pingNumber == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.x_number;
            TextView xNumber = rootView.findViewById(id);
            if (xNumber == null) {
                break missingId;
            }

            return new ItemCollectionBinding((LinearLayout) rootView, boNumber, checkbox, content,
                    createTime, img, line1, pingNumber, title, xNumber);
        }
        // getResourceName converts the id to its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
