/*
 * Helpers for pay tests. They reach into FlowBus's private flows map by reflection to drop
 * subscriptions, stop MainViewModel's order timeout job, run order database work on a worker
 * thread, and tap views on screens whose ticking keeps settle from going quiet.
 */
package com.elsanex.yunshu.support

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.elsanex.yunshu.base.FlowBus
import com.elsanex.yunshu.data.appDbOrder
import com.elsanex.yunshu.data.entities.OrderEntity
import com.elsanex.yunshu.ui.main.MainViewModel
import com.elsanex.yunshu.ui.pay.STATE
import java.util.concurrent.ConcurrentHashMap
import kotlin.concurrent.thread
import org.robolectric.Shadows.shadowOf

/**
 * Reads FlowBus's private "flows" field. The keys removed below are the keys of this map.
 */
private fun flows() = FlowBus::class.java.getDeclaredField("flows").apply { isAccessible = true }.get(FlowBus) as ConcurrentHashMap<*, *>

/** Drops the bus's flows, so collectors left by earlier tests' screens hear nothing more. */
fun resetFlowBus() = flows().clear()

/** Stops the main screen's background re-check of the orders, for good: only the pay screens' queries answer. */
fun stopOrderRecheck(viewModel: MainViewModel) {
    flows().remove("ORDER_SHOW_HISTORY_LIST")
    flows().remove("ORDER_TIMEOUT_LIST")
    shadowOf(Looper.getMainLooper()).idle()
    viewModel.timeOutJob?.cancel()
}

/** Runs [block] off the main thread, as order.db asks. */
fun <T> offMain(block: () -> T): T {
    var result: Result<T>? = null
    // join waits for the thread, so result is set by the time it is read. An exception thrown by
    // block is kept by runCatching and rethrown on the caller's thread.
    thread { result = runCatching(block) }.join()
    return result!!.getOrThrow()
}

/** The stored orders. */
fun orders(): List<OrderEntity> = offMain { STATE.values().flatMap { appDbOrder.orderDao().getOrderStateList(it.code) } }

/** Taps the view that shows [text] and settles at most [millis], for screens that keep ticking. */
fun Ui.tapView(text: String, millis: Long = 3000): Ui {
    fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
    // Finds the last shown TextView with exactly this text, in preorder across windows. The click
    // goes to that view or to its nearest ancestor that has a listener.
    val view = roots().flatMap { all(it) }.last { it is TextView && it.isShown && it.text.toString() == text }
    generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
    return settle(millis)
}
