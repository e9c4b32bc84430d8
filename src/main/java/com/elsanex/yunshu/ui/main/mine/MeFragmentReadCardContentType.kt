/*
 * Turns a per-book content-type lambda into an index-based one; an index outside items throws from
 * the list lookup.
 */
package com.elsanex.yunshu.ui.main.mine

import com.elsanex.yunshu.model.home.YSBookInfo

class MeFragmentReadCardContentType(
    private val contentType: Function1<@ParameterName(name = "item") YSBookInfo, Any?>,
    private val items: List<YSBookInfo>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return this.contentType(this.items[index])
    }
}
