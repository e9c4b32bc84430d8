package com.elsanex.yunshu.utils.tools

import android.content.Context

/** The screen's width in dp, the unit of the one-tap login page's sizes. */
fun Context.getScreenWidth(): Int = resources.configuration.screenWidthDp
