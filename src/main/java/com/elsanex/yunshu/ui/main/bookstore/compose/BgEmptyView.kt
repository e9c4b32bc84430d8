/*
 * Shows an empty-content placeholder: a 150dp image above a short text label, centred horizontally
 * and packed at the top of the space the caller's modifier gives it. The preview renders it
 * filling the screen with a top offset.
 */
package com.elsanex.yunshu.ui.main.bookstore.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.elsanex.yunshu.R
import com.elsanex.yunshu.base.compose.itemLikeSummary
import com.elsanex.yunshu.utils.debounceClickable

@Composable
fun BgEmptyView(modifier: Modifier) {
    // Size, padding and click handling come only from the caller's modifier.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(R.drawable.bg_empty_view),
            modifier = Modifier.size(150.dp),
            contentDescription = ""
        )
        // The style copies itemLikeSummary and overrides only the font size, to 14sp.
        Text(
            text = "暂无数据",
            style = MaterialTheme.typography.itemLikeSummary.copy(fontSize = 14.sp),
        )
    }
}

@Composable
@Preview
fun BgEmptyViewPre(){
    // Fill, top padding and click handling all travel in the single modifier argument.
    BgEmptyView(modifier = Modifier.fillMaxSize().padding(top = 100.dp).debounceClickable(2000L) {  })
}
