package com.obneren.libcommon

import com.obneren.libcommon.utils.DateUtil
import com.obneren.libcommon.utils.KVUtil
import com.obneren.libcommon.utils.RegexUtil
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UtilsTest {

    @Test
    fun dateUtil() {
        assertEquals("", DateUtil.longToDateString(0))
        assertEquals("0分钟", DateUtil.calculateTime(59_999))
        assertEquals("1分钟", DateUtil.calculateTime(119_999))
    }

    @Test
    fun regexUtil() {
        assertTrue(RegexUtil.judgeMobileNo("13800138000"))
        assertFalse(RegexUtil.judgeMobileNo("12800138000"))
        assertFalse(RegexUtil.judgeMobileNo("1380013800"))
        assertTrue(RegexUtil.judgeIdCard("11010519491231002x"))
        assertTrue(RegexUtil.judgeIdCard("110105491231002"))
        assertFalse(RegexUtil.judgeIdCard("1101051949123100"))
    }

    @Test
    fun kvUtilDefaultsAndRemoval() {
        assertTrue(KVUtil.getBool("absent"))
        assertEquals("", KVUtil.getString("absent"))
        assertNull(KVUtil.getStringSet("absent"))
        assertEquals(0, KVUtil.getBytes("absent").size)
        KVUtil.putDouble("d", 12.5)
        KVUtil.putBytes("b", byteArrayOf(1, 2))
        assertEquals(12.5, KVUtil.getDouble("d"), 0.0)
        assertArrayEquals(byteArrayOf(1, 2), KVUtil.getBytes("b"))
        KVUtil.removeValueForKeys(arrayOf("d"))
        assertEquals(-1.0, KVUtil.getDouble("d", -1.0), 0.0)
        KVUtil.removeAll()
        assertEquals(0, KVUtil.getBytes("b").size)
    }
}
