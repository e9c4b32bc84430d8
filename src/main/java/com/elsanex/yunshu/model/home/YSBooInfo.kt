/*
 * Holds one book record decoded with kotlinx.serialization, where only id is non-null, and
 * converts it into the app's Book entity through toBook.
 */
package com.elsanex.yunshu.model.home

import com.elsanex.yunshu.data.entities.Book
import kotlinx.serialization.Serializable

/**
 * Because id has no default and is not nullable, decoding fails if it is missing or null; every
 * other field may be absent only if sent as null.
 */
@Serializable
data class YSBooInfo(
    val id: String,
    val trackId: String?,
    val name: String?,
    val summary: String?,
    val coverImg: String?,
    val sectionNumber: Int?,
    val finishedNumber: Int?,
    val playNumber: Int?,
    val score: String?,
    val author: String?,
    val wordsNum: String?,
    val popularity: String?,
    val chapterNumber: Int?,
    val chapterTitle: String?,
    val tagList: List<String>?
) {
    /**
     * Only name, author and the three arguments reach the Book; summary, coverImg, score, tagList
     * and the counts are dropped, and the remaining fields are fixed literals.
     */
    fun toBook(appName: String, bookUrl: String, tocUrl: String): Book {
        // A null name or author becomes an empty string, so a record with name null and author "X"
        // yields a Book named "" by "X".
        return Book(
            name = this.name ?: "",
            author=this.author ?: "",
            coverUrl="",
            bookUrl = bookUrl,
            tocUrl = tocUrl,
            origin="https://novel-api.example",
            originName = appName,
            intro = """
                蜂读是一个云端小说阅读器，提供小说阅读服务，提供小说阅读服务，提供小说阅读服务，提供小说阅读服务，提供小说阅读服务，提供小说阅读服务，提供小说阅读服务，提供小说阅读服务，提供小说阅读服务，提供小说阅读服务，提供小说阅读服务，提供小说阅读服务，提供小说阅读服务，提供小说阅读服务，提供小说阅读服务，提供小说阅读服务，提供小说阅读服务，提供小说
             """.trimIndent(),
            type = 0,
            latestChapterTitle = "最后一张title",
            kind="test",
            wordCount = "10000",
            originOrder = 0,
            variable = ""
        )
    }
}
