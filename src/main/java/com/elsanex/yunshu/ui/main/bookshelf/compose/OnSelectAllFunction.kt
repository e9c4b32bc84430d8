/*
 * Exposes viewModel.onSelectAll as a no-argument function value, and each invoke makes exactly one
 * call.
 */
package com.elsanex.yunshu.ui.main.bookshelf.compose

internal class OnSelectAllFunction(
    private val viewModel: BookShelfViewModel
) : Function0<Unit> {
    override fun invoke() {
        viewModel.onSelectAll()
    }

}
