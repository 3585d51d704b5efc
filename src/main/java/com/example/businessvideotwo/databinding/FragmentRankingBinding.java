/*
 * Binds fragment_ranking, a LinearLayout root holding a TabLayout, into final fields. inflate
 * loads the layout and hands the root to bind. bind checks the single required tabs_pending lookup
 * and throws a NullPointerException naming it when it is absent.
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
import com.google.android.material.tabs.TabLayout;

/**
 * 排行榜
 */
public final class FragmentRankingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as the root; bind assigns it without a lookup.
     */
    @NonNull
    public final LinearLayout line1;

    @NonNull
    public final TabLayout tabsPending;

    private FragmentRankingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout line1,
                                   @NonNull TabLayout tabsPending) {
        this.rootView = rootView;
        this.line1 = line1;
        this.tabsPending = tabsPending;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRankingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRankingBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; attaching happens in the addView below, when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_ranking, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRankingBinding bind(@NonNull View rootView) {
        // Casting first means a root that is not a LinearLayout fails with ClassCastException
        // before the tab lookup.
        LinearLayout line1 = (LinearLayout) rootView;

        int id = R.id.tabs_pending;
        TabLayout tabsPending = rootView.findViewById(id);
        // With one required view no labeled block is needed; the id is known and reported
        // directly.
        if (tabsPending == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new FragmentRankingBinding((LinearLayout) rootView, line1, tabsPending);
    }
}
