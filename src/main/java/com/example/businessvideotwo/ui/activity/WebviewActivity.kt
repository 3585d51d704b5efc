/*
 * Shows a web page in a WebView under a title bar, taking the title, URL and a JS-bridge flag as
 * ARouter extras. The companion start methods build those extras. The video-id overload either
 * opens a page whose URL carries the video id and stored token, or opens a WeChat mini program
 * instead. initView reads fields filled by the injection in initAnnotation, so injection has to
 * run first. onCreate also posts a page-view count to a stats endpoint.
 */
package com.example.businessvideotwo.ui.activity

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.example.businessvideotwo.application.ARouterPath
import com.example.businessvideotwo.application.EApplication
import com.example.businessvideotwo.comm.BaseKtActivity
import com.example.businessvideotwo.databinding.ActivityWebBinding
import com.example.businessvideotwo.utils.AppVersion
import com.example.businessvideotwo.utils.JsBridge
import com.example.businessvideotwo.utils.SPUtils
import com.dralero.common_base.utils.WebViewUtils
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback

import okhttp3.Call

class WebviewActivity :
        BaseKtActivity<ActivityWebBinding>(ActivityWebBinding::inflate) {

    /**
     * Text for the title bar, filled from the "title_name" extra. It stays null if that extra is
     * absent.
     */
    @JvmField
    @Autowired(name = "title_name")
    var title_name: String? = null

    /**
     * Page to load, filled from the "url" extra.
     */
    @JvmField
    @Autowired(name = "url")
    var url: String? = null

    /**
     * Decides whether JsBridge is exposed to the page and how jsbridge: links behave.
     */
    @JvmField
    @Autowired
    var enableJsBridge: Boolean = false

    companion object {
        /**
         * JvmOverloads also gives Java callers a two-argument form with the bridge off.
         */
        @JvmStatic
        @JvmOverloads
        @JvmName("start")
        fun start(
                url: String,
                title_name: String,
                enableJsBridge: Boolean = false
        ) {
            ARouter.getInstance().build(ARouterPath.webviewActivity)
                    .withString("title_name", title_name)
                    .withString("url", url)
                    .withBoolean("enableJsBridge", enableJsBridge)
                    .navigation()
        }

        /**
         * With the defaults, start(42, "x") has webEnable false and the bridge on. That skips the
         * WebView and opens the mini program page with video_id=42 and the token.
         */
        @JvmStatic
        @JvmName("start")
        fun start(
                videoId: Int,
                title: String,
                webEnable: Boolean = false,
                enableJsBridge: Boolean = true
        ) {
            // The cast throws if the stored token value is not a String.
            val token: String = EApplication.getInstance()
                    .getUserRepository().getDate("token", "") as String
            val url = "https://web.videoapp.example/index.html#/?video_id=${videoId}&token=${token}"
            if (webEnable) {
                // Logs the URL without the token. For example, "...video_id=42&token=abc" is
                // logged as "...video_id=42".
                Log.d("FrenchWindowWsr", url.substringBefore("&token="))
                // The page title is a fixed literal here, and the title argument is not used.
                start("${url}", "\u767e\u53d8\u58f0\u7ebf", enableJsBridge)
            } else {
                // With both webEnable and enableJsBridge false, this method does nothing.
                if (enableJsBridge) {
                    JsBridge.openWechatMinApp(
                            "pages/PaymentSuccessful/PaymentSuccessful.html?video_id=${videoId}&token=${token}"
                    )
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initPV()
    }

    override fun initAnnotation() {
        super.initAnnotation()
        // Fills title_name, url and enableJsBridge from the intent extras.
        ARouter.getInstance().inject(this)
        Log.d("wsr", "the enableJsBridge is ${enableJsBridge}")
    }

    override fun initView() {
        binding.title.text = title_name
        binding.back.setOnClickListener { finish() }
        val webClient = object : WebViewClient() {
            // Returning true stops the WebView from loading jsbridge: links itself.
            override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
            ): Boolean {
                Log.d("wsrWeb", "override URl")
                val uri: Uri =
                        request!!.getUrl() //获取WebResourceRequest里的url
                if (uri.getScheme() == "jsbridge") { //如果url的协议是预先约定的js协议
                    if (enableJsBridge) {
                        if (uri.getAuthority() == "yzx") { //authority为约定的yzx时打开小程序
                            JsBridge.openWechatMinApp(uri.getPath() + "?" + uri.getQuery())
                            finish()
                        }
                    } else {
                        // With the bridge off, any jsbridge: link simply closes the screen.
                        finish()
                    }
                    return true
                }
                // Every other scheme gets default WebView handling.
                return super.shouldOverrideUrlLoading(view, request)
            }
        }
        WebViewUtils.init(binding.webview, webClient)
        if (enableJsBridge) {
            // Page scripts reach the bridge under the name "jsBridge".
            binding.webview.addJavascriptInterface(JsBridge(), "jsBridge")
        }
        // The template turns a null url into the text "null".
        binding.webview.loadUrl("$url")
    }


    /**
     * The token comes from SPUtils, not from the user repository used by start. Both callbacks
     * only log, so a failed count does not affect the page.
     */
    private fun initPV() {
        val ipAddress = AppVersion.getIPAddress(this)
        val token: String = SPUtils.get(this, "token", "").toString()
        OkHttpUtils
                .post()
                .url("https://api.videoapp.example/api/tongji/tongJiPv")
                .addParams("token", token)
                .addParams("ip", ipAddress)
                .tag(this)
                .build()
                .execute(object : StringCallback() {
                    override fun onError(call: Call, e: Exception, id: Int) {
                        Log.e("TAG", "\u7528\u6237pv\u6570\u636e\u7edf\u8ba1Exception~~~~~~~~    " + e.message)

                    }

                    override fun onResponse(response: String, id: Int) {
                        Log.e("TAG", "\u7528\u6237pv\u6570\u636e\u7edf\u8ba1onResponse~~~~~~~~    " + response)
                    }
                })
    }

    override fun onDestroy() {
        // Child views are removed before destroy, and super.onDestroy runs last.
        binding.webview.removeAllViews()
        binding.webview.removeAllViewsInLayout()
        binding.webview.destroy()
        super.onDestroy()
    }


}
