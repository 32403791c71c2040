// Stand-in for the GeTui push SDK (com.igexin.sdk), which no registry serves. initialize() gives this
// device a client id; transmit() is the push server's side, delivering a pass-through message to the
// device with that id. Both reach the app through the GTIntentService subclass its manifest declares,
// started on the main thread whichever thread transmits (the replacement backend's threads do).
package com.igexin.sdk

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import java.util.UUID

class PushManager private constructor() {

    companion object {
        private val instance = PushManager()

        @JvmStatic
        fun getInstance() = instance
    }

    private var context: Context? = null
    private var clientId: String? = null

    fun initialize(context: Context) {
        val app = context.applicationContext
        this.context = app
        val prefs = app.getSharedPreferences("getui", Context.MODE_PRIVATE)
        val cid = prefs.getString("cid", null)
            ?: UUID.randomUUID().toString().replace("-", "").also { prefs.edit().putString("cid", it).apply() }
        clientId = cid
        deliver(Intent().putExtra(GTIntentService.EXTRA_ACTION, GTIntentService.ACTION_CLIENT_ID)
            .putExtra(GTIntentService.EXTRA_CLIENT_ID, cid))
    }

    /** This device's client id, once initialize has run. */
    fun getClientid(context: Context): String? = clientId

    /** The push server's side: false when no device with this client id is here. */
    fun transmit(clientId: String?, payload: ByteArray): Boolean {
        if (clientId == null || clientId != this.clientId) return false
        return deliver(Intent().putExtra(GTIntentService.EXTRA_ACTION, GTIntentService.ACTION_TRANSMIT)
            .putExtra(GTIntentService.EXTRA_PAYLOAD, payload))
    }

    private fun deliver(intent: Intent): Boolean {
        val ctx = context ?: return false
        val services = ctx.packageManager.getPackageInfo(ctx.packageName, PackageManager.GET_SERVICES).services
        val service = services?.map { Class.forName(it.name) }
            ?.firstOrNull { GTIntentService::class.java.isAssignableFrom(it) } ?: return false
        Handler(Looper.getMainLooper()).post { ctx.startService(intent.setClass(ctx, service)) }
        return true
    }
}
