/*
 * Renders a book's synopsis panel: a header row with a fixed heading and one shaded chip per tag,
 * then the synopsis in an expandable text block that collapses to five lines. The caller's
 * modifier is the base of the outer column, which adds the tan background and the padding. The
 * preview passes five identical tags and a long passage so that the collapsed state shows.
 */
package com.elsanex.yunshu.ui.book.compose.funs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.elsanex.yunshu.base.compose.bookInfoDesc
import com.elsanex.yunshu.base.compose.bookInfoName
import com.elsanex.yunshu.base.compose.bookInfoTag
import com.elsanex.yunshu.ui.book.compose.ExpandableText

@Composable
fun BookSummary(tagList: List<String>, text: String, modifier: Modifier) {
    // Background comes before any padding, so the colour fills the horizontal and top padding too;
    // the top padding is applied after fillMaxWidth and only insets the content.
    Column(
        modifier = modifier.background(Color(0xFFE0D9C5)).padding(horizontal = 24.dp)
            .fillMaxWidth().padding(top = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "简介",
                style = MaterialTheme.typography.bookInfoName.copy(fontSize = 18.sp)
            )
            // The chips follow the heading in the same non-wrapping row; an empty list leaves only
            // the heading.
            tagList.forEach { tagText ->
                Box(
                    modifier = Modifier.padding(start = 8.dp).height(22.dp).wrapContentWidth()
                        .background(
                            color = Color(0xFFD4CFB9), shape = RoundedCornerShape(2.dp)
                        ).padding(horizontal = 8.dp), contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = tagText,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bookInfoTag
                    )
                }
            }
        }
        // The gap above the text is this Box's 12dp plus the text's own 11dp, 23dp in all.
        Box(
            modifier = Modifier.padding(top = 12.dp), contentAlignment = Alignment.TopStart
        ) {
            ExpandableText(
                modifier = Modifier.padding(top = 11.dp),
                style = MaterialTheme.typography.bookInfoDesc,
                text = text,
                collapsedMaxLine = 5
            )
        }
    }
}

@Preview
@Composable
fun BookSummaryPreview() {
    // The long passage is there so the five-line collapse has text to cut off.
    BookSummary(
        tagList = arrayListOf("测试", "测试", "测试", "测试", "测试"),
        text = "突然间地动山摇，就在寿星询问这是不是什么节目的时候，“丧尸来袭”的警报响起，“海底龙宫”的水下环境和宫阙装潢消失不见，显露出这原本是一个高科技风格的豪宅；而龙女和虾蟹仆人也都退下了伪装，他们原本的面目是各种机器人女仆和家务无人机。原来是富豪们正在利用全息投影技术举办一场龙宫主题的生日宴会。",
        modifier = Modifier
    )
}
