/*
 * Base activity that builds a whole Compose screen from a view model plus overridable hooks.
 * onCreate stores the view model and enables edge-to-edge drawing. It then calls onInitData with
 * the launching intent and sets the back icon before composing TemplateContent around Content,
 * followed by FullContent. TemplateContent picks the background, ContentView builds a Scaffold
 * with the default or custom title bar and shows either the empty view or the content, and Loading
 * overlays a spinner. Title, subtitle, back icon, tint, colors, loading and empty flags are read
 * from the view model's state, and any emission of isDestroyActivity finishes the activity.
 */
package com.elsanex.yunshu.base.compose.base

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import androidx.compose.ui.unit.sp
import androidx.lifecycle.lifecycleScope
import com.elsanex.yunshu.R
import com.elsanex.yunshu.base.compose.YSBookTheme
import com.elsanex.yunshu.base.compose.itemLikeSummary
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map

/**
 * Subclasses must supply getViewModel and Content. Every other hook has a default: empty title, no
 * colors, no top image and the built-in title bar.
 */
abstract class BaseComposeActivity : BaseActivity() {

    /**
     * Builds a status-bar spacer above a 44 dp bar. A back button sits at the start, the title and
     * subtitle are centered, and the actions sit at the end. A null color falls back to
     * primaryContainer and a null shape to RectangleShape.
     */
    @Composable
    fun UICommonTitleBar(
        title: String,
        color: Color? = null,
        shape: Shape? = null,
        actions: @Composable (RowScope.() -> Unit)? = null,
        iconTint: Color? = null,
        painter: Painter? = null,
        subtitle: String = "",
        showStatusBar: Boolean = true,
        barModifier: Modifier = Modifier,
        onBack: (() -> Unit)? = null
    ) {
        val bgColor = color ?: MaterialTheme.colorScheme.primaryContainer
        val s = shape ?: RectangleShape
        Column(
            modifier = Modifier
                .background(bgColor, s),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // With edge-to-edge drawing the window extends under the status bar, so this spacer
            // pushes the bar below it by the status bar's top inset.
            if (showStatusBar) {
                Spacer(
                    modifier = Modifier
                        .height(
                            WindowInsets
                                .statusBars
                                .asPaddingValues()
                                .calculateTopPadding()
                        )
                )
            }
            // barModifier is the base chain of the 44 dp bar, so callers can
            // add padding or other modifiers.
            Box(
                modifier = barModifier
                    .height(44.dp)
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center,
            ) {
                // The button is present even when painter is null; it then shows nothing. A null
                // onBack makes taps do nothing.
                IconButton(
                    modifier = Modifier
                        .align(Alignment.CenterStart),
                    onClick = { onBack?.invoke() }
                ) {
                    if (painter != null) {
                        Icon(
                            modifier = Modifier
                                .padding(end = 12.dp)
                                .size(22.dp),
                            painter = painter, contentDescription = null,
                            tint = iconTint ?: MaterialTheme.colorScheme.primary
                        )
                    }
                }

                // The 100 dp inset on each side keeps the centered text clear of the back button
                // and of the action row, which is at most 92 dp wide. On a 360 dp wide bar the
                // text gets at most 160 dp.
                Row(
                    modifier = Modifier
                        .padding(start = 100.dp, end = 100.dp)
                        .align(Alignment.Center),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // The unweighted subtitle is measured first, and this weighted title takes
                    // only the width left over. fill = false lets it stay narrower than that, and
                    // a long title is ellipsized instead of pushing the subtitle out.
                    Text(
                        text = title,
                        modifier = Modifier.weight(1f, false),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.titleLarge,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    Text(
                        text = subtitle,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.titleLarge,
                        maxLines = 1
                    )
                }

                // The actions row is end-aligned and kept between 20 and 92 dp wide. A null
                // actions leaves it empty.
                Row(
                    modifier = Modifier
                        .widthIn(min = 20.dp, max = 92.dp)
                        .align(Alignment.CenterEnd),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    if (actions != null) {
                        actions.invoke(this)
                    }
                }
            }
        }
    }

    /**
     * Wraps the screen in the app theme. It stacks the background, the scaffolded content and the
     * loading overlay in one Box, in that order, so later children draw above earlier ones.
     */
    @Composable
    fun TemplateContent(
        content: @Composable BoxScope.() -> Unit,
        loading: Boolean,
        isShowEmpty: Boolean,
    ) {
        YSBookTheme {
            Box(
                modifier = Modifier,
                contentAlignment = Alignment.TopStart
            ) {
                // Reading the state's value during composition makes this recompose when the view
                // model's container color changes. Override hooks take precedence over it below.
                val vmContainer = viewModel.containerColor.value
                // Any id above zero counts as an image. The default -1 disables this branch. The
                // image fills the width at getTopBgImageHeight, 176 dp by default, over the
                // container color. The scaffold is then given transparent colors so the image
                // shows through.
                if (getTopBgImage() > 0) {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(getContainerColor() ?: vmContainer),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        Image(
                            painter = painterResource(id = getTopBgImage()),
                            contentDescription = "",
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(getTopBgImageHeight()),
                            contentScale = ContentScale.FillBounds
                        )
                    }
                    ContentView(this, isShowEmpty, content, Color.Transparent, Color.Transparent)
                } else {
                    // Without a top image, each color is the override hook if it returns non-null,
                    // else the view model's container color.
                    ContentView(
                        this,
                        isShowEmpty,
                        content,
                        getTitleContainerColor() ?: vmContainer,
                        getContainerColor() ?: vmContainer
                    )
                }
                // Drawn last, so the overlay sits above the scaffold while loading is true.
                Loading(loading)
            }
        }
    }

