package com.elsanex.yunshu.ui.main.mine

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.elsanex.yunshu.base.compose.TEXT_2A2A2A
import com.elsanex.yunshu.base.compose.darkColorScheme
import com.elsanex.yunshu.base.compose.lightColorScheme

/**
 * Ignores the receiver's styles; the color comes from the current theme's scheme, so this must be
 * read inside a composition.
 */
val Typography.allLook
    @Composable get() =
        TextStyle(
            fontWeight = FontWeight.W400,
            fontSize = 12.sp,
            color = MaterialTheme.colorScheme.allLook,
        )

val Typography.meBookName
    @Composable get() =
        TextStyle(
            fontWeight = FontWeight.W400,
            fontSize = 13.sp,
            color = MaterialTheme.colorScheme.meBookName
        )

val Typography.meNameText
    @Composable get() =
        TextStyle(
            fontWeight = FontWeight.W600,
            fontSize = 18.sp,
            color = MaterialTheme.colorScheme.meNameColor
        )

val Typography.meReadText
    @Composable get() =
        TextStyle(
            fontWeight = FontWeight.W400,
            fontSize = 13.sp,
            color = MaterialTheme.colorScheme.meReadTimeColor
        )

val Typography.vipTilteText
    @Composable get() =
        TextStyle(
            fontWeight = FontWeight.W600,
            fontSize = 18.sp,
            color = MaterialTheme.colorScheme.vipTitleColor
        )

// Colors follow the current theme's scheme, not the receiver.
val ColorScheme.meReadTimeColor
    /**
     * Schemes are matched by equality, so one equal to neither lightColorScheme nor
     * darkColorScheme, such as a modified copy, gets the else color.
     */
    @Composable get() =
        when (MaterialTheme.colorScheme) {
            // Light and dark give the same color, so switching between them changes nothing; only
            // an unmatched scheme differs.
            lightColorScheme -> Color(0xFF232529)
            darkColorScheme -> Color(0xFF232529)
            else -> Color.Black
        }

val ColorScheme.meNameColor
    @Composable get() =
        when (MaterialTheme.colorScheme) {
            lightColorScheme -> Color(0xFF222222)
            darkColorScheme -> Color(0xFF222222)
            else -> Color.Black
        }

val ColorScheme.vipTitleColor
    @Composable get() =
        when (MaterialTheme.colorScheme) {
            lightColorScheme -> Color(0xFFFFFFFF)
            darkColorScheme -> Color(0xFFFFFFFF)
            else -> Color.White
        }

val ColorScheme.allLook
    @Composable get() =
        when (MaterialTheme.colorScheme) {
            lightColorScheme -> Color(0xFFAAAAAA)
            darkColorScheme -> Color(0xFFAAAAAA)
            else -> Color.Black
        }

/**
 * Both known schemes use TEXT_2A2A2A; any other scheme gets black.
 */
val ColorScheme.meBookName
    @Composable get() =
        when (MaterialTheme.colorScheme) {
            lightColorScheme -> TEXT_2A2A2A
            darkColorScheme -> TEXT_2A2A2A
            else -> Color.Black
        }
