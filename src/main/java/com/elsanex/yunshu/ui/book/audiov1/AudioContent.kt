/*
 * Draws a full-screen audiobook player: a blurred cover backdrop, a header with a collapse button
 * and the title, the cover, chapter text, a row of action items, an animated progress bar, chapter
 * and play controls, and a voice-selection bar. AudioContent keeps no state of its own; it renders
 * only from its parameters and hands each tap to the matching callback, so the caller must
 * recompose with new values such as progress or isPlaying to change the screen.
 * AnimatedProgressBar eases each progress change and passes the eased value to SimpleProgressBar,
 * which sizes the fill and places the thumb from the measured width. Item, ItemDisable and
 * ItemPrev share one icon-over-label layout, and VideoControlBar wraps its three buttons in
 * circular ControlButton boxes.
 */
package com.elsanex.yunshu.ui.book.audiov1

import androidx.annotation.DrawableRes
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.elsanex.yunshu.R
import com.elsanex.yunshu.utils.debounceClickable
import com.skydoves.cloudy.cloudy

/**
 * The screen is stateless: every displayed value arrives as a parameter and every user action
 * calls one of the lambdas, so the screen state lives with the caller.
 */
@Composable
fun AudioContent(
    url: String,
    title: String,
    content: String,
    voiceName: String,
    timeStr: String,
    speechRateText: String,
    inBookshelf: Boolean,
    isPlaying: Boolean,
    progress: Float,
    changePlay: () -> Unit,
    close: () -> Unit,
    nextChapter: () -> Unit,
    previousChapter: () -> Unit,
    addBookToStore: () -> Unit,
    speechRate: () -> Unit,
    showTimeDialog: () -> Unit,
    showChListDialog: () -> Unit,
    showChangAudioType: () -> Unit
){
    // Box children stack in order, so the blurred backdrop is drawn first and the Column's content
    // is painted on top of it.
    Box(modifier = Modifier.fillMaxSize()){
        GaussianBlurBackgroundWithModifier(url)
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 24.dp, start = 16.dp, end = 16.dp, bottom = 33.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ){
            Row(
                modifier = Modifier.height(48.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // clip comes before clickable, so the touch ripple is bounded by the 48dp circle
                // and not by a square.
                Box(
                    modifier = Modifier
                        .size(48.dp)
                        .clip(CircleShape)
                        .clickable(onClick = close),
                    contentAlignment = Alignment.Center
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_down),
                        contentDescription = "收起"
                    )
                }
                // A long title stays on one line and ends with an ellipsis, so the header keeps
                // its fixed 48dp height.
                Text(title, color = Color.White, fontSize = 16.sp, overflow = TextOverflow.Ellipsis,
                    maxLines = 1)
            }
            Box(modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally)
                .padding(top = 50.dp), contentAlignment = Alignment.Center
            ){
                // The background is drawn beneath the image, so the dim rounded rectangle shows
                // wherever the cover has not drawn, for example while it is still loading; the
                // clip then rounds the cropped image to the same 8dp corners.
                AsyncImage(model = url,contentDescription = null,
                    modifier = Modifier
                        .width(182.dp)
                        .height(240.dp)
                        .background(color = Color(0x90000000), shape = RoundedCornerShape(8.dp))
                        .clip(RoundedCornerShape(8.dp)),
                    contentScale = ContentScale.Crop)
            }
            Box{
                // The text takes at least three and at most four lines; with no overflow set,
                // anything past the fourth line is clipped rather than ellipsized.
                Text(modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 16.dp), text = content, color = Color.White, fontSize = 16.sp,minLines = 3, maxLines = 4)
                // Inside the Box this row overlaps the text, and the 129dp top padding is what
                // places it below the text area instead of a Column-style layout.
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 129.dp), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top) {
                    Item(modifier = Modifier
                        .widthIn(min = 48.dp)
                        .debounceClickable(delayMillis = 300, false, onClick = showTimeDialog), R.drawable.audio_time, timeStr)
                    Item(modifier = Modifier
                        .widthIn(min = 48.dp)
                        .debounceClickable(delayMillis = 300, false, onClick = speechRate), R.drawable.audio_speed, "语速$speechRateText")
                    // When inBookshelf is true, the add-to-bookshelf item is clickable; otherwise
                    // it is drawn through ItemDisable at reduced opacity with no click handler.
                    if (inBookshelf){
                        Item(modifier = Modifier
                            .widthIn(min = 48.dp)
                            .debounceClickable(delayMillis = 300, false, onClick = addBookToStore), R.drawable.audio_add_book, "加入书架")
                    }else{
                        ItemDisable(modifier = Modifier
                            .widthIn(min = 48.dp), R.drawable.audio_add_book, "加入书架")
                    }
                    Item(modifier = Modifier
                        .widthIn(min = 48.dp)
                        .debounceClickable(delayMillis = 300, false, onClick = showChListDialog), R.drawable.audio_toc, "目录")
                }
            }
            // 进度条
            AnimatedProgressBar(
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp,top = 30.dp)
                    .fillMaxWidth(), progress = progress)
            // 视频控制条
            VideoControlBar(
                modifier = Modifier
                    .padding(top = 20.dp)
                    .fillMaxWidth(),
                isPlaying = isPlaying,
                onPlayPauseClick = changePlay,
                onSkipBackward = {},
                onSkipForward = {},
                onPreviousFrame = previousChapter,
                onNextFrame = nextChapter)

            // The weighted Spacer takes all leftover height in the Column, which pushes the voice
            // bar down to the bottom edge.
            Spacer(modifier = Modifier.weight(1f))
            // Modifier order matters here: the outer padding sits outside the translucent
            // background, and the inner 8dp padding comes before debounceClickable, so the click
            // handler wraps only the inner content area.
            Row(modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, bottom = 33.dp)
                .fillMaxWidth()
                .background(Color(0x33FFFFFF), RoundedCornerShape(8.dp))
                .padding(8.dp)
                .debounceClickable(delayMillis = 300, false, onClick = showChangAudioType),
                verticalAlignment = Alignment.CenterVertically
            ){
                Image(painter = painterResource(R.drawable.audio_item), contentDescription = "", modifier = Modifier.size(24.dp))
                Text(modifier = Modifier.padding(start = 10.dp), text = voiceName, color = Color.White, fontSize = 14.sp)
                Spacer(modifier = Modifier.weight(1f))
                Image(painter = painterResource(R.drawable.audio_edit), contentDescription = "")
            }
        }
    }

}

