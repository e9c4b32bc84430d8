// Stand-in for skydoves Cloudy, whose blur runs in a native library (RenderScript Toolkit) that does not
// load on this host: the modifier the app calls, blurring with Compose's own blur.
package com.skydoves.cloudy

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.unit.dp

/**
 * Compose's blur draws nothing below Android 12, where Cloudy still blurs.
 */
fun Modifier.cloudy(radius: Int = 10): Modifier = blur(radius.dp)
