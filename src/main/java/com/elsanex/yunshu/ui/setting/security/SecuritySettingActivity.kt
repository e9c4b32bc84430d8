/*
 * Renders an account-and-security settings screen with Compose, built on the hooks of
 * BaseComposeActivity. onCreate sets the title and asks the view model to refresh the user.
 * Content then reads viewModel.userInfo and draws four PrivacySettingItem rows separated by thin
 * gray spacers. Only the last row has an arrow and a real click action, which opens
 * DeleteAccountActivity.
 */
package com.elsanex.yunshu.ui.setting.security

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.elsanex.yunshu.R
import com.elsanex.yunshu.base.compose.BG_FFF6F6F6
import com.elsanex.yunshu.base.compose.TEXT_2A2A2A
import com.elsanex.yunshu.base.compose.TEXT_999999
import com.elsanex.yunshu.base.compose.base.BaseComposeActivity
import com.elsanex.yunshu.base.compose.base.BaseComposeViewModel
import com.elsanex.yunshu.ui.setting.delete.DeleteAccountActivity

class SecuritySettingActivity : BaseComposeActivity() {

    /**
     * The viewModels() delegate scopes the view model to this activity, so the same instance
     * survives configuration changes.
     */
    private val viewModel: SecuritySettingViewModel by viewModels()

    /**
     * Hands the activity-scoped view model to the base class.
     */
    override fun getViewModel(): BaseComposeViewModel = viewModel

    @Composable
    override fun getContainerColor(): Color {
        return BG_FFF6F6F6
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title is set and the user refreshed on every creation, including recreation after a
        // configuration change.
        viewModel.setTitleStr("账号与安全")
        viewModel.refreshUser()
    }

    @Composable
    override fun getTitleContainerColor(): Color {
        return Color.White
    }

    @Composable
    override fun Content() {
        val userInfo = viewModel.userInfo
        Column(Modifier, Arrangement.Top, Alignment.Start) {
            // The 4dp spacer and the 1dp spacers below share the container's gray color, so they
            // act as a top gap and as dividers between the white rows.
            Spacer(Modifier.height(4.dp).background(BG_FFF6F6F6))

            // Shows the user id, or an empty string while ruser is null; the empty click lambda
            // makes tapping this row do nothing.
            PrivacySettingItem(
                "账号",
                userInfo.ruser?.ruserId ?: "",
                false
            ) {
            }

            Spacer(Modifier.height(1.dp).background(BG_FFF6F6F6))

            PrivacySettingItem(
                "绑定手机",
                remember(userInfo.ruser?.mobile) {
                    // A null mobile, such as before the user is loaded, gives a blank value, while
                    // an empty string gives the unbound label. The result is recomputed only when
                    // the mobile key changes.
                    when {
                        userInfo.ruser?.mobile == null -> ""
                        userInfo.ruser?.mobile?.isEmpty() == true -> "未绑定"
                        else -> userInfo.ruser?.mobile ?: ""
                    }
                },
                false
            ) {
            }

            Spacer(Modifier.height(1.dp).background(BG_FFF6F6F6))

            PrivacySettingItem(
                "第三方账号管理",
                remember(userInfo.ruser?.wxBindIs) {
                    // wxBindIs is compared with true, so both null and false fall to the unbound
                    // label.
                    when (userInfo.ruser?.wxBindIs == true) {
                        true -> "微信已绑定"
                        false -> "未绑定"
                    }
                },
                false
            ) {
            }

            Spacer(Modifier.height(1.dp).background(BG_FFF6F6F6))

            // The lambda is remembered with the activity as key, so recompositions pass the same
            // onClick instance instead of a new one each time.
            PrivacySettingItem(
                "账号注销", "同时注销手机号、第三方账号..",
                true,
                remember(this@SecuritySettingActivity) {
                    {
                        startActivity(
                            Intent(
                                this@SecuritySettingActivity,
                                DeleteAccountActivity::class.java
                            )
                        )
                    }
                }
            )
        }
    }

    @Composable
    fun PrivacySettingItem(
        leftText: String,
        rightText: String,
        showArrow: Boolean,
        onClick: () -> Unit
    ) {
        // Because clickable comes after padding, the 16dp horizontal insets are white background
        // but not part of the touch target.
        Row(
            Modifier
                .fillMaxWidth()
                .height(50.dp)
                .background(Color.White)
                .padding(horizontal = 16.dp)
                .clickable(onClick = onClick),
            Arrangement.Start,
            Alignment.CenterVertically
        ) {
            Text(
                text = leftText,
                modifier = Modifier.wrapContentWidth(),
                color = TEXT_2A2A2A,
                fontSize = 15.sp,
                fontWeight = FontWeight.W500,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1
            )
            // The weighted spacer takes all leftover width and pushes the right text and arrow to
            // the end edge.
            Spacer(Modifier.weight(1f))
            // Unlike the left label, this text sets no line limit or ellipsis.
            Text(
                text = rightText,
                color = TEXT_999999,
                fontSize = 15.sp,
                fontWeight = FontWeight.W400
            )
            // The arrow is drawn only when showArrow is true, which only the account-deletion row
            // passes.
            if (showArrow) {
                Image(
                    painter = painterResource(R.drawable.ic_item_go),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 4.dp)
                        .size(width = 6.dp, height = 12.dp)
                )
            }
        }
    }
}
