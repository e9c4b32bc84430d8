/*
 * Lets the user pick a gender from two mutually exclusive layouts, defaulting to male, then asks
 * the view model to log in by device with that gender, or by device alone through the skip button.
 * Whenever the view model's userInfo emits, the result is saved as JSON through StoreManger, and
 * the activity opens MainActivity and finishes itself. userGender is the only state shared between
 * the two selection handlers and the next button. initView sets the default selection before any
 * click can happen.
 */
package com.elsanex.yunshu.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.blankj.utilcode.util.BarUtils
import com.elsanex.yunshu.base.VMBaseActivity
import com.elsanex.yunshu.databinding.ActivityGenderChooseBinding
import com.elsanex.yunshu.ext.jsonToString
import com.elsanex.yunshu.model.UserInfo
import com.elsanex.yunshu.ui.main.MainActivity
import com.elsanex.yunshu.utils.LogUtils
import com.elsanex.yunshu.utils.StoreManger

class GenderChooseActivity : VMBaseActivity<ActivityGenderChooseBinding, GenderChooseViewModel>() {

    companion object {
        /**
         * @param key Intent 传递参数
         */
        fun start(context: Context, key: String?) {
            val intent = Intent(context, GenderChooseActivity::class.java)
            // Needed when start is called with a non-activity Context, which cannot launch an
            // activity without a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("key", key)
            context.startActivity(intent)
        }
    }

    /**
     * The binding is built on first access, and the synchronized lazy ensures only one instance is
     * inflated.
     */
    override val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ActivityGenderChooseBinding.inflate(layoutInflater) }

    override val viewModel: GenderChooseViewModel by viewModels()

    /**
     * 0 男 1 女
     */
    private var userGender = -1;

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        initView()
        initData()
        receiptIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The new intent is passed in directly because this callback does not replace the
        // activity's own intent property.
        receiptIntent(intent)
    }


    /**
     * 初始化界面
     */
    private fun initView() {
        // Keeps the skip text below the status bar.
        BarUtils.addMarginTopEqualStatusBarHeight(binding.tvSkip)
        binding.tvSkip.setOnClickListener {
            //跳过
            viewModel.loginDeviceId()
        }
        binding.boyLayout.setOnClickListener {
            //男士被点击
            binding.ivBoy.isSelected = true
            binding.tvBoy.isSelected = true
            binding.ivGirl.isSelected = false
            binding.tvGirl.isSelected = false
            userGender = MALE
        }
        binding.girlLayout.setOnClickListener {
            //女士被点击
            binding.ivBoy.isSelected = false
            binding.tvBoy.isSelected = false
            binding.ivGirl.isSelected = true
            binding.tvGirl.isSelected = true
            userGender = FEMALE
        }
        binding.btnNext.setOnClickListener {
            //下一步
            viewModel.loginDeviceGender(userGender)
        }

        //初始下默认是男士
        binding.ivBoy.isSelected = true
        // The initial UI state and userGender are set together so that they agree.
        binding.tvBoy.isSelected = true
        userGender = MALE
    }

    private fun initData() {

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


    override fun observeLiveBus() {
        viewModel.userInfo.observe(this, {
            val msg = it.ruser
            //登录成功
            LogUtils.d("xyz_log", "msg=" + msg?.ruserId)
            // The whole received object is stored before navigating, so the save completes first.
            StoreManger.saveUser(it.jsonToString())
            startMainActivity()
        })

    }

    /**
     * 跳转到主界面
     */
    private fun startMainActivity() {
        val intent = Intent(this, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        // Finishing removes this screen, so Back from the main screen does not return here.
        finish()
    }


}
