/*
 * Three search fields built on BasicTextField with hoisted text: each shows the caller's searchKey
 * and sends every edit through onSearchKeyChange, so the text changes only when the caller passes
 * the new key back. SearchCompose and SearchComposeDy both draw a search icon, a placeholder over
 * an empty field and a clear icon, and keep a remembered Boolean beside the key that the edit
 * handler and the clear icon set. SearchComposeCancelDy wraps SearchComposeDy, adds a trailing
 * icon that clears focus and the key, and copies focus into an expanded flag. With a Number
 * keyboard any edit that is not all digits empties the key.
 */
package com.elsanex.yunshu.ui.widget.compose

import android.text.TextUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Apps
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.elsanex.yunshu.R
import com.elsanex.yunshu.base.compose.itemBookName
import com.elsanex.yunshu.utils.debounceClickable
import kotlinx.coroutines.launch

/**
 * The caller owns searchKey; with the default Number keyboard only digit strings are passed on.
 */
@Composable
fun SearchCompose(
    modifier: Modifier = Modifier,
    searchKey: String,
    options: KeyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Number),
    actions: KeyboardActions = KeyboardActions.Default,
    tips: String = "玄幻",
    onSearchKeyChange: (String) -> Unit,
) {
    // True while the hint shows and the clear icon is hidden.
    val textIsNull = remember { mutableStateOf(true) }
    // The flag is kept apart from searchKey, so this resyncs it whenever the caller changes the
    // key itself.
    LaunchedEffect(searchKey) {
        // Runs after the composition that saw the new key, so for that one frame the hint and
        // clear icon still follow the old flag; for keys the field itself produced, onValueChange
        // has already written the same value.
        textIsNull.setTextNull(searchKey.isEmpty())
    }
    // Fixed at 44dp with 6dp padding above and below, which leaves the field row 32dp of height.
    Box(
        modifier = modifier
            .height(44.dp)
            .padding(vertical = 6.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        // 内部输入和搜索
        var textFieldHasFocus by remember { mutableStateOf(false) }
        // Full width of the box, clipped to 8dp rounded corners before the background is drawn, so
        // the colour follows the rounded shape.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
                .background(MaterialTheme.colorScheme.getContactsMessage()),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // value is always searchKey, so a rejected edit never shows: after "12", a typed "a"
            // makes the caller's key "" and the field redraws empty.
            BasicTextField(
                value = searchKey,
                onValueChange = { key ->
                    if (options.keyboardType == KeyboardType.Number) {
                        // TextUtils.isDigitsOnly returns true for an empty string, so the
                        // isNotEmpty check is what sends an emptied field to the clearing branch.
                        if (TextUtils.isDigitsOnly(key) && key.isNotEmpty()) {
                            textIsNull.setTextNull(false)
                            onSearchKeyChange(key)
                        } else {
                            // Any non-digit clears the whole key rather than only dropping that
                            // character: typing "a" after "12" leaves "", not "12".
                            onSearchKeyChange("")
                            textIsNull.setTextNull(true)
                        }
                    } else {
                        // Keyboards other than Number pass every edit unchanged, including spaces
                        // and letters, and the flag just tracks whether the new key is empty.
                        textIsNull.setTextNull(key.isEmpty())
                        onSearchKeyChange(key)
                    }
                },
                modifier = Modifier.onFocusChanged {
                    textFieldHasFocus = it.isFocused
                },
                textStyle = MaterialTheme.typography.bodyMedium,
                keyboardOptions = options,
                keyboardActions = actions,
                singleLine = true,
                maxLines = 1,
            ) {
                // One box holds both the padded text field and the icon row, so the row can be
                // drawn over the field's start without pushing the text aside.
                Box(
                    modifier = Modifier,
                    contentAlignment = Alignment.TopStart,
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxHeight()
                            .fillMaxWidth()
                            .padding(start = 28.dp),
                        contentAlignment = Alignment.CenterStart
                    ) {
                        // The decoration box must call the inner text field exactly once; it is
                        // padded 28dp so the text starts after the icon (8dp padding + 16dp icon =
                        // 24dp, leaving a 4dp gap).
                        it()
                    }
                    // Declared after the text box, so the icon and hint are drawn on top of it;
                    // the hint shows only over an empty field, so it never covers typed text.
                    Row(
                        modifier = Modifier.align(Alignment.CenterStart),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.common_search),
                            contentDescription = "",
                            modifier = Modifier
                                .padding(start = 8.dp)
                                .size(16.dp),
                            tint = Color.Unspecified
                        )
                        // The hint is drawn over the empty field, starting at 8 + 16 + 7 = 31dp.
                        if (textIsNull.isTextNull()) {
                            Text(
                                modifier = Modifier.padding(start = 7.dp),
                                text = tips,
                                style = MaterialTheme.typography.getContactsText()
                            )
                        }
                    }
                }
            }
        }
        // 清空
        if (!textIsNull.isTextNull()) {
            // The clear icon sits in the outer Box and is placed after the Row, so it draws above
            // the field's end and takes the clicks there.
            Icon(
                painter = painterResource(R.drawable.common_close),
                contentDescription = "",
                modifier = Modifier
                    .padding(end = 8.dp)
                    .size(16.dp)
                    .align(Alignment.CenterEnd)
                    .debounceClickable {
                        // A second tap within debounceClickable's default 500 ms is dropped, so
                        // one clear sends a single empty key.
                        onSearchKeyChange("")
                        // This is set here at once, because the LaunchedEffect only runs if the
                        // caller's searchKey actually changes.
                        textIsNull.setTextNull(true)
                    },
                tint = Color.Unspecified
            )
        }
    }
}

