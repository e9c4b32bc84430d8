/*
 * Shows a non-cancellable payment dialog for one recharge package, which arrives as JSON in the
 * fragment arguments, and a countdown display that redraws every 30 ms. A main-looper handler
 * drives the countdown: each message carries the remaining time, and each tick redraws the time
 * and posts the next message. The handler's messages are removed in both dismiss() and
 * onDestroyView(). Confirm passes the package to PayVM, which onCreate first sets up with a
 * PhoneLoginDelegate. The dialog closes when a value arrives on the "PAY_OK" bus key.
 */
package com.elsanex.yunshu.ui.pay

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.elsanex.yunshu.R
import com.elsanex.yunshu.base.BaseDialogFragment
import com.elsanex.yunshu.base.FlowBus
import com.elsanex.yunshu.databinding.DialogRechargeBinding
import com.elsanex.yunshu.ext.defaultGson
import com.elsanex.yunshu.ext.jsonToString
import com.elsanex.yunshu.help.LifecycleHelp
import com.elsanex.yunshu.ui.login.LoginViewModel
import com.elsanex.yunshu.ui.login.PhoneLoginDelegate
import com.elsanex.yunshu.ui.welcome.startWebActivity
import com.elsanex.yunshu.utils.StoreManger
import com.elsanex.yunshu.utils.onClick
import com.elsanex.yunshu.utils.viewbindingdelegate.viewBindingFragment

class RechargeDialog : BaseDialogFragment(R.layout.dialog_recharge, true) {

    private val payVM: PayVM by viewModels()
    private val loginVM: LoginViewModel by viewModels()

    private val binding: DialogRechargeBinding by viewBindingFragment(DialogRechargeBinding::bind)

    private val countdownHandler = CountdownHandler(this)
    /**
     * Start value of the countdown, and also the value it jumps back to once the remaining time
     * reaches 30 ms or less, so a run started here never reaches zero.
     */
    private var totalMillis: Long = 600000L // 10分钟 = 10 * 60 * 1000 毫秒

    private var rechargePackageBean: RechargePackageBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false // 禁止取消弹窗
        arguments?.let { args ->
            rechargePackageBean = args.getString(ARG_PACKAGE_BEAN)?.let {
                defaultGson.fromJson(it, RechargePackageBean::class.java)
            }
            // This runs only when arguments exist but hold no parseable package; with null
            // arguments the bean stays null and the dialog stays open.
            if (rechargePackageBean == null) dismiss()
        }
        // PayVM is set up only if a current activity is known; otherwise initVm is skipped.
        LifecycleHelp.curActivity?.let { activity ->
            payVM.initVm(PhoneLoginDelegate(activity, loginVM))
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(false) // 禁止点击外部关闭
        return dialog
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        initView()
        // Started after initView because every tick writes into the bound views.
        startCountdown(totalMillis)

        // 拦截所有触摸事件，防止事件传递到底层
        binding.root.setOnTouchListener { _, _ -> true }
    }

    private fun startCountdown(millis: Long) {
        // The Long is boxed into msg.obj and is read back with a cast in CountdownHandler.
        val msg = Message.obtain(countdownHandler, MSG_UPDATE_TIME, millis)
        countdownHandler.sendMessage(msg)
    }

    /**
     * Example: 125430 gives minutes 2, seconds 5 and milliseconds 430; dividing by 10 and padding
     * to three digits shows "043".
     */
    private fun updateTimeDisplay(millisLeft: Long) {
        val minutes = (millisLeft / (1000 * 60)).toInt()
        val seconds = ((millisLeft % (1000 * 60)) / 1000).toInt()
        val milliseconds = (millisLeft % 1000).toInt()

        binding.minuteText.text = String.format("%02d", minutes)
        binding.secondText.text = String.format("%02d", seconds)
        binding.millisecondText.text = String.format("%03d", milliseconds/10)
    }

    /**
     * Reached only when a message carries a non-positive time, which the 30 ms wrap-around never
     * produces from a positive start.
     */
    private fun onCountdownFinished() {
        // 倒计时结束时的处理：显示归零
        binding.minuteText.text = "00"
        binding.secondText.text = "00"
        binding.millisecondText.text = "00"
    }

