/*
 * Serializable token string with an expiry flag, both mutable and defaulted.
 */
package com.elsanex.yunshu.model

import kotlinx.serialization.Serializable

@Serializable
data class TokenModel(
    var token: String = "",
    var isExpired: Boolean = false,
)
