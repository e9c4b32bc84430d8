package com.elsanex.yunshu.ui.main

import android.util.Log
import com.elsanex.yunshu.base.FlowBus
import com.elsanex.yunshu.constant.PayEvent
import com.elsanex.yunshu.data.appDbOrder
import com.elsanex.yunshu.data.entities.OrderEntity
import com.elsanex.yunshu.model.UserInfo
import com.elsanex.yunshu.network.constants.Api
import com.elsanex.yunshu.ui.pay.PayResult
import com.elsanex.yunshu.ui.pay.STATE
import com.elsanex.yunshu.utils.StoreManger
import com.drake.net.Get
import com.drake.net.exception.ConvertException
import com.jeremyliao.liveeventbus.LiveEventBus
import java.io.IOException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

//对历史订单列表中的所有订单进行查询
internal class TimeOutCollector(private val viewModel: MainViewModel) :
    FlowCollector<PayEvent> {
    override suspend fun emit(value: PayEvent) {
        viewModel.apply {
            // Only one check job runs per view model; a new event cancels a pending one, including
            // one still waiting in delay.
            timeOutJob?.cancel()
            timeOutJob = IOScope.launch {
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
                                        LiveEventBus.get("REFRESH_USER")
                                            .post(true) //发送userInfo刷新事件
                                    }
                                    order.orderState = STATE.OK.code
                                    appDbOrder.orderDao().delete(order.id)
                                    FlowBus.emit("PAY_OK", true)
                                    checkIsLogin()
                                    // After a successful payment the next round waits only 1 s.
                                    times = 0
                                } else {
                                    // 8 * 60 * 1000 = 480000 ms. A TIMEOUT order is deleted at the
                                    // start of the next round.
                                    if (System.currentTimeMillis() - order.orderTime > 8 * 60 * 1000) {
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
                                Log.e("Pay", e.message ?: "")
                            } catch (e: Throwable) {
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
        }
    }
}
