/*
 * Draws a pill-shaped on/off switch whose state lives with the caller. A tap reports the flipped
 * value through the callback, and the switch redraws only when the caller passes the new checked
 * value back. The outer box is the track, and its content alignment places the inner circle, the
 * thumb.
 */
package com.elsanex.yunshu.ui.book.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun CustomSwitch(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    width: Int = 40,
    height: Int = 20,
    padding: Dp = 2.dp
) {
    // Width and height are plain Ints turned into dp, so the defaults give a 40 by 20 dp track
    // whose color depends on checked.
    val modifier = Modifier
        .width(width.dp)
        .height(height.dp)
        .background(
            color = if (checked) Color(0xFFFE6916) else Color(0xFFE5E5E5),
            shape = CircleShape
        )
        .clickable(
            onClick = {
                onCheckedChange(!checked)
            }
        )

    // The thumb sits at the end when checked, at the start otherwise
    val alignment = if (checked) Alignment.CenterEnd else Alignment.CenterStart

    Box(modifier = modifier, contentAlignment = alignment) {
        // The thumb is 80% of the track height, so 20 gives 16 dp, and the padding keeps it off
        // the track's rounded ends.
        Box(
            modifier = Modifier
                .padding(
                    start = padding,
                    end = padding
                )
                .size((height * 0.8).dp)
                .background(Color.White, CircleShape)
        )
    }
}

/**
 * The previews pass a no-op callback, so tapping them never toggles the switch.
 */
@Composable
@Preview(showBackground = true)
fun CustomSwitchCheckedPreview() {
    CustomSwitch(true, {})
}

@Composable
@Preview(showBackground = true)
fun CustomSwitchUncheckedPreview() {
    CustomSwitch(false, {})
}