    private fun initView() {
        binding.radioAgree.onClick {
            // The selected state works as the agreement checkbox and flips on each tap.
            binding.radioAgree.isSelected = binding.radioAgree.isSelected.not()
        }
        binding.price.text = rechargePackageBean?.favorPrice.toString()
        val type = rechargePackageBean?.types ?: ""
        // The suffix depends on VIP status and whether the package type is "9".
        val str = appendStr(type)
        binding.btnConfirm.text = "${rechargePackageBean?.favorPrice}$str"
        binding.originPrice.text = "¥${rechargePackageBean?.price}"

        binding.tvAgree.setClickableText(
            "加入会员代表您同意《VIP扣费协议》、《用户服务协议》",
            "《VIP扣费协议》" to {
                startWebActivity(
                    binding.root.context,
                    "VIP扣费协议",
                    "https://app.example/agreement/payAgre.html"
                )
            },
            "《用户服务协议》" to {
                startWebActivity(
                    binding.root.context,
                    "用户服务协议",
                    "https://app.example/agreement/registrAgre.html"
                )
            },
        )

        binding.btnConfirm.onClickWithDelayNextPay {
            // The agreement is marked selected before paying, so it never has to be ticked by
            // hand.
            binding.radioAgree.isSelected = true
            payVM.toPay(rechargePackageBean)
        }
        binding.close.onClick { dismiss() }

        initNetObserver()
    }

    private fun initNetObserver() {
        // The collector lives in the fragment's lifecycleScope, so it stops with the fragment.
        lifecycleScope.launch {
            // 支付成功后关闭弹窗
            FlowBus.autoRemoveCollect<Boolean>("PAY_OK").collect {
                dismiss()
            }
        }
    }

    override fun dismiss() {
        super.dismiss()
        // Removing the pending ticks stops the handler from calling back into views that are being
        // torn down.
        countdownHandler.removeCallbacksAndMessages(null) // 清除所有消息
    }

    override fun onDestroyView() {
        // A dialog torn down without dismiss() stops its ticks with its views too.
        countdownHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    private fun appendStr(type: String): String {
        // Examples: a VIP with type "9" gets "已开卡", and a non-VIP with any other type gets "开通会员".
        // The suffix follows the price on the confirm button.
        if (StoreManger.meIsVip()) {
            when(type) {
                "9" -> return "已开卡"
                else -> return "续费会员"
            }
        } else {
            when(type) {
                "9" -> return "0元开卡"
                else -> return "开通会员"
            }
        }
    }

    companion object {
        private const val ARG_PACKAGE_BEAN = "arg_package_bean"
        fun newInstance(packageBean: RechargePackageBean): RechargeDialog {
            val dialog = RechargeDialog()
            val args = Bundle()
            // The bean travels as a JSON string so it can be rebuilt with defaultGson in onCreate.
            args.putString(ARG_PACKAGE_BEAN, packageBean.jsonToString())
            dialog.arguments = args
            return dialog
        }

        /**
         * This value is used as both the delay and the decrement, so the displayed time follows
         * wall time apart from handler latency.
         */
        private const val UPDATE_INTERVAL = 30L  // 更新间隔，单位毫秒
        private const val MSG_UPDATE_TIME = 1      // 消息标识
    }

    /**
     * Runs on the main looper, so each tick may update views directly. It holds a strong reference
     * to the dialog until its messages are removed in dismiss() or onDestroyView().
     */
    private class CountdownHandler(private val dialog: RechargeDialog) : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == MSG_UPDATE_TIME) {
                // Messages come only from startCountdown and from this method, and both put a Long
                // in obj.
                val remainingTime = msg.obj as Long
                if (remainingTime > 0) {
                    // 更新UI
                    dialog.updateTimeDisplay(remainingTime)
                    // 剩余时间大于更新间隔时继续递减，否则跳回初始时间
                    val nextTime = if (remainingTime > UPDATE_INTERVAL) {
                        // Example: 90 ticks to 60 and then 30; at 30 the condition fails and the
                        // next value becomes totalMillis.
                        remainingTime - UPDATE_INTERVAL
                    } else {
                        // This reads totalMillis when the tick runs, not when the countdown
                        // started.
                        dialog.totalMillis // 跳回初始时间
                    }
                    val nextMsg = Message.obtain(this, MSG_UPDATE_TIME, nextTime)
                    sendMessageDelayed(nextMsg, UPDATE_INTERVAL)
                } else {
                    // 倒计时结束
                    dialog.onCountdownFinished()
                }
            }
        }
    }
}
