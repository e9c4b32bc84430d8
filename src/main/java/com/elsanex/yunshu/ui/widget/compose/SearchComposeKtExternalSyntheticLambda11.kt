package com.elsanex.yunshu.ui.widget.compose

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Holds every argument of searchComposeLambda11, including onCancel, so the call needs only the
 * composer and flag supplied later.
 */
class SearchComposeKtExternalSyntheticLambda11(
    private val modifier: Modifier, private val value: String, private val hint: String,
    private val keyboardOptions: KeyboardOptions, private val keyboardActions: KeyboardActions,
    private val startPadding: Float, private val endPadding: Float, private val onCancel: () -> Unit,
    private val onValueChange: (String) -> Unit, private val onSearch: (String) -> Unit, private val changed1: Int,
    private val changed2: Int) : Function2<Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?): Any {
        // p1 must be a Composer and p2 an Int, or the casts throw.
        return searchComposeLambda11(modifier, value, hint, keyboardOptions, keyboardActions, startPadding, endPadding, onCancel, onValueChange, onSearch, changed1, changed2, p1 as Composer, p2 as Int)
    }
}
