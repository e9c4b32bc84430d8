/*
 * Builds a feedback screen where the user enters text, a contact phone number and an image, then
 * submits them through FeedbackViewModel. The activity gives the base class its view model, its
 * title and white container colors, and Content draws ContentView: a column with FeedbackInput,
 * Contact, ImageInput and a submit button. None of the inputs keeps its own value. Each one reads
 * from the view model and sends every edit back through a view model callback, so the view model
 * holds the whole form. Tapping submit calls submitImageFeedback, which works on whatever values
 * the view model holds at that moment.
 */
package com.elsanex.yunshu.feedback

import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.elsanex.yunshu.R
import com.elsanex.yunshu.base.compose.BG_FFF6F6F6
import com.elsanex.yunshu.base.compose.BUTTON_FE6916
import com.elsanex.yunshu.base.compose.TEXT_2A2A2A
import com.elsanex.yunshu.base.compose.base.BaseComposeActivity
import com.elsanex.yunshu.base.compose.base.BaseComposeViewModel
import com.elsanex.yunshu.feedback.funs.FeedbackInput
import com.elsanex.yunshu.feedback.funs.lightInputTextColor
import com.elsanex.yunshu.feedback.funs.requiredContentColor
import com.luck.picture.lib.entity.LocalMedia

class ImageFeedbackActivity : BaseComposeActivity() {

    /**
     * viewModels() scopes this instance to the activity, so the form values survive configuration
     * changes such as rotation. getViewModel returns this same object, so the base class and this
     * screen share one view model.
     */
    private val feedbackViewModel: FeedbackViewModel by viewModels()

    override fun getViewModel(): BaseComposeViewModel = feedbackViewModel

    override fun getTitleText(): String = getString(R.string.settings_feedback_title)

    @Composable
    override fun getTitleContainerColor(): Color {
        return Color.White
    }

    @Composable
    override fun getContainerColor(): Color {
        return Color.White
    }

    @Composable
    override fun Content() {
        ContentView()
    }

    @Composable
    fun Preview() {
    }

    @Composable
    private fun ContentView() {
        val scrollableState = rememberScrollState()
        Column(
            modifier = Modifier
                .fillMaxSize()
                .scrollable(scrollableState, Orientation.Vertical)
                .background(BG_FFF6F6F6)
        ) {
            // The text, its maximum length of 100 and both callbacks are passed straight through,
            // so FeedbackInput only shows feedbackViewModel.contentInput and reports changes and
            // selections back.
            FeedbackInput(
                maxLength = 100,
                text = feedbackViewModel.contentInput,
                onTextChange = feedbackViewModel::onInputChange,
                onSelectText = feedbackViewModel::onSelectText
            )
            Spacer(
                modifier = Modifier
                    .height(8.dp)
                    .background(BG_FFF6F6F6)
            )
            //联系方式
            Contact(feedbackViewModel.phoneNumber, feedbackViewModel::onPhoneChange)
            Spacer(
                modifier = Modifier
                    .height(10.dp)
                    .background(BG_FFF6F6F6)
            )
            //上传图片
            ImageInput(1, feedbackViewModel.selectedMediaList, feedbackViewModel::onMediaListChanged)
            //填充空白
            Spacer(
                modifier = Modifier
                    .weight(1f)
                    .background(BG_FFF6F6F6)
            )
            //提交
            Box(
                modifier = Modifier
                    .padding(start = 20.dp, end = 20.dp, bottom = 41.dp)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(28.dp))
                    .background(BUTTON_FE6916)
                    .clickable(onClick = feedbackViewModel::submitImageFeedback)
            ) {
                Text(
                    "提交", modifier = Modifier
                        .align(Alignment.Center)
                        .padding(start = 20.dp, end = 20.dp, top = 11.dp, bottom = 11.dp),
                    fontWeight = FontWeight.W500,
                    fontSize = 16.sp,
                    color = Color.White
                )
            }
        }
    }


    @Composable
    private fun Contact(contactWay: String, onContactWayChanged: (String) -> Unit) {
        Column(
            modifier = Modifier
                .background(Color.White)
                .padding(start = 20.dp, end = 20.dp, bottom = 15.dp)
        ) {
            Column {
                Row(
                    modifier = Modifier.padding(top = 15.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "*",
                        color = requiredContentColor,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.W500
                    )
                    Text(
                        text = "联系方式",
                        color = TEXT_2A2A2A,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.W500
                    )
                }
                Text(
                    text = "我们会及时联系您--工作时间 9:00-18:00",
                    color = TEXT_2A2A2A,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.W400
                )
            }
            Spacer(modifier = Modifier.height(10.dp))
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(4.dp))
                    .background(
                        BG_FFF6F6F6
                    )
            ) {
                // The trailing lambda is the decorationBox, and it draws a placeholder behind the
                // real text.
                BasicTextField(
                    value = contactWay,
                    onValueChange = onContactWayChanged,
                    modifier = Modifier
                        .padding(start = 10.dp, end = 10.dp, top = 12.dp, bottom = 12.dp)
                        .fillMaxWidth(),
                    textStyle = MaterialTheme.typography.labelMedium
                        .copy(fontSize = 14.sp, lineHeight = 24.sp)
                ) {
                    Row(modifier = Modifier.fillMaxWidth()) {
                        // The placeholder shows only while the number is empty. It reads
                        // feedbackViewModel.phoneNumber rather than contactWay, and the two match
                        // because ContentView passes phoneNumber in.
                        if (feedbackViewModel.phoneNumber.isEmpty()) {
                            Text(
                                text = "请输入您手机号，以便更好帮您解决问题",
                                color = lightInputTextColor,
                                fontSize = 14.sp,
                                style = MaterialTheme.typography.labelMedium.copy(lineHeight = 24.sp)
                            )
                        }
                    }
                    // it() draws the editable text and cursor and must be called exactly once.
                    // Without this call the placeholder would show, but no input would appear.
                    it()
                }
            }

        }
    }

    @Composable
    private fun ImageInput(
        maxSelectNum: Int,
        imageMediaList: List<LocalMedia>,
        onMediaListChanged: (List<LocalMedia>) -> Unit
    ) {
        Column(
            modifier = Modifier
                .background(Color.White)
                .padding(start = 20.dp, top = 15.dp, bottom = 27.dp)
        ) {
            Text(
                text = "上传图片",
                color = TEXT_2A2A2A,
                fontSize = 18.sp,
                fontWeight = FontWeight.W500
            )
            Spacer(modifier = Modifier.height(8.dp))
            ImagePicker(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                maxSize = maxSelectNum,
                mediaList = imageMediaList,
                onMediaListChanged = {
                    onMediaListChanged(it)
                })
        }
    }
}
