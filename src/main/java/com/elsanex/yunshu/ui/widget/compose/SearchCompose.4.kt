package com.elsanex.yunshu.ui.widget.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.elsanex.yunshu.R
import com.elsanex.yunshu.base.compose.YSBookTheme
import com.elsanex.yunshu.base.compose.darkColorScheme
import com.elsanex.yunshu.base.compose.lightColorScheme
import com.elsanex.yunshu.utils.debounceClickable

/**
 * Search button, preview wrapper, and the colour and text style helpers
 * the search widgets share.
 */

@Composable
fun SearchButton(hint: String, searchBtn: () -> Unit) {
    // Clickable comes after padding, so only the inner 32 dp tall area (44 minus 6 top and 6
    // bottom) responds to taps, while the clip covers the full box.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(MaterialTheme.shapes.medium)
            .height(44.dp)
            .padding(horizontal = 16.dp, vertical = 6.dp)
            .debounceClickable { searchBtn() },
        contentAlignment = Alignment.Center
    ) {
        // Clip comes before background so the fill gets the 8 dp rounded corners.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .clip(RoundedCornerShape(8.dp))
                .background(MaterialTheme.colorScheme.getContactsMessage()),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            // Unspecified tint keeps the drawable's own colours instead of the theme content
            // colour.
            Icon(
                painter = painterResource(R.drawable.common_search),
                contentDescription = "",
                tint = Color.Unspecified
            )
            // Keeps the hint colour and weight but drops the size from 16 sp to 14 sp.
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
    // Matches only these two schemes; any other scheme gives black.
    lightColorScheme -> Color(0xffFFFFFF)
    darkColorScheme -> Color(0xFFFFFFFF)
    else -> Color(0xFF000000)
}

val INPUT_HINT_888888 = Color(0xFF888888)
val TEXT_BBBBBBBB = Color(0xFFBBBBBB)

/**
 * The style is the same whatever Typography receives it.
 */
fun Typography.getInputHint() = TextStyle(
    color = INPUT_HINT_888888,
    fontSize = 16.sp,
    fontWeight = FontWeight.Normal,
    fontFamily = FontFamily.Default, // Using default font family
)

fun Typography.getContactsText() = TextStyle(
    color = TEXT_BBBBBBBB,
    fontSize = 14.sp,
    fontWeight = FontWeight.W400,
    fontFamily = FontFamily.Default
)
