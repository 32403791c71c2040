/*
 * Exercises the app's data-binding layouts and checkbox adapters inside a bare AppCompatActivity
 * created fresh for each test. Layouts are inflated detached from a throwaway FrameLayout, and a
 * view model from InjectorUtils is attached with the activity as lifecycle owner. Changing the
 * view model's LiveData and calling executePendingBindings pushes the values into the views at
 * once. Where the view model reacts through coroutines, waitFor pumps the main looper with short
 * sleeps until a condition holds. The tests check that every listed layout yields its generated
 * binding with all public view fields set, and that given screens follow their view models.
 */
package com.obneren.standardbicycle.databinding

import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.obneren.standardbicycle.R
import com.obneren.standardbicycle.adapters.FaultUploadAdapter
import com.obneren.standardbicycle.adapters.RefundReasonAdapter
import com.obneren.standardbicycle.adapters.ReportViolationAdapter
import com.obneren.standardbicycle.data.reqandresp.rent.FaultBean
import com.obneren.standardbicycle.data.reqandresp.user.RefundReasonBean
import com.obneren.standardbicycle.data.reqandresp.user.ReportTypeBean
import com.obneren.standardbicycle.data.reqandresp.user.WalletInfoResp
import com.obneren.standardbicycle.utilities.InjectorUtils
import com.obneren.standardbicycle.viewmodels.PhoneInputViewModel
import com.obneren.standardbicycle.viewmodels.RentViewModel
import com.obneren.standardbicycle.viewmodels.UserCenterViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Modifier

@RunWith(RobolectricTestRunner::class)
class DataBindingLayoutsTest {

    /**
     * setUp recreates it before each test, so bindings never share an owner across tests.
     */
    private lateinit var activity: AppCompatActivity

