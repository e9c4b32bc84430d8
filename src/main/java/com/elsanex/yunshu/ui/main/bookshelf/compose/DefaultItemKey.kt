/*
 * Function object that returns null for every item, whatever its value.
 */
package com.elsanex.yunshu.ui.main.bookshelf.compose

class DefaultItemKey() : (Any?) -> Any? {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
