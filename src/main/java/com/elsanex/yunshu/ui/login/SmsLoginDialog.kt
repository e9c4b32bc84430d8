/*
 * Shows a bottom-anchored, non-cancelable dialog whose body is a Compose form for logging in with
 * a phone number and SMS code. The dialog's window is captured in onCreateDialog, styled in
 * onStart, and later watched by the composable to tell when the on-screen keyboard is open.
 * onViewCreated puts SmsLoginDialogContent into the binding's compose view and passes it callbacks
 * that open the user agreement and privacy pages or dismiss the dialog. The content takes its
 * phone, code, button text, enabled flag and privacy state from SmsLoginViewModel, and sends each
 * edit or press back to that view model.
 */
package com.elsanex.yunshu.ui.login

import android.app.Dialog
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.elsanex.yunshu.R
import com.elsanex.yunshu.base.BaseDialogFragment
import com.elsanex.yunshu.databinding.DialogSmsLoginBinding
import com.elsanex.yunshu.ui.welcome.PrivacyLoginDialog
import com.elsanex.yunshu.ui.welcome.startWebActivity
import com.elsanex.yunshu.utils.setLayout
import com.elsanex.yunshu.utils.viewbindingdelegate.viewBinding

class SmsLoginDialog : BaseDialogFragment(R.layout.dialog_sms_login, true) {

    /**
     * Stays null until onCreateDialog runs. If it is still null, onStart skips the window styling
     * and the keyboard listener is never registered.
     */
    protected var dialogWindow: Window? = null
    private val binding by viewBinding(DialogSmsLoginBinding::bind)

    companion object {
        // Takes no arguments, so a new instance carries no state of its own.
        fun newInstance(): SmsLoginDialog {
            return SmsLoginDialog()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Stops taps outside the dialog from closing it. Together with isCancelable = false in
            // onCreate, only a call to dismiss removes it.
            setCanceledOnTouchOutside(false)
            dialogWindow = window
        }
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        // Returning true consumes every touch that reaches the root view without being handled by
        // a child, so those touches go no further.
        binding.root.setOnTouchListener { _, _ -> true }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
    }
    /**
     * Only delegates to the base class. The close button in the content reaches this through
     * onClose.
     */
    override fun dismiss() {
        super.dismiss()
    }

