/*
 * Wraps BookShelfViewModel.onClickDisagree as a no-argument callback that UI code can hold and
 * invoke.
 */
package com.elsanex.yunshu.ui.readhistory

import com.elsanex.yunshu.ui.main.bookshelf.compose.BookShelfViewModel

internal class OnClickDisagreeFunction(
    private val receiver: BookShelfViewModel
) : Function0<Unit> {

    override fun invoke() {
        receiver.onClickDisagree()
    }
}
