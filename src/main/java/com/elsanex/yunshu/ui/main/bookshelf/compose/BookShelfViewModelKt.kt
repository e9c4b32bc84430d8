package com.elsanex.yunshu.ui.main.bookshelf.compose

/**
 * File-private, so no other file can use these keys.
 */
private const val TAG = "bookShelf"
private const val CURRENT = "current"
private const val SIZE = "size"
