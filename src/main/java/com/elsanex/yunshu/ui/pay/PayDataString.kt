/*
 * Serializable wrapper for one nullable string field named data.
 */
package com.elsanex.yunshu.ui.pay

import kotlinx.serialization.Serializable

@Serializable
data class PayDataString(
    val data:String?
)
