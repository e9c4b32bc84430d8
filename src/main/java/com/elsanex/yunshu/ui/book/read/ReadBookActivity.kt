/*
 * Hosts the book reader screen in Compose. It hands the launching intent's shelf flag and book URL
 * to ReadBook and the view model, then shows the view model's chapter text in a refreshable list
 * with a bottom menu. Each overlay (audio panel, chapter list, timer, speed and voice pickers) is
 * driven by a boolean on the view model, so the UI only flips flags or calls view-model and
 * ReadBook methods. The lifecycle hooks call ReadBook's upReadStartTime on every resume and
 * saveRead on every pause, and onDestroy posts to the "READ_BOOK" event bus.
 */
package com.elsanex.yunshu.ui.book.read

import android.content.Intent
import androidx.activity.viewModels
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.lifecycleScope
import com.elsanex.yunshu.base.FlowBus
import com.elsanex.yunshu.base.compose.YSBookTheme
import com.elsanex.yunshu.base.compose.base.BaseComposeActivity
import com.elsanex.yunshu.constant.PayEvent
import com.elsanex.yunshu.data.appDbOrder
import com.elsanex.yunshu.help.config.AppConfig
import com.elsanex.yunshu.model.ReadBook
import com.elsanex.yunshu.ui.book.audiov1.AudioContent
import com.elsanex.yunshu.ui.book.read.compose.AudioTypeDialog
import com.elsanex.yunshu.ui.book.read.compose.SpeedControlDialog
import com.elsanex.yunshu.utils.debounceClickable
import com.jeremyliao.liveeventbus.LiveEventBus
import com.king.ultraswiperefresh.UltraSwipeRefresh
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** The reader: started with the library's "bookUrl" and "inBookshelf". */
class ReadBookActivity : BaseComposeActivity() {
    /**
     * The viewModels delegate creates the instance lazily on first access and scopes it to this
     * activity. The same instance is handed to the base class through getViewModel.
     */
    val mViewModel by viewModels<ReadBookViewModel>()

    override fun onInitData(intent: Intent) {
        // The shelf flag is stored on ReadBook before initData runs. A missing extra reads as
        // false, and a missing bookUrl becomes an empty string rather than null.
        ReadBook.inBookshelf = intent.getBooleanExtra("inBookshelf", false)
        mViewModel.initData(intent.getStringExtra("bookUrl").orEmpty())
    }

    override fun onResume() {
        super.onResume()
        // This call runs on every resume, not just the first. It pairs with ReadBook.saveRead in
        // onPause, so each visible stretch of the screen is bracketed by the two calls.
        ReadBook.upReadStartTime()
        // The order check runs when there is a stored order.
        lifecycleScope.launch(Dispatchers.IO) {
            // The order count is a database query, so it runs on the IO dispatcher to stay off the
            // main thread. The emit then happens from that same background coroutine.
            if (appDbOrder.orderDao().count() > 0) {
                FlowBus.emit("ORDER_TIMEOUT_LIST", PayEvent(true))
            }
        }
    }

    override fun onPause() {
        super.onPause()
        ReadBook.saveRead()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Posts true on the "READ_BOOK" channel after the base teardown, so any observers of that
        // key hear each time the reader is destroyed.
        LiveEventBus.get<Boolean>("READ_BOOK").post(true)
    }

    @Composable
    override fun TitleRightAction() {
        // isAddBookToStoreValue is read during composition, so the action disappears on
        // recomposition once the view model sets it to true.
        if (!mViewModel.isAddBookToStoreValue) {
            Text("加入书架", Modifier.debounceClickable(onClick = mViewModel::addBookToStore), fontSize = 14.sp)
        }
    }

    @Composable
    override fun Content() {
        YSBookTheme(false, false) {
            // Children of the Box are drawn in order, so the reading column sits at the bottom and
            // every overlay declared after it is drawn above it.
            Box(Modifier.fillMaxSize()) {
                Column {
                    // Load-more is enabled only while hasMoreData is true. Pull-to-refresh reloads
                    // through initInfo.
                    UltraSwipeRefresh(
                        state = mViewModel.refreshState,
                        onRefresh = mViewModel::initInfo,
                        onLoadMore = mViewModel::loadNextPage,
                        modifier = Modifier.weight(1f),
                        loadMoreEnabled = mViewModel.hasMoreData.value,
                    ) {
                        LazyColumn(
                            modifier = Modifier.padding(
                                start = 16.dp,
                                end = 16.dp,
                                bottom = 16.dp,
                            )
                        ) {
                            // Each chContent entry becomes one Text of its content, in the same
                            // brown that the menu items use.
                            items(mViewModel.chContent) {
                                Text(
                                    text = it.content,
                                    fontSize = 22.sp,
                                    lineHeight = 24.sp,
                                    letterSpacing = 2.sp,
                                    color = Color(0xFF462E0A),
                                )
                            }
                        }
                    }
                    // The refresh area has weight(1f), so it takes all the height the menu leaves
                    // and the menu stays pinned under the text.
                    ReadMenu()
                }
                AnimatedVisibility(mViewModel.showAudioMenu) {
                    AudioContentPanel(this)
                }
                AnimatedVisibility(mViewModel.showChList) {
                    // The activity and the Box scope are passed in, and Content receives the
                    // AnimatedVisibilityScope of this block.
                    ChapterListContent(this@ReadBookActivity, this@Box).Content(this)
                }
                AnimatedVisibility(mViewModel.showTimeDialog) {
                    TimerDialogContent(this@ReadBookActivity, this@Box).Content(this)
                }
                // These two dialogs use plain conditionals rather than AnimatedVisibility, so they
                // appear and vanish without animation. They are drawn above the three animated
                // overlays.
                if (mViewModel.showSpeedControl) SpeedControl(this@ReadBookActivity)
                if (mViewModel.showAudioType) AudioTypeSelector(this@ReadBookActivity)
            }
        }
    }

