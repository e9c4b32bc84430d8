/*
 * Lets a caller branch on the picked file's kind with an exhaustive when over exactly two cases.
 */
package com.elsanex.yunshu.utils.tools

/** A picked file to show: a video with its preview path, or an image. */
sealed class MediaInfo {
    data class Video(val path: String, val url: String) : MediaInfo()
    data class Image(val url: String) : MediaInfo()
}
