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
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.elsanex.yunshu.base.compose.getSettingItemName
import com.elsanex.yunshu.utils.debounceClickable

// Search bar row: an input field beside a cancel text button.
@Composable
fun SearchComposeInput(
    modifier: Modifier = Modifier,
    searchKey: String,
    hint: String = "玄幻",
    options: KeyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Number),
    actions: KeyboardActions = KeyboardActions.Default,
    endPadding: Dp = 0.dp,
    startPadding: Dp = 0.dp,
    cancelSearch: () -> Unit,
    onSearchKeyChange: (String) -> Unit,
    onSearchCancel: (String) -> Unit
) {
    // The row spans the full width and centres both children vertically.
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight makes the input take whatever width the cancel text leaves. The default options
        // ask for a number keyboard, so callers wanting text input must pass their own options.
        // onSearchCancel goes to the input, not to this button.
        SearchComposeInnInput(
            modifier = Modifier.weight(1f),
            searchKey = searchKey,
            options = options,
            actions = actions,
            hint = hint,
            onSearchKeyChange = onSearchKeyChange,
            onSearchCancel = onSearchCancel
        )
        // The cancel text sizes to its content and calls cancelSearch, a separate callback from
        // onSearchCancel.
        Text(
            text = "取消",
            modifier = Modifier
                .wrapContentWidth()
                .padding(start = startPadding, end = endPadding)
                .debounceClickable(onClick = { cancelSearch() }),
            style = getSettingItemName(MaterialTheme.typography).copy(
                fontSize = 16.sp
            )
        )
    }
}