    @Composable
    private fun ReadMenu() {
        Row(Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.SpaceBetween) {
            // Both chapter buttons here pass only true. The audio panel's previous-chapter
            // callback also passes false as a second argument.
            MenuItem("上一章") { ReadBook.moveToPrevChapter(true) }
            MenuItem("目录") { mViewModel.showChList = true }
            // The menu can only open panels. Each panel is closed through its own callback, which
            // clears the same flag.
            MenuItem("听书") { mViewModel.showAudioMenu = true }
            MenuItem("下一章") { ReadBook.moveToNextChapter(true) }
        }
    }

    @Composable
    private fun MenuItem(text: String, onClick: () -> Unit) {
        Text(text, Modifier.debounceClickable(onClick = onClick), color = Color(0xFF462E0A), fontSize = 16.sp)
    }

    @Composable
    private fun AudioContentPanel(scope: AnimatedVisibilityScope) {
        // The add-to-store button shows only while the book is not yet in the store. Dismiss, timer,
        // chapter-list and voice callbacks only set view-model state, so the owning screen decides
        // what is shown.
        AudioContent(
            url = mViewModel.url,
            title = mViewModel.title,
            content = mViewModel.content,
            voiceName = mViewModel.voiceName,
            timeStr = mViewModel.timeStr,
            speechRateText = mViewModel.speed.toString(),
            inBookshelf = !mViewModel.isAddBookToStoreValue,
            isPlaying = mViewModel.isPlay,
            progress = mViewModel.progress,
            changePlay = { mViewModel.changePlay() },
            close = { mViewModel.showAudioMenu = false },
            nextChapter = { ReadBook.moveToNextChapter(true) },
            previousChapter = { ReadBook.moveToPrevChapter(true, false) },
            addBookToStore = { mViewModel.addBookToStore() },
            speechRate = { mViewModel.showSpeedControlDialog(true) },
            showTimeDialog = { mViewModel.showTimeDialog = true },
            showChListDialog = { mViewModel.showChList = true },
            showChangAudioType = { mViewModel.showChangeAudioType(true) },
        )
    }

    @Composable
    private fun BoxScope.AudioTypeSelector(activity: ReadBookActivity) {
        // The TTS option is read from the view model on each composition and passed to the dialog
        // as the current choice.
        val mHttpTTS = activity.mViewModel.mHttpTTS
        AudioTypeDialog(
            tts = mHttpTTS,
            onOptionSelected = {
                activity.lifecycleScope.launch {
                    // The coroutine belongs to lifecycleScope and is cancelled when the activity
                    // is destroyed. If that happens during the pause, play is never called.
                    activity.mViewModel.setHttpTTS(it)
                    // Playback restarts only after setHttpTTS returns and a further 200 ms pause.
                    delay(200)
                    activity.mViewModel.play()
                }
            },
            onDismiss = {
                activity.mViewModel.showChangeAudioType(false)
            }, modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .wrapContentHeight()
        )
    }

    @Composable
    private fun BoxScope.SpeedControl(activity: ReadBookActivity) {
        // The view model is taken from the passed activity, which is this same activity at both
        // call sites in Content.
        val viewModel = activity.mViewModel
        // The dialog opens at the saved rate from AppConfig. Each picked speed goes straight to
        // setSpeed, and dismissing only clears the view-model flag.
        SpeedControlDialog(
            defaultSpeed = AppConfig.ttsSpeechRateFloat,
            setSpeed = viewModel::setSpeed,
            dismiss = { activity.mViewModel.showSpeedControlDialog(false) },
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .wrapContentHeight()
        )
    }

    /**
     * Returns the instance created by the delegate above, so the base class and this screen share
     * one view model.
     */
    override fun getViewModel(): ReadBookViewModel = mViewModel

    /**
     * A beige page background. The title bar uses the same color below, so the two share one
     * background.
     */
    @Composable
    override fun getContainerColor(): Color = Color(0xFFE0D9C5)

    /**
     * This matches the container color, so the title bar and the page share one background.
     */
    @Composable
    override fun getTitleContainerColor(): Color = Color(0xFFE0D9C5)

}
