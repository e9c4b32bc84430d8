/*
 * Three order kinds, each tied to a short string code.
 */
package com.elsanex.yunshu.ui.pay

/**
 * The kind of a stored order; code is its part of Api.getPayInfoUrl.
 */
enum class ORDER_TYPE(var code: String) {
    ANXIN_FU("anxin"),
    ME_MIN("me_min"),
    ME_ZHI_MA("me_zhima")
}
