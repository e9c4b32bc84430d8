/*
 * Shows a bottom-sheet timer picker over a full-screen backdrop. Tapping the backdrop or the
 * down-arrow icon calls onDismiss. Tapping an option row reports that option through
 * onOptionSelected and then dismisses. The caller owns the selection state: the dialog only reads
 * selectedOption to mark the matching radio button and keeps no choice of its own. The sheet
 * column takes its own taps, so presses inside it never reach the backdrop behind it.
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
import com.elsanex.yunshu.ui.book.read.TimerOption
import com.elsanex.yunshu.utils.debounceClickable

/**
 * The caller's modifier is applied only to the bottom content column, not to the full-screen box
 * or the backdrop.
 */
@Composable
fun TimerSettingDialog(
    selectedOption: TimerOption,
    onOptionSelected: (TimerOption) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    // 最外层占满全屏
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        // 1. 背景层：带点击事件，点击时关闭弹窗
        Box(
            modifier = Modifier
                .fillMaxSize()
                .debounceClickable(0, onClick = onDismiss)
        )

        // 2. 内容层：定义在底部，设置选项列表
        Column(
            modifier = modifier
                .debounceClickable {/*拦截点击下层效果*/}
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
            // The icon stays at the box's default top-start spot while the title is centered
            // across the full width, so the title's position does not depend on the icon's width.
            Box(
                modifier = Modifier.fillMaxWidth()
            ) {
                Icon(
                    modifier = Modifier.debounceClickable(onClick = onDismiss),
                    painter = painterResource(id = R.drawable.ic_down),
                    tint = Color(0xFF1B2027),
                    contentDescription = "收起"
                )
                Text(
                    text = "定时设置",
                    modifier = Modifier.align(Alignment.Center),
                    color = Color(0xFF1B2027),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.W500,
                )
            }

            // Builds one row per TimerOption entry in declaration order, so a new enum entry gets
            // a row with no change here.
            TimerOption.entries.forEach { option ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .debounceClickable(100) {
                            // Reports the choice before dismissing, so the caller records the new
                            // option before the sheet closes.
                            onOptionSelected(option)
                            onDismiss()
                        }
                        .padding(vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // Because selectedOption is a non-null TimerOption, exactly one row is
                    // checked. A tap on the radio button's own area runs only onOptionSelected, so
                    // the sheet stays open, unlike a tap elsewhere on the row.
                    RadioButton(
                        selected = option == selectedOption,
                        onClick = { onOptionSelected(option) },
                        colors = RadioButtonDefaults.colors(
                            selectedColor = Color(0xFFFF9800),
                            unselectedColor = Color.Gray
                        )
                    )

                    Spacer(modifier = Modifier.width(16.dp))

                    Text(
                        text = option.displayName,
                        color = Color(0xFF1B2027),
                        fontSize = 16.sp
                    )
                }
            }

        }
    }
}
