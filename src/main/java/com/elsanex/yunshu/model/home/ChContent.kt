/*
 * Serializable record pairing an id with its content text; both fields have defaults.
 */
package com.elsanex.yunshu.model.home

import kotlinx.serialization.Serializable

@Serializable
data class ChContent(
    val id: String = "",
    val content: String = "",
)
