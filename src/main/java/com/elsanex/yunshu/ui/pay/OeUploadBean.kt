/*
 * Holds two nullable string identifiers, each defaulting to an empty string, serializable through
 * kotlinx.serialization.
 */
package com.elsanex.yunshu.ui.pay

import kotlinx.serialization.Serializable

@Serializable
data class OeUploadBean(
    val channelId: String? = "",
    val novelId: String? = "",
)
