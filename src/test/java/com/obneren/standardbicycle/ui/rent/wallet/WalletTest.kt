/*
 * Robolectric tests of the wallet screens shown inside CenterHostActivity: balance and deposit
 * labels, top-up orders, balance and deposit refunds, charge details and the deposit label of
 * UserCenterViewModel. Before each test TestBackend is started, and after each test CKit.closeAll
 * runs. Most tests go through openWallet, move between fragments with CKit.click and
 * CKit.waitScreen, and find outgoing orders by taking the size of Backend.reports() before a click
 * and reading the newest report after it. PayTask.payV2 answers resultStatus 6001, so payments
 * stay unpaid. The exception is the one test whose config adds PaidPayTask, which answers 9000.
 */
package com.obneren.standardbicycle.ui.rent.wallet

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alipay.sdk.app.PayTask
import com.obneren.standardbicycle.R
import com.obneren.standardbicycle.data.reqandresp.user.WalletInfoResp
import com.obneren.standardbicycle.support.CKit
import com.obneren.standardbicycle.support.TestBackend
import com.obneren.standardbicycle.ui.rent.centerhost.CenterHostActivity
import com.obneren.standardbicycle.ui.rent.wallet.charge.BalanceChargeFragment
import com.obneren.standardbicycle.ui.rent.wallet.charge.DepositFragment
import com.obneren.standardbicycle.ui.rent.wallet.detail.ChargeDetailFragment
import com.obneren.standardbicycle.ui.rent.wallet.detail.ChargeDetailPagerFragment
import com.obneren.standardbicycle.ui.rent.wallet.refund.BalanceRefundFragment
import com.obneren.standardbicycle.ui.rent.wallet.refund.DepositRefundFragment
import com.obneren.standardbicycle.utilities.CommonUtils
import com.obneren.standardbicycle.utilities.InjectorUtils
import com.obneren.standardbicycle.viewmodels.UserCenterViewModel
import com.obneren.standardbicycle.wxapi.WXPayEntryActivity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import stubs.backend.Backend

/** Alipay answering paid: only tests may make a payment succeed. */
@Implements(PayTask::class)
class PaidPayTask {
    @Implementation
    fun payV2(orderInfo: String?, isShowPayLoading: Boolean): Map<String, String> = mapOf("resultStatus" to "9000")
}

@RunWith(RobolectricTestRunner::class)
class WalletTest {
    private val app = RuntimeEnvironment.getApplication()
    private val viewOnly = "13700137001" // balance 20, deposit 99 (WeChat), no card, 11 ride charges
    private val refunds = "13700137000" // balance 20, deposit 99 (Alipay), no card: refunded below

    @Before
    fun start() = TestBackend.start()

    @After
    fun close() = CKit.closeAll()

    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

    /**
     * Wallet info arrives after the fragment shows. Waiting for a non-empty deposit label keeps
     * later assertions from reading empty fields.
     */
    private fun openWallet(phone: String): Pair<CenterHostActivity, View> {
        val act = CKit.wallet(phone)
        val v = CKit.waitScreen<WalletHomeFragment>(act).requireView()
        CKit.idleUntil("wallet info") { text(v, R.id.tv_deposit_state).isNotEmpty() }
        return act to v
    }

    /**
     * Takes the report count from before the click and waits for the list to grow. Example: before
     * = 5 waits for six or more reports and returns the last one, so if two requests arrive only
     * the newest is checked.
     */
    private fun newOrder(before: Int): String {
        CKit.idleUntil("the order") { Backend.reports().size > before }
        return Backend.reports().last()
    }

    @Test
    fun walletShowsBalanceAndDepositState() {
        val (_, v) = openWallet(viewOnly)
        assertEquals("20.0", text(v, R.id.tv_money))
        assertEquals("退押金", text(v, R.id.tv_deposit_state))
        assertEquals(View.VISIBLE, v.findViewById<View>(R.id.tv_back_money).visibility)
        assertEquals(View.GONE, v.findViewById<View>(R.id.tv_refund_balance).visibility)
    }

