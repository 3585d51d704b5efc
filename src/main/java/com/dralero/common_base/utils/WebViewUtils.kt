package com.dralero.common_base.utils

import android.webkit.WebView
import android.webkit.WebViewClient

/** WebView set-up. */
object WebViewUtils {
    /** Shows a server-given HTML fragment, scaled to the view's width (null shows nothing). */
    @JvmStatic
    fun setH5Data(webView: WebView, html: String?) {
        val page = "<html><head>" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">" +
                "<style>body{margin:8px;word-wrap:break-word}img,video{max-width:100%;height:auto}</style>" +
                "</head><body>" + (html ?: "") + "</body></html>"
        // With a null base URL, relative URLs in the fragment have nothing to resolve against.
        webView.loadDataWithBaseURL(null, page, "text/html", "utf-8", null)
    }

    /** Turns on JavaScript and DOM storage, fits pages to the width and installs [client]. */
    @JvmStatic
    fun init(webView: WebView, client: WebViewClient) {
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
        }
        webView.webViewClient = client
    }
}
