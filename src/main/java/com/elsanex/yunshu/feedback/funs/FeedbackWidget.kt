/*
 * Builds a complaint form in Compose with three parts: a required "投诉类型" header, a four-column
 * grid of category chips drawn from listData, and a length-limited text box with a live character
 * counter. FeedbackInput keeps the chosen category index and the typed length in remembered state.
 * The text itself belongs to the caller, who must pass each value received through onTextChange
 * back in as text. SelectableItem draws one chip and sends taps up to FeedbackInput, which stores
 * the index and reports the category string through onSelectText.
 */
package com.elsanex.yunshu.feedback.funs

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.elsanex.yunshu.base.compose.BG_FFF6F6F6
import com.elsanex.yunshu.base.compose.BUTTON_FE6916
import com.elsanex.yunshu.base.compose.TEXT_2A2A2A

/*
 *  通用方法
 */

// *字体颜色
val requiredContentColor = Color(0xFFFA352C)
/**
 * Grey shared by the empty-field hint and the "n/max" counter.
 */
val lightInputTextColor = Color(0xFF999999)

// ListData
val listData = listOf<String>(
    "色情有害",
    "版权问题",
    "看点消费",
    "会员相关",
    "未成年有害",
    "数据造假",
    "证照问题",
    "其他"
)

/**
 * Stateless for the text, stateful for the selection. The caller owns the typed text, while the
 * chosen category lives only inside this composable and reaches the caller only through
 * onSelectText.
 */
@Composable
fun FeedbackInput(
    maxLength: Int,
    text: String,
    hint: String? = "请简要说明您的问题",
    onTextChange: (String) -> Unit,
    onSelectText: (String) -> Unit
) {

    // Seeded from text once, on first composition. After that it changes only through accepted
    // edits in onValueChange, so it counts what the user typed here.
    val textLength = remember { mutableIntStateOf(text.length) }
    // Index into listData. It starts at 0, so the first category is preselected before any tap.
    val selectIndex = remember { mutableIntStateOf(0) }

    // The Unit key runs this once, when the form enters composition. The caller therefore receives
    // the default category even if the user never taps a chip.
    LaunchedEffect(Unit) {
        onSelectText.invoke(listData[selectIndex.intValue])
    }

    Column(
        modifier = Modifier
            .background(Color.White)
            .padding(start = 20.dp, top = 15.dp, end = 20.dp, bottom = 15.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                "*",
                color = requiredContentColor,
                fontSize = 15.sp,
                fontWeight = FontWeight.W500
            )
            Text(
                text = "投诉类型",
                color = TEXT_2A2A2A,
                fontSize = 18.sp,
                fontWeight = FontWeight.W500
            )
        }


        // With Fixed(4) and the eight entries in listData, the chips lay out as two rows of four.
        LazyVerticalGrid(
            columns = GridCells.Fixed(4),
            modifier = Modifier
                .padding(top = 10.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalArrangement = Arrangement.spacedBy(6.dp), // 垂直间距
            horizontalArrangement = Arrangement.spacedBy(5.dp)  // 水平间距
        ) {
            // Updating selectIndex moves the highlight on recomposition. The callback then hands
            // the chosen label to the caller.
            items(listData.size) { index ->
                SelectableItem(
                    text = listData[index],
                    selected = selectIndex.intValue == index,
                    onSelected = {
                        selectIndex.intValue = index
                        onSelectText(listData[index])
                    }
                )
            }
        }


        Box(
            modifier = Modifier
                .padding(top = 12.dp)
                .background(color = Color(0xFFF8F8F8), shape = RoundedCornerShape(4.dp)),
            contentAlignment = Alignment.TopStart
        ) {
            // The Box stacks the counter on top of this field. The field's 30dp bottom padding
            // leaves room for the counter so it does not cover the last line of text.
            BasicTextField(
                value = text,
                onValueChange = { newValue ->
                    if (newValue.length <= maxLength) {
                        // An edit that would exceed maxLength is dropped whole, not trimmed. For
                        // example, with maxLength 500 and 495 characters present, pasting 10 more
                        // is ignored and the old text stays. The field shows only the caller's
                        // text, so an accepted edit appears only after the caller stores it.
                        onTextChange(newValue)
                        textLength.intValue = newValue.length
                    }
                },
                modifier = Modifier
                    .padding(start = 10.dp, top = 10.dp, end = 10.dp, bottom = 30.dp)
                    .fillMaxWidth()
                    .height(150.dp),
                textStyle = MaterialTheme.typography.labelMedium.copy(fontSize = 14.sp),
                decorationBox = { innerTextField ->
                    // Placeholder shown while the input is empty
                    if (text.isEmpty()) {
                        // A null hint falls back to an empty string, so nothing shows.
                        Text(
                            text = hint ?: "",
                            color = lightInputTextColor,
                            fontSize = 14.sp
                        )
                    }
                    innerTextField()
                }

            )
            // Shows the accepted length against the limit, for example "12/500", pinned to the
            // bottom-right corner of the input box.
            Text(
                text = "${textLength.intValue}/$maxLength",
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(10.dp),
                color = lightInputTextColor,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal
            )
        }

    }
}


/**
 * Draws one chip. It takes its selected state from the parent and only reports taps.
 */
@Composable
fun SelectableItem(
    text: String,
    selected: Boolean,
    onSelected: () -> Unit,
) {
    val backgroundColor = if (selected) Color.White else BG_FFF6F6F6 // 选中色 & 未选中色
    val textColor = if (selected) BUTTON_FE6916 else TEXT_2A2A2A
    // Unselected chips get a 0dp transparent stroke, so both states can share the same border
    // modifier.
    val borderColor = if (selected) BorderStroke(1.dp, BUTTON_FE6916) else BorderStroke(0.dp, Color.Transparent)

    Box(
        modifier = Modifier
            .height(30.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(4.dp))
            .background(backgroundColor)
            .border(borderColor, shape = RoundedCornerShape(4.dp))
            .clickable { onSelected() },
        contentAlignment = Alignment.Center
    ) {
        // Each chip is a quarter of the width, so a long label stays on one line and ends with an
        // ellipsis.
        Text(
            text = text,
            modifier = Modifier,
            color = textColor,
            fontSize = 14.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}


/**
 * Renders the form empty with a 500-character limit and no-op callbacks. The field cannot change
 * here because text stays fixed at "".
 */
@Preview
@Composable
private fun PreviewFeedbackInput() {

    FeedbackInput(
        maxLength = 500,
        text = "",
        hint = "简要说明您的问题",
        onTextChange = {

        },
        onSelectText = {

        },
    )
}
