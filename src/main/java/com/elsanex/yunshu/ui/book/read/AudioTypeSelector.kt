package com.elsanex.yunshu.ui.book.read

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.lifecycleScope
import com.elsanex.yunshu.data.entities.HttpTTS
import com.elsanex.yunshu.ui.book.read.compose.AudioTypeDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
private fun BoxScope.AudioTypeSelector(activity: ReadBookActivity) {
    val mHttpTTS = activity.viewModel.mHttpTTS
    AudioTypeDialog(
        mHttpTTS = mHttpTTS,
        setHttpTTS = {
            activity.lifecycleScope.launch {
                activity.viewModel.setHttpTTS(it)
                // Playback restarts only after setHttpTTS returns and a further 200 ms pause.
                delay(200)
                activity.play()
            }
        },
        dismiss = {
            activity.viewModel.showChangeAudioType(false)
        }, modifier = Modifier
            .align(Alignment.BottomCenter)
            .fillMaxWidth()
            .wrapContentHeight()
    )
}
