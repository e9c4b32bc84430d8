/*
 * Shows a modal dialog that asks the user to confirm a delete and offers a toggle for also
 * deleting the file. The caller owns all of its state: it passes `showDialog` and
 * `isSelectDelFile` in, and receives changes back through `onDeleteFile`, `onClickAgree` and
 * `onClickDisagree`. Because of this, the toggle icon only changes when the caller recomposes the
 * dialog with the new value. When the dialog enters composition, a one-shot effect writes the host
 * activity's window attributes back to that window.
 */
package com.elsanex.yunshu.ui.main

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.elsanex.yunshu.R
import com.elsanex.yunshu.base.compose.homeItemTitle

@Composable
fun DelConfirmDialog(
    isSelectDelFile: Boolean,
    showDialog: Boolean,
    onShowOrHidePrivacyDialog: (Boolean) -> Unit,
    onClickAgree: () -> Unit,
    onClickDisagree: () -> Unit,
    onDeleteFile: (Boolean) -> Unit
) {
    // Returning early removes the whole subtree from composition, including the `LaunchedEffect`
    // below. So that effect runs again each time `showDialog` goes from false to true.
    if (!showDialog) return
    val configuration = LocalConfiguration.current
    val screenHeight = configuration.screenHeightDp
    // The height cap is 70% of the screen height in dp. For example, an 800dp-tall screen gives a
    // 560dp cap. It is applied through `heightIn(max)`, so shorter content keeps its natural
    // height.
    val dialogHeight = screenHeight.dp * 0.7f

    Box(modifier = Modifier.fillMaxWidth()) {
        // Back presses and outside taps are both disabled here. The dialog therefore only closes
        // when the caller passes `showDialog` as false.
        Dialog(
            onDismissRequest = { onShowOrHidePrivacyDialog(false) },
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false
            )
        ) {
            // `clip` comes before `background` so that the white fill takes the rounded 10dp
            // shape. `padding` comes after `background` so that the 40dp top gap is also painted
            // white.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(max = dialogHeight)
                    .clip(RoundedCornerShape(10.dp))
                    .background(Color.White)
                    .padding(top = 40.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(R.string.book_confirm_del),
                    style = MaterialTheme.typography.homeItemTitle
                )

                Row(
                    modifier = Modifier.fillMaxWidth().padding(top = 14.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Only this 14dp icon is clickable; the label next to it is not. The icon
                    // reflects `isSelectDelFile` exactly as passed in.
                    Image(
                        painter = if (isSelectDelFile) {
                            painterResource(R.drawable.ic_select)
                        } else {
                            painterResource(R.drawable.ic_unselected)
                        },
                        contentDescription = "",
                        modifier = Modifier.size(14.dp).clickable {
                            // The callback receives the inverted current value and keeps no local
                            // state. If the caller ignores this value, the icon stays as it is.
                            onDeleteFile(!isSelectDelFile)
                        },
                    )
                    Text(
                        text = stringResource(R.string.book_delete_file),
                        modifier = Modifier.padding(start = 6.dp)
                    )
                }

                // This fixed 46dp block stacks a 1dp divider above the button row, in that order.
                Column(
                    modifier = Modifier
                        .padding(top = 21.dp)
                        .height(46.dp)
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(1.dp)
                            .background(Color(0xFFFAFAFA))
                    )

                    Row(
                        modifier = Modifier,
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // Both buttons use `weight(1f)`, so they share the row width equally, with
                        // the 1dp vertical divider between them.
                        Button(
                            onClick = onClickDisagree,
                            modifier = Modifier
                                .weight(1f)
                                .height(46.dp),
                            shape = RoundedCornerShape(9.dp),
                            colors = ButtonDefaults.buttonColors(
                                containerColor = Color.White,
                                contentColor = Color.Black
                            )
                        ) { Text(stringResource(R.string.book_del_cancel)) }

                        Spacer(
                            modifier = Modifier
                                .width(1.dp)
                                .fillMaxHeight()
                                .background(Color(0xFFFAFAFA))
                        )

                        // Unlike the cancel button, which rounds all four corners by 9dp, this
                        // button rounds only its bottom corners.
                        Button(
                            onClick = onClickAgree,
                            modifier = Modifier
                                .weight(1f)
                                .height(46.dp),
                            shape = RoundedCornerShape(
                                topStart = 0.dp,
                                topEnd = 0.dp,
                                bottomEnd = 9.dp,
                                bottomStart = 9.dp
                            ),
                            colors = ButtonDefaults.buttonColors(
                                containerColor = Color.White,
                                contentColor = Color.Black
                            )
                        ) { Text(stringResource(R.string.book_del_confirm)) }
                    }
                }
            }
        }

        // The context is read here, outside the `Dialog` content, so it belongs to the host screen
        // and not to the dialog's own window. The safe cast skips the effect whenever that context
        // is not an `Activity` itself.
        val context = LocalContext.current
        // Re-applies the host activity's current window attributes.
        LaunchedEffect(Unit) {
            (context as? Activity)?.window?.let { window ->
                val attributes = window.attributes
                // Assigning the same attributes object back triggers the window to apply its
                // attributes again. `LaunchedEffect(Unit)` makes this happen once each time the
                // dialog is shown.
                window.attributes = attributes
            }
        }
    }
}

private const val ANNOTATION_PRIVACY_LICENSE = "annotationPrivacyLicense"

private const val ANNOTATION_USER_LICENSE = "annotationUserLicense"