/**
 * Reads the flag; true means the field is treated as empty, so the hint shows and the clear icon
 * is hidden.
 */
private fun MutableState<Boolean>.isTextNull() = this.value

/**
 * Writing the state recomposes whatever read it, here the hint and the clear icon.
 */
private fun MutableState<Boolean>.setTextNull(value: Boolean) {
    this.value = value
}

/**
 * Search field with a placeholder, a clear button and optional trailing content. The text is
 * hoisted: searchKey is only shown, and edits go out through onSearchKeyChange. The default
 * keyboard is numeric.
 */
@Composable
fun SearchComposeDy(
    searchKey: String,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default.copy(
        keyboardType = KeyboardType.Number
    ),
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    tips: String = "玄幻",
    modifier: Modifier = Modifier,
    paddingStart: Dp = 12.dp,
    paddingEnd: Dp = 12.dp,
    content: @Composable () -> Unit = {},
    onFocusChange: (Boolean) -> Unit = {},
    onSearchKeyChange: (String) -> Unit,
) {
    // Shared flag handed to isSearchKeyEmpty, handleTextChanged and the clear button, which sets
    // it to true.
    val keyEmptyFlag = remember {
        // Starts false, so at first only searchKey.isEmpty() decides emptiness; once the clear
        // button sets it, it stays true until an edit with text sets it back to false.
        mutableStateOf(false)
    }
    // Keyed on searchKey, so every new key rebuilds the derived state. derivedStateOf also
    // recomputes when any state read inside isSearchKeyEmpty changes.
    val isKeyEmpty by remember(searchKey) {
        // Example: with key "12" and the flag false this gives false and the clear icon shows;
        // right after a clear the flag is true, so it gives true even before the caller's empty
        // key arrives.
        derivedStateOf {
            isSearchKeyEmpty(searchKey, keyEmptyFlag)
        }
    }
    // Updated from onFocusChanged and read to choose where the icon row sits.
    val focusState = remember {
        // Starts false, so the search icon and placeholder begin centred in the box and move to
        // the start once the field gains focus.
        mutableStateOf(false)
    }
    // The shared book-name style at weight 400, used for the typed text.
    val searchBookStyle = MaterialTheme.typography.itemBookName.copy(fontWeight = FontWeight.W400)

    // Lays out the search box and then the trailing content() slot side by side; the caller's
    // modifier is applied before the fixed width, height and padding.
    Row(
        modifier = modifier.then(
            Modifier
                .fillMaxWidth()
                .height(44.dp)
                .padding(vertical = 6.dp)
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f, fill = false) lets this box share the row with the trailing content() without
        // being stretched over all the leftover width.
        Box(
            modifier = Modifier
                .weight(1f, fill = false)
                .height(36.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(color = MaterialTheme.colorScheme.getContactsMessage()),
            contentAlignment = Alignment.CenterStart
        ) {
            // Holds only the text field; the clear button is a sibling in the enclosing Box, so it
            // can be aligned to the box's end apart from the field.
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Edits and focus changes go to the private helpers at the end of the file, which
                // write the remembered keyEmptyFlag and focusState.
                BasicTextField(
                    value = searchKey,
                    onValueChange = { key ->
                        handleTextChanged(keyboardOptions, onSearchKeyChange, keyEmptyFlag, key)
                    },
                    modifier = Modifier.onFocusChanged { handleFocusChanged(onFocusChange, focusState, it) },
                    textStyle = searchBookStyle,
                    keyboardOptions = keyboardOptions,
                    keyboardActions = keyboardActions,
                    singleLine = true,
                    maxLines = 1,
                    decorationBox = { content ->
                        Box(
                            modifier = Modifier
                        ) {
                            // The 27dp on each side keeps typed text clear of both icons. The
                            // search icon takes 8dp padding plus 16dp size, which is 24dp, and the
                            // clear icon takes 16dp plus 8dp, also 24dp.
                            Box(
                                modifier = Modifier
                                    .fillMaxHeight()
                                    .fillMaxWidth()
                                    .padding(start = 27.dp, end = 27.dp),
                                contentAlignment = Alignment.CenterStart
                            ) {
                                // Placed first in the Box, so the icon row declared after it is
                                // drawn over the text area.
                                content()
                            }
                            // Search icon and placeholder: left-aligned while focused, centered otherwise
                            Row(
                                modifier = Modifier
                                    .align(
                                        if (isFocusedState(focusState)) Alignment.CenterStart
                                        else Alignment.Center
                                    )
                            ) {
                                // Color.Unspecified applies no tint, so the drawable keeps its own
                                // colors.
                                Icon(
                                    painter = painterResource(id = R.drawable.common_search),
                                    contentDescription = "",
                                    modifier = Modifier
                                        .padding(start = 8.dp)
                                        .size(16.dp),
                                    tint = Color.Unspecified
                                )
                                // The placeholder shows only while the key counts as empty.
                                if (isKeyEmpty) {
                                    // When left-aligned, the placeholder begins at 8 + 16 + 8 =
                                    // 32dp from the box's start, 5dp right of where typed text
                                    // begins at 27dp.
                                    Text(
                                        text = tips,
                                        modifier = Modifier.padding(start = 8.dp),
                                        style = MaterialTheme.typography.getContactsText()
                                    )
                                }
                            }
                        }
                    }
                )
            }
            // The clear button shows only when the key is not empty, so it never overlaps the
            // placeholder.
            if (isKeyEmpty.not()) {
                // Aligned to the end of the enclosing box, 8dp in from its rounded edge, and
                // stretched to its full height so the icon can be centred vertically at the end.
                Box(
                    modifier = Modifier
                        .padding(end = 8.dp)
                        .align(Alignment.CenterEnd)
                        .fillMaxHeight(),
                    contentAlignment = Alignment.CenterEnd
                ) {
                    // Only this 16dp icon is clickable; the surrounding Box does not react to
                    // taps.
                    Icon(
                        painter = painterResource(R.drawable.common_close),
                        contentDescription = "",
                        modifier = Modifier
                            .size(16.dp)
                            .align(Alignment.CenterEnd)
                            .debounceClickable {
                                // The text is hoisted, so clearing has to go through the callback.
                                onSearchKeyChange("")
                                // Setting the flag at once hides this button and brings back the
                                // placeholder in the next composition, without waiting for the
                                // caller to pass an empty searchKey.
                                setBoolean(keyEmptyFlag, true)
                            },
                        tint = Color.Unspecified
                    )
                }
            }
        }
        // The trailing slot shares the outer Row with the search box; unweighted children are
        // measured first, so content() gets its own width and the weighted box takes at most what
        // is left.
        content()
    }
}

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

        // The focus lambda is remembered per onFocusChange, so SearchComposeDy receives the
        // same callback across recompositions until the caller passes a new onFocusChange. It can
        // capture isSearchOn because that state is itself remembered.
        SearchComposeDy(
            searchKey = searchKey,
            tips = placeholder,
            keyboardOptions = options,
            keyboardActions = actions,
            paddingStart = startPadding, //如果是有按钮的情况下，文本框距左侧的距离
            paddingEnd = 0.dp, //文本框距右侧的距离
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
            onFocusChange = remember(onFocusChange) { { focused -> onSearchFocusChanged(onFocusChange, isSearchOn, focused) } },
            onSearchKeyChange = onSearchKeyChange
        )
    }
}

