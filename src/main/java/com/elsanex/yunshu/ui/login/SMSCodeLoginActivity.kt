/*
 * Builds a login screen in Jetpack Compose where the user enters a phone number and an SMS code.
 * The screen is hosted by an activity that supplies two callbacks for opening agreement web pages
 * and one that closes the screen. The field values, the code-button label, the agreement checkbox,
 * the login-enabled flag and the privacy dialog's visibility are all read from SmsLoginViewModel.
 * Each field edit and action is handed back to it through setters and method references, so the
 * composables here keep no form state of their own. The only local state is the login button's
 * last-tap time, which is used to drop repeated taps within one second.
 */
package com.elsanex.yunshu.ui.login

import android.os.SystemClock
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.elsanex.yunshu.R
import com.elsanex.yunshu.base.compose.BUTTON_FE6916
import com.elsanex.yunshu.base.compose.TEXT_26292F
import com.elsanex.yunshu.base.compose.TEXT_2A2A2A
import com.elsanex.yunshu.base.compose.TEXT_999999
import com.elsanex.yunshu.base.compose.TEXT_FF51CC95
import com.elsanex.yunshu.base.compose.base.BaseComposeActivity
import com.elsanex.yunshu.base.compose.policyContent
import com.elsanex.yunshu.ui.welcome.PrivacyLoginDialog
import com.elsanex.yunshu.ui.welcome.startWebActivity
import com.elsanex.yunshu.utils.debounceClickable

class SMSCodeLoginActivity : BaseComposeActivity() {

    val smsCodeLoginViewModel: SmsLoginViewModel by viewModels()
    override fun getViewModel(): SmsLoginViewModel = smsCodeLoginViewModel

    @Composable
    override fun Content() {
    }

    /**
     * The whole screen is drawn here rather than in Content(). The trailing lambda is the finish
     * callback, which the back icon uses.
     */
    @Composable
    override fun FullContent() {
        // Both agreement lambdas open a web page whose title comes from a string resource. The
        // same two lambdas serve the inline agreement sentence and the privacy dialog, so the
        // pages open the same way from either place.
        SmsLoginContent(
            startServiceWeb = {
                startWebActivity(
                    this,
                    getString(R.string.app_user_license_1),
                    "https://docs.example/app/registrAgre.html"
                )
            },
            startPrivacyLogin = {
                startWebActivity(
                    this,
                    getString(R.string.app_privacy_license_1),
                    "https://docs.example/app/privacyReg.html"
                )
            }
        ) {
            finish()
        }
    }

    @Preview
    @Composable
    fun ContentPrev() {
        Content()
    }

}

/**
 * Children receive plain values and callbacks only, so they stay stateless and every change goes
 * through the view model.
 */
