/*
 * Enumerates processing states, each pairing a numeric code with a Chinese label.
 */
package com.elsanex.yunshu.ui.pay

enum class STATE(
    var code:Int,
    var names:String){
    INIT(200,"初始化"),
    PROCESS(201,"处理中"),
    OK(202,"成功"),
    FAIL(204,"失败"),
    TIMEOUT(205,"超时")
}
