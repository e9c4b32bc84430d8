package com.elsanex.yunshu.lib.theme.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.bottomnavigation.BottomNavigationView

/** The main screen's bottom tabs. */
class ThemeBottomNavigationVIew(context: Context, attrs: AttributeSet? = null) :
    BottomNavigationView(context, attrs)
