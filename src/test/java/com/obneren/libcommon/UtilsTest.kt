/*
 * Robolectric tests of the common library's helpers: date formatting, the phone and ID-card
 * regexes, the toast's context, drawing of two custom views, and the key-value store's defaults
 * and removal. The toast and drawing tests build a real activity through Robolectric. The drawing
 * test runs in native graphics mode so that pixels can be read back.
 */
package com.obneren.libcommon

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.view.View.MeasureSpec
import com.obneren.libcommon.utils.DateUtil
import com.obneren.libcommon.utils.KVUtil
import com.obneren.libcommon.utils.RegexUtil
import com.obneren.libcommon.utils.ToastUtil
import com.obneren.libcommon.view.CornerShapeButton
import com.obneren.libcommon.view.VerifyEditText
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class UtilsTest {

    @Test
    fun dateUtil() {
        assertEquals("", DateUtil.longToDateString(0))
        // 59 999 ms is just under one minute and 119 999 ms just under two, so these cases pin
        // that partial minutes are dropped rather than rounded.
        assertEquals("0分钟", DateUtil.calculateTime(59_999))
        assertEquals("1分钟", DateUtil.calculateTime(119_999))
    }

    @Test
    fun regexUtil() {
        assertTrue(RegexUtil.judgeMobileNo("13800138000"))
        // Differs from the accepted number only in its second digit; the next case fails for
        // having ten digits.
        assertFalse(RegexUtil.judgeMobileNo("12800138000"))
        assertFalse(RegexUtil.judgeMobileNo("1380013800"))
        // Both the 18-character form ending in lowercase x and the 15-digit form pass, while 16
        // digits fail.
        assertTrue(RegexUtil.judgeIdCard("11010519491231002x"))
        assertTrue(RegexUtil.judgeIdCard("110105491231002"))
        assertFalse(RegexUtil.judgeIdCard("1101051949123100"))
    }

    @Test
    fun toastKeepsNoActivity() {
        // Clears ToastUtil's static toast field by reflection so this test starts with no cached
        // toast.
        ToastUtil::class.java.getDeclaredField("toast").apply { isAccessible = true }.set(null, null)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        ToastUtil.show(activity, "x")
        // The toast must hold the application context, not the activity, so the cached toast keeps
        // no activity alive.
        assertSame(activity.application, ReflectionHelpers.getField<Context>(ShadowToast.getLatestToast(), "mContext"))
    }

    private fun drawn(view: View, width: Int, height: Int): Bitmap {
        // Exact specs force the given size, so the pixel coordinates read below are predictable.
        view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
        view.layout(0, 0, width, height)
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun viewsDrawTheirBoxesAndText() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val button = CornerShapeButton(activity)
        activity.setContentView(button)
        ShadowLooper.idleMainLooper() // the background is set from the view's queue, once attached
        assertEquals(Color.WHITE, drawn(button, 200, 80).getPixel(100, 40))

        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.input_length, "1")
            .addAttribute(R.attr.show_soft_input, "false").build()
        val code = VerifyEditText(activity, attrs).apply { background = null; setTextColor(Color.BLACK); setText("8") }
        val bitmap = drawn(code, 290, 100)
        // Collects each row holding at least one opaque pixel with a low red channel; the first
        // and last such rows bound what was drawn.
        val inked = (0 until 100).filter { y -> (0 until 290).any { x -> bitmap.getPixel(x, y).let { Color.alpha(it) > 128 && Color.red(it) < 100 } } }
        assertTrue(inked.isNotEmpty())
        assertEquals(50.0, (inked.first() + inked.last()) / 2.0, 5.0) // the box is centred: 25 to 75
    }

    @Test
    fun kvUtilDefaultsAndRemoval() {
        // Absent keys give true from getBool, an empty string, a null set and an empty byte array.
        assertTrue(KVUtil.getBool("absent"))
        assertEquals("", KVUtil.getString("absent"))
        assertNull(KVUtil.getStringSet("absent"))
        assertEquals(0, KVUtil.getBytes("absent").size)
        KVUtil.putDouble("d", 12.5)
        KVUtil.putBytes("b", byteArrayOf(1, 2))
        assertEquals(12.5, KVUtil.getDouble("d"), 0.0)
        assertArrayEquals(byteArrayOf(1, 2), KVUtil.getBytes("b"))
        KVUtil.removeValueForKeys(arrayOf("d"))
        // After removal, the supplied default -1.0 comes back; removeAll then clears the bytes key
        // as well.
        assertEquals(-1.0, KVUtil.getDouble("d", -1.0), 0.0)
        KVUtil.removeAll()
        assertEquals(0, KVUtil.getBytes("b").size)
    }
}
