/*
 * Wraps the result map from the Alipay SDK pay call, reading three keys and defaulting any missing
 * key to an empty string.
 */
package com.elsanex.yunshu.ui.pay

// 支付宝支付结果类
class AliPayResult(rawResult: Map<String, String>) {

    val resultStatus = rawResult.get("resultStatus") ?:""
    val result = rawResult.get("result")?:""
    val memo = rawResult.get("memo")?:""


    override fun toString(): String {
        return "resultStatus=" + this.resultStatus + ";memo=" + this.memo + ";result=" + this.result
    }
}
