package com.elsanex.yunshu.ui.main.bookstore.compose

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.elsanex.yunshu.model.home.YSBookInfo
import kotlin.reflect.KFunction3

@Composable
fun RecItem(list: List<YSBookInfo>, call: KFunction3<Context, YSBookInfo, Int, Unit>) {
    val context = LocalContext.current
    val configuration = context.resources.configuration
    // Remembered with no key, so the width is computed once and keeps the old value after the
    // screen width changes. A 360dp screen gives (360 - 60 - 16) / 2 = 142dp.
    val itemWidth = remember {
        (configuration.screenWidthDp.dp - 30.dp * 2 - 16.dp) / 2
    }
    // Four fixed rows share 300dp of height, less three 16dp gaps.
    LazyHorizontalGrid(rows = GridCells.Fixed(4), modifier = Modifier
        .fillMaxWidth()
        .height(300.dp), horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        items(list) { info ->
            RecItemCell(info = info, itemWidth = itemWidth, call = call, context = context)
        }
    }
}
