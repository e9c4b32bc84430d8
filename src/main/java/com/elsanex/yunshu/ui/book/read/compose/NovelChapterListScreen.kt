/*
 * Shows a bottom-anchored chapter-list panel over a full-screen tap layer. The caller supplies the
 * chapters and the current chapter index. Tapping a row sends that chapter's index to
 * onChapterClick, while tapping the down icon or anywhere outside the panel calls onBottomClick.
 * Rows for VIP chapters show a badge unless StoreManger.meIsVip() reports the user as VIP.
 */
package com.elsanex.yunshu.ui.book.read.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.elsanex.yunshu.R
import com.elsanex.yunshu.data.entities.BookChapter
import com.elsanex.yunshu.utils.StoreManger
import com.elsanex.yunshu.utils.debounceClickable

@Composable
fun NovelChapterListScreen(
    bookName: String,
    currentChapter: Int = 1,
    chapters: List<BookChapter> = emptyList(),
    onBackClick: () -> Unit = {},
    onChapterClick: (Int) -> Unit = {},
    onFontClick: () -> Unit = {},
    onBottomClick:()->Unit={},
    modifier: Modifier = Modifier
) {
    // The outer Box stacks the full-screen tap layer beneath the panel, so taps outside the panel
    // reach the layer and trigger onBottomClick.
    Box {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .debounceClickable(0L, onClick = onBottomClick),

            )
        // The 80.dp top padding keeps a strip of the tap layer uncovered even when the list is
        // long. wrapContentHeight lets short lists shrink, and BottomCenter keeps the panel at the
        // bottom. The caller's modifier is applied before these.
        Column(
            modifier
                .padding(top = 80.dp)
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .wrapContentHeight()
                .background(Color.White, RoundedCornerShape(16.dp)).padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The icon sits at CenterStart and the title at Center inside one full-width Box, so
            // the title stays centred whatever the icon's width.
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                Icon(
                    painter = painterResource(R.drawable.ic_down),
                    contentDescription = "收起",
                    modifier = Modifier
                        .align(Alignment.CenterStart).debounceClickable(onClick = onBottomClick),
                    tint = Color(0xFF1B2027)
                )
                Text(
                    "目录",
                    modifier = Modifier.align(Alignment.Center),
                    color = Color(0xFF1B2027),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.W500
                )
            }

            LazyColumn(

            ) {
                items(chapters) {
                    ChapterItem(
                        index = it.index,
                        isVip = remember(it.index) { if (StoreManger.meIsVip()) false else it.isVip },
                        isCurrent = it.index == currentChapter,
                        onClick = {
                            onChapterClick(it.index)
                        }
                    )

                }
            }
        }
    }
}

@Composable
private fun ChapterItem(
    index: Int,
    isVip: Boolean,
    isCurrent: Boolean,
    onClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .debounceClickable(100L, onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp)
    ) {
        // The label is built from the index alone, so index 5 renders as 第5章. The current chapter
        // is bold and orange.
        Text(
            text = "第${index}章",
            color = if (isCurrent) Color(0xFFFF9800) else Color.Black,
            fontSize = 16.sp,
            fontWeight = if (isCurrent) FontWeight.Bold else FontWeight.Normal
        )

        // The badge is aligned to CenterEnd, on the right edge of the row, opposite the
        // left-aligned label.
        if (isVip) {
            Image(
                painter = painterResource(R.drawable.read_book_ch),
                contentDescription = "",
                modifier = Modifier
                    .align(Alignment.CenterEnd)
            )

        }
    }
}

// 预览
@Preview(showBackground = true, showSystemUi = true)
@Composable
fun NovelChapterListPreview() {
    // The preview renders an empty theme with no chapter list.
    MaterialTheme {
    }
}
