/*
 * Shared sizes for dynamic items: two fixed paddings, and a composition local for item width that
 * reads 0.dp unless a caller provides it.
 */
package com.elsanex.yunshu.ui.main.bookstore

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

val DynamicItemHorizontalPadding: Dp = 16.dp
val DynamicItemImagePadding: Dp = 5.dp
val LocalDynamicItemWidth: ProvidableCompositionLocal<Dp> = compositionLocalOf { 0.dp }
