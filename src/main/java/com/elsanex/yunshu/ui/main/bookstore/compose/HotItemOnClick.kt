/*
 * Adapts the hot-item callback to a no-argument click handler, fixing the context and book and
 * tagging every click as a bookstore label source.
 */
package com.elsanex.yunshu.ui.main.bookstore.compose

import android.content.Context
import com.elsanex.yunshu.model.home.YSBookInfo
import com.elsanex.yunshu.track.TrackSourceType
import kotlin.reflect.KFunction3

class HotItemOnClick(
    private val callback: KFunction3<Context, YSBookInfo, Int, Unit>,
    private val context: Context,
    private val book: YSBookInfo
) : () -> Unit {
    override fun invoke() {
        callback.invoke(context, book, TrackSourceType.BookstoreLabel)
    }
}
