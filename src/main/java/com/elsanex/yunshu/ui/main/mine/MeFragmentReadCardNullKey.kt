package com.elsanex.yunshu.ui.main.mine

import com.elsanex.yunshu.model.home.YSBookInfo

// Default key for the book list items: no key
class MeFragmentReadCardNullKey : Function1<YSBookInfo?, Void?> {
    /**
     * Always returns null, so items get no explicit key and are tracked by position.
     */
    override fun invoke(item: YSBookInfo?): Void? {
        return null
    }
}
