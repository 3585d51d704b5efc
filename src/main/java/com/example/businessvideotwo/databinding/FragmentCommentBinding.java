/*
 * Binds the fragment_comment layout, whose LinearLayout root holds a MultipleStatusView, a
 * RecyclerView and a SmartRefreshLayout. inflate creates the tree and calls bind. bind takes line1
 * straight from the root view, then finds the other three by id in order and returns a binding
 * when all exist. A missing child stops the search at once, and its resource name goes into a
 * NullPointerException.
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

public final class FragmentCommentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView, so getRoot and line1 return one view.
     */
    @NonNull
    public final LinearLayout line1;

    @NonNull
    public final MultipleStatusView multipleStatusView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Looked up last, so it is named in the error only when the status view and the list were both
     * found.
     */
    @NonNull
    public final SmartRefreshLayout smartRefresh;

    private FragmentCommentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout line1,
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

    /**
     * Creates the view with no parent; nothing is attached.
     */
    @NonNull
    public static FragmentCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation returns the root itself, which bind needs because it casts that view
        // to become line1.
        View root = inflater.inflate(R.layout.fragment_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCommentBinding bind(@NonNull View rootView) {
        // The root view itself is line1; id holds the view being looked up for the error message.
        LinearLayout line1 = (LinearLayout) rootView;

        int id;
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
            // The root is passed twice, as rootView and as line1; a root that is not a
            // LinearLayout has already thrown ClassCastException at the line1 cast, before any
            // lookup.
            return new FragmentCommentBinding((LinearLayout) rootView, line1, multipleStatusView, recyclerView, smartRefresh);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
