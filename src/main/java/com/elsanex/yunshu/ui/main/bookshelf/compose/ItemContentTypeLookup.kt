/*
 * Maps an index to its item's content type; out-of-range indexes throw.
 */
package com.elsanex.yunshu.ui.main.bookshelf.compose

class ItemContentTypeLookup(
    private val contentType: (item: Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
