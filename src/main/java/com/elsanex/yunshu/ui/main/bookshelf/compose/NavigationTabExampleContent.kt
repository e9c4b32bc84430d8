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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.elsanex.yunshu.ui.widget.compose.BottomMenu
import com.elsanex.yunshu.ui.widget.compose.ReadBookHeaderStickyEditTitle

/**
 * The opt-in is needed for stickyHeader.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun NavigationTabExample1Content(recodeViewModel: BookShelfViewModel) {
    Column(Modifier.fillMaxSize()) {
        // 按时间将书分组，书单变化时重新计算
        val bookGroups by remember(recodeViewModel.bookList) {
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
                    items(books.size) {
                        BookShelfItemContent(books, recodeViewModel, it)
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
                isModel = recodeViewModel.isEditModel,
                isSelectAll = recodeViewModel.isSelectAll,
                selectCount = recodeViewModel.selectCount,
                isEmpty = recodeViewModel.isEmpty,
                action = recodeViewModel::headerAction1,
                clearSelect = recodeViewModel::headerAction2,
                setupSelect = recodeViewModel::headerAction3,
                moreMenu = {}
            )
        }
        // The menu only takes space in edit mode; the weighted Box above shrinks to make room.
        if (recodeViewModel.isEditModel) {
            BottomMenu(
                isSelectAll = recodeViewModel.isSelectAll,
                selectCount = recodeViewModel.selectCount,
                action = recodeViewModel::bottomAction1,
                moreAction = recodeViewModel::bottomAction2
            )
        }
    }
}
