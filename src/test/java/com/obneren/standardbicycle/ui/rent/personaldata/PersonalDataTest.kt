/*
 * Tests the personal data pages reached from the drawer avatar: phone, verification state and
 * avatar placeholder, a new avatar from the album, real-name verification, the two-step phone
 * change and the card page. Most tests open a CenterHostActivity with DKit.drawer and click a
 * control. Results from the started activity are passed back by hand with receiveResult on the
 * shadow activity. Placeholders are told apart by the resource id their drawable came from. The
 * phone-change test renames an account on the backend and changes it back at the end, so other
 * tests still find the old number.
 */
package com.obneren.standardbicycle.ui.rent.personaldata

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.obneren.libcommon.utils.KVUtil
import com.obneren.standardbicycle.R
import com.obneren.standardbicycle.data.reqandresp.login.ChangeAccount
import com.obneren.standardbicycle.httprequest.network.UserNetWork
import com.obneren.standardbicycle.utilities.encrypt.ThreeDES
import kotlinx.coroutines.runBlocking
import com.obneren.standardbicycle.adapters.setStandardImageUrl
import androidx.lifecycle.ViewModelProvider
import com.obneren.standardbicycle.support.DKit
import com.obneren.standardbicycle.utilities.InjectorUtils
import com.obneren.standardbicycle.viewmodels.UserCenterViewModel
import com.obneren.standardbicycle.support.Screen
import com.obneren.standardbicycle.support.TestBackend
import com.obneren.standardbicycle.ui.rent.centerhost.CenterHostActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PersonalDataTest {
    /**
     * A getter, so each use reads the current application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun placeholder(view: ImageView) = shadowOf(view.drawable).createdFromResId
    private fun personal(phone: String): CenterHostActivity = DKit.drawer(phone, R.id.iv_avatar)

    @Test
    fun personalDataShowsPhoneVerificationAndAvatarPlaceholder() {
        val page = personal("13500135000")
        assertEquals("13500135000", page.text(R.id.tv_phone))
        assertEquals("已认证", page.text(R.id.tv_certification_state))
        assertEquals(View.GONE, page.findViewById<View>(R.id.img).visibility)
        // With no avatar set, this account shows the icon_female placeholder.
        assertEquals(R.mipmap.icon_female, placeholder(page.findViewById(R.id.iv_avatar)))
    }

    @Test
    fun avatarPlaceholderFollowsSex() {
        val view = ImageView(app).apply { layoutParams = android.view.ViewGroup.LayoutParams(96, 96) }
        for ((sex, res) in listOf(1 to R.mipmap.ic_mine, 2 to R.mipmap.icon_female, 3 to R.mipmap.icon_moren)) {
            // An empty URL leaves only the placeholder. The last argument picks it: sex 1 gives
            // ic_mine, 2 icon_female and 3 icon_moren.
            setStandardImageUrl(view, "", true, 0, sex)
            Screen.idle()
            assertEquals(res, placeholder(view))
        }
    }

    @Test
    fun albumPictureBecomesTheNewAvatar() {
        val page = personal("13600136000")
        val avatar = page.findViewById<ImageView>(R.id.iv_avatar)
        avatar.performClick()
        val popup = shadowOf(app).latestPopupWindow.contentView
        popup.findViewById<View>(R.id.tv_album).performClick()
        // Runs the main looper 300 ms ahead, so whatever the album tap posted has run before the
        // started picker intent is taken.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
        val pick = shadowOf(page).nextStartedActivityForResult
        val image = File(app.filesDir, "face.png")
        // Writes a real 40 by 40 PNG. The LocalMedia marks it compressed, with both paths pointing
        // at that file.
        image.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val media = LocalMedia().apply { path = image.path; compressPath = image.path; isCompressed = true }
        // Hands back the picker's result in the form PictureSelector.putIntentResult builds.
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(arrayListOf(media)))
        Screen.awaitToast("头像上传成功")
        // The drawable no longer comes from ic_mine, so the uploaded picture has replaced the
        // placeholder.
        Screen.waitFor("new avatar") { placeholder(avatar) != R.mipmap.ic_mine }
    }

    @Test
    fun realNameVerificationMarksTheUserVerified() {
        val page = personal("13600136000")
        assertEquals("未认证", page.text(R.id.tv_certification_state))
        page.findViewById<View>(R.id.tv_certification_state).performClick()
        val start = shadowOf(page).nextStartedActivityForResult
        // VerifyNameActivity is built from the intent the page started, so its result can later be
        // passed back through that same intent.
        val verify = DKit.open<VerifyNameActivity>(start.intent)
        verify.findViewById<EditText>(R.id.et_name).setText("孙七")
        val id = verify.findViewById<EditText>(R.id.et_id_card)
        id.setText("330483199606061236")
        Screen.idle()
        verify.findViewById<View>(R.id.bt_verify).performClick()
        // The first ID is refused with the mismatch toast. The second, differing only in its last
        // digit, is accepted.
        Screen.awaitToast("姓名与身份证号不一致")
        id.setText("330483199606061235")
        verify.findViewById<View>(R.id.bt_verify).performClick()
        Screen.awaitToast("实名认证成功")
        assertTrue(verify.isFinishing)
        // Copies the verify activity's result code and intent into the page, as a return from it
        // would.
        shadowOf(page).receiveResult(start.intent, shadowOf(verify).resultCode, shadowOf(verify).resultIntent)
        Screen.idle()
        assertEquals("已认证", page.text(R.id.tv_certification_state))
        // Once verified, the state field can no longer be clicked.
        assertFalse(page.findViewById<View>(R.id.tv_certification_state).isEnabled)
        val vm = ViewModelProvider(page, InjectorUtils.provideUserCenterViewModelFactory())[UserCenterViewModel::class.java]
        // The page's UserCenterViewModel must also reload login info with isCert set to "1".
        Screen.waitFor("login info again") { vm.loginInfo.value?.userInfo?.isCert == "1" }
    }

    @Test
    fun verifyButtonNeedsAChineseNameAndAnIdCardOfTheRightForm() {
        TestBackend.start()
        // Built directly without the drawer, because only the input rules are checked.
        val verify = Robolectric.buildActivity(VerifyNameActivity::class.java).setup().get()
        val name = verify.findViewById<EditText>(R.id.et_name)
        val id = verify.findViewById<EditText>(R.id.et_id_card)
        val button = verify.findViewById<View>(R.id.bt_verify)
        name.setText("Tom")
        // A Latin name is filtered out of the field, leaving it empty.
        assertEquals("", name.text.toString())
        name.setText("张三")
        // Cases: 17 digits fails; 17 digits plus a lowercase x or a digit passes; plus an
        // uppercase Y fails; 15 digits passes.
        for ((idNo, ok) in listOf("33048319900101123" to false, "33048319900101123x" to true, "330483199001011239" to true,
            "33048319900101123Y" to false, "330483900101123" to true)) {
            id.setText(idNo)
            Screen.idle()
            // The ID is the failure message, so a failing case names itself.
            assertEquals(idNo, ok, button.isEnabled)
        }
    }

    @Test
    fun phoneChangeSendsACodeWaitsAndStoresTheNewNumber() {
        // Uses an account of its own, since its number is changed and then restored.
        val page = personal("13600136001")
        val step1 = DKit.tap<ChangephoneNumber1Activity>(page, R.id.mPhoneLinear)
        assertEquals("13600136001", step1.text(R.id.mPhone))
        val step2 = DKit.tap<ChangephoneNumber2Activity>(step1, R.id.mReplace)
        step2.findViewById<EditText>(R.id.et_phone).setText("13600136009")
        val getCode = step2.findViewById<TextView>(R.id.iv_get_code)
        getCode.performClick()
        Screen.awaitToast("发送验证码成功")
        // Reads back the code the backend sent to the new number.
        val code = TestBackend.lastSmsCode("13600136009")!!
        assertFalse(getCode.isEnabled)
        // After sending, the button is disabled and its label starts a countdown.
        assertTrue(getCode.text.toString(), getCode.text.startsWith("重新获取("))
        step2.findViewById<EditText>(R.id.et_code).setText(code)
        step2.findViewById<EditText>(R.id.et_password).setText("abc123")
        step2.findViewById<View>(R.id.bt_next).performClick()
        Screen.awaitToast("账号更换成功！")
        // Success closes both steps and updates the page's phone field.
        assertTrue(step2.isFinishing && step1.isFinishing)
        assertEquals("13600136009", page.text(R.id.tv_phone))
        // The new number is also stored under the "phone" key.
        assertEquals("13600136009", KVUtil.getString("phone"))
        step2.countdownJob?.cancel() // the 60 s countdown would outlive the test
        runBlocking { // the account gets its number back for other tests
            val net = UserNetWork.getInstance()
            // Requests a change code for the old number. Its resData is the id that changeAccount
            // needs alongside the SMS code, and the test's password goes through ThreeDES.encrypt
            // together with the current number.
            val id = net.getVerifyCode("13600136001", "Change")!!.first!!.resData!!
            assertNotNull(net.changeAccount(ChangeAccount("13600136001", "13600136009", KVUtil.getString("sessionID")!!,
                TestBackend.lastSmsCode("13600136001")!!, id, ThreeDES.encrypt("13600136009", "abc123")))!!.first)
        }
    }

    @Test
    fun myCardShowsTheBoundCardOrNone() {
        val card: CenterHostActivity = DKit.drawer(TestBackend.PHONE, R.id.tv_card)
        // The backend's own account has card 3100000001 bound. The second number gets a toast and
        // the unbound panel, and the bound panel is not visible.
        Screen.waitFor("card") { card.text(R.id.mCardNumber) == "3100000001" }
        assertEquals("普通会员卡", card.text(R.id.mCardName))
        assertEquals(View.GONE, card.findViewById<View>(R.id.mUnboundConstraintLayout).visibility)
        val none: CenterHostActivity = DKit.drawer("13600136000", R.id.tv_card)
        Screen.awaitToast("未绑定交通卡")
        assertEquals(View.VISIBLE, none.findViewById<View>(R.id.mUnboundConstraintLayout).visibility)
        assertNotEquals(View.VISIBLE, none.findViewById<View>(R.id.mBoundRelativeLayout).visibility)
    }
}
