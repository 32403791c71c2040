/*
 * Shows the page named by the "url" intent extra in a WebView built in code rather than in the
 * layout. The view is placed first in mLinearLayout and set up with JavaScript, DOM storage, no
 * caching and a fixed user agent. The back image closes the activity.
 */
package com.obneren.standardbicycle.ui.login

import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import com.obneren.standardbicycle.R
import com.obneren.standardbicycle.base.StandardBaseActivity

class WebViewActivity : StandardBaseActivity() {

    var webView: WebView? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)
        // The WebView is created with the application context rather than the activity.
        webView = WebView(applicationContext)
        // Zero height with weight 1 makes the WebView fill whatever vertical space the other
        // children of mLinearLayout leave.
        val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0, 1F)

        webView?.layoutParams = params
        findViewById<LinearLayout>(R.id.mLinearLayout).addView(webView, 0)

        webView?.settings?.apply {
            domStorageEnabled = true
            cacheMode = WebSettings.LOAD_NO_CACHE;//不取缓存
            userAgentString = "XC_webkit_android"
            javaScriptEnabled = true
            setPluginState(WebSettings.PluginState.ON)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // mixedContentMode exists only from Lollipop on, hence the SDK check.
                mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            }
            blockNetworkImage = false
        }

        webView?.apply {
            webViewClient = MyWebViewClient(this@WebViewActivity)
            webChromeClient = MyWebChromeClient(this@WebViewActivity)
            loadUrl(intent.getStringExtra("url"))
        }
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
    }
}
