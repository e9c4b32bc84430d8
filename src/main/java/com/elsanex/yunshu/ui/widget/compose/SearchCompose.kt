/*
 * Builds Compose search widgets: a text input with a search icon, a hint and a clear icon, two
 * rows that pair an input with a "取消" cancel text, a tappable box styled as a search field, a
 * preview, and shared colour and text-style helpers. The caller owns searchKey and gets each edit
 * through onSearchKeyChange, so the field shows a new value only if the caller passes it back in.
 * Inside the input, the local textIsNull flag decides whether the hint or the clear icon is shown.
 * It is set from searchKey by an effect and also directly by edits and clear clicks.
 */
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
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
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
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.elsanex.yunshu.R
import com.elsanex.yunshu.base.compose.DarkColorScheme
import com.elsanex.yunshu.base.compose.LightColorScheme
import com.elsanex.yunshu.base.compose.YSBookTheme
import com.elsanex.yunshu.base.compose.settingItemName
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
    // Starts true, so a non-empty initial searchKey still shows the hint and no clear icon until
    // the effect below runs after the first composition.
    var textIsNull by remember { mutableStateOf(true) }
    // Keyed on searchKey, so it re-runs only when the value really changes. If a rejected number
    // entry keeps the key at "", nothing re-runs, which is why onValueChange and the clear click
    // also set the flag themselves.
    LaunchedEffect(searchKey) {
        textIsNull = searchKey.isEmpty()
    }
    var focused by remember { mutableStateOf(false) }
    // The 44dp height includes the 6dp vertical padding, so the rounded field inside is 32dp tall.
    Box(modifier = modifier.then(Modifier.height(44.dp).padding(vertical = 6.dp)), contentAlignment = Alignment.CenterStart) {
        Row(
            modifier = Modifier.fillMaxWidth().clip(shape = RoundedCornerShape(8.dp)).background(color = MaterialTheme.colorScheme.getContactsMessage()),
            horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically
        ) {
            BasicTextField(
                value = searchKey,
                onValueChange = {
                    if (options.keyboardType == KeyboardType.Number) {
                        // isDigitsOnly is true for an empty string, so the isNotEmpty check sends
                        // "" to the reset branch. Typing "a" after "12" gives "12a", which fails
                        // the check and clears the whole key to "" instead of keeping "12".
                        if (TextUtils.isDigitsOnly(it) && it.isNotEmpty()) {
                            textIsNull = false
                            onSearchKeyChange(it)
                        } else {
                            onSearchKeyChange("")
                            textIsNull = true
                        }
                    } else {
                        // With a non-number keyboard, every edit is passed on unchanged and the
                        // flag follows emptiness.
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
                        // of padding plus 16dp of width, ending at 24dp.
                        Box(modifier = Modifier.fillMaxHeight().fillMaxWidth().padding(start = 28.dp), contentAlignment = Alignment.CenterStart) {
                            innerTextField()
                        }
                        // Drawn after the text box, so the icon and hint sit on top of the same
                        // area. The hint starts at 8 + 16 + 7 = 31dp, close to the 28dp where
                        // typed text begins.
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
                            if (textIsNull) {
                                Text(
                                    text = tips,
                                    style = MaterialTheme.typography.getContactsText(),
                                    modifier = Modifier.padding(start = 7.dp)
                                )
                            }
                        }
                    }
                },
                maxLines = 1
            )
        }
        // The clear icon sits in the outer Box, aligned to the end over the Row. Its click reports
        // "" through onSearchCancel and hides itself right away, without waiting for the caller to
        // update searchKey.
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

