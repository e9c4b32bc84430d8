package com.elsanex.yunshu

import android.app.Application
import com.elsanex.yunshu.help.LifecycleHelp
import com.elsanex.yunshu.network.interceptor.EncryptDataInterceptor
import com.elsanex.yunshu.network.interceptor.GlobalHeaderInterceptor
import com.elsanex.yunshu.network.interceptor.NetDataConverter
import com.elsanex.yunshu.network.interceptor.RefreshTokenInterceptor
import com.drake.net.NetConfig
import com.hjq.toast.Toaster
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import okhttp3.OkHttpClient
import splitties.init.injectAsAppCtx

class App : Application() {

    /** Work that outlives any screen, such as reports and order checks. */
    val appScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    val appScopeMain = MainScope()

    override fun onCreate() {
        super.onCreate()
        app = this
        application = this
        injectAsAppCtx()
        MMKV.initialize(this)
        registerActivityLifecycleCallbacks(LifecycleHelp)
        NetConfig.host = getString(R.string.api_host)
        // The token check reads decrypted answers and replays plain requests, so it wraps the
        // encryption.
        NetConfig.okHttpClient = OkHttpClient.Builder()
            .addInterceptor(RefreshTokenInterceptor())
            .addInterceptor(EncryptDataInterceptor())
            .build()
        NetConfig.requestInterceptor = GlobalHeaderInterceptor()
        NetConfig.converter = NetDataConverter()
        Toaster.init(this)
    }

    /**
     * Starts the ad attribution engine, then calls back. No engine is part of this build, so it
     * calls back at once.
     */
    fun initOceanEngine(callback: () -> Unit) {
        callback()
    }

    companion object {
        lateinit var app: App
        lateinit var application: Application
    }
}
