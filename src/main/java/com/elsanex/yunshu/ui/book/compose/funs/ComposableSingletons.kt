/*
 * Holds one composable lambda, created once and reused, that draws the back-arrow drawable with no
 * content description and no added layout modifiers.
 */
package com.elsanex.yunshu.ui.book.compose.funs

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import com.elsanex.yunshu.R

object ComposableSingletons {
    object CustomTopBarComposeKt {
        // Back arrow icon used by the custom top bar
        internal val backIcon: @Composable () -> Unit = {
            Image(painter = painterResource(R.drawable.ic_back), contentDescription = null, Modifier)
        }
    }
}
