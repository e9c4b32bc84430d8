/*
 * Three target screens, named only, with no values attached.
 */
package com.elsanex.yunshu.utils

/** Where a user who has to sign in or bind a phone is sent (StoreManger.showBindType). */
enum class PAGE_TYPE {
    MAIN_PAGE, BIND_PAGE, PHONE_PAGE
}
