package com.elsanex.yunshu.ui.widget.compose

import android.text.TextUtils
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.elsanex.yunshu.R
import com.elsanex.yunshu.utils.debounceClickable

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
        textIsNull.setTextNull(searchKey.isEmpty())
    }
    Box(
        modifier = modifier
            .height(44.dp)
            .padding(vertical = 6.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        // 内部输入和搜索
        var textFieldHasFocus by remember { mutableStateOf(false) }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
                .background(MaterialTheme.colorScheme.contactsMessage),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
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
                                style = MaterialTheme.typography.contactsText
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

private fun MutableState<Boolean>.isTextNull() = this.value

private fun MutableState<Boolean>.setTextNull(value: Boolean) {
    this.value = value
}

private val INPUT_HINT_888888 = Color(0xFF888888)

private val TEXT_BBBBBBBB = Color(0xFFBBBBBB)
