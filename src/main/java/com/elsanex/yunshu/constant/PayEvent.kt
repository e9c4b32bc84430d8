package com.elsanex.yunshu.constant

data class PayEvent(val isShow: Boolean)