    @Composable
    open fun FullContent() {
    }

    @SuppressLint("ResourceType")
    @Stable
    open fun getBackId(): Int {
        return -1
    }

    @Stable
    fun getStringId(): Int {
        // Not open, so the empty view's default message is always this string whenever no msg is
        // passed.
        return R.string.tip_empty_msg
    }

    @Stable
    open fun getTitleText(): String {
        // An empty string here makes ContentView fall back to the view model's titleStr.
        return ""
    }

    @Composable
    open fun getTitleContainerColor(): Color? {
        return null
    }

    @Composable
    open fun getContainerColor(): Color? {
        return null
    }

    @Composable
    open fun getTopBgImage(): Int {
        return -1
    }

    /**
     * Returning true replaces the built-in bar with CustomTopBarCompose. The back button, title
     * and TitleRightAction are then not shown.
     */
    @Composable
    open fun isCustomTopBar(): Boolean {
        return false
    }

    @Composable
    open fun CustomTopBarCompose() {
    }

    abstract fun getViewModel(): BaseComposeViewModel

    /**
     * Subtracted from the scaffold's top inset and clamped at zero. For example, a 68 dp inset
     * minus 20 dp leaves 48 dp, while minus 80 dp leaves 0 dp, letting content slide under the
     * bar.
     */
    @Stable
    open fun getTopPadding(): Dp? {
        return null
    }

    @Stable
    open fun getBottomPadding(): Dp? {
        return null
    }

