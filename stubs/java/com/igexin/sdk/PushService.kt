// Stand-in for the GeTui push SDK (com.igexin.sdk), which no registry serves: the SDK's own service,
// which the app subclasses and declares in its manifest.
package com.igexin.sdk

import android.app.Service
import android.content.Intent
import android.os.IBinder

open class PushService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null
}
