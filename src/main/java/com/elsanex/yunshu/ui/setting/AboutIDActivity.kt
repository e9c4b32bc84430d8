/*
 * A compose activity that gives its base class a plain base view model and a fixed title and
 * renders an empty body.
 */
package com.elsanex.yunshu.ui.setting

import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import com.elsanex.yunshu.base.compose.base.BaseComposeActivity
import com.elsanex.yunshu.base.compose.base.BaseComposeViewModel

/** The licences page of About. No file says which licences it lists, so it shows only its title. */
class AboutIDActivity : BaseComposeActivity() {
    /**
     * Created lazily by the activity's view model provider and kept across configuration changes.
     */
    private val mViewModel by viewModels<BaseComposeViewModel>()

    override fun getViewModel(): BaseComposeViewModel = mViewModel

    override fun getTitleText(): String = "相关许可证"

    @Composable
    override fun Content() {
    }
}
