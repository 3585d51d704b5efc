/*
 * Binds the dialog_age layout, a ConstraintLayout holding two LinearLayouts and six TextViews, to
 * final fields so callers can skip findViewById. inflate creates the tree and defers to bind,
 * which checks the eight ids one after another, llEditage first and tvAgeType4 last. A tree with
 * all eight returns a new binding. Otherwise the id variable still holds the failed lookup, and
 * its resource name goes into a NullPointerException.
 */
package com.example.businessvideotwo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.businessvideotwo.R;

public final class DialogAgeBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, typed as ConstraintLayout to match the layout's
     * outer element.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout llEditage;

    @NonNull
    public final LinearLayout llSorry;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView textView2;

    /**
     * The four tvAgeType fields are looked up in numeric order, 1 to 4, after textView and
     * textView2.
     */
    @NonNull
    public final TextView tvAgeType1;

    @NonNull
    public final TextView tvAgeType2;

    @NonNull
    public final TextView tvAgeType3;

    @NonNull
    public final TextView tvAgeType4;

    /**
     * Takes views already resolved by bind and does no checking of its own.
     */
    private DialogAgeBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llEditage,
            @NonNull LinearLayout llSorry, @NonNull TextView textView, @NonNull TextView textView2,
            @NonNull TextView tvAgeType1, @NonNull TextView tvAgeType2,
            @NonNull TextView tvAgeType3, @NonNull TextView tvAgeType4) {
        this.rootView = rootView;
        this.llEditage = llEditage;
        this.llSorry = llSorry;
        this.textView = textView;
        this.textView2 = textView2;
        this.tvAgeType1 = tvAgeType1;
        this.tvAgeType2 = tvAgeType2;
        this.tvAgeType3 = tvAgeType3;
        this.tvAgeType4 = tvAgeType4;
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAgeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAgeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout root rather than the parent;
        // bind needs the root.
        View root = inflater.inflate(R.layout.dialog_age, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAgeBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a failed lookup reports its name.
        int id;
        // Labeled block: any failed lookup breaks out to the error path below, skipping the
        // return.
        missingId: {
            id = R.id.ll_editage;
            LinearLayout llEditage = rootView.findViewById(id);
            if (llEditage == null) {
                break missingId;
            }
            // Example: if ll_sorry is absent, id equals R.id.ll_sorry when the break happens, so
            // the message ends with id/ll_sorry.
            id = R.id.ll_sorry;
            LinearLayout llSorry = rootView.findViewById(id);
            if (llSorry == null) {
                break missingId;
            }
            id = R.id.textView;
            TextView textView = rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }
            id = R.id.textView2;
            TextView textView2 = rootView.findViewById(id);
            if (textView2 == null) {
                break missingId;
            }
            id = R.id.tv_age_type1;
            TextView tvAgeType1 = rootView.findViewById(id);
            if (tvAgeType1 == null) {
                break missingId;
            }
            id = R.id.tv_age_type2;
            TextView tvAgeType2 = rootView.findViewById(id);
            if (tvAgeType2 == null) {
                break missingId;
            }
            id = R.id.tv_age_type3;
            TextView tvAgeType3 = rootView.findViewById(id);
            if (tvAgeType3 == null) {
                break missingId;
            }
            id = R.id.tv_age_type4;
            TextView tvAgeType4 = rootView.findViewById(id);
            if (tvAgeType4 == null) {
                break missingId;
            }
            // Throws ClassCastException if the view given to bind is not a ConstraintLayout.
            return new DialogAgeBinding((ConstraintLayout) rootView, llEditage, llSorry, textView,
                    textView2, tvAgeType1, tvAgeType2, tvAgeType3, tvAgeType4);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
