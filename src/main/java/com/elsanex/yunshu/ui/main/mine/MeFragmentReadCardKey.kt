/*
 * Maps a list index to the key that the given lambda computes for the book at that index.
 */
package com.elsanex.yunshu.ui.main.mine

import com.elsanex.yunshu.model.home.YSBookInfo

class MeFragmentReadCardKey(
    private val key: Function1<@ParameterName(name = "item") YSBookInfo, Any?>,
    private val items: List<YSBookInfo>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return this.key(this.items[index])
    }
}
