/*
 * Tells whether a MIME type names a video, using PictureSelector's own check.
 */
package com.elsanex.yunshu.utils.tools

import com.luck.picture.lib.config.PictureMimeType

object FileUtil {
    fun isVideo(mimeType: String?): Boolean = PictureMimeType.isHasVideo(mimeType)
}
