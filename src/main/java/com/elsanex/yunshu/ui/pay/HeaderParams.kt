package com.elsanex.yunshu.ui.pay

/**
 * headerParams
 */

data class HeaderParams(
    var appId: String = "",
    var channelId: String = "",
    var pfId: String = "",
    var version: String = "",
    var os: String = "",
    var aliappId: String = ""
)
