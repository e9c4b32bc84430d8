package com.elsanex.yunshu.ui.pay

/**
 * baseParam
 */

data class BaseParam(
    var deviceId: String = "",
    var model: String = "",
    var payId: String = ""
)
