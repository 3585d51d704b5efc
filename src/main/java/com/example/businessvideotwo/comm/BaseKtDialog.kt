/*
 * A base DialogFragment that inflates a ViewBinding from the subclass's inflater function and
 * sizes its window when it starts. The setters only store values. initParams applies them in
 * onStart, after the dialog window exists, and the isFull argument overrides the size and margin
 * settings.
 */
package com.example.businessvideotwo.comm

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.example.businessvideotwo.R

/**
 * 自定义dialog
 */
abstract class BaseKtDialog<T : ViewBinding>(
    val inflater: (LayoutInflater) -> T,
    context: Context
    ) : DialogFragment() {

     lateinit var binding :T

    protected var mContext: Context = context

    private var isFull :Boolean = false  // 是否全屏

    // 是否需要显示在底部
    private var mShowBottomEnable = false

    //水平方向的边距
    private var mMargin = 0

    // Dialog实际宽度
    private var mWidth = 0

    // Dialog实际高度
    private var mHeight = 0

    // 透明度
    private var mDimAmount = 0.5f

    // 窗口动画样式，0 不设置动画
    private var mAnimStyle = 0

    // DialogFragment.show()
    fun show(manager: FragmentManager?) {
        // The tag is the current time in milliseconds, so each call uses a fresh tag. A null
        // manager throws at the !! operator.
        super.show(manager!!, System.currentTimeMillis().toString())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        // The flag comes from the "isFull" key in the arguments bundle. With no arguments, or no
        // such key, it is false.
        isFull = if (arguments != null) requireArguments().getBoolean("isFull", false) else false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.BaseDialog) //设置Dialog主题样式
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding must be assigned before initView, because subclasses read it there. It
        // inflates from the fragment's layoutInflater rather than the inflater parameter.
        binding = this.inflater.invoke(layoutInflater)
        initView()
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Values set before show take effect here. A setter called after the dialog has started
        // waits for the next onStart.
        initParams()
    }

    /**
     * 初始化View
     */
    abstract fun initView()

    /**
     * 初始化Dialog
     */
     private fun initParams() {
        // dialog is non-null here because onStart runs only while the dialog is shown.
        val window = dialog!!.window
        if (window != null) {
            val lp = window.attributes
            lp.dimAmount = mDimAmount
            if (mShowBottomEnable) {
                lp.gravity = Gravity.BOTTOM
            }
            if(isFull){
                lp.width = LinearLayout.LayoutParams.MATCH_PARENT //宽度
                lp.height = LinearLayout.LayoutParams.MATCH_PARENT //高度
            }else {
                // 设置Dialog宽度
                if (mWidth == 0) {
                    // A width of 0 means the screen width minus the margin on both sides. For
                    // example, on a 1080 px screen at density 3 with a margin of 16 dp, each side
                    // loses 48 px, giving 984 px.
                    lp.width = getScreenWidth(context) - dp2px(
                        context, mMargin.toFloat()
                    ) * 2
                } else {
                    lp.width = dp2px(context, mWidth.toFloat())
                }

                // 设置Dialog高度
                if (mHeight == 0) {
                    // A height of 0 leaves the dialog at wrap-content height.
                    lp.height = LinearLayout.LayoutParams.WRAP_CONTENT
                } else {
                    lp.height = dp2px(context, mHeight.toFloat())
                }
            }
            // 设置Dialog动画
            if (mAnimStyle != 0) {
                // A style of 0 keeps the window's default animation.
                window.setWindowAnimations(mAnimStyle)
            }
            window.attributes = lp
        }
    }

    /**
     * 设置背景透明度
     * @param dimAmount 透明度
     */
    fun setDimAmout(dimAmount: Float) {
        mDimAmount = dimAmount
    }

    /**
     * 是否在底部显示
     * @param showBottom 是否在底部显示
     */
    fun setShowBottom(showBottom: Boolean) {
        mShowBottomEnable = showBottom
    }

    /**
     * 设置Dialog大小
     * @param width   Dialog宽度
     * @param height   Dialog高度
     */
    fun setSize(width: Int, height: Int) {
        // Both values are in dp and converted to pixels in initParams. Neither is used when isFull
        // is true.
        mWidth = width
        mHeight = height
    }

    /**
     * 设置Dialog左右边距
     * @param margin
     */
    fun setMargin(margin: Int) {
        mMargin = margin
    }

    /**
     * 设置Dialog动画
     * @param animStyle 动画效果
     */
    fun setAnimStyle(animStyle: Int) {
        mAnimStyle = animStyle
    }

    companion object {
        // 获取屏幕宽度
        fun getScreenWidth(context: Context?): Int {
            val displayMetrics = context!!.resources.displayMetrics
            return displayMetrics.widthPixels
        }

        // dp转像素
        fun dp2px(context: Context?, dipValue: Float): Int {
            val scale = context!!.resources.displayMetrics.density
            // Adding 0.5 before truncating rounds positive results to the nearest pixel. For
            // example, 10 dp at density 2.75 gives 27.5, plus 0.5 makes 28.
            return (dipValue * scale + 0.5f).toInt()
        }
    }

}
