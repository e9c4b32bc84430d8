/*
 * Supplies a reusable composable lambda that draws the back-arrow drawable with no content
 * description for accessibility.
 */
package com.elsanex.yunshu.ui.book.compose

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.elsanex.yunshu.R

internal val backIcon: @Composable () -> Unit = { Image(painter = painterResource(id = R.drawable.ic_back), contentDescription = null, modifier = Modifier) }
