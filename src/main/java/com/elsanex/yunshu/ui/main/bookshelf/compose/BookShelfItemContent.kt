/*
 * Draws one bookshelf entry of a lazy list by index, passing it to BookItem with edit-mode state
 * and view model handlers.
 */
package com.elsanex.yunshu.ui.main.bookshelf.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.elsanex.yunshu.model.home.YSBookInfo
import com.elsanex.yunshu.ui.widget.compose.BookItem

class BookShelfItemContent(
    private val items: List<Any?>,
    private val recodeViewModel: BookShelfViewModel,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The cast throws unless the entry at index is a non-null YSBookInfo.
        val item = items[index] as YSBookInfo
        // remember keeps each handler reference stable across recompositions until the view model
        // instance changes.
        BookItem(
            book = item,
            isSelectMode = recodeViewModel.isEditModel,
            call = remember(recodeViewModel) { recodeViewModel::openBookInfo },
            addReadBook = remember(recodeViewModel) { recodeViewModel::addReadBook },
            onSelectOneEvent = remember(recodeViewModel) { recodeViewModel::selectBook }
        )
    }
}
