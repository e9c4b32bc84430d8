/*
 * Holds app-wide user and settings state in one singleton, saving values to MMKV key-value storage
 * and caching some of them in memory. The user record is stored as a JSON string. saveUser parses
 * it into mUser, writes it and posts REFRESH_USER, while getUser loads it from storage once and
 * then serves the cached object. setLogout, setDelAccount and updateUserInfo change the cached
 * UserInfo and save it through saveUser. A separate JSON record keeps a channel/novel pair with a
 * skipped flag, and showBindType reads the token, VIP expiry, wxBindIs and mobile to choose a
 * page.
 */
package com.elsanex.yunshu.utils

import android.util.Log
import com.elsanex.yunshu.ext.defaultGson
import com.elsanex.yunshu.ext.jsonToString
import com.elsanex.yunshu.model.UserInfo
import com.elsanex.yunshu.ui.pay.OeUploadBean
import com.elsanex.yunshu.ui.pay.OeUploadBeanState
import com.jeremyliao.liveeventbus.LiveEventBus
import java.util.UUID

/**
 * 缓存管理类
 */

object StoreManger {

    var channelId: String? = null
    private const val ANDROID_ID = "ANDROID_ID"

    /**
     * Returns an empty string when nothing is stored, because the decode is given "" as its
     * default.
     */
    fun getAndroidId(): String = MMKVUtil.instance.mmKv.decodeString(ANDROID_ID, "") as String


    fun saveAndroidId(androidId: String) {
        MMKVUtil.instance.encode(ANDROID_ID, androidId)
    }

    private const val USERINFO = "USERINFO"
    //保存用户数据
    fun saveUser(user: String) {
        // Only non-empty input is parsed into the cache. The raw string is stored and the refresh
        // event is posted in every case.
        if (user.isNotEmpty()) {
            mUser = defaultGson.fromJson(user, UserInfo::class.java)
        }
        MMKVUtil.instance.encode(USERINFO, user)
        LiveEventBus.get<Boolean>("REFRESH_USER").post(true)

    }
    var mUser: UserInfo? = null
    //获取用户数据
    fun getUser(): UserInfo {
        // Storage is read only when the cache is empty. With nothing stored, a default UserInfo()
        // is created and cached, so storage is not read again until saveUser replaces mUser.
        return mUser ?: let {
            val user = MMKVUtil.instance.mmKv.decodeString(USERINFO, "") as String

            if (user != "") defaultGson.fromJson(
                user,
                UserInfo::class.java
            )!! else UserInfo()
        }.also {
            mUser = it
        }
    }

    fun getGender(): Int? {
        return getUser().ruser?.agender
    }

    fun isAgreePrivacy():Boolean =  MMKVUtil.instance.mmKv.decodeBool(IS_AGREE_PRIVATE_KEY, false)
    private const val IS_AGREE_PRIVATE_KEY = "IS_AGREE_PRIVATE_KEY"
    private const val IS_FIRST_KEY = "IS_FIRST_KEY"

    fun isFirst(): Boolean = MMKVUtil.instance.mmKv.decodeBool(IS_FIRST_KEY, false)

    fun setFirst(isFirst: Boolean) {
        MMKVUtil.instance.encode(IS_FIRST_KEY, isFirst)
    }

    fun saveAgreePrivacy(isAgree:Boolean) {
        MMKVUtil.instance.encode(IS_AGREE_PRIVATE_KEY, isAgree)
    }

    private const val KEY_YANG = "KEY_YANG"

    var isGetPhoneNumber: Boolean = false

    fun isYang(): Boolean = MMKVUtil.instance.mmKv.decodeBool(KEY_YANG, false)

    fun saveYang(yang:Boolean) {
        MMKVUtil.instance.encode(KEY_YANG, yang)
    }

    //判断用户是否登录
    fun isLogin(): Boolean {
        // Status 1 means logged in. setLogout writes 0 or 1, and setDelAccount writes 0 or 2.
        return getUser().status == 1
    }

    //判断用户是否VIP
    fun meIsVip(): Boolean {
        return getUser().vipInfo?.vip ?: false
    }

    //保存退出登录状态
    fun setLogout(isLogout: Boolean) {
        getUser().apply {
            status = if (isLogout) 0 else 1
        }.apply {
            // The changed object is serialised back into JSON, which passes through saveUser to
            // refresh mUser, storage and listeners.
            saveUser(this.jsonToString())
        }
    }
    //保存删除账户状态
    fun setDelAccount(isDel: Boolean) {
        getUser().apply {
            status = if (isDel) 0 else 2
        }.apply {
            saveUser(this.jsonToString())
        }
    }

    private const val CHANNEL_ID = "CHANNEL_ID"
    fun saveChannelId(channelId: String) {
        // The in-memory copy is updated at the same time, so getChannelIdStr skips storage for
        // this value.
        this.channelId = channelId
        MMKVUtil.instance.encode(CHANNEL_ID, channelId)
    }



