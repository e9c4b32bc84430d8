/*
 * Fixed dimensions and container color key for a primary navigation tab row.
 */
package com.elsanex.yunshu.ui.widget.compose

import androidx.compose.ui.unit.dp

internal object PrimaryNavigationTabTokens {
    val ActiveIndicatorHeight = 3.dp
    val ContainerColor = ColorSchemeKeyTokens.Surface
    val ContainerHeight = 48.dp
}
