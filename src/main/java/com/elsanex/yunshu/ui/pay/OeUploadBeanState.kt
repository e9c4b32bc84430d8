/*
 * Carries the same two nullable ids, plus a mutable boolean state flag that starts false.
 */
package com.elsanex.yunshu.ui.pay

import kotlinx.serialization.Serializable

@Serializable
data class OeUploadBeanState(
    val channelId: String? = "",
    val novelId: String? = "",
    var state: Boolean = false,
)