@Composable
fun SmsLoginContent(
    startServiceWeb: () -> Unit,            // 启动服务页面方法
    startPrivacyLogin: () -> Unit,
    finish: () -> Unit,
) {
    // viewModel() resolves from the hosting activity's ViewModelStore with the default key, so
    // this is the same instance the activity creates with viewModels() and returns from
    // getViewModel.
    val viewModel: SmsLoginViewModel = viewModel()
    val smsCodeBtnState = viewModel.smsBtnStr
    val smsCodeState: String = viewModel.smsCode
    val phoneNumberState = viewModel.phone
    val isAgreementChecked = viewModel.isCheckPrivacy
    val btnIsEnable = viewModel.btnIsEnable
    // imePadding shrinks the box by the keyboard height while the keyboard is open. Children are
    // stacked in call order: background image, back button, form, and finally the dialog on top.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .imePadding(),
        contentAlignment = Alignment.TopStart,
    ) {
        // 背景图片
        Image(
            painter = painterResource(R.drawable.bg_gender_choose),
            contentDescription = "",
            contentScale = ContentScale.FillBounds,
            modifier = Modifier.fillMaxSize(),
        )
        IconButton(
            modifier = Modifier.padding(top = 38.dp),
            onClick = { finish() },
            content = {
                Icon(
                    modifier = Modifier
                        .size(30.dp),
                    painter = painterResource(R.drawable.ic_back),
                    contentDescription = "Back",
                    tint = TEXT_26292F,
                )
            },
        )
        // The title column's 206dp top padding places the form well below the back button, which
        // is drawn at the same top-left corner.
        Column(
            modifier = Modifier,
        ) {
            // 顶部标题
            Column(
                modifier = Modifier.padding(start = 30.dp, top = 206.dp),
            ) {
                Text(
                    text = "手机号码快捷登录",
                    style = MaterialTheme.typography.getSmsDialogPhoneLoginTitle(),
                )
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = "未注册过的手机将自动登录",
                    style = MaterialTheme.typography.getPhoneLoginHint(),
                )
            }
            // 页面内容
            Column(
                modifier = Modifier,
            ) {
                // This is a controlled field: it shows whatever the view model holds, so an edit
                // appears only after setPhoneNumber stores it.
                PhoneNumberInputScreen(
                    phoneNumber = phoneNumberState,
                    setPhoneNumber = viewModel::setPhoneNumber,
                )
                // The label shown beside the code field is the view model's smsBtnStr. Tapping it
                // calls sendSmsCode.
                PhoneCodeInput(
                    btnStr = smsCodeBtnState,
                    code = smsCodeState,
                    setCodeStr = viewModel::setPhoneCode,
                    smsGetCode = { viewModel.sendSmsCode() },
                )
                // 登录按钮
                LoginButton(
                    enabled = btnIsEnable,
                    login = { viewModel.loginSmsCode() },
                )
                // 用户协议
                PrivacyText(
                    isAgreementChecked = isAgreementChecked,
                    setIsAgreementChecked = viewModel::setIsCheckPrivacy,
                    onClickUserLicense = startServiceWeb,
                    onClickPrivacyLicense = startPrivacyLogin,
                )
            }
        }
        // Arguments are positional: current visibility, a setter the dialog can use to change that
        // visibility, the agree and hide actions, then the two agreement page callbacks.
        PrivacyLoginDialog(
            viewModel.showPrivacyDialog,
            { viewModel.showPrivacyDialog = it },
            viewModel::agreePrivacyLogin,
            viewModel::hidePrivacyDialog,
            startServiceWeb,
            startPrivacyLogin,
        )
    }
}

/**
 * Shows a tappable checkbox image next to a sentence in which the two agreement names are coloured
 * and tagged, so a tap on the sentence can be traced back to a name.
 */
@Composable
fun PrivacyText(
    isAgreementChecked: Boolean,
    setIsAgreementChecked: (Boolean) -> Unit,
    onClickUserLicense: () -> Unit,
    onClickPrivacyLicense: () -> Unit,
) {
    // 注册隐私协议
    val userLicenseString = stringResource(R.string.app_user_license)
    val privacyLicense = stringResource(R.string.app_privacy_license)

    // remember has no keys, so the text is built once on first composition and reused afterwards;
    // the two resource strings above are captured only at that moment.
    val annotatedString = remember {
        buildAnnotatedString {
            append("请在登录前仔细阅读并同意")
            withStyle(style = SpanStyle(color = TEXT_FF51CC95)) {
                // The annotation value is the display name itself, but only the tag is looked at
                // when a tap is handled.
                pushStringAnnotation(
                    tag = ANNOTATION_USER_LICENSE,
                    annotation = userLicenseString,
                )
                append(userLicenseString)
            }
            append("和")
            withStyle(style = SpanStyle(color = TEXT_FF51CC95)) {
                pushStringAnnotation(
                    tag = ANNOTATION_PRIVACY_LICENSE,
                    annotation = privacyLicense,
                )
                append(privacyLicense)
            }
        }
    }

    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The picture is chosen from isAgreementChecked, and a tap sends the inverse (false
        // becomes true). The image changes only after the view model stores the new value and this
        // composable is called again with it.
        Image(
            painter = painterResource(id = if (isAgreementChecked) R.drawable.common_red_checked else R.drawable.common_un_check),
            contentDescription = "",
            modifier = Modifier
                .padding(start = 30.dp, top = 18.dp)
                .size(16.dp)
                .clickable {
                    setIsAgreementChecked(!isAgreementChecked)
                },
            contentScale = ContentScale.Inside,
        )

        // ClickableText reports the tapped character offset. Each tag is then queried with a
        // zero-width range at that offset, and its callback runs if any annotation with that tag
        // covers the offset. The two checks are independent, so both are evaluated on every tap.
        ClickableText(
            modifier = Modifier
                .padding(start = 8.dp, top = 13.dp, end = 30.dp)
                .verticalScroll(rememberScrollState()),
            text = annotatedString,
            style = MaterialTheme.typography.policyContent.copy(),
            onClick = {
                annotatedString.getStringAnnotations(
                    tag = ANNOTATION_USER_LICENSE,
                    start = it,
                    end = it,
                ).firstOrNull()?.let {
                    onClickUserLicense()
                }
                annotatedString.getStringAnnotations(
                    tag = ANNOTATION_PRIVACY_LICENSE,
                    start = it,
                    end = it,
                ).firstOrNull()?.let {
                    onClickPrivacyLicense()
                }
            },
        )
    }
}

