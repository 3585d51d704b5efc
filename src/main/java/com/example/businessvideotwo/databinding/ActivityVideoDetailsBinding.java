/*
 * Exposes 31 views of layout activity_video_details as final typed fields under a LinearLayout
 * root. inflate builds that layout and passes its root to bind. bind finds each view by ID in the
 * same order the fields are declared and stops at the first ID that is missing, throwing a
 * NullPointerException that names it; otherwise it hands every view to the private constructor.
 * The fields mix platform widgets with this app's own views (AGVideo, LollipopFixedWebView),
 * Material's TabLayout, SmartRefreshLayout, and RoundImageView and MultipleStatusView from another
 * package. Every one of these views must be present in the layout for bind to succeed.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.businessvideotwo.AGVideo.AGVideo;
import com.example.businessvideotwo.R;
import com.example.businessvideotwo.view.LollipopFixedWebView;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralero.common_base.view.custom.image.RoundImageView;
import com.dralero.common_base.view.widgets.MultipleStatusView;

/**
 * A binding is fixed to the root it was built from and holds that tree's views; inflating again
 * makes a new binding rather than updating this one.
 */
public final class ActivityVideoDetailsBinding implements ViewBinding {
    /**
     * Root of the layout; bind casts the view it is given to LinearLayout, so the layout's
     * top-level element must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Bound from ID ag_player as AGVideo, while ActivityVideoDetailVerBinding binds that ID as
     * AGVideoVer. Lookups stay within each root, so the shared ID causes no clash.
     */
    @NonNull
    public final AGVideo agPlayer;

    @NonNull
    public final TextView allPinglun;

    @NonNull
    public final TextView boNumber;

    @NonNull
    public final TextView btnConsultJoin;

    @NonNull
    public final ConstraintLayout clVideo;

    @NonNull
    public final TextView createTime;

    @NonNull
    public final FrameLayout frag1;

    @NonNull
    public final RoundImageView imgConsult;

    @NonNull
    public final ImageView imgOrder;

    @NonNull
    public final LinearLayout llComment;

    @NonNull
    public final LinearLayout llPlayer;

    @NonNull
    public final LinearLayout llSend;

    @NonNull
    public final LinearLayout llTab;

    @NonNull
    public final LinearLayout llTip;

    /**
     * From a separate package; like every field here, bind checks it is non-null before the
     * constructor runs.
     */
    @NonNull
    public final MultipleStatusView multipleStatusView;

    @NonNull
    public final TextView open;

    @NonNull
    public final RecyclerView rvComment;

    @NonNull
    public final RecyclerView rvLikes;

    /**
     * A NestedScrollView, not the platform ScrollView, so the typed assignment in bind needs the
     * layout to declare this class.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView share;

    @NonNull
    public final TextView shikan;

    @NonNull
    public final TextView shoucang;

    /**
     * From the SmartRefreshLayout library; the lookup under ID smartRefresh casts the found view
     * to this class.
     */
    @NonNull
    public final SmartRefreshLayout smartRefresh;

    @NonNull
    public final TabLayout tabsPending;

    @NonNull
    public final TextView textname1;

    @NonNull
    public final TextView tvConsultContent;

    @NonNull
    public final TextView tvConsultTitle;

    @NonNull
    public final TextView tvVideoTitle;

    /**
     * This app's LollipopFixedWebView, which ActivityWebBinding also binds, under the ID webview.
     */
    @NonNull
    public final LollipopFixedWebView wbVideoIntroduce;

    @NonNull
    public final TextView xNumber;

    @NonNull
    public final TextView zanNumber;

