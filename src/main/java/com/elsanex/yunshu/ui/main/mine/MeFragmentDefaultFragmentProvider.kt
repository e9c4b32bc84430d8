/*
 * Returns the fragment it was built with, unchanged, on every call.
 */
package com.elsanex.yunshu.ui.main.mine

import androidx.fragment.app.Fragment

class MeFragmentDefaultFragmentProvider(private val fragment: Fragment) :
    Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
