package com.elsanex.yunshu.ext

import android.content.Context
import android.widget.Toast
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun Context.versionName(): String? = packageManager.getPackageInfo(packageName, 0).versionName

fun Context.longToast(message: Any?) {
    Toast.makeText(this, message?.toString(), Toast.LENGTH_LONG).show()
}

fun Long.format(): String? = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date(this))
