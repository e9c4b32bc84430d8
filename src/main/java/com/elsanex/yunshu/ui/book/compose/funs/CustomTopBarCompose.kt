/*
 * Draws a reader's top bar as one row: a back arrow, a chapter label, and a right-aligned pair of
 * shelf and chapter-list icons. The caller owns all state, passing isAdded and three callbacks,
 * and each tap calls only its matching callback. The shelf icon's picture, description and click
 * guard all follow isAdded.
 */
package com.elsanex.yunshu.ui.book.compose.funs

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.elsanex.yunshu.R
import com.elsanex.yunshu.base.compose.bookChapterNum

@Composable
fun TopBarCompose(
    isAdded: Boolean,
    close: () -> Unit,
    addBook: () -> Unit,
    showChapterList: () -> Unit
) {

    // The top padding equals the status bar inset height, so the row sits below the status bar
    // rather than under it.
    Row(
        modifier = Modifier.fillMaxWidth().wrapContentWidth()
            .padding(top = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Every tap on the arrow calls close.
        IconButton(onClick = { close() }) {
            Icon(
                modifier = Modifier.wrapContentWidth().wrapContentSize(),
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = null,
            )
        }
        // The label is a fixed literal and does not depend on any parameter.
        Text(
            text = "第1章",
            style = MaterialTheme.typography.bookChapterNum,
        )
        // weight(1f) takes all the leftover width, which pushes the icon row to the far end.
        Spacer(
            modifier = Modifier.weight(1f)
        )
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Size comes before padding, so each 40dp box keeps a 10dp inset and draws a 20dp
            // icon. Because clickable comes after padding, only that inner 20dp area responds to
            // taps.
            Image(
                painter = painterResource(
                    if (isAdded) R.drawable.added_book else R.drawable.ic_book_add
                ),
                contentDescription = if (isAdded) "已加入书架" else "加入书架",
                // Clicking does nothing once the book has already been added
                modifier = Modifier.
                size(40.dp).padding(10.dp).clickable{ if(!isAdded) addBook() }
            )
            // Unlike the shelf icon, this one has no guard and calls showChapterList on every tap.
            Image(
                painter = painterResource(R.drawable.ic_book_ch),
                contentDescription = "目录",
                modifier = Modifier.size(40.dp).padding(10.dp).clickable { showChapterList() }
            )
        }
    }


}
