package com.elsanex.yunshu.ui.widget.compose

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.elsanex.yunshu.base.compose.settingItemName
import com.elsanex.yunshu.utils.debounceClickable

/**
 * Search field with a trailing cancel label in one full-width row. The start and end insets pad
 * only the cancel label, and the caller's modifier goes on the row.
 */
@Composable
fun SearchComposeCancel(
    modifier: Modifier = Modifier,
    searchKey: String,
    hint: String = "玄幻",
    options: KeyboardOptions = KeyboardOptions.Default.copy(
        keyboardType = KeyboardType.Number
    ),
    actions: KeyboardActions = KeyboardActions.Default,
    end: Dp = 0.dp,
    start: Dp = 0.dp,
    cancelSearch: () -> Unit,
    onSearchKeyChange: (String) -> Unit,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1 gives the field whatever width the cancel label leaves, so the label is never
        // squeezed.
        SearchCompose(
            modifier = Modifier.weight(1f),
            searchKey = searchKey,
            hint = hint,
            options = options,
            actions = actions,
            onSearchKeyChange = onSearchKeyChange
        )
        // Padding comes before debounceClickable, so taps on the padding do not trigger
        // cancelSearch.
        Text(
            modifier = Modifier
                .wrapContentWidth()
                .padding(start = start, end = end)
                .debounceClickable(
                    onClick = { cancelSearch() }
                ),
            text = "取消",
            style = MaterialTheme.typography.settingItemName.copy(
                fontSize = 16.sp,
                fontWeight = FontWeight.W400
            )
        )
    }
}