    override fun onStart() {
        super.onStart()
        // This runs in onStart because the dialog and its window exist by then. The transparent
        // background lets the rounded white Box in the content be the only visible surface.
        dialogWindow?.let { win ->
            win.setGravity(Gravity.BOTTOM)
            win.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        }
        // Sizes the window through the shared setLayout helper, with WRAP_CONTENT so the window
        // follows the content.
        setLayout(1F, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Content is set after the view is created, when the binding can resolve composeView.
        binding.composeView.setContent {
            // Each web lambda calls requireContext. It runs only on a click, while the fragment is
            // attached.
            SmsLoginDialogContent(
                startServiceWeb = { startWebActivity(
                    requireContext(),
                    getString(R.string.app_user_license_1),
                    "https://legal.example/app/registrAgre.html",
                ) },
                startPrivacyLogin = { startWebActivity(
                    requireContext(),
                    getString(R.string.app_privacy_license_1),
                    "https://legal.example/app/privacyReg.html",
                ) },
                onClose = { dismiss() }
            )
        }
    }

    @Composable
    fun SmsLoginDialogContent(
        startServiceWeb: () -> Unit,
        startPrivacyLogin: () -> Unit,
        onClose: () -> Unit = {}
    ) {
        // viewModel() returns the same instance on every recomposition, so the form's values
        // survive recomposition.
        val viewModel: SmsLoginViewModel = viewModel()
        // These values are read during composition and passed down. The children never edit them
        // directly and instead report changes through the view model's setters.
        val smsBtnStr = viewModel.smsBtnStr
        val smsCode = viewModel.smsCode
        val phone = viewModel.phone
        val checkPrivacy = viewModel.isCheckPrivacy
        val btnIsEnable = viewModel.btnIsEnable

        // 覆盖层容器
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentWidth()
                .background(
                    color = Color.White,
                    shape = RoundedCornerShape(8.dp)
                )
        ) {

            // 关闭按钮
            IconButton(
                onClick = onClose,
                modifier = Modifier
                    .padding(top = 10.dp)
                    .align(Alignment.TopEnd),
                content = {
                    Image(
                        painter = painterResource(R.drawable.guanbisfxw),
                        contentDescription = "Close",
                        modifier = Modifier.size(28.dp)
                    )
                }
            )

            // The Box stacks the close button above this column at the top-right corner, so the
            // column does not reserve space for it.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentWidth()
            ) {
                // 顶部标题区域
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Spacer(modifier = Modifier.height(16.dp))
                    Text(
                        "手机号码快捷登录",
                        style = MaterialTheme.typography.getSmsDialogPhoneLoginTitle()
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        "未注册过的手机将自动登录",
                        style = MaterialTheme.typography.getPhoneLoginHint()
                    )
                }

                Column(modifier = Modifier) {
                    // 手机号输入
                    PhoneNumberInputScreen(
                        phoneNumber = phone,
                        setPhoneNumber = { viewModel.setPhoneNumber(it) }
                    )

                    // 验证码输入
                    PhoneCodeInput(
                        btnStr = smsBtnStr,
                        code = smsCode,
                        setCodeStr = { viewModel.setPhoneCode(it) },
                        smsGetCode = { viewModel.sendSmsCode() }
                    )

                    // The button's enabled state comes from btnIsEnable. This composable does no
                    // validation of its own before calling loginSmsCode.
                    LoginButton(
                        enabled = btnIsEnable,
                        login = { viewModel.loginSmsCode() }
                    )

                    // 隐私协议
                    PrivacyText(
                        isAgreementChecked = checkPrivacy,
                        setIsAgreementChecked = { viewModel.setIsCheckPrivacy(it) },
                        onClickUserLicense = startServiceWeb,
                        onClickPrivacyLicense = startPrivacyLogin
                    )
                }

                // 动态距离底部的 Spacer
                val isKeyboardVisible = remember { mutableStateOf(false) }

                // Keyed on Unit, so the listener is added once when this content enters
                // composition and removed only when it leaves.
                DisposableEffect(Unit) {
                    // Without a window, the effect registers nothing and returns an empty dispose.
                    // isKeyboardVisible then stays false and the bottom spacer stays at 32 dp.
                    val rootView = dialogWindow?.decorView ?: return@DisposableEffect onDispose {}
                    val listener = ViewTreeObserver.OnGlobalLayoutListener {
                        val rect = Rect()
                        rootView.getWindowVisibleDisplayFrame(rect)
                        val screenHeight = rootView.resources.displayMetrics.heightPixels
                        // The part of the screen below the visible frame is taken as keyboard
                        // height. For example, a height of 2000 px with a visible bottom of 1400
                        // px gives 600 px.
                        val keypadHeight = screenHeight - rect.bottom

                        // The cutoff is 15% of the screen height. With 2000 px that is 300 px, so
                        // the 600 px above counts as shown, while a small gap such as a navigation
                        // bar does not.
                        isKeyboardVisible.value = keypadHeight > screenHeight * 0.15 // 键盘高度大于15%屏幕高度时视为弹出
                    }

                    // A global layout callback fires on every layout pass of the decor view,
                    // including the resize when the keyboard opens or closes.
                    rootView.viewTreeObserver.addOnGlobalLayoutListener(listener)

                    onDispose {
                        // Removing the listener stops it from updating state that no longer
                        // belongs to any composition.
                        rootView.viewTreeObserver.removeOnGlobalLayoutListener(listener)
                    }
                }

                // The 300 dp height is fixed. It lifts the form above the keyboard but does not
                // use the measured keypadHeight.
                if (isKeyboardVisible.value) {
                    Spacer(modifier = Modifier.height(300.dp))
                } else {
                    Spacer(modifier = Modifier.height(32.dp))
                }
            }

            // This is drawn inside the Box after the column, so it sits over the form. Its
            // visibility follows showPrivacyDialog. Agreeing hands off to agreePrivacyLogin, and
            // disagreeing only hides the dialog.
            PrivacyLoginDialog(
                show = viewModel.showPrivacyDialog,
                onShowOrHidePrivacyDialog = { viewModel.showPrivacyDialog = it },
                onClickAgree = { viewModel.agreePrivacyLogin() },
                onClickDisagree = { viewModel.hidePrivacyDialog() },
                onClickUserLicense = startServiceWeb,
                onClickPrivacyLicense = startPrivacyLogin
            )
        }
    }



}
