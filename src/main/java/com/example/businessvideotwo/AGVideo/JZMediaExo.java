package com.example.businessvideotwo.AGVideo;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.video.VideoSize;

import cn.jzvd.JZMediaInterface;
import cn.jzvd.Jzvd;

/**
 * JiaoZi media engine on ExoPlayer. Jzvd creates it by reflection through the (Jzvd)
 * constructor; the player is built on the main thread once the texture view has a surface, and
 * reports its state back to the Jzvd.
 */
public class JZMediaExo extends JZMediaInterface implements Player.Listener {

    private ExoPlayer player;
    private Surface surface;
    /** Whether the current media reached READY once; later READY states end a stall. */
    private boolean prepared;
    private float speed = 1f;

    /** Reports the buffered share to the seek bar until the whole media is loaded. */
    private final Runnable bufferingUpdate = new Runnable() {
        @Override
        public void run() {
            if (player == null) {
                return;
            }
            int percent = player.getBufferedPercentage();
            jzvd.setBufferProgress(percent);
            if (percent < 100) {
                // Polls every 300 ms and stops at 100 percent; releasePlayer also removes it.
                handler.postDelayed(this, 300);
            }
        }
    };

    public JZMediaExo(Jzvd jzvd) {
        super(jzvd);
        // Main-thread handler, so the buffer polling runs on the thread the player is built on.
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void prepare() {
        // Drops any earlier player, its surface and the prepared flag, so calling prepare again
        // neither leaks nor skips onPrepared.
        releasePlayer();
        player = new ExoPlayer.Builder(jzvd.getContext()).build();
        player.addListener(this);
        // With REPEAT_MODE_ONE the item restarts by itself, so STATE_ENDED and onCompletion never
        // come.
        player.setRepeatMode(jzvd.jzDataSource.looping ? Player.REPEAT_MODE_ONE : Player.REPEAT_MODE_OFF);
        // Applies a speed set through setSpeed before this player existed.
        player.setPlaybackParameters(new PlaybackParameters(speed));
        player.setMediaItem(MediaItem.fromUri(String.valueOf(jzvd.jzDataSource.getCurrentUrl())));
        // Without a saved texture the media loads with no picture until a surface is set.
        if (SAVED_SURFACE != null) {
            surface = new Surface(SAVED_SURFACE);
            player.setVideoSurface(surface);
        }
        player.setPlayWhenReady(true);
        player.prepare();
        // Starts the buffer polling; STATE_BUFFERING restarts it later.
        handler.post(bufferingUpdate);
    }

    @Override
    public void start() {
        if (player != null) {
            player.setPlayWhenReady(true);
        }
    }

    @Override
    public void pause() {
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    @Override
    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    @Override
    public void seekTo(long time) {
        if (player != null) {
            // Position in milliseconds.
            player.seekTo(time);
        }
    }

    @Override
    public void release() {
        releasePlayer();
        // Clearing the shared texture makes the next available surface start a fresh prepare
        // instead of being reused.
        SAVED_SURFACE = null;
    }

    private void releasePlayer() {
        handler.removeCallbacks(bufferingUpdate);
        if (player != null) {
            player.removeListener(this);
            player.release();
            player = null;
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        // So the next media's first READY reports onPrepared again.
        prepared = false;
    }

    @Override
    public long getCurrentPosition() {
        return player != null ? player.getCurrentPosition() : 0;
    }

    @Override
    public long getDuration() {
        // ExoPlayer answers C.TIME_UNSET (negative) while the duration is unknown.
        return player != null ? Math.max(0, player.getDuration()) : 0;
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        if (player != null) {
            // ExoPlayer has one volume, so the two channels are averaged: (1, 0) gives 0.5.
            player.setVolume((leftVolume + rightVolume) / 2);
        }
    }

    @Override
    public void setSpeed(float speed) {
        // Kept so a speed chosen before the media is prepared still applies.
        this.speed = speed;
        if (player != null) {
            player.setPlaybackParameters(new PlaybackParameters(speed));
        }
    }

    @Override
    public void setSurface(Surface surface) {
        if (player != null) {
            player.setVideoSurface(surface);
        }
    }

    // Player.Listener: ExoPlayer calls these on the main thread it was built on.

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        switch (playbackState) {
            case Player.STATE_BUFFERING:
                // Before the first READY, buffering is the initial load; after it, buffering is a
                // stall.
                if (prepared) {
                    jzvd.onStatePreparingPlaying();
                }
                // Removing before posting keeps a single polling loop running.
                handler.removeCallbacks(bufferingUpdate);
                handler.post(bufferingUpdate);
                break;
            case Player.STATE_READY:
                if (!prepared) {
                    prepared = true;
                    jzvd.onPrepared();
                }
                // Checked again after onPrepared, which hands control to jzvd.
                if (player == null) {
                    break;
                }
                if (player.getPlayWhenReady()) {
                    // READY can repeat; this stops it from re-entering the playing state.
                    if (jzvd.state != Jzvd.STATE_PLAYING) {
                        jzvd.onStatePlaying();
                    }
                } else if (jzvd.state == Jzvd.STATE_PREPARING_PLAYING) {
                    // A seek while paused buffered; go back to the paused state.
                    jzvd.onStatePause();
                }
                break;
            case Player.STATE_ENDED:
                jzvd.onCompletion();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        // The exception's details are not passed on; jzvd always gets the same pair.
        jzvd.onError(1000, 1000);
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        // Zero sizes, such as before the first frame, are ignored.
        if (videoSize.width > 0 && videoSize.height > 0) {
            // Width is scaled by the pixel aspect ratio: 640 x 480 at ratio 1.5 is reported as 960
            // x 480.
            jzvd.onVideoSizeChanged((int) (videoSize.width * videoSize.pixelWidthHeightRatio),
                    videoSize.height);
        }
    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition,
                                        Player.PositionInfo newPosition, int reason) {
        // Only seeks report completion, not automatic transitions.
        if (reason == Player.DISCONTINUITY_REASON_SEEK) {
            jzvd.onSeekComplete();
        }
    }

    // TextureView.SurfaceTextureListener: the first surface starts the media; a texture view
    // created later (e.g. after a screen change) is given the saved one back.

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        if (SAVED_SURFACE == null) {
            SAVED_SURFACE = surfaceTexture;
            prepare();
        } else {
            // Gives a new texture view the saved texture, so the same player output shows without
            // preparing again.
            jzvd.textureView.setSurfaceTexture(SAVED_SURFACE);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // Keep the texture so the picture survives moving the player in and out of fullscreen.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
