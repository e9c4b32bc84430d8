/*
 * Shows the launch screen and decides where the app goes next, after the user agrees to the
 * privacy terms. On a first run the stored consent flag is false, so composing Content asks the
 * view model to show the privacy dialog. Agreeing saves the flag and starts the same launch path
 * that later runs at once in onCreate. That path sets up crash reporting, waits for the
 * OceanEngine setup callback and runs the view model upload. It then opens the gender picker or
 * the main screen depending on whether a stored user token exists.
 */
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
import com.elsanex.yunshu.ui.login.GenderChooseActivity
import com.elsanex.yunshu.ui.main.MainActivity
import com.elsanex.yunshu.ui.widget.compose.PageBg
import com.elsanex.yunshu.utils.AndroidIdUtils
import com.elsanex.yunshu.utils.StoreManger
import com.tencent.bugly.crashreport.CrashReport
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.elsanex.yunshu.base.compose.TEXT_222222
import android.content.res.Configuration
import androidx.compose.ui.platform.LocalConfiguration

class BootActivity : BaseComposeActivity() {

    /**
     * Created lazily by the viewModels delegate and kept across configuration changes, so the
     * dialog's visibility state survives a rotation while the activity instance is rebuilt.
     */
    val mBootViewModel: BootViewModel by viewModels()

    override fun getViewModel(): BootViewModel {
        return mBootViewModel
    }

    /**
     * A plain field, not saved in the bundle: it guards only this activity instance, so a
     * recreated activity starts again with false.
     */
    var haveLaunched = false
    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setFillScreen()

        // With no stored consent, nothing starts here; the launch path waits until onAgree in the
        // privacy dialog saves consent and calls delayStartMain itself.
        if (StoreManger.isAgreePrivacy()) {
            delayStartMain()
        }
    }

    @Composable
    override fun Content() {
        PageContent()
        // Keep asking for privacy consent until the user has agreed
        if (!StoreManger.isAgreePrivacy()) {
            // Runs during composition, so any recomposition while consent is still missing sets
            // the flag to true again.
            mBootViewModel.setShowPrivacyDialog(true)
        }
    }

    fun delayStartMain() {
        // Crash reporting is set up only on this path, so it never starts before consent has been
        // given.
        CrashReport.initCrashReport(App.app, "YOUR_BUGLY_APP_ID", false)

        App.app.initOceanEngine {
            // The setup callback may fire more than once; the flag lets only the first call run
            // the upload and navigation.
            if (!haveLaunched) {
                haveLaunched = true
                mBootViewModel.oEUpload(AndroidIdUtils.getAndroidId(this)) {
                    // The user is read from storage when the upload callback runs, not when
                    // delayStartMain was called.
                    startAppActivity(StoreManger.getUser().token)
                }
            }
        }
    }

    private fun startAppActivity(token: String) {
        // An empty token goes to GenderChooseActivity and any other value goes to MainActivity;
        // for example "" opens the gender picker.
        if (token == "") {
            Intent(this, GenderChooseActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }.let { startActivity(it) }

        } else {
            Intent(this, MainActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }.let { startActivity(it) }
        }
        // Closing the boot screen keeps it out of the back stack, so pressing back from the next
        // screen does not return here.
        finish()
    }

    @Composable
    fun PageContent() {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            // The current configuration is read during composition, so a rotation recomposes this
            // call with the new orientation.
            MainContent(LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE)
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

        // Keying remember on the activity keeps the same lambda instance across recompositions, so
        // PrivacyDialog receives stable callbacks; the trailing Unit fixes each lambda's return
        // type to Unit.
        val onAgree = remember(this) {
            {
                // The order hides the dialog, saves consent and then starts launching, so the
                // stored flag is already true by the time the next screen reads it.
                mBootViewModel.setShowPrivacyDialog(false)
                StoreManger.saveAgreePrivacy(true)
                delayStartMain()
                Unit
            }
        }
        val onExit = remember(this) {
            {
                mBootViewModel.setShowPrivacyDialog(false)
                // Finishing without saving consent leaves the flag false, so the dialog appears
                // again on the next launch.
                finish()
                Unit
            }
        }
        val onUserAgreement = remember(this) {
            {
                // Opens the user agreement page with its title from resources, leaving the dialog
                // state as it is.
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
            onClickAgree = onAgree,
            onClickDisagree = onExit,
            onClickUserLicense = onUserAgreement,
            onClickPrivacyLicense = onPrivacyAgreement,
            changeBg = onContainerColorChange
        )
    }

    @Composable
    override fun isCustomTopBar(): Boolean = true

    // The splash page: a slogan image near the top and the logo and app name pinned to the
    // bottom. Both content overrides draw the same layout and differ only in bottom spacing.

    @Composable
    override fun ComposeMainContent() {
        PageBg {
            Image(
                painter = painterResource(id = R.drawable.boot_slog),
                contentDescription = "",
                modifier = Modifier
                    .padding(top = 160.dp)
                    .align(Alignment.TopCenter)
                    .width(82.dp)
                    .height(217.dp)
            )
            // This row uses only a fixed 40 dp bottom padding, with no allowance for the
            // navigation bar inset.
            Row(
                modifier = Modifier
                    .padding(bottom = 40.dp)
                    .align(Alignment.BottomCenter)
                    .wrapContentSize(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_logo),
                    contentDescription = "",
                    modifier = Modifier.size(32.dp)
                )
                Spacer(modifier = Modifier.width(6.dp))
                Text(
                    text = stringResource(id = R.string.app_name),
                    color = TEXT_222222,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W500
                )
            }
        }
    }

    /**
     * Reached from PageContent. The inset padding is applied before the 40 dp padding, and the two
     * add up. For example, a 48 dp navigation bar puts the logo row 88 dp above the screen's
     * bottom edge.
     */
    @Composable
    override fun MainContent(isLandscape: Boolean) {
        PageBg {
            Image(
                painter = painterResource(id = R.drawable.boot_slog),
                contentDescription = "",
                modifier = Modifier
                    .padding(top = 160.dp)
                    .align(Alignment.TopCenter)
                    .width(82.dp)
                    .height(217.dp)
            )
            // Keep the logo row above the navigation bar
            Row(
                modifier = Modifier
                    .padding(bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding())
                    .padding(bottom = 40.dp)
                    .align(Alignment.BottomCenter)
                    .wrapContentSize(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_logo),
                    contentDescription = "",
                    modifier = Modifier.size(32.dp)
                )
                Spacer(modifier = Modifier.width(6.dp))
                Text(
                    text = stringResource(id = R.string.app_name),
                    color = TEXT_222222,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W500
                )
            }
        }
    }
}
