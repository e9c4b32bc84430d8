package com.elsanex.yunshu.network.constants

/** Paths of the server's calls that take an id or a code. */
object Api {
    fun getBookUrl(bookId: String): String = "/app/bookstore/getNovelInfo/$bookId"

    fun getChUrl(bookId: String): String = "/app/bookstore/getCharpters/$bookId"

    /** A list of the user's books: StringConstants.BOOKSHELF or READING_RECORDS. */
    fun getBookUrl4Code(code: String): String = "/app/bookshelf/pageList/$code"

    fun getPayInfoUrl(orderType: String): String = "/pay/queryOrder/$orderType"
}
