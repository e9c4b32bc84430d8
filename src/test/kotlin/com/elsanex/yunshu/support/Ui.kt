/*
 * Simulates Android and the user in Robolectric. Ui keeps its own back stack of
 * ActivityControllers. start builds an activity when the intent resolves to one in the app and
 * records any other intent in external. follow runs in every settle round, starting activities the
 * app launched and destroying finished ones. items walks the visible windows' views and Compose
 * semantics trees into text entries with optional tap and type actions. texts, tap and type build
 * on that list, and each action ends with settle.
 */
package com.elsanex.yunshu.support

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import com.drake.net.NetConfig
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.time.Duration

/**
 * Drives the app as a user and as the system would: starts the activities it asks for, reads the
 * text of every window (views and Compose semantics), taps, types and presses Back.
 */
class Ui {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val stack = ArrayList<ActivityController<out Activity>>()

    /** Intents the app handed to other apps (links, system settings). */
    val external = ArrayList<Intent>()

    val activity: Activity? get() = stack.lastOrNull()?.get()

    /** Starts the manifest's launcher activity. */
    fun launch(): Ui = start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

    fun start(intent: Intent): Ui {
        val name = intent.component?.className
        // An intent with no explicit component, or whose component the package manager cannot
        // resolve, is only recorded, as a link to a browser would be.
        if (name == null || app.packageManager.resolveActivity(intent, 0) == null) {
            external += intent
            return this
        }
        stack.lastOrNull()?.pause()?.stop()
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(name) as Class<Activity>
        // setup runs create, start, postCreate, resume and visible in turn.
        stack += Robolectric.buildActivity(type, intent).setup()
        return this
    }

