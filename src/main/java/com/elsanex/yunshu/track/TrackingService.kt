/*
 * Builds one analytics event per user action and posts it to /common/track without blocking the
 * caller. Each public method names an event and its extra fields, and all of them go through
 * track. track fills in the channel, app version, device id, model and current user, then adds the
 * extras and sends. Sending runs in the app-wide scope, so it can outlive the screen that asked
 * for it. Callers reach the single instance through getInstance.
 */
package com.elsanex.yunshu.track

import android.os.Build
import com.elsanex.yunshu.App
import com.elsanex.yunshu.ext.versionName
import com.elsanex.yunshu.utils.AndroidIdUtils
import com.elsanex.yunshu.utils.LogUtils
import com.elsanex.yunshu.utils.StoreManger
import com.drake.net.Post
import kotlinx.coroutines.launch

/** Reports the user's actions to the server, each as a TrackingData event. */
class TrackingService private constructor() {

    fun trackCover(id: String, trackSource: Int) =
        track("book_cover", "书籍详情", "novelId" to id, "trackSource" to trackSource)

    fun trackClickSearchButton(key: String) = track("click_search", "点击搜索", "keyword" to key)

    fun trackClickRechargeButton() = track("click_recharge", "点击充值")

    fun trackActivityResume(name: String) = track("page_resume", "页面展示", "page" to name)

    fun trackReading(bookId: String, chapterId: String, duration: Long, isOver: Boolean) = track(
        "reading", "阅读章节",
        "novelId" to bookId, "chapterId" to chapterId, "duration" to duration, "isOver" to isOver
    )

    private fun track(eventId: String, eventName: String, vararg details: Pair<String, Any?>) {
        val app = App.application
        // With no ruser, uid, mobile and nickname are all sent as null.
        val user = StoreManger.getUser()
        val data = TrackingData(
            appId = "YOUR_WECHAT_APP_ID",
            channelId = StoreManger.getChannelIdStr(),
            pfId = "100000",
            os = "Android",
            version = app.versionName(),
            uuid = AndroidIdUtils.getAndroidId(app),
            model = Build.MODEL,
            uid = user.ruser?.ruserId,
            mobile = user.ruser?.mobile,
            nickname = user.ruser?.nickname,
            eventId = eventId,
            eventName = eventName
        )
        // The extras are added after the fixed fields, in the order the caller gave them.
        details.forEach { (key, value) -> data.addExtParam(key, value) }
        App.app.appScope.launch {
            // runCatching turns any request or conversion error into a log line tagged with the
            // event id, so a failed send never reaches the caller; the Boolean reply is ignored.
            runCatching { Post<Boolean>("/common/track") { json(data.toMapKeep()) }.await() }
                .onFailure { LogUtils.e("TrackingService", "$eventId: $it") }
        }
    }

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so threads share a single instance.
         */
        private val service by lazy { TrackingService() }

        fun getInstance(): TrackingService = service
    }
}
