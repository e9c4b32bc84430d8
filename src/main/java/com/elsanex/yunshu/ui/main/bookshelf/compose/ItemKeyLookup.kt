/*
 * Maps an index to the key function's result for the item there.
 */
package com.elsanex.yunshu.ui.main.bookshelf.compose

class ItemKeyLookup(private val key: (item: Any?) -> Any?, private val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int) = key(items[index])
}