    /** Runs the main thread and the app's background work until the screen stops changing. */
    fun settle(maxMillis: Long = 15000, quietRounds: Int = 5): Ui {
        val end = System.currentTimeMillis() + maxMillis
        var last = ""
        var stable = 0
        // Each round moves the main looper's clock 100 ms, starts requested activities, then
        // sleeps 30 ms of real time for background threads. A round is quiet when the top
        // activity's class and texts match the previous round and OkHttp has no running call. Five
        // quiet rounds in a row end it; otherwise it stops at maxMillis without failing.
        while (System.currentTimeMillis() < end && stable < quietRounds) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            follow()
            Thread.sleep(30)
            val now = activity?.javaClass?.name + texts()
            val busy = NetConfig.okHttpClient.dispatcher.runningCallsCount() > 0
            stable = if (now == last && !busy) stable + 1 else 0
            last = now
        }
        return this
    }

    /** Starts what the app asked for and drops the activities that finished. */
    private fun follow() {
        while (true) {
            // Each startActivity the app made is queued by the shadow application, and draining
            // the queue keeps the order the app asked for.
            val next = shadowOf(app).nextStartedActivity ?: break
            start(next)
        }
        val finishing = stack.filter { it.get().isFinishing }
        if (finishing.isEmpty()) return
        // Finished activities are torn down wherever they sit in the stack. Only when the top one
        // went does the new top get start and resume.
        val wasTop = finishing.contains(stack.last())
        finishing.forEach { it.pause().stop().destroy() }
        stack.removeAll(finishing)
        if (wasTop) stack.lastOrNull()?.start()?.resume()
    }

    /** The window views of the screen on top (a stopped activity's windows are hidden), the topmost last. */
    fun roots(): List<View> {
        // Reads the framework's private list of every attached window root, which includes dialogs
        // and pop-ups as well as activity decor views.
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val field = global.getDeclaredField("mViews").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        val stopped = stack.dropLast(1).map { it.get() }
        return (field.get(instance) as List<View>).filter { v ->
            v.isAttachedToWindow && v.visibility == View.VISIBLE && stopped.none { it.window.decorView == v || owner(v.context) == it }
        }
    }

    private fun owner(context: Context): Activity? =
        context as? Activity ?: (context as? ContextWrapper)?.baseContext?.let { owner(it) }

    private class Item(val text: String, val tap: (() -> Unit)?, val type: ((String) -> Unit)?)

    private fun items(): List<Item> = roots().flatMap { items(it) }

    private fun items(view: View): List<Item> {
        // A hidden view, or one wholly off-screen sideways, adds nothing, and neither do its
        // children.
        if (!view.isShown || beside(view)) return emptyList()
        val own = when (view) {
            // Compose lays out on draw, which does not happen here: lay out what changed first.
            // Its children are the views it embeds.
            is RootForTest -> view.measureAndLayoutForTest().let { nodes(view.semanticsOwner.unmergedRootSemanticsNode) }
            is EditText -> listOf(Item(view.text.ifEmpty { view.hint ?: "" }.toString(), null) { view.setText(it) })
            is TextView -> listOf(Item(view.text.toString(), clickable(view), null))
            else -> listOfNotNull(view.contentDescription?.let { Item(it.toString(), clickable(view), null) })
        }
        val children = (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { items(g.getChildAt(it)) } }
        return own.filter { it.text.isNotBlank() } + children.orEmpty()
    }

    /** Wholly beside the screen, as a pager's other pages are: no user sees it. */
    private fun beside(view: View): Boolean {
        val x = IntArray(2).also { view.getLocationOnScreen(it) }[0]
        // Take a 1080 px wide screen: a view at x 1080, or at x -1080 with width 1080, counts as
        // beside. A view at x 540 straddles the edge and stays. A zero-width view never counts as
        // beside.
        return view.width > 0 && (x >= app.resources.displayMetrics.widthPixels || x + view.width <= 0)
    }

    private fun clickable(view: View): (() -> Unit)? {
        var v: View? = view
        while (v != null) {
            val target: View = v
            // The nearest clickable ancestor with a listener takes the click, so tapping a label
            // inside a row taps the row.
            if (target.isClickable && target.hasOnClickListeners()) return { target.performClick() }
            v = v.parent as? View
        }
        return null
    }

    private fun nodes(node: SemanticsNode): List<Item> {
        val config = node.config
        // The node is named by the first non-blank value among its editable text, its joined text
        // spans and its joined content descriptions.
        val text = listOfNotNull(
            config.getOrNull(SemanticsProperties.EditableText)?.text,
            config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text },
            config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ")
        ).firstOrNull { it.isNotBlank() }
        val own = text?.let {
            // Each action comes from the node or from its nearest ancestor that has it, the same
            // rule as for views.
            Item(it, action(node, SemanticsActions.OnClick.name)?.let { n ->
                { n.config[SemanticsActions.OnClick].action?.invoke() }
            }, action(node, SemanticsActions.SetText.name)?.let { n ->
                { v: String -> n.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(v)) }
            })
        }
        return listOfNotNull(own) + node.children.flatMap { nodes(it) }
    }

    private fun action(node: SemanticsNode, name: String): SemanticsNode? {
        var n: SemanticsNode? = node
        while (n != null) {
            if (n.config.any { it.key.name == name }) return n
            n = n.parent
        }
        return null
    }

    /** The visible text of every window, in order. */
    fun texts(): List<String> = items().map { it.text }.let { all -> all.filterIndexed { i, t -> i == 0 || t != all[i - 1] } }

    /**
     * Searches from the topmost, last-listed item backward. Exact matches win, and a substring
     * match counts only when there is no exact match: with "OK" and "OK now" on screen, "OK" picks
     * "OK".
     */
    private fun find(text: String): List<Item> = items().reversed().let { all ->
        all.filter { it.text == text }.ifEmpty { all.filter { it.text.contains(text) } }
    }

    fun tap(text: String): Ui {
        val item = find(text).firstOrNull { it.tap != null } ?: error("nothing to tap shows \"$text\": ${texts()}")
        item.tap!!.invoke()
        return settle()
    }

    fun type(field: String, value: String): Ui {
        val item = find(field).firstOrNull { it.type != null } ?: error("no field shows \"$field\": ${texts()}")
        item.type!!.invoke(value)
        return settle()
    }

    fun back(): Ui {
        // Back goes to the topmost window, so an open dialog gets it before its activity. With no
        // window, nothing happens.
        val root = roots().lastOrNull() ?: return this
        root.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        root.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        return settle()
    }

    /** Draws every window into one PNG (needs native graphics). */
    fun screenshot(file: File) {
        val metrics = app.resources.displayMetrics
        val bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        roots().forEach { root ->
            val at = IntArray(2).also { root.getLocationOnScreen(it) }
            canvas.save()
            canvas.translate(at[0].toFloat(), at[1].toFloat())
            root.draw(canvas)
            canvas.restore()
        }
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
