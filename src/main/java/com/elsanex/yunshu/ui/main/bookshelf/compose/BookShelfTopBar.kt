/*
 * Lays out the bookshelf header in a Box: a scrollable tab row of BookShelfTabLabels pushed below
 * the status bar, and a search icon over its end that opens SearchActivity. The selected-index
 * state, coroutine scope and pager state come from the caller and pass straight to the labels, so
 * the row's selectedTabIndex and the labels read the same value. The fragment is used only when
 * the search button is clicked.
 */
package com.elsanex.yunshu.ui.main.bookshelf.compose

import android.content.Intent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.elsanex.yunshu.ui.book.search.compose.SearchActivity
import com.elsanex.yunshu.ui.widget.compose.YSScrollableTabRow
import kotlinx.coroutines.CoroutineScope

// Top bar of the bookshelf: tab row below the status bar with a search button at the end.
@Composable
internal fun BookShelfTopBar(
    fragment: BookShelfFragment,
    selectedDestinationDelegate: MutableIntState,
    scope: CoroutineScope,
    pageState: PagerState,
) {
    // The top padding is the status bar height plus 14.dp; a 24.dp status bar gives 38.dp.
    Box(
        modifier = Modifier
            .padding(
                top = WindowInsets.statusBars.asPaddingValues().calculateTopPadding() + 14.dp
            ),
        contentAlignment = Alignment.Center
    ) {
        // With no indicator and no divider, the selected tab is shown only by the label color and
        // weight. Zero edge padding puts the first tab right at the 10.dp start padding.
        YSScrollableTabRow(
            selectedTabIndex = selectedDestinationDelegate.intValue,
            modifier = Modifier.padding(start = 10.dp),
            containerColor = Color.Transparent,
            edgePadding = 0.dp,
            indicator = { },
            divider = { }
        ) {
            // Each label is one child of the tab row, in Destination entry order, so a child's
            // index equals selectedTabIndex.
            BookShelfTabLabels(
                selectedDestinationDelegate, scope, pageState
            )
        }
        // requireContext throws if the fragment is not attached when the search button is clicked.
        val onSearchClick: () -> Unit = remember(fragment) {
            {
                // The Intent is built on each click from the fragment's current context, not
                // captured at composition.
                val intent = Intent(
                    fragment.requireContext(), SearchActivity::class.java
                )
                // The activity is started through the fragment rather than through a context, so
                // the launch goes via the fragment's host.
                fragment.startActivity(intent)
            }
        }
        // Aligned to the end of the same Box, the button is drawn over the end of the tab row.
        IconButton(
            onClick = onSearchClick,
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(end = 20.dp)
                .wrapContentSize()
        ) {
            // The icon only draws inside IconButton's touch target, and the button handles the
            // click.
            Icon(imageVector = Icons.Filled.Search, contentDescription = null)
        }
    }
}