//读取是否展开
fun MutableState<Boolean>.isSearchStateOn() = this.value

//设置是否展开
private fun MutableState<Boolean>.setSearchState(searchState: Boolean) {
    // Writes the expanded flag remembered in SearchComposeCancelDy.
    this.value = searchState
}

/**
 * Called with every focus change of the field, through the lambda SearchComposeCancelDy remembers
 * for each onFocusChange.
 */
private fun onSearchFocusChanged(
    onFocusChange: (Boolean) -> Unit,
    isSearchOn: MutableState<Boolean>,
    searchState: Boolean
) {
    // The same flag sets the local expanded state and is reported to the caller as the focus
    // state, so the two always match.
    isSearchOn.setSearchState(searchState)
    onFocusChange(searchState)
}

// The key counts as empty when it is, or after the clear button set the flag.
private fun isSearchKeyEmpty(searchKey: String, state: MutableState<Boolean>) = searchKey.isEmpty() || state.value

// As SearchCompose: with a number keyboard, input that is not all digits clears the key.
private fun handleTextChanged(
    options: KeyboardOptions,
    onSearchKeyChange: (String) -> Unit,
    state: MutableState<Boolean>,
    key: String
) {
    // Example with a Number keyboard: "12a" fails the digit check and clears the key, "" fails the
    // non-empty check and clears it too, while "123" goes to the else branch.
    if (options.keyboardType == KeyboardType.Number && !(TextUtils.isDigitsOnly(key) && key.isNotEmpty())) {
        onSearchKeyChange("")
        state.value = true
    } else {
        // The flag is written before the callback; on the digit path it is always false here,
        // because an empty key was already sent to the branch above.
        state.value = key.isEmpty()
        onSearchKeyChange(key)
    }
}

/**
 * Stores the focus first, for the icon row's alignment, and then passes the same value to the
 * caller's onFocusChange.
 */
private fun handleFocusChanged(onFocusChange: (Boolean) -> Unit, focusState: MutableState<Boolean>, focus: FocusState) {
    focusState.value = focus.isFocused
    onFocusChange(focus.isFocused)
}

/**
 * Reading value inside the decoration box subscribes that scope, so a focus change moves the icon
 * row on the next recomposition.
 */
private fun isFocusedState(state: MutableState<Boolean>) = state.value

/**
 * Used by the clear button to force the empty flag to true.
 */
private fun setBoolean(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}