/**
 * Icon (32dp) stacked over a 12sp label; Item has no click handling of its own, so callers attach
 * width and click behaviour through the modifier they pass.
 */
@Composable
fun Item(modifier: Modifier,@DrawableRes iconRes: Int, btnName: String){
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(iconRes),
            contentDescription = "",
            modifier = Modifier.size(32.dp)
        )
        Text(text = btnName, color = Color.White, fontSize = 12.sp, modifier = Modifier.padding(top = 2.dp))
    }
}

/**
 * Same layout as Item, but alpha 0.6 is applied to the whole column and no click handler is added.
 */
@Composable
fun ItemDisable(modifier: Modifier,@DrawableRes iconRes: Int, btnName: String){
    Column(
        modifier = modifier.alpha(0.6f),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(iconRes),
            contentDescription = "",
            modifier = Modifier.size(32.dp)
        )
        Text(text = btnName, color = Color.White, fontSize = 12.sp, modifier = Modifier.padding(top = 2.dp))
    }
}

/**
 *
 * SimpleProgressBar 不带动画效果的进度条
 *
 * */
@Composable
fun SimpleProgressBar(
    progress: Float, // 进度值, 范围 0.0 到 1.0
    modifier: Modifier = Modifier,
    progressColor: Color = Color.White, // 进度条颜色
    backgroundColor: Color = Color(0x00FF00FF), // 背景颜色
    height: Dp = 18.dp // 进度条高度
) {
    // BoxWithConstraints exposes maxWidth, the measured width of the bar, which the thumb offset
    // below needs; a plain Box would not give that value.
    BoxWithConstraints(
        modifier = modifier
            .fillMaxWidth(),
        contentAlignment = Alignment.CenterStart
    ) {
        // The track is always 4dp tall whatever height is passed; height sizes only the thumb, and
        // CenterStart centres the track vertically against it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(4.dp)
                .background(backgroundColor, RoundedCornerShape(4.dp)), contentAlignment = Alignment.TopStart
        ){
            // The fill width is a fraction of the track: progress 0.25 on a 296dp track fills
            // 74dp.
            Box(modifier = Modifier
                .fillMaxWidth(progress) // 根据进度设置填充宽度
                .fillMaxHeight()
                .background(progressColor, RoundedCornerShape(4.dp)))
        }
        // The thumb's x is the bar's measured width times progress, shifted left by half its size
        // so its centre sits on that x. Example: 296dp bar, progress 0.5, height 8dp gives
        // 296 * 0.5 - 4 = 144dp.
        Box(modifier = Modifier
            .offset(x = maxWidth * progress - height / 2 , y = 0.dp)
            .align(Alignment.CenterStart)
            .size(height)
            .background(progressColor, CircleShape))
    }
}

