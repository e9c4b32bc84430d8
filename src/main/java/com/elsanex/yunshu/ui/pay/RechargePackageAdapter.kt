/*
 * Shows recharge packages as a row of cards in the given RecyclerView and tracks one selected
 * card. setDataList replaces the list and rebinds every card. onBindViewHolder fills each card
 * from the bean at its position and sizes it by whether it is selected. A tap reports the bean to
 * the listener from setOnItemClickListener, rebinds the old and new cards, and scrolls to the
 * tapped one.
 */
package com.elsanex.yunshu.ui.pay

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.elsanex.yunshu.R
import com.elsanex.yunshu.utils.onClick

class RechargePackageAdapter(
    val context: Context,
    val view: RecyclerView
) : RecyclerView.Adapter<RechargePackageAdapter.MyViewHolder>() {

    private var dataList: List<RechargePackageBean>? = null
    /**
     * Index of the selected card; it starts at 0, so the first package is selected before any tap,
     * and setDataList does not reset it.
     */
    private var currentPosition = 0
    /**
     * Stays null until setOnItemClickListener is called; until then a tap only moves the
     * selection.
     */
    private var onClickListener: ((RechargePackageBean) -> Unit)? = null

    fun setDataList(dataList: List<RechargePackageBean>) {
        this.dataList = dataList
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(onClickListener: (RechargePackageBean) -> Unit) {
        this.onClickListener = onClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_dialog_recharge, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Or-ing keeps the view's other paint flags and leaves strike-through set on repeated
        // binds.
        holder.pOriginPrice.paintFlags = holder.pOriginPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        holder.pTitle.text = dataList?.get(position)?.title
        holder.pPrice.text = dataList?.get(position)?.favorPrice.toString()
        holder.pOriginPrice.text = dataList?.get(position)?.price.toString()
        holder.pSubTitle.text = dataList?.get(position)?.subTitle
        holder.mark.text = dataList?.get(position)?.subscript
        holder.mark.visibility =
            if (dataList?.get(position)?.subscript.isNullOrEmpty()) View.GONE else View.VISIBLE
        holder.pSubTitle.visibility =
            if (dataList?.get(position)?.subTitle.isNullOrEmpty()) View.GONE else View.VISIBLE
        holder.pSubTitle.text = dataList?.get(position)?.subTitle
        // The branch sets the text color as a side effect and returns the drawable: highlight
        // false gives white text on shape_mark_highlight_bg, while true or a missing bean gives
        // brown text on shape_mark_bg.
        holder.mark.setBackgroundResource(
            if (dataList?.get(position)?.highlight == false) {
                holder.mark.setTextColor(Color.parseColor("#FFFFFF"))
                R.drawable.shape_mark_highlight_bg
            } else {
                holder.mark.setTextColor(Color.parseColor("#764B2D"))
                R.drawable.shape_mark_bg
            }
        )
        val width = context.resources.displayMetrics.widthPixels
        val select = currentPosition == position
        holder.pSubTitle.isSelected = select
        holder.containerLin.isSelected = select
        holder.pTitle.isSelected = select
        // With a 1080px screen and 90dp = 270px at 3x density, the selected card is (1080-270)/2 =
        // 405px wide and the others are 810/2.5 = 324px, each with 10dp side margins.
        holder.itemView.layoutParams = if (select) {
            LinearLayout.LayoutParams(
                (width - SizeUtils.dp2px(90f)) / 2,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
        } else {
            LinearLayout.LayoutParams(
                ((width - SizeUtils.dp2px(90f)) / 2.5f).toInt(),
                LinearLayout.LayoutParams.MATCH_PARENT
            )
        }.also {
            it.leftMargin = SizeUtils.dp2px(10f)
            it.rightMargin = SizeUtils.dp2px(10f)
        }

        // The handler keeps the position from this bind. Both notifications only schedule rebinds,
        // so the old and new cards redraw after currentPosition has moved.
        holder.containerLin.onClick {
            dataList?.getOrNull(position)?.let { data -> onClickListener?.invoke(data) }
            notifyItemChanged(currentPosition)
            notifyItemChanged(position)
            currentPosition = position
            view.smoothScrollToPosition(currentPosition)
        }

    }

    override fun getItemCount(): Int {
        return dataList?.size ?: 0
    }

    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val containerLin: LinearLayout = view.findViewById(R.id.container_lin)
        val pTitle: TextView = view.findViewById(R.id.package_title)
        val pPrice: TextView = view.findViewById(R.id.package_price)
        val pOriginPrice: TextView = view.findViewById(R.id.package_original_price)
        val mark: TextView = view.findViewById(R.id.mark)
        val pSubTitle: TextView = view.findViewById(R.id.subtitle)

    }

}
