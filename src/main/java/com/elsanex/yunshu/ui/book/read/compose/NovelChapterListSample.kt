/*
 * Holds a composable that renders the chapter list screen with fixed sample text.
 */
package com.elsanex.yunshu.ui.book.read.compose

import androidx.compose.runtime.Composable

/**
 * Composable lambda that shows NovelChapterListScreen with a fixed sample string.
 */
internal val novelChapterListSample = @Composable {
    NovelChapterListScreen("我是是的发髻开始打飞机啊锻炼腹肌奥地利")
}
