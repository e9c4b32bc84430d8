/*
 * Shows a privacy settings screen as a column of white rows separated by thin gaps, each row
 * pairing a label with a "去设置" prompt and an arrow. In onCreate the activity sets its title
 * through the view model and hands that same view model to the base class via getViewModel.
 * Tapping any row calls viewModel.openReadPhoneSetting with this activity, and the overridden
 * color getters give a gray container and a white title area.
 */
package com.elsanex.yunshu.ui.setting.privacy

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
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

class PrivacySettingActivity : BaseComposeActivity() {
    /**
     * viewModels() creates the instance lazily on first access and scopes it to this activity, so
     * it survives configuration changes.
     */
    private val viewModel: PrivacySettingViewModel by viewModels()

    /**
     * Returns the same lazily created instance, so the base class and this screen share one view
     * model.
     */
    override fun getViewModel(): BaseComposeViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, once the activity is initialized; the title is a fixed
        // string.
        viewModel.setTitleStr("隐私设置")
    }

    @Composable
    override fun Content() {
        Column {
            // A four-dp gap between the title area and the first white row, through which the gray
            // container color shows.
            Spacer(
                modifier = Modifier
                    .height(4.dp)
                    .background(BG_FFF6F6F6)
            )
            PrivacySettingItem(leftText = "允许蜂读查看电话信息", rightText = "去设置", onClick = {
                viewModel.openReadPhoneSetting(this@PrivacySettingActivity)
            })
            // A one-dp gap that reads as a divider between white rows.
            Spacer(
                modifier = Modifier
                    .height(1.dp)
                    .background(BG_FFF6F6F6)
            )
            // Calls the same openReadPhoneSetting as the other rows, so every row leads to the
            // same destination.
            PrivacySettingItem(leftText = "允许蜂读使用相机功能", rightText = "去设置", onClick = {
                viewModel.openReadPhoneSetting(this@PrivacySettingActivity)
            })
            Spacer(
                modifier = Modifier
                    .height(1.dp)
                    .background(BG_FFF6F6F6)
            )
            PrivacySettingItem(leftText = "允许蜂读使用文件存储和访问功能", rightText = "去设置", onClick = {
                viewModel.openReadPhoneSetting(this@PrivacySettingActivity)
            })
        }
    }

    @Composable
    fun PrivacySettingItem(
        leftText: String,
        rightText: String,
        onClick: () -> Unit
    ) {
        // Modifier order matters: background comes before padding so the white fills the full
        // width, and clickable comes after padding so the 16dp side margins are not part of the
        // tap area.
        Row(modifier = Modifier
            .fillMaxWidth()
            .height(50.dp)
            .background(color = Color.White)
            .padding(horizontal = 16.dp)
            .clickable(onClick = onClick),
            verticalAlignment = Alignment.CenterVertically) {
            Text(
                modifier = Modifier.wrapContentWidth(),
                text = leftText,
                color = TEXT_2A2A2A,
                fontSize = 15.sp,
                fontWeight = FontWeight.W500,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // weight(1f) takes the leftover width and pushes the prompt and arrow to the right
            // edge.
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = rightText,
                color = TEXT_999999,
                fontSize = 15.sp,
                fontWeight = FontWeight.W400
            )
            // The arrow is decorative, so contentDescription is null and accessibility services
            // skip it.
            Image(
                modifier = Modifier
                    .padding(start = 4.dp)
                    .size(width = 6.dp, height = 12.dp),
                painter = painterResource(R.drawable.ic_item_go),
                contentDescription = null
            )
        }
    }

    /**
     * The same gray as the spacers, so the gaps between rows blend into the background.
     */
    @Composable
    override fun getContainerColor(): Color = BG_FFF6F6F6

    @Composable
    override fun getTitleContainerColor(): Color = Color.White
}
