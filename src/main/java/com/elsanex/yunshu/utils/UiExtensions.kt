/*
 * Small helpers for views and Compose: plain and debounced clicks, toasts sent to the main thread,
 * dialog sizing, LiveEventBus subscriptions tied to a lifecycle, and a JSON check.
 */
package com.elsanex.yunshu.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.Toast
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.jeremyliao.liveeventbus.LiveEventBus
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener

fun View.onClick(action: () -> Unit) {
    setOnClickListener { action() }
}

/** A click that is taken at most once per [delayMillis]. */
fun Modifier.debounceClickable(
    delayMillis: Long = 500,
    indication: Boolean = true,
    onClick: () -> Unit
): Modifier = composed {
    // Remembered per composed modifier, so each element using it keeps its own last-click time.
    val lastClick = remember { mutableLongStateOf(0L) }
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = if (indication) LocalIndication.current else null
    ) {
        val now = SystemClock.uptimeMillis()
        // Zero marks no click yet, and uptimeMillis does not jump with wall-clock changes. With
        // the default 500, a tap 300 ms after an accepted one is dropped and one at 500 ms runs.
        if (lastClick.longValue == 0L || now - lastClick.longValue >= delayMillis) {
            lastClick.longValue = now
            onClick()
        }
    }
}

fun Context.toastOnUi(msg: String?) {
    // A Toast needs a looper thread, so calls from other threads are posted to the main looper.
    if (Looper.myLooper() == Looper.getMainLooper()) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    } else {
        Handler(Looper.getMainLooper()).post { Toast.makeText(this, msg, Toast.LENGTH_SHORT).show() }
    }
}

fun Fragment.toastOnUi(msg: String?) {
    // requireContext throws if the fragment is not attached.
    requireContext().toastOnUi(msg)
}

fun DialogFragment.setLayout(widthRatio: Float, height: Int) {
    // Width is a fraction of the screen width in pixels, height is pixels or a LayoutParams
    // constant; nothing happens while the dialog or its window is null.
    dialog?.window?.setLayout((resources.displayMetrics.widthPixels * widthRatio).toInt(), height)
}

inline fun <reified EVENT> LifecycleOwner.observeEvent(tag: String, noinline observer: (EVENT) -> Unit) {
    // Delivery follows the owner's lifecycle, as LiveData observation does.
    LiveEventBus.get<EVENT>(tag).observe(this, observer)
}

inline fun <reified EVENT> LifecycleOwner.observeEventSticky(tag: String, noinline observer: (EVENT) -> Unit) {
    // The sticky variant also delivers the last value posted before subscribing.
    LiveEventBus.get<EVENT>(tag).observeSticky(this, observer)
}

fun String?.isJson(): Boolean {
    // Null gives false; surrounding whitespace is trimmed first.
    val text = this?.trim() ?: return false
    // Only the first value is parsed, so "{} x" counts as JSON, while a bare number or string, or
    // a parse error, gives false.
    return runCatching { JSONTokener(text).nextValue().let { it is JSONObject || it is JSONArray } }
        .getOrDefault(false)
}
