/*
 * Renders text that switches between a line limit and its full length on each tap, with an
 * ellipsis while cut.
 */
package com.elsanex.yunshu.ui.book.compose

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

/** Text cut to [collapsedMaxLine] lines; a tap shows it whole, another cuts it again. */
@Composable
fun ExpandableText(modifier: Modifier, style: TextStyle, text: String, collapsedMaxLine: Int) {
    // Kept in remember with no key, so the flag survives recomposition but does not go back to
    // collapsed when a different text is passed in.
    var expanded by remember { mutableStateOf(false) }
    Text(
        text = text,
        modifier = modifier.clickable { expanded = !expanded },
        style = style,
        maxLines = if (expanded) Int.MAX_VALUE else collapsedMaxLine,
        overflow = TextOverflow.Ellipsis
    )
}
