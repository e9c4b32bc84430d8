/*
 * Checks locally stored payment orders against the server and refreshes the user once one has been
 * paid. Three FlowBus events drive it: ORDER_INFO starts a polling pass over INIT orders through
 * QueryOrderCollector and queryPendingOrders, while ORDER_SHOW_HISTORY_LIST and ORDER_TIMEOUT_LIST
 * both restart timeoutOrderTask. timeoutOrderTask deletes finished orders, queries INIT and FAIL
 * ones again and marks stale ones TIMEOUT, then emits ORDER_SHOW_HISTORY_LIST itself, so once
 * started it repeats with a growing wait for as long as its collector lives. The jobs, the times
 * counter and the onClean flag are state on MainViewModel that the top-level functions read and
 * write.
 */
package com.elsanex.yunshu.ui.main

import android.app.Application
import android.util.Log
import com.elsanex.yunshu.App
import com.elsanex.yunshu.base.FlowBus
import com.elsanex.yunshu.base.compose.base.BaseComposeViewModel
import com.elsanex.yunshu.constant.AppLog
import com.elsanex.yunshu.constant.PayEvent
import com.elsanex.yunshu.data.appDbOrder
import com.elsanex.yunshu.data.entities.OrderEntity
import com.elsanex.yunshu.ext.jsonToString
import com.elsanex.yunshu.model.UserInfo
import com.elsanex.yunshu.network.constants.Api
import com.elsanex.yunshu.ui.pay.PayResult
import com.elsanex.yunshu.ui.pay.STATE
import com.elsanex.yunshu.utils.LogUtils
import com.elsanex.yunshu.utils.PAGE_TYPE
import com.elsanex.yunshu.utils.StoreManger
import com.drake.net.Get
import com.drake.net.exception.ConvertException
import com.hjq.toast.Toaster
import com.jeremyliao.liveeventbus.LiveEventBus
import com.netease.nis.quicklogin.QuickLogin
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Owns the order jobs and the login prefetch; the collectors below are given this model and launch
 * their work in its IO scope.
 */
class MainViewModel(application: Application) : BaseComposeViewModel(application) {
    /** The order query that the last ORDER_INFO started. */
    var job: Job? = null

    /** The re-check of the stored orders; times counts its rounds since the last payment. */
    var timeOutJob: Job? = null
    /**
     * timeoutOrderTask uses it as the exponent of its wait and sets it back to 0 once it passes 8.
     */
    var times = 0

    /**
     * Set in onCleared; queryPendingOrders checks it at the start of every pass and stops.
     */
    private var onClean = false

    fun isOnClean() = onClean

    /** Collects the order events, then readies one-tap login and pre-fetches the phone number. */
    fun initOrderObserver() {
        // Each event stream is collected in its own coroutine, so the three collectors run
        // independently of one another.
        getVMScope().launch {
            FlowBus.autoRemoveCollect<PayEvent>("ORDER_INFO").collect(QueryOrderCollector(this@MainViewModel))
        }
        getVMScope().launch {
            FlowBus.autoRemoveCollect<PayEvent>("ORDER_SHOW_HISTORY_LIST").collect(TimeOutCollector(this@MainViewModel))
        }
        getVMScope().launch {
            FlowBus.autoRemoveCollect<PayEvent>("ORDER_TIMEOUT_LIST").collect(TimeoutOrderCollector(this@MainViewModel))
        }
        // Must run before prefetchMobileNumber is called.
        QuickLogin.getInstance().init(App.app, "YOUR_QUICKLOGIN_BUSINESS_ID")
        QuickLogin.getInstance().prefetchMobileNumber(object : QuickLoginPreMobileListener {
            override fun onGetMobileNumberSuccess(token: String?, mobileNumber: String?) {
                // The flag holds only the latest prefetch outcome: true on success, false on error.
                StoreManger.isGetPhoneNumber = true
                LogUtils.d("Login", "$mobileNumber")
            }

            override fun onGetMobileNumberError(token: String?, msg: String?) {
                StoreManger.isGetPhoneNumber = false

            }

        })
    }

    /** After a payment, a user who has to sign in or bind a phone is asked to (TO_HOME_LOGIN). */
    fun checkIsLogin() {
        getVMScope().launch {
            // Any bind type other than MAIN_PAGE counts as needing a sign-in or a phone binding.
            if (StoreManger.showBindType() != PAGE_TYPE.MAIN_PAGE) {
                FlowBus.emit("TO_HOME_LOGIN", true)
            }
        }
    }

    override fun onCleared() {
        // Set before super.onCleared runs.
        onClean = true
        super.onCleared()
    }
}

