/*
 * Higher-level test steps built on Ui. The waiting loops call settle until a condition holds.
 * Compose semantics lookups reach fields and unlabeled controls that Ui's text items miss. pick
 * registers Gallery as the MediaStore provider, takes the app's last pick intent from Ui.external
 * and delivers a content URI as that activity's result. The app's later queries and file opens
 * then land in Gallery, which serves the file held in its companion.
 */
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
import androidx.compose.ui.text.AnnotatedString
import android.view.View
import android.view.ViewGroup
import com.elsanex.yunshu.ui.book.compose.BookInfoActivity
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
    // Each of 40 rounds checks done and otherwise settles, and each settle takes up to 15 s by
    // default. After the 40th settle the test fails, listing the screen's texts.
    repeat(40) { if (done()) return this; settle() }
    error("still waiting: ${texts()}")
}

/** Lets [seconds] of the app's clock pass (timers, countdowns). */
fun Ui.wait(seconds: Long): Ui {
    // idleFor moves the main looper's clock by the whole span and runs the timers that fall due in
    // it. settle then lets the screen catch up.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
    return settle()
}

/** Settles until [done] holds, as while the app waits for the server. */
fun Ui.settleUntil(maxMillis: Long = 10000, done: () -> Boolean): Ui {
    val end = System.currentTimeMillis() + maxMillis
    // The condition is checked before every settle. settle(500) ends each round within about half
    // a second, so a late answer is noticed soon. On timeout it returns without failing.
    while (!done() && System.currentTimeMillis() < end) settle(500)
    return this
}

/** Opens the book's details and closes the recharge pop-up that a non-VIP user sees over them. */
fun Ui.details(name: String): Ui =
    tap(name).until { activity is BookInfoActivity && "点击阅读" in texts() && "限时特惠" in texts() }.back()

/** The Compose roots in the screen's windows. */
private fun Ui.composeRoots(): List<RootForTest> = roots().flatMap { views(it) }.filterIsInstance<RootForTest>()

/** The node and every node below it. */
private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

/** Types [value] into the Compose text field that [hint] is drawn over (a hint of its own, not the field's). */
fun Ui.typeOver(hint: String, value: String): Ui {
    for (root in composeRoots()) {
        val all = root.semanticsOwner.unmergedRootSemanticsNode.all()
        val label = all.firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == hint } == true } ?: continue
        // The field is the node with a SetText action whose bounds contain the label's center. A
        // hint drawn over the field as a separate node still finds that field; first throws if no
        // such node exists.
        val field = all.first { it.config.contains(SemanticsActions.SetText) && it.boundsInRoot.contains(label.boundsInRoot.center) }
        field.config[SemanticsActions.SetText].action!!(AnnotatedString(value))
        return settle()
    }
    error("no field shows \"$hint\": ${texts()}")
}

/** How far down its window the text [text] sits, in pixels. */
fun Ui.top(text: String): Float = composeRoots().flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }
    .first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }.boundsInRoot.top

/** Taps the control without text that sits beside [text] (a check box, say). */
fun Ui.tapBeside(text: String): Ui {
    val nodes = composeRoots().flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }
    val label = nodes.last { it.config.getOrNull(SemanticsProperties.Text)?.joinToString("") { t -> t.text } == text }
    // The control is the first node under the label's parent that is clickable and has no Text.
    // The label itself has text, so it is never picked, and it must have a parent.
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
    // The most recent pick or get-content intent that Ui.start stored in external because no
    // activity of the app resolves it. last throws if the app started none.
    val request = external.last { it.action == Intent.ACTION_PICK || it.action == Intent.ACTION_GET_CONTENT }
    // The id is fixed at 1, the same "1" that Gallery reports for every column except DATA.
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
                // Returns one row: DATA holds the file's path and every other column holds "1".
                // Without a projection, the three default columns are used.
                addRow(columns.map { if (it == MediaStore.MediaColumns.DATA) file!!.path else "1" })
            }
        }

    /**
     * Every URI opens the same file read-only, whatever mode is asked for.
     */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)

    override fun getType(uri: Uri) = "image/png"
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}
