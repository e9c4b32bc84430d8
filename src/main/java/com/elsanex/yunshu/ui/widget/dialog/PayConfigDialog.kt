/*
 * A dialog built from a view binding with two buttons; each button first dismisses the dialog and
 * then calls the matching method of the registered PayInterface.
 */
package com.elsanex.yunshu.ui.widget.dialog

import android.app.Activity
import android.app.Dialog
import com.elsanex.yunshu.databinding.PayConfirmDialogBinding
import com.elsanex.yunshu.utils.onClick

/** Asks, back from the payment app, whether the payment is done; either answer closes it. */
class PayConfigDialog(activity: Activity) : Dialog(activity) {
    private val binding = PayConfirmDialogBinding.inflate(layoutInflater)
    /**
     * Null until setPayInterface is called; a click before that only closes the dialog.
     */
    private var payInterface: PayInterface? = null

    init {
        setContentView(binding.root)
        binding.pay.onClick {
            dismiss()
            payInterface?.pay()
        }
        binding.unPay.onClick {
            dismiss()
            payInterface?.unPay()
        }
    }

    fun setPayInterface(payInterface: PayInterface) {
        this.payInterface = payInterface
    }
}
