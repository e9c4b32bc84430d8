/*
 * Defines the book app's Compose theme: named colour constants, a light and a dark Material 3
 * colour scheme, a base Typography, a Shapes set, and extension properties on Typography and
 * ColorScheme that hand screens ready-made text styles and colours. YSBookTheme picks one of the
 * two schemes from darkTheme, wraps content in MaterialTheme, then switches off indication and
 * ripple for everything inside. The Typography extensions never read their receiver's slots;
 * policyTitle reads only the homeItemTitle extension. So a style looks the same whichever
 * Typography it is read from. The two ColorScheme extensions are composable because they read the
 * ambient scheme.
 */
package com.elsanex.yunshu.base.compose

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Purple80, PurpleGrey80 and Pink80 feed DarkColorScheme's primary, secondary and tertiary roles.
 */
val Purple80 = Color(0xFFD0BCFF)
val PurpleGrey80 = Color(0xFFCCC2DC)
val Pink80 = Color(0xFFEFB8C8)
val Pink40 = Color(0xFF7D5260)

/**
 * Several constants hold one value. lightOnPrimary, lightContainerPrimary, lightBackground, ERROR
 * and TEXT_2A2A2A are all 0xFF2A2A2A, so editing one literal changes only the styles and roles
 * that name that constant.
 */
val lightPrimary = Color(0xFFF6F6F6)
val titleFontColor = Color(0xFEFFFFFE)
val primaryContainerColor = Color(0xFFFFFFFD)
val lightOnPrimary = Color(0xFF2A2A2A)
val lightContainerPrimary = Color(0xFF2A2A2A)
val lightBackground = Color(0xFF2A2A2A)
val BG_BOOK = Color(0xFFD9D2BE)
val TEXT_2A2A2A = Color(0xFF2A2A2A)
val TEXT_959595 = Color(0xFF959595)
val TEXT_959080 = Color(0xFF959080)
val TEXT_666666 = Color(0xFF666666)
val TEXT_999999 = Color(0xFF999999)
val TEXT_A0B83A = Color(0xFFA0B83A)
val TEXT_26292F = Color(0xFF26292F)
val ERROR = Color(0xFF2A2A2A)
val TEXT_FFFFFFFF = Color(0xFFFFFFFF)
val TEXT_BBBBBBBB = Color(0xFFBBBBBB)
val BG_FFF5F5F5 = Color(0xFFF5F5F5)
val BG_FFF6F6F6 = Color(0xFFF6F6F6)
val TEXT_3E2D11 = Color(0xFF3E2D11)
val TEXT_333333 = Color(0xFF333333)
val TEXT_452F0B = Color(0xFF452F0B)
val TEXT_6D664C = Color(0xFF6D664C)
val TEXT_6B5F45 = Color(0xFF6B5F45)
val TEXT_F2765D = Color(0xFFF2765D)
val TEXT_E33E34 = Color(0xFFE33E34)
val BTN_ENABlE_COLOR = Color(0xFFFE6916)
val BTN_NORMAL_TEXT_COLOR = Color(0xFF999999)
val BOOK_CH_NUM = Color(0xFF9B947B)
val BG_FBFBFB = Color(0xFFFBFBFB)
val TEXT_FF51CC95 = Color(0xFF51CC95)
val TEXT_222222 = Color(0xFF222222)
val BG_FFFFFDF7 = Color(0xFFFFFDF7)
val BUTTON_FE6916 = Color(0xFFFE6916)

/**
 * Only primary, secondary and tertiary are overridden; every other role keeps darkColorScheme's
 * default.
 */
val DarkColorScheme = darkColorScheme(
    primary = Purple80,
    secondary = PurpleGrey80,
    tertiary = Pink80
)

/**
 * Overrides eight roles, and all other roles fall back to lightColorScheme's defaults. YSBookTheme
 * selects this scheme whenever darkTheme is false.
 */
val LightColorScheme = lightColorScheme(
    primary = lightPrimary,
    onPrimary = lightOnPrimary,
    primaryContainer = lightContainerPrimary,
    background = lightBackground,
    error = ERROR,
    onError = TEXT_FFFFFFFF,
    outline = TEXT_BBBBBBBB,
    surfaceContainer = BG_FFF5F5F5
)

/**
 * The title and body styles carry titleFontColor. The three label styles set no colour, so text
 * using them takes the surrounding content colour. Every listed slot uses 0.5.sp letter spacing,
 * and slots not listed keep Material's defaults.
 */
