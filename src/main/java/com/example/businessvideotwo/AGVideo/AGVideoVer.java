package com.example.businessvideotwo.AGVideo;

import android.content.Context;
import android.util.AttributeSet;

import com.example.businessvideotwo.R;

/**
 * Player of the vertical video page: AGVideo's controls on a full-bleed layout whose bottom bar
 * shows "current / total".
 */
public class AGVideoVer extends AGVideo {

    /** The same callbacks as {@link AGVideo.JzVideoListener}. */
    public interface JzVideoListener extends AGVideo.JzVideoListener {
    }

    public AGVideoVer(Context context) {
        super(context);
    }

    public AGVideoVer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        // AGVideo inflates this layout instead of its own, so this resource alone sets the
        // vertical look.
        return R.layout.layout_ag_video_ver;
    }
}
