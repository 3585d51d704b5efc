package com.example.businessvideotwo.utils

import android.util.Log
import android.webkit.JavascriptInterface
import com.example.businessvideotwo.BuildConfig
import com.example.businessvideotwo.application.EApplication
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Object the H5 page reaches as window.jsBridge; it opens pages of the WeChat mini-program.
 */
class JsBridge {

    /** Called from the page's script: opens the mini-program page at path. */
    @JavascriptInterface
    fun openWechatMinApp(path: String) {
        // Runs on the WebView's JavaBridge thread, not on the main thread.
        Companion.openWechatMinApp(path)
    }

    companion object {
        private const val TAG = "JsBridge"

        /**
         * Original id ("gh_...") of the mini-program. The project holds no real value; like
         * BuildConfig.WX_APP_ID it is a placeholder.
         */
        const val MINI_PROGRAM_ID = "YOUR_MINI_PROGRAM_ID"

        /**
         * Opens the release mini-program at path (page and query) through WeChat. Without WeChat the
         * request is refused and only logged.
         */
        fun openWechatMinApp(path: String) {
            // A new API object is made per call and registered with the app id before the request
            // is sent.
            val api = WXAPIFactory.createWXAPI(EApplication.instance, BuildConfig.WX_APP_ID)
            api.registerApp(BuildConfig.WX_APP_ID)
            val req = WXLaunchMiniProgram.Req()
            // userName takes the mini-program's original id, not the app id.
            req.userName = MINI_PROGRAM_ID
            req.path = path
            // The published version opens, not a trial or development build.
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
            // The result goes only to the log; the page's script gets nothing back.
            val sent = api.sendReq(req)
            Log.d(TAG, "open mini-program $path: $sent")
        }
    }
}
