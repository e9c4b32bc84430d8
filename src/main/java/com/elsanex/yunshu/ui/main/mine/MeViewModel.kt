/*
 * Holds the profile screen's state as Compose state, so the UI recomposes when any value changes.
 * initData fills login state, name, avatar, membership and user ID from the locally stored user.
 * It then starts two independent async loads: the reading history from a server endpoint and the
 * total reading time from the local database. refreshUserData repeats only the local user part.
 * Screens read the public getters, and only this class writes the backing state.
 */
package com.elsanex.yunshu.ui.main.mine

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.scopeNetLife
import com.elsanex.yunshu.R
import com.elsanex.yunshu.base.compose.base.BaseComposeViewModel
import com.elsanex.yunshu.data.appDb
import com.elsanex.yunshu.model.home.Pages
import com.elsanex.yunshu.model.home.YSBookInfo
import com.elsanex.yunshu.network.constants.Api
import com.elsanex.yunshu.network.constants.StringConstants
import com.elsanex.yunshu.ui.readhistory.ReadAllHistoryActivity
import com.elsanex.yunshu.utils.StoreManger
import com.drake.net.Post
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MeViewModel(app: Application) : BaseComposeViewModel(app) {

    companion object {
        const val CURRENT = "current"
        const val SIZE = "size"
    }

    /**
     * Backing list for readBookList, exposed only as a read-only List so that getBookRecord alone
     * replaces its contents.
     */
    private val list = mutableStateListOf<YSBookInfo>()

    val readBookList: List<YSBookInfo>
        get() = list

    //是否登录
    private var _loginState = mutableStateOf(false)
    val loginState: Boolean
        get() = _loginState.value

    //用户名
    private var _userInfo = mutableStateOf("")
    val userInfo: String
        get() = _userInfo.value

    //今日阅读时长
    private var _time = mutableStateOf("")
    val time: String
        get() = _time.value

    //头像
    private var _url = mutableStateOf<Any>("")
    val url: Any
        get() = _url.value

    //是否为会员
    private var _vip = mutableStateOf(false)
    val vip: Boolean
        get() = _vip.value

    //用户ID
    private var _userId = mutableStateOf("")
    val userId: String
        get() = _userId.value

    //会员到期时间
    private var _vipTime = mutableStateOf("")
    val vipTime: String
        get() = _vipTime.value

    //页数
    val pageIndex: Int = 1

    /**
     * 刷新用户数据
     */
    fun refreshUserData() {
        initUserData()
    }

    private fun initUserData() {
        val user = StoreManger.getUser()
        _loginState.value = StoreManger.isLogin()
        if (_loginState.value) {
            _userInfo.value = user.ruser?.getNicknameUse() ?: ""
            // A blank avatar falls back to the bundled drawable. A null headimg fails this check
            // and yields an empty string instead.
            if (user.ruser?.headimg?.isBlank() == true) {
                _url.value = R.drawable.ic_head_logined
            } else {
                _url.value = user.ruser?.headimg ?: ""
            }
        } else {
            _userInfo.value = "登录"
            _url.value = ""
            _vip.value = false
        }
        // Runs after both branches, so the membership flag and the expiry text come from the
        // stored vipInfo whether or not the user is logged in.
        _vip.value = user.vipInfo?.vip ?: false
        _userId.value = user.ruser?.ruserId ?: ""
        if (_vip.value) {
            _vipTime.value = "会员时间:" + (user.vipInfo?.vipExpDate ?: "") + "到期"
        } else {
            _vipTime.value = "未开通会员"
        }
    }

    fun initData() {
        initUserData()
        getBookRecord()
        getReadTime()
    }

    /**
     * 阅读时长
     */
    fun getReadTime() {
        getVMScope().launch {
            // The DAO query runs on the IO dispatcher, and _time is written only after withContext
            // returns.
            val readTime = withContext(Dispatchers.IO) {
                appDb.readRecordDao.getAllTime()
            }
            _time.value = "今日阅读" + formatDuring(readTime)
        }
    }

    /**
     * 获取阅读记录
     */
    fun getBookRecord() {
        scopeNetLife {
            val url = Api.getBookUrl4Code(StringConstants.READING_RECORDS.code)
            val pages = Post<Pages<YSBookInfo>>(url) {
                json(
                    SIZE to 20, CURRENT to pageIndex
                )
            }.await()
            // Reached only after await returns, so the old entries stay until a response arrives.
            // Clearing first makes each load replace the list rather than append to it.
            list.clear()
            list.addAll(pages.records)

        }
    }

    /**
     * 时间转换
     */
    fun formatDuring(mss: Long): String { //毫秒数
        // 计算差多少天
        val day = mss / (1000 * 60 * 60 * 24)
        // 计算差多少小时
        val hour = mss % (1000 * 60 * 60 * 24) / (1000 * 60 * 60)
        // 计算差多少分钟
        val minute = mss % (1000 * 60 * 60) / (1000 * 60)
        // 计算差多少秒
        val second = mss % (1000 * 60) / 1000
        // Units that are zero are dropped. For example, 3,725,000 ms gives 0 days, 1 hour, 2
        // minutes and 5 seconds, so the result is "1小时2分钟5秒". Days are never wrapped, and hours
        // use the remainder after whole days.
        var last = (if (day > 0) "$day" + "天" else "") + (if (hour > 0) "$hour" + "小时" else "") +
                (if (minute > 0) "$minute" + "分钟" else "") + (if (second > 0) "$second" + "秒" else "")
        // Below one second every unit is zero, so without this the string would be empty.
        if (last.isBlank()) {
            last = "0秒"
        }
        return last
    }

    /**
     * 阅读记录页
     */
    fun toReadActivity(context: Context) {
        // Started with no extra intent flags, so the given context must be able to start an
        // activity directly.
        context.startActivity(Intent(context, ReadAllHistoryActivity::class.java))
    }

    /**
     * 编辑资料
     */
    fun toEditUserActivity() {
    }
}
