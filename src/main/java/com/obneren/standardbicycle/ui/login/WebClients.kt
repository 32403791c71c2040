/*
 * Ties WebView callbacks to a WebViewActivity, which is held weakly so the clients don't keep it
 * alive.
 */
package com.obneren.standardbicycle.ui.login

import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import java.lang.ref.WeakReference

/** Opens every link in the activity's own WebView. */
class MyWebViewClient(webViewActivity: WebViewActivity) : WebViewClient() {
    private val activityReference = WeakReference(webViewActivity)

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // A null request returns false, so the WebView handles it itself; once the activity is
        // gone, true is still returned and nothing loads.
        activityReference.get()?.webView?.loadUrl(request?.url?.toString() ?: return false)
        return true
    }
}

class MyWebChromeClient(webViewActivity: WebViewActivity) : WebChromeClient()
