/*
 * Serializable holder of four lists, three of YSBookInfo and one of HotTagList, each empty by
 * default.
 */
package com.elsanex.yunshu.model.home

import kotlinx.serialization.Serializable

@Serializable
data class Data(
    val topList: List<YSBookInfo> = listOf(),
    val hotTagNovelList: List<YSBookInfo> = listOf(),
    val hotTagList: List<HotTagList> = listOf(),
    val recNovelList: List<YSBookInfo> = listOf(),
)
