/*
 * Holds the state of a feedback form and submits it. Compose reads the text, phone and media
 * through read-only getters backed by mutable states, which the on* handlers write. tag is a plain
 * field, so changing it triggers no recomposition. Submitting checks the phone, may upload the
 * first media file to get a URL, then posts the report.
 */
package com.elsanex.yunshu.feedback

import android.app.Application
import android.text.TextUtils
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.scopeNetLife
import com.elsanex.yunshu.base.compose.base.BaseComposeViewModel
import com.elsanex.yunshu.model.home.FeedbackUrl
import com.drake.net.Post
import com.hjq.toast.Toaster
import com.luck.picture.lib.entity.LocalMedia
import java.io.File

class FeedbackViewModel(app: Application) : BaseComposeViewModel(app) {
    // 私有变量
    private val _contentInput = mutableStateOf("")
    private val _selectedMediaList = mutableStateOf<List<LocalMedia>>(emptyList())

    var tag = ""

    private var _phoneNumber = mutableStateOf("")

    // 对外暴露的变量
    val contentInput: String get() = _contentInput.value
    val selectedMediaList: List<LocalMedia> get() = _selectedMediaList.value
    val phoneNumber: String get() = _phoneNumber.value

    fun onMediaListChanged(newList: List<LocalMedia>) {
        _selectedMediaList.value = newList
    }

    fun onPhoneChange(newPhoneNumber: String) {
        // Any edit with a non-digit or over 11 characters is dropped and the old value kept; a
        // 12th digit is ignored, while an empty string passes and clears the field.
        if (TextUtils.isDigitsOnly(newPhoneNumber) && newPhoneNumber.length <= 11) {
            _phoneNumber.value = newPhoneNumber;
        }
    }

    fun onInputChange(newContent: String) {
        _contentInput.value = newContent
    }

    fun onSelectText(newContent: String) {
        tag = newContent
    }

    // 提交反馈
    fun submitImageFeedback() {
        scopeNetLife {
            showLoading()
            var imgUrl = ""
            // Loading is already shown here, and the finally block still dismisses it after this
            // early return; a 10-digit number stops here.
            if (phoneNumber.length != 11) {
                Toaster.show("请输入正确的手机号")
                return@scopeNetLife
            }
            // Only the first selected item is uploaded; an empty list or a missing file leaves
            // imgUrl empty.
            if (_selectedMediaList.value.getOrNull(0) != null) {
                val file = File(_selectedMediaList.value[0].availablePath)
                if (file.exists()) {
                    val fileUploadResult = Post<FeedbackUrl>("/common/upload") {
                        param("file", file)
                    }.await()

                    imgUrl = fileUploadResult.url
                }
            }

            val success = Post<Boolean>("/app/ruser/report") {
                json(
                    "qtype" to tag,
                    "qcontent" to contentInput,
                    "phone" to phoneNumber,
                    "imgUrl" to imgUrl,
                )
            }.await()

            // A false result keeps the screen open, so the same input can be sent again.
            if (success) {
                destroyActivity()
                Toaster.show("提交成功")
            } else {
                Toaster.show("提交失败，稍后重试")
            }
        }.finally {
            dismissLoading()
        }
    }
}
