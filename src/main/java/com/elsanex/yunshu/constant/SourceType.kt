/*
 * Integer source-kind codes, with a marker annotation for parameters that hold them.
 */
package com.elsanex.yunshu.constant

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

// 源类型
object SourceType {
    const val book = 0
    const val rss = 1

    /**
     * The annotation is kept only in source, so nothing of it exists at runtime.
     */
    @Target(AnnotationTarget.VALUE_PARAMETER)
    @Retention(AnnotationRetention.SOURCE)
    annotation class Type {}
}
