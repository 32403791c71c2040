/*
 * Shows the detail of one message. On the first resume it builds a WebView in code and puts it at
 * the top of the layout's linear container. It then fetches the message by id and renders the
 * returned HTML content and title. The id and read flag come from a push payload in the arguments
 * bundle, set through newInstance, or else from navigation args. The WebView lives in a field that
 * the nested clients reach through weak references, and it is destroyed in onDestroyView.
 */
package com.obneren.standardbicycle.ui.rent.personaldata

import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.obneren.standardbicycle.R
import com.obneren.standardbicycle.base.BaseFragment
import com.obneren.standardbicycle.base.toast
import com.obneren.standardbicycle.data.MessageDetailReq
import com.obneren.standardbicycle.data.reqandresp.push.ReceivePushBean
import com.obneren.standardbicycle.httprequest.network.RentNetwork
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 *Describe  消息详情
 */
@Suppress("UNREACHABLE_CODE")
class WebViewFragment : BaseFragment() {

    /**
     * Message id sent in the detail request; getData sets it before building the request.
     */
    private var messageId = 0

    /**
     * Read flag sent with the request; it is forced to 0 when the screen was opened from a push.
     */
    private var isRead = 0

    private val args by navArgs<WebViewFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_webview, container, false)
    }

    /**
     * onResume runs every time the fragment returns to the foreground, so this flag keeps WebView
     * setup and the fetch to one run per instance; without it each resume would add another
     * WebView and fetch again.
     */
    private var isfirst = true
    override fun onResume() {
        super.onResume()
        if (isfirst) {
            isfirst = false
            setWebview()
            showLoading(true)
            getData()
        }
    }

    private var pushBean: ReceivePushBean? = null
    fun getData() {
        // A push payload takes priority over navigation args; its stringId must be non-null and
        // numeric, or toInt throws.
        arguments?.getParcelable<ReceivePushBean>("MESSAGEDETAIL")?.let {
            pushBean = it
            messageId = it.stringId!!.toInt()
            isRead = 0
        } ?: let {
            // navArgs builds the args on first access and throws IllegalArgumentException if "id"
            // or "isRead" is missing from the bundle.
            messageId = args.id
            isRead = args.isRead
        }
        lifecycleScope.launch {
            // The request runs on the IO dispatcher; the result is a pair whose first part holds
            // the data and whose second holds an error text.
            withContext(Dispatchers.IO) {
                val req = MessageDetailReq()
                req.id = messageId
                req.isRead = isRead
                RentNetwork.getInstance().messageDetail(req)
            }?.let {
                //成功
                it.first?.resData?.let {
                    // A null base URL loads the HTML string as-is, decoded as UTF-8.
                    webView?.loadDataWithBaseURL(
                        null,
                        it.content,
                        "text/html",
                        "UTF-8",
                        null
                    )
                    requireView().findViewById<TextView>(R.id.mTextView).text = it.title
                }
                //失败
                it.second?.let { toast(it) }
            }
            // Runs after success, failure or a null result alike, so the loading indicator never
            // stays up.
            showLoading(false)
        }
    }

    var webView: WebView? = null
    fun setWebview() {
        // Built with the application context rather than the activity.
        with(WebView(context?.applicationContext)) {
            webView = this
            // A height of 0 with weight 1 lets the WebView take the space left over by its
            // siblings.
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f
            )
            // Index 0 places it before the container's other children.
            requireView().findViewById<LinearLayout>(R.id.mLinearLayout).addView(this, 0)
            with(this.settings) {
                domStorageEnabled = true
                // Skips the cache, so each load goes to the network.
                cacheMode = WebSettings.LOAD_NO_CACHE
                userAgentString = "XC_webkit_android"
                javaScriptEnabled = true
                pluginState = WebSettings.PluginState.ON
                // mixedContentMode only exists from API 21, hence the version check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                }
                blockNetworkImage = false
            }
            with(webView) {
                this?.webViewClient = MyWebViewClient(this@WebViewFragment)
                this?.webChromeClient = MyWebChromeClient(this@WebViewFragment)
            }
            requireView().findViewById<ImageView>(R.id.iv_back).setOnClickListener {
                // A non-null pushBean means the push path through newInstance, so the whole activity is
                // finished; otherwise the back stack is popped.
                if (null != pushBean) {
                    activity?.finish()
                } else {
                    findNavController().navigateUp()
                }
            }
        }
    }

    override fun onDestroyView() {
        // Destroyed before super and then nulled, so later client callbacks find no WebView to
        // load into.
        webView?.destroy()
        webView = null
        super.onDestroyView()
    }

    companion object {

        /**
         * The payload is stored under the key getData reads; passing null makes getData fall back
         * to navigation args.
         */
        fun newInstance(pushBean: ReceivePushBean?): WebViewFragment {
            return WebViewFragment().apply {
                arguments = Bundle().also { it.putParcelable("MESSAGEDETAIL", pushBean) }
            }
        }
    }

    //webviewclient
    class MyWebViewClient(webViewFragment: WebViewFragment) : WebViewClient() {

        /**
         * A weak reference keeps this client from holding the fragment alive after it is gone.
         */
        private var fragmentReference: WeakReference<WebViewFragment>? = null

        init {
            fragmentReference = WeakReference(webViewFragment)
        }

        override fun onReceivedSslError(
            view: WebView?,
            handler: SslErrorHandler?,
            error: SslError?
        ) {
            // Any certificate error cancels the load instead of proceeding.
            handler?.cancel()
            super.onReceivedSslError(view, handler, error)
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            // Every navigation is loaded into the same WebView, and returning true tells WebView
            // the app has handled it.
            fragmentReference?.get()?.webView?.loadUrl(request?.url?.toString())
            return true
        }

        /**
         * Older overload, kept for callers that pass a plain URL string; it behaves the same.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            fragmentReference?.get()?.webView?.loadUrl(url)
            return true
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
        }
    }

    class MyWebChromeClient(webViewFragment: WebViewFragment) : WebChromeClient() {
        private var fragmentReference: WeakReference<WebViewFragment>? = null

        init {
            fragmentReference = WeakReference(webViewFragment)
        }

        override fun onShowFileChooser(
            webView: WebView,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: FileChooserParams
        ): Boolean {
            // Returning true claims the file chooser request for the app.
            return true
        }

        override fun onReceivedTitle(view: WebView, title: String) {
            super.onReceivedTitle(view, title)

        }

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
        }

        override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
            return super.onConsoleMessage(consoleMessage)
        }

    }
}
