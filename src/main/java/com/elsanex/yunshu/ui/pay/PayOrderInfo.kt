package com.elsanex.yunshu.ui.pay

import kotlinx.serialization.Serializable

// 订单信息类
@Serializable
data class PayOrderInfo(
    val orderId: String?,
    val type: Int
)
