package com.elsanex.yunshu.lib.webdav

import okhttp3.Credentials

/** Basic credentials of a WebDav server. */
class Authorization(username: String, password: String) {
    val name = "Authorization"
    val data: String = Credentials.basic(username, password)
}
