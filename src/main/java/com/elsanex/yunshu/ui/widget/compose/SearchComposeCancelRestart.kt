/*
 * Binds the twelve arguments of searchComposeLambda11 in fields and exposes them as a two-argument
 * function, so the composer and the changed flag can be given later, when the function is invoked.
 * Both parameters are typed Any? to fit Function2, and invoke returns whatever
 * searchComposeLambda11 returns.
 */
package com.elsanex.yunshu.ui.widget.compose

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Holds every argument of searchComposeLambda11, including onCancel, so the call needs only the
 * composer and flag supplied later.
 */
class SearchComposeCancelRestart(
    private val modifier: Modifier, private val value: String, private val hint: String,
    private val keyboardOptions: KeyboardOptions, private val keyboardActions: KeyboardActions,
    private val startPadding: Float, private val endPadding: Float, private val onCancel: () -> Unit,
    private val onValueChange: (String) -> Unit, private val onSearch: (String) -> Unit, private val changed1: Int,
    private val changed2: Int) : Function2<Any?, Any?, Any> {
    /**
     * Each call reuses the same stored arguments; only composer and flag differ between calls.
     */
    override fun invoke(composer: Any?, flag: Any?): Any {
        // composer must be a Composer and flag an Int, or the casts throw.
        return searchComposeLambda11(modifier, value, hint, keyboardOptions, keyboardActions, startPadding, endPadding, onCancel, onValueChange, onSearch, changed1, changed2, composer as Composer, flag as Int)
    }
}
