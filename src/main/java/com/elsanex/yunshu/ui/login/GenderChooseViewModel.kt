/*
 * Logs the device in to the backend by its Android ID, optionally with a gender code, and
 * publishes the returned user through userInfo. Both login methods post the same request. If
 * StoreManger holds no novel state data, they hand the user to oEUpload, which reports the device,
 * stores the returned channel and report data, and then saves and publishes the user in its
 * finally block. Otherwise the user is saved and published at once. Each login first shows a
 * loading indicator.
 */
package com.elsanex.yunshu.ui.login

import android.app.Application
import android.os.Build
import android.util.Log
import androidx.compose.runtime.mutableIntStateOf
import androidx.lifecycle.scopeNetLife
import com.elsanex.yunshu.App
import com.elsanex.yunshu.base.compose.base.BaseComposeViewModel
import com.elsanex.yunshu.ext.jsonToString
import com.elsanex.yunshu.ext.versionName
import com.elsanex.yunshu.model.UserInfo
import com.elsanex.yunshu.ui.pay.OeUploadBean
import com.elsanex.yunshu.utils.AndroidIdUtils
import com.elsanex.yunshu.utils.LogUtils
import com.elsanex.yunshu.utils.StoreManger
import com.drake.net.Post
import com.kunminx.architecture.ui.callback.UnPeekLiveData

class GenderChooseViewModel(
    application: Application
) : BaseComposeViewModel(application) {

    /**
     * Starts at -1, which is neither MALE nor FEMALE, so no gender counts as chosen until the
     * value changes.
     */
    private val _gender = mutableIntStateOf(-1)
    val gender: Int
        get() = _gender.value

    /**
     * Observers receive the logged-in user only after it has been saved to StoreManger.
     */
    var userInfo = UnPeekLiveData<UserInfo>()

    companion object {
        private val TAG: String = GenderChooseViewModel::class.java.name
    }

    /**
     * 性别选择登录
     */
    fun loginDeviceGender(gender: Int) {
        showLoading("加载中...")
        scopeNetLife {
            // The same endpoint serves both login paths; this request also carries the chosen
            // gender under "agender".
            val user = Post<UserInfo>("/auth/loginWithDeviceId") {
                json(
                    "deviceId" to AndroidIdUtils.getAndroidId(context),
                    "model" to Build.BRAND,
                    "appId" to "YOUR_WECHAT_APP_ID",
                    "agender" to gender,
                    "appVersion" to App.application.versionName()
                )
            }.await()

            // With no stored novel state, the report runs first, and oEUpload saves and publishes
            // the user afterwards.
            if (StoreManger.getNovelStateData() == null) {
                oEUpload(AndroidIdUtils.getAndroidId(context), user)
            } else {
                StoreManger.saveUser(user.jsonToString())
                userInfo.value = user
            }

        }.catch {
            // On a failed login, the loading indicator is dismissed here, and userInfo is not set.
            dismissLoading()
            LogUtils.e(TAG, "catch=$it")
        }.finally {
            LogUtils.e(TAG, "finally=$it")
        }
    }


    /**
     * 游客登录
     */
    fun loginDeviceId() {
        showLoading("加载中...")
        scopeNetLife {
            val user = Post<UserInfo>("/auth/loginWithDeviceId") {
                json(
                    "deviceId" to AndroidIdUtils.getAndroidId(context),
                    "model" to Build.BRAND,
                    "appId" to "YOUR_WECHAT_APP_ID",
                    "appVersion" to App.application.versionName()
                )
            }.await()

            // Same branching as in loginDeviceGender: report first when no novel state is stored,
            // else finish the login directly.
            if (StoreManger.getNovelStateData() == null) {
                oEUpload(AndroidIdUtils.getAndroidId(context), user)
            } else {
                StoreManger.saveUser(user.jsonToString())
                userInfo.value = user
            }

        }.catch {
            dismissLoading()
            LogUtils.e(TAG, "catch=$it")
        }.finally {
            LogUtils.e(TAG, "finally=$it")
        }
    }

    /**
     * Runs in its own scope. Because the finally block saves and publishes the user, the login
     * completes whether the report succeeds or fails.
     */
    fun oEUpload(androidId: String, user: UserInfo) {
        scopeNetLife {
            val params = mapOf(
                "androidId" to androidId,
                "ua" to AndroidIdUtils.getAgent(),
                "oaid" to AndroidIdUtils.getOaId(App.app)
            )
            val uploadBean = Post<OeUploadBean>("/common/actReport") {
                json(params)
            }.await()

            //渠道ID
            StoreManger.saveChannelId(uploadBean.channelId ?: "100000")
            StoreManger.saveNetNovelStateData(uploadBean)
            LogUtils.e("Report", uploadBean.jsonToString())


        }.catch {
            Log.e(GenderChooseViewModel::class.java.name, "$it")
        }.finally {
            // Runs after both success and failure, so the user is published even when the report
            // fails.
            dismissLoading()
            StoreManger.saveUser(user.jsonToString())
            userInfo.value = user
            Log.e(GenderChooseViewModel::class.java.name, "$it")
        }
    }
}

/**
 * Integer gender codes; the -1 initial value of _gender falls outside both.
 */
const val MALE : Int = 0

const val FEMALE : Int = 1
