/*
 * Builds the "mine" tab as a Fragment whose view is a Compose tree, with the user header, a VIP
 * banner, recent reading history and settings rows, and adds text styles and colors for that tree.
 * onCreate sets up a login delegate and subscribes to app events that make MeViewModel reload user
 * data or reading records, or that show and hide a wait dialog. The Compose functions read display
 * state from MeViewModel and from the rechargePackageBean LiveData, and taps start other
 * activities or the login flow. The Typography and ColorScheme extensions at the end give the
 * colors used by the styles on this screen.
 */
package com.elsanex.yunshu.ui.main.mine

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import coil.compose.AsyncImage
import com.elsanex.yunshu.App
import com.elsanex.yunshu.R
import com.elsanex.yunshu.base.compose.DarkColorScheme
import com.elsanex.yunshu.base.compose.LightColorScheme
import com.elsanex.yunshu.base.compose.TEXT_2A2A2A
import com.elsanex.yunshu.base.compose.YSBookTheme
import com.elsanex.yunshu.constant.LoadingEventData
import com.elsanex.yunshu.ext.versionName
import com.elsanex.yunshu.ext.jsonToString
import com.elsanex.yunshu.feedback.ImageFeedbackActivity
import com.elsanex.yunshu.model.home.YSBookInfo
import com.elsanex.yunshu.network.constants.Api
import com.elsanex.yunshu.track.TrackSourceType
import com.elsanex.yunshu.track.TrackingService
import com.elsanex.yunshu.ui.book.compose.BookInfoActivity
import com.elsanex.yunshu.ui.book.read.ReadBookActivity
import com.elsanex.yunshu.ui.login.LoginViewModel
import com.elsanex.yunshu.ui.login.PhoneLoginActivity
import com.elsanex.yunshu.ui.login.PhoneLoginDelegate
import com.elsanex.yunshu.ui.main.bookstore.compose.BgEmptyView
import com.elsanex.yunshu.ui.pay.RechargeActivity
import com.elsanex.yunshu.ui.pay.RechargePackageBean
import com.elsanex.yunshu.ui.setting.ItemResIdGo
import com.elsanex.yunshu.ui.setting.SettingHomeActivity
import com.elsanex.yunshu.ui.widget.dialog.WaitDialog
import com.elsanex.yunshu.utils.observeEvent
import com.elsanex.yunshu.utils.observeEventSticky
import com.elsanex.yunshu.utils.toastOnUi
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

/**
 * Keeps its tab index in arguments, so the system can rebuild it with the no-argument constructor
 * and still read the index back.
 */
class MeFragment() : Fragment() {
    /**
     * Built once in onCreate; it is nullable only so a delegate that already exists is not
     * replaced.
     */
    var phoneLoginDelegate: PhoneLoginDelegate? = null
    /**
     * Lazy because requireContext() only works once the fragment is attached; the dialog is built
     * on the first LOADING event.
     */
    private val waitDialog by lazy { WaitDialog(requireContext()) }
    /**
     * Guards call() so repeated taps start only one login attempt; the login callbacks set it back
     * to false.
     */
    var isLogin = false
    private var isFirst = true // 是否是第一次
    val viewModel: MeViewModel by viewModels()
    val loginViewModel: LoginViewModel by viewModels()
    /**
     * Stays empty until setPackageFirstData is called; Banner draws nothing while it holds null.
     */
    private val rechargePackageBean = MutableLiveData<RechargePackageBean>()

