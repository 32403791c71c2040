// Stand-in for com.xiaosu.lib.permission (PermissionCompat and its callback; not served). Asks
// Android's own permission check; what is not granted is requested from the user through the
// activity's ActivityResultRegistry (ActivityCompat.requestPermissions underneath), whose answer
// comes back through the activity's onRequestPermissionsResult.
package com.xiaosu.lib.permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import java.util.concurrent.atomic.AtomicInteger

interface OnRequestPermissionsCallBack {
    /** Every permission asked for is granted. */
    fun onGrant()

    /** [permission] was refused; [retry] tells whether the user may still be asked for it again. */
    fun onDenied(permission: String?, retry: Boolean)
}

class PermissionCompat private constructor(private val builder: Builder) {

    class Builder internal constructor(internal val context: Context) {
        internal var permissions = emptyList<String>()
        internal var retry = false
        internal var callBack: OnRequestPermissionsCallBack? = null

        fun permissions(vararg permissions: String) = apply { this.permissions = permissions.toList() }

        /** When refused, ask once more if the user may still be asked. */
        fun retry(retry: Boolean) = apply { this.retry = retry }

        fun callBack(callBack: OnRequestPermissionsCallBack?) = apply { this.callBack = callBack }

        fun build() = PermissionCompat(this)
    }

    companion object {
        private val keys = AtomicInteger()

        @JvmStatic
        fun create(context: Context) = Builder(context)
    }

    fun request() {
        val missing = builder.permissions.filter {
            ContextCompat.checkSelfPermission(builder.context, it) != PackageManager.PERMISSION_GRANTED
        }
        val activity = builder.context as? ComponentActivity
        when {
            missing.isEmpty() -> builder.callBack?.onGrant()
            activity == null -> builder.callBack?.onDenied(missing[0], false)
            else -> ask(activity, missing, builder.retry)
        }
    }

    private fun ask(activity: ComponentActivity, permissions: List<String>, retry: Boolean) {
        var launcher: ActivityResultLauncher<Array<String>>? = null
        launcher = activity.activityResultRegistry.register(
            "PermissionCompat#" + keys.incrementAndGet(), ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher?.unregister()
            val refused = permissions.filter { result[it] != true }
            val askAgain = refused.firstOrNull()?.let { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }
            when {
                refused.isEmpty() -> builder.callBack?.onGrant()
                retry && askAgain == true -> ask(activity, refused, false)
                else -> builder.callBack?.onDenied(refused[0], askAgain == true)
            }
        }
        launcher.launch(permissions.toTypedArray())
    }
}
