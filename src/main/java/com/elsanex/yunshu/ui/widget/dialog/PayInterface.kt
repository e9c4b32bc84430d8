/*
 * Two callbacks, one for each button of the dialog calling them.
 */
package com.elsanex.yunshu.ui.widget.dialog

/** The answers of [PayConfigDialog]. */
interface PayInterface {
    fun pay()

    fun unPay()
}
