/*
 * Renders a single page of a two-page pager, picking its content from the page index passed in.
 * The shelf page puts a banner above a pull-to-refresh list, with a delete-confirmation dialog
 * driven by bookShelfViewModel. The records page uses recodeViewModel and shows either a
 * refreshable list with its own dialog or an empty placeholder. Each page starts its first load
 * through a LaunchedEffect. Every composition also copies the pager's current page into the shared
 * selectedDestination.
 */
package com.elsanex.yunshu.ui.main.bookshelf.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.elsanex.yunshu.network.constants.StringConstants
import com.elsanex.yunshu.ui.main.DelConfirmDialog
import com.elsanex.yunshu.ui.main.bookstore.compose.BgEmptyView
import com.elsanex.yunshu.utils.debounceClickable
import com.king.ultraswiperefresh.UltraSwipeRefresh

/**
 * Content of one page of the bookshelf pager: page 0 shows the shelf, page 1 the reading records.
 */
class BookShelfPagerContent(
    private val pageState: PagerState,
    private val bookShelfViewModel: BookShelfViewModel,
    private val fragment: BookShelfFragment,
    private val recodeViewModel: BookShelfViewModel,
    private val selectedDestination: MutableIntState,
    private val toDayReadTime: State<String>
) {
    /**
     * The operator lets an instance be called like a composable function for each pager page, and
     * any index other than 0 or 1 renders nothing.
     */
    @Composable
    operator fun invoke(
        pagerScope: PagerScope,
        page: Int
    ) {
        // This runs each time any page composes, so the shared selection follows the pager's
        // current page rather than the page being composed here.
        selectedDestination.intValue = pageState.currentPage
        when (page) {
            0 -> {
                // Keyed on Unit, the refresh runs when this page enters composition and not on
                // later recompositions.
                LaunchedEffect(Unit) {
                    bookShelfViewModel.onRefresh()
                }
                Column(modifier = Modifier.fillMaxSize()) {
                    // The banner sits outside UltraSwipeRefresh, so the pull gesture does not move
                    // it.
                    fragment.Banner()
                    // Reading hasMoreData.value here makes this wrapper recompose when the view
                    // model reports there are no further pages, which turns load-more off.
                    UltraSwipeRefresh(
                        bookShelfViewModel.refreshState,
                        bookShelfViewModel::onRefresh,
                        bookShelfViewModel::onLoadMore,
                        refreshEnabled = bookShelfViewModel.refreshEnabled,
                        loadMoreEnabled = bookShelfViewModel.hasMoreData.value
                    ) {
                        BookShelfContent(bookShelfViewModel, toDayReadTime)
                    }
                }

                // SelectFile 确认弹窗
                DelConfirmDialog(
                    isSelectDelFile = bookShelfViewModel.isSelectDelFile,
                    showDialog = bookShelfViewModel.showConfirmDialog,
                    onShowOrHidePrivacyDialog = bookShelfViewModel::cancelAction,
                    onClickAgree = bookShelfViewModel::confirmAction,
                    onClickDisagree = bookShelfViewModel::onDismiss,
                    onDeleteFile = bookShelfViewModel::onDelete
                )
            }
            1 -> {
                LaunchedEffect(Unit) {
                    // This uses the same reading-records code as the placeholder tap below, so
                    // both paths request the same data.
                    recodeViewModel.initPage(StringConstants.READING_RECORDS.code)
                }
                // This is checked on every composition, and while it is true neither the list nor
                // its delete dialog is composed.
                if (recodeViewModel.isEmpty()) {
                    val modifier = Modifier.fillMaxSize().padding(top = 112.dp)
                    // Tapping the placeholder repeats the initial load, passed through
                    // debounceClickable with a 2000L interval.
                    BgEmptyView(
                        modifier.debounceClickable(2000L) {
                            recodeViewModel.initPage(StringConstants.READING_RECORDS.code)
                        }
                    )
                } else {
                    Box(modifier = Modifier.fillMaxSize()) {
                        UltraSwipeRefresh(
                            recodeViewModel.refreshState,
                            recodeViewModel::onRefresh,
                            recodeViewModel::onLoadMore,
                            refreshEnabled = recodeViewModel.refreshEnabled,
                            loadMoreEnabled = recodeViewModel.hasMoreData.value
                        ) {
                            RecodeContent(recodeViewModel)
                        }
                    }

                    // SelectFile 确认弹窗
                    DelConfirmDialog(
                        isSelectDelFile = recodeViewModel.isSelectDelFile,
                        showDialog = recodeViewModel.showConfirmDialog,
                        onShowOrHidePrivacyDialog = recodeViewModel::cancelAction,
                        onClickAgree = recodeViewModel::confirmAction,
                        onClickDisagree = recodeViewModel::onDismiss,
                        onDeleteFile = recodeViewModel::onDelete
                    )
                }
            }
            else -> {
            }
        }
    }
}
