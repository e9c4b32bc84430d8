/*
 * Lists the sleep timer choices, each with a label and a length in minutes.
 */
package com.elsanex.yunshu.ui.book.read

/** The sleep timer's choices: listening stops after [minutes]. */
enum class TimerOption(val displayName: String, val minutes: Int) {
    OFF("不开启", 0),
    MIN_15("15分钟", 15),
    MIN_30("30分钟", 30),
    MIN_60("60分钟", 60),
}
