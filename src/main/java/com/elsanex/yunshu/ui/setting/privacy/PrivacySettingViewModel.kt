/*
 * A view model whose one action opens the system's details screen for this app, started from the
 * given activity.
 */
package com.elsanex.yunshu.ui.setting.privacy

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.elsanex.yunshu.base.compose.base.BaseComposeViewModel

class PrivacySettingViewModel(app: Application) : BaseComposeViewModel(app) {

    /** Opens the system's settings page for this app, where its permissions are switched. */
    fun openReadPhoneSetting(activity: Activity) {
        // The package: URI built from activity.packageName points the settings screen at this
        // app's own entry.
        activity.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        )
    }
}
