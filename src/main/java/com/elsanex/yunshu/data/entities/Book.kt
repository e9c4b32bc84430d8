package com.elsanex.yunshu.data.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.elsanex.yunshu.data.appDb

/** A book of the local library; type holds flags (see help.book). */
@Entity(tableName = "books")
data class Book(
    @PrimaryKey
    var bookUrl: String = "",
    var tocUrl: String = "",
    var origin: String = "",
    var originName: String = "",
    var name: String = "",
    var author: String = "",
    var kind: String? = null,
    var coverUrl: String? = null,
    var customCoverUrl: String? = null,
    var intro: String? = null,
    var customIntro: String? = null,
    var type: Int = 0,
    var wordCount: String? = null,
    var latestChapterTitle: String? = null,
    var totalChapterNum: Int = 0,
    var durChapterTitle: String? = null,
    var durChapterIndex: Int = 0,
    var durChapterPos: Int = 0,
    var order: Int = 0,
    var originOrder: Int = 0,
    var variable: String? = null,
) {
    fun save() {
        appDb.bookDao.insert(this)
    }
}
