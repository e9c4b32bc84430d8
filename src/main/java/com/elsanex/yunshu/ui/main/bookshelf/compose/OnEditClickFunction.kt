/*
 * Exposes viewModel.onEditClick as a no-argument function value, and each invoke makes exactly one
 * call.
 */
package com.elsanex.yunshu.ui.main.bookshelf.compose

internal class OnEditClickFunction(
    private val viewModel: BookShelfViewModel
) : Function0<Unit> {
    override fun invoke() {
        viewModel.onEditClick()
    }

}
