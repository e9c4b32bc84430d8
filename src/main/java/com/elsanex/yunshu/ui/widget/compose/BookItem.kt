/*
 * Renders one book row in a list: the cover, the name and reading text, then a trailing control
 * that depends on the mode. In select mode, the row and a check icon both report the book through
 * onSelectOneEvent, and the icon follows the book's _isSelect state. Otherwise a row tap goes to
 * call, and the trailing pill calls call when shelfIs is true or addReadBook when it is false. The
 * row holds nothing beyond remembered click lambdas: selection lives in book._isSelect, and every
 * action is handed back to the caller's lambdas.
 */
package com.elsanex.yunshu.ui.widget.compose

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.elsanex.yunshu.R
import com.elsanex.yunshu.base.compose.itemLikeBookName
import com.elsanex.yunshu.base.compose.itemLikeSummary
import com.elsanex.yunshu.model.home.YSBookInfo
import com.elsanex.yunshu.ui.main.bookshelf.compose.gradientBrush
import com.elsanex.yunshu.ui.main.bookshelf.compose.itemAddBook
import com.elsanex.yunshu.ui.main.bookshelf.compose.itemReadBook

@Composable
fun BookItem(
    book: YSBookInfo,
    isSelectMode: Boolean,
    call: (Context, YSBookInfo) -> Unit,    // 立即阅读  点击结果
    addReadBook: (YSBookInfo) -> Unit,    // 加入书架
    onSelectOneEvent: (YSBookInfo) -> Unit,    // 多选
) {
    val context = LocalContext.current
    // The lambda is remembered with every value it captures as a key, so it is rebuilt only when
    // the mode, callbacks, context or book change. Dropping a key would keep a stale capture, for
    // example still calling call after isSelectMode turns true.
    val rowClick = remember(isSelectMode, call, context, book ,onSelectOneEvent) {
        {
            if (!isSelectMode) {
                call(context, book)
            } else {
                onSelectOneEvent(book)
            }
        }
    }
    Row(
        modifier = Modifier
            .padding(start = 20.dp, end = 20.dp)
            .clickable(onClick = rowClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The cover is loaded with Coil from book.coverImg, cropped to 68 by 89 dp with 8 dp
        // rounded corners. If the load fails, icon_hot_s is shown instead.
        AsyncImage(
            model = ImageRequest.Builder(context).data(book.coverImg).build(),
            contentDescription = "image",
            modifier = Modifier
                .size(68.dp, 89.dp)
                .clip(shape = RoundedCornerShape(8.dp)),
            error = painterResource(id = R.drawable.icon_hot_s),
            contentScale = ContentScale.Crop
        )
        // weight(1f) gives the text column all the width left after the cover and the trailing
        // control. A long name therefore ellipsizes after two lines instead of pushing the button
        // off the row.
        Column(
            modifier = Modifier
                .padding(start = 14.dp, end = 12.dp)
                .weight(1f, fill = true),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = book.name.toString(),
                style = MaterialTheme.typography.itemLikeBookName,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
            Spacer(modifier = Modifier.height(8.dp))
            // let only binds readStr to it. The value goes straight to Text, also capped at two
            // lines.
            book.readStr.let {
                Text(
                    text = it,
                    style = MaterialTheme.typography.itemLikeSummary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
            }
        }
        // 多选模式
        if (isSelectMode) {
            // derivedStateOf reads book._isSelect.value, so the icon id updates whenever that
            // state changes. remember is keyed on the state object itself, so a row reused for
            // another book rebuilds the derivation.
            val icon = remember(book._isSelect) {
                derivedStateOf {
                    if (book._isSelect.value) R.drawable.ic_select else R.drawable.ic_un_select
                }
            }
            // The icon has its own clickable, so a tap on it is handled by the icon rather than
            // the row's rowClick. Both paths end in onSelectOneEvent(book).
            Image(
                painter = painterResource(id = icon.value),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 6.dp, bottom = 6.dp)
                    .size(20.dp)
                    .clickable(onClick = remember(book,onSelectOneEvent) { {
                        onSelectOneEvent(book)
                    }}),
            )
        }
        // 非 多选模式
        else {
            // 立即阅读
            if (book.shelfIs){
                val shape=RoundedCornerShape(28.dp)
                // clip comes before clickable so the ripple stays inside the 28 dp rounded shape.
                // The gradient background is then drawn in that same shape. wrapContentWidth sizes
                // the pill to the text plus 16 dp padding on each side.
                Box(
                    modifier = Modifier
                        .height(30.dp)
                        .wrapContentWidth()
                        .clip(shape)
                        .clickable(onClick = remember(context,call,book) { {
                            call(context,book)
                        } })
                        .background(
                            brush = gradientBrush,
                            shape = shape),
                    contentAlignment = Alignment.Center) {
                    Text(
                        text = "立即阅读",
                        style = MaterialTheme.typography.itemReadBook,
                        modifier = Modifier
                            .clip(shape = RoundedCornerShape(28.dp))
                            .padding(start = 16.dp, end = 16.dp)
                    )
                }


            }else{
                val shape=RoundedCornerShape(28.dp)
                // This pill mirrors the read pill's layout and modifier order, but uses a flat
                // grey fill and sends the tap to addReadBook.
                Box(
                    modifier = Modifier
                        .height(30.dp)
                        .wrapContentWidth()
                        .clip(shape)
                        .clickable(onClick = remember(addReadBook,book) { {
                            addReadBook(book)
                        } })
                        .background(
                        color = Color(0xFFE8E8E8),
                        shape = shape),
                    contentAlignment = Alignment.Center) {
                    Text(
                        text = "加入书架",
                        style = MaterialTheme.typography.itemAddBook,
                        modifier = Modifier
                            .clip(shape = RoundedCornerShape(28.dp))
                            .padding(start = 16.dp, end = 16.dp)
                    )
                }
            }

        }
    }
}
