package com.elsanex.yunshu.ui.login

import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.elsanex.yunshu.R
import com.elsanex.yunshu.base.compose.base.BaseComposeActivity
import com.elsanex.yunshu.ui.welcome.startWebActivity

class SMSCodeLoginActivity : BaseComposeActivity() {

    val smsCodeLoginViewModel: SmsLoginViewModel by viewModels()
    /**
     * Hands the base class the same viewModels() instance, so both use one SmsLoginViewModel.
     */
    override val viewModel: SmsLoginViewModel get() = smsCodeLoginViewModel

    @Composable
    override fun Content() {
    }

    @Composable
    override fun FullContent() {
        // The whole screen is drawn here. The trailing lambda finishes this activity whenever
        // SmsLoginContent invokes it.
        SmsLoginContent(
            onUserLicenseClick = {
                startWebActivity(
                    this,
                    getString(R.string.app_user_license_1),
                    "https://docs.example/app/registrAgre.html"
                )
            },
            onPrivacyLicenseClick = {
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
