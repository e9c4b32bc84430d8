/*
 * Shows an account-deletion notice and only forwards a delete request once the user has ticked a
 * consent checkbox and pressed a throttled button. When the activity is created it calls startTime
 * on its view model. The view model's enable and timeStr state supply the button's enabled flag
 * and its label. The page is a scrolling notice above a footer that stays on screen. A click
 * reaches confirmDelAccount only while the box is ticked; otherwise a toast asks the user to tick
 * the agreement.
 */
package com.elsanex.yunshu.ui.setting.delete

import android.os.Bundle
import android.os.SystemClock
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.elsanex.yunshu.R
import com.elsanex.yunshu.base.compose.TEXT_2A2A2A
import com.elsanex.yunshu.base.compose.TEXT_999999
import com.elsanex.yunshu.base.compose.base.BaseComposeActivity
import com.elsanex.yunshu.base.compose.base.BaseComposeViewModel
import com.elsanex.yunshu.ui.setting.delete.funs.TextDelButton
import com.hjq.toast.Toaster

class DeleteAccountActivity : BaseComposeActivity() {
    /**
     * Obtained through viewModels, so the same instance survives configuration changes such as
     * rotation for the life of the activity.
     */
    private val viewmodel by viewModels<DeleteAccountViewModel>()
    /**
     * The base class reads this. It returns the same lazily created instance as viewmodel, so
     * both names refer to one object.
     */
    override fun getViewModel(): BaseComposeViewModel = viewmodel

    override fun getTitleText(): String = "注销账号"

    @Composable
    override fun Content() {
        ContentPage()
    }

    /**
     * Numbered notice clauses separated by blank lines, shown as the body under the heading. Some
     * separators hold runs of spaces between the newlines, so those blank lines contain
     * whitespace.
     */
    val content =
        "1、帐号内财产已结清\n        \n注销后帐号内财产将被清零。请您务必确认注销时帐号内余额为零，没有待结算资金问题。\n        \n2、帐号相关信息将被清空个人资料和历史信息(包括头像、昵称、生日、浏览记录等)将被清空。\n\n3、已订购产品视为自动放弃该帐号已订购的电子书、特权、音频等产品将视为自动放弃。\n\n4、帐号注销后无法找回\n\n帐号注销后，即使您使用相同的手机号码再次注册，依旧无法找回之前的帐号信息，会以新的用户身份进行登录。\n\n5、帐号注销找回期\n\n在您提交注销帐号申请后，我们将有一段时间(最长不超过14天)的找回期，找回期内该帐号绑定的手机号、第三方账号会被冻结，无法绑定其他账号，审核通过后我们将完成帐号注销。"


    /**
     * The title bar and the page container both return white, so the header and body render as one
     * surface.
     */
    @Composable
    override fun getTitleContainerColor(): Color {
        return Color.White
    }

    @Composable
    override fun getContainerColor(): Color {
        return Color.White
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs on every onCreate, including recreation after rotation, so startTime is called
        // again on the view model instance that survived.
        viewmodel.startTime()
    }

    @Composable
    private fun ContentPage() {
        // Only the state holders are kept here. Their .value is read further down, which is what
        // makes the label and enabled flag recompose when the view model changes them.
        var enable = viewmodel.enable
        var timeStr = viewmodel.timeStr
        var state = rememberScrollState()
        Column(modifier = Modifier.fillMaxSize()) {
            // weight(1f) gives the notice whatever height the footer leaves, so the checkbox and
            // button stay pinned at the bottom while long text scrolls.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(state),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    "注销须知",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 0.dp, top = 10.dp, end = 0.dp, bottom = 10.dp)
                        .padding(horizontal = 30.dp),
                    color = TEXT_2A2A2A,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.W500,
                    textAlign = TextAlign.Start
                )
                Text(
                    content,
                    modifier = Modifier
                        .padding(start = 0.dp, top = 12.dp, end = 0.dp, bottom = 0.dp)
                        .padding(horizontal = 30.dp),
                    color = Color(0xff555555),
                    fontSize = 14.sp,
                    textAlign = TextAlign.Start
                )
            }
            Box(modifier = Modifier.fillMaxWidth()) {
                Column {
                    // Kept with remember rather than rememberSaveable, so the tick is lost and
                    // resets to unchecked when the activity is recreated.
                    var state = remember { mutableStateOf(false) }
                    val painter: Painter = if (state.value) {
                        painterResource(id = R.drawable.common_red_checked)
                    } else {
                        painterResource(id = R.drawable.common_un_check)
                    }
                    Row(
                        modifier = Modifier
                            .padding(start = 0.dp, top = 12.dp, end = 0.dp, bottom = 0.dp)
                            .padding(horizontal = 20.dp)
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Modifier order matters: 8dp of end spacing sits outside a 20dp box, and
                        // 5dp of inner padding leaves a 10dp icon. Because clip and clickable come
                        // after that padding, only the inner 10dp circle responds to taps.
                        Image(
                            painter = painter, contentDescription = "",
                            modifier = Modifier
                                .padding(start = 0.dp, top = 0.dp, end = 8.dp, bottom = 0.dp)
                                .size(20.dp)
                                .padding(5.dp)
                                .clip(CircleShape)
                                .clickable { state.value = !state.value })
                        // Plain labels with no click handler; tapping them does not toggle the
                        // checkbox.
                        Text("阅读并同意", color = TEXT_999999, fontSize = 11.sp)
                        Text("《重要提醒》", color = TEXT_2A2A2A, fontSize = 11.sp)
                    }
                    // Starts at 0, so the first click is accepted as soon as uptime exceeds one
                    // second.
                    var lastTimeClicked = remember { mutableLongStateOf(0L) }
                    TextDelButton(
                        timeStr.value,
                        modifier = Modifier
                            .padding(start = 0.dp, top = 10.dp, end = 0.dp, bottom = 20.dp)
                            .padding(horizontal = 20.dp)
                            .fillMaxWidth(), onClick = {
                            // Ignore clicks that follow the previous one within one second
                            val currentTime = SystemClock.uptimeMillis()
                            if (currentTime - lastTimeClicked.longValue > 1000L) {
                                // The timestamp is updated even for ignored clicks, so rapid
                                // tapping keeps extending the wait. Example: clicks at 5000, 5600
                                // and 6400 ms are each under 1000 ms apart from the one before, so
                                // only the first is accepted.
                                if (state.value) {
                                    viewmodel.confirmDelAccount()
                                } else {
                                    // This shows when the button is pressed without ticking the
                                    // box; no request is sent in that case.
                                    Toaster.show("请勾选协议")
                                }
                            }
                            lastTimeClicked.longValue = currentTime
                        }, enabled = enable.value
                    )
                }

            }
        }
    }
}
