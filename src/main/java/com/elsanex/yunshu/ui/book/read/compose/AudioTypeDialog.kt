/*
 * Shows a bottom sheet that lists every HttpTTS entry read from appDb.httpTTSDao.all as radio
 * rows, with the row equal to tts marked selected. A full-screen transparent layer and the
 * collapse icon both call onDismiss. Tapping a row or its radio button passes that entry to
 * onOptionSelected. The sheet never closes itself on selection, so the caller decides whether to
 * call onDismiss too.
 */
package com.elsanex.yunshu.ui.book.read.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.elsanex.yunshu.R
import com.elsanex.yunshu.data.appDb
import com.elsanex.yunshu.data.entities.HttpTTS
import com.elsanex.yunshu.utils.debounceClickable

@Composable
fun AudioTypeDialog(
    tts: HttpTTS?,
    onOptionSelected: (HttpTTS) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The backdrop is declared before the sheet, so the sheet is drawn on top and covers the
    // backdrop only within its own bounds. Taps anywhere else reach the backdrop and dismiss.
    Box {
        // 透明层，点击时关闭弹窗
        Box(
            modifier = Modifier
                .fillMaxSize()
                .debounceClickable(0, onClick = onDismiss)
        )
        // The caller's modifier comes first in this chain, so its settings apply before the fixed
        // width, bottom alignment, white rounded background and padding.
        Column(
            modifier = modifier
                .debounceClickable(
                    onClick = {
                        // 点击时内部区域时不关闭弹窗
                    }
                )
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .background(
                    color = Color.White,
                    shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
                )
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // 标题
            Box(modifier = Modifier.fillMaxWidth()) {
                // The icon sits at the start of the title Box, while the title is centred, so the
                // two share one row without a Row layout.
                Icon(
                    painter = painterResource(id = R.drawable.ic_down),
                    contentDescription = "收起",
                    modifier = Modifier.debounceClickable(onClick = onDismiss),
                    tint = Color(0xFF1B2027)
                )
                Text(
                    "切换声音",
                    modifier = Modifier.align(Alignment.Center),
                    color = Color(0xFF1B2027),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.W500
                )
            }
            // The table is read while this composes, so the list reflects the rows present at each
            // recomposition. An empty table leaves only the title.
            appDb.httpTTSDao.all.let {
                it.forEach { option ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .debounceClickable(100, onClick = { onOptionSelected(option) }),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Selection compares each option to tts with ==. When tts is null, no
                        // button is selected.
                        RadioButton(
                            selected = (option == tts),
                            onClick = { onOptionSelected(option) },
                            colors =
                                RadioButtonDefaults.colors(
                                    selectedColor = Color(0xFFFF9800),
                                    unselectedColor = Color.Gray
                                )
                        )
                        // The spacer keeps a fixed gap between the radio button and the option's
                        // name.
                        Spacer(modifier = Modifier.width(16.dp))
                        Text(text = option.name, color = Color(0xFF1B2027), fontSize = 16.sp)
                    }
                }
            }
        }
    }
}
