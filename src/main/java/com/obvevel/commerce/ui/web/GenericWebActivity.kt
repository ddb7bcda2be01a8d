/*
 * Shows a payment page in a WebView, loaded from a URL or an inline HTML string passed in the
 * intent, and asks the view model for the order status once the page signals completion. onCreate
 * copies the intent extras into fields, and loadContent and the WebViewClient then read them. The
 * gateway value decides whether completion is detected by a redirectUrl prefix or by a
 * "transaction/data" path. Status results come back through the view model's fiOrderStatus
 * LiveData to the observer. If neither a URL nor HTML was supplied, the activity shows a toast and
 * finishes after resuming.
 */
package com.obvevel.commerce.ui.web

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import com.obvevel.commerce.R
import com.obvevel.commerce.base.SolvApplication
import com.obvevel.commerce.databinding.SecureWebBinding
import com.obvevel.commerce.ui.paylater.viewmodel.PayLaterViewModel
import com.obvevel.commerce.ui.settings.fragment.FragmentObserver
import com.obvevel.commerce.utils.CommerceUtils
import com.obvevel.commerce.utils.hide

class GenericWebActivity : BaseWebActivity() {
    internal lateinit var viewModel: PayLaterViewModel

    private val observer = FragmentObserver(this, 6)

    /**
     * Both branches skip URLs containing "checksum". With gateway "SETTLE" and redirectUrl "R", a
     * finished "R?id=1" hides the page and fetches status, while "R?checksum=a" does nothing.
     */
    private val webViewClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            getViewModel().loadingState.value = false

            url?.let {
                if (gateway == "SETTLE") {
                    if(url.startsWith(redirectUrl) && !url.contains("checksum")) {
                        binding.webView.hide()
                        getViewModel().fetchFiOrderStatus(transactionId)
                    }
                } else {
                    if (url.contains("transaction/data") && !url.contains("checksum")) {
                        binding.webView.hide()
                        // Fetch Payment status
                        getViewModel().fetchFiOrderStatus(transactionId)
                    }
                }
            }
        }

        // Returning false lets the WebView load every navigated link itself.
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            return false
        }
    }

    /**
     * Each back press fetches status, whether it steps back inside the WebView or leaves the
     * activity.
     */
    override fun onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
            getViewModel().fetchFiOrderStatus(transactionId)
        } else {
            super.onBackPressed()
            getViewModel().fetchFiOrderStatus(transactionId)
        }
    }

    private val tag = GenericWebActivity::class.java.simpleName
    /**
     * Lets onResume call loadContent only on the first resume.
     */
    private var pageLoaded = false
    private lateinit var binding: SecureWebBinding
    private var webUrl: String? = ""
    private var transactionId = ""
    var htmlString: String? = null
    var gateway = ""
    var redirectUrl = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = SecureWebBinding.inflate(layoutInflater)
        setSvChildContentView(binding.root)
        super.onCreate(savedInstanceState)
        setActionBarVisible(false)
        // Points loadingState at progressController, so the true and false values set later drive
        // the progress display.
        getViewModel().loadingState = progressController
        // The extras must be read before loadContent, which depends on gateway, htmlString and
        // webUrl.
        webUrl = intent.getStringExtra("WEB_URL")
        transactionId = intent.getStringExtra("external_txn_id") ?: ""
        intent.getStringExtra("KEY_ORDER_ID")
        intent.getStringExtra("KEY_INVOICE_ID")
        intent.getStringExtra("checkoutId")
        htmlString = intent.getStringExtra("key_html_string")
        gateway = intent.getStringExtra("key_gateway") ?: ""
        redirectUrl = intent.getStringExtra("redirectUrl") ?: ""
        loadContent()
        // Results of every fetchFiOrderStatus call reach the observer through this LiveData.
        getViewModel().fiOrderStatus.observe(this, observer)
    }

    override fun onPostResume() {
        super.onPostResume()

        // Runs only when both sources are null or empty.
        if (webUrl.isNullOrEmpty() && htmlString.isNullOrEmpty()) {
            Looper.getMainLooper()
            Toast.makeText(SolvApplication.appContext, R.string.cannot_load_page, Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        if (!pageLoaded) {
            pageLoaded = true
            loadContent()
        }
    }

    override fun onStart() {
        super.onStart()
        binding.nudge.initialiseNudgeView(this)
    }

    private fun loadContent() {
        val webBinding = binding
        // For the "SETTLE" gateway, the session cookie is refreshed before anything loads.
        if (gateway == "SETTLE") {
            CommerceUtils.refreshSessionCookie()
        }
        // The HTML is encoded as UTF-8 Base64 and passed with the "base64" encoding, so characters
        // such as '#' or '%' are not read as URL syntax. If both sources are set, the URL load is
        // issued second.
        htmlString?.let {
            webBinding.webView.loadData(Base64.encodeToString(it.toByteArray(Charsets.UTF_8), Base64.NO_PADDING), "text/html; charset=utf-8", "base64")
        }

        webUrl?.let {
            webBinding.webView.loadUrl(it)
        }

        // onPageFinished clears this flag.
        getViewModel().loadingState.value = true
        webBinding.webView.settings.domStorageEnabled = true
        webBinding.webView.settings.javaScriptEnabled = true
        webBinding.webView.webViewClient = webViewClient
        WebView.setWebContentsDebuggingEnabled(false)
        // Exposes SolvBridge to page scripts under the name "Solv".
        webBinding.webView.addJavascriptInterface(SolvBridge(), "Solv")
    }

    fun getViewModel(): PayLaterViewModel {
        return viewModel
    }

    /**
     * JavascriptInterface methods run off the main thread, so the toast is posted to the main
     * looper.
     */
    private inner class SolvBridge {
        @JavascriptInterface
        fun toast(message: String) {
            Handler(Looper.getMainLooper()).post {
                Toast.makeText(SolvApplication.appContext, message, Toast.LENGTH_SHORT).show()
            }
        }

    }

    override fun getAnalyticsScreenName(): String = tag

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
