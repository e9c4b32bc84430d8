package com.elsanex.yunshu.base.compose.base

import androidx.fragment.app.Fragment

open class BaseFragment : Fragment()
