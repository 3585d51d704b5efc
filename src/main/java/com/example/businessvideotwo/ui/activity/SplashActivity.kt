/*
 * Runs the launch sequence. When the privacy flag is stored, initView goes straight to the splash
 * picture; otherwise it first shows a consent dialog that cannot be cancelled. showSplash fetches
 * the picture: with a picture it waits SHOW_TIME before moving on, without one it moves on at
 * once, and a tap on the picture skips the wait. goOn is the single exit, and its work runs once
 * however many of the timer, the tap and the fallback call it.
 */
package com.example.businessvideotwo.ui.activity

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.example.businessvideotwo.application.ARouterPath
import com.example.businessvideotwo.application.EApplication
import com.example.businessvideotwo.comm.BaseKtActivity
import com.example.businessvideotwo.databinding.ActivitySplashBinding
import com.example.businessvideotwo.net.NetService
import com.example.businessvideotwo.ui.dialog.PrivacyDialog
import com.example.businessvideotwo.utils.SPUtils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Launcher: asks for the privacy consent on first run, shows the server's splash picture for a
 * moment, then hands over to LoginActivity (which goes on to Main when a token is stored).
 */
class SplashActivity : BaseKtActivity<ActivitySplashBinding>(ActivitySplashBinding::inflate) {
    private val scope = MainScope()
    private val handler = Handler(Looper.getMainLooper())
    /**
     * A single Runnable instance, so onDestroy can remove exactly the delayed call that showSplash
     * posted.
     */
    private val next = Runnable { goOn() }
    /**
     * Set by the first goOn, so later calls from the tap or the timer return without starting
     * LoginActivity again.
     */
    private var done = false

    companion object {
        private const val TAG = "TAG"
        private const val SHOW_TIME = 2000L

        @JvmStatic
        fun start() {
            ARouter.getInstance().build(ARouterPath.splashActivity).navigation()
        }
    }

    override fun initView() {
        if (SPUtils.get(this, "privacy", false) as Boolean) {
            showSplash()
            return
        }
        val dialog = PrivacyDialog(this)
        // Back cannot close the consent dialog; only agreeing or disagreeing ends it.
        dialog.setCancelable(false)
        dialog.setOnPrivacyListener(object : PrivacyDialog.OnPrivacyListener {
            override fun onArgee() {
                SPUtils.put(mContext, "privacy", true)
                // What EApplication starts at launch once the consent is stored
                EApplication.instance.initUM()
                showSplash()
            }

            override fun onDisargee() {
                // Disagreeing closes the launcher without storing anything, so the dialog appears
                // again on the next launch.
                finish()
            }
        })
        dialog.show()
    }

    private fun showSplash() {
        // The tap listener is set before the fetch, so a tap can skip the wait even while the
        // picture is still loading.
        binding.imgSplash.setOnClickListener { goOn() }
        scope.launch {
            try {
                val response = NetService.getSplashDate()
                val image = response.list?.login_image
                // Needs both code 200 and a non-empty address; every other outcome falls through
                // to goOn below without waiting.
                if (response.code == 200 && !image.isNullOrEmpty()) {
                    Glide.with(this@SplashActivity).load(image).into(binding.imgSplash)
                    handler.postDelayed(next, SHOW_TIME)
                    // Returning skips the goOn below; the handler calls it after SHOW_TIME (2000
                    // ms) unless a tap came first.
                    return@launch
                }
            } catch (e: Exception) {
                Log.e(TAG, "开屏图Exception~~~~~~~~    " + e.message)
            }
            goOn()
        }
    }

    private fun goOn() {
        if (done) {
            return
        }
        done = true
        LoginActivity.start()
        finish()
    }

    override fun onDestroy() {
        // Removing the pending call stops goOn from running after the activity is destroyed.
        handler.removeCallbacks(next)
        scope.cancel()
        super.onDestroy()
    }
}
