/*
 * Binds a list of YSBookInfo items into hot-book cards that show a cover and a name.
 * RecyclerAdapter drives the flow: getViewBinding inflates each row, convert fills it for its
 * item, and registerListener wires the row's click once per holder.
 */
package com.elsanex.yunshu.ui.main.bookstore

import android.content.Context
import android.view.ViewGroup
import com.elsanex.yunshu.R
import com.elsanex.yunshu.base.adapter.ItemViewHolder
import com.elsanex.yunshu.base.adapter.RecyclerAdapter
import com.elsanex.yunshu.databinding.ItemBookHotViewBinding
import com.elsanex.yunshu.help.glide.ImageLoader
import com.elsanex.yunshu.model.home.YSBookInfo

class BookHotAdapter(context: Context,val callBack: BookRecommendAdapter.CallBack) :
    RecyclerAdapter<YSBookInfo, ItemBookHotViewBinding>(context) {

    override fun getViewBinding(parent: ViewGroup): ItemBookHotViewBinding {
        return ItemBookHotViewBinding.inflate(inflater, parent, false)
    }

    override fun convert(
        holder: ItemViewHolder,
        binding: ItemBookHotViewBinding,
        item: YSBookInfo,
        payloads: MutableList<Any>
    ) {
        binding.run {
            //设置图片
            ImageLoader.load(context, item.coverImg)
                .placeholder(R.drawable.iv_cover_test)
                .error(R.drawable.iv_cover_test)
                .into(ivBookCover)
            tvBookName.text = item.name
        }
    }

    override fun registerListener(holder: ItemViewHolder, binding: ItemBookHotViewBinding) {

        // The item is looked up at click time from layoutPosition, so the listener follows
        // whatever item the recycled row holds now.
        binding.root.setOnClickListener {
            getItem(holder.layoutPosition)?.let {

            }
        }
    }

}
