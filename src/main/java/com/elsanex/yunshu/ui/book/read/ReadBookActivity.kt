package com.elsanex.yunshu.ui.book.compose.read

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.elsanex.yunshu.base.compose.YSBookTheme
import com.elsanex.yunshu.base.compose.base.BaseComposeActivity
import com.elsanex.yunshu.ext.defaultGson
import com.elsanex.yunshu.model.home.YSBooInfo
import com.king.ultraswiperefresh.UltraSwipeRefresh

class ReadBookActivity : BaseComposeActivity() {
    val mViewModel by viewModels<ReadBookViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // bookInfo stays null when the "key" extra is missing; otherwise the extra is parsed as
        // YSBooInfo JSON.
        mViewModel.bookInfo = intent.getStringExtra("key")
            ?.let { defaultGson.fromJson(it, YSBooInfo::class.java) }
    }

    @Composable
    override fun BoxScope.Content() {
        val chIndex = mViewModel.chIndex
        // Chapter title is recomputed only when the chapter index changes
        val title = remember(chIndex) {
            // getOrNull gives an empty title instead of throwing when the chapter list is empty or
            // the index is out of range.
            mViewModel.chList.getOrNull(mViewModel.chIndex)?.title ?: ""
        }
        // This runs on every recomposition, so titleStr always holds the current chapter's title.
        mViewModel.titleStr = title
        YSBookTheme(false, false) {
            // Load-more is enabled only while hasMoreData is true. Pull-to-refresh reloads through
            // initInfo.
            UltraSwipeRefresh(
                state = mViewModel.refreshState,
                onRefresh = mViewModel::initInfo,
                onLoadMore = mViewModel::loadNextPage,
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
        }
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
