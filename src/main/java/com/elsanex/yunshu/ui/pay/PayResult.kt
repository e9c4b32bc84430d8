/*
 * Serializable payment result; missing fields decode to empty strings and status 0.
 */
package com.elsanex.yunshu.ui.pay

import kotlinx.serialization.Serializable

@Serializable
data class PayResult(
    var ruserId:String?="",
    var status: Int = 0,
    var outAgreementNo:String ?= ""
)
