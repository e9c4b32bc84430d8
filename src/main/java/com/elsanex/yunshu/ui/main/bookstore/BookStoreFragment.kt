/*
 * Builds the bookstore screen from a binding with three parts. Search and history buttons start
 * their activities, a ViewPager2 holds one child fragment per channel, and a row of plain TextView
 * titles is added into the tab layout. Titles and pages share their indexes from channels. A title
 * click sets the pager's current item, and the pager's page-change callback marks the matching
 * title as selected and bold.
 */
package com.elsanex.yunshu.ui.main.bookstore

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.elsanex.yunshu.R
import com.elsanex.yunshu.databinding.FragmentBookStoreBinding
import com.elsanex.yunshu.network.constants.StringConstants
import com.elsanex.yunshu.ui.book.search.compose.SearchActivity
import com.elsanex.yunshu.ui.readhistory.ReadAllHistoryActivity
import com.elsanex.yunshu.utils.onClick

/** The bookstore tab: the search box and the channels recommend, boy and girl, one page each. */
class BookStoreFragment : Fragment() {

    /**
     * This order sets both page order and title order, with index 0 as the recommend channel.
     */
    private val channels = listOf(StringConstants.REC, StringConstants.BOY, StringConstants.GIRL)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentBookStoreBinding.inflate(inflater, container, false)
        binding.searchLayout.onClick { startActivity(Intent(requireContext(), SearchActivity::class.java)) }
        binding.readHistory.onClick { startActivity(Intent(requireContext(), ReadAllHistoryActivity::class.java)) }
        binding.vpContent.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = channels.size
            // Position 0 gets the recommend page, and every other position gets
            // BookStoreSubBoyOrFragment with its index.
            override fun createFragment(position: Int): Fragment =
                if (position == 0) BookStoreSubRecommendFragment(position) else BookStoreSubBoyOrFragment(position)
        }
        // The channel titles, in the indicator's place; the selected one is dark and bold.
        val titles = LinearLayout(requireContext())
        channels.forEachIndexed { i, channel ->
            titles.addView(TextView(requireContext()).apply {
                text = channel.value
                textSize = 17f
                gravity = Gravity.CENTER
                // These padding values are pixels, not dp.
                setPadding(30, 0, 30, 0)
                // The color list switches on isSelected, which the page callback sets.
                setTextColor(ContextCompat.getColorStateList(requireContext(), R.color.selector_store_tab))
                onClick { binding.vpContent.currentItem = i }
            }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        binding.tabLayout.addView(titles)
        // Swipes reach the titles only through this callback, so clicks and swipes restyle the
        // titles the same way.
        binding.vpContent.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Every title is reset on each change, so only the page's own title stays
                // selected; page 2, for example, leaves titles 0 and 1 normal.
                for (i in 0 until titles.childCount) (titles.getChildAt(i) as TextView).apply {
                    isSelected = i == position
                    typeface = if (isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
                }
            }
        })
        return binding.root
    }
}
