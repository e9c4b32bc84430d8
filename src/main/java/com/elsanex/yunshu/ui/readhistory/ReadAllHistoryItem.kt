package com.elsanex.yunshu.ui.readhistory

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.elsanex.yunshu.model.home.YSBookInfo
import com.elsanex.yunshu.ui.widget.compose.BookItem

/**
 * 阅读历史-列表项
 */
@Composable
fun ReadAllHistoryItem(
    itemScope: LazyItemScope,
    itemIndex: Int,
    items: MutableList<YSBookInfo>,
    viewModel: ReadAllHistoryActivity
) {
    // itemIndex must be a valid index into items, or this throws.
    val bookInfo = items[itemIndex]
    val isEdit = viewModel.recodeViewModel.isEditModel
    val checkedChangeViewModel = viewModel.recodeViewModel
    // Keyed on the view model, so each callback object is built once and reused across
    // recompositions until recodeViewModel changes.
    val onCheckedChange = remember(checkedChangeViewModel) { ItemCheckedChange(checkedChangeViewModel) }
    val clickViewModel = viewModel.recodeViewModel
    val onClick = remember(clickViewModel) { ItemClick(clickViewModel) }
    val longClickViewModel = viewModel.recodeViewModel
    val onLongClick = remember(longClickViewModel) { ItemLongClick(longClickViewModel) }
    BookItem(
        info = bookInfo,
        isEdit = isEdit,
        onCheckedChange = onCheckedChange,
        onClick = onClick,
        onLongClick = onLongClick,
    )
}
