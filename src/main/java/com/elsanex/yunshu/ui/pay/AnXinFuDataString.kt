package com.elsanex.yunshu.ui.pay

import kotlinx.serialization.Serializable

/**
 * data对应的json
 */

@Serializable
data class AnXinFuDataString(
    val payUrl: String?,
    val outOrderNo:String?
)
