/*
 * Wraps PictureSelector's system-gallery flow in one suspending call. pick builds the request and
 * installs an engine that copies each chosen URI into app storage. The coroutine then resumes from
 * the result listener. Both public entry points differ only in the MIME filter they pass to pick.
 * The caller's earlier list is always kept in front, so a picker result never drops what was
 * already chosen.
 */
package com.elsanex.yunshu.utils.tools

import android.content.Context
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.engine.UriToFileTransformEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.SandboxTransformUtils
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Picks media through the system gallery. Each picked file is copied into the app's own storage,
 * so its available path is a file. The result is [selected] followed by the picks, at most maxSize.
 */
object PictureSelectorUtils {

    /** The callers do not say what the other arguments mean; the system gallery has no such options. */
    suspend fun pictureSelectorImager(context: Context, maxSize: Int, option: Boolean, selected: List<LocalMedia>) =
        pick(context, SelectMimeType.ofImage(), maxSize, selected)

    /** Images and videos; as above, only maxSize and [selected] are read. */
    suspend fun pictureSelectorAll(
        context: Context, option1: Int, option2: Int, maxSize: Int, option3: Int,
        option4: Boolean, option5: Boolean, option6: Boolean, option7: Any?, selected: List<LocalMedia>
    ) = pick(context, SelectMimeType.ofAll(), maxSize, selected)

    /**
     * Multiple selection is offered only when more than one slot is left. For example, maxSize 9
     * with 3 selected leaves 6 and allows many, while maxSize 1 with 0 selected leaves 1 and
     * allows one. The coroutine stays suspended until one of the listener's two methods resumes
     * it.
     */
    private suspend fun pick(context: Context, mimeType: Int, maxSize: Int, selected: List<LocalMedia>) =
        suspendCancellableCoroutine { c ->
            PictureSelector.create(context).openSystemGallery(mimeType)
                .setSelectionMode(if (maxSize - selected.size > 1) SelectModeConfig.MULTIPLE else SelectModeConfig.SINGLE)
                .setSandboxFileEngine(UriToFileTransformEngine { ctx, path, mime, call ->
                    call.onCallback(path, SandboxTransformUtils.copyPathToSandbox(ctx, path, mime))
                })
                .forSystemResult(object : OnResultCallbackListener<LocalMedia> {
                    // Picks beyond maxSize are cut from the end. With 2 already selected, maxSize
                    // 3 and 2 new picks, the result is the 2 earlier ones plus the first new pick.
                    override fun onResult(result: ArrayList<LocalMedia>) = c.resume((selected + result).take(maxSize))
                    // Cancelling returns the earlier list unchanged, so nothing already chosen is
                    // lost.
                    override fun onCancel() = c.resume(selected)
                })
        }
}