    //onestop 公用逻辑
    private const val oeUploadbeanState = "novelId"
    /**
     * A missing record, or a change in channelId or novelId, writes a fresh record with state
     * false. The same pair keeps the stored record, so an earlier skipped flag survives.
     */
    fun saveNetNovelStateData(newNetData: OeUploadBean) {
        val oeUploadbeanMs = getNovelStateData() //本地存储的
        if (oeUploadbeanMs == null) { //不存在,新生成一个
            val newLocalData =
                OeUploadBeanState(
                    newNetData.channelId,
                    newNetData.novelId,
                    false
                )
            MMKVUtil.instance.encode(oeUploadbeanState,newLocalData.jsonToString())
        } else {
            if (oeUploadbeanMs.novelId == newNetData.novelId &&
                oeUploadbeanMs.channelId == newNetData.channelId
            ) { //没变化

            } else { //数据变化,更新本地记录
                val newLocalData =
                    OeUploadBeanState(
                        newNetData.channelId,
                        newNetData.novelId,
                        false
                    )
                MMKVUtil.instance.encode(oeUploadbeanState,newLocalData.jsonToString())
            }
        }
    }

    //保存是否已经跳过了
    fun saveNovelStateDateIsJump(data:OeUploadBeanState) {
        // This changes the caller's object before it is saved over the single record.
        data.state = true
        MMKVUtil.instance.encode(oeUploadbeanState, data.jsonToString())
    }

    //获取onestop状态
    fun getNovelStateData(): OeUploadBeanState? {
        val str = MMKVUtil.instance.mmKv.decodeString(oeUploadbeanState, "") as String
        // An empty stored string means no record, so the method returns null instead of parsing.
        return if (str.isNotEmpty()) defaultGson.fromJson(
            str,
            OeUploadBeanState::class.java
        ) else null
    }

    fun getChannelIdStr(): String {
        if (channelId.isNullOrEmpty()) { //内存中没有缓存channelId
            // Falls back to "100000" when nothing is stored. Storage is read again only while the
            // field is null or empty.
            channelId = MMKVUtil.instance.mmKv.decodeString(CHANNEL_ID, "100000") as String
        }
        return channelId ?: "100000"
    }

    fun updateUserInfo(info: UserInfo) {
        val localUserInfo = getUser()
        // Fields are copied only when both ruserId values match, including when both are null. The
        // user is saved whether or not they match.
        if (info.ruser?.ruserId == localUserInfo.ruser?.ruserId) {
            localUserInfo.apply {
                this.ruser = info.ruser
                this.vipInfo = info.vipInfo
                this.status = info.status
                this.appConfig = info.appConfig
            }
        }
        saveUser(localUserInfo.jsonToString())
    }

    fun generatorPayId(): String {
        // Gives 32 hex characters from the UUID followed by the last 8 characters of ruserId, or
        // the whole id if it is shorter than 8.
        val formattedString = UUID.randomUUID().toString().replace("-", "")
        val substring = getUser().ruser?.ruserId?.takeLast(8)
        return formattedString + substring
    }

    fun getAliAppId(): String {
        return try {
            val appConfig = getUser().appConfig
            // appConfig is itself a JSON string. Any parse error, or a missing alipayAppId, makes
            // the method return "".
            val alipayAppId = defaultGson.fromJson(
                appConfig,
                UserInfo.AppConfigMinProgressAppId::class.java
            ).alipayAppId
            alipayAppId ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    //判断是否手机号绑定
    private fun getIsShowBindPhone(): Boolean {
        val userInfo = getUser()
        // Needs a token, a non-empty vipExpDate and wxBindIs true. Then it returns true if the
        // mobile is blank or status is not 1.
        if (userInfo.token.isNotEmpty() && userInfo.vipInfo?.vipExpDate?.isNotEmpty() == true && userInfo.ruser?.wxBindIs == true){
            val meIsLogin = isLogin()
            val mobileIsNull = userInfo.ruser?.mobile.isNullOrBlank()
            Log.e("zshh", "getIsShowBindPhone->---$mobileIsNull")
            return mobileIsNull || !meIsLogin
        }
        return false
    }

    //判断是否绑定手机号
    private fun getIsShowLoginPhoneView(): Boolean {
        val userInfo = getUser()
        // Same test as the one above, but wxBindIs must be exactly false. A null wxBindIs passes
        // neither test.
        if (userInfo.token.isNotEmpty() && userInfo.vipInfo?.vipExpDate?.isNotEmpty() == true && userInfo.ruser?.wxBindIs == false
        ) {
            val meIsLogin = isLogin()
            val mobileIsNull = userInfo.ruser?.mobile.isNullOrBlank()
            Log.e("zshh", "getIsShowLoginPhoneView->---$mobileIsNull")
            return mobileIsNull || !meIsLogin
        }
        return false
    }

    fun showBindType(): PAGE_TYPE {
        // The bind check runs first, and MAIN_PAGE is returned when neither check matches.
        return if (getIsShowBindPhone()) {
            PAGE_TYPE.BIND_PAGE
        } else if (getIsShowLoginPhoneView()) {
            PAGE_TYPE.PHONE_PAGE
        } else {
            PAGE_TYPE.MAIN_PAGE
        }
    }

}
