package com.elsanex.yunshu.ui.login

/**
 * Gender codes are plain Ints, so any other value matches neither constant.
 */
const val MALE : Int = 0

const val FEMALE : Int = 1
