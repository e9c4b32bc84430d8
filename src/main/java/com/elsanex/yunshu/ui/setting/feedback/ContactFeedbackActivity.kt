/*
 * Shows a feedback screen where the user enters a feedback message of up to 500 characters and a
 * contact entry of up to 50, then sends both to FeedbackViewModel. The BoxScope.Content override
 * passes a submit callback to the private Content composable. Content owns both text states and
 * enables the button only when neither text is empty. Pressing the button calls the callback,
 * shows a toast and finishes the activity. ContactInput holds no state of its own: it drops any
 * edit past its limit and reports accepted text upward through onValueChange.
 */
package com.elsanex.yunshu.ui.setting.feedback

import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.elsanex.yunshu.R
import com.elsanex.yunshu.base.compose.BG_FFF5F5F5
import com.elsanex.yunshu.base.compose.base.BaseComposeActivity
import com.elsanex.yunshu.base.compose.base.BaseComposeViewModel
import com.hjq.toast.Toaster

/**
 * 联系方式反馈页面
 */
class ContactFeedbackActivity : BaseComposeActivity() {

    /**
     * The view model is scoped to this activity by viewModels; getViewModel returns this same
     * instance, and it also receives the submissions.
     */
    private val feedbackViewModel by viewModels<FeedbackViewModel>()

    @Composable
    override fun getContainerColor(): Color = Color.White

    @Composable
    override fun getTitleContainerColor(): Color = Color.White

    override fun getViewModel(): BaseComposeViewModel = feedbackViewModel

    @Composable
    override fun BoxScope.Content() {
        // Only a (feedback, contact) callback reaches the private Content composable; both
        // arguments are Strings, so swapping their order would still compile.
        Content { feedBackContent, contactContent ->
            feedbackViewModel.submitContactFeedback(feedBackContent, contactContent)
        }
    }

    override fun getTitleText(): String = getString(R.string.settings_feedback_title)


    @Composable
    private fun Content(onSubmit: (String, String) -> Unit) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // rememberSaveable keeps both texts across configuration changes and saved-state
            // restoration, because this state lives in the composable and not in the view model.
            var feedBackText by rememberSaveable { mutableStateOf("") }
            var contactText by rememberSaveable { mutableStateOf("") }
            // derivedStateOf recomputes only when either text changes, and remember keeps a single
            // derived instance across recompositions. For example, feedback "abc" with contact ""
            // gives false, so the button stays disabled. A lone space counts as non-empty.
            val canSubmit by remember {
                derivedStateOf { feedBackText.isNotEmpty() && contactText.isNotEmpty() }
            }

            Column(
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .clip(RoundedCornerShape(12.dp))
                    .background(Color(0xFFF8F8F8))
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The title reuses the same string resource as the screen title from getTitleText.
                FeedbackInput(
                    maxLength = 500,
                    title = stringResource(R.string.settings_feedback_title),
                    placeholder = stringResource(R.string.settings_contact_feedback_content_hint),
                    text = feedBackText,
                    onValueChange = { feedBackText = it },
                )
                Spacer(modifier = Modifier.height(32.dp))

                // A limit of 50 is enforced per edit inside ContactInput rather than by this
                // parent.
                ContactInput(
                    maxLength = 50,
                    text = contactText,
                    onValueChange = { contactText = it },
                )
            }
            Spacer(modifier = Modifier.height(40.dp))

            // Inside onClick, onSubmit reads the current texts first; finish runs last and closes
            // the screen after the toast is queued.
            Button(
                onClick = {
                    onSubmit(feedBackText, contactText)
                    Toaster.show("提交成功")
                    finish()
                          },
                enabled = canSubmit,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(60.dp)
                    .padding(top = 14.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color(0xFFF9A825),
                    contentColor = Color.White
                ),
            ) {
                Text(text = "提交", fontSize = 16.sp)
            }
        }
    }

    @Composable
    private fun ContactInput(maxLength: Int, text: String, onValueChange: (String) -> Unit) {
        // Builds a label whose required-marker suffix is drawn in RequiredContentColor, while the
        // label part keeps the default text color.
        val hint = buildAnnotatedString {
            append(stringResource(R.string.settings_contact_feedback_contact_label))
            withStyle(style = SpanStyle(color = RequiredContentColor)) {
                append(stringResource(R.string.settings_feedback_required))
            }
        }
        Column {
            Text(text = hint, fontSize = 14.sp)
            Spacer(modifier = Modifier.height(12.dp))
            // The field is controlled: it shows only the value the parent passes back, so a
            // rejected edit leaves the visible text unchanged.
            BasicTextField(
                value = text,
                onValueChange = {
                    if (it.length <= maxLength) {
                        onValueChange(it)
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .clip(RoundedCornerShape(9.dp))
                    .background(BG_FFF5F5F5)
                    .padding(horizontal = 12.dp),
                textStyle = MaterialTheme.typography.labelMedium.copy(fontSize = 14.sp),
                singleLine = true,
                decorationBox = { innerTextField ->
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.CenterStart
                    ) {
                        // innerTextField must be called once inside decorationBox, or the editable
                        // text is not drawn; the Box centers it vertically within the 48 dp
                        // height.
                        innerTextField()
                    }
                }

            )
        }
    }
}
