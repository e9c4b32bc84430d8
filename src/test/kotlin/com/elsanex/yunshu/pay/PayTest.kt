package com.elsanex.yunshu.pay

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elsanex.yunshu.App
import com.elsanex.yunshu.base.FlowBus
import com.elsanex.yunshu.support.AppTest
import com.elsanex.yunshu.support.TestServer
import com.elsanex.yunshu.support.Ui
import com.elsanex.yunshu.support.orders
import com.elsanex.yunshu.support.resetFlowBus
import com.elsanex.yunshu.support.settleUntil
import com.elsanex.yunshu.ui.main.MainActivity
import com.elsanex.yunshu.ui.pay.ORDER_TYPE
import com.elsanex.yunshu.ui.pay.RechargeActivity
import com.elsanex.yunshu.ui.pay.STATE
import com.elsanex.yunshu.utils.StoreManger
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

class PayTest : AppTest() {
    private var payOk = false

    @Before
    fun listen() {
        resetFlowBus()
        App.app.appScope.launch { FlowBus.autoRemoveCollect<Boolean>("PAY_OK").collect { payOk = true } }
    }

    /** A new guest on the main screen, then the recharge page; the main screen's order re-check is stopped. */
    private fun rechargePage(): Ui {
        val ui = Ui().launch().settle().tap("同意")
        ui.settleUntil { ui.texts().contains("跳过") }.tap("跳过").settleUntil { ui.activity is MainActivity }
        val main = ui.activity as MainActivity
        ui.start(Intent(main, RechargeActivity::class.java)).settleUntil { ui.texts().contains("15.0开通会员") }
        main.viewModel.timeOutJob?.cancel()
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
        assertEquals(listOf(true, false, false), (0..2).map { list.layoutManager!!.findViewByPosition(it)!!.isSelected })
        ui.tap("季卡")
        assertTrue(ui.texts().contains("45.0开通会员"))
    }

    @Test
    fun confirmStoresAnOrderOpensTheMiniProgramAndPaidLeavesItUnpaid() {
        val ui = rechargePage().tap("15.0开通会员")
        val order = orders().single()
        assertEquals(STATE.INIT.code to ORDER_TYPE.ME_MIN.code, order.orderState to order.orderType)
        val link = ui.external.single().data!!
        assertEquals("YOUR_ALIPAY_APP_ID", link.getQueryParameter("appId"))
        assertTrue(link.getQueryParameter("query")!!.contains("\"payId\":\"${order.orderId}\""))

        ui.confirmDialog().tap("已支付").settleUntil { orders().single().orderState == STATE.FAIL.code }
        assertEquals(STATE.FAIL.code, orders().single().orderState)
        val served = TestServer.state()["orders"].asJsonObject[order.orderId].asJsonObject
        assertEquals(0, served["status"].asInt)
        assertFalse(StoreManger.meIsVip())
        assertFalse(payOk)
    }

    @Test
    fun anOrderPaidOnTheServerTurnsOkAndTheUserVip() {
        val ui = rechargePage().tap("7天体验卡").tap("0.0开通会员")
        val order = orders().single()
        assertEquals(ORDER_TYPE.ANXIN_FU.code, order.orderType)
        val link = ui.external.single().data!!
        assertEquals("YOUR_ALIPAY_APP_ID", link.getQueryParameter("appId"))
        assertEquals("spcTemplateId=SPC_TEMPLATE_0001&outOrderNo=${order.orderId}&type=1", link.getQueryParameter("query"))

        ui.confirmDialog()
        TestServer.markPaid(order.orderId)
        ui.tap("已支付").settleUntil { payOk && orders().single().orderState == STATE.OK.code }
        assertEquals(STATE.OK.code, orders().single().orderState)
        assertTrue(payOk)
        assertTrue(StoreManger.meIsVip())
        ui.settleUntil { ui.texts().any { it.startsWith("会员时间：") } }
        assertTrue(ui.texts().toString(), ui.texts().any { it.startsWith("会员时间：") })
    }
}
