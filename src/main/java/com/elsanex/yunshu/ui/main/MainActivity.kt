/*
 * Hosts the three main tabs in a ViewPager2 that only the bottom navigation moves, and starts the
 * payment-order checks on creation. Recharge packages loaded through PayVM are handed to the
 * bookshelf and Me fragments when the packages change and when a fragment attaches later. A
 * TO_HOME_LOGIN event opens the one-tap login dialog, whose delegate is built on first use.
 */
package com.elsanex.yunshu.ui.main

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.elsanex.yunshu.R
import com.elsanex.yunshu.base.FlowBus
import com.elsanex.yunshu.base.VMBaseActivity
import com.elsanex.yunshu.databinding.ActivityMainBinding
import com.elsanex.yunshu.ui.login.LoginViewModel
import com.elsanex.yunshu.ui.login.PhoneLoginDelegate
import com.elsanex.yunshu.ui.main.bookshelf.compose.BookShelfFragment
import com.elsanex.yunshu.ui.main.bookstore.BookStoreFragment
import com.elsanex.yunshu.ui.main.mine.MeFragment
import com.elsanex.yunshu.ui.pay.PayVM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The main screen: the bookshelf, the bookstore and Me, one tab each. */
class MainActivity : VMBaseActivity<ActivityMainBinding, MainViewModel>() {

    override val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ActivityMainBinding.inflate(layoutInflater) }

    override val viewModel: MainViewModel by viewModels()

    private val loginViewModel: LoginViewModel by viewModels()
    private val payVM: PayVM by viewModels()
    /**
     * initLogin runs when the delegate is created, so the page config is ready before
     * toOnPassLoginDialog uses it.
     */
    private val phoneLoginDelegate by lazy { PhoneLoginDelegate(this, loginViewModel).also { it.initLogin() } }

    private val tabs = listOf(R.id.menu_bookshelf, R.id.menu_bookstore, R.id.menu_my)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Swiping is off, so pages change only through the bottom navigation.
        binding.viewPagerMain.isUserInputEnabled = false
        // A limit equal to the tab count keeps all three fragments alive once they are created.
        binding.viewPagerMain.offscreenPageLimit = tabs.size
        binding.viewPagerMain.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = tabs.size
            // The position maps to a menu id through the order of tabs, so menu items and pages
            // stay aligned; an unlisted id would get a blank Fragment.
            override fun createFragment(position: Int): Fragment = when (tabs[position]) {
                R.id.menu_bookshelf -> BookShelfFragment()
                R.id.menu_bookstore -> BookStoreFragment()
                R.id.menu_my -> MeFragment()
                else -> Fragment()
            }
        }
        binding.bottomNavigationView.setOnItemSelectedListener { item ->
            binding.viewPagerMain.setCurrentItem(tabs.indexOf(item.itemId), false)
            // Returning true lets the navigation view show the item as selected.
            true
        }
        viewModel.initOrderObserver()
        // The first package goes to the tabs' banners, also to a tab made after it came.
        fun handOn(f: Fragment) {
            val first = payVM.rechargePackageLiveData.value?.firstOrNull() ?: return
            (f as? BookShelfFragment)?.setPackageFirstData(first)
            (f as? MeFragment)?.setPackageFirstData(first)
        }
        // Covers fragments created after the packages arrived, while the observer below covers
        // those already attached; both go through handOn, so a fragment can get the same package
        // twice.
        supportFragmentManager.addFragmentOnAttachListener { _, f -> handOn(f) }
        payVM.rechargePackageLiveData.observe(this) { supportFragmentManager.fragments.forEach(::handOn) }
        // Starts the package load whose result the observer above hands on.
        payVM.initPackageInfo()
        lifecycleScope.launch { initViewModelOrderHistory() }
        // The timeout check counts rows in the order table, so it runs on the IO dispatcher; the
        // history event needs no database read.
        lifecycleScope.launch(Dispatchers.IO) { initViewModelOrderTimeout() }
    }

    override fun observeLiveBus() {
        lifecycleScope.launch {
            // Both callbacks are empty, so neither a missing number nor a closed page does
            // anything further here.
            FlowBus.autoRemoveCollect("TO_HOME_LOGIN").collect { phoneLoginDelegate.toOnPassLoginDialog({}, {}) }
        }
    }
}
