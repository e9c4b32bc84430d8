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

/**
 * Composes nothing unless open is true. The caller owns that flag and must clear it from onConfirm
 * and onDismissRequest, or the dialog stays up.
 */
@Composable
fun PrivacyDialog(
    open: Boolean,
    onConfirm: () -> Unit,
    onDismissRequest: () -> Unit
) {
    if (open) {
        // onDismissRequest serves both the refuse button and back or outside taps, so the caller
        // cannot tell them apart.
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
 * Same dialog with the same refuse label as PrivacyDialog, and only the confirm text differs. The
 * same open and callback rules apply.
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
