/*
 * Shows the reading-history screen as a white-themed Compose activity backed by a
 * BookShelfViewModel. onInitData sets the title and initialises the view model's page with the
 * reading-records code, and Content then renders from that model's state. Content shows an empty
 * view or a pull-to-refresh list grouped by time with sticky headers, plus a bottom menu in edit
 * mode and a delete confirmation dialog. All refresh, paging, selection and deletion actions are
 * forwarded to the same view model instance, which getViewModel also hands to the base activity.
 */
package com.elsanex.yunshu.ui.readhistory

import android.content.Intent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.elsanex.yunshu.base.compose.base.BaseComposeActivity
import com.elsanex.yunshu.network.constants.StringConstants
import com.elsanex.yunshu.ui.main.DelConfirmDialog
import com.elsanex.yunshu.ui.main.bookshelf.compose.BookShelfViewModel
import com.elsanex.yunshu.ui.widget.compose.BottomMenu
import com.king.ultraswiperefresh.UltraSwipeRefresh

class ReadAllHistoryActivity : BaseComposeActivity() {

    /**
     * Scoped to this activity through viewModels, so the same instance survives configuration
     * changes and is the one returned by getViewModel.
     */
    val recodeViewModel by viewModels<BookShelfViewModel>()

    @Composable
    override fun getTitleContainerColor(): Color {
        return Color.White
    }

    @Composable
    override fun getContainerColor(): Color {
        return Color.White
    }

    @Composable
    override fun Content() {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ){
            // When the model reports no data, only the empty view is composed, so the list, bottom
            // menu and delete dialog in the else branch do not exist.
            if (recodeViewModel.isEmpty()){
                EmpView(topPadding = 80.dp)
            }else{
                UltraSwipeRefresh(
                    state = recodeViewModel.refreshState,
                    onRefresh = { recodeViewModel.refresh() },
                    onLoadMore = { recodeViewModel.loadMore() },
                    refreshEnabled = recodeViewModel.refreshEnabled,
                    loadMoreEnabled = recodeViewModel.hasMoreData.value,
                ) {
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        val bookList = recodeViewModel.bookList
                        // The remember key is the bookList reference, so grouping is recomputed
                        // when a new list instance is assigned; derivedStateOf also re-runs it
                        // when state read inside groupBooksByTime changes.
                        val groupedBooks by remember(bookList) {
                            derivedStateOf {
                                recodeViewModel.groupBooksByTime(recodeViewModel.bookList)
                            }
                        }
                        LazyColumn(
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f),
                            verticalArrangement = Arrangement.spacedBy(20.dp)
                        ) {
                            // Each group emits one sticky header and then its books, so groups of
                            // 3 and 2 books produce 7 lazy entries: header, 3 items, header, 2
                            // items.
                            groupedBooks.forEach { (title, books) ->
                                stickyHeader {
                                    stickyHeaderContent(books, this@ReadAllHistoryActivity, title)
                                }

                                // Each item receives the whole group list and its index rather
                                // than a single book.
                                items(books.size) { index : Int ->
                                    ReadAllHistoryItem(this, index, books, this@ReadAllHistoryActivity)
                                }

                            }
                        }
                        // The bottom menu sits below the list, which takes the remaining height
                        // through weight(1f).
                        if (recodeViewModel.isEditModel){
                            BottomMenu(
                                selectAll=recodeViewModel.isSelectAll,
                                delSecCount=recodeViewModel.selectCount,
                                onSelectAll =recodeViewModel::selectAll,
                                onDelete = recodeViewModel::deleteSelect)
                        }

                    }
                }
                //删除提示对话框
                DelConfirmDialog(
                    recodeViewModel.isSelectDelFile,recodeViewModel.showConfirmDialog,onDeleteFile = {recodeViewModel.isSelectDelFile=it},onClickAgree = recodeViewModel::delHistory,onClickDisagree = {recodeViewModel.showConfirmDialog=false},onShowOrHidePrivacyDialog = recodeViewModel::clear)
            }
        }
    }

    override fun onInitData(intent: Intent) {
        recodeViewModel.setTitleStr("阅读记录")
        // The READING_RECORDS code selects which records this shared bookshelf view model loads.
        recodeViewModel.initPage(StringConstants.READING_RECORDS.code)
    }

    /**
     * Hands the base activity the same instance that Content reads from.
     */
    override fun getViewModel(): BookShelfViewModel = recodeViewModel

}
