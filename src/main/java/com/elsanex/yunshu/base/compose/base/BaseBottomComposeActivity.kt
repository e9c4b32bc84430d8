/*
 * Presents a subclass's content as a bottom sheet over a dimmed, transparent window. The window
 * fills the screen and the sheet takes the lower 90 percent. Taps outside the sheet run action,
 * which by default goes back. Subclasses supply Content and the view model, and can optionally
 * supply a top bar and a sheet color. onCreate fetches the view model before composing, then
 * finishes the activity whenever the view model's isDestroyActivity flow emits. Opening and
 * closing both slide from the bottom, with the animation call chosen by SDK level in onCreate and
 * in finish.
 */
package com.elsanex.yunshu.base.compose.base

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.lifecycleScope
import com.elsanex.yunshu.R
import com.elsanex.yunshu.base.compose.YSBookTheme
import com.elsanex.yunshu.base.compose.itemLikeSummary
import com.elsanex.yunshu.utils.debounceClickable
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map

abstract class BaseBottomComposeActivity: BaseActivity() {

    /**
     * Assigned in onCreate from getViewModel before anything reads it, including the flow
     * collection at the end of onCreate.
     */
    private lateinit var viewModel: BaseComposeViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before any content is set, so this runs ahead of
        // super.onCreate and setContent.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        super.onCreate(savedInstanceState)

        viewModel = getViewModel()

        // A transparent background plus FLAG_DIM_BEHIND lets the previous screen show through,
        // darkened around the sheet.
        window.setBackgroundDrawableResource(R.color.transparent)
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window.setDimAmount(0.5f) // 设置透明度：0.0（完全透明）到 1.0（不透明）

        // 使状态栏和导航栏边界到边
        this.enableEdgeToEdge()

        setContent {
            YSBookTheme {
                Screen()
            }
        }

        // Only SDK levels above UPSIDE_DOWN_CAKE use overrideActivityTransition; every other level
        // falls back to the deprecated overridePendingTransition.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            overrideActivityTransition(
                Activity.OVERRIDE_TRANSITION_OPEN,
                R.anim.common_slide_in_bottom,
                0
            )
        } else {
            @Suppress("DEPRECATION")
            overridePendingTransition(R.anim.common_slide_in_bottom, 0)
        }

        // Each emitted value is ignored and simply triggers finish; the collection is cancelled
        // along with lifecycleScope when the activity is destroyed.
        viewModel.isDestroyActivity.map {
            finish()
        }.launchIn(lifecycleScope)
    }

    @Composable
    fun Screen() {
        // The full-screen box catches taps outside the sheet and passes them through
        // debounceClickable to action, while BottomCenter alignment pins the sheet to the bottom
        // edge.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .debounceClickable {
                    action()
                },
            contentAlignment = Alignment.BottomCenter,
        ) {
            TempLateView()
        }
    }

    @Composable
    private fun TempLateView() {
        // Top padding is applied before the background, so the top bar area stays transparent,
        // while bottom padding comes after it, so the sheet color reaches under the bottom inset.
        // The empty clickable consumes taps inside the sheet, so they never reach the outer box's
        // action.
        Scaffold(
            topBar = {
                CustomTopBarCompose()
            },
            containerColor = Color.Transparent,
            modifier = Modifier
                .fillMaxHeight(0.9f),
        ) { paddingValue ->
            Box(
                modifier = Modifier
                    .padding(top = paddingValue.calculateTopPadding())
                    .fillMaxSize()
                    .background(
                        getContainerColor() ?: Color.White
                    )
                    .padding(bottom = paddingValue.calculateBottomPadding())
                    .clickable { },
                contentAlignment = Alignment.TopStart
            ) {
                Content()
            }
        }

    }

    /**
     * Drawn inside the sheet's Box with TopStart alignment, so BoxScope modifiers such as align
     * are available to implementations.
     */
    @Composable
    abstract fun BoxScope.Content()

    abstract fun getViewModel(): BaseComposeViewModel

    /**
     * Goes through the back dispatcher, so any registered callbacks run first; with none enabled,
     * the activity finishes.
     */
    open fun action () {
        onBackPressedDispatcher.onBackPressed()
    }

    @Composable
    open fun isCustomTopBar(): Boolean {
        return false
    }

    @Composable
    open fun CustomTopBarCompose() {

    }

    /**
     * Returning null makes the sheet background white.
     */
    @Composable
    open fun getContainerColor(): Color? {
        return null
    }

    /**
     * When the caller passes no text, the label is resolved from getStringId; topPadding shifts
     * the centered icon and label down.
     */
    @Composable
    fun EmpView(
        @DrawableRes iconRes: Int = R.drawable.bg_empty_view,
        topPadding: Dp = 0.dp,
        text: String = stringResource(getStringId())
    ) {
        Box(
            modifier = Modifier
                .padding(top = topPadding)
                .fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(id = iconRes),
                    contentDescription = ""
                )
                Text(
                    text = text,
                    style = MaterialTheme.typography.itemLikeSummary.copy(
                        fontSize = 14.sp,
                    )
                )
            }

        }
    }

    fun getStringId(): Int {
        return R.string.tip_empty_msg
    }


    // 预览当前样式
    @Preview
    @Composable
    fun EmpViewTest() {
        EmpView()
    }

    /**
     * The close animation is set after super.finish so it applies to this exit, using the same
     * SDK-level split as onCreate.
     */
    override fun finish() {
        super.finish()
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            overrideActivityTransition(
                Activity.OVERRIDE_TRANSITION_CLOSE,
                0,
                R.anim.common_slide_out_bottom
            )
        } else {
            @Suppress("DEPRECATION")
            overridePendingTransition(0, R.anim.common_slide_out_bottom)
        }
    }

}
