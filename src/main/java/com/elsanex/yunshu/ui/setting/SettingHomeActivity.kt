/*
 * A settings home screen in Compose that gives BaseComposeActivity its colors, title text and view
 * model through overrides. After the base onCreate runs, it asks the view model to load its data.
 * Content draws a white column of rows, split by spacers painted in the container color. Most rows
 * open another activity; one opens a web page and one shows a toast. A logout row is pinned to the
 * bottom and appears only while the view model's isLogin state is true.
 */
package com.elsanex.yunshu.ui.setting

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.elsanex.yunshu.R
import com.elsanex.yunshu.base.compose.BG_FFF5F5F5
import com.elsanex.yunshu.base.compose.base.BaseComposeActivity
import com.elsanex.yunshu.base.compose.base.BaseComposeViewModel
import com.elsanex.yunshu.base.compose.errorText
import com.elsanex.yunshu.ext.versionName
import com.elsanex.yunshu.ui.setting.privacy.PrivacySettingActivity
import com.elsanex.yunshu.ui.setting.security.SecuritySettingActivity
import com.elsanex.yunshu.ui.setting.yang.UnderageSettingActivity
import com.elsanex.yunshu.ui.welcome.startWebActivity
import com.hjq.toast.Toaster

class SettingHomeActivity : BaseComposeActivity() {

    /**
     * Created lazily by viewModels() and kept in the activity's ViewModelStore, so the same
     * instance survives configuration changes.
     */
    private val settingViewModel: SettingHomeViewModel by viewModels()

    @Composable
    override fun getContainerColor(): Color {
        return BG_FFF5F5F5
    }

    @Composable
    override fun getTitleContainerColor(): Color {
        return Color.White
    }

    override fun getTitleText(): String {
        return getString(R.string.me_setting)
    }

    /**
     * Returns that same instance, so the base class and Content work on one shared state.
     */
    override fun getViewModel(): BaseComposeViewModel {
        return settingViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity is rebuilt on rotation but the view model is kept, so initData can run
        // again on an instance that already holds data.
        settingViewModel.initData()
    }

    @Composable
    override fun Content() {
        // A Box is used so the logout row can call align(Alignment.BottomCenter), which only
        // exists in BoxScope, and sit at the bottom while the column stays at the top.
        Box(
            contentAlignment = Alignment.TopStart
        ) {
            // Padding comes before background, so the 4dp gap above the rows is left unpainted and
            // the container color shows there.
            Column(
                Modifier
                    .padding(top = 4.dp)
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(Color.White),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Each row's click lambda starts the target activity with an explicit Intent built
                // from this activity.
                ItemGo(Modifier.fillMaxWidth(), "\u9752\u5c11\u5e74\u6a21\u5f0f") {
                    startActivity(Intent(this@SettingHomeActivity, UnderageSettingActivity::class.java))
                }

                // A 1dp strip in the container color works as a divider between rows; the 10dp one
                // below separates groups.
                Spacer(
                    Modifier
                        .height(1.dp)
                        .fillMaxWidth()
                        .background(BG_FFF5F5F5)
                )

                ItemGo(Modifier.fillMaxWidth(), "\u8d26\u53f7\u4e0e\u5b89\u5168") {
                    startActivity(Intent(this@SettingHomeActivity, SecuritySettingActivity::class.java))
                }

                Spacer(
                    Modifier
                        .height(10.dp)
                        .fillMaxWidth()
                        .background(BG_FFF5F5F5)
                )

                // versionName() may return null; orEmpty() turns that into an empty string so the
                // row still gets a String. The click only shows a fixed toast through Toaster.
                ItemTextGo(Modifier.fillMaxWidth(), "\u68c0\u67e5\u66f4\u65b0", this@SettingHomeActivity.versionName().orEmpty()) {
                    Toaster.show("\u5df2\u7ecf\u662f\u6700\u65b0\u7248\u672c")
                }

                Spacer(
                    Modifier
                        .height(1.dp)
                        .fillMaxWidth()
                        .background(BG_FFF5F5F5)
                )

                ItemGo(Modifier.fillMaxWidth(), "\u9690\u79c1\u8bbe\u7f6e") {
                    startActivity(Intent(this@SettingHomeActivity, PrivacySettingActivity::class.java))
                }

                Spacer(
                    Modifier
                        .height(1.dp)
                        .fillMaxWidth()
                        .background(BG_FFF5F5F5)
                )

                ItemGo(Modifier.fillMaxWidth(), "\u7b2c\u4e09\u65b9\u4fe1\u606f\u5171\u4eab\u6e05\u5355") {

                    // The label is passed again as the page title, together with the page address.
                    startWebActivity(this@SettingHomeActivity, "\u7b2c\u4e09\u65b9\u4fe1\u606f\u5171\u4eab\u6e05\u5355", "https://app.example/app/reader/thirdList.html")
                }

                Spacer(
                    Modifier
                        .height(1.dp)
                        .fillMaxWidth()
                        .background(BG_FFF5F5F5)
                )

                ItemGo(Modifier.fillMaxWidth(), "\u5173\u4e8e\u8702\u8bfb") {
                    // AboutActivity is in this package, so it needs no import.
                    startActivity(Intent(this@SettingHomeActivity, AboutActivity::class.java))
                }

            }

            // The logout row is composed only while isLogin reports true. Reading .value here is
            // what ties it to that state.
            if (settingViewModel.isLogin.value) {
                // The 31dp bottom padding is applied before the white background, so the gap under
                // the 48dp row shows the container color.
                Box(
                    Modifier
                        .padding(bottom = 31.dp)
                        .fillMaxWidth()
                        .height(48.dp)
                        .background(Color.White)
                        .align(Alignment.BottomCenter)
                        .clickable {
                            // The view model closes the screen once the request is answered.
                            settingViewModel.logout()
                        },
                    contentAlignment = Alignment.Center
                ) {
                    // errorText is a typography extension from the project's compose base package,
                    // applied to this label only.
                    Text(
                        text = "\u9000\u51fa\u767b\u5f55",
                        style = MaterialTheme.typography.errorText
                    )
                }
            }
        }
    }
}
