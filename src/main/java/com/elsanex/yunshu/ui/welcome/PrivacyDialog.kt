/*
 * Draws Compose dialogs that ask the user to accept the user and privacy licenses before going on.
 * Visibility belongs to the caller: each composable draws only while its flag is true and keeps no
 * state of its own, reporting every choice through callbacks. The two larger variants build one
 * annotated text whose tagged spans turn taps back into the license callbacks, then add a disagree
 * and an agree button. One variant draws inline and dims the screen by telling its caller to
 * change the background colour. The other opens a real dialog window and hides the system bars of
 * the host Activity while it is shown, restoring them on dispose.
 */
package com.elsanex.yunshu.ui.welcome

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.elsanex.yunshu.R
import com.elsanex.yunshu.base.compose.policyNo
import com.elsanex.yunshu.base.compose.policyYes
import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.elsanex.yunshu.base.compose.BG_FFFFFDF7
import com.elsanex.yunshu.base.compose.BUTTON_FE6916
import com.elsanex.yunshu.base.compose.TEXT_222222
import com.elsanex.yunshu.base.compose.TEXT_F2765D
import com.elsanex.yunshu.base.compose.TEXT_FF51CC95
import com.elsanex.yunshu.base.compose.policyContent
import com.elsanex.yunshu.base.compose.policyTitle

/**
 * Emits nothing when open is false. The AlertDialog has buttons but no title or text, and the
 * dismiss button, back press and outside taps all call the same onDismissRequest, so the caller
 * cannot tell them apart.
 */
@Composable
fun PrivacyDialog(
    open: Boolean,
    onConfirm: () -> Unit,
    onDismissRequest: () -> Unit
) {
    if (open) {
        AlertDialog(
            onDismissRequest = onDismissRequest,
            dismissButton = {
                Button(
                    onClick = onDismissRequest,
                    content = {
                        Text(
                            text = stringResource(id = R.string.app_privacy_policy_dialog_no),
                            style = MaterialTheme.typography.policyNo
                        )
                    }
                )
            },
            confirmButton = {
                Button(
                    onClick = onConfirm,
                    content = {
                        Text(
                            text = stringResource(id = R.string.app_privacy_policy_dialog_yes),
                            style = MaterialTheme.typography.policyYes
                        )
                    }
                )
            }
        )
    }
}

/**
 * Same layout as the button-only PrivacyDialog, but the confirm label comes from the login string,
 * while the dismiss button reuses the privacy dialog's "no" label and style.
 */
@Composable
fun LoginDialog(
    open: Boolean,
    onConfirm: () -> Unit,
    onDismissRequest: () -> Unit
) {
    if (open) {
        AlertDialog(
            onDismissRequest = onDismissRequest,
            dismissButton = {
                Button(
                    onClick = onDismissRequest,
                    content = {
                        Text(
                            text = stringResource(id = R.string.app_privacy_policy_dialog_no),
                            style = MaterialTheme.typography.policyNo
                        )
                    }
                )
            },
            confirmButton = {
                Button(
                    onClick = onConfirm,
                    content = {
                        Text(
                            text = stringResource(id = R.string.app_login_dialog_yes),
                            style = MaterialTheme.typography.policyYes
                        )
                    }
                )
            }
        )
    }
}


/**
 * These tags link each annotation pushed into the license text to the lookup in the click
 * handlers, so both sides must use the same constant.
 */
private const val ANNOTATION_USER_LICENSE = "annotationUserLicense"
private const val ANNOTATION_PRIVACY_LICENSE = "annotationPrivacyLicense"

/**
 * Kept as RowScope lambdas so they can be passed straight into Button's content slot and shared by
 * both license dialogs; the string resolves each time the lambda composes.
 */
private val disagreeLabel: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(id = R.string.app_disagree))
}

private val agreeLabel: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(id = R.string.app_agree))
}

/**
 * Overload told apart by its parameter list. It draws inline inside the caller's layout rather
 * than in a separate window, as a dimmed full-size box holding a centred card.
 */
