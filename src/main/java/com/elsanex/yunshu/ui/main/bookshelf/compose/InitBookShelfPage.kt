/*
 * Starts the bookshelf list load and today's reading time through the view model's initPage.
 */
package com.elsanex.yunshu.ui.main.bookshelf.compose

import com.elsanex.yunshu.network.constants.StringConstants

/**
 * Suspends until initPage returns; loads the page under the BOOKSHELF code.
 */
internal suspend fun initBookShelfPage(
    bookShelfViewModel: BookShelfViewModel
) {
    bookShelfViewModel.initPage(StringConstants.BOOKSHELF.code)
}
