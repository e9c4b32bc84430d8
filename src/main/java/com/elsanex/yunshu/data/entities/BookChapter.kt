package com.elsanex.yunshu.data.entities

import androidx.room.Entity

/** A chapter: url is its text, resourceUrl its audio, tag its id on the server. */
@Entity(tableName = "chapters", primaryKeys = ["url", "bookUrl"])
data class BookChapter(
    var isVolume: Boolean = false,
    var isPay: Boolean = false,
    var tag: String? = null,
    var startFragmentId: String? = null,
    var endFragmentId: String? = null,
    var variable: String? = null,
    var baseUrl: String = "",
    var bookUrl: String = "",
    var url: String = "",
    var title: String = "",
    var index: Int = 0,
    var isVip: Boolean = false,
    var resourceUrl: String? = null,
    var wordCount: String? = null,
    var start: Long? = null,
    var end: Long? = null,
)
