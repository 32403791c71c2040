/*
 * Carries the forget-password screen's one required Int argument "type" between a navigation
 * Bundle and a typed object: toBundle writes it under the key "type", and fromBundle reads it
 * back.
 */
package com.obneren.standardbicycle.ui.login

import android.os.Bundle
import androidx.navigation.NavArgs

data class ForgetPasswordFragmentArgs(
        val type: Int
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("type", this.type)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ForgetPasswordFragmentArgs {
            bundle.classLoader = ForgetPasswordFragmentArgs::class.java.classLoader
            val __type : Int
            // A missing key throws rather than yielding a default, because none is declared.
            if (bundle.containsKey("type")) {
                __type = bundle.getInt("type")
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            return ForgetPasswordFragmentArgs(__type)
        }
    }
}
