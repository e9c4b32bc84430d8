/*
 * Theme choices the app can switch between, including automatic and e-ink.
 */
package com.elsanex.yunshu.constant

//主题
enum class Theme {
    Dark,
    Light,
    Auto,
    Transparent,
    EInk
}