/**
 * Wraps a Material button with a throttle so that repeated taps within one second do not call
 * login again.
 */
@Composable
fun LoginButton(
    enabled: Boolean,
    login: () -> Unit,
) {

    // The value survives recomposition through remember and starts at 0. Because uptimeMillis
    // counts milliseconds since boot, any uptime above 1000 lets the first tap through.
    var lastTimeClicked by remember { mutableLongStateOf(0L) }

    fun onClick() {
        val currentTime = SystemClock.uptimeMillis()
        val diff = currentTime - lastTimeClicked

        if (diff > 1000L) {
            login()
        }

        // The timestamp is stored even for ignored taps, so a burst keeps extending the quiet
        // period. Taps at 5000, 5600 and 6400 give diffs of 600 and 800, so only the first one
        // logs in. A further tap at 7500 (diff 1100) passes.
        lastTimeClicked = currentTime
    }
    // When enabled is false, Material's Button does not react to taps, so onClick and its throttle
    // only see taps made while login is allowed.
    Button(
        onClick = ::onClick,
        modifier = Modifier
            .padding(start = 30.dp, top = 32.dp, end = 30.dp, bottom = 0.dp)
            .fillMaxWidth()
            .height(48.dp)
            .clip(CircleShape),
        enabled = enabled,
        shape = MaterialTheme.shapes.medium,
        colors = ButtonDefaults.buttonColors(
            containerColor = if (enabled) {
                BUTTON_FE6916
            } else {
                BUTTON_FE6916.copy(alpha = 0.5f)
            },
            contentColor = Color.White,
            disabledContainerColor = BUTTON_FE6916.copy(alpha = 0.6f),
        ),
    ) {
        Text(
            text = "登录",
            fontSize = 16.sp,
            fontWeight = FontWeight.W600,
            lineHeight = 18.sp,
        )
    }
}

/**
 * These text styles are extensions on Typography so call sites read like theme lookups. None of
 * them reads its receiver; each returns a new fixed TextStyle.
 */
fun Typography.getSmsDialogPhoneLoginTitle() = TextStyle(
    color = Color.Black,
    fontSize = 18.sp,
    fontWeight = FontWeight.W500,
    lineHeight = 20.sp,
)


fun Typography.getPhoneLoginTitle() = TextStyle(
    color = Color.Black,
    fontSize = 26.sp,
    fontWeight = FontWeight.W500,
    lineHeight = 28.sp,
)

fun Typography.getPhoneLoginHint() = TextStyle(
    color = TEXT_999999,
    fontSize = 12.sp,
    fontWeight = FontWeight.W400,
    lineHeight = 18.sp,
)

// 按钮字体
fun Typography.getSmsCodeBtn() = TextStyle(
    color = TEXT_26292F,
    fontSize = 16.sp,
    fontWeight = FontWeight.W500,
    lineHeight = 18.sp,
)

fun Typography.getPhoneLoginInput() = TextStyle(
    color = TEXT_2A2A2A,
    fontSize = 16.sp,
    fontWeight = FontWeight.W500,
    lineHeight = 18.sp,
)