    /**
     * Runs when the title bar's back button is tapped. Going through onBackPressedDispatcher lets
     * any registered back callbacks handle it before the default behavior.
     */
    open fun action() {
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Composed inside the title bar's end-aligned action row, which limits it to 92 dp.
     */
    @Composable
    open fun TitleRightAction() {
    }

    @Stable
    open fun getTopBgImageHeight(): Dp {
        return 176.dp
    }

    /**
     * Shows an image above a message, centered horizontally. A null msg uses the string from
     * getStringId. topPadding is applied before fillMaxWidth, so it offsets the whole block.
     */
    @Composable
    fun EmpView(
        img: Int = R.drawable.bg_empty_view,
        topPadding: Dp = 20.dp,
        msg: String? = null,
        modifier: Modifier = Modifier,
    ) {
        Box(
            modifier = modifier
                .padding(top = topPadding)
                .fillMaxWidth(),
            contentAlignment = Alignment.TopCenter
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(img),
                    contentDescription = ""
                )
                Text(
                    text = msg ?: stringResource(getStringId()),
                    style = MaterialTheme.typography.itemLikeSummary.copy(fontSize = 14.sp)
                )
            }
        }
    }

    @Composable
    fun EmpViewTest() {
        EmpView()
    }

    @Composable
    abstract fun Content()

    /**
     * Resolves the title and bar icons from view model state, then lays out a Scaffold. The body
     * is padded by the scaffold insets, adjusted by getTopPadding and getBottomPadding.
     */
    @Composable
    private fun ContentView(
        scope: BoxScope,
        isShowEmpty: Boolean,
        content: @Composable (BoxScope.() -> Unit),
        titleContainerColor: Color?,
        containerColor: Color?
    ) {
        val layoutDirection = LocalLayoutDirection.current
        // These delegated reads recompose this function whenever the view model's title, number,
        // back icon or tint state changes.
        val viewTitle by viewModel.titleStr
        val subtitle by viewModel.number
        val backIconId by viewModel.backIcon
        val icon by viewModel.backIconTint
        val titleText = getTitleText()
        // The override title wins only when non-empty; otherwise the view model's title is used.
        val title = titleText.ifEmpty {
            viewTitle
        }
        Scaffold(
            topBar = {
                if (isCustomTopBar()) {
                    CustomTopBarCompose()
                } else {
                    // The arguments are positional: null shape, TitleRightAction as the actions
                    // slot, then tint, icon and subtitle. painterResource needs a valid drawable
                    // id in backIconId, which onCreate sets before composing.
                    UICommonTitleBar(title, titleContainerColor, null, { TitleRightAction() },
                        icon,
                        painterResource(id = backIconId),
                        subtitle
                    ) {
                        action()
                    }
                }
            },
            containerColor = containerColor ?: MaterialTheme.colorScheme.background
        ) { p ->
            Column(
                modifier = Modifier.background(containerColor ?: MaterialTheme.colorScheme.background)
            ) {
                // Optional top/bottom offsets shrink the scaffold insets, never below zero.
                Box(
                    modifier = Modifier
                        .padding(
                            top = max(
                                p.calculateTopPadding() - (getTopPadding() ?: 0.dp),
                                0.dp
                            ),
                            end = p.calculateEndPadding(layoutDirection),
                            start = p.calculateStartPadding(layoutDirection),
                            bottom = max(
                                p.calculateBottomPadding() - (getBottomPadding() ?: 0.dp),
                                0.dp
                            )
                        )
                        .fillMaxSize()
                ) {
                    // When the empty flag is set, EmpView replaces the content entirely rather
                    // than overlaying it.
                    if (isShowEmpty) {
                        EmpView()
                    } else {
                        // The content runs with the BoxScope handed down from TemplateContent,
                        // while its nodes are placed inside this padded Box.
                        content.invoke(scope)
                    }
                }
            }

        }
    }

    /**
     * Renders nothing when loading is false. The infinite transition is created only while
     * loading, so the spin starts again from 0 each time loading turns on.
     */
    @Composable
    fun Loading(loading: Boolean) {
        if (loading) {
            val infiniteTransition = rememberInfiniteTransition(label = "loading")
            // Rotates from 0 to 360 degrees over 2000 ms with linear easing and restarts, which is
            // 180 degrees per second.
            val angle by infiniteTransition.animateFloat(
                initialValue = 0f,
                targetValue = 360f,
                animationSpec = infiniteRepeatable(
                    animation = tween(2000, 0, LinearEasing),
                    repeatMode = RepeatMode.Restart
                ),
                label = ""
            )
            // The empty click handler makes this full-screen layer consume taps, so content
            // underneath cannot be tapped while loading.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Transparent)
                    .clickable { },
                contentAlignment = Alignment.Center
            ) {
                Box(
                    modifier = Modifier
                        .size(128.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .background(MaterialTheme.colorScheme.surfaceVariant),
                    contentAlignment = Alignment.Center
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.common_loading),
                        contentDescription = null,
                        modifier = Modifier
                            .size(57.dp)
                            .rotate(angle)
                    )
                }
            }
        }
    }

    /**
     * Set in onCreate before anything reads it. Any access before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: BaseComposeViewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run first, because ContentView, TemplateContent and onDestroy all read this
        // property.
        viewModel = getViewModel()
        enableEdgeToEdge()
        // Subclasses get the launching intent before content is set. A back icon they set
        // synchronously here is then replaced by the next line.
        onInitData(intent)
        viewModel.setBackIcon(R.drawable.ic_back)
        setContent {
            // loading is a flow collected as Compose state, and showEmptyView is read as a State.
            // Changes to either recompose TemplateContent.
            val loading by getViewModel().loading.collectAsState()
            val isShowEmpty by getViewModel().showEmptyView
            TemplateContent(content = @Composable {
                Content()
            }, loading, isShowEmpty)

            // Emitted after TemplateContent in the same root, for screens that add extra content
            // alongside the template.
            FullContent()
        }
        // map is used only for its side effect: every emitted value, whatever it is, calls
        // finish(). Collection is tied to lifecycleScope, so it stops when the activity is
        // destroyed.
        getViewModel().isDestroyActivity.map {
            finish()
        }.launchIn(lifecycleScope)
    }

    open fun onInitData(intent: Intent) {

    }

    override fun onDestroy() {
        // The view model's onExit runs before the superclass teardown.
        viewModel.onExit()
        super.onDestroy()
    }
}
