/*
 * Exposes viewModel.loadMore as a no-argument function value, and each invoke makes exactly one
 * call.
 */
package com.elsanex.yunshu.ui.main.bookshelf.compose

internal class LoadMoreFunction(
    private val viewModel: BookShelfViewModel
) : Function0<Unit> {
    override fun invoke() {
        viewModel.loadMore()
    }

}
