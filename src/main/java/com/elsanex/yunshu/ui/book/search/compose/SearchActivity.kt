/*
 * Shows a book search screen, with a search field above a pull-to-refresh list of matching books
 * that can load more. The activity reads a starting key from its launch intent and gives it to the
 * view model once. After that, each edit in the field is sent to the view model and to tracking.
 * On each composition the list reads the refresh state, results and more-data flag from the view
 * model, and the refresh and load-more gestures call back into it. Tapping a row hands the context
 * and book to the view model, and cancel closes the screen.
 */
package com.elsanex.yunshu.ui.book.search.compose

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.elsanex.yunshu.R
import com.elsanex.yunshu.base.compose.BG_FFF6F6F6
import com.elsanex.yunshu.base.compose.itemBookAuthor
import com.elsanex.yunshu.base.compose.itemLikeBookName
import com.elsanex.yunshu.base.compose.itemScoreText
import com.elsanex.yunshu.base.compose.base.BaseComposeActivity
import com.elsanex.yunshu.base.compose.base.BaseComposeViewModel
import com.elsanex.yunshu.model.home.YSBookInfo
import com.elsanex.yunshu.track.TrackingService
import com.elsanex.yunshu.ui.widget.compose.SearchComposeCancel
import com.king.ultraswiperefresh.UltraSwipeRefresh

class SearchActivity : BaseComposeActivity() {

    /**
     * The view model is scoped to this activity through viewModels(), so it outlives configuration
     * changes, and getViewModel hands this same instance to the base class.
     */
    val searchViewModel: SearchViewModel by viewModels()
    /**
     * Read lazily, once per activity instance. A missing extra becomes an empty string, which
     * onInitData treats as having no starting key.
     */
    val searchKey: String by lazy {
        intent.getStringExtra("key") ?: ""
    }


    companion object {
        /**
         * The key may be null, and in that case the screen opens with no starting key.
         * FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity start this screen.
         */
        fun start(context: Context, key: String?) {
            val intent = Intent(context, SearchActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("key", key)
            context.startActivity(intent)
        }
    }

    override fun onInitData(intent: Intent) {
        super.onInitData(intent)
        // The key is seeded only when the view model holds none yet. This way a recreated activity
        // does not overwrite text the user has typed since launch.
        if (searchKey.isNotEmpty() && searchViewModel.getSearchKey().isEmpty()) searchViewModel.setSearchKey(searchKey)
    }

    @Composable
    override fun isCustomTopBar(): Boolean = true

    @Composable
    override fun getContainerColor(): Color {
        return BG_FFF6F6F6
    }

    @Composable
    override fun getTitleContainerColor(): Color {
        return BG_FFF6F6F6
    }

    @Composable
    override fun Content() {

        Column {
            // Each change to the field text is stored as the new key and is also reported to
            // TrackingService with the same text.
            SearchCompose(searchViewModel.getSearchKey(),onValueChange = {
                searchViewModel.setSearchKey(it)
                TrackingService.getInstance().trackClickSearchButton(it)
            })
            val refreshState = searchViewModel.refreshState
            val searchList = searchViewModel.getSearchBookList()
            val hasMoreData = searchViewModel.hasMoreData.value
            UltraSwipeRefresh(refreshState, onRefresh = {
                searchViewModel.refresh()
            }, onLoadMore = {
                searchViewModel.loadMore()
            },
                // Loading more is only offered while the view model reports further pages
                loadMoreEnabled = hasMoreData
            ) {
                LazyColumn(
                    modifier = Modifier.padding(start = 20.dp, top = 10.dp, end = 20.dp, bottom = 17.dp),
                    verticalArrangement = Arrangement.spacedBy(20.dp)
                ) {
                    // Rows are keyed by book id so each item's state follows its book when the
                    // list changes. Two books with the same id would give duplicate keys, which
                    // LazyColumn rejects.
                    items(searchList, key = { item -> item.id }) { item ->
                        SearchBookItem(item, searchViewModel::startBookInfoActivity)
                    }
                }
            }
        }
    }

    @Composable
    private fun SearchCompose(value: String, onValueChange: (String) -> Unit) {
        // Cancel finishes the activity instead of clearing the field.
        SearchComposeCancel(modifier = Modifier.padding(horizontal = 16.dp), value,
            options = KeyboardOptions(keyboardType = KeyboardType.Text), cancelSearch = {
                finish()
            },onSearchKeyChange = { it->
                onValueChange(it)
            }
            )
    }


    @Composable
    fun SearchBookItem(book: YSBookInfo, call: (Context, YSBookInfo) -> Unit) {
        // The context is captured during composition because the click lambda runs outside it and
        // must pass a context on.
        val context = LocalContext.current
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // The action is supplied by the caller, and Content passes
                    // searchViewModel::startBookInfoActivity here.
                    call(context, book)
                }, verticalAlignment = Alignment.Top
        ) {
            // The cover is cropped to 68 by 89 dp. Placeholder and error use the same default
            // drawable, so a cover that is loading, missing or failing all look alike.
            AsyncImage(
                modifier = Modifier
                    .size(68.dp, 89.dp)
                    .clip(RoundedCornerShape(4.dp)), model = book.coverImg,
                contentDescription = null,
                contentScale = ContentScale.Crop,
                placeholder = painterResource(id = R.drawable.ic_default_book),
                error = painterResource(id = R.drawable.ic_default_book)
            )

            Column(
                modifier = Modifier.padding(
                    start = 14.dp
                )
            ) {
                // A null name or author is shown as empty text rather than being left out.
                Text(
                    modifier = Modifier.padding(top = 6.dp),
                    text = book.name ?: "", style = MaterialTheme.typography.itemLikeBookName
                )
                Text(
                    modifier = Modifier.padding(top = 6.dp),
                    text = book.author ?: "",
                    style = MaterialTheme.typography.itemBookAuthor
                )
                // Starts from the itemScoreText style and replaces only its color, taken from
                // book.colorState, and its size, fixed at 14 sp.
                Text(
                    modifier = Modifier.padding(top = 6.dp),
                    text = book.bookStatusStr,
                    style = MaterialTheme.typography.itemScoreText.copy(
                        color = Color(
                            book.colorState
                        ), fontSize = 14.sp
                    )
                )
            }
        }
    }

    override fun getViewModel(): BaseComposeViewModel {
        return searchViewModel
    }

}
