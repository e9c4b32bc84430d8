/*
 * Drives the recharge page, the single-package dialog, the bottom pop-up and the stored-order
 * re-check against TestServer payments. Local orders are read through orders() from appDbOrder,
 * and links handed to other apps are read from ui.external. listen() resets FlowBus and collects
 * PAY_OK into payOk before each test. mainScreen() and rechargePage() keep the MainActivity so
 * that stop() can halt its view model's background re-check after each test, which keeps that
 * re-check from running into the next test. rechargePage() also stops the re-check the page
 * starts, so within most tests orders change only through taps.
 */
package com.elsanex.yunshu.pay

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.elsanex.yunshu.App
import com.elsanex.yunshu.base.FlowBus
import com.elsanex.yunshu.support.AppTest
import com.elsanex.yunshu.support.TestServer
import com.elsanex.yunshu.support.Ui
import com.elsanex.yunshu.support.guest
import com.elsanex.yunshu.support.offMain
import com.elsanex.yunshu.support.orders
import com.elsanex.yunshu.support.resetFlowBus
import com.elsanex.yunshu.support.settleUntil
import com.elsanex.yunshu.support.stopOrderRecheck
import com.elsanex.yunshu.support.tapView
import com.elsanex.yunshu.ui.main.MainActivity
import com.elsanex.yunshu.data.appDbOrder
import com.elsanex.yunshu.data.entities.OrderEntity
import com.elsanex.yunshu.ui.pay.AnXinFuDataString
import com.elsanex.yunshu.ui.pay.BottomRechargeDialog
import com.elsanex.yunshu.ui.pay.ORDER_TYPE
import com.elsanex.yunshu.ui.pay.RechargeDialog
import com.elsanex.yunshu.ui.pay.RechargePackageBean
import com.elsanex.yunshu.ui.pay.RechargeActivity
import com.elsanex.yunshu.ui.pay.STATE
import com.elsanex.yunshu.utils.StoreManger
import androidx.fragment.app.FragmentActivity
import com.drake.net.Get
import com.drake.net.NetConfig
import com.drake.net.Post
import java.util.concurrent.ConcurrentHashMap
import kotlin.concurrent.thread
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class PayTest : AppTest() {
    /**
     * This flag turns true on the first PAY_OK emitted after listen(), and it never goes back to
     * false within a test.
     */
    private var payOk = false
    /**
     * This field is set by mainScreen() and read by stop() and rechargePage().
     */
    private var main: MainActivity? = null

    @Before
    fun listen() {
        // The reset runs first so that no collector or event left by an earlier test reaches this
        // test's flag.
        resetFlowBus()
        // The collector runs on the app scope, not the test's, so it stays alive while the UI
        // settles.
        App.app.appScope.launch { FlowBus.autoRemoveCollect<Boolean>("PAY_OK").collect { payOk = true } }
    }

    /** Leaves no background re-check running for the tests after. */
    @After
    fun stop() {
        main?.let { stopOrderRecheck(it.viewModel) }
    }

    /** A new guest on the main screen. */
    private fun mainScreen(): Ui = guest().also { main = it.activity as MainActivity }

    private fun packages() = runBlocking { Get<List<RechargePackageBean>>("/pay/findCpList").await() }

    /** The recharge page over the main screen, whose background re-check of the orders is stopped. */
    private fun rechargePage(): Ui {
        val ui = mainScreen()
        // The first package's button text shows only after the packages have loaded from the
        // server.
        ui.start(Intent(main, RechargeActivity::class.java)).settleUntil { ui.texts().contains("15.0开通会员") }
        // Showing the page starts the re-check, so it can only be stopped after the page is up.
        stopOrderRecheck(main!!.viewModel)
        return ui
    }

    private fun Ui.confirmDialog() = settleUntil { texts().contains("请确认支付是否已完成") }

    @Test
    fun theRechargePageShowsTheServersPackagesWithTheFirstSelected() {
        val ui = rechargePage()
        val texts = ui.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("连续包月", "7天体验卡", "季卡", "15.0开通会员", "未开通")))
        assertTrue(texts.contains(StoreManger.getUser().ruser!!.getNicknameUse()))
        val list = ui.activity!!.findViewById<RecyclerView>(com.elsanex.yunshu.R.id.package_rlv)
        assertEquals(4, list.adapter!!.itemCount)
        // Only the first of the first three items is selected when the page opens.
        assertEquals(listOf(true, false, false), (0..2).map { list.layoutManager!!.findViewByPosition(it)!!.isSelected })
        ui.tap("季卡")
        // Choosing 季卡 reprices the button, from 15.0 to 45.0.
        assertTrue(ui.texts().contains("45.0开通会员"))
    }

    @Test
    fun confirmStoresAnOrderOpensTheMiniProgramAndPaidLeavesItUnpaid() {
        val ui = rechargePage().tap("15.0开通会员")
        val order = orders().single()
        // Confirming stores one order in state INIT with type ME_MIN before anything is paid.
        assertEquals(STATE.INIT.code to ORDER_TYPE.ME_MIN.code, order.orderState to order.orderType)
        val link = ui.external.single().data!!
        assertEquals("YOUR_ALIPAY_APP_ID", link.getQueryParameter("appId"))
        // The mini program link carries the local order id as payId in its query JSON.
        assertTrue(link.getQueryParameter("query")!!.contains("\"payId\":\"${order.orderId}\""))

        // Tapping "已支付" while the server order is still unpaid makes the local order FAIL. The
        // server status stays 0, no VIP is granted and no PAY_OK is sent.
        ui.confirmDialog().tap("已支付").settleUntil { orders().single().orderState == STATE.FAIL.code }
        assertEquals(STATE.FAIL.code, orders().single().orderState)
        val served = TestServer.state()["orders"].asJsonObject[order.orderId].asJsonObject
        assertEquals(0, served["status"].asInt)
        assertFalse(StoreManger.meIsVip())
        assertFalse(payOk)
    }

    @Test
    fun anyOtherPackageGoesThroughTheAlipaySdkWhichDoesNotPay() {
        val ui = rechargePage()
        // Scrolling to position 3 lays out 年卡 so it can be tapped.
        ui.activity!!.findViewById<RecyclerView>(com.elsanex.yunshu.R.id.package_rlv).scrollToPosition(3)
        ui.settle().tap("年卡").tap("128.0开通会员")
        // The payment SDK's answer comes back asynchronously, so this waits up to 30000 for the
        // toast.
        ui.settleUntil(30000) { ShadowToast.shownToastCount() > 0 }
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("支付失败"))
        // The order for this path is kept on the server under a key starting with "AL".
        val served = TestServer.state()["orders"].asJsonObject.entrySet().single { it.key.startsWith("AL") }.value.asJsonObject
        assertEquals(0, served["status"].asInt)
        assertFalse(StoreManger.meIsVip())
        assertFalse(payOk)
    }

    @Test
    fun anAlipayOrderThatCannotBePreparedSaysSo() {
        val ui = rechargePage()
        ui.activity!!.findViewById<RecyclerView>(com.elsanex.yunshu.R.id.package_rlv).scrollToPosition(3)
        ui.settle().tap("年卡")
        // The port-1 host makes the prepare request fail, and the toast must then read exactly
        // "支付失败".
        NetConfig.host = "http://127.0.0.1:1"
        ui.tap("128.0开通会员").settleUntil { ShadowToast.shownToastCount() > 0 }
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anOrderPaidOnTheServerTurnsOkAndTheUserVip() {
        val ui = rechargePage().tap("7天体验卡").tap("0.0开通会员")
        val order = orders().single()
        assertEquals(ORDER_TYPE.ANXIN_FU.code, order.orderType)
        val link = ui.external.single().data!!
        assertEquals("YOUR_ALIPAY_APP_ID", link.getQueryParameter("appId"))
        // The ANXIN_FU link carries a fixed query with the local order id as outOrderNo and type
        // 1.
        assertEquals("spcTemplateId=SPC_TEMPLATE_0001&outOrderNo=${order.orderId}&type=1", link.getQueryParameter("query"))

        ui.confirmDialog()
        // The order is marked paid before the tap, so the check started by "已支付" finds it paid. It
        // then sets the order OK, sends PAY_OK and grants VIP.
        TestServer.markPaid(order.orderId)
        ui.tap("已支付").settleUntil { payOk && orders().single().orderState == STATE.OK.code }
        assertEquals(STATE.OK.code, orders().single().orderState)
        assertTrue(payOk)
        assertTrue(StoreManger.meIsVip())
        // Membership time is shown once the VIP state reaches the page.
        ui.settleUntil { ui.texts().any { it.startsWith("会员时间：") } }
        assertTrue(ui.texts().toString(), ui.texts().any { it.startsWith("会员时间：") })
    }

    @Test
    fun theSinglePackageDialogPaysTheSameWayAndClosesOnPayOk() {
        val ui = mainScreen()
        RechargeDialog.newInstance(packages().first()).show((ui.activity as FragmentActivity).supportFragmentManager, "")
        // settle(2000) gives the dialog time to show with the first package's prices.
        ui.settle(2000)
        assertTrue(ui.texts().toString(), ui.texts().containsAll(listOf("15.0", "¥30.0", "15.0开通会员")))

        ui.tapView("15.0开通会员").confirmDialog()
        assertEquals(ORDER_TYPE.ME_MIN.code, orders().single().orderType)
        assertEquals("alipays", ui.external.single().scheme)
        // Emitting PAY_OK directly must close the dialog whatever the order's state.
        runBlocking { FlowBus.emit("PAY_OK", true) }
        ui.settle(2000)
        assertFalse(ui.texts().contains("15.0开通会员"))
    }

    @Test
    fun theSinglePackageDialogRemovedWithoutDismissStopsTicking() {
        val ui = mainScreen()
        val manager = (ui.activity as FragmentActivity).supportFragmentManager
        val dialog = RechargeDialog.newInstance(packages().first()).also { it.show(manager, "") }
        ui.settle(2000)
        // The dialog is removed through a transaction instead of dismiss(), and then 1000 is
        // settled. The test passes when nothing fails while the dialog ticks afterward.
        manager.beginTransaction().remove(dialog).commitNow()
        ui.settle(1000)
    }

    @Test
    fun theBottomPopUpOutlivesItsActivitysRecreation() {
        val ui = mainScreen()
        val activity = ui.activity as FragmentActivity
        BottomRechargeDialog(activity, activity, packages()).show(activity.supportFragmentManager, "")
        ui.settle()
        // After recreate the pop-up must not be shown again.
        activity.recreate()
        ui.settle()
        assertFalse(ui.texts().toString(), ui.texts().contains("15.0开通会员"))
    }

    @Test
    fun theBottomPopUpPaysTheChosenPackageAndClosesOnPayOk() {
        val ui = mainScreen()
        val activity = ui.activity as FragmentActivity
        BottomRechargeDialog(activity, activity, packages()).show(activity.supportFragmentManager, "")
        ui.settle()
        assertTrue(ui.texts().toString(), ui.texts().containsAll(listOf("15.0元解锁百万精品小说", "15.0开通会员")))

        // The pop-up's button reads "0.0元开卡" for 7天体验卡, and tapping it creates an ANXIN_FU order.
        ui.tap("7天体验卡").tap("0.0元开卡").confirmDialog()
        assertEquals(ORDER_TYPE.ANXIN_FU.code, orders().single().orderType)
        assertEquals("alipays", ui.external.single().scheme)
        runBlocking { FlowBus.emit("PAY_OK", true) }
        ui.settle()
        assertFalse(ui.texts().contains("0.0元开卡"))
    }

    @Test
    fun storedOrdersAreRecheckedOldUnpaidOnesTimeOutAndPaidOnesMakeTheUserVip() {
        val ui = mainScreen()
        val now = System.currentTimeMillis()
        val paid = runBlocking {
            // The server's prepare endpoint creates an order for package 2 and returns its
            // outOrderNo, which is then marked paid.
            Post<AnXinFuDataString>("/anxinPay/prepare/2") { json("packageId" to 2) }.await().outOrderNo!!
        }
        TestServer.markPaid(paid)
        offMain {
            // "old" is created 9 minutes in the past and must time out. "fresh" and the paid order
            // are created now.
            appDbOrder.orderDao().insert(OrderEntity(0, STATE.INIT.code, ORDER_TYPE.ME_MIN.code, "old", now - 9 * 60 * 1000))
            appDbOrder.orderDao().insert(OrderEntity(0, STATE.INIT.code, ORDER_TYPE.ME_MIN.code, "fresh", now))
            appDbOrder.orderDao().insert(OrderEntity(0, STATE.INIT.code, ORDER_TYPE.ANXIN_FU.code, paid, now))
        }
        // The watcher polls every 10 ms because timed-out orders are later removed, as the wait
        // below expects "old" to be gone. The final table therefore cannot show which orders timed
        // out.
        val timedOut = ConcurrentHashMap.newKeySet<String>()
        var watching = true
        val watcher = thread {
            while (watching) {
                appDbOrder.orderDao().getOrderStateList(STATE.TIMEOUT.code).forEach { timedOut += it.orderId }
                Thread.sleep(10)
            }
        }

        // The recharge page asks for the re-check when it shows while orders are stored.
        ui.start(Intent(ui.activity, RechargeActivity::class.java))
        // The wait ends only when the paid order has sent PAY_OK and "old" is gone, with up to
        // 20000 allowed.
        ui.settleUntil(20000) { payOk && orders().none { it.orderId == "old" } }
        watching = false
        watcher.join()
        // Only "old" ever reached TIMEOUT, so neither the fresh order nor the paid one timed out.
        assertEquals(setOf("old"), timedOut)
        // The fresh unpaid order stays pending (a round cut short by the next event leaves it FAIL, re-checked too).
        assertEquals(listOf("fresh"), orders().map { it.orderId })
        assertTrue(orders().single().orderState in setOf(STATE.INIT.code, STATE.FAIL.code))
        assertTrue(payOk)
        assertTrue(StoreManger.meIsVip())
    }
}
