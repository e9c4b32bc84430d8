package com.elsanex.yunshu.ui.main

import com.elsanex.yunshu.base.FlowBus
import com.elsanex.yunshu.data.appDbOrder
import com.elsanex.yunshu.ext.jsonToString
import com.elsanex.yunshu.model.UserInfo
import com.elsanex.yunshu.network.constants.Api
import com.elsanex.yunshu.ui.pay.PayResult
import com.elsanex.yunshu.ui.pay.STATE
import com.elsanex.yunshu.utils.LogUtils
import com.elsanex.yunshu.utils.StoreManger
import com.drake.net.Get
import com.hjq.toast.Toaster
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun MainViewModel.queryPendingOrders(scope: CoroutineScope) {
    delay(1000)
    // Each pass re-reads only orders still in INIT, so the loop ends once none remain, on cleanup,
    // or when the scope is cancelled.
    while (scope.isActive) {
        try {
            if (isOnClean()) {
                dismissLoading()
                return
            }
            val list = appDbOrder.orderDao().getOrderStateList(STATE.INIT.code)
            LogUtils.e("Pay", "pay list =" + list)
            if (list.isEmpty()) {
                dismissLoading()
                return
            }
            list.forEach { orderInfo ->
                LogUtils.e("Pay", "pay orderInfo-list =" + list)
                // Moving the order out of INIT before polling keeps the next outer pass from
                // picking it up again.
                orderInfo.orderState = STATE.PROCESS.code
                appDbOrder.orderDao().update(orderInfo)
                // Remaining attempts before the order is given up
                var count = 5
                try {
                    while (scope.isActive) {
                        try {
                            val payUrl = Api.getPayInfoUrl(orderInfo.orderType) + "/" + orderInfo.orderId
                            val payInfo = scope.Get<PayResult>(payUrl).await()
                            // User info is refreshed even when the payment status is 0, so
                            // membership can show as opened while the order is not marked OK.
                            val userInfo = scope.Get<UserInfo>("/app/ruser/info").await()
                            StoreManger.updateUserInfo(userInfo)
                            if (userInfo.status != 2) {
                                LiveEventBus.get<Boolean>("REFRESH_USER").post(true)
                            }
                            if (userInfo.vipInfo?.vip == true) {
                                Toaster.show("会员已开通")
                                FlowBus.emit("PAY_OK", true)
                            }
                            // A status of 0 leaves the order in PROCESS, which the finally block
                            // turns into FAIL.
                            if (payInfo.status != 0) {
                                orderInfo.orderState = STATE.OK.code
                            }
                            appDbOrder.orderDao().update(orderInfo)
                            dismissLoading()
                            LogUtils.e("Pay", "pay ok")
                            break
                        } catch (e: Throwable) {
                            LogUtils.e("Pay", e.message.toString())
                            try {
                                val userInfo = scope.Get<UserInfo>("/app/ruser/info").await()
                                StoreManger.updateUserInfo(userInfo)
                                if (userInfo.status != 2) {
                                    LiveEventBus.get<Boolean>("REFRESH_USER").post(true)
                                }
                                if (userInfo.vipInfo?.vip == true) {
                                    Toaster.show("会员已开通")
                                    FlowBus.emit("PAY_OK", true)
                                }
                            } catch (ex: Throwable) {
                                ex.printStackTrace()
                            }
                            e.printStackTrace()
                            // Once FAIL is stored, a later successful query with status 0 keeps
                            // FAIL, because the finally block only rewrites PROCESS.
                            orderInfo.orderState = STATE.FAIL.code
                            appDbOrder.orderDao().update(orderInfo)
                            count -= 1
                            dismissLoading()
                            // With five attempts there are at most four 800 ms waits, about 3.2 s
                            // plus request time.
                            if (count <= 0) {
                                LogUtils.e("Pay", "未查询到已经支付的订单")
                                break
                            }
                            delay(800)
                        }
                    }
                } finally {
                    dismissLoading()
                    try {
                        // An order still marked as in progress is treated as failed
                        if (orderInfo.orderState == STATE.PROCESS.code) {
                            orderInfo.orderState = STATE.FAIL.code
                            appDbOrder.orderDao().update(orderInfo)
                        }
                        LogUtils.e("Pay", orderInfo.jsonToString())
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }
            }
        } catch (e: Throwable) {
            // Any error here starts a new pass at once with a freshly loaded list.
            dismissLoading()
        }
    }
}
