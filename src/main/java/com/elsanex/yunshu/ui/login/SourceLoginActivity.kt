/*
 * Opens a login screen for a BaseSource that SourceLoginViewModel loads from the launching intent.
 * It shows a web login fragment when the source has no login UI defined, and otherwise shows a
 * login dialog.
 */
package com.elsanex.yunshu.ui.login

import android.os.Bundle
import androidx.activity.viewModels
import com.elsanex.yunshu.R
import com.elsanex.yunshu.base.VMBaseActivity
import com.elsanex.yunshu.data.entities.BaseSource
import com.elsanex.yunshu.databinding.ActivitySourceLoginBinding

class SourceLoginActivity : VMBaseActivity<ActivitySourceLoginBinding, SourceLoginViewModel>() {

    override val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivitySourceLoginBinding.inflate(layoutInflater)
    }
    override val viewModel: SourceLoginViewModel by viewModels()

    /**
     * initView runs only from this callback, after initData has produced the source.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        viewModel.initData(intent) {
            initView(it)
        }
    }

    private fun initView(source: BaseSource) {
        // Both a null and an empty loginUi choose the web login fragment, which replaces whatever
        // sits in fl_fragment.
        if (source.loginUi.isNullOrEmpty()) {
            this.supportFragmentManager.beginTransaction()
                .replace(
                    R.id.fl_fragment,
                    WebViewLoginFragment(),
                    "webViewLogin"
                ).commit()
        } else {
            val tag = SourceLoginDialog::class.simpleName
            val dialogFragment = SourceLoginDialog::class.java.newInstance()
            val bundle = Bundle()
            dialogFragment.arguments = bundle
            dialogFragment.show(supportFragmentManager, tag)
        }
    }

}
