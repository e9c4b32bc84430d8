package com.elsanex.yunshu.ext

import com.google.gson.Gson

val defaultGson: Gson by lazy { Gson() }

fun Any.jsonToString(): String = defaultGson.toJson(this)
