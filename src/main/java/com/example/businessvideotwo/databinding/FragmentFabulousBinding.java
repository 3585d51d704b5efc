/*
 * Gives typed access to the fragment_fabulous layout: a LinearLayout root that is also exposed as
 * line1, plus a MultipleStatusView, a RecyclerView and a SmartRefreshLayout. inflate builds the
 * tree and delegates to bind. bind reads line1 from the root, then resolves multipleStatusView,
 * recyclerView and smartRefresh by id in that order. A complete set yields the binding; the first
 * missing id is reported by name in a NullPointerException.
 */
package com.example.businessvideotwo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.businessvideotwo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralero.common_base.view.widgets.MultipleStatusView;

public final class FragmentFabulousBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds the root view itself, not a separate child, so it is identical to what getRoot
     * returns.
     */
    @NonNull
    public final LinearLayout line1;

    @NonNull
    public final MultipleStatusView multipleStatusView;

    /**
     * Second id checked; if it is absent, smartRefresh is never looked up.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout smartRefresh;

    private FragmentFabulousBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout line1,
            @NonNull MultipleStatusView multipleStatusView, @NonNull RecyclerView recyclerView,
            @NonNull SmartRefreshLayout smartRefresh) {
        this.rootView = rootView;
        this.line1 = line1;
        this.multipleStatusView = multipleStatusView;
        this.recyclerView = recyclerView;
        this.smartRefresh = smartRefresh;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFabulousBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent cannot be null, since addView is called on it after
     * inflation.
     */
    @NonNull
    public static FragmentFabulousBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach so that it returns the layout root for bind.
        View root = inflater.inflate(R.layout.fragment_fabulous, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFabulousBinding bind(@NonNull View rootView) {
        // The root view itself is line1; id holds the view being looked up for the error message.
        LinearLayout line1 = (LinearLayout) rootView;

        int id;
        // A null lookup jumps past the return to the throw, with id still naming the view sought;
        // for example, a missing recyclerView yields a message ending in id/recyclerView.
        missingId: {
            id = R.id.multipleStatusView;
            MultipleStatusView multipleStatusView = rootView.findViewById(id);
            if (multipleStatusView == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.smartRefresh;
            SmartRefreshLayout smartRefresh = rootView.findViewById(id);
            if (smartRefresh == null) {
                break missingId;
            }
            // rootView and line1 are the same view; a root that is not a LinearLayout has already
            // thrown ClassCastException at the line1 cast.
            return new FragmentFabulousBinding((LinearLayout) rootView, line1, multipleStatusView, recyclerView, smartRefresh);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
