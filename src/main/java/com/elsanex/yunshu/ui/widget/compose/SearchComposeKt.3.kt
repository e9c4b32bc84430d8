package com.elsanex.yunshu.ui.widget.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Apps
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

/**
 * The text field gets startPadding but no end padding. endPadding is applied to the trailing icon
 * as both its end and top padding.
 */
@Composable
fun SearchComposeCancelDy(
    modifier: Modifier = Modifier,
    searchKey: String,
    placeholder: String = "玄幻",
    options: KeyboardOptions = KeyboardOptions.Default.copy(
        keyboardType = KeyboardType.Number//设置键盘的样式，这里使用的数字键盘
    ),
    actions: KeyboardActions = KeyboardActions.Default,
    startPadding: Dp,
    endPadding: Dp,
    onFocusChange: (Boolean) -> Unit = {},
    onSearchKeyChange: (String) -> Unit
) {
    // The focus manager is read here during composition, because a composition local cannot be
    // read inside the click handler that uses it.
    val focusManager =
        LocalFocusManager.current

    //用来控制是否展开
    val isSearchOn = remember { mutableStateOf(false) } //remember 是用来在页面更新的时候 不会被重新赋值

    // 在某个 Composable 组件中创建一个协程
    val coroutineScope = rememberCoroutineScope()

    //设置对Input的修饰，占满宽度并垂直居中
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // The onCancel lambda is remembered per onFocusChange, so SearchComposeDy receives the
        // same callback across recompositions until the caller passes a new onFocusChange. It can
        // capture isSearchOn because that state is itself remembered.
        SearchComposeDy(
            searchKey = searchKey,
            placeholder = placeholder,
            options = options,
            actions = actions,
            startPadding = startPadding, //如果是有按钮的情况下，文本框距左侧的距离
            endPadding = 0.dp, //文本框距右侧的距离
            content = {
                // 这里是文本框的尾部的 展开缩放按钮
                Icon(
                    imageVector = Icons.Default.Apps,
                    contentDescription = null,
                    modifier = modifier
                        .padding(end = endPadding, top = endPadding)
                        .offset(x = 4.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,//去掉点击时的涟漪效果
                            onClick = {
                                coroutineScope.launch { focusManager.clearFocus() } //清出焦点
                                isSearchOn.setSearchState(false)
                                onSearchKeyChange("")
                            }
                        )
                )
            },
            onCancel = remember(onFocusChange) { {b -> onCancelClicked(onFocusChange, isSearchOn, b) } },
            onSearchKeyChange = onSearchKeyChange
        )
    }
}

//读取是否展开
fun MutableState<Boolean>.isSearchStateOn() = this.value

//设置是否展开
private fun MutableState<Boolean>.setSearchState(searchState: Boolean) {
    this.value = searchState
}

private fun onCancelClicked(
    onFocusChange: (Boolean) -> Unit,
    isSearchOn: MutableState<Boolean>,
    searchState: Boolean
) {
    // The same flag sets the local expanded state and is reported to the caller as the focus
    // state, so the two always match.
    isSearchOn.setSearchState(searchState)
    onFocusChange(searchState)
}
