/*
 * Starts BaseWebViewActivity from any context, passing title and url as string extras under the
 * keys "title" and "url".
 */
package com.elsanex.yunshu.ui.welcome

import android.content.Context
import android.content.Intent
import com.elsanex.yunshu.ui.web.BaseWebViewActivity

/** Shows [url] in the app's web page screen under [title]. */
fun startWebActivity(context: Context, title: String, url: String) {
    context.startActivity(
        Intent(context, BaseWebViewActivity::class.java)
            .putExtra("title", title)
            .putExtra("url", url)
    )
}
