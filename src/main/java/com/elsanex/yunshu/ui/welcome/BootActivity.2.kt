package com.elsanex.yunshu.ui.welcome

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.elsanex.yunshu.R
import com.elsanex.yunshu.base.compose.PageBg
import com.elsanex.yunshu.base.compose.TEXT_222222

/**
 * Splash screen with a slogan image near the top and the logo and app name pinned to the bottom.
 * Both content overrides draw the same layout and differ only in bottom spacing.
 */
class BootActivity : BaseComposeActivity() {

    @Composable
    override fun ComposeMainContent() {
        // Modifier.align with a two-dimensional Alignment exists only in a Box scope, so these
        // children can be placed only while PageBg gives its content one.
        PageBg {
            // The drawable is scaled to fit a fixed 82×217dp box 160dp below the top, not shown at
            // its own size.
            Image(
                painter = painterResource(id = R.drawable.boot_slog),
                contentDescription = "",
                modifier = Modifier
                    .padding(top = 160.dp)
                    .align(Alignment.TopCenter)
                    .width(82.dp)
                    .height(217.dp)
            )
            // Only 40dp from the bottom edge here, with no navigation bar inset, unlike
            // MainContent.
            Row(
                modifier = Modifier
                    .padding(bottom = 40.dp)
                    .align(Alignment.BottomCenter)
                    .wrapContentSize(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_logo),
                    contentDescription = "",
                    modifier = Modifier.size(32.dp)
                )
                Spacer(modifier = Modifier.width(6.dp))
                Text(
                    text = stringResource(id = R.string.app_name),
                    color = TEXT_222222,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W500
                )
            }
        }
    }

    /**
     * The two bottom paddings on the logo row add up. A 48dp navigation bar inset puts the row 48
     * + 40 = 88dp above the screen bottom, and with no inset it stays at 40dp.
     */
    @Composable
    override fun MainContent(isLandscape: Boolean) {
        PageBg {
            Image(
                painter = painterResource(id = R.drawable.boot_slog),
                contentDescription = "",
                modifier = Modifier
                    .padding(top = 160.dp)
                    .align(Alignment.TopCenter)
                    .width(82.dp)
                    .height(217.dp)
            )
            // Keep the logo row above the navigation bar
            Row(
                modifier = Modifier
                    .padding(bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding())
                    .padding(bottom = 40.dp)
                    .align(Alignment.BottomCenter)
                    .wrapContentSize(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_logo),
                    contentDescription = "",
                    modifier = Modifier.size(32.dp)
                )
                Spacer(modifier = Modifier.width(6.dp))
                Text(
                    text = stringResource(id = R.string.app_name),
                    color = TEXT_222222,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W500
                )
            }
        }
    }
}
