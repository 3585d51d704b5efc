/*
 * Extends the JiaoZi player's control layer. init looks up the extra views and routes their clicks
 * into onClick, which seeks, locks, retries or hands the button to JzVideoListener. JzvdStd's
 * state callbacks are passed on to OnVideoStateListener, and its visibility hooks are overridden
 * so that the locked flag keeps the top bar, bottom bar and start button hidden. Each of those
 * hooks ends in syncControls, which makes the play/pause icon, seek buttons and lock box follow
 * the start button, the play state and the screen mode. Leaving fullscreen clears the lock.
 */
package com.example.businessvideotwo.AGVideo;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.businessvideotwo.AGVideo.view.LoadingView;
import com.example.businessvideotwo.AGVideo.view.PlayAndPauseView;
import com.example.businessvideotwo.R;

import java.text.DecimalFormat;

import cn.jzvd.JzvdStd;

/**
 * JiaoZi standard player with the app's controls: lock, 15 s back/forward, speed, parts, next,
 * share and cast buttons (reported through {@link JzVideoListener}), a canvas play/pause icon and
 * loading spinner, and a no-network notice.
 */
public class AGVideo extends JzvdStd {

    /** Seek step of the back/forward buttons, in ms. */
    private static final long SEEK_STEP = 15000;

    /**
     * Clicks on the player's own buttons, and the playback position (ms) on every progress tick.
     */
    public interface JzVideoListener {
        void backClick();

        void shareClick();

        void nextClick();

        void selectPartsClick();

        void speedClick();

        void throwingScreenClick();

        void ProgressClick(long position);
    }

    /**
     * Playback state changes: onPause's code is the play-when-ready flag, true when playback only
     * stalls for buffering and resumes by itself, false when it was paused.
     */
    public interface OnVideoStateListener {
        void onStart();

        void onPause(boolean code);

        void onEnd();
    }

    // No initializers: Jzvd's constructor calls init() before field initializers would run.
    protected JzVideoListener jzVideoListener;
    protected OnVideoStateListener onVideoStateListener;
    protected PlayAndPauseView playAndPauseView;
    protected LoadingView loadingView;
    protected ImageView startBottom;
    protected ImageView nextBottom;
    protected ImageView fastForward;
    protected ImageView quickRetreat;
    protected ImageView shareButton;
    protected ImageView throwingScreenButton;
    protected TextView nextSet;
    protected TextView tvSelectParts;
    protected TextView tvSpeed;
    protected CheckBox lock;
    protected ViewGroup notNetWorkLayout;
    /**
     * True while the controls are locked; onTouch, setAllControlsVisiblity, updateStartImage and
     * syncControls read it, setLocked sets it, and leaving fullscreen clears it.
     */
    protected boolean locked;

    public AGVideo(Context context) {
        super(context);
    }

