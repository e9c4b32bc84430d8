/*
 * Stores the eleven arguments of searchComposeLambda15 and implements Function2, so only the
 * composer and the changed flag remain to be given. invoke passes the stored values on in their
 * declared order and returns whatever that call returns.
 */
package com.elsanex.yunshu.ui.widget.compose

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Same bound call as the onCancel variant, but for searchComposeLambda15, which takes no onCancel.
 */
class SearchComposeRestart(
    private val modifier: Modifier, private val value: String, private val hint: String,
    private val keyboardOptions: KeyboardOptions, private val keyboardActions: KeyboardActions,
    private val startPadding: Float, private val endPadding: Float, private val onValueChange: (String) -> Unit,
    private val onSearch: (String) -> Unit, private val changed1: Int, private val changed2: Int) : Function2<Any?, Any?, Any> {
    /**
     * Every call reuses the same captured arguments; only composer and flag differ between calls.
     */
    override fun invoke(composer: Any?, flag: Any?): Any {
        // composer must be a Composer and flag a non-null Int, or the casts throw.
        return searchComposeLambda15(modifier, value, hint, keyboardOptions, keyboardActions, startPadding, endPadding, onValueChange, onSearch, changed1, changed2, composer as Composer, flag as Int)
    }
}
