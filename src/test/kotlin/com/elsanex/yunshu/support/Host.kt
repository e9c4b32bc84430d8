package com.elsanex.yunshu.support

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.webkit.WebView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.view.View
import android.view.ViewGroup
import com.elsanex.yunshu.ui.main.MainActivity
import com.elsanex.yunshu.utils.StoreManger
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** A new user through the start path: consent, then the gender screen's guest login. */
fun guest(): Ui = Ui().launch().settle().tap("同意").until { "下一步" in texts() }.tap("下一步")
    .until { StoreManger.isLogin() && activity is MainActivity }

/** Settles until [done] holds: the server's answers take real time. */
fun Ui.until(done: Ui.() -> Boolean): Ui {
    repeat(40) { if (done()) return this; settle() }
    error("still waiting: ${texts()}")
}

/** Lets [seconds] of the app's clock pass (timers, countdowns). */
fun Ui.wait(seconds: Long): Ui {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
    return settle()
}

/** Taps the control without text that sits beside [text] (a check box, say). */
fun Ui.tapBeside(text: String): Ui {
    fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
    val nodes = roots().flatMap { views(it) }.filterIsInstance<RootForTest>().flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
    val label = nodes.last { it.config.getOrNull(SemanticsProperties.Text)?.joinToString("") { t -> t.text } == text }
    val box = label.parent!!.children.first {
        SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.Text) == null
    }
    box.config[SemanticsActions.OnClick].action!!.invoke()
    return settle()
}

private fun views(v: View): List<View> =
    listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

/** The web view of the screen on top. */
fun Ui.webView(): WebView = views(activity!!.window.decorView).filterIsInstance<WebView>().single()

/** The system's gallery: the user picks [file], and the picker the app started hands it back. */
fun Ui.pick(file: File): Ui {
    Gallery.file = file
    Robolectric.setupContentProvider(Gallery::class.java, MediaStore.AUTHORITY)
    val request = external.last { it.action == Intent.ACTION_PICK || it.action == Intent.ACTION_GET_CONTENT }
    val uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1)
    shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent().setData(uri))
    return settle()
}

/** The media store holding the picked file, as the system's would. */
class Gallery : ContentProvider() {
    companion object {
        var file: File? = null
    }

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
        (projection ?: arrayOf(MediaStore.MediaColumns.DATA, MediaStore.MediaColumns._ID, MediaStore.MediaColumns.BUCKET_ID)).let { columns ->
            MatrixCursor(columns).apply {
                addRow(columns.map { if (it == MediaStore.MediaColumns.DATA) file!!.path else "1" })
            }
        }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)

    override fun getType(uri: Uri) = "image/png"
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}
