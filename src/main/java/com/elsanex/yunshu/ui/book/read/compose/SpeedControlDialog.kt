/*
 * Draws a full-screen overlay with a speed picker pinned to the bottom. A bare layer behind the
 * sheet calls dismiss when tapped. Each speed label calls setSpeed and then dismiss, so the caller
 * keeps both the chosen speed and whether the sheet is shown.
 */
package com.elsanex.yunshu.ui.book.read.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.elsanex.yunshu.utils.debounceClickable

/**
 * The six choices, in display order; labels come from Float.toString, so 1.0f shows as "1.0x" and
 * 0.75f as "0.75x".
 */
private val speeds = listOf(0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 2.0f)

/** Bottom sheet of listening speeds; a tap outside it dismisses. */
@Composable
fun SpeedControlDialog(
    defaultSpeed: Float,
    setSpeed: (Float) -> Unit,
    dismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    Box(Modifier.fillMaxSize()) {
        // Drawn first, so it lies under the sheet and fills the whole screen.
        Box(Modifier.fillMaxSize().debounceClickable(0, onClick = dismiss))
        Column(
            modifier
                .align(Alignment.BottomCenter)
                .background(Color.White, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .padding(16.dp)
        ) {
            Text("语速", Modifier.align(Alignment.CenterHorizontally), Color(0xFF1B2027), 18.sp, fontWeight = FontWeight.W500)
            Row(Modifier.fillMaxWidth().padding(top = 16.dp), horizontalArrangement = Arrangement.SpaceBetween) {
                speeds.forEach {
                    Text(
                        "${it}x",
                        Modifier.debounceClickable {
                            // setSpeed runs before dismiss, so the caller already has the new
                            // value when it hides the sheet.
                            setSpeed(it)
                            dismiss()
                        },
                        color = if (it == defaultSpeed) Color(0xFFFF9800) else Color(0xFF1B2027),
                        fontSize = 16.sp
                    )
                }
            }
        }
    }
}
