/*
 * Renders a horizontal row of pill-shaped tag chips and highlights the one at selectIndex with an
 * orange gradient and the selected text style. Whenever selectIndex changes, the row scrolls to
 * place that chip in the middle of the viewport. Tapping a chip reports its index and tag to
 * onSelectIndex, then passes its id to click.
 */
package com.elsanex.yunshu.ui.main.bookstore.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.elsanex.yunshu.base.compose.hotTagNormal
import com.elsanex.yunshu.base.compose.hotTagSelect
import com.elsanex.yunshu.model.home.HotTagList

@Composable
fun HotTagMenu(
    list: List<HotTagList>,
    click: (String) -> Unit,
    selectIndex: Int,
    onSelectIndex: (Int, HotTagList) -> Unit,
) {
    val state = rememberLazyListState()
    // A null name shows as empty text.
    fun HotTagList.defultName() = name ?: ""
    // Remembered so the gradient is built once rather than on every recomposition.
    val brash = remember {
        Brush.linearGradient(
            colors = listOf(Color(0xFFEE7634), Color(0xFFFE935F)),
            start = Offset(0f, 0f),
            end = Offset(100f, 100f),
        )
    }
    // Keyed on selectIndex, so it reruns only when the selection changes, and any scroll still
    // running from the previous key is cancelled.
    LaunchedEffect(selectIndex) {
        state.centerItem(selectIndex)
    }
    LazyRow(state = state,) {
        itemsIndexed(list) { index, tag ->
            val modifier =
                if (selectIndex == index) {
                    Modifier
                        .height(30.dp)
                        .wrapContentWidth()
                        .background(brash, RoundedCornerShape(30.dp))
                        .padding(horizontal = 18.dp)
                } else {
                    Modifier
                        .height(30.dp)
                        .wrapContentWidth()
                        .background(Color(0XFFF6F6F6), RoundedCornerShape(30.dp))
                        .padding(horizontal = 18.dp)
                }
            val style =
                if (selectIndex == index) MaterialTheme.typography.hotTagSelect
                else MaterialTheme.typography.hotTagNormal
            Box(
                Modifier
                    .then(modifier)
                    .clickable {
                        // The selection callback runs before click, and a null id is passed on as
                        // an empty string.
                        onSelectIndex(index,tag)
                        click(tag.id ?: "")
                    },
                Alignment.Center
            ) {
                Text(text = tag.defultName(), textAlign = TextAlign.Center, style = style)
            }
            Spacer(modifier = Modifier.width(8.dp))
        }
    }
}

/**
 * Centers the item directly when it is already laid out; otherwise it jumps near the item first so
 * that it becomes visible, then centers it.
 */
suspend fun LazyListState.centerItem(index: Int) {
    if (locateTarget(index)) return
    // Target not visible: jump near it first, then animate it to the center.
    val firstVisibleItem = layoutInfo.visibleItemsInfo.getOrNull(layoutInfo.visibleItemsInfo.size / 2)
    // The reference is the middle visible item. A target at or before it becomes the first visible
    // item; a later one lands near the end. For example, with 5 visible items and index 20, it
    // scrolls to item 16.
    val target = if (index <= (firstVisibleItem?.index ?: -1))
        index
    else
        index - layoutInfo.visibleItemsInfo.size + 1
    // Clamps negative results from the subtraction to 0.
    scrollToItem(target.coerceIn(0, layoutInfo.totalItemsCount))
    // The result is ignored here, so the call still returns if the item is not laid out after the
    // jump.
    locateTarget(index)
}

private suspend fun LazyListState.locateTarget(index: Int): Boolean {
    val viewportWidth = layoutInfo.viewportSize.width - layoutInfo.beforeContentPadding - layoutInfo.afterContentPadding
    val target = layoutInfo.visibleItemsInfo.firstOrNull { it.index == index } ?: return false
    // For a viewport 400 wide and a chip 100 wide, center is 150, so a chip at offset 300 scrolls
    // by 150.
    val center = viewportWidth / 2f - (target.size / 2f)
    animateScrollBy((target.offset - center))
    return true
}
