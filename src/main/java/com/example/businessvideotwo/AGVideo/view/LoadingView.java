/*
 * Spinner angle comes from the uptime clock rather than from a stored counter, so the arc's
 * position depends only on the time of each frame, not on how many frames were drawn. Each draw
 * schedules the next one while the view is shown.
 */
package com.example.businessvideotwo.AGVideo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Buffering spinner drawn on a canvas: a faint ring with a turning arc, one turn a second. It only
 * redraws while it is shown.
 */
public class LoadingView extends View {

    private static final long TURN_MS = 1000;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The 3dp stroke is converted to pixels, and both paints share it so the arc lies exactly
        // on the ring.
        float stroke = 3 * getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(stroke);
        ringPaint.setColor(0x40FFFFFF);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(stroke);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        // Strokes straddle the path, so subtracting the stroke width keeps it inside the padded
        // box; 48px content with a 6px stroke gives radius 21.
        float radius = (Math.min(w, h) - arcPaint.getStrokeWidth()) / 2;
        // Drawing nothing here also schedules no next frame.
        if (radius <= 0) {
            return;
        }
        float cx = getPaddingLeft() + w / 2;
        float cy = getPaddingTop() + h / 2;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawOval(oval, ringPaint);
        // Example: uptime 12250 ms leaves 250, so the arc starts at 90 degrees.
        float start = 360f * (SystemClock.uptimeMillis() % TURN_MS) / TURN_MS;
        canvas.drawArc(oval, start, 90, false, arcPaint);
        if (isShown()) {
            postInvalidateOnAnimation();
        }
    }
}
