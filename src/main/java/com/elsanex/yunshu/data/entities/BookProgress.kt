package com.elsanex.yunshu.data.entities

/** A reading position of a book. */
data class BookProgress(
    val durChapterIndex: Int,
    val durChapterPos: Int,
    val durChapterTitle: String?,
)
