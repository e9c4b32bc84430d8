/*
 * Shows a WeChat login screen and turns a WeChat authorization result into an app login. onCreate
 * builds and registers the IWXAPI, and listens for WeChat's refresh broadcast so it can register
 * again. It also starts a delegate that waits for a "WECHAT_LOGIN_SUCCESS" broadcast and passes
 * its "code" extra to the view model's loginWeChat, whose callback closes the screen. The Compose
 * UI reads isAgree and showPrivacyDialog from the view model, and the button hands the api to
 * callWxLogin. The privacy dialog writes the agreement back before making that call again.
 */
package com.elsanex.yunshu.ui.login

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.elsanex.yunshu.R
import com.elsanex.yunshu.base.compose.BG_FFF6F6F6
import com.elsanex.yunshu.base.compose.TEXT_26292F
import com.elsanex.yunshu.base.compose.TEXT_999999
import com.elsanex.yunshu.base.compose.base.BaseComposeActivity
import com.elsanex.yunshu.base.compose.policyContent
import com.elsanex.yunshu.ui.welcome.PrivacyLoginDialog
import com.elsanex.yunshu.ui.welcome.startWebActivity
import com.elsanex.yunshu.utils.StoreManger
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Tags that mark the two license names in the consent text; the ClickableText handler looks spans
 * up by these tags to choose which page to open.
 */
private const val ANNOTATION_USER_LICENSE = "annotationUserLicense"
private const val ANNOTATION_PRIVACY_LICENSE = "annotationPrivacyLicense"

/**
 * 微信登录Activity
 */
class PhoneLoginActivity : BaseComposeActivity() {

    val mViewModel: LoginPhoneViewModel by viewModels()
    override fun getViewModel(): LoginPhoneViewModel = mViewModel


    /**
     * Stays null until regToWx runs in onCreate; every use goes through ?. so earlier calls do
     * nothing.
     */
    private var api: IWXAPI? = null

