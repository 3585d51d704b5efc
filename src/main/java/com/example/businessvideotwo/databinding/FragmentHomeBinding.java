/*
 * Holds typed references to the views of the fragment_home layout, so callers can reach those
 * views without repeated lookups. Either inflate overload loads the layout and hands the root to
 * bind. bind can also be called directly on a root that was inflated elsewhere. It finds each
 * required child by id and passes them all to the private constructor. Every field is final and
 * set once there, so a returned binding always holds all fifteen public views, and the root must
 * be a LinearLayout. If any required id is absent, bind throws instead of returning a partial
 * binding.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.example.businessvideotwo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralero.common_base.view.custom.image.RoundImageView;

/**
 * 主页
 */
public final class FragmentHomeBinding implements ViewBinding {
    /**
     * Top-level view of the inflated layout, returned by getRoot; line1 refers to this same
     * object.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BGABanner banner;

    @NonNull
    public final FrameLayout frag1;

    @NonNull
    public final RoundImageView hotARiv;

    @NonNull
    public final RoundImageView hotBRiv;

    @NonNull
    public final RoundImageView img;

    @NonNull
    public final ImageView imgMessage;

    @NonNull
    public final ImageView ivMainNoticeTag;

    /**
     * Not looked up by id: bind assigns the root view itself here, so line1 and getRoot() are the
     * same LinearLayout.
     */
    @NonNull
    public final LinearLayout line1;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final SmartRefreshLayout smartRefresh;

    @NonNull
    public final TextView textNumber;

    @NonNull
    public final TextView textTitle1;

    @NonNull
    public final TextView viewFlipperNotice;

    @NonNull
    public final TextView viewFlipperNotice1;

    /**
     * Only bind calls this, and only after every lookup has returned non-null, so no argument is
     * null.
     */
    private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull BGABanner banner,
                                @NonNull FrameLayout frag1, @NonNull RoundImageView hotARiv,
                                @NonNull RoundImageView hotBRiv, @NonNull RoundImageView img,
                                @NonNull ImageView imgMessage, @NonNull ImageView ivMainNoticeTag,
                                @NonNull LinearLayout line1, @NonNull RecyclerView recyclerView,
                                @NonNull NestedScrollView scrollView,
                                @NonNull SmartRefreshLayout smartRefresh, @NonNull TextView textNumber,
                                @NonNull TextView textTitle1, @NonNull TextView viewFlipperNotice,
                                @NonNull TextView viewFlipperNotice1) {
        this.rootView = rootView;
        this.banner = banner;
        this.frag1 = frag1;
        this.hotARiv = hotARiv;
        this.hotBRiv = hotBRiv;
        this.img = img;
        this.imgMessage = imgMessage;
        this.ivMainNoticeTag = ivMainNoticeTag;
        this.line1 = line1;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.smartRefresh = smartRefresh;
        this.textNumber = textNumber;
        this.textTitle1 = textTitle1;
        this.viewFlipperNotice = viewFlipperNotice;
        this.viewFlipperNotice1 = viewFlipperNotice1;
    }

    /**
     * Returns the top-level LinearLayout, the same instance held in line1.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and stays
     * detached until the caller adds it.
     */
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach; it only uses parent to build layout params for
        // the root. Attaching is done by the explicit addView below, and only when the caller
        // asked for it.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the root whether or not it was attached.
        return bind(root);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; after a break it still names the view that was
        // not found, and the error message reports it.
        int id;
        // Each failed lookup breaks out of this labeled block, skipping the return and reaching
        // the throw. Lookups run in field order, so the first missing id is the one reported. For
        // example, if banner is found but frag1 is not, id equals R.id.frag1 and the message ends
        // with id/frag1.
        missingId: {
            id = R.id.banner;
            BGABanner banner = rootView.findViewById(id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.frag1;
            FrameLayout frag1 = rootView.findViewById(id);
            if (frag1 == null) {
                break missingId;
            }

            id = R.id.hot_a_riv;
            RoundImageView hotARiv = rootView.findViewById(id);
            if (hotARiv == null) {
                break missingId;
            }

            id = R.id.hot_b_riv;
            RoundImageView hotBRiv = rootView.findViewById(id);
            if (hotBRiv == null) {
                break missingId;
            }

            id = R.id.img;
            RoundImageView img = rootView.findViewById(id);
            if (img == null) {
                break missingId;
            }

            id = R.id.img_message;
            ImageView imgMessage = rootView.findViewById(id);
            if (imgMessage == null) {
                break missingId;
            }

            id = R.id.iv_main_notice_tag;
            ImageView ivMainNoticeTag = rootView.findViewById(id);
            if (ivMainNoticeTag == null) {
                break missingId;
            }

            // The root itself serves as line1. This cast throws ClassCastException if the root is
            // not a LinearLayout, before any later lookup runs.
            LinearLayout line1 = (LinearLayout) rootView;

            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.smartRefresh;
            SmartRefreshLayout smartRefresh = rootView.findViewById(id);
            if (smartRefresh == null) {
                break missingId;
            }

            id = R.id.text_number;
            TextView textNumber = rootView.findViewById(id);
            if (textNumber == null) {
                break missingId;
            }

            id = R.id.text_title1;
            TextView textTitle1 = rootView.findViewById(id);
            if (textTitle1 == null) {
                break missingId;
            }

            id = R.id.view_flipper_notice;
            TextView viewFlipperNotice = rootView.findViewById(id);
            if (viewFlipperNotice == null) {
                break missingId;
            }

            id = R.id.view_flipper_notice1;
            TextView viewFlipperNotice1 = rootView.findViewById(id);
            if (viewFlipperNotice1 == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups returned non-null; the root cast already
            // succeeded above.
            return new FragmentHomeBinding((LinearLayout) rootView, banner, frag1, hotARiv, hotBRiv,
                    img, imgMessage, ivMainNoticeTag, line1, recyclerView, scrollView, smartRefresh,
                    textNumber, textTitle1, viewFlipperNotice, viewFlipperNotice1);
        }
        // getResourceName turns the numeric id into its full package:type/entry name, so the
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
