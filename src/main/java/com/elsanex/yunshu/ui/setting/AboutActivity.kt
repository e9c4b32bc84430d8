/*
 * Shows an About screen built with Compose: a centered launcher icon and caption, followed by
 * three tappable rows separated by thin gray dividers. Two rows open web pages through
 * startWebActivity, passing a title and a URL, and the third starts AboutIDActivity. The overrides
 * at the end supply the title text and the two container colors. SettingHomeViewModel is reused as
 * this screen's view model.
 */
package com.elsanex.yunshu.ui.setting

import android.content.Intent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.elsanex.yunshu.R
import com.elsanex.yunshu.base.compose.base.BaseComposeActivity
import com.elsanex.yunshu.base.compose.base.BaseComposeViewModel
import com.elsanex.yunshu.base.compose.BG_FFF5F5F5
import com.elsanex.yunshu.ui.welcome.startWebActivity

class AboutActivity : BaseComposeActivity() {

    /**
     * The viewModels delegate creates this lazily on first access, scopes it to the activity and
     * keeps it across configuration changes; getViewModel hands it to the base class.
     */
    private val settingHomeViewModel by viewModels<SettingHomeViewModel>()

    override fun getViewModel(): BaseComposeViewModel {
        return settingHomeViewModel
    }

    @Composable
    override fun Content() {
        Box(contentAlignment = Alignment.TopStart) {
            // Padding comes before background in the chain, so the 4dp strip above the panel is
            // not painted white and shows the container color instead.
            Column(
                modifier = Modifier
                    .padding(top = 4.dp)
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(Color.White),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.Center
                ){
                    Column (
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Spacer(modifier = Modifier.height(30.dp))
                        // The model is a local mipmap resource id rather than a URL. The rounded
                        // 12dp clip applies to the 100dp box, and the content description is left
                        // empty.
                        AsyncImage(
                            model = R.mipmap.ic_launcher,
                            contentDescription = "",
                            modifier = Modifier
                                .clip(RoundedCornerShape(12.dp))
                                .size(100.dp)
                        )
                        Spacer(modifier = Modifier.height(10.dp))
                        Text("示例企业")
                        Spacer(modifier = Modifier.height(30.dp))
                    }
                }

                // The title passed to startWebActivity here comes from a string resource, while
                // the privacy row below passes a literal.
                ItemGo(Modifier.fillMaxWidth(),"用户协议") {
                    startWebActivity(this@AboutActivity, getString(R.string.app_user_license_1), "https://docs.example/app/registration-agreement.html")
                }
                // A 1dp divider in the same gray as the container, placed between rows.
                Spacer(
                    modifier = Modifier
                        .height(1.dp)
                        .fillMaxWidth()
                        .background(BG_FFF5F5F5)
                )
                ItemGo(Modifier.fillMaxWidth(),"隐私政策") {
                    startWebActivity(this@AboutActivity, "隐私政策", "https://docs.example/app/privacy.html")
                }
                Spacer(
                    modifier = Modifier
                        .height(1.dp)
                        .fillMaxWidth()
                        .background(BG_FFF5F5F5)
                )
                // Unlike the two rows above, this row opens a local activity instead of a web
                // page.
                ItemGo(Modifier.fillMaxWidth(),"相关许可证") {
                    startActivity(Intent(this@AboutActivity, AboutIDActivity::class.java))
                }
            }
        }
    }

    override fun getTitleText(): String {
        return getString(R.string.me_about)
    }

    /**
     * Returns the same gray used for the dividers, so each divider matches the area around the
     * white panel.
     */
    @Composable
    override fun getContainerColor(): Color {
        return BG_FFF5F5F5
    }

    @Composable
    override fun getTitleContainerColor(): Color {
        return Color.White
    }

}
