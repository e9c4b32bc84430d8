/*
 * Shows a login screen with close, phone and WeChat buttons. Both login buttons open MainActivity
 * and finish this screen without calling the view model. The close icon only finishes the
 * activity. Each value the view model's userInfo emits is shown as a long toast and logged, and
 * the screen stays open.
 */
package com.elsanex.yunshu.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.blankj.utilcode.util.BarUtils
import com.elsanex.yunshu.base.VMBaseActivity
import com.elsanex.yunshu.databinding.ActivityLoginBinding
import com.elsanex.yunshu.ext.longToast
import com.elsanex.yunshu.ui.main.MainActivity
import com.elsanex.yunshu.utils.LogUtils

class LoginActivity : VMBaseActivity<ActivityLoginBinding, LoginViewModel>() {

    companion object {
        /**
         * @param key Intent 传递参数
         */
        fun start(context: Context, key: String?) {
            val intent = Intent(context, LoginActivity::class.java)
            // Allows callers holding a non-activity Context to start this screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("key", key)
            context.startActivity(intent)
        }
    }

    override val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ActivityLoginBinding.inflate(layoutInflater) }

    override val viewModel: LoginViewModel by viewModels()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        initView()
        initData()
        receiptIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Handles extras from a repeat launch, because this callback does not update the
        // activity's own intent.
        receiptIntent(intent)
    }

    /**
     * 注册LiveData回调的地方
     */
    override fun observeLiveBus() {
        // The observer is bound to this activity's lifecycle, so updates stop once the activity is
        // destroyed.
        viewModel.userInfo.observe(this, {
            //登录成功获取的数据
            longToast(it)
            LogUtils.d("xyz_log", "msg=" + it)
        })
    }


    /**
     * 初始化界面
     */
    private fun initView() {
        // Moves the close icon below the status bar.
        BarUtils.addMarginTopEqualStatusBarHeight(binding.ivClose)
        binding.ivClose.setOnClickListener {
            //关闭界面
            finish()
        }
        binding.btnPhoneLogin.setOnClickListener {
            //手机登录
            startMainActivity()
        }
        binding.ivWechat.setOnClickListener {
            //微信登录
            startMainActivity()
        }
    }

    /**
     * 初始化业务逻辑部分
     */
    private fun initData() {
        viewModel.isSearchLiveData.observe(this, {

        })
    }


    /**
     * 接收Intent的数据
     * @param intent
     */
    private fun receiptIntent(intent: Intent? = null) {
        val key = intent?.getStringExtra("key")
        if (!key.isNullOrBlank()) {

        }
    }


    /**
     * 跳转到主界面
     */
    private fun startMainActivity() {
        val intent = Intent(this, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        // Closing this screen after the launch keeps Back on the main screen from returning to
        // login.
        finish()
    }
}
