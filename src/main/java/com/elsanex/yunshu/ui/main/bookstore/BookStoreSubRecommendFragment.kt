/*
 * Shows the recommend channel as a Compose list inside a fragment: a card of top picks, a list of
 * liked books and section headers, or an empty view when the view model reports nothing. Data
 * comes through BookStoreSubViewModel. getHomeRecommend runs on resume and whenever the fragment
 * is shown again, refresh runs on pull, and loadMore runs when a snapshotFlow over the scroll
 * position and hasMoreData turns true. The position is stored in arguments by the secondary
 * constructor and read back from them.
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
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.elsanex.yunshu.base.compose.YSBookTheme
import com.elsanex.yunshu.base.compose.homeCardBG
import com.elsanex.yunshu.base.compose.homeItemTitle
import com.elsanex.yunshu.ui.main.bookstore.compose.BgEmptyView
import com.elsanex.yunshu.ui.main.bookstore.compose.LikeItem
import com.elsanex.yunshu.ui.main.bookstore.compose.RecItem
import com.king.ultraswiperefresh.UltraSwipeRefresh
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * The no-argument constructor is kept so the framework can recreate the fragment. The position
 * lives in arguments so it survives that recreation.
 */
class BookStoreSubRecommendFragment() : Fragment() {

    /**
     * This is null only when no arguments were set. A bundle without the key yields 0.
     */
    val position: Int? get() = arguments?.getInt("position")
    /**
     * Scoped to this fragment, so it lives as long as this fragment's ViewModelStore.
     */
    val viewModel by viewModels<BookStoreSubViewModel>()

    /**
     * Writes the position into a fresh bundle, replacing any arguments set before.
     */
    constructor(position: Int) : this() {
        val bundle = Bundle()
        bundle.putInt("position", position)
        arguments = bundle
    }

    /** The first load, when the tab is first shown; shown again, it keeps what it has. */
    override fun onResume() {
        super.onResume()
        refreshDataIfVisible()
    }

    /** This runs only for hide/show transactions, not on first display. */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Only the change from hidden to shown refetches; hiding does nothing.
        if (!hidden) {
            refreshDataIfVisible()
        }
    }

    /**
     * Both lifecycle paths call this, so the fetch rule lives in one place.
     */
    private fun refreshDataIfVisible() {
        // Showing the fragment while it is paused or detached does not refetch.
        if (isResumed && !isDetached) {
            // 重新获取推荐数据
            viewModel.getHomeRecommend()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view takes full width and wraps its height. The Compose content is set once and
        // recomposes from state after that.
        return ComposeView(requireContext()).apply {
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
        // Remembered across recompositions, so the scroll position and the flow below keep one
        // state object.
        val listState = rememberLazyListState()

        // 监听滚动状态，实现加载更多
        LaunchedEffect(listState) {
            // Fires when the last visible index passes totalItemsCount - 20. With 3 fixed items
            // and 50 liked books (53 in all), it fires once index 34 is visible. With no items,
            // the index falls back to 0 and 0 > -20, so it fires as soon as hasMoreData is true.
            snapshotFlow {
                val lastVisibleItem = listState.layoutInfo.visibleItemsInfo.lastOrNull()
                (lastVisibleItem?.index
                    ?: 0) > (listState.layoutInfo.totalItemsCount - 20) && viewModel.hasMoreData
            }
                .distinctUntilChanged()
                .collectLatest { shouldLoadMore ->
                    Log.d("BookList", "collect到shouldLoadMore: $shouldLoadMore")
                    // distinctUntilChanged lets only a change from false to true call loadMore, so
                    // staying past the threshold doesn't repeat the call. Once new items raise the
                    // total, the value drops to false and can fire again deeper in the list.
                    if (shouldLoadMore) viewModel.loadMore()
                }
        }

        // This is the view model's own state object, so the spinner and footer follow whatever the
        // view model sets on it.
        val refreshState = viewModel.refreshState
        YSBookTheme {
            // Paging is driven by the scroll listener above, so the footer's own callback does
            // nothing.
            UltraSwipeRefresh(
                state = refreshState,
                onRefresh = viewModel::refresh,
                onLoadMore = {},
                loadMoreEnabled = viewModel.hasMoreData,
                loadMoreTriggerRate = 0.01f,
            ) {
                // When empty, the list and its listState are not laid out. The scroll listener
                // then sees zero items.
                if (viewModel.isEmpty.value)
                    // The 112.dp top padding places the empty view lower on the page.
                    BgEmptyView(Modifier.fillMaxSize().padding(top = 112.dp))
                else LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    state = listState
                ) {
                    // Item 0 is the rounded card. Its background sits between the outer 10.dp and
                    // inner 20.dp paddings, so the card is inset 10.dp from the screen and its
                    // content 20.dp from the card edge.
                    item {
                        Column(
                            modifier = Modifier.padding(start = 10.dp, end = 10.dp)
                                .background(
                                    color = MaterialTheme.colorScheme.homeCardBG,
                                    shape = RoundedCornerShape(10.dp)
                                ).padding(start = 20.dp, end = 20.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // The 20.dp spacers above and below the title and under the row give
                            // the card even vertical gaps.
                            Spacer(Modifier.height(20.dp))
                            Text(
                                text = "今日力荐",
                                style = MaterialTheme.typography.homeItemTitle
                            )
                            Spacer(Modifier.height(20.dp))
                            // Clicks pass a method reference, so opening a book is left to the
                            // view model.
                            RecItem(
                                viewModel.topDataList,
                                viewModel::startBookInfoActivity
                            )
                            Spacer(modifier = Modifier.height(20.dp))
                        }
                    }

                    // Item 1 is the header for the liked list.
                    item {
                        Spacer(modifier = Modifier.height(20.dp))
                        // It uses the same 10.dp start inset as the card above, so the header
                        // lines up with the card's edge.
                        Text(
                            text = "猜你喜欢",
                            style = MaterialTheme.typography.homeItemTitle,
                            modifier = Modifier.padding(start = 10.dp)
                        )
                        Spacer(modifier = Modifier.height(20.dp))
                    }

                    // likeList sits between fixed items, so the total item count is likeList.size
                    // + 3.
                    items(viewModel.likeList) { moreDataItem ->
                        LikeItem(
                            moreDataItem,
                            viewModel::startBookInfoActivity
                        )
                    }

                    // The last item comes after all the liked books, so its index is likeList.size
                    // + 2; with 50 liked books that is 52.
                    item {
                        Spacer(modifier = Modifier.height(20.dp))
                        Text(
                            text = "精彩书评",
                            style = MaterialTheme.typography.homeItemTitle,
                            modifier = Modifier.padding(start = 10.dp)
                        )
                        Spacer(modifier = Modifier.height(20.dp))
                    }

                }
            }
        }
    }
}
