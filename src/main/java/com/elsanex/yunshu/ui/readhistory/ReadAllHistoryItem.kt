/*
 * Draws the reading-history list: each row shows one book through BookItem, and each group of
 * books gets a sticky header. Rows and headers both read their state from the activity's
 * recodeViewModel, so edit mode, selection and taps all go to one BookShelfViewModel. Row
 * callbacks are class instances rather than lambdas, and each is kept with remember keyed on that
 * view model.
 */
package com.elsanex.yunshu.ui.readhistory

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.elsanex.yunshu.base.compose.itemLikeSummary
import com.elsanex.yunshu.model.home.YSBookInfo
import com.elsanex.yunshu.ui.main.bookshelf.compose.BookShelfViewModel
import com.elsanex.yunshu.ui.widget.compose.BookItem
import com.elsanex.yunshu.ui.widget.compose.ReadBookHeaderStickyEditTitle

/**
 * 阅读历史-列表项
 */
@Composable
fun ReadAllHistoryItem(
    itemScope: LazyItemScope,
    itemIndex: Int,
    items: MutableList<YSBookInfo>,
    activity: ReadAllHistoryActivity
) {
    // itemIndex must lie within items; an index outside that range throws.
    val bookInfo = items[itemIndex]
    val vm = activity.recodeViewModel
    val isEdit = vm.isEditModel
    // Both callbacks are rebuilt only when vm changes, so BookItem gets the same instances on each
    // recomposition.
    val onCheckedChange = remember(vm) { ItemCheckedChange(vm) }
    val onClick = remember(vm) { ItemClick(vm) }
    BookItem(
        book = bookInfo,
        isSelectMode = isEdit,
        call = onClick,
        addReadBook = vm::addReadBook,
        onSelectOneEvent = onCheckedChange,
    )
}

/** A row's tap in edit mode: selects or unselects the book. */
class ItemCheckedChange(private val vm: BookShelfViewModel) : (YSBookInfo) -> Unit {
    override fun invoke(book: YSBookInfo) = vm.selectBook(book)
}

/** A row's tap: opens the book. */
class ItemClick(private val vm: BookShelfViewModel) : (Context, YSBookInfo) -> Unit {
    override fun invoke(ctx: Context, book: YSBookInfo) = vm.openBookInfo(ctx, book)
}

/** A group's title; the newest group's holds the edit title (编辑, or 全选 / count / 取消 while editing). */
@Composable
fun stickyHeaderContent(books: List<YSBookInfo>, activity: ReadAllHistoryActivity, title: String) {
    val vm = activity.recodeViewModel
    // True only for the group that holds the first book of vm.bookList, and false when bookList is
    // empty. Example: with groups [A, B] and [C], only the header of [A, B] gets first = true.
    val first = vm.bookList.firstOrNull() in books
    // Edit mode is shown only in the first group's header, so every other header gets false here
    // even while editing, and it gets true for the last flag, !first.
    ReadBookHeaderStickyEditTitle(
        Modifier.background(Color.White).height(34.dp).padding(horizontal = 20.dp),
        first && vm.isEditModel, vm.isSelectAll, vm.selectCount, !first,
        vm::onEditClick, vm::onCancelEdit, vm::onSelectAll
    ) {
        Text(title, style = MaterialTheme.typography.itemLikeSummary)
    }
}
