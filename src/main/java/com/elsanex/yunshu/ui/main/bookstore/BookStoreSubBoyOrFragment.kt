/*
 * Shows one bookstore sub-tab as a Compose screen backed by BookStoreSubViewModel. onCreateView
 * passes the tab position from the fragment arguments to the view model, then builds a
 * ComposeView. That view reads view-model state to draw a ranking card with two tabs, a hot-tag
 * card and a list of liked books. Pull-to-refresh calls viewModel.refresh, while paging comes from
 * a scroll listener that calls loadMore near the end of the list. Data is requested through
 * getHomeRecommend on resume and again whenever the hidden fragment is shown.
 */
package com.elsanex.yunshu.ui.main.bookstore

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.elsanex.yunshu.base.compose.TEXT_2A2A2A
import com.elsanex.yunshu.base.compose.TEXT_666666
import com.elsanex.yunshu.base.compose.YSBookTheme
import com.elsanex.yunshu.base.compose.homeCardBG
import com.elsanex.yunshu.base.compose.homeItemTitle
import com.elsanex.yunshu.ui.main.bookstore.compose.BgEmptyView
import com.elsanex.yunshu.ui.main.bookstore.compose.HotItem
import com.elsanex.yunshu.ui.main.bookstore.compose.HotTagMenu
import com.elsanex.yunshu.ui.main.bookstore.compose.LikeItem
import com.elsanex.yunshu.ui.main.bookstore.compose.RecTopItem
import com.elsanex.yunshu.ui.main.bookstore.compose.TabsCustomComponent
import com.king.ultraswiperefresh.UltraSwipeRefresh
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * The empty primary constructor lets the framework recreate the fragment; the position is kept in
 * arguments so it is restored with them.
 */
class BookStoreSubBoyOrFragment() : Fragment() {
    val viewModel: BookStoreSubViewModel by viewModels()

    /**
     * Puts the position in the arguments bundle rather than a field, so it survives recreation
     * through the empty constructor.
     */
    constructor(position: Int) : this() {
        val bundle = Bundle()
        bundle.putInt("position", position)
        arguments = bundle
    }

