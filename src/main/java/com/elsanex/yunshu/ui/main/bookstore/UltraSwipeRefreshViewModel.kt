/*
 * Base view model for swipe-refresh screens. It holds the refresh state the UI binds to and a
 * hasMoreData flag that subclasses set.
 */
package com.elsanex.yunshu.ui.main.bookstore

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import com.elsanex.yunshu.base.compose.base.BaseComposeViewModel
import com.king.ultraswiperefresh.UltraSwipeRefreshState

open class UltraSwipeRefreshViewModel(app: Application) : BaseComposeViewModel(app) {

    val refreshState = UltraSwipeRefreshState(false, false)
    /**
     * Stored as Compose state and starting true, so composables reading hasMoreData recompose when
     * it changes.
     */
    private val _hasMoreData = mutableStateOf(true)
    var hasMoreData: Boolean
        get() = _hasMoreData.value
        set(isMore) {
            _hasMoreData.value = isMore
        }

}
