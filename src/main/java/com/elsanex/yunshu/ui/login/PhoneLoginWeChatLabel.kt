/*
 * Shows a bold 18sp text label for the phone login screen inside a Row.
 */
package com.elsanex.yunshu.ui.login

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

@Composable
fun RowScope.PhoneLoginWeChatLabel() {
    // Uses weight W600 with the theme's default color.
    Text(text = "\u5fae\u4fe1\u767b\u5f55", fontSize = 18.sp, fontWeight = FontWeight.W600)
}