val Typography = Typography(
    titleLarge = TextStyle(
        color = titleFontColor,
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = FontFamily.Default,
        letterSpacing = 0.5.sp
    ),
    titleMedium = TextStyle(
        color = titleFontColor,
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = FontFamily.Default,
        letterSpacing = 0.5.sp
    ),
    titleSmall = TextStyle(
        color = titleFontColor,
        fontSize = 12.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = FontFamily.Default,
        letterSpacing = 0.5.sp
    ),
    bodyLarge = TextStyle(
        color = titleFontColor,
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamily.Default,
        letterSpacing = 0.5.sp
    ),
    bodyMedium = TextStyle(
        color = titleFontColor,
        fontSize = 14.sp,
        fontWeight = FontWeight.W400,
        fontFamily = FontFamily.Default,
        letterSpacing = 0.5.sp
    ),
    bodySmall = TextStyle(
        color = titleFontColor,
        fontSize = 12.sp,
        fontWeight = FontWeight.W400,
        fontFamily = FontFamily.Default,
        letterSpacing = 0.5.sp
    ),
    labelLarge = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = FontFamily.Default,
        letterSpacing = 0.5.sp
    ),
    labelMedium = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = FontFamily.Default,
        letterSpacing = 0.5.sp
    ),
    labelSmall = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = FontFamily.Default,
        letterSpacing = 0.5.sp
    )
)
/**
 * Each access builds a fresh TextStyle without reading the receiver.
 * MaterialTheme.typography.vip_desc_text therefore gives the same style under any theme; the vip_
 * and other Typography extensions below follow the same pattern.
 */
val Typography.vip_desc_text: TextStyle
    @Stable
    get() {
        return TextStyle(
            color = Color(0xFFFFE07C),
            fontWeight = FontWeight.W400,
            fontSize = 16.sp,
            fontFamily = FontFamily.Default,
        )
    }

val Typography.vip_text_payed: TextStyle
    @Stable
    get() {
        return TextStyle(
            color = Color(0xFF2563EB),
            fontWeight = FontWeight.W400,
            fontSize = 14.sp,
            fontFamily = FontFamily.Default,
        )
    }

val Typography.vip_text_order: TextStyle
    @Stable
    get() {
        return TextStyle(
            color = Color(0xFF6B7280),
            fontWeight = FontWeight.W400,
            fontSize = 14.sp,
            fontFamily = FontFamily.Default,
        )
    }
/**
 * medium and small both start from ShapeDefaults.Medium, and copy replaces all four corners: 9.dp
 * for medium, 6.dp for small. The other sizes keep the Shapes constructor defaults.
 */
val Shape = run {
    val mediumShape = ShapeDefaults.Medium
    Shapes(
        medium = mediumShape.copy(CornerSize(9.dp)),
        small = mediumShape.copy(CornerSize(6.dp))
    )
}
/**
 * policyTitle copies this style, so a colour change here also reaches policyTitle.
 */
val Typography.homeItemTitle: TextStyle
    @Stable
    get() = TextStyle(
        fontSize = 18.sp,
        color = TEXT_2A2A2A,
        fontWeight = FontWeight.W600,
    )

val Typography.itemScoreText: TextStyle
    @Stable
    get() = TextStyle(
        fontSize = 12.sp,
        color = TEXT_A0B83A,
        fontWeight = FontWeight.W400,
    )

val Typography.itemTopText: TextStyle
    @Stable
    get() = TextStyle(
        fontSize = 10.sp,
        color = TEXT_999999,
        fontWeight = FontWeight.W400,
    )

val Typography.itemBookName: TextStyle
    @Stable
    get() = TextStyle(
        fontSize = 14.sp,
        color = TEXT_2A2A2A,
        fontWeight = FontWeight.W600,
    )

val Typography.itemBookAuthor: TextStyle
    @Stable
    get() = TextStyle(
        fontSize = 14.sp,
        color = TEXT_999999,
        fontWeight = FontWeight.W600,
    )

val Typography.itemLikeBookName: TextStyle
    @Stable
    get() = TextStyle(
        fontSize = 16.sp,
        color = TEXT_2A2A2A,
        fontWeight = FontWeight.W500,
    )

val Typography.itemLikeSummary: TextStyle
    @Stable
    get() = TextStyle(
        fontSize = 12.sp,
        color = TEXT_999999,
        fontWeight = FontWeight.W400,
    )

val ColorScheme.homeCardBG: Color
    @Composable
    get() = when(MaterialTheme.colorScheme) {
        LightColorScheme -> BG_FBFBFB
        DarkColorScheme -> BG_FBFBFB
        else -> BG_FBFBFB
    }

/**
 * Uses the same ambient-scheme lookup as homeCardBG, and each branch yields TEXT_FF51CC95.
 */
val ColorScheme.primaryYS: Color
    @Composable
    get() = when(MaterialTheme.colorScheme) {
        LightColorScheme -> TEXT_FF51CC95
        DarkColorScheme -> TEXT_FF51CC95
        else -> TEXT_FF51CC95
    }

val Typography.hotTagSelect: TextStyle
    @Stable
    get() = TextStyle(
        fontSize = 14.sp,
        color = BG_FBFBFB,
        fontWeight = FontWeight.W400,
    )

val Typography.hotTagNormal: TextStyle
    @Stable
    get() = TextStyle(
        fontSize = 14.sp,
        color = TEXT_959595,
        fontWeight = FontWeight.W400,
    )

val Typography.errorText: TextStyle
    @Stable
    get() = TextStyle(
        fontSize = 15.sp,
        color = TEXT_E33E34,
        fontWeight = FontWeight.W500,
    )

