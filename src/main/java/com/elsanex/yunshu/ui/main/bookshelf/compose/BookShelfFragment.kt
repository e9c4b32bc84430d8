/*
 * Shows the bookshelf screen as a Compose UI inside a Fragment: onCreateView returns a ComposeView
 * whose content builds a two-page pager, one page per Destination entry. BookShelfNavigation keeps
 * the selected index in step with the pager and takes a second view model for the reading records.
 * It derives one scroll flag from both view models and hands everything to
 * BookShelfNavigationContent inside YSBookTheme. onResume reloads the shelf view model on every
 * resume. Banner opens a recharge dialog only after setPackageFirstData has supplied a package.
 */
package com.elsanex.yunshu.ui.main.bookshelf.compose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBox
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.compose.viewModel
import com.elsanex.yunshu.R
import com.elsanex.yunshu.base.compose.YSBookTheme
import com.elsanex.yunshu.base.compose.base.BaseFragment
import com.elsanex.yunshu.network.constants.StringConstants
import com.elsanex.yunshu.ui.pay.RechargeDialog
import com.elsanex.yunshu.ui.pay.RechargePackageBean
import com.elsanex.yunshu.utils.StoreManger

class BookShelfFragment : BaseFragment() {
    private val bookShelfViewModel by viewModels<BookShelfViewModel>()
    var firstHistory=true

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just the first, so the shelf page reloads each time the user
        // comes back to this fragment.
        bookShelfViewModel.initPage(StringConstants.BOOKSHELF.code)
    }
    /**
     * Each entry's ordinal is its pager page index: SONGS is page 0 (the shelf) and ALBUM is page
     * 1 (the reading records). The page count is entries.size, so adding an entry adds a page.
     */
    enum class Destination(
        val route: String,
        val label: String,
        val icon: ImageVector,
        val contentDescription: String
    ) {
        SONGS("songs", "书架", Icons.Default.AccountBox, "Songs"),
        ALBUM("album", "阅读记录", Icons.Default.Add, "Album")
    }

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun BookShelfNavigation(modifier: Modifier = Modifier) {
        // 当前页面 默认显示书架
        var selectedDestination= rememberSaveable{
            // rememberSaveable keeps the index across configuration changes, but the assignment
            // from pagerState below overwrites it on every recomposition.
            mutableIntStateOf(Destination.SONGS.ordinal)
        }
        val pagerState = rememberPagerState(
            initialPage = Destination.SONGS.ordinal,
            pageCount = {Destination.entries.size}
        )
        val scope= rememberCoroutineScope()
        val toDayReadTime=bookShelfViewModel.toDayReadTime.collectAsState()
        // Runs on each recomposition, so the selection follows swipes; swiping to page 1 sets it
        // to ALBUM's ordinal.
        selectedDestination.intValue= pagerState.currentPage



        // The shelf page shows the fragment's view model, which onResume reloads; the records
        // have their own under their key.
        var recentReadViewModel= viewModel<BookShelfViewModel>(key = StringConstants.READING_RECORDS.code)
        // Paging is allowed only while both view models allow it; true and false gives false.
        // remember has no keys, so the lambda keeps the view model instances from the first
        // composition.
        var scrollableState = remember {
            derivedStateOf {
                bookShelfViewModel.userScrollEnabled && recentReadViewModel.userScrollEnabled
            }
        }
        YSBookTheme {
            BookShelfNavigationContent(
                modifier,
                this,
                selectedDestination,
                scope,
                pagerState,
                scrollableState,bookShelfViewModel,
               recentReadViewModel,toDayReadTime
            )
        }
    }

    @Composable
    fun Banner() {
        // The banner appears only for users who are not VIP.
        if (!StoreManger.meIsVip()) {

            Image(painter = painterResource(id = R.drawable.ic_pay_banner_open), "", modifier = Modifier
               .padding(top = 20.dp)
               .aspectRatio(5.8333335f)
               .fillMaxWidth()
               .padding(horizontal = 13.dp)
               .clickable {
                    // Until setPackageFirstData has run, a tap does nothing. The field is read at
                    // tap time, so a package set after composition still takes effect.
                    if (rechargePackageBean != null) {
                        val dia = RechargeDialog.newInstance(rechargePackageBean!!)

                        dia.show(parentFragmentManager, "")

                    }
                }, contentScale = ContentScale.FillBounds)


        }
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }




    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A fresh ComposeView is built each time the fragment's view is created.
        return ComposeView(requireContext()).apply {
            setContent {
                ContentCompose()

            }
        }
    }

    @Composable
    fun ContentCompose() {
        BookShelfNavigation()
    }

    /**
     * Stays null until setPackageFirstData is called, and Banner checks it for null before use.
     */
    private var rechargePackageBean: RechargePackageBean?=null
    //设置首次数据
    fun setPackageFirstData(rechargePackageBean: RechargePackageBean){
        this.rechargePackageBean=rechargePackageBean
    }

}