/**
 * Polls the server for every INIT order until each one settles, and refreshes the user after every
 * query; this is the ORDER_INFO path.
 */
internal suspend fun MainViewModel.queryPendingOrders(scope: CoroutineScope) {
    // The one-second wait happens once per call, not once per pass.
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
            // Orders are handled one after another, so a slow order delays the ones after it.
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
                            // Each attempt builds an order-type specific base URL followed by "/"
                            // and the order id.
                            val payUrl = Api.getPayInfoUrl(orderInfo.orderType) + "/" + orderInfo.orderId
                            // scope.Get runs the request in the caller's scope, so cancelling the
                            // ORDER_INFO job cancels the request too.
                            val payInfo = scope.Get<PayResult>(payUrl).await()
                            // User info is refreshed even when the payment status is 0, so
                            // membership can show as opened while the order is not marked OK.
                            val userInfo = scope.Get<UserInfo>("/app/ruser/info").await()
                            StoreManger.updateUserInfo(userInfo)
                            // Any user status other than 2 posts REFRESH_USER.
                            if (userInfo.status != 2) {
                                LiveEventBus.get<Boolean>("REFRESH_USER").post(true)
                            }
                            // PAY_OK is emitted whenever the user is a member, including users who
                            // already were before this order.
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
                            // A successful round trip ends the attempts for this order after one
                            // query, whatever the status.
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
                            // A fixed short wait between retries of the same order.
                            delay(800)
                        }
                    }
                } finally {
                    // Runs even when the scope is cancelled during a request, so the loading
                    // dialog is dismissed on that path too.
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

/**
 * Turns each ORDER_INFO event into a fresh queryPendingOrders job, showing a loading dialog when
 * the event asks for one.
 */
internal class QueryOrderCollector(
    private val model: MainViewModel
) : FlowCollector<PayEvent> {
    override suspend fun emit(value: PayEvent) {
        if (value.isShow) {
            // The dialog is closed by queryPendingOrders when nothing is left or an order
            // finishes, or by the catch below if launching fails.
            model.showLoading("订单查询中...")
        }
        // Cancels any running query first, so only the latest event's request stays active.
        model.job?.cancel()
        // Only the launch call is covered here; errors inside the job are handled within
        // queryPendingOrders.
        try {
            model.job = model.getIOScope().launch {
                model.queryPendingOrders(this)
            }
        } catch (e: Throwable) {
            model.dismissLoading()
            AppLog.put("获取订单信息失败\n${e.localizedMessage}", e)
        }
    }
}

//对历史订单列表中的所有订单进行查询
internal class TimeOutCollector(private val viewModel: MainViewModel) :
    FlowCollector<PayEvent> {
    override suspend fun emit(value: PayEvent) {
        viewModel.apply {
            // Only one check job runs per view model; a new event cancels a pending one, including
            // one still waiting in delay.
            timeOutJob?.cancel()
            // timeoutOrderTask emits ORDER_SHOW_HISTORY_LIST at its end, which arrives back here
            // and starts the next round.
            timeOutJob = getIOScope().launch {
                timeoutOrderTask(viewModel)
            }
        }
    }
}

/**
 * Runs one round over the stored orders, then waits and emits ORDER_SHOW_HISTORY_LIST to schedule
 * the next one. It is an extension on CoroutineScope, so its Get calls run in the job that the
 * collector launched.
 */
internal suspend fun CoroutineScope.timeoutOrderTask(viewModel: MainViewModel) = viewModel.run {
    // The row count picks between the backoff wait and the fixed ten-second wait.
    if (appDbOrder.orderDao().count() > 0) {
        try {
            val orderList = mutableListOf<OrderEntity>()
            // The purge of finished orders and the reading of pending ones happen in
            // one transaction; network calls run afterwards, outside it.
            appDbOrder.runInTransaction {
                val timeOutList =
                    appDbOrder.orderDao().getOrderStateList(STATE.TIMEOUT.code)
                val successList =
                    appDbOrder.orderDao().getOrderStateList(STATE.OK.code)
                val totalList = timeOutList + successList
                val deleteList = totalList.map {
                    it.id
                }
                //移除订单状态为订单成功和订单超时的订单
                appDbOrder.orderDao().deleteByIds(deleteList.toList())
                val initList = appDbOrder.orderDao().getOrderStateList(STATE.INIT.code)
                val failList = appDbOrder.orderDao().getOrderStateList(STATE.FAIL.code)
                orderList.clear()
                orderList.addAll(initList)
                orderList.addAll(failList)
            }
            // Orders are queried one at a time outside the transaction, each in its own try, so
            // one failure does not stop the rest.
            for (order in orderList) {
                try {
                    val orderInfo =
                        Api.getPayInfoUrl(order.orderType) + "/" + order.orderId
                    //根据不同类型的订单及订单的ID确定订单 确定当前订单的详情接口
                    //请求订单详情
                    val deferred = Get<PayResult>(orderInfo)
                    val result = deferred.await()
                    if (result.status != 0) {
                        //当前订单状态不为0时即为成功订单，刷新用户信息订单状态改为成功
                        val userInfoUrl = "/app/ruser/info"
                        val deferredUserInfo = Get<UserInfo>(userInfoUrl)
                        val user = deferredUserInfo.await()
                        StoreManger.updateUserInfo(user)
                        if (user.status != 2) {
                            LiveEventBus.get<Boolean>("REFRESH_USER")
                                .post(true) //发送userInfo刷新事件
                        }
                        order.orderState = STATE.OK.code
                        // A paid order is deleted at once rather than stored as OK until the next
                        // purge.
                        appDbOrder.orderDao().delete(order.id)
                        FlowBus.emit("PAY_OK", true)
                        // checkIsLogin may then ask a user who is not bound to sign in via
                        // TO_HOME_LOGIN, which MainActivity answers with the one-tap dialog.
                        checkIsLogin()
                        // After a successful payment the next round waits only 1 s.
                        times = 0
                    } else {
                        // 8 * 60 * 1000 = 480000 ms. A TIMEOUT order is deleted at the
                        // start of the next round.
                        if (System.currentTimeMillis() - order.orderTime > 8 * 60 * 1000) {
                        // Example: an unpaid order made 9 minutes ago (540000 ms) becomes TIMEOUT,
                        // while one made 5 minutes ago keeps its state and is queried again next
                        // round.
                        order.orderState = STATE.TIMEOUT.code
                        //如果当前订单超出八分钟则认为失效 改为超时
                        appDbOrder.orderDao().update(order)
                    }
                    } 
                } catch (e: ConvertException) {
                    // FAIL orders stay in the pending list, so they are queried again
                    // on the next round.
                    order.orderState = STATE.FAIL.code
                    appDbOrder.orderDao().update(order)
                    Log.e("Pay", e.message ?: "")
                } catch (e: IOException) {
                    // A network error leaves the order's state as it was, so an INIT order stays
                    // INIT.
                    Log.e("Pay", e.message ?: "")
                } catch (e: Throwable) {
                    // Any other error, including a failed user refresh after a paid status, marks
                    // the order FAIL.
                    order.orderState = STATE.FAIL.code
                    appDbOrder.orderDao().update(order)
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        //如果次数超出8次 则将次数重置为0
        if (times > 8) times = 0
        // Backoff of 2^times seconds: times 3 waits 8 s. At times 8 the wait is 256 s,
        // then times is 9 and the next round resets it to 0 first, so no wait exceeds
        // 256 s.
        delay((1 shl times++) * 1000L)
    } else {
        // With no orders the wait is a fixed 10 s and times is left as is.
        delay(10 * 1000L)
    }
    // Posted after every wait, on both branches, with a new PayEvent.
    FlowBus.emit("ORDER_SHOW_HISTORY_LIST", PayEvent(true))
}

/**
 * 接收支付事件的类
 */
internal class TimeoutOrderCollector(private val viewModel: MainViewModel) : FlowCollector<PayEvent> {

    /**
     * Shares timeOutJob with TimeOutCollector, so an ORDER_TIMEOUT_LIST event also cancels a round
     * started by ORDER_SHOW_HISTORY_LIST, and the other way round.
     */
    override suspend fun emit(value: PayEvent) = with(viewModel) {
        // Each event restarts the timeout, and the previous job is cancelled first.
        timeOutJob?.cancel()
        timeOutJob = getIOScope().launch {
            // this@with is the view model, passed so that timeoutOrderTask can read and change its
            // state.
            timeoutOrderTask(this@with)
        }
    }

}

/** 分发历史订单列表事件 */
suspend fun initViewModelOrderHistory() {
    // Emits on every call, without checking stored orders.
    FlowBus.emit("ORDER_SHOW_HISTORY_LIST", PayEvent(true))
}

/** 本地存在订单时分发超时订单列表事件 */
suspend fun initViewModelOrderTimeout() {
    // Emits only when at least one order is stored locally.
    if (appDbOrder.orderDao().count() > 0)
        FlowBus.emit("ORDER_TIMEOUT_LIST", PayEvent(true))
}
