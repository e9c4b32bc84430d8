/*
 * Shows the timer setting dialog at the bottom of a caller-supplied BoxScope, bound to the
 * activity's view model. The highlighted option comes from timeOptionValue, a new choice goes to
 * setTimeOption, and dismissing sets showTimeDialog to false to hide the dialog.
 */
package com.elsanex.yunshu.ui.book.read

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.elsanex.yunshu.ui.book.read.compose.TimerSettingDialog

class TimerDialogContent(
    private val activity: ReadBookActivity,
    private val boxScope: BoxScope,
) {
    @Composable
    fun Content(animatedVisibilityScope: AnimatedVisibilityScope) {
        TimerSettingDialog(
            selectedOption = activity.mViewModel.timeOptionValue,
            onOptionSelected = activity.mViewModel::setTimeOption,
            onDismiss = { activity.mViewModel.showTimeDialog = false },
            modifier =
                with(boxScope) { Modifier.align(Alignment.BottomCenter) }
                    .fillMaxWidth()
                    .wrapContentHeight(),
        )
    }
}
