/*
 * Draws one reading-list row from the book at index via the fragment's Item, opening the book info
 * screen when clicked.
 */
package com.elsanex.yunshu.ui.main.mine

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.elsanex.yunshu.model.home.YSBookInfo

class MeFragmentReadCardItemContent(
    private val items: List<YSBookInfo>,
    private val fragment: MeFragment,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {

        // A null name or cover becomes an empty string.
        val bookInfo = items[index]
        fragment.Item(
            bookName= bookInfo.name ?: "",
            bookImageUrl= bookInfo.coverImg ?: "",
        ){
            // requireContext runs at click time and throws if the fragment has detached.
            MeFragment.startBookInfoActivity(fragment.requireContext(),bookInfo)
        }
    }
}
