package com.elsanex.yunshu.support

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString

/** Settles until [done] holds, as while the app waits for the server. */
fun Ui.settleUntil(maxMillis: Long = 10000, done: () -> Boolean): Ui {
    val end = System.currentTimeMillis() + maxMillis
    while (!done() && System.currentTimeMillis() < end) settle(500)
    return this
}

/** Types [value] into the Compose text field that [hint] is drawn over (a hint of its own, not the field's). */
fun Ui.typeOver(hint: String, value: String): Ui {
    for (root in roots().flatMap { composeRoots(it) }) {
        val all = nodes(root.semanticsOwner.unmergedRootSemanticsNode)
        val label = all.firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == hint } == true } ?: continue
        val field = all.first { it.config.contains(SemanticsActions.SetText) && it.boundsInRoot.contains(label.boundsInRoot.center) }
        field.config[SemanticsActions.SetText].action!!(AnnotatedString(value))
        return settle()
    }
    error("no field shows \"$hint\": ${texts()}")
}

private fun composeRoots(view: View): List<RootForTest> = when (view) {
    is RootForTest -> listOf(view)
    is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
    else -> emptyList()
}

private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }
