/*
 * Gives callers the views of layout activity_video_detail_ver as typed final fields. Both inflate
 * overloads build that layout and pass its root to bind. bind looks up sixteen views by ID in a
 * fixed order and builds the binding only when every lookup succeeds. The first absent ID ends the
 * search with a NullPointerException naming that ID, and a root that is not a ConstraintLayout
 * fails with a ClassCastException. The fields are set once in the private constructor and never
 * change, so a binding stays tied to the one view tree it was made from.
 */
package com.example.businessvideotwo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.example.businessvideotwo.AGVideo.AGVideoVer;
import com.example.businessvideotwo.R;
import com.example.businessvideotwo.view.SlideUpLayout;
import com.example.businessvideotwo.view.TextImageView;

/**
 * 短视频播放页
 */
public final class ActivityVideoDetailVerBinding implements ViewBinding {
    /**
     * Top-level view of the layout, returned by getRoot; it is typed ConstraintLayout because bind
     * casts the root it receives to that class.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found under ID ag_player. ActivityVideoDetailsBinding binds the same ID as AGVideo, but each
     * binding searches only its own root, so the two types do not clash.
     */
    @NonNull
    public final AGVideoVer agPlayer;

    @NonNull
    public final TextView btnOrder;

    @NonNull
    public final ImageView imgAd;

    /**
     * View class from the subsampling-scale-image-view library. The typed assignment in bind casts
     * the found view to this class, so a layout view of another class fails there with a
     * ClassCastException.
     */
    @NonNull
    public final SubsamplingScaleImageView imgVideoDetail;

    @NonNull
    public final LinearLayout llAdOrder;

    @NonNull
    public final RecyclerView rvComment;

    @NonNull
    public final TextImageView slideUpBar;

    @NonNull
    public final ScrollView slideUpContent;

    @NonNull
    public final SlideUpLayout slideUpLayout;

    @NonNull
    public final TextView tvAdCompany;

    @NonNull
    public final TextView tvAdContent;

    @NonNull
    public final TextImageView tvCommentNumber;

    @NonNull
    public final TextImageView tvLikeNumber;

    @NonNull
    public final TextImageView tvShare;

    @NonNull
    public final TextView tvVideoSubtitle;

    @NonNull
    public final TextView tvVideoTitle;

    /**
     * Private, so instances come only from bind after it has checked that each argument is
     * non-null; the parameter order must match the call at the end of bind.
     */
    private ActivityVideoDetailVerBinding(@NonNull ConstraintLayout rootView, @NonNull AGVideoVer agPlayer,
            @NonNull TextView btnOrder, @NonNull ImageView imgAd,
            @NonNull SubsamplingScaleImageView imgVideoDetail, @NonNull LinearLayout llAdOrder,
            @NonNull RecyclerView rvComment, @NonNull TextImageView slideUpBar,
            @NonNull ScrollView slideUpContent, @NonNull SlideUpLayout slideUpLayout,
            @NonNull TextView tvAdCompany, @NonNull TextView tvAdContent,
            @NonNull TextImageView tvCommentNumber, @NonNull TextImageView tvLikeNumber,
            @NonNull TextImageView tvShare, @NonNull TextView tvVideoSubtitle,
            @NonNull TextView tvVideoTitle) {
        this.rootView = rootView;
        this.agPlayer = agPlayer;
        this.btnOrder = btnOrder;
        this.imgAd = imgAd;
        this.imgVideoDetail = imgVideoDetail;
        this.llAdOrder = llAdOrder;
        this.rvComment = rvComment;
        this.slideUpBar = slideUpBar;
        this.slideUpContent = slideUpContent;
        this.slideUpLayout = slideUpLayout;
        this.tvAdCompany = tvAdCompany;
        this.tvAdContent = tvAdContent;
        this.tvCommentNumber = tvCommentNumber;
        this.tvLikeNumber = tvLikeNumber;
        this.tvShare = tvShare;
        this.tvVideoSubtitle = tvVideoSubtitle;
        this.tvVideoTitle = tvVideoTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Hands out the inflated root, for example for setContentView; the narrower return type
        // lets callers use it as a ConstraintLayout without a cast.
        return rootView;
    }

