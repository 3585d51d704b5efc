/*
 * A two-child LinearLayout that works as a pull-up panel: child 0 is a bar pinned to the bottom
 * edge, and child 1 is laid out just below the visible area and revealed by scrolling the whole
 * layout up. Touch moves scroll the layout directly, clamped between 0 and the content height. On
 * release, a Scroller animates it fully open or fully closed, driven by computeScroll. When that
 * animation ends, hideListener receives the new hidden state. While the panel is hidden, a gesture
 * can only start on the bar.
 */
package com.example.businessvideotwo.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.Scroller

/**
 * 可上拉下拉控件
 *
 * 只能两层
 */
class SlideUpLayout @JvmOverloads constructor(context: Context,attrs: AttributeSet? = null) : LinearLayout(context,attrs) {

    private var scroller: Scroller? = null

    private var bar: View? = null

    private var content: View? = null

    /**
     * True while the content is closed; while true, touches that begin outside the bar are
     * rejected.
     */
    private var isHide = true

    private var barRectF = RectF()

    /**
     * Last touch y in view coordinates, reset on every move so each move scrolls only by the delta
     * since the previous event.
     */
    private var downY = 0

    /**
     * Set on release so computeScroll notifies the listener once, after the animation stops, then
     * clears it.
     */
    private var moveFinish = false

    /**
     * Pixels the layout must be scrolled up at release to open the content; at or below this it
     * snaps back hidden. Content no taller than this opens past half its height instead.
     */
    private var scrollThreshold = 400

    var hideListener: OnHideListener? = null

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        scroller = Scroller(context)
        // Children are taken by index, so at least two are needed; the !! uses elsewhere rely on
        // this measure pass having run.
        bar = getChildAt(0)
        content = getChildAt(1)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        bar!!.layout(0, measuredHeight - bar!!.measuredHeight, measuredWidth, measuredHeight)
        // Screen coordinates, compared with the touch's raw (screen) coordinates.
        barRectF = calcViewScreenLocation(bar!!)
        // Top sits at measuredHeight, just below the visible area, and bottom equals
        // measuredHeight plus the content height, so the content shows only when the layout is
        // scrolled up.
        content!!.layout(0, measuredHeight, measuredWidth, bar!!.bottom + content!!.measuredHeight)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        super.onTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downY = event.y.toInt()
                if (isHide && !barRectF.contains(event.rawX, event.rawY)) {
                    // Returning false on ACTION_DOWN means the rest of this gesture is not
                    // delivered here.
                    return false
                }
            }
            MotionEvent.ACTION_MOVE -> {
                // Moving the finger up lowers event.y and raises scrollY; for example, scrollY 100
                // with y falling 30 px gives 130.
                var scrollY = scrollY - (event.y.toInt() - downY)
                scrollY = if (scrollY < 0) 0 else if (scrollY > content!!.measuredHeight) {
                    content!!.measuredHeight
                } else {
                    scrollY
                }
                scrollTo(0, scrollY)
                downY = event.y.toInt()
                Log.d("SlideUpLayout", "scrollY==$scrollY ")
            }
            MotionEvent.ACTION_UP -> {
                val offsetScroll = scrollY
                Log.d("SlideUpLayout", "offsetScroll==$offsetScroll ")
                moveFinish = true
                // Content 300 px tall gives a threshold of 150; content 800 px tall gives 400.
                val threshold = if (content!!.measuredHeight > scrollThreshold) scrollThreshold else content!!.measuredHeight / 2
                if (offsetScroll > threshold) {
                    // Animates over 500 ms from the current offset to the content height, fully
                    // open.
                    scroller!!.startScroll(scrollX, scrollY, 0, content!!.measuredHeight - offsetScroll, 500)
                    isHide = false
                    Log.d("SlideUpLayout", "show ")
                } else {
                    // Animates back to offset 0, fully closed.
                    scroller!!.startScroll(scrollX, scrollY, 0, -offsetScroll, 500)
                    Log.d("SlideUpLayout", "back ")
                    isHide = true
                }
                invalidate()
            }
            else -> {
            }
        }
        // Every event that reaches this point is consumed, including those outside the bar once
        // the panel is open.
        return true
    }

    override fun computeScroll() {
        super.computeScroll()
        if (scroller!!.computeScrollOffset()) { //computeScrollOffset 当动画完成返回false
            scrollTo(scroller!!.currX, scroller!!.currY)
            //通知重新绘制
            invalidate()
        } else if (moveFinish) {
            Log.d("SlideUPLayout", "call the method")
            hideListener?.onHideChange(isHide)
            moveFinish = false
        }
    }

    /**
     * 计算控件绘制边界
     */
    fun calcViewScreenLocation(view: View): RectF {
        val location = IntArray(2)
        // 获取控件在屏幕中的位置，返回的数组分别为控件左顶点的 x、y 的值
        view.getLocationOnScreen(location)
        return RectF(location[0].toFloat(), location[1].toFloat(),
                (location[0] + view.width).toFloat(), (location[1] + view.height).toFloat())
    }

    interface OnHideListener {
        fun onHideChange(hide: Boolean)
    }

}
