/*
 * Draws the title bar icon as a composable, resolving both inputs on every call: a null tint uses
 * the current LocalContentColor, and a null painter loads R.drawable.ic_back.
 */
package com.elsanex.yunshu.base.compose.base

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import com.elsanex.yunshu.R

class TitleBarIcon(private val contentColor: Color?, private val icon: Painter?) :
    @Composable () -> Unit {

    @Composable
    override fun invoke() {
        val tint = contentColor ?: LocalContentColor.current
        val resolvedIcon = icon ?: painterResource(id = R.drawable.ic_back)

        // The content description is a fixed string, so it is the same whichever icon is shown.
        Icon(
            painter = resolvedIcon,
            contentDescription = "Localized description",
            tint = tint
        )
    }
}
