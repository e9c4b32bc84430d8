/*
 * Serializable holder for one url, which is empty when missing from input.
 */
package com.elsanex.yunshu.model.home

import kotlinx.serialization.Serializable

@Serializable
data class FeedbackUrl(
    val url: String = ""
)