    /**
     * Registered in regToWx for WeChat's refresh action; on each such broadcast it registers the
     * app with the API again.
     */
    val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            api?.registerApp("YOUR_WECHAT_APP_ID")
        }
    }

    @Composable
    override fun Content() {
        ContentCompose()
    }

    @Composable
    fun ContentTest() {
        ContentCompose()
    }

    /**
     * regToWx runs right after super.onCreate, so the API and both receivers are set up before any
     * user tap can reach the login button.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        regToWx()
    }

    private fun regToWx() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true)
        api?.let {
            it.registerApp("YOUR_WECHAT_APP_ID")
            // API 26 and above use the registerReceiver overload that takes a flags argument;
            // older versions use the two-argument form with the same filter.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // 该广播由微信客户端发出，需要允许外部应用发送
                registerReceiver(
                    receiver,
                    IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"),
                    RECEIVER_EXPORTED
                )
            } else {
                registerReceiver(receiver, IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"))
            }
        }

        // Reading the lazy property creates the delegate and starts listening for the login
        // result; this happens even when api is null.
        broadcastReceiverDelegate.register()
    }


    /**
     * Built on first use in regToWx. A missing "code" extra is sent to loginWeChat as an empty
     * string. The callback finishes the activity and then unregisters the delegate, so no later
     * login broadcast is handled.
     */
    private val broadcastReceiverDelegate by lazy {
        BroadcastReceiverDelegate(
            this,
            IntentFilter("WECHAT_LOGIN_SUCCESS")
        ) { _, intent ->
            if (intent.action == "WECHAT_LOGIN_SUCCESS") {
                //登录
                mViewModel.loginWeChat(intent.getStringExtra("code") ?: "") {
                    finish()
                    unRegister()
                }
            }
        }
    }

    /**
     * Stops the login-result delegate; called from the loginWeChat callback right after finish().
     */
    fun unRegister() {
        broadcastReceiverDelegate.unregister()
    }

    /**
     * Returns true; the screen draws its own close image at the top of ContentCompose, and tapping
     * it finishes the activity.
     */
    @Composable
    override fun isCustomTopBar(): Boolean {
        return true
    }

    @Composable
    override fun getContainerColor(): Color {
        return BG_FFF6F6F6
    }

    @Composable
    private fun ContentCompose() {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            Column {
                // Keyed on isAgree, so the derived state is rebuilt whenever the flag changes. For
                // example, isAgree false shows common_un_check; a tap sets it true and the next
                // composition shows common_red_checked.
                val checkState = remember(mViewModel.isAgree) {
                    derivedStateOf {
                        if (mViewModel.isAgree) R.drawable.common_red_checked else R.drawable.common_un_check
                    }
                }


                Image(
                    painterResource(R.drawable.login_demo_close), "",
                    modifier = Modifier
                        .padding(start = 11.dp, top = 20.dp)
                        .size(28.dp)
                        .clickable {
                            finish()
                        }
                )

                Text(
                    text = "微信快捷登录",
                    modifier = Modifier.padding(start = 24.dp, top = 154.dp),
                    color = TEXT_26292F,
                    fontSize = 26.sp
                )

                Text(
                    text = "未注册过的微信号将自动登录",
                    modifier = Modifier.padding(start = 24.dp, top = 4.dp),
                    color = TEXT_999999,
                    fontSize = 12.sp
                )

                // The possibly null api is passed as is; the privacy dialog's agree action makes
                // the same call.
                Button(
                    { mViewModel.callWxLogin(api) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 24.dp, top = 68.dp, end = 24.dp),
                    colors = ButtonDefaults.buttonColors(
                        TEXT_26292F,
                        contentColor = Color.White
                    )
                ) {
                    PhoneLoginWeChatLabel()
                }

                Row(
                    modifier = Modifier
                        .padding(start = 24.dp, top = 40.dp, end = 24.dp)
                        .fillMaxWidth()
                ) {
                    Image(
                        painterResource(checkState.value), "",
                        modifier = Modifier
                            .size(20.dp)
                            .padding(4.dp)
                            .clickable {
                                // Only flips the flag held in the view model. Unlike the dialog's
                                // agree action, it does not call StoreManger.saveAgreePrivacy.
                                mViewModel.isAgree = !mViewModel.isAgree
                            }
                    )

                    val userLicense = stringResource(R.string.app_user_license)
                    val privacyLicense = stringResource(R.string.app_privacy_license)
                    // Builds the consent line in four parts: a lead-in, the user license name, a
                    // joiner, then the privacy license name. Each name is drawn in the dark text
                    // color and carries its annotation tag.
                    val annotatedString = buildAnnotatedString {
                        append(stringResource(R.string.app_privacy_content))
                        withStyle(style = SpanStyle(color = TEXT_26292F)) {
                            pushStringAnnotation(
                                tag = ANNOTATION_USER_LICENSE,
                                annotation = userLicense
                            )
                            append(userLicense)
                        }
                        append(stringResource(R.string.app_privacy_policy_dialog_content_and))
                        withStyle(style = SpanStyle(color = TEXT_26292F)) {
                            pushStringAnnotation(
                                tag = ANNOTATION_PRIVACY_LICENSE,
                                annotation = privacyLicense
                            )
                            append(privacyLicense)
                        }
                    }

                    // weight(1f, false) lets the text take the width left after the checkbox
                    // without forcing it to fill that width; verticalScroll lets long wrapped text
                    // scroll inside the row.
                    ClickableText(
                        text = annotatedString,
                        modifier = Modifier.weight(1f, false)
                            .verticalScroll(rememberScrollState()),
                        style = MaterialTheme.typography.policyContent.copy(color = TEXT_999999),
                        onClick = { offset ->
                            annotatedString.getStringAnnotations(
                                tag = ANNOTATION_USER_LICENSE,
                                start = offset,
                                end = offset
                            ).firstOrNull()?.let {
                                // Both annotation lookups use start and end equal to the tapped
                                // offset, so they return annotations that cover that character.
                                // Each tag is checked on its own, and the first match for a tag
                                // opens its page.
                                onClickUserLicense()
                            }
                            annotatedString.getStringAnnotations(
                                tag = ANNOTATION_PRIVACY_LICENSE,
                                start = offset,
                                end = offset
                            ).firstOrNull()?.let {
                                onClickPrivacyLicense()
                            }
                        }
                    )
                }
            }
            // The view model's showPrivacyDialog controls whether the dialog shows. Agreeing hides
            // it, saves the agreement, sets isAgree and only then calls callWxLogin, so the flag
            // is already true when that call runs. Disagreeing only hides the dialog. Its license
            // links use the _1 string resources as titles.
            PrivacyLoginDialog(
                show = mViewModel.showPrivacyDialog,
                onShowOrHidePrivacyDialog = { mViewModel.showPrivacyDialog = it },
                onClickAgree = {
                    mViewModel.showPrivacyDialog = false
                    StoreManger.saveAgreePrivacy(true)
                    mViewModel.isAgree = true
                    mViewModel.callWxLogin(api)
                },
                onClickDisagree = {
                    mViewModel.showPrivacyDialog = false
                },
                onClickUserLicense = {
                    val userLicense = getString(R.string.app_user_license_1)
                    startWebActivity(this@PhoneLoginActivity, userLicense, "https://app.example/agreement/user.html")
                },
                onClickPrivacyLicense = {
                    val privacyLicense = getString(R.string.app_privacy_license_1)
                    startWebActivity(this@PhoneLoginActivity, privacyLicense, "https://app.example/agreement/privacy.html")
                }
            )
        }
    }


    /**
     * Both handlers are reached from the consent text's onClick and pass fixed titles instead of
     * string resources.
     */
    fun onClickUserLicense() {
        startWebActivity(this, "用户协议", "https://app.example/agreement/user.html")
    }

    fun onClickPrivacyLicense() {
        startWebActivity(this, "隐私政策", "https://app.example/agreement/privacy.html")
    }

    @Composable
    override fun getTopBgImage(): Int {
        return R.drawable.bg_gender_choose
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
