/*
 * Routes every link in the WebView to an outside activity instead of loading it in place.
 */
package com.elsanex.yunshu.ui.main.mine

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient

class MeWebViewClient(
    private val webView: WebView,
) : WebViewClient() {
    /**
     * If no activity can handle the Intent, runCatching drops the exception and the link is simply
     * not opened.
     */
    override fun shouldOverrideUrlLoading(
        view: WebView, url: String
    ): Boolean {
        // Every URL is handed to an outside app, where one opens it; returning true keeps this
        // WebView from loading it.
        runCatching { webView.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
        return true
    }
}
