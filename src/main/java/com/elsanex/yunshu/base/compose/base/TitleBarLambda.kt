/*
 * Captures every title bar argument so that the call to titleBarBody can be handed around as a
 * plain composable () -> Unit. Invoking it forwards each stored value unchanged, by name, with the
 * activity as receiver, so titleBarBody must be callable in the activity's scope.
 */
package com.elsanex.yunshu.base.compose.base

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter

/**
 * Construction only stores references; nothing is composed until invoke runs.
 */
class TitleBarLambda(
    private val activity: BaseComposeActivity,
    private val title: String,
    private val backgroundColor: Color?,
    private val shape: Shape?,
    private val content: @Composable RowScope.() -> Unit,
    private val contentColor: Color?,
    private val icon: Painter?,
    private val contentDescription: String?,
    private val enabled: Boolean,
    private val modifier: Modifier,
    private val onClick: () -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        with(activity) {
            titleBarBody(
                title = title,
                backgroundColor = backgroundColor,
                shape = shape,
                content = content,
                contentColor = contentColor,
                icon = icon,
                contentDescription = contentDescription,
                enabled = enabled,
                modifier = modifier,
                onClick = onClick
            )
        }
    }
}
