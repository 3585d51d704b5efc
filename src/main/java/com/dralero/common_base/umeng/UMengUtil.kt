package com.dralero.common_base.umeng

import android.content.Context
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure

/** Umeng analytics set-up. */
object UMengUtil {
    /** Initialises the Umeng SDK for a phone with [appKey] and the app's [channel]. */
    @JvmStatic
    fun init(context: Context, appKey: String, channel: String?) {
        UMConfigure.init(context, appKey, channel, UMConfigure.DEVICE_TYPE_PHONE, "")
    }

    /**
     * Turns on MobclickAgent statistics with automatic page collection; a non-empty [userId] is
     * also signed in as the account the statistics belong to.
     */
    @JvmStatic
    fun enableMobclickAgent(userId: String) {
        // AUTO collects page views itself, so activities need no manual page calls.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
        // An empty id sends no profile sign-in.
        if (userId.isNotEmpty()) {
            MobclickAgent.onProfileSignIn(userId)
        }
    }
}