    @Test
    fun topUpStaysUnpaidAndLeavesTheBalance() {
        val (act, home) = openWallet(viewOnly)
        CKit.click(home.findViewById(R.id.bt_charge))
        val v = CKit.waitScreen<BalanceChargeFragment>(act).requireView()
        var orders = Backend.reports().size
        CKit.click(v.findViewById(R.id.frame_submit)) // the first tier, Alipay
        // The first tier ordered with Alipay carries txnAmt 10.0.
        assertTrue(newOrder(orders).contains("\"txnAmt\":10.0"))
        // The sleep and idle pass give the payment answer time to come back. Since payV2 answers
        // 6001, the screen stays on BalanceChargeFragment.
        Thread.sleep(200)
        CKit.idleUntil("Alipay's answer") { true }
        assertTrue(CKit.screen(act) is BalanceChargeFragment)

        v.findViewById<RadioGroup>(R.id.radio_group).check(R.id.rb_wechat)
        orders = Backend.reports().size
        CKit.click(v.findViewById(R.id.frame_submit))
        // The same first tier with WeChat carries 1000.0, the 10 yuan counted in fen.
        assertTrue(newOrder(orders).contains("\"txnAmt\":1000.0"))
        // WeChat payment is expected to start WXPayEntryActivity, and the charge button stays
        // disabled until an answer comes.
        CKit.idleUntil("WeChat") { shadowOf(app).peekNextStartedActivity()?.component?.className == WXPayEntryActivity::class.java.name }
        assertTrue(!v.findViewById<View>(R.id.bt_charge).isEnabled)
        // Running the queued WXPayEntryActivity brings the answer. The button is enabled again and
        // a cancel toast is shown.
        Robolectric.buildActivity(WXPayEntryActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        CKit.idleUntil("the answer") { v.findViewById<View>(R.id.bt_charge).isEnabled }
        assertEquals("用户取消支付", CKit.toast())

        CKit.click(v.findViewById(R.id.iv_back))
        val back = CKit.waitScreen<WalletHomeFragment>(act).requireView()
        // Unpaid orders leave the balance at 20.0.
        CKit.idleUntil("the balance") { text(back, R.id.tv_money) == "20.0" }
    }

    @Test
    fun tiersAndOtherAmountAreOrderedInFen() {
        val (act, home) = openWallet(viewOnly)
        CKit.click(home.findViewById(R.id.bt_charge))
        val v = CKit.waitScreen<BalanceChargeFragment>(act).requireView()
        v.findViewById<RadioGroup>(R.id.radio_group).check(R.id.rb_wechat)
        // Each tier ordered with WeChat is checked in fen: 10, 5 and 1 yuan give 1000.0, 500.0 and
        // 100.0.
        for ((tier, fen) in listOf(R.id.cb_first to "1000.0", R.id.cb_second to "500.0", R.id.cb_third to "100.0")) {
            CKit.click(v.findViewById(tier))
            val orders = Backend.reports().size
            CKit.click(v.findViewById(R.id.frame_submit))
            assertTrue(newOrder(orders).contains("\"txnAmt\":$fen"))
        }
        CKit.click(v.findViewById(R.id.tv_other))
        val popup = shadowOf(app).latestPopupWindow.contentView
        val amount = popup.findViewById<EditText>(R.id.et_amount)
        // The amount field caps input at 50 and drops a leading zero, so "07" becomes 7. That
        // gives txnAmt 700.0 below.
        amount.setText("80")
        assertEquals("50", amount.text.toString()) // at most 50 yuan
        amount.setText("07")
        assertEquals("7", amount.text.toString())
        CKit.click(popup.findViewById(R.id.bt_confirm))
        CKit.idleUntil("the other amount") { text(v, R.id.tv_other) == "7" }
        val orders = Backend.reports().size
        CKit.click(v.findViewById(R.id.frame_submit))
        assertTrue(newOrder(orders).contains("\"txnAmt\":700.0"))
    }

    @Test
    @Config(shadows = [PaidPayTask::class], instrumentedPackages = ["com.alipay.sdk.app"])
    fun paidTopUpReturnsToTheWallet() {
        val (act, home) = openWallet(viewOnly)
        CKit.click(home.findViewById(R.id.bt_charge))
        val v = CKit.waitScreen<BalanceChargeFragment>(act).requireView()
        CKit.click(v.findViewById(R.id.frame_submit))
        // A paid answer returns to WalletHomeFragment with a success toast.
        CKit.waitScreen<WalletHomeFragment>(act)
        assertEquals("支付成功", CKit.toast())
    }

    @Test
    fun depositPaymentStaysUnpaid() {
        // This account has no deposit, so the label reads 未充值.
        val (act, home) = openWallet("13900139000")
        assertEquals("未充值", text(home, R.id.tv_deposit_state))
        // The standard deposit comes from a request separate from wallet info and is polled until
        // it is non-negative before the deposit page is opened.
        CKit.idleUntil("the standard deposit") { CommonUtils.getDeposit() >= 0 } // its own request
        CKit.click(home.findViewById(R.id.tv_deposit_state))
        val v = CKit.waitScreen<DepositFragment>(act).requireView()
        assertEquals("99.0", text(v, R.id.tv_deposit_amount))
        val orders = Backend.reports().size
        CKit.click(v.findViewById(R.id.bt_charge))
        val order = newOrder(orders)
        // The order must carry 99.0 and type 1. The order is passed as the assertion message so a
        // failure shows it.
        assertTrue(order, order.contains("\"txnAmt\":99.0") && order.contains("\"type\":1"))
        Thread.sleep(200)
        CKit.idleUntil("Alipay's answer") { true }
        CKit.click(v.findViewById(R.id.iv_back))
        val back = CKit.waitScreen<WalletHomeFragment>(act).requireView()
        // The deposit stays unpaid, so the label keeps reading 未充值.
        CKit.idleUntil("the deposit state") { text(back, R.id.tv_deposit_state) == "未充值" }
    }

    @Test
    fun balanceRefundIsRecordedAndShownInProgress() {
        val (act, home) = openWallet(refunds)
        CKit.click(home.findViewById(R.id.tv_back_money))
        val v = CKit.waitScreen<BalanceRefundFragment>(act).requireView()
        assertEquals("¥20.0", text(v, R.id.mBalance))
        // Submitting with no account shows a toast. A Latin name is filtered to empty, while a
        // Chinese name is kept.
        CKit.click(v.findViewById(R.id.submit))
        assertEquals("收款账户不能为空！！", CKit.toast())
        val name = v.findViewById<EditText>(R.id.mName)
        name.setText("Wang")
        assertEquals("", name.text.toString()) // Chinese only
        name.setText("王五")
        v.findViewById<EditText>(R.id.mAcceptAccount).setText("wangwu@example.com")
        CKit.click(v.findViewById(R.id.submit))
        val back = CKit.waitScreen<WalletHomeFragment>(act).requireView()
        CKit.idleUntil("the pending refund") { back.findViewById<View>(R.id.tv_refund_balance).visibility == View.VISIBLE }
        // After the refund the 20.0 shows as pending, the balance reads 0.0 and the balance refund
        // entry is hidden.
        assertEquals("退款中余额：20.0", text(back, R.id.tv_refund_balance))
        assertEquals("0.0", text(back, R.id.tv_money))
        assertEquals(View.GONE, back.findViewById<View>(R.id.tv_back_money).visibility)
    }

    @Test
    fun depositRefundNeedsAReason() {
        val (act, home) = openWallet(refunds)
        assertEquals("退押金", text(home, R.id.tv_deposit_state))
        CKit.click(home.findViewById(R.id.tv_deposit_state))
        val v = CKit.waitScreen<DepositRefundFragment>(act).requireView()
        val reasons = v.findViewById<RecyclerView>(R.id.recycler_view)
        // Four refund reasons load into the list. Confirming with none checked only shows a toast.
        CKit.idleUntil("the reasons") { reasons.childCount == 4 }
        CKit.click(v.findViewById(R.id.bt_confirm))
        assertEquals("请选择退款原因！", CKit.toast())
        CKit.click(reasons.getChildAt(1).findViewById<CheckBox>(R.id.checkbox))
        v.findViewById<EditText>(R.id.et_reason).setText("搬家了")
        CKit.click(v.findViewById(R.id.bt_confirm))
        val back = CKit.waitScreen<WalletHomeFragment>(act).requireView()
        // A successful deposit refund turns the label back to 未充值.
        CKit.idleUntil("the deposit state") { text(back, R.id.tv_deposit_state) == "未充值" }
        assertEquals("退款成功", CKit.toast())
    }

    @Test
    fun chargeDetailsPageThroughBothTabs() {
        val (act, home) = openWallet(viewOnly)
        CKit.click(home.findViewById(R.id.tv_wallet_details))
        val pager = CKit.waitScreen<ChargeDetailPagerFragment>(act)
        // Finds the tab page of the given type: 1 holds charges and 2 holds rides. first throws
        // while that page does not exist yet, which is why the polls wrap it in runCatching.
        fun page(type: Int) = pager.childFragmentManager.fragments.filterIsInstance<ChargeDetailFragment>().first { it.type == type }.requireView()
        fun rows(v: View) = v.findViewById<RecyclerView>(R.id.recycler_view)
        CKit.idleUntil("the charges") { runCatching { rows(page(1)).childCount == 1 }.getOrDefault(false) }
        val charge = rows(page(1)).getChildAt(0)
        assertEquals("+20.0", text(charge, R.id.tv_amount))
        assertEquals("余额充值·支付宝", text(charge, R.id.tv_op_type))

        pager.requireView().findViewById<ViewPager2>(R.id.view_pager).currentItem = 1
        // The 11 ride charges of this account arrive as a first page of 10. Loading more adds the
        // eleventh.
        CKit.idleUntil("the first page of rides") { runCatching { rows(page(2)).adapter!!.itemCount == 10 }.getOrDefault(false) }
        assertEquals("-11.0", text(rows(page(2)).getChildAt(0), R.id.tv_amount))
        assertEquals("骑行消费", text(rows(page(2)).getChildAt(0), R.id.tv_op_type))
        page(2).findViewById<SmartRefreshLayout>(R.id.refresh_layout).autoLoadMore()
        CKit.idleUntil("the second page") { rows(page(2)).adapter!!.itemCount == 11 }
    }

    @Test
    fun depositLabelFollowsTheWallet() {
        // Builds the ViewModel directly, with no screen. observeForever keeps depositText active
        // so it follows the values set in label.
        val vm = InjectorUtils.provideUserCenterViewModelFactory().create(UserCenterViewModel::class.java)
        vm.depositText.observeForever {}
        // Sets wallet info with the given deposit, isFree and channel, sets the same deposit as
        // myDepositData, and reads the resulting label.
        fun label(deposit: Double, isFree: Int, channel: Int): String? {
            vm.walletInfoData.value = WalletInfoResp(0.0, deposit, isFree, channel, "", 0, 0.0)
            vm.myDepositData.value = deposit
            return vm.depositText.value
        }
        // A 99 deposit reads 退押金 on channel 1 and 线下已缴纳 on channel 0. Free reads 免押金, and 0 with
        // no free reads 未充值.
        assertEquals("退押金", label(99.0, 0, 1))
        assertEquals("线下已缴纳", label(99.0, 0, 0))
        assertEquals("免押金", label(0.0, 1, 0))
        assertEquals("未充值", label(0.0, 0, 1))
    }

    @Test
    fun cardHoldersTopUpAndRefundOffline() {
        // An account with a card: online top-up and balance refund are both refused.
        val (act, home) = openWallet(TestBackend.PHONE) // card 3100000001
        CKit.click(home.findViewById(R.id.bt_charge))
        val charge = CKit.waitScreen<BalanceChargeFragment>(act).requireView()
        assertEquals("有卡用户不可线上充值", text(charge, R.id.bt_charge))
        val orders = Backend.reports().size
        CKit.click(charge.findViewById(R.id.frame_submit))
        assertEquals("线上余额充值说明", text(shadowOf(app).latestPopupWindow.contentView, R.id.tv1))
        // No order is sent. The report count is unchanged and an explanation popup shows instead.
        assertEquals(orders, Backend.reports().size)
        shadowOf(app).latestPopupWindow.dismiss()
        CKit.click(charge.findViewById(R.id.iv_back))
        val back = CKit.waitScreen<WalletHomeFragment>(act).requireView()
        CKit.idleUntil("wallet info") { back.findViewById<View>(R.id.tv_back_money).visibility == View.VISIBLE }
        CKit.click(back.findViewById(R.id.tv_back_money))
        val refund = CKit.waitScreen<BalanceRefundFragment>(act).requireView()
        assertEquals("有卡用户不可线上余额退款", text(refund, R.id.txt_submit))
        CKit.click(refund.findViewById(R.id.submit))
        // The refund submit likewise opens only an explanation popup.
        assertEquals("余额退款说明", text(shadowOf(app).latestPopupWindow.contentView, R.id.tv1))
    }
}