fun Typography.getPhoneLoginInputHint() = TextStyle(
    color = TEXT_999999,
    fontSize = 16.sp,
    fontWeight = FontWeight.W500,
    lineHeight = 18.sp,
)

/**
 * Lays out the code field and the get-code label on one row, above a thin full-width underline.
 */
@Composable
fun PhoneCodeInput(
    btnStr: String,                                   // 按钮文案
    code: String,                                    // 短信验证码
    setCodeStr: (String) -> Unit,     // 验证码改变
    smsGetCode: () -> Unit,   // 短信点击
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 30.dp, end = 30.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the field all the row width left over after the divider and the
            // label, which take only their own size.
            Box(
                modifier = Modifier
                    .height(55.dp)
                    .weight(1f),
                contentAlignment = Alignment.CenterStart,
            ) {
                // The field shows code, and each keystroke goes to setCodeStr, so the text changes
                // only once the caller passes a new code back in. The phone keyboard is used for
                // entering the code.
                BasicTextField(
                    value = code,
                    onValueChange = { newText ->
                        setCodeStr(newText)
                    },
                    modifier = Modifier
                        .fillMaxWidth(),
                    textStyle = MaterialTheme.typography.getPhoneLoginInput(),
                    keyboardOptions = KeyboardOptions.Default.copy(
                        keyboardType = KeyboardType.Phone,
                    ),
                )
                // The hint is drawn in the same box over the field, because BasicTextField draws
                // no placeholder itself. It shows only while the code is blank, which includes
                // whitespace-only input.
                if (code.isBlank()) {
                    Text(
                        text = "请输入短信验证码",
                        style = MaterialTheme.typography.getPhoneLoginInputHint(),
                    )
                }
            }
            VerticalDivider(
                modifier = Modifier
                    .padding(end = 13.dp)
                    .height(16.dp)
                    .width(0.5.dp),
                color = TEXT_999999,
            )
            // The whole 55dp-high box is the tap target. Taps reach smsGetCode through
            // debounceClickable with 2000 as its argument, independent of the login button's own
            // one-second throttle.
            Box(
                modifier = Modifier
                    .height(55.dp)
                    .debounceClickable(2000L) {
                        smsGetCode()
                    },
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = btnStr,
                    style = MaterialTheme.typography.getSmsCodeBtn(),
                )
            }
        }
        Divider(
            modifier = Modifier
                .fillMaxWidth(),
            thickness = 1.dp,
            color = Color(0x332E373E),
        )
    }
}

@Composable
fun PhoneNumberInputScreen(
    phoneNumber: String,
    setPhoneNumber: (String) -> Unit,
) {
    // Uses the same field-over-hint layout as the code input, but the field spans the full width
    // and has no button beside it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 30.dp, top = 32.dp, end = 30.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(55.dp),
            contentAlignment = Alignment.CenterStart,
        ) {
            // PhoneVisualTransformation only alters what is displayed. onValueChange still
            // receives the untransformed text, so phoneNumber holds the raw input.
            BasicTextField(
                value = phoneNumber,
                onValueChange = { newText ->
                    setPhoneNumber(newText)
                },
                modifier = Modifier
                    .fillMaxWidth(),
                textStyle = MaterialTheme.typography.getPhoneLoginInput(),
                keyboardOptions = KeyboardOptions.Default.copy(
                    keyboardType = KeyboardType.Phone,
                ),
                visualTransformation = PhoneVisualTransformation(),
            )
            // The hint overlays the empty field and disappears as soon as any non-blank character
            // is stored.
            if (phoneNumber.isBlank()) {
                Text(
                    text = "请输入手机号码",
                    style = MaterialTheme.typography.getPhoneLoginInputHint(),
                )
            }
        }
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 4.dp),
            thickness = 1.dp,
            color = Color(0x332E373E),
        )
    }


}

/**
 * These tags tie each annotation pushed in PrivacyText to the lookup made on tap, so the same
 * constant must be used in both places.
 */
private const val ANNOTATION_USER_LICENSE = "annotationUserLicense"
private const val ANNOTATION_PRIVACY_LICENSE = "annotationPrivacyLicense"
