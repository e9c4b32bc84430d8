/*
 * Shows a modal bottom sheet without a drag handle, only while visible is true. Dismissal animates
 * the sheet closed in a coroutine and only then calls callbackHide, so the caller can set visible
 * to false there. The first overload also switches the system bar icons to the light style and
 * calls updateScree after each composition.
 */
package com.elsanex.yunshu.base.compose.base

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowCompat
import kotlinx.coroutines.launch

@Composable
fun BottomMenuDialog(
    visible: Boolean,
    containerColor: Color = MaterialTheme.colorScheme.background,
    content: @Composable () -> Unit,
    callbackHide: () -> Unit,
    updateScree: () -> Unit,
) {
    val context = LocalContext.current
    if (visible) {
        // Nothing is shown if the context is not a ComponentActivity or it has no window.
        val activity = context as? ComponentActivity ?: return
        val window = activity.window ?: return
        val insetsController = WindowCompat.getInsetsController(window, window.decorView)
        // Both flags set to false ask for light icons on the status and navigation bars, and this
        // is repeated on every recomposition while visible.
        insetsController.isAppearanceLightStatusBars = false
        insetsController.isAppearanceLightNavigationBars = false
        val scope = rememberCoroutineScope()
        // skipPartiallyExpanded makes the sheet open fully instead of stopping at half height.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val roundedCornerShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
        ModalBottomSheet(
            onDismissRequest = {
                scope.launch {
                    // Hiding first lets the close animation finish before the caller removes the
                    // sheet.
                    sheetState.hide()
                    callbackHide.invoke()
                }
            },
            sheetState = sheetState,
            shape = roundedCornerShape,
            containerColor = containerColor,
            dragHandle = null,
        ) {
            // 在底部弹窗中显示内容
            content.invoke()
        }
        // Runs after every successful composition while shown, not just once.
        SideEffect {
            updateScree.invoke()
        }
    }
}

/**
 * Same sheet without the system bar changes, with a caller-chosen shape and navigation-bar insets
 * for the content.
 */
@Composable
fun BottomMenuDialog(
    visible: Boolean,
    containerColor: Color = MaterialTheme.colorScheme.background,
    shape: RoundedCornerShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
    content: @Composable () -> Unit,
    callbackHide: () -> Unit,
) {
    // State remembered here is dropped when visible turns false and recreated when it turns true
    // again.
    if (visible) {
        val scope = rememberCoroutineScope()
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        ModalBottomSheet(
            onDismissRequest = {
                scope.launch {
                    sheetState.hide()
                    callbackHide.invoke()
                }
            },
            sheetState = sheetState,
            shape = shape,
            containerColor = containerColor,
            dragHandle = null,
            contentWindowInsets = { WindowInsets.navigationBars }
        ) {
            // 在底部弹窗中显示内容
            content.invoke()
        }

    }
}
