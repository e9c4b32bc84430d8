/*
 * Shows a white 16sp text label inside a Row for the SMS code login screen.
 */
package com.elsanex.yunshu.ui.login

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

@Composable
fun RowScope.SmsCodeLoginLabel() {
    // White text suits a dark button or background behind it.
    Text(text = "\u767b\u5f55", color = Color.White, fontSize = 16.sp)
}
