package com.elsanex.yunshu.constant

/** The "LOADING" event: show or hide the loading dialog, with its message. */
data class LoadingEventData(val isShow: Boolean, val message: String?)
