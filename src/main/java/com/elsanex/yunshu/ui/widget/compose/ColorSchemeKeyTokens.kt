/*
 * Enumerates two colour scheme key tokens, Error and Surface.
 */
package com.elsanex.yunshu.ui.widget.compose

enum class ColorSchemeKeyTokens {
    Error, Surface
}