    @Before
    fun setUp() {
        // setup() drives the activity through create, start and resume, so it is already a started
        // owner when a binding gets it.
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    // Tests set the view model before the (already started) activity as owner, which binds at once
    private fun <T : ViewDataBinding> inflate(layout: Int): T =
        DataBindingUtil.inflate(LayoutInflater.from(activity), layout, FrameLayout(activity), false)

    /** Runs the main looper until [done] holds (coroutines hop to IO and back). */
    private fun waitFor(done: () -> Boolean) {
        // This allows at most 200 rounds of 10 ms, about two seconds. On timeout it returns
        // quietly and leaves the caller's next assertion to fail.
        repeat(200) {
            // Idling first runs the results that background work has posted to the main thread
            // before done is checked.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            // The sleep gives background threads time to post their results before the next idle.
            Thread.sleep(10)
        }
    }

    @Test
    @Suppress("UNCHECKED_CAST")
    fun reusedCheckboxRowsShowTheirOwnItemsState() {
        // Reuses one holder the way RecyclerView recycles a row. It binds the holder to row 0,
        // ticks the box, rebinds it to row 1 and then back to row 0.
        fun reuse(adapter: RecyclerView.Adapter<*>, chosen: Set<*>) = with(adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>) {
            val holder = onCreateViewHolder(FrameLayout(activity), 0)
            val box = holder.itemView.findViewById<CheckBox>(R.id.checkbox)
            onBindViewHolder(holder, 0)
            // Ticking through the view is what records item 0 in the adapter's chosen set.
            box.isChecked = true
            onBindViewHolder(holder, 1)
            // Row 1 was never ticked, so the recycled box must be cleared even though the view
            // still carried row 0's tick.
            assertFalse(box.isChecked)
            onBindViewHolder(holder, 0)
            // Rebinding row 0 must restore its tick from the item's state, not from the view.
            assertTrue(box.isChecked)
            // Exactly one entry remains, so rebinding to row 1 and unticking the box did not add
            // or drop an item.
            assertEquals(1, chosen.size)
        }
        // The same check runs on all three adapters, each given two items and its own chooseItems
        // set.
        FaultUploadAdapter().apply { submitList(listOf(FaultBean("", null, 1, "a", 0, 0), FaultBean("", null, 2, "b", 0, 0))); reuse(this, chooseItems) }
        RefundReasonAdapter().apply { submitList(listOf(RefundReasonBean("", "", "1", "a", 0), RefundReasonBean("", "", "2", "b", 0))); reuse(this, chooseItems) }
        ReportViolationAdapter().apply {
            submitList(listOf(ReportTypeBean(null, null, null, 1, "a", 0, 0, null), ReportTypeBean(null, null, null, 2, "b", 0, 0, null)))
            reuse(this, chooseItems)
        }
    }

    @Test
    fun everyLayoutInflatesToItsBindingWithAllViewsFound() {
        val layouts = mapOf(
            R.layout.activity_scan_code to ActivityScanCodeBinding::class.java,
            R.layout.activity_splash_host to ActivitySplashHostBinding::class.java,
            R.layout.activity_verify_name to ActivityVerifyNameBinding::class.java,
            R.layout.fragment_balance_charge to FragmentBalanceChargeBinding::class.java,
            R.layout.fragment_balance_refund to FragmentBalanceRefundBinding::class.java,
            R.layout.fragment_bill to FragmentBillBinding::class.java,
            R.layout.fragment_change_login_password to FragmentChangeLoginPasswordBinding::class.java,
            R.layout.fragment_charge_detail to FragmentChargeDetailBinding::class.java,
            R.layout.fragment_charge_detail_pager to FragmentChargeDetailPagerBinding::class.java,
            R.layout.fragment_charge_rule to FragmentChargeRuleBinding::class.java,
            R.layout.fragment_deposit to FragmentDepositBinding::class.java,
            R.layout.fragment_deposit_refund to FragmentDepositRefundBinding::class.java,
            R.layout.fragment_forget_password to FragmentForgetPasswordBinding::class.java,
            R.layout.fragment_input_number to FragmentInputNumberBinding::class.java,
            R.layout.fragment_journey to FragmentJourneyBinding::class.java,
            R.layout.fragment_journey_detail to FragmentJourneyDetailBinding::class.java,
            R.layout.fragment_mycard to FragmentMycardBinding::class.java,
            R.layout.fragment_notification_center to FragmentNotificationCenterBinding::class.java,
            R.layout.fragment_personal_data to FragmentPersonalDataBinding::class.java,
            R.layout.fragment_rent to FragmentRentBinding::class.java,
            R.layout.fragment_report_violation to FragmentReportViolationBinding::class.java,
            R.layout.fragment_search to FragmentSearchBinding::class.java,
            R.layout.fragment_setting to FragmentSettingBinding::class.java,
            R.layout.fragment_suggestion to FragmentSuggestionBinding::class.java,
            R.layout.fragment_upload_fault to FragmentUploadFaultBinding::class.java,
            R.layout.fragment_verify to FragmentVerifyBinding::class.java,
            R.layout.fragment_verify_code to FragmentVerifyCodeBinding::class.java,
            R.layout.fragment_wallet_home to FragmentWalletHomeBinding::class.java,
            R.layout.guide_fragment to GuideFragmentBinding::class.java,
            R.layout.item_charge_log_detail to ItemChargeLogDetailBinding::class.java,
            R.layout.item_common_checkbox to ItemCommonCheckboxBinding::class.java,
            R.layout.item_journey to ItemJourneyBinding::class.java,
            R.layout.item_message to ItemMessageBinding::class.java,
            R.layout.item_search to ItemSearchBinding::class.java,
            R.layout.item_search_location to ItemSearchLocationBinding::class.java,
            R.layout.layout_in_riding to LayoutInRidingBinding::class.java,
            R.layout.main_map_rent to MainMapRentBinding::class.java,
            R.layout.main_navigation_drawer to MainNavigationDrawerBinding::class.java,
            R.layout.phone_input_fragment to PhoneInputFragmentBinding::class.java,
            R.layout.rent_req_progress_layout to RentReqProgressLayoutBinding::class.java,
            R.layout.site_info_layout to SiteInfoLayoutBinding::class.java
        )
        // mapOf keeps only the last value for a repeated layout id, so this count catches a
        // duplicate key that would silently drop an entry.
        assertEquals(41, layouts.size)
        for ((layout, type) in layouts) {
            // Inflating as the base type lets one loop handle every layout; the concrete class is
            // checked next.
            val binding = inflate<ViewDataBinding>(layout)
            // The inflated binding must be the Impl subclass of the paired binding class, so a
            // wrong pairing fails here.
            assertEquals(type.name + "Impl", binding.javaClass.name)
            // Each view field is filled: its id, tag or include was found in the layout
            for (field in type.declaredFields.filter { Modifier.isPublic(it.modifiers) }) {
                // The message names the binding class and the field that was left null.
                assertNotNull("${type.simpleName}.${field.name}", field.get(binding))
            }
        }
    }

    @Test
    fun inRidingLayoutFollowsLoadingProgressAndButtonState() {
        // The factory's create is called directly, since no ViewModelProvider is involved here.
        val vm = InjectorUtils.provideRentViewModelFactory().create(RentViewModel::class.java)
        val b = inflate<LayoutInRidingBinding>(R.layout.layout_in_riding)
        b.viewModel = vm
        b.lifecycleOwner = activity
        vm.showLoading.value = true
        vm.progressbar.value = true
        vm.rentBtEnable.value = false
        vm.rentBtText.value = "还车"
        // LiveData changes only mark the binding dirty; executePendingBindings applies them now
        // instead of on the next frame.
        b.executePendingBindings()
        assertEquals(View.GONE, b.linAction.visibility)
        assertEquals(View.VISIBLE, b.mProgressbarLin.visibility)
        assertEquals(View.VISIBLE, b.progressBar.visibility)
        assertFalse(b.tvAction.isEnabled)
        assertEquals("还车", b.tvAction.text.toString())

        // Flipping the three flags reverses every visibility and the enabled state; rentBtText is
        // left as set and is not checked again.
        vm.showLoading.value = false
        vm.progressbar.value = false
        vm.rentBtEnable.value = true
        b.executePendingBindings()
        assertEquals(View.VISIBLE, b.linAction.visibility)
        assertEquals(View.GONE, b.mProgressbarLin.visibility)
        assertEquals(View.GONE, b.progressBar.visibility)
        assertTrue(b.tvAction.isEnabled)
    }

    @Test
    fun phoneInputEnablesLoginOnlyForValidInputAndAcceptedProtocol() {
        val vm = InjectorUtils.providePhoneInputModelFactory().create(PhoneInputViewModel::class.java)
        val b = inflate<PhoneInputFragmentBinding>(R.layout.phone_input_fragment)
        b.viewModel = vm
        b.lifecycleOwner = activity
        b.executePendingBindings()
        // settle's condition never holds, so it always pumps the full 200 rounds before applying
        // bindings. It is used where no view-model value marks the end.
        fun settle() = waitFor { false }.also { b.executePendingBindings() }

        // Text typed into the EditTexts reaches the view model through the binding, as the account
        // assertion shows.
        b.etPhone.setText("13800138000")
        b.etPassword.setText("123456")
        settle()
        assertEquals("13800138000", vm.account.value)
        // A valid phone number and password are not enough while the protocol checkbox is
        // unticked.
        assertFalse("protocol not accepted", b.btNext.isEnabled)

        // performClick toggles the checkbox; btEnable becomes true only after the view model's
        // coroutine work has posted back, which is why waitFor follows.
        b.checkbox.performClick()
        waitFor { vm.btEnable.value == true }
        b.executePendingBindings()
        assertTrue(b.btNext.isEnabled)

        // A three-character password turns the button off again.
        b.etPassword.setText("123")
        waitFor { vm.btEnable.value == false }
        b.executePendingBindings()
        assertFalse("password too short", b.btNext.isEnabled)

        // SMS login: no password field, no password needed
        vm.isPasword.value = false
        // loginDataChanged recomputes btEnable from the current inputs after the mode switch.
        vm.loginDataChanged()
        waitFor { vm.btEnable.value == true }
        b.executePendingBindings()
        // The password field is hidden in this mode, and the leftover three-character password no
        // longer blocks the button.
        assertEquals(View.GONE, b.etPassword.visibility)
        assertTrue(b.btNext.isEnabled)
    }

    @Test
    fun walletHomeLabelsFollowDepositAndWalletInfo() {
        val vm = InjectorUtils.provideUserCenterViewModelFactory().create(UserCenterViewModel::class.java)
        val b = inflate<FragmentWalletHomeBinding>(R.layout.fragment_wallet_home)
        b.viewModel = vm
        b.lifecycleOwner = activity
        b.executePendingBindings()

        vm.walletInfoData.value = WalletInfoResp(0.0, 0.0, 1, 1, "", 0, 0.0)
        vm.myDepositData.value = 0.0
        b.executePendingBindings()
        // With zero deposit, the label reads 免押金 and cannot be clicked, and img is hidden.
        assertEquals("免押金", b.tvDepositState.text.toString())
        assertFalse(b.tvDepositState.isEnabled)
        assertEquals(View.GONE, b.img.visibility)

        // With a deposit of 99, a balance of 5 and isrefundBalance set to 1, the label switches to
        // 退押金 and becomes clickable, and img and both refund-balance views are shown.
        vm.walletInfoData.value = WalletInfoResp(0.0, 99.0, 0, 1, "", 1, 5.0)
        vm.myDepositData.value = 99.0
        vm.myBalanceData.value = 5.0
        vm.isrefundBalance.value = 1
        b.executePendingBindings()
        assertEquals("退押金", b.tvDepositState.text.toString())
        assertTrue(b.tvDepositState.isEnabled)
        assertEquals(View.VISIBLE, b.img.visibility)
        assertEquals(View.VISIBLE, b.tvBackMoney.visibility)
        assertEquals(View.VISIBLE, b.tvRefundBalance.visibility)
    }

    @Test
    fun suggestionCounterFollowsTypedText() {
        val vm = InjectorUtils.provideUserCenterViewModelFactory().create(UserCenterViewModel::class.java)
        val b = inflate<FragmentSuggestionBinding>(R.layout.fragment_suggestion)
        b.viewModel = vm
        b.lifecycleOwner = activity
        b.executePendingBindings()
        // The counter starts at 0/60 before any input.
        assertEquals("0/60", b.tvIndicator.text.toString())

        // No looper pumping is needed here; the typed text reaches inputSuggestion and the counter
        // with executePendingBindings alone.
        b.etInput.setText("车锁坏了")
        b.executePendingBindings()
        assertEquals("车锁坏了", vm.inputSuggestion.value)
        // The count is in characters: the four characters typed give 4/60.
        assertEquals("4/60", b.tvIndicator.text.toString())
    }
}
