/*
 * Colors, a diagonal gradient and medium-weight text styles for the bookshelf screen's items and
 * edit controls. The styles are extension properties on Typography, so callers read them as
 * MaterialTheme.typography.itemX. Each read returns a fresh TextStyle built from fixed values, and
 * none of them depends on the theme's own typography.
 */
package com.elsanex.yunshu.ui.main.bookshelf.compose

import androidx.compose.material3.Typography
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.elsanex.yunshu.base.compose.TEXT_2A2A2A
import com.elsanex.yunshu.base.compose.TEXT_999999
import com.elsanex.yunshu.base.compose.TEXT_FFFFFFFF
import kotlin.math.hypot

/**
 * Orange accent shared by this screen.
 */
val TEXT_FE6916 = Color(0xFFFE6916)
/**
 * hypot(80, 60) = 100, so the gradient runs diagonally from (0, 0) to (100, 100) px. Areas past
 * that end keep the last color.
 */
val gradientBrush = Brush.linearGradient(
    colors = listOf(Color(0xFFFFEE7674), Color(0xFFFFFE935F)),
    start = Offset(x = 0f, y = 0f),
    end = Offset(x = 1f, y = 1f) * hypot(80.0, 60.0).toFloat()
)

/**
 * A new TextStyle is built on every read; weight 500 is Medium.
 */
val Typography.itemReadBook: TextStyle
    get() = TextStyle(
        fontSize = 12.sp,
        color = TEXT_FFFFFFFF,
        fontWeight = FontWeight(500)
    )

/**
 * Dark 2A2A2A text at the same 12 sp Medium as itemReadBook.
 */
val Typography.itemAddBook: TextStyle
    get() = TextStyle(
        fontSize = 12.sp,
        color = TEXT_2A2A2A,
        fontWeight = FontWeight(500)
    )

/**
 * Grey 999999 variant with the same 12 sp Medium metrics.
 */
val Typography.itemCancel: TextStyle
    get() = TextStyle(
        fontSize = 12.sp,
        color = TEXT_999999,
        fontWeight = FontWeight(500)
    )

/**
 * The only 14 sp style here, and the one that uses the orange accent defined above.
 */
val Typography.itemDel: TextStyle
    get() = TextStyle(
        fontSize = 14.sp,
        color = TEXT_FE6916,
        fontWeight = FontWeight(500)
    )
