/*
 * Builds its layout in code: a vertical LinearLayout centring a default ProgressBar above a
 * TextView, whose text setText can change at any time.
 */
package com.elsanex.yunshu.ui.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/** The loading dialog: a spinner over its message. */
class WaitDialog(context: Context) : Dialog(context) {
    private val textView = TextView(context)

    init {
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            // These values are pixels, since setPadding takes pixels rather than dp.
            setPadding(48, 48, 48, 48)
            addView(ProgressBar(context))
            addView(textView)
        })
    }

    fun setText(text: String?) {
        // A null text leaves the view empty.
        textView.text = text
    }
}
