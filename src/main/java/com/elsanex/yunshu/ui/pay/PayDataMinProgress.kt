/*
 * Mutable bundle whose properties all have defaults, so PayDataMinProgress() needs no arguments.
 */
package com.elsanex.yunshu.ui.pay

data class PayDataMinProgress(
    var uid:String="",
    var packageId:String="",
    var token:String="",
    var aliPayBindIs:Boolean=false,
    var baseParams: BaseParam= BaseParam(),
    var headerParams: HeaderParams= HeaderParams()
)
