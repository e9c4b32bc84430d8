package com.elsanex.yunshu.help.config

import com.elsanex.yunshu.utils.MMKVUtil

/** Reading settings kept between starts. */
object AppConfig {
    /** The listening speed, 1 = normal. */
    var ttsSpeechRateFloat: Float
        get() = MMKVUtil.instance.mmKv.decodeString("ttsSpeechRate", null)?.toFloatOrNull() ?: 1f
        set(value) = MMKVUtil.instance.encode("ttsSpeechRate", value)
}
