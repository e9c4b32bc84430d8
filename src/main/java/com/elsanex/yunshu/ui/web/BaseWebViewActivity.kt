/*
 * Shows a full-screen WebView that loads the url passed in the intent extras, and sets the title
 * extra on the view model. The AndroidView factory creates the view once. Its update block stores
 * the reference and calls initWebView, so the settings are reapplied and loadUrl is called each
 * time update runs. Back presses step through the WebView history before closing the activity.
 */
package com.elsanex.yunshu.ui.web

import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView
import com.elsanex.yunshu.base.compose.base.BaseComposeActivity
import com.elsanex.yunshu.base.compose.base.BaseComposeViewModel

class BaseWebViewActivity : BaseComposeActivity() {
    val mViewModel by viewModels<BaseComposeViewModel>()
    private var mWebView: WebView? = null

    /**
     * Read lazily on first access. A missing extra leaves it null, and initWebView then loads an
     * empty string.
     */
    val url:String? by lazy { intent.getStringExtra("url") }

    val pageTitle:String? by lazy { intent.getStringExtra("title") }

    @Composable
    override fun Content() {
        // Called during composition, so the title is set again on every recomposition. A missing
        // title extra becomes an empty string.
        mViewModel.setTitleStr(pageTitle?:"")
        Box(
            Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // The factory builds a view that matches its parent's size. The update block keeps
            // mWebView pointing at the live view so that onBackPressed can use it.
            AndroidView(factory = { context ->
                val webView = WebView(context)
                webView.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                webView
            }, update = {
                mWebView = it

                initWebView(it)

            })
        }
    }

    override fun getViewModel(): BaseComposeViewModel {
        return mViewModel
    }

    @Composable
    override fun getTitleContainerColor(): Color {
        return Color.White
    }

    @Composable
    override fun getContainerColor(): Color {
        return Color.White
    }

    private fun initWebView(webView: WebView) {
        webView.settings.apply {
            useWideViewPort = true
            loadWithOverviewMode = true
            setSupportZoom(false)
            builtInZoomControls = true
            displayZoomControls = false
            // Each load ignores the HTTP cache and fetches from the network.
            cacheMode = WebSettings.LOAD_NO_CACHE
            allowFileAccess = false
            javaScriptCanOpenWindowsAutomatically = true
            loadsImagesAutomatically = true
            defaultTextEncodingName = "utf-8"
            javaScriptEnabled = true
            domStorageEnabled = true
            blockNetworkImage = false
            // Compatibility mode lets an HTTPS page load some insecure sub-resources while
            // blocking others.
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            setSupportMultipleWindows(true)
            databaseEnabled = true
        }
        webView.loadUrl(url ?: "")
    }

    override fun onBackPressed() {
        // Before the view exists, mWebView is null and the comparison is false, so back closes the
        // activity.
        if (mWebView?.canGoBack() == true) {
            mWebView?.goBack()
        } else {
            super.onBackPressed()
        }
    }
}
