package com.elsanex.yunshu.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding

/** A screen laid out by its view binding, with its view model. */
abstract class VMBaseActivity<VB : ViewBinding, VM : ViewModel> : AppCompatActivity() {

    abstract val binding: VB

    abstract val viewModel: VM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        onActivityCreated(savedInstanceState)
        observeLiveBus()
    }

    abstract fun onActivityCreated(savedInstanceState: Bundle?)

    /** Where a screen subscribes to its view model's and the bus's events. */
    open fun observeLiveBus() {
    }
}
