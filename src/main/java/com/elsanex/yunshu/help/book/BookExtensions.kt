package com.elsanex.yunshu.help.book

import com.elsanex.yunshu.data.entities.Book

/** Book.type flags: a book from a local file, a book read but not on the shelf. */
private const val LOCAL = 256
private const val NOT_SHELF = 1024

val Book.isLocal: Boolean
    get() = type and LOCAL > 0

val Book.isNotShelf: Boolean
    get() = type and NOT_SHELF > 0

fun Book.addType(vararg types: Int) {
    types.forEach { type = type or it }
}

fun Book.removeType(vararg types: Int) {
    types.forEach { type = type and it.inv() }
}

fun Book.isSameNameAuthor(other: Book): Boolean = name == other.name && author == other.author

/** The chapters that can be read now: all of them. */
fun Book.simulatedTotalChapterNum(): Int = totalChapterNum
