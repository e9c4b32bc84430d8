/*
 * Lays out the bookshelf tab: a top bar over a horizontal pager whose pages are the shelf and the
 * reading records. Both lists read their books, edit mode and selection from a BookShelfViewModel
 * and call back into it to edit, cancel, select all and delete. The composables keep no state of
 * their own beyond remembered derived values. The records page groups books by time under sticky
 * headers, while the shelf page shows a flat list under today's reading time. In edit mode each
 * page adds a BottomMenu below its list.
 */
package com.elsanex.yunshu.ui.main.bookshelf.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.elsanex.yunshu.base.compose.itemLikeSummary
import com.elsanex.yunshu.ui.widget.compose.BottomMenu
import com.elsanex.yunshu.ui.widget.compose.ReadBookEditTitle
import com.elsanex.yunshu.ui.widget.compose.ReadBookHeaderStickyEditTitle
import kotlinx.coroutines.CoroutineScope

/**
 * The opt-in is needed for stickyHeader.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun RecodeContent(recodeViewModel: BookShelfViewModel) {
    // Unlike BookShelfContent, this page draws its edit title over the list instead of above it.
    Column(Modifier.fillMaxSize()) {
        // 按时间将书分组，书单变化时重新计算
        val bookGroups by remember(recodeViewModel.bookList) {
            // derivedStateOf recomputes when a state read inside it changes, and the remember key
            // forces a full rebuild when the bookList reference changes.
            derivedStateOf {
                recodeViewModel.groupBooksByTime(recodeViewModel.bookList)
            }
        }
        // weight(1f) gives the list area whatever height the BottomMenu leaves, so the menu is
        // never pushed off screen.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            contentAlignment = Alignment.TopStart
        ) {
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.spacedBy(20.dp)
            ) {
                // Each group adds a sticky header and then its books, so the headers follow the
                // iteration order of bookGroups. An empty grouping leaves the list blank, but the
                // title is still shown.
                bookGroups.forEach { (timeGroup, books) ->
                    stickyHeader { StickyHeaderContent(timeGroup) }
                    // Rows are built from the group's own list and index, so indices start again
                    // at 0 in every group.
                    items(books.size) {
                        // BookShelfItemContent returns an item lambda, which is called right away
                        // with this item scope and index.
                        BookShelfItemContent(books, recodeViewModel)(this, it)
                    }
                }
            }
            // Drawn after the LazyColumn in the same Box, so this 34dp title sits on top of the
            // list's first rows instead of pushing the list down.
            ReadBookHeaderStickyEditTitle(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(34.dp)
                    .padding(horizontal = 20.dp),
                isEditing = recodeViewModel.isEditModel,
                isSelectAll = recodeViewModel.isSelectAll,
                selectedCount = recodeViewModel.selectCount,
                hideEditButton = recodeViewModel.isEmpty(),
                onEditClick = recodeViewModel::onEditClick,
                onCancelEdit = recodeViewModel::onCancelEdit,
                onSelectAll = recodeViewModel::onSelectAll,
                content = {}
            )
        }
        // The menu only takes space in edit mode; the weighted Box above shrinks to make room.
        if (recodeViewModel.isEditModel) {
            // Takes the same select-all and delete actions as the title, so either control changes
            // the same view-model state.
            BottomMenu(
                selectAll = recodeViewModel.isSelectAll,
                delSecCount = recodeViewModel.selectCount,
                onSelectAll = recodeViewModel::onSelectAll,
                onDelete = recodeViewModel::deleteSelect
            )
        }
    }
}

/** The bookshelf tab: its tab row over the pager of the shelf and the reading records. */
@Composable
fun BookShelfNavigationContent(
    modifier: Modifier,
    fragment: BookShelfFragment,
    selectedDestination: MutableIntState,
    scope: CoroutineScope,
    pagerState: PagerState,
    scrollableState: State<Boolean>,
    bookShelfViewModel: BookShelfViewModel,
    recentReadViewModel: BookShelfViewModel,
    toDayReadTime: State<String>
) {
    // Keyed only on the two view models; the pager state, fragment, destination and time captured
    // here stay the ones from the first build until a view model changes.
    val pageContent = remember(bookShelfViewModel, recentReadViewModel) {
        BookShelfPagerContent(pagerState, bookShelfViewModel, fragment, recentReadViewModel, selectedDestination, toDayReadTime)
    }
    Column(modifier.fillMaxSize()) {
        BookShelfTopBar(fragment, selectedDestination, scope, pagerState)
        // Swiping is allowed only while scrollableState is true, and reading .value here
        // recomposes the pager when it changes.
        HorizontalPager(pagerState, userScrollEnabled = scrollableState.value) { pageContent(this, it) }
    }
}

/** The shelf: today's reading time and the edit title over the books, the menu below in edit mode. */
@Composable
fun BookShelfContent(viewModel: BookShelfViewModel, toDayReadTime: State<String>) {
    // The title sits above the list in the Column, and the list takes whatever height the title
    // and menu leave.
    Column(Modifier.fillMaxSize()) {
        ReadBookEditTitle(
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 12.dp),
            isEditing = viewModel.isEditModel,
            isSelectAll = viewModel.isSelectAll,
            selectedCount = viewModel.selectCount,
            hideEditButton = viewModel.isEmpty(),
            onEditClick = viewModel::onEditClick,
            onCancelEdit = viewModel::onCancelEdit,
            onSelectAll = viewModel::onSelectAll
        ) {
            // Reading .value inside the title's slot recomposes this text when the time string
            // changes.
            Text(toDayReadTime.value, style = MaterialTheme.typography.itemLikeSummary)
        }
        LazyColumn(
            modifier = Modifier.fillMaxWidth().weight(1f),
            verticalArrangement = Arrangement.spacedBy(20.dp)
        ) {
            // Rows have no keys, so each book is tracked by its position, and removing books moves
            // later rows up.
            items(viewModel.bookList.size) {
                BookShelfItemContent(viewModel.bookList, viewModel)(this, it)
            }
        }
        if (viewModel.isEditModel) {
            // Arguments are passed by position: select-all flag, selected count, select-all
            // action, delete action.
            BottomMenu(viewModel.isSelectAll, viewModel.selectCount, viewModel::onSelectAll, viewModel::deleteSelect)
        }
    }
}

/** The title of a group of records (今天, 更早), in the row the edit title is drawn over. */
@Composable
fun StickyHeaderContent(timeGroup: String) {
    // The white background and the 34dp height match the overlaid edit title, so a pinned header
    // hides the rows that scroll under it.
    Box(
        Modifier.fillMaxWidth().height(34.dp).background(Color.White).padding(horizontal = 20.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        Text(timeGroup, style = MaterialTheme.typography.itemLikeSummary)
    }
}
