/*
 * Serializable wrapper around one nullable string with no default, so callers must always pass it.
 */
package com.elsanex.yunshu.ui.pay

import kotlinx.serialization.Serializable

@Serializable
data class PayBean(
    val data: String?
)