    /**
     * Puts the index in a Bundle instead of a field, because arguments are restored when the
     * fragment is recreated and fields are not.
     */
    constructor(position: Int) : this() {
        val bundle = Bundle()
        bundle.putInt("position", position)
        arguments = bundle
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The null check stops a second delegate and a second initLogin() call if onCreate runs
        // again on this instance.
        if (phoneLoginDelegate == null) {
            phoneLoginDelegate = PhoneLoginDelegate(requireActivity(), loginViewModel)
            phoneLoginDelegate?.initLogin()
        }

        // Sticky subscription, so a value posted before this fragment existed is still delivered;
        // only a true value reloads the user.
        observeEventSticky<Boolean>("REFRESH_USER") {
            if (it) {
                viewModel.refreshUserData()
            }
        }
        // Any value, true or false, reloads the reading history.
        observeEventSticky<Boolean>("READ_BOOK") {
            viewModel.getBookRecord()
        }
        // Not sticky, so only loading events posted after this point reach the dialog.
        observeEvent<LoadingEventData>("LOADING") {
            upWaitDialogStatus(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // Tracks only the first resume of this instance; later resumes, such as returning from
        // another activity, are not reported again.
        if (isFirst) {
            TrackingService.getInstance().trackActivityResume(this::class.java.name)
            isFirst = false
        }
    }

    /**
     * Returns a ComposeView instead of inflating a layout, so the whole screen is ContentView.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return ComposeView(requireContext()).apply {
            setContent {
                ContentView()
            }
        }
    }

    /**
     * Null when there are no arguments, and 0 when arguments exist without the key, because
     * Bundle.getInt falls back to 0.
     */
    val position: Int?
        get() = arguments?.getInt("position")

    /**
     * A logged-in user goes to profile editing. Otherwise the delegate's login flow starts, and
     * isLogin blocks new attempts until one of its two callbacks runs.
     */
    fun call() {
        if (viewModel.loginState) {
            viewModel.toEditUserActivity()
        } else {
            if (!isLogin) {
                isLogin = true
                // The first callback only clears the guard and the loading state. The second opens
                // PhoneLoginActivity before it clears the guard.
                phoneLoginDelegate?.toOnPassLoginActivity({
                    isLogin = false
                    viewModel.dismissLoading()
                }, {
                    startActivity(Intent(requireContext(), PhoneLoginActivity::class.java))
                    isLogin = false
                })
            }
        }
    }

    fun makePhoneCall(context: Context, phoneNumber: String) {
        val intent = Intent(Intent.ACTION_CALL).apply {
            data = Uri.parse("tel:$phoneNumber")
        }
        context.startActivity(intent)
    }

    private fun callPhonePermission(fragment: MeFragment) {
        XXPermissions.with(fragment.requireContext())
            .permission(Manifest.permission.CALL_PHONE)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    if (allGranted) {
                        if (fragment.position == 0) {
                            fragment.makePhoneCall(fragment.requireContext(), "(+00) 000-00000000")
                        } else {
                            fragment.makePhoneCall(fragment.requireContext(), "4000000000")
                        }
                    } else {
                        fragment.toastOnUi("电话权限被拒绝")
                    }
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    XXPermissions.startPermissionActivity(fragment.requireContext(), permissions)
                }
            })
    }

    /**
     * Setting the LiveData makes Banner, which observes it, recompose and appear.
     */
    fun setPackageFirstData(rechargePackageBean: RechargePackageBean) {
        this.rechargePackageBean.value = rechargePackageBean
    }

    @Preview(showBackground = false)
    @SuppressLint("ViewModelConstructorInComposable")
    @Composable
    fun ContentViewPrev() {
        Box(
            modifier = Modifier.background(Color(0xFFF6F6F6))
        ) {
            ContentView()
        }
    }

    @Composable
    fun ContentView() {
        // Keyed on Unit, so initData runs once each time ContentView enters composition, not on
        // every recomposition.
        LaunchedEffect(Unit) {
            viewModel.initData()
        }
        // Box children are drawn in order: the settings button is pinned top-right, the column
        // starts 110dp down, and the version badge is pinned bottom-right over the rest.
        YSBookTheme {
            Box(
                modifier = Modifier.fillMaxSize()
            ) {
                SettingIconBtn()
                Column(
                    modifier = Modifier.padding(
                        start = 16.dp,
                        top = 110.dp,
                        end = 16.dp
                    )
                ) {
                    UserInfo(
                        name = viewModel.userInfo,
                        vipTime = viewModel.vipTime,
                        icon = viewModel.url,
                        isVip = viewModel.vip,
                    ) {
                        call()
                    }
                    Spacer(modifier = Modifier.height(20.dp))
                    Banner(isVip = viewModel.vip)
                    Spacer(modifier = Modifier.height(12.dp))
                    val list = viewModel.readBookList
                    ReadCard(list)
                    Spacer(modifier = Modifier.height(16.dp))
                    SettingItemList()
                }
                Text(
                    text = App.application.versionName() ?: "",
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(end = 20.dp, bottom = 20.dp)
                        .background(Color.White, RoundedCornerShape(50.dp))
                        .padding(horizontal = 10.dp, vertical = 5.dp),
                    style = TextStyle(
                        color = Color(0xFF222222),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.W500
                    )
                )
            }
        }
    }

    @Composable
    fun BoxScope.SettingIconBtn() {
        IconButton(
            onClick = {
                startActivity(
                    Intent(
                        requireContext(),
                        SettingHomeActivity::class.java
                    )
                )
            },
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(
                    top = WindowInsets.statusBars
                        .asPaddingValues()
                        .calculateTopPadding()
                )
        ) {
            SettingIcon()
        }
    }

    @Composable
    fun Banner(isVip: Boolean) {
        // observeAsState starts from the LiveData's current value, which is null until
        // setPackageFirstData has run, so the banner appears only after data arrives.
        val data = rechargePackageBean.observeAsState()
        // For example, isVip = true shows "VIP会员" and false shows "去开通"; either way a tap opens
        // RechargeActivity.
        val buttonText = if (isVip) "VIP会员" else "去开通"
        if (data.value != null) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        startActivity(Intent(requireContext(), RechargeActivity::class.java))
                    }
                    .paint(
                        painterResource(id = R.drawable.bg_pay_banner),
                        contentScale = ContentScale.FillWidth
                    ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Spacer(modifier = Modifier.width(16.dp))
                Image(
                    painter = painterResource(id = R.drawable.icon_banner_vip),
                    contentDescription = "",
                    modifier = Modifier
                        .width(48.dp)
                        .height(48.dp),
                    contentScale = ContentScale.FillWidth
                )
                Column(
                    modifier = Modifier
                        .padding(start = 16.dp)
                ) {
                    Text(
                        text = "${data.value?.favorPrice}元解锁百万小说",
                        modifier = Modifier
                            .padding(bottom = 4.dp),
                        style = MaterialTheme.typography.vipTilteText
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        text = "畅享无广告，听书等特权",
                        modifier = Modifier
                            .width(160.dp)
                            .align(Alignment.CenterHorizontally)
                            .paint(
                                painterResource(id = R.drawable.bg_banner_text),
                                contentScale = ContentScale.FillWidth
                            ),
                        textAlign = TextAlign.Center,
                        style = TextStyle(
                            color = Color(0xFFE62D15),
                            fontSize = 13.sp,
                            fontWeight = FontWeight.W500
                        )
                    )
                }
                // A weighted spacer pushes the button box to the right edge, whatever the width of
                // the text column.
                Spacer(modifier = Modifier.weight(1f))
                Box(
                    modifier = Modifier
                        .width(72.dp)
                        .align(Alignment.CenterVertically)
                        .paint(
                            painterResource(id = R.drawable.bg_banner_btn),
                            contentScale = ContentScale.FillWidth
                        )
                ) {
                    Text(
                        text = buttonText,
                        modifier = Modifier
                            .wrapContentSize()
                            .align(Alignment.Center),
                        textAlign = TextAlign.Center,
                        style = TextStyle(
                            color = Color(0xFFE62D15),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.W600
                        )
                    )
                }
                Spacer(modifier = Modifier.width(16.dp))
            }
        }
    }

    @Composable
    fun ReadCard(list: List<YSBookInfo>) {
        // Reloads the record whenever the card enters composition, in addition to reloads from the
        // READ_BOOK event in onCreate.
        LaunchedEffect(Unit) {
            viewModel.getBookRecord()
        }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape(8.dp))
                .padding(start = 20.dp, top = 20.dp, end = 20.dp, bottom = 17.dp)
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {
                // Only the title row opens the full history; book covers have their own click
                // handlers.
                Row(
                    modifier = Modifier.clickable {
                        viewModel.toReadActivity(requireContext())
                    },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "阅读记录",
                        modifier = Modifier
                            .padding(end = 4.dp),
                        style = MaterialTheme.typography.meNameText
                    )
                    Spacer(modifier = Modifier.weight(1f))
                    Text(
                        text = "查看全部",
                        modifier = Modifier
                            .padding(end = 4.dp),
                        style = MaterialTheme.typography.allLook
                    )
                    Image(
                        painter = painterResource(id = R.drawable.more_gard),
                        contentDescription = "",
                        modifier = Modifier
                            .width(12.dp)
                            .height(12.dp)
                    )
                }

                // An empty list shows a 140dp placeholder instead of the LazyRow.
                if (list.isEmpty()) {
                    BgEmptyView(
                        Modifier
                            .width(140.dp)
                            .height(140.dp)
                    )
                } else {
                    Spacer(modifier = Modifier.height(10.dp))
                    LazyRow(
                        modifier = Modifier
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(14.dp)
                    ) {
                        // Items are keyed by book id, and LazyRow requires keys to be unique, so
                        // the same book must not appear twice in the list. A null name or cover
                        // becomes an empty string.
                        items(list, key = { it.id }) { item ->
                            Item(item.name ?: "", item.coverImg ?: "") {
                                startBookInfoActivity(requireContext(), item)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * In the companion object so it can be called with only a Context and no MeFragment instance.
     */
    companion object {
        fun startBookInfoActivity(ctx: Context, hot: YSBookInfo) {
            // A null chapterNumber counts as 0. For example, null or 3 opens ReadBookActivity, and
            // -1 opens BookInfoActivity with the book serialized as JSON under "key".
            if ((hot.chapterNumber ?: 0) >= 0) {
                ctx.startActivity(
                    Intent(ctx, ReadBookActivity::class.java)
                        .putExtra("bookUrl", Api.getBookUrl(hot.id))
                        .putExtra("inBookshelf", hot.shelfIs)
                        .putExtra("chapterChanged", false)
                        .putExtra("track_source", TrackSourceType.ReadHistory)
                )
            } else {
                val intent = Intent(ctx, BookInfoActivity::class.java)
                intent.putExtra("key", hot.jsonToString())
                intent.putExtra("track_source", TrackSourceType.ReadHistory)
                ctx.startActivity(intent)
            }
        }
    }

    /**
     * The 60dp text box is narrower than the 68dp cover, so long names wrap within the cover width
     * and stop after two lines.
     */
    @Composable
    fun Item(bookName: String, bookImageUrl: String, call: () -> Unit) {
        Column(
            modifier = Modifier.clickable(onClick = call),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The default book image shows while loading and when loading fails, so an empty URL
            // still fills the slot.
            AsyncImage(
                model = bookImageUrl,
                contentDescription = "",
                modifier = Modifier
                    .width(68.dp)
                    .height(89.dp)
                    .clip(RoundedCornerShape(4.dp)),
                placeholder = painterResource(id = R.drawable.ic_default_book),
                error = painterResource(id = R.drawable.ic_default_book),
                contentScale = ContentScale.Crop,
            )
            Box(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .width(60.dp)
            ) {
                Text(
                    text = bookName,
                    maxLines = 2,
                    style = MaterialTheme.typography.meBookName,
                )
            }
        }
    }

    @Composable
    fun UserInfo(
        name: String, vipTime: String, icon: Any, isVip: Boolean,
        call: () -> Unit,
    ) {
        // Keyed on icon, so the remembered model changes whenever the caller passes a new icon.
        val model = remember(icon) { icon }
        Row(
            modifier = Modifier.clickable(onClick = call),
            verticalAlignment = Alignment.Top,
        ) {
            AsyncImage(
                model = model,
                contentDescription = "",
                modifier = Modifier
                    .width(56.dp)
                    .height(56.dp)
                    .clip(RoundedCornerShape(56.dp)),
                placeholder = painterResource(id = R.mipmap.ic_avatar_default),
                error = painterResource(id = R.mipmap.ic_avatar_default),
                contentScale = ContentScale.Crop,
            )
            Column(
                modifier = Modifier
                    .padding(start = 16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = name,
                        modifier = Modifier
                            .padding(end = 4.dp),
                        style = MaterialTheme.typography.meNameText
                    )
                }
                Spacer(modifier = Modifier.height(8.dp))
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Chooses between the VIP icon and the non-VIP icon.
                    Image(
                        painter = painterResource(id = if (isVip) R.drawable.icon_banner_vip else R.drawable.icon_vip_not),
                        contentDescription = ""
                    )
                    Text(
                        text = vipTime,
                        modifier = Modifier
                            .padding(bottom = 4.dp),
                        style = MaterialTheme.typography.meReadText
                    )
                }
                Spacer(modifier = Modifier.height(8.dp))
                // Reads userId straight from the view model instead of taking it as a parameter,
                // unlike the other fields in this header.
                Text(
                    text = viewModel.userId,
                    modifier = Modifier
                        .background(Color.White, RoundedCornerShape(50.dp))
                        .padding(horizontal = 10.dp, vertical = 5.dp),
                    style = TextStyle(
                        color = Color(0xFF222222),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.W500
                    )
                )
            }
        }
    }

    @Composable
    fun SettingItemList() {
        Column(
            modifier = Modifier
                .background(Color.White, RoundedCornerShape(8.dp))
        ) {
            ItemResIdGo(
                Modifier,
                R.drawable.me_fb, "问题反馈",
                onClick = {
                    startActivity(Intent(requireContext(), ImageFeedbackActivity::class.java))
                })
            // The first tap creates the lazy WebView, and each tap loads the customer service page
            // into it.
            ItemResIdGo(
                Modifier,
                R.drawable.me_kf, "在线客服",
                onClick = {
                    webView.value.loadUrl("https://work.weixin.qq.com/kfid/YOUR_KF_ID")
                })
        }
    }

    /**
     * Text is set before show() so the dialog opens with the event's message; a hide event ignores
     * the message.
     */
    private fun upWaitDialogStatus(event: LoadingEventData) {
        val text = event.message
        if (event.isShow) {
            waitDialog.setText(text)
            waitDialog.show()
        } else {
            waitDialog.dismiss()
        }
    }

    /**
     * Lazy and of type Lazy so onDestroy can check isInitialized(). JavaScript is enabled, and the
     * client is given this same WebView instance.
     */
    val webView: Lazy<WebView> = lazy {
        WebView(requireContext()).apply {
            settings.javaScriptEnabled = true
            webViewClient = MeWebViewClient(this)
        }
    }

    override fun onDestroy() {
        // Destroys the WebView only if it was created, so the lazy initializer is not run during
        // teardown. This happens before super.onDestroy().
        if (webView.isInitialized()) webView.value.destroy()
        super.onDestroy()
    }
}

/**
 * The Typography receiver is not used; each style reads its color from the current MaterialTheme
 * colorScheme through the extensions below.
 */
val Typography.allLook
    @Composable get() =
        TextStyle(
            fontWeight = FontWeight.W400,
            fontSize = 12.sp,
            color = MaterialTheme.colorScheme.allLook,
        )

val Typography.meBookName
    @Composable get() =
        TextStyle(
            fontWeight = FontWeight.W400,
            fontSize = 13.sp,
            color = MaterialTheme.colorScheme.meBookName
        )

val Typography.meNameText
    @Composable get() =
        TextStyle(
            fontWeight = FontWeight.W600,
            fontSize = 18.sp,
            color = MaterialTheme.colorScheme.meNameColor
        )

val Typography.meReadText
    @Composable get() =
        TextStyle(
            fontWeight = FontWeight.W400,
            fontSize = 13.sp,
            color = MaterialTheme.colorScheme.meReadTimeColor
        )

/**
 * Title style for the white price line on the VIP banner.
 */
val Typography.vipTilteText
    @Composable get() =
        TextStyle(
            fontWeight = FontWeight.W600,
            fontSize = 18.sp,
            color = MaterialTheme.colorScheme.vipTitleColor
        )

// Colors follow the current theme's scheme, not the receiver.
val ColorScheme.meReadTimeColor
    /**
     * Schemes are matched by equality, so one equal to neither LightColorScheme nor
     * DarkColorScheme, such as a modified copy, gets the else color.
     */
    @Composable get() =
        when (MaterialTheme.colorScheme) {
            LightColorScheme -> Color(0xFF232529)
            DarkColorScheme -> Color(0xFF232529)
            else -> Color.Black
        }

/**
 * Like meReadTimeColor, both known schemes give the same color here, and only an unmatched scheme
 * falls back to black.
 */
val ColorScheme.meNameColor
    @Composable get() =
        when (MaterialTheme.colorScheme) {
            LightColorScheme -> Color(0xFF222222)
            DarkColorScheme -> Color(0xFF222222)
            else -> Color.Black
        }

/**
 * The unmatched-scheme fallback here is white, so the banner title keeps the same color in every
 * case.
 */
val ColorScheme.vipTitleColor
    @Composable get() =
        when (MaterialTheme.colorScheme) {
            LightColorScheme -> Color(0xFFFFFFFF)
            DarkColorScheme -> Color(0xFFFFFFFF)
            else -> Color.White
        }

/**
 * An unmatched scheme gets black instead of the grey used by both known schemes.
 */
val ColorScheme.allLook
    @Composable get() =
        when (MaterialTheme.colorScheme) {
            LightColorScheme -> Color(0xFFAAAAAA)
            DarkColorScheme -> Color(0xFFAAAAAA)
            else -> Color.Black
        }

/**
 * Both known schemes use the shared TEXT_2A2A2A color; any other scheme gets black.
 */
val ColorScheme.meBookName
    @Composable get() =
        when (MaterialTheme.colorScheme) {
            LightColorScheme -> TEXT_2A2A2A
            DarkColorScheme -> TEXT_2A2A2A
            else -> Color.Black
        }
