package com.elsanex.yunshu.ui.main.mine

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.elsanex.yunshu.R

/**
 * Settings icon at a fixed 22dp; as a top-level val, every composition reuses this same lambda.
 */
val SettingIcon: @Composable () -> Unit = {
    Image(painter = painterResource(id = R.drawable.icon_setting),
    contentDescription = stringResource(R.string.me_setting),
    modifier = Modifier.size(22.dp)
)}
