package com.elsanex.yunshu.support

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.elsanex.yunshu.base.FlowBus
import com.elsanex.yunshu.data.appDbOrder
import com.elsanex.yunshu.data.entities.OrderEntity
import com.elsanex.yunshu.ui.pay.STATE
import java.util.concurrent.ConcurrentHashMap
import kotlin.concurrent.thread

/** Drops the bus's flows, so collectors left by earlier tests' screens hear nothing more. */
fun resetFlowBus() {
    val flows = FlowBus::class.java.getDeclaredField("flows").apply { isAccessible = true }
    (flows.get(FlowBus) as ConcurrentHashMap<*, *>).clear()
}

/** Runs [block] off the main thread, as order.db asks. */
fun <T> offMain(block: () -> T): T {
    var result: Result<T>? = null
    thread { result = runCatching(block) }.join()
    return result!!.getOrThrow()
}

/** The stored orders. */
fun orders(): List<OrderEntity> = offMain { STATE.values().flatMap { appDbOrder.orderDao().getOrderStateList(it.code) } }

/** Taps the view that shows [text] and settles at most [millis], for screens that keep ticking. */
fun Ui.tapView(text: String, millis: Long = 3000): Ui {
    fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
    val view = roots().flatMap { all(it) }.last { it is TextView && it.isShown && it.text.toString() == text }
    generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
    return settle(millis)
}
