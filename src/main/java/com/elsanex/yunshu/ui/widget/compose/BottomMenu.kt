/*
 * Renders a two-button bar for bulk selection. The left half shows a select-all label chosen from
 * selectAll, and the right half shows a delete label carrying delSecCount. The composable keeps no
 * selection state, so the caller must recompose it with new values after onSelectAll or onDelete
 * runs.
 */
package com.elsanex.yunshu.ui.widget.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp

import com.elsanex.yunshu.ui.main.bookshelf.compose.itemAddBook
import com.elsanex.yunshu.ui.main.bookshelf.compose.itemDel

@Composable
fun BottomMenu(
    selectAll: Boolean,
    delSecCount: Int,
    onSelectAll: () -> Unit,
    onDelete: () -> Unit
) {
    // Keyed on selectAll, so the label is rebuilt whenever the flag flips: true gives "全选" and
    // false gives "取消全选".
    val contentTextTip by remember(selectAll) {
        derivedStateOf {
            if (selectAll) {
                "全选"
            } else {
                "取消全选"
            }
        }
    }

    // Keyed on delSecCount, so a count of 3 yields "删除(3)". A count of zero still shows "删除(0)",
    // and the tap is still forwarded.
    val contentTextDelete by remember(delSecCount) {
        derivedStateOf {
            "删除($delSecCount)"
        }
    }

    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
        modifier = Modifier.background(Color.White)
    ) {
        // Both boxes use weight 1f, so each takes half the row width at a fixed 40dp height, and
        // the whole box is the tap target.
        Box(
            modifier = Modifier
                .weight(1f)
                .height(40.dp)
                .clickable {  onSelectAll.invoke() },
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = contentTextTip,
                style = MaterialTheme.typography.itemAddBook.copy(fontSize = 14.sp)
            )
        }
        Box(
            modifier = Modifier
                .weight(1f)
                .height(40.dp)
                .clickable {   onDelete.invoke() },
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = contentTextDelete,
                style = MaterialTheme.typography.itemDel
            )
        }
    }
}
