/*
 * Generic version of the same paged result, carrying records of element type T with the same zero
 * or empty defaults.
 */
package com.elsanex.yunshu.model.home

import kotlinx.serialization.Serializable

@Serializable
data class Pages<T>(
    val total: Int = 0,
    val pages: Int = 0,
    val current: Int = 0,
    val records: List<T> = emptyList(),
    val size: Int = 0
)
