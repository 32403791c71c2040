package com.obneren.standardbicycle.ui.rent.personaldata

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Both arguments are required, with no defaults; the keys in toBundle and fromBundle must match.
 */
data class WebViewFragmentArgs(
    val id: Int,
    val isRead: Int
) : NavArgs {
    /**
     * Converts this argument object to a [Bundle] instance which can be consumed by
     * [NavController] methods, e.g. [NavController.navigate].
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("id", this.id)
        result.putInt("isRead", this.isRead)
        return result
    }

    companion object {
        /**
         * Reconstructs an argument object from a [Bundle] instance. This method does not cross
         * check if the argument names and types match the names and types of the original
         * arguments defined in the navigation graph.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebViewFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.classLoader = WebViewFragmentArgs::class.java.classLoader
            val __id : Int
            // getInt returns 0 for a missing key, so containsKey is what tells a missing argument
            // apart from a real 0.
            if (bundle.containsKey("id")) {
                __id = bundle.getInt("id")
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            val __isRead : Int
            if (bundle.containsKey("isRead")) {
                __isRead = bundle.getInt("isRead")
            } else {
                throw IllegalArgumentException("Required argument \"isRead\" is missing and does not have an android:defaultValue")
            }
            return WebViewFragmentArgs(__id, __isRead)
        }
    }
}
