/*
 * Puts the server and the local database in the state that the start path and book details leave.
 * It uses the app's own network and database code: a guest login saved through StoreManger, and a
 * book fetched with its chapters and stored locally.
 */
package com.elsanex.yunshu.support

import com.elsanex.yunshu.App
import com.elsanex.yunshu.R
import com.elsanex.yunshu.data.appDb
import com.elsanex.yunshu.data.entities.Book
import com.elsanex.yunshu.ext.jsonToString
import com.elsanex.yunshu.help.book.addType
import com.elsanex.yunshu.model.UserInfo
import com.elsanex.yunshu.model.home.Pages
import com.elsanex.yunshu.model.home.YSBooCh
import com.elsanex.yunshu.model.home.YSBookInfo
import com.elsanex.yunshu.network.constants.Api
import com.elsanex.yunshu.utils.AndroidIdUtils
import com.elsanex.yunshu.utils.StoreManger
import com.drake.net.Post
import kotlinx.coroutines.runBlocking

/** The local library and the user as the screens before the reader leave them. */
object Library {
    /** Signs in as the device's guest, as the start path does. */
    fun guest(): UserInfo = runBlocking {
        Post<UserInfo>("/auth/loginWithDeviceId") { json("deviceId" to AndroidIdUtils.getAndroidId(App.app)) }.await()
    }.also { StoreManger.saveUser(it.jsonToString()) }

    fun fetch(id: String): Pair<YSBookInfo, List<YSBooCh>> = runBlocking {
        Post<YSBookInfo>(Api.getBookUrl(id)).await() to
            Post<Pages<YSBooCh>>(Api.getChUrl(id)) { json(mapOf("current" to 1, "size" to 100)) }.await().records
    }

    /** Saves a book not on the shelf and its chapters, as book details' read does. */
    fun saveForReading(id: String): Book {
        val (info, chapters) = fetch(id)
        val bookUrl = Api.getBookUrl(id)
        val book = info.toBook(App.app.getString(R.string.app_name), bookUrl, Api.getChUrl(id))
        book.addType(1024)
        // The new order is one below the smallest stored order, placing the book ahead of every
        // stored book. If minOrder is 0, the book gets -1.
        book.order = appDb.bookDao.minOrder - 1
        book.save()
        appDb.bookChapterDao.insert(*chapters.map { it.toBookChapter(bookUrl) }.toTypedArray())
        return book
    }
}
