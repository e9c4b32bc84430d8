/*
 * Handles a permission request result: only when every requested permission is granted does it
 * place a phone call through the fragment.
 */
package com.elsanex.yunshu.ui.main.mine

import com.hjq.permissions.OnPermissionCallback

class MeFragmentSettingItemListPermissionCallback(
    private val fragment: MeFragment,
) : OnPermissionCallback {
    override fun onGranted(permission: List<String?>, all: Boolean) {
        if (all) {
            fragment.makePhoneCall(context = fragment.requireContext(), phoneNumber = "12345678900")
        }
    }
}
