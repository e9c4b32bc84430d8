/*
 * Shows a list of books as a horizontally scrolling grid of four rows, each cell holding a cover,
 * a one-line name and a one-line author. RecItem works out one cell width from the screen width
 * and hands it, along with the click callback and the context, to every RecItemCell. A debounced
 * tap on a cell passes the book and TrackSourceType.Recommend to the callback.
 */
package com.elsanex.yunshu.ui.main.bookstore.compose

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.elsanex.yunshu.R
import com.elsanex.yunshu.base.compose.itemBookAuthor
import com.elsanex.yunshu.base.compose.itemBookName
import com.elsanex.yunshu.model.home.YSBookInfo
import com.elsanex.yunshu.track.TrackSourceType
import com.elsanex.yunshu.utils.debounceClickable
import kotlin.reflect.KFunction3

@Composable
fun RecItem(list: List<YSBookInfo>, call: KFunction3<Context, YSBookInfo, Int, Unit>) {
    val context = LocalContext.current
    val configuration = context.resources.configuration
    // The width subtracts 30dp twice and the 16dp column gap, then halves the rest, so two columns
    // fit on screen. On a 360dp screen this gives (360 - 60 - 16) / 2 = 142dp.
    val itemWidth = remember {
        (configuration.screenWidthDp.dp - 30.dp * 2 - 16.dp) / 2
    }
    // Four rows with three 16dp gaps in a 300dp height leave (300 - 48) / 4 = 63dp per row, which
    // matches the 63dp cover height.
    LazyHorizontalGrid(rows = GridCells.Fixed(4), modifier = Modifier
        .fillMaxWidth()
        .height(300.dp), horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // A horizontal grid fills each column top to bottom, so the fifth book starts the second
        // column. An empty list still takes up the full 300dp height.
        items(list) { info ->
            RecItemCell(info = info, itemWidth = itemWidth, call = call, context = context)
        }
    }
}

/** One of today's picks: cover, name and author; a tap opens the book (source 1, today's picks). */
@Composable
fun RecItemCell(info: YSBookInfo, itemWidth: Dp, call: KFunction3<Context, YSBookInfo, Int, Unit>, context: Context) {
    Row(Modifier.width(itemWidth).debounceClickable { call(context, info, TrackSourceType.Recommend) }) {
        BookCover(info, Modifier.size(48.dp, 63.dp))
        Column(Modifier.padding(start = 10.dp)) {
            // A null name shows as empty text, and a long name ends in an ellipsis.
            Text(info.name ?: "", style = MaterialTheme.typography.itemBookName, maxLines = 1, overflow = TextOverflow.Ellipsis)
            // A long author is cut at one line with no ellipsis.
            Text(info.author ?: "", style = MaterialTheme.typography.itemBookAuthor, maxLines = 1)
        }
    }
}

/** A book's cover, the default cover while it loads or when it fails. */
@Composable
fun BookCover(info: YSBookInfo, modifier: Modifier) {
    // The same painter is used both while the cover loads and when it fails.
    val placeholder = painterResource(R.drawable.ic_default_book)
    AsyncImage(
        info.coverImg, info.name, modifier.clip(RoundedCornerShape(4.dp)),
        placeholder = placeholder, error = placeholder, contentScale = ContentScale.Crop
    )
}
