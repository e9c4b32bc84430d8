/*
 * Draws a list header that swaps between a plain title row and an editing toolbar, according to
 * flags the caller passes in. The caller owns all editing state: the edit, select-all and cancel
 * taps only invoke the given callbacks, and the caller must recompose with new isEditing,
 * isSelectAll and selectedCount values for the row to change. The two functions take the same
 * parameters and lay out the same rows, except that the sticky variant paints BG_FFF6F6F6 behind
 * the editing toolbar.
 */
package com.elsanex.yunshu.ui.widget.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.elsanex.yunshu.base.compose.BG_FFF6F6F6
import com.elsanex.yunshu.ui.main.bookshelf.compose.itemAddBook
import com.elsanex.yunshu.ui.main.bookshelf.compose.itemCancel

@Composable
fun ReadBookEditTitle(
    modifier: Modifier,
    isEditing: Boolean,
    isSelectAll: Boolean,
    selectedCount: Int,
    hideEditButton: Boolean,
    onEditClick: () -> Unit,
    onCancelEdit: () -> Unit,
    onSelectAll: () -> Unit,
    content: @Composable () -> Unit
) {
    // In view mode the row's height comes from its children, while edit mode fixes it at 34.dp, so
    // the header height can change when switching modes.
    if (!isEditing) {
        androidx.compose.foundation.layout.Row(
            modifier = modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // 原有的标题 content
            content()

            // The weighted spacer takes all width left after content and the button, pushing "编辑"
            // to the right edge; with hideEditButton true it still fills the row, so content stays
            // left-aligned.
            Spacer(modifier = Modifier.weight(1f))

            // 编辑按钮
            if (!hideEditButton) {
                Text(
                    text = "编辑",
                    modifier = Modifier.clickable(onClick = onEditClick),
                    style = MaterialTheme.typography.itemAddBook
                )
            }
        }
    } else {
        // 编辑态：显示选择工具栏
        val selectAllText = remember(isSelectAll) { derivedStateOf { if (isSelectAll) "全选" else "取消全选" } }
        // Both labels are built from plain parameters, not State reads, so derivedStateOf never
        // re-derives on its own; the remember keys rebuild them when isSelectAll or selectedCount
        // changes, e.g. count 3 gives "已选择3本".
        val selectedText = remember(selectedCount) { derivedStateOf { "已选择${selectedCount}本" } }
        // The caller's modifier is applied first, then full width and the fixed 34.dp height.
        androidx.compose.foundation.layout.Row(
            modifier = modifier
                .then(Modifier.fillMaxWidth().height(34.dp)),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // 全选/取消全选
            Text(
                text = selectAllText.value,
                modifier = Modifier.clickable(onClick = onSelectAll),
                style = MaterialTheme.typography.itemAddBook
            )

            // Two equal-weight spacers split the leftover width evenly: in a 360dp row with labels
            // of 40, 80 and 30dp, each spacer gets 105dp, so the count text has equal gaps on both
            // sides.
            Spacer(modifier = Modifier.weight(1f))

            // 已选择 N 本
            Text(
                text = selectedText.value,
                style = MaterialTheme.typography.itemAddBook
            )

            Spacer(modifier = Modifier.weight(1f))

            // 取消编辑
            Text(
                text = "取消",
                modifier = Modifier.clickable(onClick = onCancelEdit),
                style = MaterialTheme.typography.itemCancel
            )
        }
    }
}

/**
 * Same contract and layout as ReadBookEditTitle; use this one where the editing toolbar needs an
 * opaque background.
 */
@Composable
fun ReadBookHeaderStickyEditTitle(
    modifier: Modifier,
    isEditing: Boolean,
    isSelectAll: Boolean,
    selectedCount: Int,
    hideEditButton: Boolean,
    onEditClick: () -> Unit,
    onCancelEdit: () -> Unit,
    onSelectAll: () -> Unit,
    content: @Composable () -> Unit
) {
    if (!isEditing) {
        androidx.compose.foundation.layout.Row(
            modifier = modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // 原有的标题 content
            content()

            Spacer(modifier = Modifier.weight(1f))

            // 编辑按钮
            if (!hideEditButton) {
                Text(
                    text = "编辑",
                    modifier = Modifier.clickable(onClick = onEditClick),
                    style = MaterialTheme.typography.itemAddBook
                )
            }
        }
    } else {
        // 编辑态：显示选择工具栏
        val selectAllText = remember(isSelectAll) { derivedStateOf { if (isSelectAll) "全选" else "取消全选" } }
        // Keyed on selectedCount for the same reason as the select-all label above: the lambda
        // reads only a parameter.
        val selectedText = remember(selectedCount) { derivedStateOf { "已选择${selectedCount}本" } }
        // The background is placed ahead of the size modifiers, so it covers the full-width,
        // 34.dp-high toolbar.
        androidx.compose.foundation.layout.Row(
            modifier = modifier
                .then(Modifier.background(BG_FFF6F6F6).fillMaxWidth().height(34.dp)),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // 全选/取消全选
            Text(
                text = selectAllText.value,
                modifier = Modifier.clickable(onClick = onSelectAll),
                style = MaterialTheme.typography.itemAddBook
            )

            Spacer(modifier = Modifier.weight(1f))

            // 已选择 N 本
            Text(
                text = selectedText.value,
                style = MaterialTheme.typography.itemAddBook
            )

            // Mirrors the first spacer so the selection count stays between equal gaps.
            Spacer(modifier = Modifier.weight(1f))

            // 取消编辑
            Text(
                text = "取消",
                modifier = Modifier.clickable(onClick = onCancelEdit),
                style = MaterialTheme.typography.itemCancel
            )
        }
    }
}
