/*
 * Lays out a list of books as a four-column grid of cover images with titles, sized so that two
 * rows fit the grid's fixed height. Cell size is computed from the screen width. Each cell's click
 * is wrapped in a HotItemOnClick, which forwards the context, the book and a source tag to the
 * caller's callback.
 */
package com.elsanex.yunshu.ui.main.bookstore.compose

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.elsanex.yunshu.R
import com.elsanex.yunshu.model.home.YSBookInfo
import kotlin.reflect.KFunction3

@Composable
fun HotItem(
    list: List<YSBookInfo>,
    callback: KFunction3<Context, YSBookInfo, Int, Unit>
) {
    val context = LocalContext.current
    val configuration = context.resources.configuration
    val screenWidthDp = configuration.screenWidthDp
    // The screen width, minus a 30dp margin on each side and three 14dp gaps, is split over four
    // columns; on a 360dp screen, (360 - 60 - 42) / 4 = 64.5dp. These remembered sizes have no
    // keys, so they keep their first values while HotItem stays in composition.
    val itemWidth = remember {
        (screenWidthDp.dp - 30.dp * 2 - 14.dp * 3) / 4
    }
    // Covers keep a 68:89 width-to-height ratio
    val itemHeight = remember {
        // With a 64.5dp width, 64.5 / 68 * 89 gives about 84.4dp.
        itemWidth / 68 * 89
    }
    LazyVerticalGrid(
        columns = GridCells.Fixed(4),
        modifier = Modifier
            .fillMaxWidth()
            .height(
                remember { (itemHeight + 34.dp + 16.dp) * 2 + 14.dp }
            ),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalArrangement = Arrangement.spacedBy(14.dp),
    ) {
        items(list.size) { index ->
            val book = list[index]
            // The same default cover shows while the image loads and when it fails.
            val placeholder = painterResource(R.drawable.picture_default_cover)
            Column(
                modifier = Modifier
                    .width(itemWidth)
                    .clip(RoundedCornerShape(16.dp))
                    .clickable(onClick = HotItemOnClick(callback, context, book)),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                AsyncImage(
                    book.coverImg,
                    contentDescription = book.name,
                    placeholder = placeholder,
                    error = placeholder,
                    contentScale = ContentScale.FillBounds,
                    modifier = Modifier.size(itemWidth, itemHeight),
                )
                // A null name shows as empty text. The fixed 34dp height keeps titles of one or
                // two lines from changing the row height.
                Text(
                    book.name ?: "",
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier.height(34.dp)
                )
            }
        }
    }
}