val Typography.bookChapterNum: TextStyle
    @Stable
    get() = TextStyle(
        fontSize = 15.sp,
        color = TEXT_959595,
        fontWeight = FontWeight.W400,
    )


val Typography.bookInfoName: TextStyle
    @Stable
    get() = TextStyle(
        fontSize = 20.sp,
        color = TEXT_3E2D11,
        fontWeight = FontWeight.W600,
    )

val Typography.bootAppName: TextStyle
    @Stable
    get() = TextStyle(
        fontSize = 26.sp,
        color = TEXT_2A2A2A,
        fontWeight = FontWeight.W500,
    )

val Typography.bookInfoAuthorStatus: TextStyle
    @Stable
    get() = TextStyle(
        fontSize = 12.sp,
        color = TEXT_959080,
        fontWeight = FontWeight.W500,
    )

val Typography.bookInfoScoreName: TextStyle
    @Stable
    get() = TextStyle(
        fontSize = 18.sp,
        color = TEXT_452F0B,
        fontWeight = FontWeight.W600,
    )

val Typography.bookInfoCharNum: TextStyle
    @Stable
    get() = TextStyle(
        fontSize = 14.sp,
        color = TEXT_959080,
        fontWeight = FontWeight.W400,
    )

val Typography.bookInfoDesc: TextStyle
    @Stable
    get() = TextStyle(
        fontSize = 14.sp,
        color = TEXT_6D664C,
        fontWeight = FontWeight.W400,
    )

val Typography.bookInfoTag: TextStyle
    @Stable
    get() = TextStyle(
        fontSize = 14.sp,
        color = TEXT_6B5F45,
        fontWeight = FontWeight.W500,
    )


val Typography.settingItemName: TextStyle
    @Stable
    get() = TextStyle(
        fontSize = 15.sp,
        color = TEXT_2A2A2A,
        fontWeight = FontWeight.W500,
    )

/**
 * lineHeight 26.sp on 18.sp text sets line spacing to about 1.44 times the font size (26 / 18).
 */
val Typography.primaryText: TextStyle
    @Stable
    get() = TextStyle(
        fontSize = 18.sp,
        color = TEXT_222222,
        fontWeight = FontWeight.W500,
        lineHeight = 26.sp
    )

/**
 * copy(alpha = 0.6f) keeps TEXT_222222's RGB and sets alpha to 0.6. policyContent uses the same
 * 0.6, and policyNo uses 0.4.
 */
val Typography.secondText: TextStyle
    @Stable
    get() = TextStyle(
        fontSize = 14.sp,
        color = TEXT_222222.copy(alpha = 0.6f),
        fontWeight = FontWeight.W400,
        lineHeight = 21.sp
    )

/**
 * Starts from homeItemTitle and changes only size and weight, so it keeps TEXT_2A2A2A as its
 * colour; the result is 21.sp at W600.
 */
val Typography.policyTitle: TextStyle
    @Stable
    get() = homeItemTitle.copy(fontSize = 21.sp, fontWeight = FontWeight.W600)

val Typography.policyContent: TextStyle
    @Stable
    get() = TextStyle(
        fontSize = 14.sp,
        color = TEXT_222222.copy(alpha = 0.6f),
        fontWeight = FontWeight.W400,
        lineHeight = 18.sp
    )

val Typography.policyNo: TextStyle
    @Stable
    get() = TextStyle(
        fontSize = 14.sp,
        color = TEXT_222222.copy(alpha = 0.4f),
        fontWeight = FontWeight.W400,
        lineHeight = 18.sp
    )

val Typography.policyYes: TextStyle
    @Stable
    get() = TextStyle(
        fontSize = 16.sp,
        color = TEXT_FFFFFFFF,
        fontWeight = FontWeight.W500,
        lineHeight = 20.sp
    )

/**
 * The opt-in covers LocalRippleConfiguration, which Material 3 marks experimental.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun YSBookTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    dynamicColor: Boolean = false,
    content: @Composable () -> Unit
) {
    // remember keyed on darkTheme re-picks the scheme only when that flag changes. Both candidates
    // are top-level vals, so the same instances are handed to MaterialTheme each time. Those are
    // the instances homeCardBG and primaryYS compare against.
    val colorScheme = remember(darkTheme){
        if (darkTheme) DarkColorScheme else LightColorScheme
    }
    // Typography and shapes are read from the enclosing MaterialTheme, so whatever an outer theme
    // provides passes through unchanged. At the top level these are Material's defaults, not the
    // Typography and Shape vals in this file.
    val typography = MaterialTheme.typography
    MaterialTheme(
        colorScheme = colorScheme,
        shapes = MaterialTheme.shapes,
        typography = typography
    ) {
        // This provider must sit inside MaterialTheme, because MaterialTheme provides its own
        // LocalIndication, which an outer provider would lose to. Here clickables using the
        // ambient indication get NoIndication, and a null LocalRippleConfiguration turns off
        // ripples on Material 3 components.
        CompositionLocalProvider(
            LocalIndication provides NoIndication,
            LocalRippleConfiguration provides null,
        )
        {
            content()
        }
    }
}
