/*
 * Wraps a Material 3 Button as a text button with a 48.dp height and a red delete look by default,
 * forwarding enabled state, shape, padding and the click handler unchanged.
 */
package com.elsanex.yunshu.ui.setting.delete.funs

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import com.elsanex.yunshu.base.compose.TEXT_FFFFFFFF

/**
 * Passing null for colors selects the built-in delete palette; onClick defaults to a no-op.
 */
@Composable
fun TextDelButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = MaterialTheme.shapes.small,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    colors: ButtonColors? = null,
    onClick: () -> Unit = {}
) {
    Button(
        onClick = onClick,
        modifier = modifier.then(Modifier.height(48.dp)),
        enabled = enabled,
        shape = shape,
        // Without explicit colors, fall back to a red delete style
        colors = colors ?: ButtonDefaults.buttonColors().copy(
            containerColor = Color(0xFFFA352C),
            contentColor = TEXT_FFFFFFFF,
            disabledContainerColor = Color(0xFFFE9A9C)
        ),
        contentPadding = contentPadding
    ) {
        // An explicit color overrides the button's content color, so the label keeps this color
        // even when disabled or when custom colors are passed.
        Text(
            text = text,
            color = TEXT_FFFFFFFF,
        )
    }
}
