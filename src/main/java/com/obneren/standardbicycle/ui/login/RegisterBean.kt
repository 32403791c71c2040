/*
 * Immutable holder for five registration fields, with a toString that prints every value.
 */
package com.obneren.standardbicycle.ui.login

class RegisterBean(val phone :String, val pswd: String, val code: String, val codeID :String,val idCard :String) {
    override fun toString(): String {
        return "RegisterBean(phone='$phone', pswd='$pswd', code='$code', codeID='$codeID', idCard='$idCard')"
    }

}
