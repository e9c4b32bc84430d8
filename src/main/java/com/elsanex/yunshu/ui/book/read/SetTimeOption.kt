package com.elsanex.yunshu.ui.book.read

/** Callback bound to this view model that applies the chosen timer option. */
private fun ReadBookViewModel.timeOptionCallback(): (TimerOption) -> Unit = this::setTimeOption
