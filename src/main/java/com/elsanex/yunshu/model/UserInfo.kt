/*
 * Serializable session models: UserInfo carries status, token, a raw appConfig string and optional
 * nested profile and VIP records, while the nested classes describe the profile, a mini-program
 * app id, purchasable VIP packages and VIP status.
 */
package com.elsanex.yunshu.model

import com.elsanex.yunshu.utils.StoreManger
import kotlinx.serialization.Serializable

@Serializable
data class UserInfo(
    var status:Int=0,
    var token:String="",
    var appConfig:String="",
    var ruser:BaseInfo?=null,
    var vipInfo:VipInfo?=null,
) {

    @Serializable
    data class BaseInfo(
                         /**用户ID*/
        var ruserId:String="",
                         /**手机号*/
        var mobile:String="",
        var nickname:String="",
        /**头像*/
        var headimg:String="",
        var agender:Int=0,
        var birthday:String="",
        var wxBindIs:Boolean= false,
        var aliPayBindIs:Boolean=false,
        ){

        /**
         * Checks StoreManger.isLogin() first, so a logged-out user always gets "未登录" whatever
         * nickname holds.
         */
        fun getNicknameUse():String{
            return if (StoreManger.isLogin()){
                // An empty nickname falls back to "用户" plus the last six characters of ruserId:
                // "12345678901" gives "用户678901", and a shorter id is used whole.
                if (nickname.isEmpty()){
                    "用户"+ruserId.takeLast(6)
                }else{
                    nickname
                }
            }else{
                "未登录"
            }
        }
    }

    @Serializable
    data class AppConfigMinProgressAppId(
        var alipayAppId:String?="",//（支付宝小程序的appId）;
    )

    @Serializable
    data class VipPackage(
        val id:String="",
        val title:String="",
        val subTitle:String?="",
        val price:Float?=0f,
        val favorPrice:String="",
        val value:String="",
        val sort:Int=0,
        val highlight:Boolean=false,
        val subscript:String="",
    )

    @Serializable
    data class VipInfo(
                     /**会员到期时间*/
        var vipExpDate:String="",
                     /**是否是VIP*/
        var vip:Boolean=false,
    )

}
