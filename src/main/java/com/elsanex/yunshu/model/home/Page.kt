/*
 * Holds one decoded page of book records with paging counts; any absent field decodes as zero or
 * an empty list.
 */
package com.elsanex.yunshu.model.home

import kotlinx.serialization.Serializable

@Serializable
data class Page(
    val total: Int = 0,
    val pages: Int = 0,
    val current: Int = 0,
    val records: List<YSBookInfo> = emptyList(),
    val size: Int = 0
)
