/*
 * Shows the membership recharge screen. PayVM loads the packages, and its LiveData observer builds
 * the horizontal package list and the confirm button label. The confirm button passes the selected
 * package to PayVM.toPay unless StoreManger reports the user is already VIP. GlobalCountdown
 * pushes time strings into discountTime from onCreate until onDestroy, and a sticky "REFRESH_USER"
 * event redraws the user panel. Each onResume emits "ORDER_TIMEOUT_LIST" on FlowBus when the order
 * table has any rows.
 */
package com.elsanex.yunshu.ui.pay

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ThreadUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.elsanex.yunshu.App
import com.elsanex.yunshu.R
import com.elsanex.yunshu.base.BaseActivity
import com.elsanex.yunshu.base.FlowBus
import com.elsanex.yunshu.constant.PayEvent
import com.elsanex.yunshu.data.appDbOrder
import com.elsanex.yunshu.databinding.ActivityRechargeBinding
import com.elsanex.yunshu.ui.login.LoginViewModel
import com.elsanex.yunshu.ui.login.PhoneLoginDelegate
import com.elsanex.yunshu.ui.pay.countdown.GlobalCountdown
import com.elsanex.yunshu.ui.welcome.startWebActivity
import com.elsanex.yunshu.utils.StoreManger
import com.elsanex.yunshu.utils.observeEventSticky
import com.elsanex.yunshu.utils.onClick
import com.hjq.toast.Toaster
import kotlinx.coroutines.launch

class RechargeActivity : BaseActivity<ActivityRechargeBinding>() {
    /**
     * This is null until package data arrives, and then toPay receives null. It is set to the
     * first package on each data emission and replaced by every item click.
     */
    private var selectedPackage: RechargePackageBean? = null
    private val viewBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityRechargeBinding.inflate(layoutInflater)
    }
    override fun getBinding(): ActivityRechargeBinding {
        return viewBinding
    }

    /**
     * The lambda is kept in one field so the same instance added in onCreate is removed in
     * onDestroy. The text is posted to the UI thread whichever thread GlobalCountdown calls from.
     */
    private val observer = { timeStr: String ->
        ThreadUtils.runOnUiThread {
            getBinding().discountTime.text = timeStr
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        GlobalCountdown.addObserver(observer)
        initObserver()
        // The delegate wraps loginVM. It is handed over before packages are requested and before
        // any payment can start.
        payVM.initVm(PhoneLoginDelegate(this, loginVM))
        payVM.initPackageInfo()
        getBinding().btnConfirm.onClickWithDelayNextPay {
            if (!StoreManger.meIsVip()) {
                // Pressing confirm marks the agreement as accepted before paying, whatever state
                // the toggle was in.
                getBinding().radioAgree.isSelected = true
                payVM.toPay(selectedPackage)
            } else {
                Toaster.show("会员已开通")
            }
        }
        getBinding().icClose.onClick {
            finish()
        }
        observeEventSticky<Boolean>("REFRESH_USER") {
            if (it) {
                initUserInfo()
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
    }

    override fun onResume() {
        super.onResume()

        // 检查 Room 中是否有订单
        App.app.appScope.launch {
            val hasOrders = appDbOrder.orderDao().count() > 0
            if (hasOrders) {
                FlowBus.emit("ORDER_TIMEOUT_LIST", PayEvent(true))
            }
        }
    }

    private fun initObserver() {
        // Every emission reruns initView. That builds a fresh adapter, re-registers the click
        // handlers and resets the selection to the first package.
        payVM.rechargePackageLiveData.observe(this) {
            initView(it.orEmpty())
        }
    }

    private val payVM: PayVM by viewModels()
    private val loginVM: LoginViewModel by viewModels()
    private fun initView(dataList: List<RechargePackageBean>) {
        initUserInfo()
        getBinding().radioAgree.onClick {
            getBinding().radioAgree.isSelected = !getBinding().radioAgree.isSelected
        }
        getBinding().tvAgree.setClickableText(
            "加入会员代表您同意《VIP扣费协议》、《用户服务协议》",
            "《VIP扣费协议》" to {
                startWebActivity(this, "VIP扣费协议", "https://agreements.example/app/fengdu/payAgre.html")
            },
            "《用户服务协议》" to {
                startWebActivity(this, "用户服务协议", "https://agreements.example/app/fengdu/registrAgre.html")
            })

        // An empty list leaves the previous selection and button text untouched.
        if (dataList.isNotEmpty()) {
            selectedPackage = dataList.getOrNull(0)
            selectedPackage?.let {
                if (StoreManger.meIsVip()) {
                    // A VIP sees "会员已开通" without a price. A non-VIP with favorPrice 30 sees
                    // "30开通会员".
                    getBinding().btnConfirm.text = appendStr()
                } else {
                    getBinding().btnConfirm.text = "${it.favorPrice}${appendStr()}"
                }
            }
        }

        // The list scrolls horizontally and is not reversed.
        getBinding().packageRlv.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)

        val adapter = RechargePackageAdapter(this, getBinding().packageRlv)
        getBinding().packageRlv.adapter = adapter
        adapter.setDataList(dataList)
        adapter.setOnItemClickListener {
            // The click value may be null. The selection is still cleared, but the button text
            // then stays as it was.
            selectedPackage = it
            it?.let {
                if (StoreManger.meIsVip()) {
                    getBinding().btnConfirm.text = appendStr()
                } else {
                    getBinding().btnConfirm.text = "${it.favorPrice}${appendStr()}"
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Without this removal, the shared countdown would keep the observer and this activity's
        // binding alive after destruction.
        GlobalCountdown.removeObserver(observer)
    }

    /**
     * The avatar and nickname are only set when ruser is non-null. When logged in, headimg is
     * loaded; otherwise the default avatar resource is used as placeholder and error image. Both
     * are cropped to a circle.
     */
    private fun initUserInfo() {
        if (StoreManger.isLogin()) {
            StoreManger.getUser().ruser?.let {
                Glide.with(this)
                    .load(it.headimg)
                    .transform(CircleCrop())
                    .into(getBinding().layoutVipInfo.avatar)
                getBinding().layoutVipInfo.nickname.text = StoreManger.getUser().ruser?.getNicknameUse()
            }
        } else {
            StoreManger.getUser().ruser?.let {
                Glide.with(this)
                    .load("")
                    .placeholder(R.mipmap.ic_avatar_default)
                    .error(R.mipmap.ic_avatar_default)
                    .transform(CircleCrop())
                    .into(getBinding().layoutVipInfo.avatar)
                getBinding().layoutVipInfo.nickname.text = StoreManger.getUser().ruser?.getNicknameUse()
            }
        }
        // The VIP badge and the expiry line both follow meIsVip, read separately from the avatar
        // branch above.
        getBinding().layoutVipInfo.icVip.visibility =
            if (StoreManger.meIsVip()) View.VISIBLE else View.GONE
        if (StoreManger.meIsVip()) {
            getBinding().layoutVipInfo.vipTime.text = "会员时间：${StoreManger.getUser().vipInfo?.vipExpDate}到期"
            getBinding().layoutVipInfo.vipTime.setTextColor(Color.parseColor("#6B2A16"))
        } else {
            getBinding().layoutVipInfo.vipTime.text = "未开通"
            getBinding().layoutVipInfo.vipTime.setTextColor(Color.parseColor("#999999"))
        }
    }

    private fun appendStr(): String {
        return if (StoreManger.meIsVip()) {
            "会员已开通"
        } else {
            "开通会员"
        }
    }

}
