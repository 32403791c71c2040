/*
 * Checks the format of a mobile number and of an ID number using regular expressions.
 */
package com.obneren.libcommon.utils

import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern

object RegexUtil {




    /** 手机号码 */
    fun judgeMobileNo(num: String): Boolean {
        // Needs exactly 11 digits: a 1, then a digit from 3 to 9, then nine more; "13812345678"
        // matches.
        val p: Pattern = Pattern.compile("^1[3-9]\\d{9}$")
        val m: Matcher = p.matcher(num)
        return m.matches()
    }


    /**
     * 身份ID
     * */

    fun judgeIdCard(idCard: String): Boolean {
        // The input is upper-cased first so a trailing lowercase x passes. Only the shape is
        // checked: 15 digits, or 17 digits plus a digit or X.
        val regex = """(^\d{15}$)|(^\d{17}([0-9]|X)$)"""
        //用正则匹配格式
        return idCard.uppercase(Locale.getDefault()).matches(regex.toRegex())
    }
}
