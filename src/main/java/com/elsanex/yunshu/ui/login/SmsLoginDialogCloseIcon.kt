/*
 * Renders the login_demo_close drawable, padded 12dp with content description "CLOSE", as the
 * close icon for the SMS login dialog.
 */
package com.elsanex.yunshu.ui.login

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.elsanex.yunshu.R

@Composable
fun SmsLoginDialogCloseIcon() {
    Icon(painterResource(R.drawable.login_demo_close), contentDescription = "CLOSE", modifier=Modifier.padding(12.dp))
}