@Composable
fun PrivacyDialog(
    show: Boolean,
    onClickAgree: () -> Unit,
    onClickDisagree: () -> Unit,
    onClickUserLicense: () -> Unit,
    onClickPrivacyLicense: () -> Unit,
    changeBg: (Color) -> Unit,
) {
    if (show) {
        // Caps the card at 70% of the screen height in dp; for example, an 800dp tall screen gives
        // a 560dp limit.
        val maxHeight = LocalConfiguration.current.screenHeightDp.dp * 0.7f
        // Keyed on a constant, so this runs once when the block enters composition, when show
        // turns true. When show turns false, onDispose sets the background to BG_FFFFFDF7 whatever
        // it was before, not to a saved earlier value.
        DisposableEffect(null) {
            changeBg(Color(0x99000000))
            onDispose {
                changeBg(BG_FFFFFDF7)
            }
        }
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0x99000000))
        ) {
            // Modifier order matters: the 44dp horizontal padding insets the card from the screen
            // edges, and clip comes before background so the white fill gets rounded corners. The
            // final top padding sits inside the white area.
            Column(
                modifier = Modifier.fillMaxWidth()
                    .align(Alignment.Center)
                    .padding(horizontal = 44.dp)
                    .heightIn(max = maxHeight)
                    .clip(RoundedCornerShape(16.dp))
                    .background(Color(0xFFFFFFFF))
                    .padding(top = 24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                val userLicense = stringResource(id = R.string.app_user_license)
                val privacyLicense = stringResource(id = R.string.app_privacy_license)
                val prefix = stringResource(id = R.string.app_privacy_policy_dialog_content)
                val infix = stringResource(id = R.string.app_privacy_policy_dialog_content_and)
                val dialogTitle = stringResource(id = R.string.app_privacy_policy_dialog_title)

                Text(
                    text = dialogTitle,
                    style = MaterialTheme.typography.policyTitle.copy(
                        color = TEXT_222222,
                        fontSize = 18.sp
                    )
                )
                Spacer(modifier = Modifier.height(12.dp))

                // With no keys, the annotated string is built once when this block enters
                // composition and is reused across recompositions.
                val annotationString = remember {
                    // The text reads prefix, user license label, infix, privacy license label.
                    // Each label is coloured and gets a string annotation whose value is the label
                    // itself; only the tag matters to the click handler.
                    buildAnnotatedString {
                        append(prefix)
                        withStyle(SpanStyle(color = TEXT_FF51CC95)) {
                            pushStringAnnotation(tag = ANNOTATION_USER_LICENSE, annotation = userLicense)
                            append(userLicense)
                        }
                        append(infix)
                        withStyle(SpanStyle(color = TEXT_FF51CC95)) {
                            pushStringAnnotation(tag = ANNOTATION_PRIVACY_LICENSE, annotation = privacyLicense)
                            append(privacyLicense)
                        }
                    }
                }
                // ClickableText passes the tapped character offset. weight(1f, fill = false) lets
                // the text shrink and scroll once the card reaches maxHeight, so the buttons below
                // stay on screen instead of being pushed out. Both tag lookups are independent
                // checks, not else-if, so every tag whose range contains the offset fires its
                // callback. For example, with a 10-character prefix and a 6-character user label,
                // offset 12 falls inside the user license span.
                ClickableText(
                    text = annotationString,
                    style = MaterialTheme.typography.policyContent.copy(),
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .weight(weight = 1f, fill = false)
                        .verticalScroll(state = rememberScrollState())
                ) { offset ->
                    annotationString.getStringAnnotations(ANNOTATION_USER_LICENSE, offset, offset)
                        .firstOrNull()?.let {
                            onClickUserLicense.invoke()
                        }
                    annotationString.getStringAnnotations(ANNOTATION_PRIVACY_LICENSE, offset, offset)
                        .firstOrNull()?.let {
                            onClickPrivacyLicense.invoke()
                        }
                }
                // The white, full-width 42dp disagree button sits above the agree button, with no
                // spacer between them.
                Button(
                    onClick = onClickDisagree,
                    modifier = Modifier.fillMaxWidth().height(42.dp),
                    shape = RoundedCornerShape(9.dp),
                    colors = ButtonDefaults.buttonColors(
                       containerColor = Color.White,
                       contentColor = Color.Black
                    ),
                    content = disagreeLabel
                )

                // Only the bottom corners are rounded, at 16dp to match the card's clip, so the
                // orange button sits flush with the card's bottom edge.
                Button(
                    onClick = onClickAgree,
                    modifier = Modifier.fillMaxWidth().height(53.dp),
                    shape = RoundedCornerShape(topStart = 0.dp, topEnd = 0.dp, bottomStart = 16.dp, bottomEnd = 16.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = BUTTON_FE6916,
                        contentColor = Color.White
                    ),
                    content = agreeLabel
                )
            }
        }
    }
}

/**
 * Shows the license text in a platform Dialog window instead of inline. Back presses and outside
 * taps are turned off, and the Activity window is set edge-to-edge with its system bars hidden for
 * as long as show is true.
 */
