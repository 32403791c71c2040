/*
 * Holds the verification screen's two arguments, accountNo and type. It writes them to a Bundle
 * and reads them back under keys that match the property names. Reading checks each key and throws
 * IllegalArgumentException when one is absent or when accountNo is null.
 */
package com.obneren.standardbicycle.ui.login

import android.os.Bundle
import androidx.navigation.NavArgs

data class VerifyCodeFragmentArgs(
        val accountNo: String,
        val type: Int
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("accountNo", this.accountNo)
        result.putInt("type", this.type)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VerifyCodeFragmentArgs {
            // Sets the class loader on the bundle before any values are read from it.
            bundle.classLoader = VerifyCodeFragmentArgs::class.java.classLoader
            val __accountNo : String?
            if (bundle.containsKey("accountNo")) {
                __accountNo = bundle.getString("accountNo")
                if (__accountNo == null) {
                    throw IllegalArgumentException("Argument \"accountNo\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"accountNo\" is missing and does not have an android:defaultValue")
            }
            val __type : Int
            if (bundle.containsKey("type")) {
                // The containsKey check is needed because getInt returns 0 for a missing key,
                // which would be mistaken for a real type.
                __type = bundle.getInt("type")
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            return VerifyCodeFragmentArgs(__accountNo, __type)
        }
    }
}
