/*
 * Drives LoginHostActivity and its fragments through password and SMS-code login, registration
 * with and without a card, password reset from the login page and from settings, the agreement
 * page and the back arrow, all against TestBackend. setUp starts the backend and delivers pending
 * pushes before building the activity, so each test begins on the phone input page. The helpers
 * wrap view lookup, typing and tapping, and tap always idles the main looper afterwards, so the
 * tap's posted work has run before the next step. Codes are read back from the backend with
 * lastSmsCode instead of being guessed.
 */
package com.obneren.standardbicycle.ui.login

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.obneren.libcommon.utils.KVUtil
import com.obneren.libcommon.view.VerifyEditText
import com.obneren.standardbicycle.R
import com.obneren.standardbicycle.support.Screen
import com.obneren.standardbicycle.support.Screen.view
import com.obneren.standardbicycle.support.TestBackend
import com.obneren.standardbicycle.ui.rent.RentActivity
import com.obneren.standardbicycle.ui.rent.centerhost.CenterHostActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import stubs.backend.Backend
import java.net.URL

/** The login screens from LoginHostActivity (and the reset from settings), against the replacement backend. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    /**
     * The controller is kept alongside the activity so afterBackgroundOneToast can drive lifecycle
     * steps on it.
     */
    private lateinit var screen: ActivityController<LoginHostActivity>
    private lateinit var host: LoginHostActivity

    @Before
    fun setUp() {
        TestBackend.start()
        TestBackend.deliverPushes()
        screen = Robolectric.buildActivity(LoginHostActivity::class.java).setup()
        host = screen.get()
    }

    /** The app goes to the background and comes back, then [action] ends in one toast. */
    private fun afterBackgroundOneToast(action: () -> Unit) {
        // The activity is cycled through pause, stop, restart, start and resume before the action,
        // so the check below covers the screen as it is after coming back from the background.
        screen.pause().stop().restart().start().resume()
        val shown = ShadowToast.shownToastCount()
        action()
        Screen.idle()
        // Counting only the difference from the count taken before the action ignores earlier
        // toasts; two toasts from the one action fail here.
        assertEquals(1, ShadowToast.shownToastCount() - shown)
    }

    /**
     * peek leaves the started intent in the queue, so this can be polled repeatedly inside
     * waitFor; it is false while nothing has been started.
     */
    private fun openedRent() = shadowOf(host).peekNextStartedActivity()?.component?.className == RentActivity::class.java.name
    private fun <T : View> v(id: Int): T = host.view(id)
    private fun type(id: Int, text: String) = v<EditText>(id).setText(text)
    private fun tap(id: Int) = v<View>(id).performClick().also { Screen.idle() }
    /**
     * Polls until the state matches, so enabling that happens after setText returns is still seen.
     */
    private fun awaitButton(enabled: Boolean, id: Int = R.id.bt_next) =
        Screen.waitFor("button enabled=$enabled") { v<Button>(id).isEnabled == enabled }

    private fun fillPhoneForm(phone: String, password: String?) {
        // A null password first selects the code login by tapping phoneLogin; with a password the
        // page's password mode is kept.
        if (password == null) tap(R.id.phoneLogin)
        type(R.id.et_phone, phone)
        password?.let { type(R.id.et_password, it) }
        // The agreement box starts unticked and the button is only enabled once it is ticked, as
        // the enabling test shows.
        tap(R.id.checkbox)
        awaitButton(true)
    }

    /** Sends the code for [phone] from the register or reset page; returns it as the SMS gateway got it. */
    private fun getCode(phone: String): String {
        type(R.id.et_phone, phone)
        tap(R.id.iv_get_code)
        Screen.awaitToast("发送验证码成功")
        // After a successful send the code button shows a countdown that starts at 60 seconds.
        assertEquals("重新获取(60秒)", v<TextView>(R.id.iv_get_code).text)
        // The !! fails the test if the backend recorded no code for that phone.
        return TestBackend.lastSmsCode(phone)!!
    }

    @Test
    fun passwordLoginExchangesTheKeyAndOpensTheMap() {
        fillPhoneForm(TestBackend.PHONE, TestBackend.PASSWORD)
        tap(R.id.bt_next)
        // Waits for the started intent because the login and key exchange finish asynchronously
        // after the tap.
        Screen.waitFor("map opened") { openedRent() }
        assertFalse(KVUtil.getString("sessionID").isNullOrEmpty())
        assertFalse(KVUtil.getString("rsaPrivateKey").isNullOrEmpty())
        assertTrue(host.isFinishing)
    }

    @Test
    fun smsCodeLoginSendsTheCodeAndLogsInWithIt() {
        fillPhoneForm(TestBackend.PHONE, null)
        assertEquals("下一步", v<Button>(R.id.bt_next).text)
        tap(R.id.bt_next)
        // With no password, bt_next moves to VerifyCodeFragment, and only then is the send toast
        // awaited, so the code request happens on that page.
        assertTrue(Screen.current(host) is VerifyCodeFragment)
        Screen.awaitToast("发送验证码成功")
        assertEquals("短信验证码已发至 138****8000", v<TextView>(R.id.tv_text2).text)
        assertEquals("60秒后重新获取验证码", v<TextView>(R.id.tv_count_down).text)
        // Typing the whole code into the VerifyEditText submits it without any further tap.
        v<VerifyEditText>(R.id.verify_editText).setText(TestBackend.lastSmsCode(TestBackend.PHONE))
        Screen.waitFor("map opened") { openedRent() }
        assertFalse(KVUtil.getString("rsaPrivateKey").isNullOrEmpty())
    }

    @Test
    fun wrongPasswordOrCodeShowsTheServersMessageAndACodeCanBeResent() {
        fillPhoneForm(TestBackend.PHONE, "abc999")
        tap(R.id.bt_next)
        Screen.awaitToast("密码错误")
        tap(R.id.phoneLogin)
        awaitButton(true)
        tap(R.id.bt_next)
        Screen.awaitToast("发送验证码成功")
        // Builds a four-digit code that always differs from the real one by adding one, wrapping
        // at 10000 and zero-padding: 0417 gives 0418 and 9999 gives 0000.
        val wrong = ((TestBackend.lastSmsCode(TestBackend.PHONE)!!.toInt() + 1) % 10000).toString().padStart(4, '0')
        v<VerifyEditText>(R.id.verify_editText).setText(wrong)
        Screen.awaitToast("验证码错误")
        assertEquals("验证码错误", v<TextView>(R.id.tv_tips).text)
        assertTrue(v<TextView>(R.id.tv_tips).isShown)
        // A rejected code must leave the map unopened and no session stored.
        assertFalse(openedRent())
        assertEquals("", KVUtil.getString("sessionID"))
        tap(R.id.tv_regain) // resend: a new code and a new countdown, and that code logs in
        Screen.awaitToast("发送验证码成功")
        assertTrue(v<TextView>(R.id.tv_count_down).isShown)
        v<VerifyEditText>(R.id.verify_editText).setText(TestBackend.lastSmsCode(TestBackend.PHONE))
        Screen.waitFor("map opened") { openedRent() }
    }

    @Test
    fun loginButtonNeedsAMobileNumberAPasswordOfSixAndTheAgreement() {
        fillPhoneForm(TestBackend.PHONE, "abc123")
        // Each step changes one input and waits for the button to follow: five password characters
        // are too few, 12800138000 is refused as a phone number, and unticking the agreement
        // disables it.
        type(R.id.et_password, "abc12"); awaitButton(false)
        type(R.id.et_password, "abc123"); awaitButton(true)
        type(R.id.et_phone, "12800138000"); awaitButton(false)
        type(R.id.et_phone, TestBackend.PHONE); awaitButton(true)
        tap(R.id.checkbox); awaitButton(false)
        tap(R.id.checkbox); awaitButton(true)
        type(R.id.et_password, ""); awaitButton(false)
        tap(R.id.phoneLogin); awaitButton(true) // the code login needs no password
    }

    @Test
    fun registerWithoutCard() {
        tap(R.id.iv_register)
        assertTrue(Screen.current(host) is RegisterFragment)
        val code = getCode("13611110001")
        // iv_no_code switches to registration without a card, which hides the card number field
        // and relabels the button.
        tap(R.id.iv_no_code)
        assertEquals("注册", v<Button>(R.id.bt_next).text)
        assertFalse(v<View>(R.id.et_yes_code).isShown)
        type(R.id.et_code, code)
        type(R.id.et_password, "abc123")
        assertTrue(v<Button>(R.id.bt_next).isEnabled)
        // The tap, its toast and the return to the phone page all run after the background round
        // trip.
        afterBackgroundOneToast {
            tap(R.id.bt_next)
            Screen.awaitToast("注册成功！")
            Screen.waitFor("back on the login page") { Screen.current(host) is PhoneInputFragment }
        }
        // Then logs in through the backend with the new account's phone and password.
        TestBackend.login("13611110001", "abc123")
    }

    @Test
    fun registrationCodeWaitsSixtySecondsAlsoAfterLeavingThePage() {
        tap(R.id.iv_register)
        getCode("13611110002")
        // Leaving and reopening the register page must keep the typed phone and the running
        // countdown, so a second request is answered with a toast naming between 50 and 60
        // remaining seconds.
        tap(R.id.iv_back)
        tap(R.id.iv_register)
        assertEquals("13611110002", v<EditText>(R.id.et_phone).text.toString())
        tap(R.id.iv_get_code)
        assertTrue(Screen.awaitToastMatching(Regex("(5[0-9]|60)秒后重新获取")))
    }

    @Test
    fun registerWithCardChecksTheHolder() {
        tap(R.id.iv_register)
        val code = getCode("13611110003")
        type(R.id.et_code, code)
        type(R.id.et_password, "abc123")
        // With a card number, bt_next leads to the holder check instead of registering at once.
        type(R.id.et_yes_code, "3100000002")
        assertEquals("下一步", v<Button>(R.id.bt_next).text)
        tap(R.id.bt_next)
        Screen.waitFor("holder check") { Screen.current(host) is ValidationInformationFragment }
        // The holder details shown come from the backend; mOk stays disabled until the fields
        // below are filled.
        assertEquals(listOf("王五", "33048320000312", "1370013"), listOf(R.id.mName, R.id.mCard, R.id.mPhone).map { v<TextView>(it).text.toString() })
        assertFalse(v<Button>(R.id.mOk).isEnabled)
        v<TextView>(R.id.mPhone).text = "13700137000" // a whole mobile number passes the phone check
        assertEquals(View.GONE, v<View>(R.id.error_mPhone).visibility)
        // Only after both VerifyEditText fields are filled, with the phone field holding a whole
        // number, is mOk enabled.
        v<VerifyEditText>(R.id.verify_mCard).setText("331X")
        v<VerifyEditText>(R.id.verify_mPhone).setText("7000")
        assertTrue(v<Button>(R.id.mOk).isEnabled)
        afterBackgroundOneToast {
            tap(R.id.mOk)
            Screen.awaitToast("验证注册成功！")
            Screen.waitFor("back on the login page") { Screen.current(host) is PhoneInputFragment }
        }
        TestBackend.login("13611110003", "abc123")
    }

    @Test
    fun resetForgottenPasswordFromTheLoginPage() {
        tap(R.id.forget_password)
        assertTrue(Screen.current(host) is ForgetPasswordFragment)
        val code = getCode("13900139000")
        type(R.id.et_code, code)
        type(R.id.et_password, "abc123") // the seeded password: the account stays as it was
        awaitButton(true)
        Thread.sleep(1100) // CommonClickListener drops a tap within 1 s of the last one (the code request)
        tap(R.id.bt_next)
        Screen.awaitToast("密码找回成功！")
        Screen.waitFor("back on the login page") { Screen.current(host) is PhoneInputFragment }
    }

    @Test
    fun resetForgottenPasswordFromSettings() {
        TestBackend.login()
        // Opens CenterHostActivity straight on its settings page for the logged-in user, without
        // going through the map.
        val intent = CenterHostActivity.getStartIntent(RuntimeEnvironment.getApplication(), CenterHostActivity.SETTING)
        val center = Robolectric.buildActivity(CenterHostActivity::class.java, intent).setup().get()
        center.view<View>(R.id.ll_change_password).performClick(); Screen.idle()
        center.view<View>(R.id.forget).performClick(); Screen.idle()
        val phone = center.view<EditText>(R.id.et_phone)
        assertEquals(TestBackend.PHONE, phone.text.toString())
        assertFalse(phone.isEnabled)
        assertEquals("确定", center.view<Button>(R.id.bt_next).text)
        center.view<View>(R.id.iv_get_code).performClick()
        Screen.awaitToast("发送验证码成功")
        center.view<EditText>(R.id.et_code).setText(TestBackend.lastSmsCode(TestBackend.PHONE))
        center.view<EditText>(R.id.et_password).setText(TestBackend.PASSWORD)
        Screen.waitFor("reset enabled") { center.view<Button>(R.id.bt_next).isEnabled }
        // The same one-second gap as in the reset from the login page, since the code request was
        // the last tap.
        Thread.sleep(1100)
        center.view<View>(R.id.bt_next).performClick()
        Screen.awaitToast("密码找回成功！")
        assertTrue(center.isFinishing)
    }

    @Test
    fun agreementPageIsServedByTheBackend() {
        tap(R.id.tv_protocol)
        val intent = shadowOf(host).nextStartedActivity
        val url = intent.getStringExtra("url")!!
        // The URL is built from the backend's base URL property, so readText below fetches the
        // page over HTTP from the running test backend.
        assertEquals(System.getProperty(Backend.BASE_URL_PROPERTY) + "html/bikeuserAgree.html", url)
        val page = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        // Robolectric's WebView shadow only records the loaded URL, so the page content is checked
        // by fetching it separately.
        assertEquals(url, shadowOf(page.webView).lastLoadedUrl)
        assertTrue(URL(url).readText().contains("<h1>用户协议</h1>"))
        page.view<View>(R.id.iv_back).performClick()
        assertTrue(page.isFinishing)
    }

    @Test
    fun backArrowLeavesTheLoginPageForTheMap() {
        assertNull(shadowOf(host).peekNextStartedActivity())
        tap(R.id.iv_back)
        assertTrue(openedRent())
        assertTrue(host.isFinishing)
    }
}
