/*
 * Builds the QuickLogin one-tap login page configuration. A custom layout with a close icon, a
 * WeChat icon and a privacy checkbox is inflated and wired, then handed to UnifyUiConfig.Builder
 * together with fixed logo, number, slogan, button and privacy styling. The overlay checkbox holds
 * the shared privacy state: its listener pushes each change to QuickLogin.setPrivacyState, and
 * both consent dialogs tick it before going on. The WeChat icon and the SDK's privacy-refusal
 * callback each show an agree-or-give-up dialog, and only the agree button proceeds, either to
 * toWeChatLogin or to a repeated login click.
 */
package com.elsanex.yunshu.utils.tools

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import com.elsanex.yunshu.R
import com.elsanex.yunshu.help.LifecycleHelp
import com.netease.nis.quicklogin.QuickLogin
import com.netease.nis.quicklogin.helper.UnifyUiConfig
import com.netease.nis.quicklogin.listener.LoginListener

object YSUIConfig {

    /**
     * Each call inflates a new overlay and registers new listeners. close runs straight from the
     * close icon with no dialog, while toWeChatLogin runs only from the agree button of the WeChat
     * dialog.
     */
    fun getBConfig(context: Context, close: () -> Unit, toWeChatLogin: () -> Unit): UnifyUiConfig {
        // Button width is the screen width less 60; for example, a width of 360 gives 300, which
        // the builder receives through setLoginBtnWidth.
        val width = context.getScreenWidth() - 60
        val customView = LayoutInflater.from(context)
            .inflate(R.layout.activity_login_v1, null) as ConstraintLayout
        // The click handlers and the login listener below all capture this checkbox, so every
        // consent path updates this one view.
        val checkBox: CheckBox = customView.findViewById(R.id.cb_privacy_policy)
        // Layout params are set here because the view was inflated with a null parent and so has
        // none; MATCH_PARENT makes the overlay cover its container.
        customView.layoutParams =
            RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

        // This only invokes the caller's callback; no privacy check is made on close.
        customView.findViewById<View>(R.id.iv_close).setOnClickListener {
            close()
        }
        customView.findViewById<View>(R.id.iv_wechat).setOnClickListener {
            // When LifecycleHelp.curActivity is null, the tap does nothing; otherwise the dialog
            // is built on that activity, since an AlertDialog needs an activity context.
            LifecycleHelp.curActivity?.let { scope ->
                val builder = AlertDialog.Builder(scope)
                val dialog =
                    builder.setTitle("服务协议和隐私政策")
                        .setMessage("请阅读并同意蜂读《用户协议》和《隐私政策》")
                        .setPositiveButton("同意并登录") { di, _ ->
                            di.dismiss()
                            // Ticking the box fires the listener below only when the box was
                            // unticked; the direct setPrivacyState call records agreement even if
                            // it was already ticked.
                            checkBox.isChecked = true
                            QuickLogin.getInstance().setPrivacyState(true)
                            toWeChatLogin()
                        }
                        .setNegativeButton("放弃登录") { di, _ -> di.dismiss() }.create()
                // A dialog shown on a finishing activity has no usable window, so in that case it
                // is skipped.
                if (!scope.isFinishing) {
                    dialog.show()
                }
            }
        }
        // The two branches amount to setPrivacyState(isChecked), which keeps the SDK in step with
        // the overlay checkbox.
        checkBox.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                //勾选隐私协议选择框回调，让SDK内部记录下来隐私协议选择的状态。
                if(isChecked){
                    QuickLogin.getInstance().setPrivacyState(true)
                }else{
                    QuickLogin.getInstance().setPrivacyState(false)
                }
            }
        })

        // The customView overlay and its checkbox listener above must exist before this
        // builder runs, because addCustomView takes that view.
        val uiConfig: UnifyUiConfig = UnifyUiConfig.Builder()
            .setActivityTranslateAnimation("slide_in_right", "")
            .setStatusBarDarkColor(true)//状态栏字体颜色是否是深色（暗色）
            .setStatusBarColor(android.R.color.transparent)//状态栏颜色
            .setBackgroundImage("layout") //授权页背景图
            .setLogoIconName("ico_logo")//应用图标Logo
            .setLogoWidth(200)//应用图标Logo宽，单位：dp
            .setLogoHeight(70)//应用图标Logo高，单位：dp
            .setLogoTopYOffset(90)//授权页应用图标Y偏移量，单位：dp，基于标题栏底部
            .setMaskNumberColor(Color.parseColor("#2a2a2a"))//手机号码文字颜色
            .setMaskNumberDpSize(18)//手机号码字体大小，单位：dp
            .setMaskNumberTypeface(Typeface.DEFAULT) //字体样式
            .setMaskNumberTopYOffset(270)//手机号码Y偏移量，单位：dp，基于标题栏底部
            .setMaskNumberXOffset(30)//手机号码X偏移量，单位：dp
            .setSloganSize(12) //授权页品牌Slogan字体大小，单位：dp
            .setSloganColor(Color.parseColor("#999999"))//授权页品牌Slogan字体颜色
            .setSloganTopYOffset(300)//授权页品牌Slogan Y偏移量，单位：dp
            .setSloganXOffset(30)//授权页品牌Slogan X偏移量，单位：dp
            .setLoginBtnText("一键登录") //自定义登录按钮，文字内容
            .setLoginBtnTextColor(Color.WHITE) //自定义登录按钮，主文字颜色
            .setLoginBtnBackgroundRes("bg_btn_login_24") //自定义登录按钮，按钮背景图
            .setLoginBtnWidth(width)//自定义登录按钮，按钮宽度，单位：dp
            .setLoginBtnHeight(45)//自定义登录按钮，按钮高度，单位：dp
            .setLoginBtnTextSize(18) //自定义登录按钮，主文字大小，单位：dp
            .setLoginBtnTopYOffset(370) //登录按钮Y偏移量，单位：dp，基于标题栏底部
            .setPrivacyTextStart("请在登录前仔细阅读并同意") //隐私条款前的文字
            .setProtocolText("《用户协议》") //协议1文字
            .setProtocolLink("https://terms.example/app/registrAgre.html") //协议1远程跳转H5和应用内跳转H5的URL链接
            .setPrivacyTextEnd("并授权获取本机号码") //隐私条款后的文字
            .setProtocol2Text("《隐私协议》") //协议2文字
            .setProtocol2Link("https://terms.example/app/privacyReg.html") //协议2远程跳转H5和应用内跳转H5的URL链接
            .setPrivacyTextColor(Color.parseColor("#999999")) //隐私条款的常规字体颜色
            .setPrivacyProtocolColor(Color.parseColor("#26292F")) //隐私条款加粗字体颜色
            .setPrivacySize(11)//隐私条款字体大小，单位：dp
            .setPrivacyMarginLeft(50)//隐私条款左侧距离，单位：dp
            .setPrivacyMarginRight(50)//隐私条款右侧距离，单位：dp
            .setPrivacyTextMarginLeft(8)//隐私条款与复选框之间的距离，单位：dp
            .setPrivacyCheckBoxWidth(12)//自定义隐私条款复选框大小，单位：dp
            .setPrivacyCheckBoxHeight(12)//自定义隐私条款复选框大小，单位：dp

            .setHidePrivacyCheckBox(true)//隐藏CheckBox选择框
            .setHidePrivacySmh(false)
            .setPrivacyState(false) //CheckBox选择框是否默认勾选
            .setPrivacyTopYOffset(427)//隐私条款Y偏移量，单位：dp，基于标题栏底部
            .addCustomView(customView, "relative1", 0, null) // 自定义视图
            .setCheckedImageName("bg_radio_button_checked") //自定义协议按钮已选中样式图
            .setUnCheckedImageName("bg_radio_button") //自定义协议按钮未选中样式图
            //设置协议导航栏页面信息
            .setProtocolPageNavTitle("移动服务及隐私协议", "联通服务及隐私协议", "电信服务及隐私协议")
            .setProtocolPageNavColor(Color.parseColor("#FFFFFF"))
            .setLoginListener(object : LoginListener {
                // This is called when login is tried without privacy agreement. It always returns
                // true, so the SDK's own prompt is never used, even when no dialog can be shown
                // because the button is null or its context is not an Activity.
                override fun onDisagreePrivacy(privacyTv: TextView?, btnLogin: Button?): Boolean {
                    if(btnLogin != null){
                        if (btnLogin.context is Activity) {
                            val builder = AlertDialog.Builder(btnLogin.context)
                            val dialog =
                                builder.setTitle("服务协议和隐私政策").setMessage("服务协议和隐私政策，请仔细阅读")
                                    .setPositiveButton("同意并登录") { di, _ ->
                                        di.dismiss()
                                        checkBox.isChecked = true
                                        QuickLogin.getInstance().setPrivacyState(true)
                                        // Replays the login tap after the privacy state is set, so
                                        // the SDK receives the login click again with agreement
                                        // recorded.
                                        btnLogin.performClick()
                                    }
                                    .setNegativeButton("放弃登录") { di, _ -> di.dismiss() }.create()
                            val activity = btnLogin.context as Activity
                            // This is the same finishing check as in the WeChat dialog.
                            if (!activity.isFinishing) {
                                dialog.show()
                            }

                        }
                    }
                    //此处用于处理自定义弹窗
                    // 返回true: 表示SDK不处理，使用您的自定义弹窗流程
                    // 返回false: 表示SDK返回，执行默认的弹窗逻辑
                    return true
                }

            })
            .build(context)

        return uiConfig
    }
}
