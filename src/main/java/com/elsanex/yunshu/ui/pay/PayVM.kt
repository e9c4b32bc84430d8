/*
 * Drives the recharge screen and starts payments. The package list comes from /pay/findCpList,
 * either prefetched into pageData or fetched on demand and posted to rechargePackageLiveData.
 * innerToPay picks one of four payment paths from the package's types string. The local-order
 * paths save an OrderEntity in INIT state on the IO scope, store an order id or pay URL in
 * payData, start the payment through alipayHelper and then call showPayConfigDialog, which shows a
 * confirmation dialog after two seconds. initVm must run before any payment method, because all of
 * them use the lateinit alipayHelper.
 */
package com.elsanex.yunshu.ui.pay

import android.app.Application
import android.os.Build
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.scopeNetLife
import com.blankj.utilcode.util.ThreadUtils
import com.elsanex.yunshu.App
import com.elsanex.yunshu.base.FlowBus
import com.elsanex.yunshu.base.compose.base.BaseComposeViewModel
import com.elsanex.yunshu.constant.PayEvent
import com.elsanex.yunshu.data.appDbOrder
import com.elsanex.yunshu.data.entities.OrderEntity
import com.elsanex.yunshu.ext.defaultGson
import com.elsanex.yunshu.help.LifecycleHelp
import com.elsanex.yunshu.ui.login.PhoneLoginDelegate
import com.elsanex.yunshu.ui.widget.dialog.PayConfigDialog
import com.elsanex.yunshu.ui.widget.dialog.PayInterface
import com.elsanex.yunshu.utils.AndroidIdUtils
import com.elsanex.yunshu.utils.StoreManger
import com.drake.net.Get
import com.drake.net.Post
import com.hjq.toast.Toaster
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PayVM(app: Application) : BaseComposeViewModel(app) {
    /**
     * Posted by initPackageInfo with either the cached pageData or a freshly fetched list.
     */
    var rechargePackageLiveData = MutableLiveData<List<RechargePackageBean>?>()
    /**
     * Filled by initPageData in the background; initPackageInfo reuses it when it is non-empty
     * instead of making a second request.
     */
    var pageData: List<RechargePackageBean>? = null
    /**
     * Holds the local order id, or the pay URL on the type "9" path; showPayConfigDialog does
     * nothing while this is null.
     */
    var payData: String? = null
    /**
     * Set for the whole two-second wait so that repeated calls schedule only one dialog; it is
     * cleared once the delayed block runs.
     */
    var isShowConfirmPay = false
    private var loginDelegate: PhoneLoginDelegate? = null
    var close = MutableLiveData<Boolean>()
    /**
     * Makes initPackageInfo post the list only once; only a failed network fetch clears it again.
     */
    var isShowPage = false
    lateinit var alipayHelper: AlipayHelper
    fun initVm(loginDelegate: PhoneLoginDelegate) {
        this.loginDelegate = loginDelegate
        // With no current activity this returns before alipayHelper is assigned, and any later
        // payment call would then throw UninitializedPropertyAccessException.
        val mainActivity = LifecycleHelp.curActivity ?: return
        alipayHelper = AlipayHelper(mainActivity, this)
        alipayHelper.setOnPayResultListener(object : AlipayHelper.OnPayResultListener {
            override fun onPaySuccess() {
                // Each result is moved onto the UI thread before it shows a toast or posts an
                // event.
                ThreadUtils.runOnUiThread {
                    // Tells REFRESH_USER listeners to reload the user data after a successful
                    // payment.
                    LiveEventBus.get<Boolean>("REFRESH_USER").post(true)
                    Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show()
                }
            }

            override fun onPayFailed(resultStatus: String, memo: String) {
                ThreadUtils.runOnUiThread {
                    Toast.makeText(context, "支付失败: $resultStatus, $memo", Toast.LENGTH_SHORT)
                        .show()
                }
            }

            override fun onPayCancel() {
                ThreadUtils.runOnUiThread {
                    Toast.makeText(context, "用户取消支付", Toast.LENGTH_SHORT).show()
                }
            }
        })
    }

    /**
     * Only stores the result and never touches the LiveData, so nothing shows until
     * initPackageInfo is called.
     */
    fun initPageData() {
        scopeNetLife {
            pageData = Get<List<RechargePackageBean>>("/pay/findCpList") {

            }.await()
        }
    }

    fun initPackageInfo() {
        if (isShowPage) {
            return
        }
        isShowPage = true
        // Covers a prefetch that is still running or came back empty; in either case a second
        // request is made here.
        if (pageData.isNullOrEmpty()) {
            scopeNetLife {
                val data = Get<List<RechargePackageBean>>("/pay/findCpList") {

                }.await()
                rechargePackageLiveData.postValue(data)
            }.catch {
                // Clearing the flag lets a later call retry after the request fails.
                isShowPage = false
            }
        } else {
            rechargePackageLiveData.postValue(pageData)
        }
    }

    /**
     * 显示支付弹框
     */
    fun showPayConfigDialog() {
        if (payData == null) {
            return
        }
        if (isShowConfirmPay) {
            return
        }
        isShowConfirmPay = true
        App.app.appScopeMain.launch {
            // The dialog is attached to whichever activity is current after the delay, not the one
            // that was current when the call was made.
            delay(2000)
            LifecycleHelp.curActivity?.let {
                val payDialog = PayConfigDialog(it)
                payDialog.setPayInterface(object : PayInterface {
                    override fun pay() {
                        App.app.appScope.launch {
                            FlowBus.emit(
                                "ORDER_INFO",
                                PayEvent(true)
                            )
                        }
                    }

                    override fun unPay() {
                        App.app.appScope.launch {
                            FlowBus.emit(
                                "ORDER_INFO",
                                PayEvent(true)
                            )
                        }
                    }
                })
                payDialog.show()
            }
            // Runs even when there is no current activity, so the guard is never left set.
            isShowConfirmPay = false
        }
    }

    fun toAliPay(packageId: Int) {
        showLoading("支付宝支付")
        scopeNetLife {
            // packageId is sent both in the URL path and in the JSON body.
            val ret = Post<String>("/pay/alipay/prepare/${packageId}") {
                json(
                    mapOf(
                        "packageId" to packageId,
                        "deviceId" to AndroidIdUtils.getAndroidId(context),
                        "model" to Build.BRAND
                    )
                )
            }.await()
            // The response string is parsed by hand; a null data field becomes an empty string
            // before it is passed to the helper.
            val data = defaultGson.fromJson<PayDataString>(ret, PayDataString::class.java)
            alipayHelper.startAliPayment(data.data.orEmpty())
        }.catch {
            Toaster.show("支付失败")
        }.finally {
            dismissLoading()
        }
    }

    fun toPay(selectedPackage: RechargePackageBean?) {
        innerToPay(selectedPackage)
    }

    private fun innerToPay(selectedPackage: RechargePackageBean?) {
        if (selectedPackage != null) {
            // A types value of "11", "8" or "9" picks a dedicated path; any other value, including
            // null, falls through to toAliPay.
            if (selectedPackage.types == "11") {
                startMeZhiMaPay(selectedPackage.id.toString())
            } else if (selectedPackage.types == "8") {
                startMePay(selectedPackage.id.toString())
            } else if (selectedPackage.types == "9") {
                // A null id is sent as 0 on this path.
                startAliPayWeb(selectedPackage.id ?: 0, selectedPackage.thirdPackageId.orEmpty())
            } else {
                toAliPay(selectedPackage.id!!)
            }
        } else {
            Toaster.show("请选择充值套餐")
        }
    }

    fun startAliPayWeb(packageId: Int, thirdPackageId: String) {
        showLoading("支付宝支付")
        scopeNetLife {
            val ret = Post<AnXinFuDataString>("/anxinPay/prepare/${packageId}") {
                json(
                    mapOf(
                        "packageId" to packageId,
                        "deviceId" to AndroidIdUtils.getAndroidId(context),
                        "model" to Build.BRAND
                    )
                )
            }.await()
            // Storing the pay URL here is what allows showPayConfigDialog to go ahead.
            payData = ret.payUrl
            val pay = OrderEntity(
                0,
                STATE.INIT.code,
                ORDER_TYPE.ANXIN_FU.code,
                ret.outOrderNo.orEmpty(),
                System.currentTimeMillis()
            )
            // The insert is launched without waiting, so the payment starts at the same time as
            // the order is saved.
            getIOScope().launch {
                appDbOrder.orderDao().insert(pay)
            }
            alipayHelper.startAnXinPay(ret.outOrderNo.toString(), thirdPackageId)
            showPayConfigDialog()
        }.catch {
            Log.e("zshh", it.toString())
            Toaster.show("支付失败")
        }.finally {
            dismissLoading()
        }
    }

    fun startMePay(packageId: String) {
        // orEmpty keeps payData non-null, so the confirmation dialog is always scheduled on this
        // path.
        payData = StoreManger.generatorPayId().orEmpty()
        val pay = OrderEntity(
            0,
            STATE.INIT.code,
            ORDER_TYPE.ME_MIN.code,
            payData.orEmpty(),
            System.currentTimeMillis()
        )
        getIOScope().launch {
            appDbOrder.orderDao().insert(pay)
        }
        alipayHelper.startMeAliPay(packageId, payData.orEmpty())
        showPayConfigDialog()

    }

    /**
     * Same flow as startMePay; the only difference is the ME_ZHI_MA order type saved with the
     * order.
     */
    fun startMeZhiMaPay(packageId: String) {
        payData = StoreManger.generatorPayId().orEmpty()
        val pay = OrderEntity(
            0,
            STATE.INIT.code,
            ORDER_TYPE.ME_ZHI_MA.code,
            payData.orEmpty(),
            System.currentTimeMillis()
        )
        getIOScope().launch {
            appDbOrder.orderDao().insert(pay)
        }
        alipayHelper.startMeAliPay(packageId, payData.orEmpty())
        showPayConfigDialog()
    }
    private companion object {
        const val TAG = "PayVM"
    }
}
