/*
 * Shows the youth-mode settings screen and its single on/off control, driven by one flag in
 * UnderageViewModel. Content passes the flag's current value to ContentPage, whose derived values
 * read hasPassword again to choose the status badge colours, the badge text and the button label.
 * The page stacks a scrolling description column with a bottom-anchored notice and button inside
 * one Box. Pressing the button hands the current flag to setEnable, and the view model decides
 * what happens next.
 */
package com.elsanex.yunshu.ui.setting.yang

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.elsanex.yunshu.R
import com.elsanex.yunshu.base.compose.BG_FFF6F6F6
import com.elsanex.yunshu.base.compose.TEXT_26292F
import com.elsanex.yunshu.base.compose.TEXT_999999
import com.elsanex.yunshu.base.compose.base.BaseComposeActivity
import com.elsanex.yunshu.base.compose.base.BaseComposeViewModel
import com.elsanex.yunshu.base.compose.homeItemTitle
import com.elsanex.yunshu.base.compose.itemBookName
import com.elsanex.yunshu.base.compose.itemTopText

/**
 * Compose-based activity whose page body, background and title-bar colours are supplied to
 * BaseComposeActivity through the overrides below.
 */
class UnderageSettingActivity : BaseComposeActivity() {

    /**
     * Scoped to this activity by viewModels(), so the same instance survives configuration changes
     * and is shared by getViewModel and the composables.
     */
    private val underageViewModel: UnderageViewModel by viewModels()

    /**
     * Hands the base class the same instance the page reads, so base-level state and this screen
     * stay in step.
     */
    override fun getViewModel(): BaseComposeViewModel = underageViewModel

    /**
     * Adds nothing beyond the base setup; the UI comes from Content rather than a layout set here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    @Composable
    override fun Content() = ContentPage(this.underageViewModel.hasPassword.value)

    @Composable
    private fun ContentPage(hasPassword: Boolean) {
        // Each remember { derivedStateOf } block is created once and re-evaluated only when the
        // state it reads changes. If hasPassword is snapshot state, these four values follow it
        // without remember keys.
        val bgUserBg by remember { derivedStateOf { if(underageViewModel.hasPassword.value) Color(0xFFE9F2E0) else BG_FFF6F6F6 } }
        val configTextColor by remember { derivedStateOf { if(underageViewModel.hasPassword.value) Color(0xFF71C308) else TEXT_999999 } }
        // The badge reads "enabled" when hasPassword is true and "not enabled" otherwise.
        val bgConfigText by remember { derivedStateOf { if(underageViewModel.hasPassword.value) "已开启" else "未开启" } }
        // The button label offers to turn youth mode off when it is on, and on when it is off.
        val bgButtonText by remember { derivedStateOf { if(underageViewModel.hasPassword.value) "关闭青少年模式" else "开启青少年模式" } }


        // Both columns share this Box. The bottom one is declared later, so it draws over the
        // scrolling text where they overlap.
        Box(
            modifier = Modifier
                .padding(horizontal = 28.dp),
            contentAlignment = Alignment.TopStart) {
            // Only this column scrolls; the notice and button below stay pinned to the bottom
            // edge.
            Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                Image(
                    painter = painterResource(R.drawable.security_icon),
                    contentDescription = "",
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(top = 44.dp)
                )

                Row(
                    modifier = Modifier
                        .padding(top = 38.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "青少年模式",
                        style = MaterialTheme.typography.homeItemTitle.copy(fontSize = 28.sp)
                    )
                    // The 15dp corner radius is half the 30dp height, which makes the badge ends
                    // fully round. Padding placed after background() insets the text 19dp inside
                    // the coloured area.
                    Box(
                        modifier = Modifier
                            .padding(start = 10.dp)
                            .height(30.dp)
                            .wrapContentWidth()
                            .background(color = bgUserBg, shape = RoundedCornerShape(15.dp))
                            .padding(horizontal = 19.dp),
                        contentAlignment = Alignment.Center) {
                        Text(bgConfigText, color = configTextColor, fontSize = 14.sp, fontWeight = FontWeight.W600)
                    }
                }

                Text("青少年保护模式，是我们针对未成年健康成长推出的模式，“青少年模式”开启后平台下列服务将会受到限制：",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 11.dp),
                    style = MaterialTheme.typography.itemTopText.copy(fontSize = 14.sp, fontWeight = FontWeight.W400))

                Text(stringResource(id = R.string.yang1), modifier = Modifier.padding(top = 20.dp), style = MaterialTheme.typography.itemBookName.copy(fontWeight = FontWeight.W400))
                Text(stringResource(id = R.string.yang2), modifier = Modifier.padding(top = 20.dp), style = MaterialTheme.typography.itemBookName.copy(fontWeight = FontWeight.W400))
                Text(stringResource(id = R.string.yang3), modifier = Modifier.padding(top = 20.dp), style = MaterialTheme.typography.itemBookName.copy(fontWeight = FontWeight.W400))
            }

            // The notice text is built as two spans so the rule title can use a different colour
            // from the lead-in sentence.
            val mBriefContentText = buildAnnotatedString {
                withStyle(SpanStyle(color = TEXT_999999)) {
                    append("在您使用之前，请阅读")
                }
                withStyle(SpanStyle(color = TEXT_26292F)) {
                    append("《未成年人保护规则》")
                }
            }

            // Aligned to BottomCenter of the Box and lifted 54dp from the bottom edge.
            Column(
                modifier = Modifier
                    .padding(bottom = 54.dp)
                    .align(Alignment.BottomCenter),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(mBriefContentText, fontSize = 12.sp, fontWeight = FontWeight.W400)

                // Sends the flag's value at the moment of the click. Any change to hasPassword
                // then updates the badge and label through the derived states.
                Button(onClick = { underageViewModel.setEnable(underageViewModel.hasPassword.value) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(60.dp)
                        .padding(top = 14.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color(0xFFF9A825),
                        contentColor = Color.White
                    )
                ) {
                    // Modifier order sets the height to 60dp first, then takes 14dp of top padding
                    // from inside it, which leaves a 46dp tall button.
                    Text(bgButtonText, fontSize = 18.sp)
                }
            }
        }
    }

    /**
     * Paints the page container white instead of the base default.
     */
    @Composable
    override fun getContainerColor(): Color  = Color.White

    @Composable
    override fun getTitleContainerColor(): Color = Color.White
}
