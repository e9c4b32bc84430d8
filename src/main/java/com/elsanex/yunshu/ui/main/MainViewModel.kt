package com.elsanex.yunshu.ui.main

import android.app.Application
import com.elsanex.yunshu.base.compose.base.BaseComposeViewModel

class MainViewModel(application: Application) : BaseComposeViewModel(application)
