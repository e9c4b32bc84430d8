/*
 * Serializable pair of nullable strings, sub_mch_agreement_no and sign_url.
 */
package com.elsanex.yunshu.ui.pay

import kotlinx.serialization.Serializable

@Serializable
data class PayData(
    val sub_mch_agreement_no: String?,
    val sign_url:String?
)
