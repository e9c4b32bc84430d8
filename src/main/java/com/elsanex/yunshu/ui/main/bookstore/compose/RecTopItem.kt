/*
 * Shows a ranked book list as a horizontally scrolling grid with four rows, where each cell shows
 * the rank, cover, name and score. A tap on a cell reports the context, the book and the
 * bookstore-ranking source type through the caller's callback. Cell width is derived from the
 * screen width, so about two columns show at a time.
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
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.elsanex.yunshu.base.compose.itemBookName
import com.elsanex.yunshu.base.compose.itemScoreText
import com.elsanex.yunshu.model.home.YSBookInfo
import com.elsanex.yunshu.track.TrackSourceType
import com.elsanex.yunshu.ui.main.bookstore.DynamicItemHorizontalPadding
import com.elsanex.yunshu.ui.main.bookstore.DynamicItemImagePadding
import com.elsanex.yunshu.utils.debounceClickable
import kotlin.reflect.KFunction3

@Composable
fun RecTopItem(list: List<YSBookInfo>, call: KFunction3<Context, YSBookInfo, Int, Unit>) {
    val context = LocalContext.current
    val configuration = context.resources.configuration
    // With no keys, remember keeps the first width, so a later configuration change inside the
    // same composition does not resize cells. With a 360dp screen, 30dp horizontal padding and
    // 15dp image padding, the width is (360 − 30 − 30) / 2 − 10 = 140dp.
    val itemWidth = remember {
        ((configuration.screenWidthDp.dp - DynamicItemHorizontalPadding) - (DynamicItemImagePadding * 2f)) / 2f - 10.dp
    }
    LazyHorizontalGrid(
        // Fixed height for the horizontal list
        modifier = Modifier
            .fillMaxWidth()
            .height(300.dp),
        rows = GridCells.Fixed(4),
        // Gaps between items
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // The grid index is passed as the rank, so the list must already be in ranking order.
        itemsIndexed(list) { index, item ->
            RecTopItemCell(list, itemWidth, index) {
                // The callback takes (context, book, source) where 2 marks this list
                call(context, item, TrackSourceType.BookstoreRankRecommend)
            }
        }
    }
}

/** A ranking row: the rank, cover, name and score of list[index]. */
@Composable
fun RecTopItemCell(list: List<YSBookInfo>, itemWidth: Dp, index: Int, onClick: () -> Unit) {
    // The index comes from itemsIndexed over the same list, which keeps it in range.
    val info = list[index]
    Row(Modifier.width(itemWidth).debounceClickable(onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
        Text("${index + 1}", Modifier.width(20.dp), style = MaterialTheme.typography.itemBookName)
        BookCover(info, Modifier.size(48.dp, 63.dp))
        Column(Modifier.padding(start = 10.dp)) {
            // A null name shows as blank, and a long name is cut to one line with an ellipsis.
            Text(info.name ?: "", style = MaterialTheme.typography.itemBookName, maxLines = 1, overflow = TextOverflow.Ellipsis)
            // A null score leaves only the 分 suffix.
            Text("${info.score ?: ""}分", style = MaterialTheme.typography.itemScoreText)
        }
    }
}
