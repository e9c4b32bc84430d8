/*
 * Exposes viewModel.refresh as a no-argument function value, and each invoke makes exactly one
 * call.
 */
package com.elsanex.yunshu.ui.main.bookshelf.compose

internal class RefreshFunction(
    private val viewModel: BookShelfViewModel
) : Function0<Unit> {
    override fun invoke() {
        viewModel.refresh()
    }

}
