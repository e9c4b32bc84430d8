/*
 * Builds three setting-list rows with one shared layout: a full-width, 48 dp row that calls
 * onClick through debounceClickable, a label on the left in the settingItemName style, and the
 * ic_item_go arrow pinned to the right edge. ItemGo shows only the label, ItemResIdGo adds a 20 dp
 * icon before it, and ItemTextGo adds a second text just before the arrow. The caller's modifier
 * comes first in each chain, so it wraps the fixed width, height and click area.
 */
package com.elsanex.yunshu.ui.setting

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.elsanex.yunshu.R
import com.elsanex.yunshu.base.compose.settingItemName
import com.elsanex.yunshu.utils.debounceClickable

/**
 * 高阶组件，用于创建一个可点击的项，显示一个箭头图标和一个文本标签。
 *
 * @param modifier 修饰符，用于调整组件的布局和外观。
 * @param itemKey 显示在组件中的文本标签。
 * @param onClick 点击回调。
 */
@Composable
fun ItemGo(
    modifier: Modifier,
    itemKey: String,
    onClick: () -> Unit,
) {
    // The click modifier is on the Row rather than the text, so a tap anywhere in the 48 dp strip,
    // including the empty middle, triggers onClick.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(48.dp)
            .debounceClickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = itemKey,
            modifier = Modifier.padding(start = 16.dp),
            style = MaterialTheme.typography.settingItemName
        )
        // The weighted Spacer takes all width the fixed children leave over, pushing the arrow to
        // the end; without it the arrow would sit right after the label.
        Spacer(modifier = Modifier.weight(1f))
        // The arrow is decorative, so it has no content description.
        Image(
            painter = painterResource(R.drawable.ic_item_go),
            contentDescription = null,
            modifier = Modifier.padding(end = 16.dp)
        )
    }
}

/**
 * The leading icon gets 16 dp start padding and a 20 dp size, and the label adds its own 16 dp, so
 * the label starts 16 + 20 + 16 = 52 dp from the row edge.
 */
@Composable
fun ItemResIdGo(
    modifier: Modifier,
    @DrawableRes iconResId: Int,
    itemKey: String,
    onClick: () -> Unit,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(48.dp)
            .debounceClickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(iconResId),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 16.dp)
                .size(20.dp)
        )
        Text(
            text = itemKey,
            modifier = Modifier.padding(start = 16.dp),
            style = MaterialTheme.typography.settingItemName
        )
        Spacer(modifier = Modifier.weight(1f))
        Image(
            painter = painterResource(R.drawable.ic_item_go),
            contentDescription = null,
            modifier = Modifier.padding(end = 16.dp)
        )
    }
}

@Composable
fun ItemTextGo(
    modifier: Modifier,
    itemKey: String,
    subKey: String,
    onClick: () -> Unit,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(48.dp)
            .debounceClickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = itemKey,
            modifier = Modifier.padding(start = 16.dp),
            style = MaterialTheme.typography.settingItemName
        )
        Spacer(modifier = Modifier.weight(1f))
        // Both this text and the arrow have 16 dp end padding, so subKey ends 16 dp before the
        // arrow, which ends 16 dp from the row edge.
        Text(
            text = subKey,
            modifier = Modifier.padding(end = 16.dp),
            style = MaterialTheme.typography.settingItemName
        )
        Image(
            painter = painterResource(R.drawable.ic_item_go),
            contentDescription = null,
            modifier = Modifier.padding(end = 16.dp)
        )
    }
}
