/*
 * A text view that turns chosen substrings of its text into tappable links, each running its own
 * callback. The init block reads the link color and underline flag from XML attributes once; every
 * span made later reads those two fields when it is drawn. setClickableText builds a new
 * SpannableString, adds one span per pair, then sets it as the text.
 */
package com.elsanex.yunshu.ui.pay

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.elsanex.yunshu.R

class ClickableSpanTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var clickableTextColor = Color.parseColor("#26292F")
    private var showUnderline: Boolean = false

    init {
        // 设置 TextView 的 MovementMethod 以处理点击事件
        movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight means tapping a link leaves no coloured background behind it.
        highlightColor = context.getColor(android.R.color.transparent)

        // 从 XML 布局中获取自定义属性值
        val ta = context.obtainStyledAttributes(attrs,
            R.styleable.ClickableSpanTextView
        )

        // 获取 clickableTextColor 属性值并设置 clickableTextColor
        clickableTextColor = ta.getColor(
            R.styleable.ClickableSpanTextView_clickableTextColor,
            clickableTextColor
        )

        // 获取自定义属性 showUnderline 的值
        showUnderline = ta.getBoolean(R.styleable.ClickableSpanTextView_showUnderline, showUnderline)

        // 释放资源
        ta.recycle()
    }

    /**
     * Each call replaces the whole text, so spans from an earlier call are dropped.
     */
    fun setClickableText(fullText: String, vararg clickableTexts: Pair<String, () -> Unit>) {
        val spannableString = SpannableString(fullText)
        for (clickable in clickableTexts) {
            setClickableSpan(spannableString, clickable.first, clickable.second)
        }
        text = spannableString
    }

    private fun setClickableSpan(
        spannableString: SpannableString,
        targetText: String,
        callback: () -> Unit
    ) {
        // Only the first match of targetText gets a span, and a missing text (index -1) adds
        // nothing. For example, "Terms" in "agree to Terms" gives start 9 and end 14.
        val startIndex = spannableString.indexOf(targetText)
        val endIndex = startIndex + targetText.length

        if (startIndex != -1) {
            val clickableSpan = object : ClickableSpan() {
                
                override fun onClick(widget: View) {
                    callback()
                }

                // This runs on every draw, so the link colour and underline always follow the
                // fields set in init.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = clickableTextColor
                    ds.isUnderlineText = showUnderline
                }
            }

            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the span.
            spannableString.setSpan(
                clickableSpan,
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
}