@Composable
fun PrivacyLoginDialog(
    show: Boolean,
    onShowOrHidePrivacyDialog: (Boolean) -> Unit,
    onClickAgree: () -> Unit,
    onClickDisagree: () -> Unit,
    onClickUserLicense: () -> Unit,
    onClickPrivacyLicense: () -> Unit,
) {
    if (show) {
        val maxHeight = LocalConfiguration.current.screenHeightDp.dp * 0.7f
        val context = LocalContext.current
        // If the context is not an Activity, this returns from the composable, so nothing is drawn
        // and the system UI is left alone.
        val window = (context as? Activity)?.window ?: return
        // The current flags are saved first so onDispose can write the same value back. The bars
        // are hidden with swipe-to-reveal behaviour, so a swipe shows them only briefly.
        DisposableEffect(Unit) {
            // hide system ui
            val flags = window.attributes.flags
            WindowCompat.setDecorFitsSystemWindows(window, false)
            WindowInsetsControllerCompat(window, window.decorView).let { controller ->
                controller.hide(WindowInsetsCompat.Type.systemBars())
                controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
            onDispose {
                window.attributes.flags = flags
                WindowCompat.setDecorFitsSystemWindows(window, true)
            }
        }
        // The blur and dim apply to this Box's own drawing. The Dialog draws in its own window, so
        // its content is not blurred.
        Box(modifier = Modifier.fillMaxWidth().blur(100.dp).background(Color(0x99000000))) {
            Dialog(
                onDismissRequest = {
                    onShowOrHidePrivacyDialog.invoke(false)
                },
                properties = DialogProperties(
                    dismissOnBackPress = false,
                    dismissOnClickOutside = false
                )
            ) {
                // Unlike the inline card there is no horizontal padding here. Width comes from the
                // Dialog window, and the top padding is 40dp.
                Column(
                    modifier = Modifier.fillMaxWidth()
                        .heightIn(max = maxHeight)
                        .clip(RoundedCornerShape(10.dp))
                        .background(Color(0xFFFFFFFF))
                        .padding(top = 40.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = stringResource(R.string.app_tips_title),
                        style = MaterialTheme.typography.policyTitle
                    )
                    val userLicense = stringResource(id = R.string.app_user_license)
                    val privacyLicense = stringResource(id = R.string.app_privacy_license)
                    // Not wrapped in remember, so this is rebuilt on every recomposition.
                    // buildAnnotatedString is inline, which is why stringResource can be called
                    // inside the builder during composition.
                    val annotationString = buildAnnotatedString {
                        append(stringResource(R.string.app_privacy_policy_dialog_content))
                        withStyle(SpanStyle(color = TEXT_F2765D)) {
                            pushStringAnnotation(tag = ANNOTATION_USER_LICENSE, annotation = userLicense)
                            append(userLicense)
                        }
                        append(stringResource(R.string.app_privacy_policy_dialog_content_and))
                        withStyle(SpanStyle(color = TEXT_F2765D)) {
                            pushStringAnnotation(tag = ANNOTATION_PRIVACY_LICENSE, annotation = privacyLicense)
                            append(privacyLicense)
                        }
                    }
                    // Same tag lookup as the inline dialog. The padding leaves the text's bottom
                    // edge open so the disagree button's 8dp top padding sets the gap.
                    ClickableText(
                        text = annotationString,
                        style = MaterialTheme.typography.policyContent,
                        modifier = Modifier
                            .padding(start = 24.dp, top = 16.dp, end = 24.dp)
                            .weight(weight = 1f, fill = false)
                            .verticalScroll(state = rememberScrollState())
                    ) { offset ->
                        annotationString.getStringAnnotations(ANNOTATION_USER_LICENSE, offset, offset)
                            .firstOrNull()?.let {
                                onClickUserLicense.invoke()
                            }
                        annotationString.getStringAnnotations(ANNOTATION_PRIVACY_LICENSE, offset, offset)
                            .firstOrNull()?.let {
                                onClickPrivacyLicense.invoke()
                            }
                    }
                    Button(
                        onClick = onClickDisagree,
                        modifier = Modifier
                            .padding(top = 8.dp)
                            .fillMaxWidth()
                            .height(48.dp),
                        shape = RoundedCornerShape(9.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = Color.White,
                            contentColor = Color.Black
                        ),
                        content = disagreeLabel
                    )
                    // Rounded at 9dp on the bottom only, while the card clips at 10dp, so the
                    // card's clip shapes the outermost corners.
                    Button(
                        onClick = onClickAgree,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(52.dp),
                        shape = RoundedCornerShape(bottomStart = 9.dp, bottomEnd = 9.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = Color(0xFFEF7836),
                            contentColor = Color.Black
                        ),
                        content = agreeLabel
                    )
                }
            }
            // reapply the current window attributes
            LaunchedEffect(Unit) {
                // Runs once in a coroutine when this block enters composition. Reading the
                // window's attributes and assigning the same object back through window.attributes
                // hands the params to the window again, so it reapplies the flags and layout set
                // above. The local window shadows the outer one but points to the same Activity
                // window.
                val windowAttr = (context as? Activity)?.window?.attributes
                val window = (context as? Activity)?.window
                if (window != null && windowAttr != null) {
                    window.attributes = windowAttr
                }
            }
        }
    }
}
