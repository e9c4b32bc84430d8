/*
 * Maps chapter records between the serializable server form and the local BookChapter entity in
 * both directions; the reverse mapping leaves novelId at its empty default.
 */
package com.elsanex.yunshu.model.home

import com.elsanex.yunshu.data.entities.BookChapter
import kotlinx.serialization.Serializable

/**
 * Only wordsNum has no default, so decoding fails when that field is absent.
 */
@Serializable
data class YSBooCh(
    val id: String = "",
    val novelId: String = "",
    val serialNumber: Int = 0,  // 章节号
    val title: String = "",     // 标题
    val audioUrl: String = "",  // 章节音频url
    val downloadUrl: String = "",   // 章节音频下载
    val isLocked: Int = 0,      // 是否锁定 0 未锁定  1 锁定
    val wordsNum: Int           // 字数
) {
    /**
     * Only isLocked equal to 1 marks the chapter VIP, so a value such as 2 does not; bookUrl fills
     * both baseUrl and bookUrl.
     */
    fun toBookChapter(bookUrl: String): BookChapter {
        return BookChapter(
            tag = id,
            url = downloadUrl,
            title = title,
            baseUrl = bookUrl,
            bookUrl = bookUrl,
            index = serialNumber,
            isVip = isLocked == 1,
            resourceUrl = audioUrl,
            wordCount = wordsNum.toString()
        )
    }
}

/** The stored chapter in the server's form (see YSBooCh.toBookChapter). */
fun BookChapter.toYSBooCh() = YSBooCh(
    id = tag.orEmpty(),
    serialNumber = index,
    title = title,
    audioUrl = resourceUrl.orEmpty(),
    downloadUrl = url,
    isLocked = if (isVip) 1 else 0,
    wordsNum = wordCount?.toIntOrNull() ?: 0
)
