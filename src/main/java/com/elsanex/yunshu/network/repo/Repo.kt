package com.elsanex.yunshu.network.repo

import com.elsanex.yunshu.App
import com.drake.net.Post
import kotlinx.coroutines.launch

object Repo {

    /**
     * Posts a bookshelf track for [id]; [callback] receives true once the request has completed.
     */
    fun uploadReadRecode(id:String,trackType:Int,callback: ((Boolean)->Unit)? = null) {
        App.app.appScopeMain.launch {
            Post<Boolean>("/app/bookshelf/track"){
                // id must be numeric, or toLong throws.
                param("id", id.toLong())
                param("trackType", trackType)
            }.await()
            // Runs only if await returns; on failure the callback is never invoked.
            callback?.invoke(true)
        }
    }
}