/**
 * Lays out SearchCompose at weight 1 beside a "取消" text that calls cancelSearch. hint is passed on
 * as tips, and start and end pad only the cancel text. Unlike SearchComposeInput, it takes no
 * onSearchCancel.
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
        // weight(1f) gives the field all the width left after the cancel text is measured at its
        // wrapped width.
        SearchCompose(
            modifier = Modifier.weight(1f),
            searchKey = searchKey,
            tips = hint,
            options = options,
            actions = actions,
            onSearchKeyChange = onSearchKeyChange
        )
        // The cancel text uses settingItemName at 16sp with weight W400.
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
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The clear icon reports through onSearchCancel, while the "取消" text below calls
        // cancelSearch, so a caller can treat clearing the text and leaving the search
        // differently.
        SearchComposeInnInput(
            modifier = Modifier.weight(1f),
            searchKey = searchKey,
            options = options,
            actions = actions,
            tips = hint,
            onSearchKeyChange = onSearchKeyChange,
            onSearchCancel = onSearchCancel
        )
        // Same cancel text as in SearchComposeCancel, but without the W400 override, so the font
        // weight comes from settingItemName.
        Text(
            text = "取消",
            modifier = Modifier
                .wrapContentWidth()
                .padding(start = startPadding, end = endPadding)
                .debounceClickable(onClick = { cancelSearch() }),
            style = MaterialTheme.typography.settingItemName.copy(
                fontSize = 16.sp
            )
        )
    }
}

/**
 * Search button, preview wrapper, and the colour and text style helpers
 * the search widgets share.
 */

/** The search box that opens the search: [SearchButton] with the default hint. */
@Composable
fun SearchView(searchBtn: () -> Unit) = SearchButton("玄幻", searchBtn)

/**
 * Draws a search field that cannot be typed in. The whole 44dp box is clickable and calls
 * searchBtn. The clip comes before the padding, so the medium shape clips the full box, while the
 * inner Row carries the visible 8dp rounded background.
 */
@Composable
fun SearchButton(hint: String, searchBtn: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(MaterialTheme.shapes.medium)
            .height(44.dp)
            .padding(horizontal = 16.dp, vertical = 6.dp)
            .debounceClickable { searchBtn() },
        contentAlignment = Alignment.Center
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .clip(RoundedCornerShape(8.dp))
                .background(MaterialTheme.colorScheme.getContactsMessage()),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            Icon(
                painter = painterResource(R.drawable.common_search),
                contentDescription = "",
                tint = Color.Unspecified
            )
            // Uses the getInputHint style with its 16sp size overridden to 14sp. maxLines = 1
            // keeps a long hint on one line.
            Text(
                modifier = Modifier.padding(start = 7.dp),
                text = hint,
                maxLines = 1,
                style = MaterialTheme.typography.getInputHint().copy(
                    fontSize = 14.sp,
                )
            )
        }
    }
}

/**
 * Preview in the app theme, with a click handler that does nothing.
 */
@Preview(showBackground = true)
@Composable
fun SearchComposePrev() {
    YSBookTheme {
        SearchView {

        }
    }
}

// Picks the colour from the current theme's scheme, not from the receiver.
@Composable
fun ColorScheme.getContactsMessage(): Color = when (MaterialTheme.colorScheme) {
    // Compared by equality with the two app schemes. Both give opaque white, and any other scheme
    // gives black.
    LightColorScheme -> Color(0xffFFFFFF)
    DarkColorScheme -> Color(0xFFFFFFFF)
    else -> Color(0xFF000000)
}

/**
 * Grey hint colour, used only by getInputHint in this file.
 */
val INPUT_HINT_888888 = Color(0xFF888888)
/**
 * Light grey, used by getContactsText for the input's hint.
 */
val TEXT_BBBBBBBB = Color(0xFFBBBBBB)

/**
 * Ignores the receiver's own styles and returns a fixed 16sp normal grey style. SearchButton
 * shrinks it to 14sp.
 */
fun Typography.getInputHint() = TextStyle(
    color = INPUT_HINT_888888,
    fontSize = 16.sp,
    fontWeight = FontWeight.Normal,
    fontFamily = FontFamily.Default, // Using default font family
)

/**
 * Fixed 14sp W400 light grey style, shown as the hint inside SearchComposeInnInput.
 */
fun Typography.getContactsText() = TextStyle(
    color = TEXT_BBBBBBBB,
    fontSize = 14.sp,
    fontWeight = FontWeight.W400,
    fontFamily = FontFamily.Default
)
