/*
 * Base ViewModel for Compose screens that holds shared screen chrome as Compose State (title,
 * number text, container color, back icon and tint, empty-view flag), plus a loading flag and a
 * one-shot event to close the activity. Coroutines started through getVMScope or getIOScope share
 * one exception handler that logs the error and calls dismissLoading. As a lifecycle observer, it
 * updates isPageVisible in onResume and onPause only after it is added to a lifecycle.
 */
package com.elsanex.yunshu.base.compose.base

import android.app.Application
import android.util.Log
import androidx.annotation.DrawableRes
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.elsanex.yunshu.R
import com.elsanex.yunshu.base.BaseViewModel
import com.elsanex.yunshu.base.compose.BG_FFFFFDF7
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

open class BaseComposeViewModel(protected val mApplication: Application) : BaseViewModel(mApplication),
    DefaultLifecycleObserver {

    /**
     * 协程异常
     */
    open var coroutineExceptionHandler = CoroutineExceptionHandler { coroutineContext, throwable ->
        Log.e("BaseComposeViewModel", "coroutine failed", throwable)
        // Runs after logging for any uncaught failure in a scope built with this handler.
        dismissLoading()
    }

    private val _loading = MutableStateFlow(false)
    val loading = _loading.asStateFlow()

    /**
     * No replay and no buffer: emit suspends until subscribers take the value, and an event sent
     * while nothing collects is lost.
     */
    private val _isDestroyActivity = MutableSharedFlow<Boolean>()
    val isDestroyActivity = _isDestroyActivity.asSharedFlow()

    private val _showEmptyView = mutableStateOf(false)
    val showEmptyView:State<Boolean> = _showEmptyView

    private val _title = mutableStateOf("")
    var titleStr:State<String> = _title

    private val _containerColor = mutableStateOf(BG_FFFFFDF7)
    var containerColor:State<Color> = _containerColor


    private val _number = mutableStateOf("")
    var number:State<String> = _number


    private val _backIcon = mutableIntStateOf(R.drawable.ic_back)
    var backIcon :State<Int> = _backIcon

    /**
     * Null means no tint has been set.
     */
    private val _backIconTint = mutableStateOf<Color?>(null)
    val backIconTint: State<Color?> = _backIconTint


    /**
     * 页面是否可见
     */
    protected var isPageVisible = true
        /**
         * Starts true, so the page counts as visible before the first resume; only the lifecycle
         * callbacks below change it.
         */
        private set

    fun getVMScope(): CoroutineScope {
        // Reads coroutineExceptionHandler on each call, so a subclass override applies to scopes
        // created afterwards.
        return viewModelScope + coroutineExceptionHandler
    }

    fun getIOScope(): CoroutineScope {
        // Each call makes a new scope with its own SupervisorJob, separate from viewModelScope, so
        // clearing the ViewModel does not cancel these jobs and one failing child does not cancel
        // its siblings.
        return CoroutineScope(SupervisorJob() + Dispatchers.IO + coroutineExceptionHandler)
    }
    fun destroyActivity() {
        getVMScope().launch {
            _isDestroyActivity.emit(true)
        }
    }

    fun showEmptyView() {
        _showEmptyView.value = true
    }

    fun hideEmptyView() {
        _showEmptyView.value = false
    }

    fun getStr(id: Int): String {
        // Goes through the application's base context; an id that is not a string resource makes
        // getString throw.
        return mApplication.baseContext.getString(id)
    }

    open fun onExit() {
    }

    override fun onResume(owner: LifecycleOwner) {
        isPageVisible = true
    }
    override fun onPause(owner: LifecycleOwner) {
        isPageVisible = false
    }

    fun setTitleStr(s:String) {
        _title.value = s
    }
    fun setContainerColor(s:Color) {
        _containerColor.value= s
    }

    fun setNumber(s:String) {
        _number.value = s
    }

    fun setTitleRes(res:Int) {
        _title.value = getStr(res)
    }

    fun setBackIcon(@DrawableRes id:Int) {
        _backIcon.value = id
    }

    fun setBackIconTint(tint: Color?) {
        _backIconTint.value = tint
    }
}
