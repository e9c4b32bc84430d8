/*
 * Renders a book's header as one centred, full-width column: the cover image loaded asynchronously
 * from the cover string, then the name, then author and state on one line. Text styles come from
 * the theme's bookInfoName and bookInfoAuthorStatus typography entries.
 */
package com.elsanex.yunshu.ui.book.compose.funs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.elsanex.yunshu.base.compose.bookInfoAuthorStatus
import com.elsanex.yunshu.base.compose.bookInfoName

/**
 * All four strings are shown as given; e.g. author "A" and state "Done" render as "A | Done", and
 * an empty state still leaves the trailing separator.
 */
@Composable
fun BookCoverAndTitle(cover: String, name: String, author: String, state: String) {
    // Children are centred horizontally. The cover is cropped to fill a fixed 120x157dp box with
    // 8dp rounded corners, so the header size stays the same for any image aspect ratio.
    Column(
            modifier = Modifier
                .padding(top = 33.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
    ) {
        //上面封面
        AsyncImage(model = cover,
            contentDescription = "Book Cover",
            modifier = Modifier
                .size(120.dp, 157.dp)
                .clip(RoundedCornerShape(8.dp)),
            contentScale = ContentScale.Crop)

        //下面标题
        Text(text = name,
            modifier = Modifier
                .padding(top = 12.dp)
                .padding(horizontal = 26.dp),
            letterSpacing = 1.6.sp,
            style = MaterialTheme.typography.bookInfoName.copy(fontWeight = FontWeight.W600)
        )

        //下面作者信息和完成状态
        Text(text = "$author | $state",
            modifier = Modifier
                .padding(top = 8.dp)
                .padding(horizontal = 26.dp),
            style = MaterialTheme.typography.bookInfoAuthorStatus)

    }

}
