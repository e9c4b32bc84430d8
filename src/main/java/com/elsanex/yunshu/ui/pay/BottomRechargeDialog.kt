/*
 * Shows recharge packages in a bottom sheet with a live discount countdown, and starts payment for
 * the chosen package. The constructor supplies the packages, an optional host Activity and a close
 * callback. onCreate wires the payment view model to a phone-login delegate. onViewCreated
 * subscribes to the countdown and the "PAY_OK" bus event, then builds the views. selectedPackage
 * starts as the first package, is replaced on item clicks, and is what the confirm button sends to
 * the view model. When isCanceledOnTouchOutside is false, outside taps, the back key, the back
 * dispatcher and swipe-to-hide are all blocked.
 */
package com.elsanex.yunshu.ui.pay

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ThreadUtils
import com.elsanex.yunshu.R
import com.elsanex.yunshu.base.FlowBus
import com.elsanex.yunshu.databinding.DialogBottomRechargeBinding
import com.elsanex.yunshu.help.LifecycleHelp
import com.elsanex.yunshu.ui.login.LoginViewModel
import com.elsanex.yunshu.ui.login.PhoneLoginDelegate
import com.elsanex.yunshu.ui.pay.countdown.GlobalCountdown
import com.elsanex.yunshu.utils.StoreManger
import com.elsanex.yunshu.utils.onClick
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch

class BottomRechargeDialog(
    private val lifecycleOwner: LifecycleOwner? = null,
    private val context: Activity? = null,
    private val dataList: List<RechargePackageBean> = emptyList(),
    private val isCanceledOnTouchOutside: Boolean = true,
    private val callback: () -> Unit = {}
) : BottomSheetDialogFragment() {

    // Lazy, so inflation waits until onCreateView first reads it, when requireContext is valid;
    // later reads reuse the same views.
    private val binding by lazy { DialogBottomRechargeBinding.inflate(LayoutInflater.from(requireContext())) }

    // Stays null if dataList is empty and nothing is clicked, and toPay then receives null.
    private var selectedPackage: RechargePackageBean? = null
    val viewModel: PayVM by viewModels()
    val loginVM: LoginViewModel by viewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            (this as BottomSheetDialog).apply {
                setCanceledOnTouchOutside(isCanceledOnTouchOutside)
                if (!isCanceledOnTouchOutside) {
                    // Returning true for the back key's ACTION_UP consumes the event that would
                    // otherwise cancel the dialog; every other key event returns false and is
                    // handled normally.
                    setOnKeyListener { _, keyCode, event ->
                        keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialogTheme)
        // The system recreates the sheet without its packages; its host shows a new one.
        if (savedInstanceState != null) dismiss()

        // If curActivity is null, initVm is skipped and the view model is left without a login
        // delegate.
        LifecycleHelp.curActivity?.let { activity ->
            this.viewModel.initVm(PhoneLoginDelegate(activity, loginVM))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        GlobalCountdown.addObserver(observer)
        initNetObserver()
        initView()

        if (!isCanceledOnTouchOutside) {
            // 禁用返回键
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {}
                }
            )
        }
    }

    private fun initNetObserver() {
        lifecycleScope.launch {
            // Every value posted on "PAY_OK" closes the sheet, whether it is true or false.
            FlowBus.autoRemoveCollect<Boolean>("PAY_OK").collect {
                dismiss()
            }
        }
    }

    // Kept as a field so the exact same lambda can be removed in onDestroyView; the text update is
    // posted to the UI thread because the countdown may call it from another thread.
    private val observer: (String) -> Unit = {
        ThreadUtils.runOnUiThread {
            binding.discountTime.text = it
        }
    }

    private fun initView() {
        if (!isCanceledOnTouchOutside) {
            BottomSheetBehavior.from(requireDialog().findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)).apply {
                isHideable = false // 禁用滑动隐藏
            }
        }

        binding.icClose.onClick {
            callback()
            dismiss()
        }

        // The first package is preselected. For example, a non-VIP with favorPrice 19.9 and types
        // "1" sees "19.9开通会员", while a VIP with types "9" sees only "已开卡" with no price.
        dataList.getOrNull(0)?.let {
            binding.priceText.setText("${it.favorPrice}元解锁百万精品小说")
            this.selectedPackage = it

            if (StoreManger.meIsVip() && it.types == "9") {
                binding.btnConfirm.setText(appendStr(it.types))
            } else {
                binding.btnConfirm.setText("${it.favorPrice}${appendStr(it.types ?: "")}")
            }
        }

        binding.packageRlv.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = RechargePackageAdapter(
                this@BottomRechargeDialog.context ?: requireActivity(), binding.packageRlv
            ).apply {
                setDataList(dataList)
                setOnItemClickListener {
                    this@BottomRechargeDialog.selectedPackage = it

                    // Same label rule as the preselection above, so the button always matches the
                    // last chosen package.
                    if (StoreManger.meIsVip() && it.types == "9") {
                        binding.btnConfirm.setText(appendStr(it.types))
                    } else {
                        binding.btnConfirm.setText("${it.favorPrice}${appendStr(it.types ?: "")}")
                    }
                }
            }
        }

        binding.btnConfirm.setOnClickListener {
            // The alipay radio is forced to selected on every confirm, before the payment starts.
            binding.alipayRadio.isSelected = true
            viewModel.toPay(selectedPackage)
        }
    }

    private fun showToast(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    override fun onDestroyView() {
        // Unregistered before the view is torn down, so the countdown no longer writes into a
        // destroyed binding.
        GlobalCountdown.removeObserver(observer)
        super.onDestroyView()
    }

    /**
     * 拼接类型
     */
    private fun appendStr(type: String?): String {
        // VIP status and whether type is "9" together choose one of four suffixes; a null type
        // counts as not "9".
        return if (StoreManger.meIsVip()) {
            if (type == "9") "已开卡" else "续费会员"
        } else {
            if (type == "9") "元开卡" else "开通会员"
        }
    }

}
