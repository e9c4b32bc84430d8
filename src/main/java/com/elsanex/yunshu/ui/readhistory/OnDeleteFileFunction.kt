/*
 * Wraps BookShelfViewModel.onDeleteFile as a (Boolean) -> Unit callback, passing the deleteFile
 * flag through unchanged.
 */
package com.elsanex.yunshu.ui.readhistory

import com.elsanex.yunshu.ui.main.bookshelf.compose.BookShelfViewModel

internal class OnDeleteFileFunction(
    private val receiver: BookShelfViewModel
) : (
    Boolean
) -> Unit {

    override fun invoke(deleteFile: Boolean) {
        receiver.onDeleteFile(deleteFile)
    }
}
