/*
 * Draws a fixed-height slot with a tappable 取消 label at its end, shown only while the shared
 * isShowCancel state is true. Tapping the label resets the search key to an empty string through
 * the callback, then clears focus in a coroutine on the supplied scope.
 */
package com.elsanex.yunshu.ui.widget.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.elsanex.yunshu.base.compose.settingItemName
import com.elsanex.yunshu.utils.debounceClickable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SearchComposeCancelDyContent(private val modifier: Modifier, private val endPadding: Dp,
    private val onSearchKeyChange: (String) -> Unit, private val scope: CoroutineScope, private val focusManager: FocusManager,
    private val isShowCancel: MutableState<Boolean>) {
    @Composable
    operator fun invoke() {
        // The 44dp box keeps its height when the label is hidden, so the layout around it does not
        // shift.
        Box(modifier = modifier.height(44.dp), contentAlignment = Alignment.CenterEnd) {
            if (isShowCancel.value) {
                Text(modifier = Modifier.wrapContentWidth().padding(end = endPadding).debounceClickable {
                    onSearchKeyChange("")
                    // Focus is cleared in a coroutine launched after the key reset, not directly
                    // inside the click handler.
                    scope.launch {
                        focusManager.clearFocus()
                    }
                }, text = "取消", style = MaterialTheme.typography.settingItemName.copy(fontSize = 16.sp), textAlign = TextAlign.Center)
            }
        }
    }
}
