package com.elsanex.yunshu.ui.pay

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import com.alipay.sdk.app.PayTask
import com.elsanex.yunshu.App
import com.elsanex.yunshu.ext.jsonToString
import com.elsanex.yunshu.ext.versionName
import com.elsanex.yunshu.model.UserInfo
import com.elsanex.yunshu.track.TrackingService
import com.elsanex.yunshu.utils.AndroidIdUtils
import com.elsanex.yunshu.utils.StoreManger
import com.drake.net.Get
import kotlinx.coroutines.launch
import splitties.init.appCtx
import java.net.URLEncoder

//支付宝支付发起路径
private const val ALIPAY_URI =
    "alipays://platformapi/startapp?appId=%s&page=pages/pay/startPay"

//安心付支付发起路径
private const val ANXIN_PAY_URI =
    "alipays://platformapi/startapp?appId=%s&page=pages/index/index"

private const val PAY_TAG = "Pay"

//支付宝帮助类
class AlipayHelper(private val context: Activity,private val vm:PayVM) {

    companion object {
        /**
         * The what tag that links the worker thread's message to the handler's branch; any other
         * value is ignored.
         */
        private const val SDK_PAY_FLAG = 1

        /**
         * An empty string means not built yet.
         */
        var payUrl = ""

    }

    /**
     * Built once and shared by all instances through the companion. Later changes to
     * StoreManger.getAliAppId() are not picked up.
     */
    fun getPayUrl(): String {
        try {
            // If formatting throws, payUrl stays empty and "" is returned, so the next call tries
            // to build it again.
            if (payUrl.isNotEmpty()){
                return payUrl
            }else{
                payUrl = String.format(ALIPAY_URI, StoreManger.getAliAppId())
                println("tremUrl:$payUrl")
                return payUrl
            }
        }catch (e: Exception) {
            return ""
        }
    }

    /**
     * The handler calls exactly one of these methods for each SDK result.
     */
    interface OnPayResultListener {
        // 支付成功

        fun onPaySuccess()

        // 支付取消
        fun onPayCancel()

        // 支付失败
        fun onPayFailed(resultStatus: String, memo: String)
    }

    /**
     * While this is null, the handler still runs but results reach no one.
     */
    private var payResultListener: OnPayResultListener? = null

    fun setOnPayResultListener(listener: OnPayResultListener) {
        this.payResultListener = listener
    }

    /**
     * If no app can handle the URL, startActivity throws, and the exception is only logged, so the
     * caller gets no signal.
     */
    fun openAlipayContract(url: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("zshh", ",openBrowser -Exception")
        }
    }

    //支付
    fun startPayment(orderInfo: String){
        TrackingService.getInstance().trackClickRechargeButton()
        // orderInfo is treated as a URL and opened directly.
        this.openAlipayContract(orderInfo)
    }

    fun startMeAliPay(packageId: String, payId: String) {
        TrackingService.getInstance().trackClickRechargeButton()

        try {
            val payData = PayDataMinProgress()
            payData.packageId =  packageId
            // With no ruser, uid is empty and aliPayBindIs is false, so no token is sent.
            payData.uid = StoreManger.getUser().ruser?.ruserId ?: ""
            payData.aliPayBindIs = StoreManger.getUser().ruser?.aliPayBindIs ?: false
            if (payData.aliPayBindIs){
                payData.token =  StoreManger.getUser().token
            }
            val baseParams = BaseParam()
            baseParams.deviceId = AndroidIdUtils.getAndroidId(appCtx)
            baseParams.payId = payId
            baseParams.model = Build.FINGERPRINT
            val hearderparams = HeaderParams()
            hearderparams.channelId = StoreManger.getChannelIdStr()
            hearderparams.version = appCtx.versionName() ?: "0.0.0"
            hearderparams.pfId = "100000"
            hearderparams.os = "Android"
            hearderparams.appId = "YOUR_WECHAT_APP_ID"
            hearderparams.aliappId = StoreManger.getAliAppId()
            payData.baseParams = baseParams
            payData.headerParams = hearderparams
            // The whole "payData=<json>" string is encoded as one value, so its = becomes %3D; for
            // example, {"a":1} becomes %7B%22a%22%3A1%7D.
            var result = "payData=" + payData.jsonToString()
            var result2 = URLEncoder.encode(result, "utf-8")
            var payURL =  getPayUrl()+"&query=" + result2
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(payURL))
            context.startActivity(intent)

        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(PAY_TAG, ",openBrowser -Exception")
        }
    }

    //支付宝支付
    fun startAliPayment(orderInfo: String){
        TrackingService.getInstance().trackClickRechargeButton()

        // payV2 blocks until the user finishes in Alipay, which is why it runs on a separate
        // thread rather than the main thread.
        val payRunnable = Runnable {
            val alipay = PayTask(context)
            val result = alipay.payV2(orderInfo, true)

            // The result map travels in obj to the main-looper handler below.
            val msg = Message()
            msg.what = SDK_PAY_FLAG
            msg.obj = result
            mHandler.sendMessage(msg)
        }

        // 在子线程中发起支付
        val payThread = Thread(payRunnable)
        payThread.start()
    }

    private val mHandler = @SuppressLint("HandlerLeak")
    /**
     * Because it is bound to the main looper, listener callbacks always run on the UI thread.
     */
    object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {

                SDK_PAY_FLAG -> {
                    val payResult = AliPayResult(msg.obj as Map<String, String>)
                    val resultStatus = payResult.resultStatus

                    // On success, the user info is also refreshed from the server.
                    if (resultStatus == "9000") {//表示支付成功！
                        payResultListener?.onPaySuccess()
                        updateUserInfo()
                    } else if (resultStatus == "6001") {//6001使用支付宝过程中被人为取消
                        payResultListener?.onPayCancel()
                    } else {
                        // Every other status is reported as a failure, including an empty one when
                        // the key is missing.
                        payResultListener?.onPayFailed(resultStatus, payResult.memo)
                    }
                }
            }
        }
    }

    /**
     * Pending handler messages are removed, so a result already posted is never delivered.
     */
    fun release(){
        this.payResultListener = null
        mHandler.removeCallbacksAndMessages(null)
    }

    fun updateUserInfo(){
        // Runs in the app-wide scope, so the refresh continues after this Activity is gone.
        App.app.appScope.launch {
            (Get<UserInfo>("/app/ruser/info").await()).let { StoreManger.updateUserInfo(it)}
        }
    }

    // 打开浏览器,Url scheme方式安心付支付
    fun startAnXinPay(outId:String,thirdId: String) {
        try {
            // outId and thirdId are inserted as they are; only the joined string is encoded.
            var result = "spcTemplateId=" + thirdId + "&outOrderNo=" + outId + "&type=1"
            var result2 = URLEncoder.encode(result, "utf-8")
            // The URI is formatted on each call, so unlike getPayUrl it uses the current app id.
            val uri = String.format(ANXIN_PAY_URI, StoreManger.getAliAppId())+"&query="+result2
            Log.d(PAY_TAG,"AnXINFU-payURL:"+uri)
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(PAY_TAG, ",openBrowser -Exception")
        }
    }
}