/**
 *
 * AnimatedProgressBar 带动画效果的进度条
 *
 * */
@Composable
fun AnimatedProgressBar(
    progress: Float, // 进度值, 范围 0.0 到 1.0
    modifier: Modifier = Modifier,
    progressColor: Color = Color.White, // 进度条颜色
    backgroundColor: Color = Color(0x33FFFFFF), // 背景颜色
    height: Dp = 8.dp, // 进度条高度
    animationSpec: AnimationSpec<Float> = tween(500) // 动画效果
) {
    // Each time progress changes, animatedProgress moves from its current value toward the new
    // target over the animationSpec (500ms tween by default), and every intermediate value
    // recomposes the bar.
    val animatedProgress by animateFloatAsState(
        targetValue = progress, // 目标进度
        animationSpec = animationSpec, // 动画效果
        label = "progressAnimation"
    )

    // 调用 SimpleProgressBar 显示动画进度条
    SimpleProgressBar(modifier = modifier,progress = animatedProgress, progressColor = progressColor, backgroundColor = backgroundColor,height = height)
}

@Composable
fun VideoControlBar(
    modifier: Modifier = Modifier,
    isPlaying: Boolean,
    onPlayPauseClick: () -> Unit,
    onSkipBackward: () -> Unit,
    onSkipForward: () -> Unit,
    onPreviousFrame: () -> Unit,
    onNextFrame: () -> Unit
) {
    // Horizontal arrangement is Center, so the three buttons and the two 48dp gaps form a group
    // centred in the row, not spread to the edges.
    Row(
        modifier = modifier.fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 上一个按钮
        ControlButton(
            onClick = onPreviousFrame,
            size = 34.dp,
            content = { ItemPrev("上一章") }
        )

        // Fixed 48dp gaps keep the previous and next buttons at a constant distance from the play
        // button.
        Spacer(modifier = Modifier.width(48.dp))

        // 播放/暂停按钮（比两侧按钮大）
        ControlButton(
            onClick = onPlayPauseClick,
            size = 48.dp, // 较大
            content = {
                val iconRes = if (isPlaying) R.drawable.audio_play else R.drawable.audio_pause
                val description = if (isPlaying) "暂停" else "播放"
                Image(
                    painter = painterResource(iconRes),
                    contentDescription = description,
                    modifier = Modifier.size(48.dp)
                )
            }
        )

        Spacer(modifier = Modifier.width(48.dp))

        // 下一个按钮
        ControlButton(
            onClick = onNextFrame,
            size = 34.dp,
            content = { ItemPrev("下一章") }
        )
    }
}

/**
 * Gives its content a circular touch area of the given size, clipped before clickable so the
 * ripple stays round, and centres the content in it.
 */
@Composable
private fun ControlButton(
    content: @Composable () -> Unit,
    onClick: () -> Unit,
    size: Dp = 48.dp
) {
    Box(
        modifier = Modifier.size(size)
            .clip(CircleShape)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        content()
    }
}

/**
 * Previous and next both use the ic_book_add icon through Item; only the label tells them apart,
 * and no click handling is added here because ControlButton supplies it.
 */
@Composable
fun ItemPrev(btnName: String){
    Item(modifier = Modifier, iconRes = R.drawable.ic_book_add, btnName = btnName)
}

@Composable
fun GaussianBlurBackgroundWithModifier(url: String) {
    Box(modifier = Modifier.fillMaxSize()) {
        // The current Context is read because ImageRequest.Builder needs it to build the request.
        val context = LocalContext.current
        // size(40, 72) asks Coil to decode the cover at that small pixel size; cloudy then blurs
        // it with radius 50 and Crop scales it up to fill the screen, where the blur hides the low
        // resolution.
        AsyncImage(
            model = ImageRequest.Builder(context).data(url).size(40, 72).build(),
            contentDescription = null,
            modifier = Modifier
                .cloudy(radius = 50)
                .fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        // The empty Surface works only as a dark translucent overlay drawn over the blurred image,
        // so the white text and icons above stay readable.
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = Color(0xA0000000) // 半透明蒙层
        ) {

        }
    }

}
