package com.elsanex.yunshu.ui.welcome

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.elsanex.yunshu.App
import com.elsanex.yunshu.R
import com.elsanex.yunshu.base.compose.base.BaseComposeActivity
import com.elsanex.yunshu.ui.login.GenderChooseComposeActivity
import com.elsanex.yunshu.ui.main.MainActivity
import com.elsanex.yunshu.ui.widget.compose.PageBg
import com.elsanex.yunshu.utils.AndroidIdUtils
import com.elsanex.yunshu.utils.StoreManger
import com.tencent.bugly.crashreport.CrashReport

class BootActivity : BaseComposeActivity() {

    val mBootViewModel: BootViewModel by viewModels()

    override fun getViewModel(): BootViewModel {
        return mBootViewModel
    }

    var haveLaunched = false
    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setFillScreen()

        // Without stored consent nothing starts here; the dialog's agree action calls
        // delayStartMain instead.
        if (StoreManger.isAgreePrivacy()) {
            delayStartMain()
        }
    }

    @Composable
    override fun Content() {
        PageContent()
        // Keep asking for privacy consent until the user has agreed
        if (!StoreManger.isAgreePrivacy()) {
            mBootViewModel.setShowPrivacyDialog(true)
        }
    }

    /**
     * Starts crash reporting and the engine SDK, then navigates once the upload completes. Called
     * only after privacy consent, from onCreate or the dialog's agree action.
     */
    fun delayStartMain() {
        CrashReport.initCrashReport(App.app, "YOUR_BUGLY_APP_ID", false)

        App.app.initOceanEngine {
            // The engine callback may fire more than once or after a second call; this flag lets
            // the upload and navigation run only once per activity instance.
            if (!haveLaunched) {
                haveLaunched = true
                mBootViewModel.oEUpload(AndroidIdUtils.getAndroidId(this)) {
                    startAppActivity(StoreManger.user.token)
                }
            }
        }
    }

    private fun startAppActivity(token: String) {
        // An empty token means no logged-in user, so onboarding starts at gender choice.
        if (token == "") {
            Intent(this, GenderChooseComposeActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }.let { startActivity(it) }

        } else {
            Intent(this, MainActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }.let { startActivity(it) }
        }
        // Finished so Back never returns to this boot screen.
        finish()
    }

    @Composable
    fun PageContent() {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            PageBg {}
        }
        PrivacyDialogContent()
    }

    @Composable
    fun PageBgTestProv() {
        PageBg {}
    }

    @Composable
    private fun PrivacyDialogContent() {
        val showPrivacyDialog by mBootViewModel.showPrivacyDialog

        // Keyed on the activity, so each callback stays the same instance across recompositions
        // and PrivacyDialog gets stable parameters.
        val onAgree = remember(this) {
            {
                mBootViewModel.setShowPrivacyDialog(false)
                // Consent is saved before starting so that a recomposition of Content does not
                // show the dialog again.
                StoreManger.saveAgreePrivacy(true)
                delayStartMain()
                Unit
            }
        }
        val onExit = remember(this) {
            {
                mBootViewModel.setShowPrivacyDialog(false)
                finish()
                Unit
            }
        }
        val onUserAgreement = remember(this) {
            {
                startWebActivity(
                    this,
                    getString(R.string.app_user_license_1),
                    "https://agreements.example/app/registrAgre.html"
                )
                Unit
            }
        }
        val onPrivacyAgreement = remember(this) {
            {
                startWebActivity(
                    this,
                    getString(R.string.app_privacy_license_1),
                    "https://agreements.example/app/privacyReg.html"
                )
                Unit
            }
        }
        val onContainerColorChange = remember(this) {
            { color: Color ->
                mBootViewModel.setContainerColor(color)
                Unit
            }
        }

        PrivacyDialog(
            show = showPrivacyDialog,
            onAgree = onAgree,
            onExit = onExit,
            onUserAgreement = onUserAgreement,
            onPrivacyAgreement = onPrivacyAgreement,
            onContainerColorChange = onContainerColorChange
        )
    }

    @Composable
    override fun isCustomTopBar(): Boolean = true
}
