/*
 * Fills the screen with a fixed background colour and two decorative images, then places caller
 * content over them. Box stacks children in declaration order, so the bottom image is drawn first,
 * the corner image over it, and the content last.
 */
package com.elsanex.yunshu.ui.widget.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.elsanex.yunshu.R
import com.elsanex.yunshu.base.compose.BG_FFFFFDF7

@Composable
fun PageBg(content: @Composable BoxScope.() -> Unit = {}) {
    // The bottom image fills the width and keeps a 1.4173229 width-to-height ratio, so on a
    // 360dp-wide screen it is about 254dp tall. The corner image sits 102dp below the top-right
    // edge and is 99 by 149dp.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(BG_FFFFFDF7),
        contentAlignment = Alignment.TopStart
    ) {
        // 底部背景图片
        Image(
            painter = painterResource(id = R.drawable.boot_bottom_bg),
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.4173229f)
                .align(Alignment.BottomCenter),
            alignment = Alignment.BottomCenter,
            contentScale = ContentScale.FillBounds
        )
        // 右上角装饰图片
        Image(
            painter = painterResource(id = R.drawable.boot_top_bg),
            contentDescription = "",
            modifier = Modifier
                .padding(top = 102.dp) // 只垂直方向偏移102dp
                .align(Alignment.TopEnd) // 对齐到容器右上角
                .width(99.dp)
                .height(149.dp),
            alignment = Alignment.TopEnd
        )
        // Content runs in the BoxScope with TopStart alignment, so children without their own
        // alignment start at the top-left corner.
        content()
    }
}
