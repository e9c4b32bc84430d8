package com.elsanex.yunshu.base

import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import com.elsanex.yunshu.base.compose.base.BaseComposeActivity
import kotlin.math.abs

/** A Compose screen that a swipe to the left leaves for the next one ([startActivityWithSlide]). */
abstract class BaseSlideActivity : BaseComposeActivity() {

    private val gesture by lazy {
        GestureDetector(this, object : GestureDetector.SimpleOnGestureListener() {
            override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                val dx = e2.x - (e1 ?: return false).x
                if (dx < 0 && abs(dx) > abs(e2.y - e1.y)) startActivityWithSlide()
                return false
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Once the content is composed, so that what initData binds exists.
        window.decorView.post { initData() }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        gesture.onTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    open fun startActivityWithSlide() {
    }
}