    @NonNull
    public static ActivityVideoDetailVerBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, so the root gets no layout params from a parent until
        // the caller attaches it, for example with setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVideoDetailVerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only so the inflater can turn the root's layout_ XML attributes into
        // layout params. Attach stays false because inflating with attach true returns the parent,
        // not the layout root that bind needs.
        View root = inflater.inflate(R.layout.activity_video_detail_ver, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, which requires a non-null parent; the
            // one-argument overload never gets here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVideoDetailVerBinding bind(@NonNull View rootView) {
        // Each missing view breaks out with its ID kept for the error below.
        int id;
        missingId: {
            id = R.id.ag_player;
            // findViewById searches rootView and all its descendants; if an ID repeats in the
            // layout, only the first match it finds is bound.
            AGVideoVer agPlayer = rootView.findViewById(id);
            if (agPlayer == null) {
                break missingId;
            }

            id = R.id.btn_order;
            TextView btnOrder = rootView.findViewById(id);
            if (btnOrder == null) {
                break missingId;
            }

            id = R.id.img_ad;
            ImageView imgAd = rootView.findViewById(id);
            if (imgAd == null) {
                break missingId;
            }

            id = R.id.img_video_detail;
            SubsamplingScaleImageView imgVideoDetail = rootView.findViewById(id);
            if (imgVideoDetail == null) {
                break missingId;
            }

            id = R.id.ll_ad_order;
            LinearLayout llAdOrder = rootView.findViewById(id);
            if (llAdOrder == null) {
                break missingId;
            }

            id = R.id.rv_comment;
            RecyclerView rvComment = rootView.findViewById(id);
            if (rvComment == null) {
                break missingId;
            }

            id = R.id.slide_up_bar;
            TextImageView slideUpBar = rootView.findViewById(id);
            if (slideUpBar == null) {
                break missingId;
            }

            id = R.id.slide_up_content;
            ScrollView slideUpContent = rootView.findViewById(id);
            if (slideUpContent == null) {
                break missingId;
            }

            id = R.id.slide_up_layout;
            SlideUpLayout slideUpLayout = rootView.findViewById(id);
            if (slideUpLayout == null) {
                break missingId;
            }

            id = R.id.tv_ad_company;
            TextView tvAdCompany = rootView.findViewById(id);
            if (tvAdCompany == null) {
                break missingId;
            }

            id = R.id.tv_ad_content;
            TextView tvAdContent = rootView.findViewById(id);
            if (tvAdContent == null) {
                break missingId;
            }

            id = R.id.tv_comment_number;
            TextImageView tvCommentNumber = rootView.findViewById(id);
            if (tvCommentNumber == null) {
                break missingId;
            }

            id = R.id.tv_like_number;
            TextImageView tvLikeNumber = rootView.findViewById(id);
            if (tvLikeNumber == null) {
                break missingId;
            }

            id = R.id.tv_share;
            TextImageView tvShare = rootView.findViewById(id);
            if (tvShare == null) {
                break missingId;
            }

            id = R.id.tv_video_subtitle;
            TextView tvVideoSubtitle = rootView.findViewById(id);
            if (tvVideoSubtitle == null) {
                break missingId;
            }

            id = R.id.tv_video_title;
            TextView tvVideoTitle = rootView.findViewById(id);
            if (tvVideoTitle == null) {
                break missingId;
            }

            // The cast runs after all sixteen lookups, so a root of another type that still holds
            // every view fails with a ClassCastException rather than the missing-view error.
            return new ActivityVideoDetailVerBinding((ConstraintLayout) rootView, agPlayer, btnOrder,
                    imgAd, imgVideoDetail, llAdOrder, rvComment, slideUpBar, slideUpContent,
                    slideUpLayout, tvAdCompany, tvAdContent, tvCommentNumber, tvLikeNumber, tvShare,
                    tvVideoSubtitle, tvVideoTitle);
        }
        // Turns the stored ID into its full resource name of the form package:id/entry; a missing
        // btn_order view is reported with text ending in id/btn_order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
