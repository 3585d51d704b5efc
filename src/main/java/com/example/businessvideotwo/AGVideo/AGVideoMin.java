package com.example.businessvideotwo.AGVideo;

import android.content.Context;
import android.util.AttributeSet;

import com.example.businessvideotwo.R;

/**
 * Small player for the landing page's ad video: AGVideo's controls without back, share and cast,
 * since the page has its own skip button.
 */
public class AGVideoMin extends AGVideo {

    /** The same callbacks as {@link AGVideo.JzVideoListener}. */
    public interface JzVideoListener extends AGVideo.JzVideoListener {
    }

    public AGVideoMin(Context context) {
        super(context);
    }

    public AGVideoMin(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        // AGVideo inflates this layout instead of its own.
        return R.layout.layout_ad_video_min;
    }

    @Override
    public void setScreenNormal() {
        super.setScreenNormal();
        // Runs after super, so the back button is hidden again each time the player returns to the
        // normal screen.
        backButton.setVisibility(GONE);
    }

    @Override
    protected void clickBack() {
        // Back only shows in fullscreen here, and the ad page does not act on it: it leaves
        // fullscreen.
        if (screen == SCREEN_FULLSCREEN) {
            backPress();
        } else {
            super.clickBack();
        }
    }
}
