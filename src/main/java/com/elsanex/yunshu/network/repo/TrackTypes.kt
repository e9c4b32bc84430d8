package com.elsanex.yunshu.network.repo

/**
 * 存储
 */
const val STORE = 0

/**
 * 阅读记录
 */
const val RECORD = 1