    /**
     * Private; the only caller is bind, which passes the 31 views in the same order as these
     * parameters.
     */
    private ActivityVideoDetailsBinding(@NonNull LinearLayout rootView, @NonNull AGVideo agPlayer,
            @NonNull TextView allPinglun, @NonNull TextView boNumber,
            @NonNull TextView btnConsultJoin, @NonNull ConstraintLayout clVideo,
            @NonNull TextView createTime, @NonNull FrameLayout frag1,
            @NonNull RoundImageView imgConsult, @NonNull ImageView imgOrder,
            @NonNull LinearLayout llComment, @NonNull LinearLayout llPlayer,
            @NonNull LinearLayout llSend, @NonNull LinearLayout llTab, @NonNull LinearLayout llTip,
            @NonNull MultipleStatusView multipleStatusView, @NonNull TextView open,
            @NonNull RecyclerView rvComment, @NonNull RecyclerView rvLikes,
            @NonNull NestedScrollView scrollView, @NonNull TextView share,
            @NonNull TextView shikan, @NonNull TextView shoucang,
            @NonNull SmartRefreshLayout smartRefresh, @NonNull TabLayout tabsPending,
            @NonNull TextView textname1, @NonNull TextView tvConsultContent,
            @NonNull TextView tvConsultTitle, @NonNull TextView tvVideoTitle,
            @NonNull LollipopFixedWebView wbVideoIntroduce, @NonNull TextView xNumber,
            @NonNull TextView zanNumber) {
        this.rootView = rootView;
        this.agPlayer = agPlayer;
        this.allPinglun = allPinglun;
        this.boNumber = boNumber;
        this.btnConsultJoin = btnConsultJoin;
        this.clVideo = clVideo;
        this.createTime = createTime;
        this.frag1 = frag1;
        this.imgConsult = imgConsult;
        this.imgOrder = imgOrder;
        this.llComment = llComment;
        this.llPlayer = llPlayer;
        this.llSend = llSend;
        this.llTab = llTab;
        this.llTip = llTip;
        this.multipleStatusView = multipleStatusView;
        this.open = open;
        this.rvComment = rvComment;
        this.rvLikes = rvLikes;
        this.scrollView = scrollView;
        this.share = share;
        this.shikan = shikan;
        this.shoucang = shoucang;
        this.smartRefresh = smartRefresh;
        this.tabsPending = tabsPending;
        this.textname1 = textname1;
        this.tvConsultContent = tvConsultContent;
        this.tvConsultTitle = tvConsultTitle;
        this.tvVideoTitle = tvVideoTitle;
        this.wbVideoIntroduce = wbVideoIntroduce;
        this.xNumber = xNumber;
        this.zanNumber = zanNumber;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout root so callers can pass it to setContentView or add it to a
        // container themselves.
        return rootView;
    }

