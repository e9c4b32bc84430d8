package com.elsanex.yunshu.ui.book.read

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.elsanex.yunshu.help.config.AppConfig
import com.elsanex.yunshu.ui.book.read.compose.SpeedControlDialog

@Composable
private fun BoxScope.SpeedControl(activity: ReadBookActivity) {
    val viewModel = activity.viewModel
    // The dialog opens at the saved rate from AppConfig. Each picked speed goes straight to
    // setSpeed, and dismissing only clears the view-model flag.
    SpeedControlDialog(
        defaultSpeed = AppConfig.ttsSpeechRateFloat,
        setSpeed = viewModel::setSpeed,
        dismiss = { activity.viewModel.showSpeedControlDialog(false) },
        modifier = Modifier
            .align(Alignment.BottomCenter)
            .fillMaxWidth()
            .wrapContentHeight()
    )
}
