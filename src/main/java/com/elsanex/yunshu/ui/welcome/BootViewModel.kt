/*
 * Keeps the boot screen's privacy dialog flag and sends a one-time device report whose reply sets
 * the stored channel id and state data. The flag is written only through the setter and read
 * through a read-only State.
 */
package com.elsanex.yunshu.ui.welcome

import android.app.Application
import android.util.Log

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

import com.elsanex.yunshu.App
import com.elsanex.yunshu.base.compose.base.BaseComposeViewModel
import com.elsanex.yunshu.ui.pay.OeUploadBean
import com.elsanex.yunshu.utils.AndroidIdUtils
import com.elsanex.yunshu.utils.StoreManger
import com.drake.net.Post

import kotlinx.coroutines.launch

class BootViewModel(app: Application) : BaseComposeViewModel(app) {

    //私密政策弹窗
    private val _showPrivacyDialog = mutableStateOf(false)
    val showPrivacyDialog: State<Boolean> = _showPrivacyDialog

    fun setShowPrivacyDialog(isShow: Boolean) {
        _showPrivacyDialog.value = isShow
    }

    fun oEUpload(androidId:String,callback:()->Unit) {
         // Runs in the application's scope, so the request outlives this ViewModel.
         App.app.appScope.launch {
            try {
                Post<OeUploadBean>("/common/actReport") {
                    json(
                        mapOf(
                            "androidId" to androidId,
                            "ua" to AndroidIdUtils.getAgent(),
                            "oaid" to AndroidIdUtils.getOaId(App.app)
                        )
                    )
                } .await().apply {
                    // A null channelId falls back to "100000".
                    StoreManger.saveChannelId(this.channelId?:"100000")
                    StoreManger.saveNetNovelStateData(this)
                }
            }catch (e:Throwable){
                // Failures in the request or the store calls are only logged, not rethrown.
                Log.e("BootViewModel", e.toString())
            }finally {
                // Runs on success or failure, so the caller always continues.
                callback()
            }
         }

    }

}
