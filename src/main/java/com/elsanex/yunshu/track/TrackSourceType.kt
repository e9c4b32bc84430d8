/*
 * Defines integer codes for where a tracked book event came from, an IntDef annotation that limits
 * annotated parameters, properties and functions to those codes, and helpers that list, validate
 * and label the codes. isValidType reads getAllTypes, so a new code must be added to the
 * constants, the IntDef list, getAllTypes and getDescription together, or it will be rejected or
 * labelled as unknown.
 */
package com.elsanex.yunshu.track

import androidx.annotation.IntDef

/**
 * 来源类型
 */
object TrackSourceType {

    /**
     * 渠道投放
     */
    const val Channel = 0

    /**
     * 推荐位
     */

    const val Recommend = 1

    /**
     *书城-榜单-推荐
     */
    const val BookstoreRankRecommend = 2

    /**
     *书城-榜单-热读
     */
    const val BookstoreRankHot = 3

    /**
     *书城-标签
     */
    const val BookstoreLabel = 4

    /**
     *书城-猜你喜欢
     */
    const val BookGuessLike = 5

    /**
     *书架
     */
    const val Bookshelf = 6

    /**
     *阅读记录
     */
    const val ReadHistory = 7

    /**
     *搜索
     */
    const val Search = 8

    /**
     *分类搜索
     */
    const val TypeSearch = 9

    /**
     * 排行榜
     */
    const val RankList = 10


    /**
     * IntDef is checked only by lint at build time, and any Int still passes at runtime, so
     * isValidType is the runtime check.
     */
    @IntDef(
        Channel,
        Recommend,
        BookstoreRankRecommend,
        BookstoreRankHot,
        BookstoreLabel,
        BookGuessLike,
        Bookshelf,
        ReadHistory,
        Search,
        TypeSearch,
        RankList
    )
    /**
     * SOURCE retention drops the annotation after compilation, so reflection cannot see it.
     */
    @Retention(AnnotationRetention.SOURCE)
    @Target(
        AnnotationTarget.VALUE_PARAMETER,
        AnnotationTarget.PROPERTY,
        AnnotationTarget.FUNCTION
    )
    annotation class Type


    /**
     * 检查给定的值是否为有效的来源类型
     * @param value 要检查的整数值
     * @return 如果有效则返回true，否则false
     */
    fun isValidType(value: Int): Boolean {
        // Builds a fresh list on each call and scans its eleven entries, so 10 returns true while
        // 11 or -1 returns false.
        return value in getAllTypes()
    }

    /**
     * 获取所有来源类型的列表
     * @return 包含所有有效来源类型的列表
     */
    fun getAllTypes(): List<Int> {
        return listOf(
            Channel, Recommend, BookstoreRankRecommend, BookstoreRankHot, BookstoreLabel,
            BookGuessLike, Bookshelf, ReadHistory, Search, TypeSearch, RankList
        )
    }

    /**
     * Maps a code to a Chinese display label, and any value outside 0..10 falls to the else
     * branch.
     */
    fun getDescription(type: Int): String {
        return when (type) {
            Channel -> "渠道推广"
            Recommend -> "今日推荐"
            BookstoreRankRecommend -> "书城-榜单-推荐"
            BookstoreRankHot -> "书城-榜单-热读"
            BookstoreLabel -> "书城-标签"
            BookGuessLike -> "书城-猜你喜欢"
            Bookshelf -> "书架"
            ReadHistory -> "阅读记录"
            Search -> "搜索"
            TypeSearch -> "分类搜索"
            RankList -> "排行榜"
            else -> "未知来源"
        }
    }
}
