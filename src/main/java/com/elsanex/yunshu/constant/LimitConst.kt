package com.elsanex.yunshu.constant

/**
 * 字段最长长度都定义在这里
* */
const val LIMIT_FEEDBACK_LENGTH = 200
