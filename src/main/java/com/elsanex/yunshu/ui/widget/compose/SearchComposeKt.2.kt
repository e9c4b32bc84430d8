package com.elsanex.yunshu.ui.widget.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.elsanex.yunshu.R
import com.elsanex.yunshu.base.compose.itemBookName
import com.elsanex.yunshu.utils.debounceClickable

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
    val onMutableState = remember {
        mutableStateOf(false)
    }
    // Keyed on searchKey, so every new key rebuilds the derived state. derivedStateOf also
    // recomputes when any state read inside isSearchKeyEmpty changes.
    val onIsSearchKeyEmpty by remember(searchKey) {
        derivedStateOf {
            isSearchKeyEmpty(searchKey, onMutableState)
        }
    }
    // Updated from onFocusChanged and read to choose where the icon row sits.
    val onFocusState = remember {
        mutableStateOf(false)
    }
    val searchBookStyle = MaterialTheme.typography.itemBookName.copy(fontWeight = FontWeight.W400)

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
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                BasicTextField(
                    value = searchKey,
                    onValueChange = { key ->
                        handleTextChanged(keyboardOptions, onSearchKeyChange, onMutableState, key)
                    },
                    modifier = Modifier.onFocusChanged { handleFocusChanged(onFocusChange, onFocusState, it) },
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
                                content()
                            }
                            // Search icon and placeholder: left-aligned while focused, centered otherwise
                            Row(
                                modifier = Modifier
                                    .align(
                                        if (isFocusedState(onFocusState)) Alignment.CenterStart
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
                                if (onIsSearchKeyEmpty) {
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
            if (onIsSearchKeyEmpty.not()) {
                Box(
                    modifier = Modifier
                        .padding(end = 8.dp)
                        .align(Alignment.CenterEnd)
                        .fillMaxHeight(),
                    contentAlignment = Alignment.CenterEnd
                ) {
                    Icon(
                        painter = painterResource(R.drawable.common_close),
                        contentDescription = "",
                        modifier = Modifier
                            .size(16.dp)
                            .align(Alignment.CenterEnd)
                            .debounceClickable {
                                // The text is hoisted, so clearing has to go through the callback.
                                onSearchKeyChange("")
                                setBoolean(onMutableState, true)
                            },
                        tint = Color.Unspecified
                    )
                }
            }
        }
        content()
    }
}
