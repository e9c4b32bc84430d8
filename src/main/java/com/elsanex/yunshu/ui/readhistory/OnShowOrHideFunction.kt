/*
 * Wraps BookShelfViewModel.onShowOrHide as a (Boolean) -> Unit callback, passing the show flag
 * through unchanged.
 */
package com.elsanex.yunshu.ui.readhistory

import com.elsanex.yunshu.ui.main.bookshelf.compose.BookShelfViewModel

internal class OnShowOrHideFunction(
    private val receiver: BookShelfViewModel
) : (
    Boolean
) -> Unit {

    override fun invoke(show: Boolean) {
        receiver.onShowOrHide(show)
    }
}
