package com.dralero.common_base.base

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import butterknife.ButterKnife

/**
 * Activity base for screens built from a layout id: sets the layout, binds the ButterKnife views
 * and then runs doWork.
 */
abstract class BaseActivity : AppCompatActivity() {
    protected lateinit var mContext: Context

    /** The screen's layout. */
    protected abstract fun getLayoutId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before doWork so subclasses can pass it to helpers there.
        mContext = this
        setContentView(getLayoutId())
        // Bound here because doWork already uses the @BindView fields.
        ButterKnife.bind(this)
        // Runs on every onCreate, including recreation after a configuration change.
        doWork()
    }

    /** The screen's main logic, run once the views are bound. */
    open fun doWork() {
    }

    /** Leaves this screen. */
    fun backToActivity() {
        finish()
    }
}
