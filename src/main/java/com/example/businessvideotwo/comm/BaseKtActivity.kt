/*
 * A base activity that builds its ViewBinding from the inflater function the subclass passes in,
 * locks the screen to portrait, and sets the binding root as its content. Subclasses must
 * implement initView and may override isTransparentBarStatus, initAnnotation and initObserve.
 * onCreate calls these hooks in a fixed order once the view exists.
 */
package com.example.businessvideotwo.comm

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.example.businessvideotwo.R
import com.dralero.common_base.utils.DisplayUtils
import com.dralero.common_base.utils.StatusBarUtils

/**
 * Activity基类
 */
abstract class BaseKtActivity<T : ViewBinding>(val inflater: (LayoutInflater) -> T) :
    AppCompatActivity() {
    lateinit var binding: T
    lateinit var mContext: Context

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflater.invoke(layoutInflater)
        window.setBackgroundDrawable(null)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT//竖屏
        mContext = this

        // If the launcher starts this activity while it is not the root of its task, the activity
        // finishes at once. This happens before setContentView and the hooks run, so no second
        // copy runs on top of the existing task.
        if (!isTaskRoot) {
            val action = intent.action
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action == Intent.ACTION_MAIN) {
                finish()
                return
            }
        }
        setContentView(binding.root)
        if (isTransparentBarStatus()) {
            StatusBarUtils.setStatusBarTranslucent(this)
            // The layout may lack a statusBar view, and then only translucency applies. Otherwise
            // that view is sized to screen width by status-bar height.
            findViewById<View>(R.id.statusBar)?.apply {
                layoutParams = LinearLayout.LayoutParams(DisplayUtils.getDisplayWidth(mContext), DisplayUtils.getStatusBarHeight(mContext))
            }
        }
        initAnnotation()
        initView()
        initObserve()
    }

    open fun isTransparentBarStatus(): Boolean {
        return true
    }


    open fun initAnnotation() {

    }

    /**
     * 初始化View
     */
    abstract fun initView()

    open fun initObserve() {}

}
