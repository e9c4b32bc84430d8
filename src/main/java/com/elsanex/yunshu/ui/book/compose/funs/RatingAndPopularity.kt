/*
 * Shows a book's score and popularity as two centered columns placed side by side in a full-width
 * row. Each column has a large value with a small bold unit suffix, and a caption below it. The
 * file also holds two design-time previews.
 */
package com.elsanex.yunshu.ui.book.compose.funs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.elsanex.yunshu.base.compose.bookInfoCharNum
import com.elsanex.yunshu.base.compose.bookInfoScoreName

@Composable
fun RatingAndPopularity(score: String, chNumber: String, peopleNumber: String) {
    // Only the appended " 分" gets the 12sp W600 span, so the score itself keeps the
    // bookInfoScoreName style. For example, "8.5" renders as "8.5 分" with a smaller suffix.
    val scoreText = buildAnnotatedString {
        append(score)
        withStyle(
            style = SpanStyle(fontSize = 12.sp, fontWeight = FontWeight.W600)
        ) {
            append(" 分")
        }
    }
    // This follows the same pattern as scoreText. "3.2" renders as "3.2 万", and only " 万" is
    // restyled.
    val peopleText = buildAnnotatedString {
        append(peopleNumber)
        withStyle(
            style = SpanStyle(fontSize = 12.sp, fontWeight = FontWeight.W600)
        ) {
            append(" 万")
        }
    }
    // SpaceEvenly gives equal gaps before, between and after the two columns.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp, bottom = 20.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(text = scoreText, style = MaterialTheme.typography.bookInfoScoreName)
            // chNumber is inserted unchanged, so "12" shows as "12万字". No parsing or scaling
            // happens here.
            Text(
                text = "${chNumber}万字",
                modifier = Modifier.padding(top = 8.dp),
                style = MaterialTheme.typography.bookInfoCharNum
            )
        }
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(text = peopleText, style = MaterialTheme.typography.bookInfoScoreName)
            Text(
                text = "人气",
                modifier = Modifier.padding(top = 8.dp),
                style = MaterialTheme.typography.bookInfoCharNum
            )
        }
    }
}

/**
 * Renders BookCoverAndTitle with fixed sample strings for the preview pane.
 */
@Composable
@Preview(showBackground = true)
fun BookCoverAndTitlePreview() {
    BookCoverAndTitle(
        cover = "http://",
        name = "书名",
        author = "作者",
        state = "状态"
    )
}

@Composable
@Preview(showBackground = true)
fun RatingAndPopularityPreview() {
    // The arguments are arbitrary text, since no value is parsed as a number.
    RatingAndPopularity("sdfad", "sdfsdf", "fsdfs")
}
