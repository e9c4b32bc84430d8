package com.elsanex.yunshu.network.constants

/** Codes the server knows the channels, rankings and lists by, with their names. */
enum class StringConstants(val code: String, val value: String) {
    REC("rec", "推荐"),
    BOY("boy", "男生"),
    GIRL("girl", "女生"),
    REC_TOP("rec_top", "推荐榜"),
    HOT_TOP("hot_top", "热读榜"),
    BOOKSHELF("bookshelf", "书架"),
    READING_RECORDS("records", "阅读记录"),
}
