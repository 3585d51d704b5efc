package com.example.businessvideotwo.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.widget.LinearLayout
import android.widget.OverScroller
import kotlin.math.abs

/**
 * Vertical layout whose first child is a header that scrolls away above the second child, the
 * content. The content is as tall as this view, so once the header is gone it fills the view.
 *
 * Dragging up hides the header; dragging down shows it again once the content is back at its top.
 * Nested scrolling children (RecyclerView, NestedScrollView) hand their scroll over the same way; a
 * child that pans by itself and blocks interception (a long image) hands over at its edge.
 *
 * The listener hears when the header becomes hidden (expand false) or visible again (expand true).
 */
class NestedParent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Called only when the state changes, not on every scroll step.
     */
    var mExpandChangeListener: OnExpandChangeListener? = null

    /** Whether any part of the header is visible; starts shown. */
    private var expanded = true

    private val scroller = OverScroller(context)
    private val touchSlop: Int
    private val minFlingVelocity: Int
    private val maxFlingVelocity: Int
    private var velocityTracker: VelocityTracker? = null
    private var downY = 0f
    private var lastY = 0f
    private var dragging = false

    init {
        orientation = VERTICAL
        val config = ViewConfiguration.get(context)
        touchSlop = config.scaledTouchSlop
        minFlingVelocity = config.scaledMinimumFlingVelocity
        maxFlingVelocity = config.scaledMaximumFlingVelocity
    }

    /**
     * The header is the first child; with no children this is 0, so no scrolling is possible.
     */
    private val headerHeight: Int
        get() = if (childCount > 0) getChildAt(0).measuredHeight else 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // With fewer than two children, the LinearLayout measurement stands.
        if (childCount < 2) return
        // The content gets the full visible height; the header above it makes the total taller.
        val content = getChildAt(1)
        val lp = content.layoutParams as MarginLayoutParams
        // A view 800 tall with no padding or margins gives content 800. A 200 header makes the
        // column 1000, and scrolling 200 hides the header.
        val height = measuredHeight - paddingTop - paddingBottom - lp.topMargin - lp.bottomMargin
        content.measure(
            getChildMeasureSpec(
                widthMeasureSpec,
                paddingLeft + paddingRight + lp.leftMargin + lp.rightMargin,
                lp.width
            ),
            MeasureSpec.makeMeasureSpec(maxOf(height, 0), MeasureSpec.EXACTLY)
        )
    }

    /** Scrolls only between header shown (0) and header hidden (its height). */
    override fun scrollTo(x: Int, y: Int) {
        // Every scroll passes through here, scrollBy and fling included, so the clamp always
        // holds.
        super.scrollTo(x, y.coerceIn(0, headerHeight))
        val header = headerHeight
        // With no header there is no state to report.
        if (header == 0) return
        // The header still counts as shown while any pixel of it is visible: scrollY 199 of 200 is
        // expanded.
        val nowExpanded = scrollY < header
        if (nowExpanded != expanded) {
            expanded = nowExpanded
            mExpandChangeListener?.onExpandChange(expanded)
        }
    }

    override fun computeScroll() {
        if (scroller.computeScrollOffset()) {
            // Each frame moves to the scroller's position until the fling ends.
            scrollTo(0, scroller.currY)
            postInvalidateOnAnimation()
        }
    }

    private fun fling(velocityY: Int) {
        // The fling stays within 0..headerHeight, like scrollTo.
        scroller.fling(0, scrollY, 0, velocityY, 0, 0, 0, headerHeight)
        postInvalidateOnAnimation()
    }

    /** Whether moving by dy (positive: content moves up) belongs to the header. */
    private fun takesScroll(dy: Float, target: View?): Boolean =
        (dy > 0 && scrollY < headerHeight) ||
                (dy < 0 && scrollY > 0 && target?.canScrollVertically(-1) != true)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // A new press stops a running fling at once.
                downY = ev.y
                lastY = ev.y
                dragging = false
                if (!scroller.isFinished) scroller.abortAnimation()
            }
            MotionEvent.ACTION_MOVE -> {
                // The direction is that of the latest move: a child that pans by itself (such as
                // a long image) hands the gesture back only once it reaches its edge.
                val delta = lastY - ev.y
                lastY = ev.y
                // The finger must first pass the touch slop from the down point; then the latest
                // move's direction decides.
                if (!dragging && abs(downY - ev.y) > touchSlop && delta != 0f &&
                    takesScroll(delta, if (childCount > 1) getChildAt(1) else null)
                ) {
                    dragging = true
                }
            }
            // Up or cancel ends any intercept for this gesture.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> dragging = false
        }
        // Once true, the children get a cancel and the rest of the gesture comes to onTouchEvent.
        return dragging
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Created on first use per gesture and recycled in endDrag.
        val tracker = velocityTracker ?: VelocityTracker.obtain().also { velocityTracker = it }
        tracker.addMovement(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastY = event.y
                if (!scroller.isFinished) scroller.abortAnimation()
            }
            MotionEvent.ACTION_MOVE -> {
                // toInt drops the fraction, and lastY moves only after a whole pixel, so slow
                // moves add up instead of being lost.
                val dy = (lastY - event.y).toInt()
                if (dy != 0) {
                    scrollBy(0, dy)
                    lastY = event.y
                }
            }
            MotionEvent.ACTION_UP -> {
                // Measured in pixels per second, capped at the system maximum.
                tracker.computeCurrentVelocity(1000, maxFlingVelocity.toFloat())
                // The sign is flipped so positive means upward, the same sense as scrollY.
                val velocity = -tracker.yVelocity.toInt()
                // A release below the minimum fling speed just stops where it is.
                if (abs(velocity) > minFlingVelocity) fling(velocity)
                endDrag()
            }
            MotionEvent.ACTION_CANCEL -> endDrag()
        }
        // Always claims the event, so the rest of a gesture that starts on this view comes here.
        return true
    }

    private fun endDrag() {
        dragging = false
        velocityTracker?.recycle()
        velocityTracker = null
    }

    override fun onStartNestedScroll(child: View, target: View, nestedScrollAxes: Int): Boolean =
        nestedScrollAxes and View.SCROLL_AXIS_VERTICAL != 0

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray) {
        if (takesScroll(dy.toFloat(), target)) {
            val before = scrollY
            scrollBy(0, dy)
            // Only the part actually scrolled is consumed. dy 50 with 20 left to hide consumes 20,
            // and the child scrolls the other 30.
            consumed[1] = scrollY - before
        }
    }

    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        // A fling in the header's direction is taken whole; returning true keeps the child from
        // flinging too.
        if (takesScroll(velocityY, target)) {
            fling(velocityY.toInt())
            return true
        }
        return false
    }

    interface OnExpandChangeListener {
        fun onExpandChange(expand: Boolean)
    }
}
