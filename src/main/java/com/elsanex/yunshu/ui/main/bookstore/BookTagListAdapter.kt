/*
 * Binds HotTagList items into rows that show each tag's name and passes the clicked tag back
 * through CallBack. The click handler is set once per holder in registerListener and resolves the
 * item at click time.
 */
package com.elsanex.yunshu.ui.main.bookstore

import android.content.Context
import android.view.ViewGroup
import com.elsanex.yunshu.base.adapter.ItemViewHolder
import com.elsanex.yunshu.base.adapter.RecyclerAdapter
import com.elsanex.yunshu.databinding.ItemBookTagBinding
import com.elsanex.yunshu.model.home.HotTagList

class BookTagListAdapter(context: Context, val callBack: CallBack) :
RecyclerAdapter<HotTagList, ItemBookTagBinding>(context) {

    override fun getViewBinding(parent: ViewGroup): ItemBookTagBinding {
        return ItemBookTagBinding.inflate(inflater, parent, false)
    }

    override fun convert(
        holder: ItemViewHolder,
        binding: ItemBookTagBinding,
        item: HotTagList,
        payloads: MutableList<Any>
    ) {
        binding.run {
            tagName.text = item.name
        }
    }

    override fun registerListener(holder: ItemViewHolder, binding: ItemBookTagBinding) {

        binding.root.setOnClickListener {
            // layoutPosition is read on each click, so the current item is reported even after the
            // list changes; a null item skips the callback.
            getItem(holder.layoutPosition)?.let {
                callBack.callbackTag(it)
            }
        }
    }

    /**
     * Single-method listener the owner supplies to receive the clicked tag.
     */
    interface CallBack {
        fun callbackTag(source: HotTagList)
    }

}
