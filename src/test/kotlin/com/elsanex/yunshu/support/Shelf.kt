/*
 * Posts the server's shelf track request once per id, blocking on each one, with the id sent as a
 * number.
 */
package com.elsanex.yunshu.support

import com.drake.net.Post
import kotlinx.coroutines.runBlocking

/** The server's shelf and records as the app's own track call leaves them (book details' add, the reader). */
object Shelf {
    fun track(trackType: Int, vararg ids: String) = ids.forEach { id ->
        runBlocking { Post<Boolean>("/app/bookshelf/track") { param("id", id.toLong()); param("trackType", trackType) }.await() }
    }
}
