/*
 * Shows a book details page in Compose, with a chapter-list panel inflated from XML and hosted in
 * an AndroidView. onInitData parses a YSBookInfo from a JSON intent extra, records a cover view
 * and hands the book to BookInfoViewModel, which Content then reads. Tapping the read bar, picking
 * a chapter or a slide gesture goes through readBook or startReadActivity, which save through the
 * view model and only then start ReadBookActivity and finish this page. Users who are not VIP get
 * recharge packages loaded, and a FlowBus event loops one-pass login retries through
 * showOnePassLogin while the shared counter times stays positive.
 */
package com.elsanex.yunshu.ui.book.compose

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.elsanex.yunshu.R
import com.elsanex.yunshu.base.BaseSlideActivity
import com.elsanex.yunshu.base.FlowBus
import com.elsanex.yunshu.base.compose.BG_BOOK
import com.elsanex.yunshu.base.compose.base.BaseComposeViewModel
import com.elsanex.yunshu.data.entities.Book
import com.elsanex.yunshu.data.entities.BookChapter
import com.elsanex.yunshu.databinding.BookChapterListBinding
import com.elsanex.yunshu.ext.defaultGson
import com.elsanex.yunshu.help.book.addType
import com.elsanex.yunshu.help.book.isLocal
import com.elsanex.yunshu.model.ReadBook
import com.elsanex.yunshu.model.home.YSBookInfo
import com.elsanex.yunshu.track.TrackingService
import com.elsanex.yunshu.ui.book.compose.funs.BookCoverAndTitle
import com.elsanex.yunshu.ui.book.compose.funs.BookSummary
import com.elsanex.yunshu.ui.book.compose.funs.RatingAndPopularity
import com.elsanex.yunshu.ui.book.compose.funs.TopBarCompose
import com.elsanex.yunshu.ui.book.read.ReadBookActivity
import com.elsanex.yunshu.ui.book.read.adapter.ChapterListAdapter
import com.elsanex.yunshu.ui.login.LoginViewModel
import com.elsanex.yunshu.ui.login.PhoneLoginDelegate
import com.elsanex.yunshu.ui.pay.BottomRechargeDialog
import com.elsanex.yunshu.ui.pay.PayVM
import com.elsanex.yunshu.utils.StoreManger
import com.netease.nis.quicklogin.QuickLogin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BookInfoActivity : BaseSlideActivity() {

    companion object {
        private const val TAG = "BookInfoActivity"
        /**
         * FlowBus key that the onCreate collector listens on and that showOnePassLogin emits,
         * forming the retry loop.
         */
        private const val TO_HOME_LOGIN_3 = "TO_HOME_LOGIN_3"
    }

    /**
     * Inflated on first access; FullContent hosts its root, and initEvent and initChapterList wire
     * its views.
     */
    val binding by lazy {
        BookChapterListBinding.inflate(LayoutInflater.from(this))
    }
    private val viewModel: BookInfoViewModel by viewModels()
    private var phoneLoginDelegate: PhoneLoginDelegate? = null
    private val loginViewModel: LoginViewModel by viewModels()
    val payVM: PayVM by viewModels()

    var listAdapter: ChapterListAdapter? = null
    /**
     * Horizontal page offset in pixels, animated by settleDrag toward 0 or toward screenWidthPx.
     */
    private val activityOffset = Animatable(0f)
    private var isDragging by mutableStateOf(false)
    /**
     * Holds 20f only until Content first composes and replaces it with the real width in pixels.
     */
    private var screenWidthPx = 20f
    private var thresholdPx = 0f
    /**
     * Share of the width a drag must pass to close the page: a 360dp screen at density 3 is
     * 1080px, giving a thresholdPx of 324px.
     */
    private val thresholdPercent = 0.30f

    private var chapterChanged = false

    private val readBookResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->

    }

    override fun getViewModel(): BaseComposeViewModel = viewModel

    @Composable
    override fun isCustomTopBar(): Boolean {
        return true
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The delegate is created and initialised once, and showOnePassLogin() relies on it being
        // non-null.
        if (phoneLoginDelegate == null) {
            // Created once per activity instance; initLogin runs right away so the delegate is
            // ready before any retry event arrives.
            phoneLoginDelegate = PhoneLoginDelegate(this, loginViewModel).also { it.initLogin() }
        }
        //重试登录
        lifecycleScope.launch {
            // Runs for as long as lifecycleScope lives, and each TO_HOME_LOGIN_3 emission opens
            // one one-pass login dialog.
            FlowBus.autoRemoveCollect(TO_HOME_LOGIN_3).collect {
                Log.i(TAG, "TO_HOME_LOGIN_3")
                showOnePassLogin()
            }
        }

        lifecycleScope.launch {
            viewModel.checkIsLogin()
        }
    }

    override fun onInitData(intent: Intent) {
        super.onInitData(intent)
        // The "key" extra carries the book as JSON; with no extra, bookInfo is null and is still
        // passed to initBookInfo. A missing track_source reads as -1.
        val bookInfoStr = intent.getStringExtra("key")
        val trackSource = intent.getIntExtra("track_source", -1)
        val bookInfo: YSBookInfo? = bookInfoStr?.run {
            defaultGson.fromJson(bookInfoStr, YSBookInfo::class.java)
        }

        // A cover view is tracked only when both the parsed book and its id are non-null.
        bookInfo?.let { bookInfo ->
            bookInfo.id?.let {
                TrackingService.getInstance().trackCover(it, trackSource)
            }
        }
        viewModel.initBookInfo(bookInfo)
        // VIP users skip both the observer and the package load, so they never see the recharge
        // dialog.
        if (!StoreManger.meIsVip()) {
            initObserver()
            payVM.initPackageInfo()
        }
    }

    private fun initObserver() {
        // Every emission of packages opens a new dialog, but only on channel "100000"; a null
        // package list becomes an empty one.
        payVM.rechargePackageLiveData.observe(this) { rechargePackages ->
            if (StoreManger.getChannelIdStr() == "100000") {
                BottomRechargeDialog(
                    this,
                    this,
                    rechargePackages.orEmpty()
                ).show(supportFragmentManager, "")
            }
        }
    }

    @Composable
    override fun CustomTopBarCompose() {
        val isAddToStore = viewModel.isAddToStore
        TopBarCompose(
            isAdded = isAddToStore,
            close = {
                finish()
            },
            addBook = {
                viewModel.addBookToStore()
            },
            showChapterList = {
                showChapterList()
            }
        )
    }

    @Composable
    override fun Content() {
        val configuration = LocalConfiguration.current
        val density = LocalDensity.current
        // Recomputed on each recomposition and written to plain fields, so settleDrag sees the
        // latest width without triggering recomposition.
        screenWidthPx = with(density) {
            configuration.screenWidthDp.dp.toPx()
        }
        thresholdPx = screenWidthPx * thresholdPercent
        // Delegating with by needs viewModel.bookInfo to be a State, so later changes to it still
        // recompose this screen.
        val bookInfo by remember {
            viewModel.bookInfo
        }
        // Finished when finishedNumber is at least sectionNumber: 120 of 120 gives 已完结 and 80 of
        // 120 gives 连载中. A null book counts as 0 of 0, so it shows 已完结.
        val progressStatus = remember {
            derivedStateOf {
                val finishedNumber = bookInfo?.finishedNumber ?: 0
                val sectionNumber = bookInfo?.sectionNumber ?: 0
                if (finishedNumber >= sectionNumber) "已完结" else "连载中"
            }
        }
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            Column {
                BookCoverAndTitle(
                    bookInfo?.coverImg ?: "",
                    bookInfo?.name ?: "",
                    bookInfo?.author ?: "",
                    progressStatus.value
                )
                RatingAndPopularity(
                    bookInfo?.score ?: "", bookInfo?.wordsNum ?: "", bookInfo?.popularity ?: ""
                )
                // weight(1f) gives the summary the column's remaining height, and the 48dp bottom
                // padding keeps it clear of the read bar overlaid below.
                BookSummary(
                    bookInfo?.tagList ?: emptyList(),
                    bookInfo?.summary ?: "",
                    modifier = Modifier
                        .weight(1f)
                        .padding(bottom = 48.dp)
                )
            }
            // The read bar is drawn over the column, pinned to the bottom of the Box.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .align(Alignment.BottomCenter)
                    .clickable {
                        //点击阅读
                        viewModel.mBook?.let {
                            readBook(it)
                        }
                    },
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "点击阅读",
                    color = Color(0xFFAD7E5B),
                    fontSize = 16.sp
                )
            }
        }
    }


    private fun settleDrag(scope: CoroutineScope) {
        // The page closes only when the offset passes the threshold: with a 1080px width and a
        // 324px threshold, 400px animates to 1080 in 500ms and finishes, while 200px returns to 0
        // in 300ms.
        val target = if (activityOffset.value > thresholdPx) screenWidthPx else 0f
        scope.launch {
            activityOffset.animateTo(
                targetValue = target,
                animationSpec = tween(
                    durationMillis = if (target == 0f) 300 else 500,
                    easing = FastOutSlowInEasing
                )
            )
            if (target == screenWidthPx) {
                finish()
                // Disables the window exit animation, since the page has already slid fully off
                // screen.
                overridePendingTransition(0, 0)
            }
        }
    }

    @Composable
    override fun FullContent() {
        // factory runs once and returns binding.root. update hides that root and calls
        // initChapterList, which builds a new adapter each time update runs.
        AndroidView(
            factory = {
                binding.root
            },
            update = {
                it.visibility = View.GONE
                initChapterList()
            }
        )
    }

    /**
     * 点击阅读
     */
    private fun readBook(book: Book) {
        // A book not yet in the shelf gets type flag 1024 and has its chapter list saved after the
        // book. The reader starts only in the innermost callback, so it opens after these saves
        // have called back.
        if (!viewModel.isAddToStore) {
            book.addType(1024)
            viewModel.saveBook(book) {
                viewModel.saveChapterList {
                    startReadActivity(book)
                }

            }
        } else {
            viewModel.saveBook(book) {
                startReadActivity(book)
            }
        }
    }

    private fun startReadActivity(book: Book) {
        Intent(this, ReadBookActivity::class.java)
            .putExtra("bookUrl", book.bookUrl)
            .putExtra("inBookshelf", viewModel.isAddToStore)
            .putExtra("chapterChanged", chapterChanged)
            .let {
                // Finishing right after launch takes the details page out of the back stack under
                // the reader.
                readBookResult.launch(it)
                finish()
            }
    }

    override fun initData() {
        super.initData()
        // Registers the chapter observers and the panel's button listeners.
        initEvent()

    }

    private fun initChapterList() {
        binding.chapterListContainer.visibility = View.GONE
        // The callback reads the book and its current chapter from ReadBook, not from this page's
        // view model.
        listAdapter = ChapterListAdapter(this@BookInfoActivity, object : ChapterListAdapter.Callback {
            override val scope: CoroutineScope
                get() = lifecycleScope
            override val book: Book?
                get() = ReadBook.book
            override val isLocalBook: Boolean
                get() = ReadBook.book?.isLocal ?: false

            // The chosen chapter opens in the reader, the current one too: no reader is open here.
            override fun openChapter(bookChapter: BookChapter) {
                // The reader starts only after the view model has handled the chosen index. The
                // panel is hidden at once, without the slide-out animation.
                viewModel.openChapter(bookChapter.index) {
                    viewModel.mBook?.let {
                        startReadActivity(it)
                    }
                }
                binding.chapterListContainer.visibility = View.GONE
            }

            override fun durChapterIndex(): Int {
                return ReadBook.book?.durChapterIndex ?: 0
            }

            override fun onListChanged() {

            }

        })
        binding.chapterList.adapter = listAdapter
        binding.chapterList.layoutManager = LinearLayoutManager(this)
    }

    fun initEvent() {
        viewModel.chapterList.observe(this) {
            // Each chapter is converted with toBookChapter(""); a null list clears the adapter
            // input and shows a count of 0.
            val bookChapterList = it?.map { chapter ->
                chapter.toBookChapter("")
            }
            listAdapter?.setItems(bookChapterList)
            binding.bookChapterCount.text =
                getString(R.string.book_chapter_count, (bookChapterList?.size ?: 0))
        }
        binding.hide.setOnClickListener {
            hideChapterList()
        }
        binding.close.setOnClickListener {
            hideChapterList()
        }
        binding.reverse.setOnClickListener {
            // The view model reorders the chapters, and the new order reaches the adapter through
            // the chapterList observer above.
            viewModel.reverseChapterList()
        }
    }


    fun showChapterList() {

        // Returns early so the slide-in animation does not replay while the panel is already open.
        if (binding.chapterListContainer.visibility == View.VISIBLE) {
            return
        }
        binding.chapterListContainer.visibility = View.VISIBLE
        val animation = AnimationUtils.loadAnimation(
            binding.chapterListContainer.context,
            R.anim.common_slide_in_bottom
        )
        // The animation runs on binding.content, while visibility is switched on the outer
        // container.
        binding.content.startAnimation(animation)
    }

    /**
     * Plays the slide-out animation on binding.content, then hides the container when it has run.
     */
    fun hideChapterList() {
        val animation = AnimationUtils.loadAnimation(
            binding.chapterListContainer.context,
            R.anim.common_slide_out_bottom
        )
        binding.content.startAnimation(animation)
        // The delay equals the animation's duration, so the container is hidden only after the
        // slide-out has played.
        binding.chapterListContainer.postDelayed({ binding.chapterListContainer.visibility = View.GONE }, animation.duration)
    }


    override fun startActivityWithSlide() {
        // Opens the reader for the current book, if there is one, before the base slide transition
        // runs.
        viewModel.mBook?.let {
            readBook(it)
        }
        super.startActivityWithSlide()
    }


    internal fun showOnePassLogin() {
        if (phoneLoginDelegate == null) {
            return
        }
        // The first callback lowers times and, while it is still positive, re-emits
        // TO_HOME_LOGIN_3 after one second. Starting from 3, this allows two retries: 3 to 2
        // emits, 2 to 1 emits, and 1 to 0 stops. The second callback closes the QuickLogin
        // activity.
        phoneLoginDelegate?.toOnPassLoginDialog({
            --times
            if (times > 0) {
                lifecycleScope.launch {
                    delay(1000)
                    FlowBus.emit(TO_HOME_LOGIN_3, true)
                }
            }
        }, {
            QuickLogin.getInstance().quitActivity()
        })
    }

    /**
     * Retry budget shared by every showOnePassLogin call on this activity instance.
     */
    private var times = 3

    @Composable
    override fun getContainerColor(): Color {
        return BG_BOOK
    }
}
