/*
 * Exposes viewModel.onShowOrHide as a function value taking one Boolean, which each invoke passes
 * through unchanged.
 */
package com.elsanex.yunshu.ui.main.bookshelf.compose

internal class OnShowOrHideFunction(
    private val viewModel: BookShelfViewModel
) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        viewModel.onShowOrHide(value)
    }

}
