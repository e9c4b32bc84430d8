/*
 * Produces the fragment passed in at construction, the same instance each call.
 */
package com.elsanex.yunshu.ui.main.mine

import androidx.fragment.app.Fragment

class MeFragmentOwnerFragmentProducer(private val fragment: Fragment) :
    Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
