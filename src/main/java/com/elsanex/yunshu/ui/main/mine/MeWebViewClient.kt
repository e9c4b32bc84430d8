package com.elsanex.yunshu.ui.main.mine

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient

class MeWebViewClient(
    private val webView: WebView,
) : WebViewClient() {
    override fun shouldOverrideUrlLoading(
        view: WebView, url: String
    ): Boolean {
        // Every URL is handed to an outside app; returning false still lets this WebView load it.
        webView.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        return false
    }
}
