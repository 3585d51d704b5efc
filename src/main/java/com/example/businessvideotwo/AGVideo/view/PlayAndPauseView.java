package com.example.businessvideotwo.AGVideo.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round play/pause icon drawn on a canvas: a triangle that morphs into two bars while playing.
 */
public class PlayAndPauseView extends View {

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /** 0 shows play, 1 shows pause. */
    private float fraction;
    private boolean playing;
    private ValueAnimator animator;

    public PlayAndPauseView(Context context) {
        this(context, null);
    }

    public PlayAndPauseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayAndPauseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        backgroundPaint.setColor(0x80000000);
        iconPaint.setColor(Color.WHITE);
        iconPaint.setStyle(Paint.Style.FILL);
    }

    /** Shows the pause bars while playing and the play triangle otherwise. */
    public void setPlaying(boolean playing) {
        // An unchanged state returns early, so repeated calls don't restart the animation.
        if (this.playing == playing) {
            return;
        }
        this.playing = playing;
        if (animator != null) {
            // Only one animator drives fraction; the new one starts from the current fraction, so
            // a reversal midway stays smooth.
            animator.cancel();
        }
        // When not shown, jump straight to the end state instead of animating.
        if (!isShown()) {
            fraction = playing ? 1f : 0f;
            invalidate();
            return;
        }
        animator = ValueAnimator.ofFloat(fraction, playing ? 1f : 0f);
        animator.setDuration(200);
        animator.addUpdateListener(a -> {
            fraction = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the animator so it no longer invalidates a detached view.
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.min(w, h);
        if (size <= 0) {
            return;
        }
        float cx = getPaddingLeft() + w / 2;
        float cy = getPaddingTop() + h / 2;
        canvas.drawCircle(cx, cy, size / 2, backgroundPaint);

        // Icon box, moved a little right while it is a triangle so it looks centred.
        float side = size * 0.4f;
        // At fraction 0 the box sits 10% of side right, 4 px for side 40; at 1 the shift is 0.
        float left = cx - side / 2 + side * 0.1f * (1 - fraction);
        float top = cy - side / 2;
        float right = left + side;
        float bottom = top + side;
        float mid = left + side / 2;
        float bar = side / 3;
        // Each half is a quad: play's halves of the triangle, pause's two bars.
        path.reset();
        // At 0 the two halves form one triangle, its tip at (right, cy) and its slope crossing mid
        // at a quarter side in. At 1 they are two bars a third of side wide with a third between.
        quad(left, top, left, bottom,
                lerp(mid, left + bar), lerp(top + side / 4, top),
                lerp(mid, left + bar), lerp(bottom - side / 4, bottom));
        quad(lerp(mid, right - bar), lerp(top + side / 4, top),
                lerp(mid, right - bar), lerp(bottom - side / 4, bottom),
                right, lerp(cy, top), right, lerp(cy, bottom));
        canvas.drawPath(path, iconPaint);
    }

    /** Adds the quad whose left edge is (x1,y1)-(x2,y2) and right edge (x3,y3)-(x4,y4). */
    private void quad(float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4) {
        path.moveTo(x1, y1);
        path.lineTo(x3, y3);
        path.lineTo(x4, y4);
        path.lineTo(x2, y2);
        // Corners are joined along the edges, so the outline never crosses itself.
        path.close();
    }

    private float lerp(float play, float pause) {
        // 0 returns the play value, 1 the pause value, 0.5 halfway between.
        return play + (pause - play) * fraction;
    }
}