    @NonNull
    public static ActivityVideoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root's layout_ attributes are not turned into layout params until
        // a container adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVideoDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so the returned view is the layout root; with attach true, inflate
        // would return the parent, and bind would search from there instead.
        View root = inflater.inflate(R.layout.activity_video_details, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true; the view is added after
            // inflating, so bind still receives the layout root.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVideoDetailsBinding bind(@NonNull View rootView) {
        // Each missing view breaks out with its ID kept for the error below.
        int id;
        // Lookups run in field order, so when several views are missing the error names the
        // earliest; for example, with both open and share absent it reports open.
        missingId: {
            id = R.id.ag_player;
            AGVideo agPlayer = rootView.findViewById(id);
            if (agPlayer == null) {
                break missingId;
            }

            id = R.id.all_pinglun;
            TextView allPinglun = rootView.findViewById(id);
            if (allPinglun == null) {
                break missingId;
            }

            id = R.id.bo_number;
            TextView boNumber = rootView.findViewById(id);
            if (boNumber == null) {
                break missingId;
            }

            id = R.id.btn_consult_join;
            TextView btnConsultJoin = rootView.findViewById(id);
            if (btnConsultJoin == null) {
                break missingId;
            }

            // The ID is spelled cl_Video with a capital V, and the layout must declare exactly
            // that spelling for the lookup to succeed.
            id = R.id.cl_Video;
            ConstraintLayout clVideo = rootView.findViewById(id);
            if (clVideo == null) {
                break missingId;
            }

            id = R.id.create_time;
            TextView createTime = rootView.findViewById(id);
            if (createTime == null) {
                break missingId;
            }

            id = R.id.frag1;
            FrameLayout frag1 = rootView.findViewById(id);
            if (frag1 == null) {
                break missingId;
            }

            id = R.id.img_consult;
            RoundImageView imgConsult = rootView.findViewById(id);
            if (imgConsult == null) {
                break missingId;
            }

            id = R.id.img_order;
            ImageView imgOrder = rootView.findViewById(id);
            if (imgOrder == null) {
                break missingId;
            }

            id = R.id.ll_comment;
            LinearLayout llComment = rootView.findViewById(id);
            if (llComment == null) {
                break missingId;
            }

            id = R.id.ll_player;
            LinearLayout llPlayer = rootView.findViewById(id);
            if (llPlayer == null) {
                break missingId;
            }

            id = R.id.ll_send;
            LinearLayout llSend = rootView.findViewById(id);
            if (llSend == null) {
                break missingId;
            }

            id = R.id.ll_tab;
            LinearLayout llTab = rootView.findViewById(id);
            if (llTab == null) {
                break missingId;
            }

            id = R.id.ll_tip;
            LinearLayout llTip = rootView.findViewById(id);
            if (llTip == null) {
                break missingId;
            }

            id = R.id.multipleStatusView;
            MultipleStatusView multipleStatusView = rootView.findViewById(id);
            if (multipleStatusView == null) {
                break missingId;
            }

            id = R.id.open;
            TextView open = rootView.findViewById(id);
            if (open == null) {
                break missingId;
            }

            id = R.id.rv_comment;
            RecyclerView rvComment = rootView.findViewById(id);
            if (rvComment == null) {
                break missingId;
            }

            id = R.id.rv_likes;
            RecyclerView rvLikes = rootView.findViewById(id);
            if (rvLikes == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.share;
            TextView share = rootView.findViewById(id);
            if (share == null) {
                break missingId;
            }

            id = R.id.shikan;
            TextView shikan = rootView.findViewById(id);
            if (shikan == null) {
                break missingId;
            }

            id = R.id.shoucang;
            TextView shoucang = rootView.findViewById(id);
            if (shoucang == null) {
                break missingId;
            }

            id = R.id.smartRefresh;
            SmartRefreshLayout smartRefresh = rootView.findViewById(id);
            if (smartRefresh == null) {
                break missingId;
            }

            id = R.id.tabs_pending;
            TabLayout tabsPending = rootView.findViewById(id);
            if (tabsPending == null) {
                break missingId;
            }

            id = R.id.textname1;
            TextView textname1 = rootView.findViewById(id);
            if (textname1 == null) {
                break missingId;
            }

            id = R.id.tv_consult_content;
            TextView tvConsultContent = rootView.findViewById(id);
            if (tvConsultContent == null) {
                break missingId;
            }

            id = R.id.tv_consult_title;
            TextView tvConsultTitle = rootView.findViewById(id);
            if (tvConsultTitle == null) {
                break missingId;
            }

            // The ID here is tv_videoTitle, while ActivityVideoDetailVerBinding fills a field of
            // the same name from tv_video_title.
            id = R.id.tv_videoTitle;
            TextView tvVideoTitle = rootView.findViewById(id);
            if (tvVideoTitle == null) {
                break missingId;
            }

            id = R.id.wb_video_introduce;
            LollipopFixedWebView wbVideoIntroduce = rootView.findViewById(id);
            if (wbVideoIntroduce == null) {
                break missingId;
            }

            id = R.id.x_number;
            TextView xNumber = rootView.findViewById(id);
            if (xNumber == null) {
                break missingId;
            }

            id = R.id.zan_number;
            TextView zanNumber = rootView.findViewById(id);
            if (zanNumber == null) {
                break missingId;
            }

            // The cast happens only after all 31 lookups, so a root that holds every view but is
            // not a LinearLayout fails with a ClassCastException instead of the missing-view
            // message.
            return new ActivityVideoDetailsBinding((LinearLayout) rootView, agPlayer, allPinglun,
                    boNumber, btnConsultJoin, clVideo, createTime, frag1, imgConsult, imgOrder,
                    llComment, llPlayer, llSend, llTab, llTip, multipleStatusView, open, rvComment,
                    rvLikes, scrollView, share, shikan, shoucang, smartRefresh, tabsPending,
                    textname1, tvConsultContent, tvConsultTitle, tvVideoTitle, wbVideoIntroduce,
                    xNumber, zanNumber);
        }
        // Converts the saved ID to its package:id/entry name; a missing zan_number view is
        // reported with text ending in id/zan_number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
