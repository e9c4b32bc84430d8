/*
 * Holds one book record from a home listing, serializable with kotlinx.serialization, and derives
 * display values from it: chapter labels from chapterNumber and chapterTitle, status text and
 * colour from comparing sectionNumber with finishedNumber, and a Book entity through toBook, while
 * _isSelect carries a Compose selection flag.
 */
package com.elsanex.yunshu.model.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.elsanex.yunshu.data.entities.Book
import kotlinx.serialization.Serializable

@Serializable
data class YSBookInfo(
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
    val tagList: List<String>?,
    val shelfIs: Boolean = false,
    val timestamps: Long,
    @kotlin.jvm.Transient
    var _isSelect: MutableState<Boolean> = mutableStateOf(false)
) {

    @get:JvmName("getIsAddBookStore")
    val isAddBookStore: Boolean
        get() {
            // Always false, whatever the fields hold; the JvmName fixes the Java getter name.
            return false
        }

    val readStr: String
        get() {
            // Null and zero both fall through to the fallback label, so only a non-null, non-zero
            // chapterNumber builds the label; 12 with title T gives 第12章 T.
            if (chapterNumber == null || chapterNumber != 0) {
                if (chapterNumber != null) {
                    return "第" + chapterNumber + "章 " + chapterTitle
                }
            }
            return "未开始阅读"
        }

    val readUpToStr: String
        get() {
            // Same null-or-zero rule as readStr; chapterNumber 12 yields 已读至第12章.
            if (chapterNumber == null || chapterNumber != 0) {
                if (chapterNumber != null) {
                    return "已读至第" + chapterNumber + "章"
                }
            }
            return "未开始阅读"
        }

    // ARGB colour: serialising books get the first, finished books the second
    val colorState: Long
        get() {
            return if ((sectionNumber ?: 0) > (finishedNumber ?: 0)) {
                0xFFFE6916
            } else {
                0xFF4E8CDF
            }
        }

    val bookStatusStr: String
        get() {
            // Elvis binds tighter than >, so this compares (sectionNumber ?: 0) with
            // (finishedNumber ?: 0) as colorState does; 30 against null gives 30 > 0 and the first
            // label, and equal counts give the second.
            if (sectionNumber ?: 0 > finishedNumber ?: 0) {
                return "连载中"
            } else {
                return "完本"
            }
        }


    /**
     * A missing name or author becomes an empty string, and the id is carried in customCoverUrl.
     */
    fun toBook(appName: String, bookUrl: String, tocUrl: String): Book {
        // The first four arguments are positional, so their order must follow Book's constructor.
        return Book(
            bookUrl,
            tocUrl,
            "https://api.example",
            appName,
            name = name ?: "",
            author = author ?: "",
            coverUrl = coverImg,
            customCoverUrl = id,
            customIntro = summary,
            type = 8,
            latestChapterTitle = chapterTitle,
            wordCount = wordsNum,
            originOrder = 0,
        )
    }
}
