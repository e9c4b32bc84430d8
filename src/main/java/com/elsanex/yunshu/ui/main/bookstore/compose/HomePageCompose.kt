/*
 * Shows a list of books as a grid of cover-shaped tiles, three per row. Each tile's width comes
 * from the screen width, and its height follows from that width. Outside edit mode, tapping a tile
 * passes the current context and the book to callback. In edit mode the tile ignores taps and
 * shows a select icon in its top-end corner, and tapping that icon sends the book to
 * onSelectEvent. The icon follows the book's _isSelect state, so it redraws when that state
 * changes.
 */
package com.elsanex.yunshu.ui.main.bookstore.compose

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.elsanex.yunshu.R
import com.elsanex.yunshu.model.home.YSBookInfo

@Composable
fun HomePageCompose(
    modifier: Modifier = Modifier,
    list: List<YSBookInfo>,
    isEdit: Boolean,
    callback: (Context, YSBookInfo) -> Unit,
    onSelectEvent: (YSBookInfo) -> Unit
) {
    // The context is used twice: to read the screen width and as the first argument to callback.
    val context = LocalContext.current
    val configuration = context.resources.configuration

    // Three columns with 20dp side padding and 20dp gaps
    val itemWidth = remember {
        // For a 400dp-wide screen: 400 - 40 = 360, then 360 - 60 = 300, and 300 / 3 gives 100dp
        // per tile. The height is then 100 / 98 * 128, about 130.6dp.
        val screenWidth = configuration.screenWidthDp.dp
        val contentWidth = screenWidth - 20.dp * 2
        (contentWidth - 20.dp * 3) / 3
    }

    // Cover aspect ratio 98:128
    val itemHeight = remember { itemWidth / 98 * 128 }

    // The grid content is rebuilt only when one of these keys changes, so the item lambdas always
    // capture the current list, edit flag and handlers.
    val content: LazyGridScope.() -> Unit = remember(list, isEdit, callback, context, onSelectEvent) {
        {
            items(list) { book ->
                Box(
                    modifier = Modifier
                        .width(itemWidth)
                        .height(itemHeight)
                        .clickable { if (!isEdit) callback(context, book) }
                ) {
                    if (isEdit) {
                        // Keying on book gives each book its own derived state. derivedStateOf
                        // watches _isSelect.value, so the icon switches between the selected and
                        // unselected drawable whenever that value changes.
                        val icon by remember(book) {
                            derivedStateOf {
                                if (book._isSelect.value) R.drawable.ic_select else R.drawable.ic_un_select
                            }
                        }
                        Image(
                            painter = painterResource(icon),
                            contentDescription = null,
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                .clickable { onSelectEvent(book) }
                        )
                    }
                }
            }
        }
    }

    // The 20dp start and end padding is the same margin that the tile-width calculation takes off
    // the screen width.
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier = modifier.then(
            Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, top = 12.dp, end = 20.dp, bottom = 12.dp)
        ),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalArrangement = Arrangement.spacedBy(20.dp),
        content = content
    )
}
