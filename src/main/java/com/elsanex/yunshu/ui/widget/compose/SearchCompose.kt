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

// Search input with a search icon, a hint shown while the text is empty and a clear button.
// With a number keyboard, any input that is not all digits clears the search key.
@Composable
fun SearchComposeInnInput(
    modifier: Modifier = Modifier, searchKey: String,
    options: KeyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Number),
    actions: KeyboardActions = KeyboardActions.Default, tips: String = "玄幻",
    onSearchKeyChange: (String) -> Unit, onSearchCancel: (String) -> Unit
) {
    var textIsNull by remember { mutableStateOf(true) }
    // The flag is re-derived whenever the caller changes searchKey, such as resetting it to ""
    // from outside. Without this, the hint and clear button would keep their old state.
    LaunchedEffect(searchKey) {
        textIsNull = searchKey.isEmpty()
    }
    var focused by remember { mutableStateOf(false) }
    // The 6dp vertical padding on each side leaves the 44dp box with a 32dp input row.
    Box(modifier = modifier.then(Modifier.height(44.dp).padding(vertical = 6.dp)), contentAlignment = Alignment.CenterStart) {
        Row(
            modifier = Modifier.fillMaxWidth().clip(shape = RoundedCornerShape(8.dp)).background(color = MaterialTheme.colorScheme.contactsMessage),
            horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically
        ) {
            BasicTextField(
                value = searchKey,
                onValueChange = {
                    if (options.keyboardType == KeyboardType.Number) {
                        // A rejected edit clears the whole key instead of dropping the bad
                        // character. For example, pasting "12a" leaves "", not "12". Empty input
                        // lands here as well, so the hint comes back.
                        if (TextUtils.isDigitsOnly(it) && it.isNotEmpty()) {
                            textIsNull = false
                            onSearchKeyChange(it)
                        } else {
                            onSearchKeyChange("")
                            textIsNull = true
                        }
                    } else {
                        textIsNull = it.isEmpty()
                        onSearchKeyChange(it)
                    }
                },
                modifier = Modifier.onFocusChanged { focusState -> focused = focusState.isFocused },
                textStyle = MaterialTheme.typography.bodyMedium,
                keyboardOptions = options,
                keyboardActions = actions,
                singleLine = true,
                decorationBox = {
                    innerTextField ->
                    Box(contentAlignment = Alignment.TopStart) {
                        // The 28dp start inset keeps typed text clear of the icon, which takes 8dp
                        // of padding plus 16dp of size.
                        Box(modifier = Modifier.fillMaxHeight().fillMaxWidth().padding(start = 28.dp), contentAlignment = Alignment.CenterStart) {
                            innerTextField()
                        }
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top,
                            modifier = Modifier.align(alignment = Alignment.CenterStart)
                        ) {
                            Icon(
                                painter = painterResource(id = R.drawable.common_search),
                                contentDescription = "", tint = Color.Unspecified,
                                modifier = Modifier.padding(start = 8.dp).size(16.dp)
                            )
                            // The hint is drawn on top of the field rather than as its value. It
                            // shows only while the flag says the key is empty.
                            if (textIsNull) {
                                Text(
                                    text = tips,
                                    style = MaterialTheme.typography.contactsText,
                                    modifier = Modifier.padding(start = 7.dp)
                                )
                            }
                        }
                    }
                },
                maxLines = 1
            )
        }
        // The clear button overlays the right end of the field from the outer Box. It sets the
        // flag at once instead of waiting for searchKey to change.
        if (!textIsNull) {
            Icon(
                painter = painterResource(id = R.drawable.common_close),
                contentDescription = "", tint = Color.Unspecified,
                modifier = Modifier.padding(end = 8.dp).size(16.dp).align(Alignment.CenterEnd)
                    .debounceClickable { onSearchCancel(""); textIsNull = true }
            )
        }
    }
}