    /**
     * Null when no arguments were ever set, for example after construction with the empty
     * constructor alone.
     */
    val position: Int?
        get() = arguments?.getInt("position")


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Assigned on every view creation, before any content is composed, so the view model knows
        // which tab it serves before data is requested.
        viewModel.position = position
        return ComposeView(requireContext()).apply {
            // The width fills the parent and the height wraps the content.
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setContent {
                ContentCompose()
            }
        }
    }

    @Composable
    private fun ContentCompose() {
        // Shared by the LazyColumn and the paging listener below, so the listener sees the real
        // scroll position.
        val listState = rememberLazyListState()

        // 上拉分页加载监听器
        LaunchedEffect(listState) {
            // Runs again whenever the layout info read here changes. For example, with 50 items
            // and the last visible index at 31, 31 > 30 gives true. With fewer than 20 items the
            // threshold is negative, so the result is true whenever hasMoreData is set.
            snapshotFlow {
                val layoutInfo = listState.layoutInfo
                val totalItemsCount = layoutInfo.totalItemsCount
                val lastVisiblePosition = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
                lastVisiblePosition > totalItemsCount - 20 && viewModel.hasMoreData
            }.distinctUntilChanged().collectLatest { shouldLoad ->
                Log.d("BookList", "collect到shouldLoadMore: $shouldLoad")
                // distinctUntilChanged passes only changes of the value, so loadMore runs once per
                // false-to-true change and not on every scroll frame. collectLatest cancels a
                // pending handling when a newer value arrives.
                if (shouldLoad) {
                    viewModel.loadMore()
                }
            }
        }

        // Labels for the ranking tabs; remember keeps the same list across recompositions.
        val dataList = remember { arrayListOf("推荐榜", "热读榜") }

        YSBookTheme {
            val refreshState = viewModel.refreshState
            val hasMore = viewModel.hasMoreData

            // onLoadMore does nothing because paging is driven by the listener above;
            // loadMoreEnabled only follows hasMoreData.
            UltraSwipeRefresh(
                // 必须，绑定SwipeRefreshState
                state = refreshState,
                // 必须，下拉刷新回调
                onRefresh = viewModel::refresh,
                // 必须，上拉加载回调
                onLoadMore = { },
                loadMoreEnabled = hasMore,

                ) {
                // While the empty view is shown the LazyColumn is not composed, so listState
                // reports no items.
                if (viewModel.isEmpty.value){
                    BgEmptyView(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(top = 112.dp)
                    )
                } else {
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        state = listState
                    ) {
                        // First card: the ranking tabs above the top books. A tab selection goes
                        // to getTopSubCodeForData, and a tapped book goes to
                        // startBookInfoActivity.
                        item {
                            Column(
                                modifier = Modifier
                                    .padding(start = 10.dp, end = 10.dp)
                                    .background(MaterialTheme.colorScheme.homeCardBG, RoundedCornerShape(10.dp))
                                    .padding(start = 20.dp, end = 20.dp),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start,
                            ) {
                                Row(
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    TabsCustomComponent(
                                        tabs = dataList,
                                        modifier = Modifier.wrapContentWidth().wrapContentHeight(),
                                        selectedFontSize = 18.sp,
                                        fontSize = 18.sp,
                                        selectedColor = TEXT_2A2A2A,
                                        unselectedColor = TEXT_666666,
                                        paddingVertical = 20.dp,
                                        onSelected = viewModel::getTopSubCodeForData
                                    )
                                    // The weighted spacer takes the rest of the row, so the tabs
                                    // stay at the start.
                                    Spacer(modifier = Modifier.weight(1f))
                                }
                                RecTopItem(viewModel.topDataList, viewModel::startBookInfoActivity)
                                Spacer(modifier = Modifier.height(20.dp))
                            }
                        }

                        // Second card: the hot-tag title, the tag menu and the hot books, each
                        // separated by fixed spacers.
                        item {
                            Column(
                                modifier = Modifier
                                    .padding(start = 10.dp, end = 10.dp, top = 12.dp)
                                    .background(MaterialTheme.colorScheme.homeCardBG, RoundedCornerShape(10.dp))
                                    .padding(start = 20.dp, end = 20.dp),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start,
                            ) {
                                Spacer(modifier = Modifier.height(20.dp))
                                Row(
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Text(text = "热门标签", style = MaterialTheme.typography.homeItemTitle)
                                    Spacer(modifier = Modifier.weight(1f))
                                }
                                Spacer(modifier = Modifier.height(17.dp))
                                // The menu gets the tags, the loader for a tag's books, the
                                // current selected index and the callback that changes it. Reading
                                // selectIndex.value here recomposes the menu when the selection
                                // changes.
                                HotTagMenu(
                                    viewModel.hotTagList,
                                    viewModel::getTagId4Data,
                                    viewModel.selectIndex.value,
                                    viewModel::selectTagIndex
                                )
                                Spacer(modifier = Modifier.height(22.dp))
                                HotItem(viewModel.hotDataList, viewModel::startBookInfoActivity)
                                Spacer(modifier = Modifier.height(20.dp))
                            }
                        }

                        // The gap between the cards and the liked-book rows.
                        item {
                            Spacer(modifier = Modifier.height(12.dp))
                        }

                        // Each likeList entry becomes one row. With the four fixed items, 30
                        // entries make totalItemsCount 34, which is the count the paging threshold
                        // uses.
                        items(viewModel.likeList) {
                            LikeItem(item = it, call = viewModel::startBookInfoActivity)
                        }

                        item {
                            Spacer(modifier = Modifier.height(20.dp))
                        }
                    }
                }
            }
        }
    }

    /** The first load, when the tab is first shown; shown again, it keeps what it has. */
    override fun onResume() {
        // The super call must come first, as the framework requires.
        super.onResume()
        refreshDataIfVisible()
    }

    /**
     * The super call must come first, as the framework requires.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Data is loaded when a hidden fragment is shown again, not on hide.
        if (!hidden) refreshDataIfVisible()
    }

    /**
     * Requests data only while the fragment is resumed and attached. A show event that arrives
     * before onResume therefore loads nothing, and onResume triggers the load instead.
     */
    private fun refreshDataIfVisible() {
        if (isResumed && !isDetached) {
            viewModel.getHomeRecommend()
        }
    }
}
