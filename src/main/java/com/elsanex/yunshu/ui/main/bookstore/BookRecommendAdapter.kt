/*
 * Binds YSBookInfo items into recommended-book cards with cover, name and score, and reports row
 * clicks through its CallBack. RecyclerAdapter calls getViewBinding to inflate, convert to fill
 * each recycled row, and registerListener once per holder to set the click handler.
 */
package com.elsanex.yunshu.ui.main.bookstore

import android.content.Context
import android.view.ViewGroup
import com.elsanex.yunshu.R
import com.elsanex.yunshu.base.adapter.ItemViewHolder
import com.elsanex.yunshu.base.adapter.RecyclerAdapter
import com.elsanex.yunshu.data.entities.BookSourcePart
import com.elsanex.yunshu.databinding.ItemBookRecommendViewBinding
import com.elsanex.yunshu.help.glide.ImageLoader
import com.elsanex.yunshu.model.home.YSBookInfo

class BookRecommendAdapter(context: Context,val callBack: CallBack) : RecyclerAdapter<YSBookInfo, ItemBookRecommendViewBinding>(context)
   {

    override fun getViewBinding(parent: ViewGroup): ItemBookRecommendViewBinding {
        return ItemBookRecommendViewBinding.inflate(inflater, parent, false)
    }

    override fun convert(
        holder: ItemViewHolder,
        binding: ItemBookRecommendViewBinding,
        item: YSBookInfo,
        payloads: MutableList<Any>
    ) {
        binding.run {
            // Cleared on every bind so a recycled row never keeps text from a previous item.
            tvBookNum.text = ""
            // Resetting the cover before the load starts keeps a recycled view from briefly
            // showing the previous book's cover.
            ivBookCover.setImageResource(R.drawable.iv_cover_test)
            //书本图片加载
            ImageLoader.load(context, item.coverImg)
                .placeholder(R.drawable.iv_cover_test)
                .error(R.drawable.iv_cover_test)
                .into(ivBookCover)
            tvBookName.text = item.name
            tvBookScore.text = item.score
        }
    }

    override fun registerListener(holder: ItemViewHolder, binding: ItemBookRecommendViewBinding) {

        binding.root.setOnClickListener {
            // If getItem yields null for the position, the safe call skips the callback and the
            // click does nothing.
            getItem(holder.layoutPosition)?.let {
                callBack.deleteSource(it)
            }
        }
    }

    /**
     * Implemented by the owner of the list; BookHotAdapter also takes this type as its callback.
     */
    interface CallBack {
        fun deleteSource(source: YSBookInfo)

        fun toTop(source: BookSourcePart)
    }

}
