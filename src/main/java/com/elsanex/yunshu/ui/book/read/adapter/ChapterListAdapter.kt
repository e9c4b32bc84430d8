/*
 * Shows a book's chapter titles in a RecyclerView and marks the row whose chapter index equals the
 * callback's current one. The owner replaces the whole list through setItems, which rebinds every
 * row and then notifies the callback. Taps go straight back through the callback.
 */
package com.elsanex.yunshu.ui.book.read.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elsanex.yunshu.data.entities.Book
import com.elsanex.yunshu.data.entities.BookChapter
import com.elsanex.yunshu.databinding.ItemChapterBookListBinding
import kotlinx.coroutines.CoroutineScope

/** A book's chapters; the current one is checked, a tap opens one. */
class ChapterListAdapter(context: Context, private val callback: Callback) :
    RecyclerView.Adapter<ChapterListAdapter.Holder>() {

    private val inflater = LayoutInflater.from(context)
    private var items: List<BookChapter> = emptyList()

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<BookChapter>?) {
        // A null list is shown as empty rather than failing.
        this.items = items.orEmpty()
        notifyDataSetChanged()
        // Runs after notifyDataSetChanged, so getItemCount already reports the new size when the
        // owner reacts.
        callback.onListChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemChapterBookListBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val chapter = items[position]
        holder.binding.tvChapterName.text = chapter.title
        holder.binding.ivChecked.visibility =
            if (chapter.index == callback.durChapterIndex()) View.VISIBLE else View.INVISIBLE
        holder.binding.root.setOnClickListener { callback.openChapter(chapter) }
    }

    class Holder(val binding: ItemChapterBookListBinding) : RecyclerView.ViewHolder(binding.root)

    interface Callback {
        val scope: CoroutineScope
        val book: Book?
        val isLocalBook: Boolean
        fun openChapter(bookChapter: BookChapter)
        fun durChapterIndex(): Int
        fun onListChanged()
    }
}