    public AGVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_ag_video;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        playAndPauseView = findViewById(R.id.playAndPauseView);
        loadingView = findViewById(R.id.player_newLoading);
        startBottom = findViewById(R.id.start_bottom);
        nextBottom = findViewById(R.id.next_bottom);
        fastForward = findViewById(R.id.fast_forward);
        quickRetreat = findViewById(R.id.quick_retreat);
        shareButton = findViewById(R.id.src_share);
        throwingScreenButton = findViewById(R.id.screen);
        nextSet = findViewById(R.id.next_set);
        tvSelectParts = findViewById(R.id.tv_select_parts);
        tvSpeed = findViewById(R.id.tv_speed);
        lock = findViewById(R.id.lock);
        notNetWorkLayout = findViewById(R.id.player_notNetWork_layout);
        // The player itself handles all these clicks; each id must exist in layout_ag_video, since
        // a view it lacks is null here.
        View[] clickable = {startBottom, nextBottom, fastForward, quickRetreat, shareButton,
                throwingScreenButton, nextSet, tvSelectParts, tvSpeed, lock,
                findViewById(R.id.player_notNetWork_retry)};
        for (View v : clickable) {
            v.setOnClickListener(this);
        }
    }

    public void setJzVideoListener(JzVideoListener jzVideoListener) {
        this.jzVideoListener = jzVideoListener;
    }

    public void setOnVideoStateListener(OnVideoStateListener onVideoStateListener) {
        this.onVideoStateListener = onVideoStateListener;
    }

    /** Shows the playback speed the media engine was set to on the speed button. */
    public void speedChange(float speed) {
        // Speed 1 shows the plain label; otherwise the pattern drops trailing zeros, e.g. 1.5
        // gives "1.5X", 2.0 gives "2X" and 0.75 gives "0.75X".
        tvSpeed.setText(speed == 1f ? "倍速" : new DecimalFormat("0.##").format(speed) + "X");
    }

    @Override
    public void onClick(View v) {
        // JzvdStd still handles its own buttons; the branches below only match this class's extra
        // views.
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.start_bottom) {
            clickStart();
        } else if (id == R.id.fast_forward) {
            seekBy(SEEK_STEP);
        } else if (id == R.id.quick_retreat) {
            seekBy(-SEEK_STEP);
        } else if (id == R.id.lock) {
            // The CheckBox has already toggled when the click arrives, so isChecked is the new
            // state.
            setLocked(lock.isChecked());
        } else if (id == R.id.player_notNetWork_retry) {
            notNetWorkLayout.setVisibility(GONE);
            // The notice is hidden before JzvdStd's retry; a later error without network shows it
            // again in changeUiToError.
            clickRetryBtn();
        } else if (jzVideoListener != null) {
            if (id == R.id.next_bottom || id == R.id.next_set) {
                jzVideoListener.nextClick();
            } else if (id == R.id.tv_select_parts) {
                jzVideoListener.selectPartsClick();
            } else if (id == R.id.tv_speed) {
                jzVideoListener.speedClick();
            } else if (id == R.id.screen) {
                jzVideoListener.throwingScreenClick();
            } else if (id == R.id.src_share) {
                jzVideoListener.shareClick();
            }
        }
    }

    @Override
    protected void clickBack() {
        // A listener takes over back completely; JzvdStd's own back runs only when there is none.
        if (jzVideoListener != null) {
            jzVideoListener.backClick();
        } else {
            super.clickBack();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // While locked, touches on the picture neither toggle the controls nor seek.
        if (locked && v.getId() == R.id.surface_container) {
            return true;
        }
        return super.onTouch(v, event);
    }

    private void seekBy(long delta) {
        // Seeking needs a media engine and a playing or paused video; syncControls also hides the
        // seek buttons in every other state.
        if ((state != STATE_PLAYING && state != STATE_PAUSE) || mediaInterface == null) {
            return;
        }
        long duration = getDuration();
        // Clamped to 0..duration: at 10 000 ms going back gives 0, and at 50 000 ms of 60 000
        // going forward gives 60 000; a duration of 0 or less leaves only the lower bound.
        long position = Math.max(0, getCurrentPositionWhenPlaying() + delta);
        if (duration > 0) {
            position = Math.min(position, duration);
        }
        mediaInterface.seekTo(position);
        // The controls then stay up for a full auto-hide period after the seek.
        startDismissControlViewTimer();
    }

    private void setLocked(boolean locked) {
        this.locked = locked;
        lock.setChecked(locked);
        // Locking stops auto-hide and hides the top bar, bottom bar and start button; syncControls
        // then hides the icon and seek buttons and keeps the lock box.
        if (locked) {
            cancelDismissControlViewTimer();
            topContainer.setVisibility(INVISIBLE);
            bottomContainer.setVisibility(INVISIBLE);
            startButton.setVisibility(INVISIBLE);
            syncControls();
        } else {
            // Unlocking runs JzvdStd's tap toggle while the bars are hidden, then restarts
            // auto-hide.
            onClickUiToggle();
            startDismissControlViewTimer();
        }
    }

    @Override
    public void onProgress(int progress, long position, long duration) {
        super.onProgress(progress, position, duration);
        if (jzVideoListener != null) {
            jzVideoListener.ProgressClick(position);
        }
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        if (onVideoStateListener != null) {
            onVideoStateListener.onStart();
        }
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        if (onVideoStateListener != null) {
            onVideoStateListener.onPause(false);
        }
    }

    @Override
    public void onStatePreparingPlaying() {
        // Read before super changes the state: only a drop from playing into buffering is
        // reported, not a first preparation.
        boolean stalled = state == STATE_PLAYING;
        super.onStatePreparingPlaying();
        if (stalled && onVideoStateListener != null) {
            onVideoStateListener.onPause(true);
        }
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        if (onVideoStateListener != null) {
            onVideoStateListener.onEnd();
        }
    }

    @Override
    public void setScreenNormal() {
        super.setScreenNormal();
        // The listener's backClick decides what back means outside fullscreen.
        backButton.setVisibility(VISIBLE);
        // Leaving fullscreen hides the fullscreen-only buttons and clears the lock.
        setFullscreenOnlyVisibility(GONE);
    }

    @Override
    public void setScreenFullscreen() {
        super.setScreenFullscreen();
        setFullscreenOnlyVisibility(VISIBLE);
    }

    /** Parts, speed and next only fit the fullscreen bottom bar; leaving fullscreen unlocks. */
    protected void setFullscreenOnlyVisibility(int visibility) {
        tvSelectParts.setVisibility(visibility);
        tvSpeed.setVisibility(visibility);
        nextBottom.setVisibility(visibility);
        // Outside fullscreen syncControls never shows the lock box, so a lock kept here would
        // block touches on the picture with no box to undo it.
        if (visibility != VISIBLE && locked) {
            locked = false;
            lock.setChecked(false);
        }
        syncControls();
    }

    @Override
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro,
                                        int posterImg, int bottomPro, int retryLayout) {
        // Whatever a state change asks for, a locked player keeps these three hidden; e.g. a pause
        // that would show the bars leaves them hidden.
        if (locked) {
            topCon = INVISIBLE;
            bottomCon = INVISIBLE;
            startBtn = INVISIBLE;
        }
        // The canvas spinner stands in for the stock loading bar.
        super.setAllControlsVisiblity(topCon, bottomCon, startBtn, INVISIBLE, posterImg, bottomPro,
                retryLayout);
        // The canvas spinner takes the visibility JzvdStd meant for its loading bar.
        loadingView.setVisibility(loadingPro);
        // Every UI change hides the no-network notice; changeUiToError shows it only after its
        // super call returns.
        notNetWorkLayout.setVisibility(GONE);
        syncControls();
    }

    @Override
    public void updateStartImage() {
        // Same visibility rules as JzvdStd; the icon itself is drawn by playAndPauseView under the
        // transparent start button.
        if (state == STATE_PLAYING || state == STATE_AUTO_COMPLETE) {
            // While locked, the start button stays hidden even when playing or finished.
            startButton.setVisibility(locked ? INVISIBLE : VISIBLE);
        } else if (state == STATE_ERROR) {
            startButton.setVisibility(INVISIBLE);
        }
        replayTextView.setVisibility(state == STATE_AUTO_COMPLETE ? VISIBLE : GONE);
        // The next-episode text appears only together with the replay text, once playback has
        // completed.
        nextSet.setVisibility(state == STATE_AUTO_COMPLETE ? VISIBLE : GONE);
        playAndPauseView.setPlaying(state == STATE_PLAYING);
        startBottom.setImageResource(state == STATE_PLAYING
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        syncControls();
    }

    @Override
    public void dissmissControlView() {
        super.dissmissControlView();
        // JzvdStd hides its views in a posted task; follow it afterwards.
        post(this::syncControls);
    }

    @Override
    public void changeUiToError() {
        super.changeUiToError();
        if (!isNetworkConnected()) {
            // Without a connection the stock retry layout gives way to the notice; with one,
            // JzvdStd's error UI stays as it is.
            mRetryLayout.setVisibility(INVISIBLE);
            notNetWorkLayout.setVisibility(VISIBLE);
        }
    }

    /** Makes the views JzvdStd does not know follow the start button and the bottom bar. */
    protected void syncControls() {
        // playAndPauseView is null until init has looked it up, so calls that arrive earlier do
        // nothing.
        if (playAndPauseView == null) {
            return;
        }
        int start = startButton.getVisibility();
        playAndPauseView.setVisibility(start);
        // Example: paused with the start button shown gives VISIBLE; while preparing, or with the
        // start button hidden, INVISIBLE.
        int seek = start == VISIBLE && (state == STATE_PLAYING || state == STATE_PAUSE)
                ? VISIBLE : INVISIBLE;
        fastForward.setVisibility(seek);
        quickRetreat.setVisibility(seek);
        // The lock box shows only in fullscreen, while locked or while the bottom bar is up, so
        // when unlocked it hides together with the bars.
        boolean showLock = screen == SCREEN_FULLSCREEN
                && (locked || bottomContainer.getVisibility() == VISIBLE);
        lock.setVisibility(showLock ? VISIBLE : GONE);
    }

    @SuppressWarnings("deprecation")
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getContext().getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service or no active network counts as offline.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
