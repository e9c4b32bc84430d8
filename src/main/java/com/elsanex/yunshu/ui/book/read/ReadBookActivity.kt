package com.elsanex.yunshu.ui.book.read

import android.content.Intent
import androidx.activity.viewModels
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.lifecycleScope
import com.elsanex.yunshu.base.FlowBus
import com.elsanex.yunshu.base.compose.YSBookTheme
import com.elsanex.yunshu.base.compose.base.BaseComposeActivity
import com.elsanex.yunshu.constant.PayEvent
import com.elsanex.yunshu.data.appDbOrder
import com.elsanex.yunshu.model.ReadBook
import com.elsanex.yunshu.utils.debounceClickable
import com.jeremyliao.liveeventbus.LiveEventBus
import com.king.ultraswiperefresh.UltraSwipeRefresh
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The reader: started with the library's "bookUrl" and "inBookshelf". */
class ReadBookActivity : BaseComposeActivity() {
    val mViewModel by viewModels<ReadBookViewModel>()

    override fun onInitData(intent: Intent) {
        ReadBook.inBookshelf = intent.getBooleanExtra("inBookshelf", false)
        mViewModel.initData(intent.getStringExtra("bookUrl").orEmpty())
    }

    override fun onResume() {
        super.onResume()
        ReadBook.upReadStartTime()
        // The order check runs when there is a stored order.
        lifecycleScope.launch(Dispatchers.IO) {
            if (appDbOrder.orderDao().count() > 0) {
                FlowBus.emit("ORDER_TIMEOUT_LIST", PayEvent(true))
            }
        }
    }

    override fun onPause() {
        super.onPause()
        ReadBook.saveRead()
    }

    override fun onDestroy() {
        super.onDestroy()
        LiveEventBus.get<Boolean>("READ_BOOK").post(true)
    }

    @Composable
    override fun TitleRightAction() {
        if (!mViewModel.isAddBookToStoreValue) {
            Text("加入书架", Modifier.debounceClickable(onClick = mViewModel::addBookToStore), fontSize = 14.sp)
        }
    }

    @Composable
    override fun Content() {
        YSBookTheme(false, false) {
            Box(Modifier.fillMaxSize()) {
                Column {
                    // Load-more is enabled only while hasMoreData is true. Pull-to-refresh reloads
                    // through initInfo.
                    UltraSwipeRefresh(
                        state = mViewModel.refreshState,
                        onRefresh = mViewModel::initInfo,
                        onLoadMore = mViewModel::loadNextPage,
                        modifier = Modifier.weight(1f),
                        loadMoreEnabled = mViewModel.hasMoreData.value,
                    ) {
                        LazyColumn(
                            modifier = Modifier.padding(
                                start = 16.dp,
                                end = 16.dp,
                                bottom = 16.dp,
                            )
                        ) {
                            items(mViewModel.chContent) {
                                Text(
                                    text = it.content,
                                    fontSize = 22.sp,
                                    lineHeight = 24.sp,
                                    letterSpacing = 2.sp,
                                    color = Color(0xFF462E0A),
                                )
                            }
                        }
                    }
                    ReadMenu()
                }
                AnimatedVisibility(mViewModel.showChList) {
                    ChapterListContent(this@ReadBookActivity, this@Box).Content(this)
                }
            }
        }
    }

    @Composable
    private fun ReadMenu() {
        Row(Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.SpaceBetween) {
            MenuItem("上一章") { ReadBook.moveToPrevChapter(true) }
            MenuItem("目录") { mViewModel.showChList = true }
            MenuItem("下一章") { ReadBook.moveToNextChapter(true) }
        }
    }

    @Composable
    private fun MenuItem(text: String, onClick: () -> Unit) {
        Text(text, Modifier.debounceClickable(onClick = onClick), color = Color(0xFF462E0A), fontSize = 16.sp)
    }

    override fun getViewModel(): ReadBookViewModel = mViewModel

    @Composable
    override fun getContainerColor(): Color = Color(0xFFE0D9C5)

    /**
     * This matches the container color, so the title bar and the page share one background.
     */
    @Composable
    override fun getTitleContainerColor(): Color = Color(0xFFE0D9C5)

}
