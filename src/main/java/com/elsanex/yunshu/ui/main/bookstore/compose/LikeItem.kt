/*
 * Draws one tappable book card: a cropped cover image on the left, and on the right the title, a
 * two-line summary, the author and up to two tag chips. The card's Context, the book and the
 * constant TrackSourceType.BookGuessLike go to the caller-supplied function through a debounced
 * click. Layout sizes come from three local dp constants reused throughout, and colours and text
 * styles come from theme extensions.
 */
package com.elsanex.yunshu.ui.main.bookstore.compose

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.elsanex.yunshu.R
import com.elsanex.yunshu.base.compose.homeCardBG
import com.elsanex.yunshu.base.compose.hotTagNormal
import com.elsanex.yunshu.base.compose.itemLikeBookName
import com.elsanex.yunshu.base.compose.itemLikeSummary
import com.elsanex.yunshu.model.home.YSBookInfo
import com.elsanex.yunshu.track.TrackSourceType
import com.elsanex.yunshu.utils.debounceClickable
import kotlin.reflect.KFunction3

/**
 * Because call is typed as KFunction3, callers pass a function reference rather than a lambda, and
 * its third parameter receives the tracking source as an Int.
 */
@Composable
fun LikeItem(item: YSBookInfo, call: KFunction3<Context, YSBookInfo, Int, Unit>) {
    // These are float dp amounts. vertical (20) serves as the bottom padding, the inner side
    // padding and the chip height. space (8) serves as the corner radius, the spacer height and
    // the chip padding.
    val horizontal = 10f
    val vertical = 20f
    val space = 8f
    val context = LocalContext.current
    // Modifier order matters here. The 10dp side padding comes before background, so those margins
    // stay uncoloured. The bottom padding comes after background, so the colour covers that 20dp
    // gap. The clickable comes after the bottom padding, so taps in that gap are not handled.
    Box(
        modifier = Modifier
            .run {
                padding(
                    start = horizontal.dp,
                    end = horizontal.dp
                )
            }
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.homeCardBG)
            .padding(bottom = vertical.dp)
            .debounceClickable { call(context, item, TrackSourceType.BookGuessLike) },
        contentAlignment = Alignment.TopStart
    ) {
        // The 20dp side inset applies inside the coloured card. There is no top padding, so the
        // cover touches the card's top edge.
        Row(
            modifier = Modifier.run {
                padding(
                    start = vertical.dp,
                    end = vertical.dp
                )
            },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The image is decoded at 102x133 pixels for a 68x89dp slot, which is about 1.5 pixels
            // per dp. The placeholder shows while loading, and icon_hot_s shows if the load fails.
            val request = ImageRequest.Builder(context)
                .placeholder(R.drawable.ic_default_book)
                .data(item.coverImg)
                .size(102, 133)
                .build()
            // Crop scaling fills the fixed 68x89 box, trimming any overflow. The 8dp rounded clip
            // is applied after sizing, so it rounds the box itself.
            AsyncImage(
                model = request,
                contentDescription = "image",
                modifier = Modifier
                    .size(68.dp, 89.dp)
                    .clip(RoundedCornerShape(space.dp)),
                error = painterResource(id = R.drawable.icon_hot_s),
                contentScale = ContentScale.Crop
            )
            Column(
                modifier = Modifier.padding(start = 14.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = item.name.toString(),
                    style = MaterialTheme.typography.itemLikeBookName,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                Spacer(
                    modifier = Modifier
                        .height(space.dp)
                )
                Text(
                    text = item.summary.toString(),
                    style = MaterialTheme.typography.itemLikeSummary,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
                Spacer(
                    modifier = Modifier
                        .height(space.dp)
                )
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = item.author.toString(),
                        style = MaterialTheme.typography.itemLikeSummary
                    )
                    // Inside a bounded Row, the weighted spacer takes all leftover width. This
                    // pushes the tag chips to the end of the author line.
                    Spacer(modifier = Modifier.weight(1f))
                    // Only the first two tags are shown
                    val list = remember(item) { item.tagList?.take(2) }
                    list?.forEach { tag ->
                        Box(
                            modifier = Modifier.run {
                                // Each chip gets an 8dp gap before it and a fixed 20dp height,
                                // with a light grey background and 2dp corners. The inner 8dp
                                // horizontal padding follows the background, so the text sits
                                // inset inside the grey.
                                padding(start = space.dp)
                                    .height(vertical.dp)
                                    .wrapContentWidth()
                                    .background(
                                        Color(0xFFF6F6F6),
                                        RoundedCornerShape(2.dp)
                                    )
                                    .run {
                                        padding(
                                            start = space.dp,
                                            end = space.dp
                                        )
                                    }
                            },
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = tag,
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.hotTagNormal.run {
                                    // copy keeps every attribute of hotTagNormal except the font
                                    // size, which is forced to 12sp.
                                    copy(
                                        fontSize = 12.sp
                                    )
                                }
                            )
                        }
                    }
                }
            }
        }
    }
}
