/*
 * Hosts a WebView that loads a URL taken from the launching intent and connects the page to the
 * app. onCreate reads the journey and URL extras, sets up the toolbar for some journeys, and
 * configures the WebView with JavaScript, DOM storage, the chrome client and two names bound to
 * the bridge class; onResume then loads the URL once. The chrome client turns page requests for
 * location, camera and file picking into runtime permission requests or picker launches. It parks
 * the page's callbacks in fields that onRequestPermissionsResult and the picker result complete
 * later. The bridge answers page calls by evaluating a callback expression in the page, but only
 * while the current page host ends with one of two suffixes.
 */
package com.obvevel.commerce.ui.web

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.webkit.ConsoleMessage
import android.webkit.GeolocationPermissions
import android.webkit.JavascriptInterface
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.Keep
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.obvevel.commerce.R
import com.obvevel.commerce.api.SmeApiService
import com.obvevel.commerce.api.helper.RetrofitFactory
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.sme.profile.SmeProfile
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.SolvApplication
import com.obvevel.commerce.databinding.SecureWebBinding
import com.obvevel.commerce.utils.AppConstants
import com.obvevel.commerce.utils.CommerceUtils
import com.obvevel.ui.components.snackbar.SnackBarListener
import com.obvevel.ui.components.snackbar.SnackbarHelper
import java.io.Serializable
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class SecureWebActivity : BaseSecureWebActivity() {
    companion object {
        /**
         * Used as the index into grantResults, so only the first permission of a request decides
         * the outcome; for the location request that is ACCESS_FINE_LOCATION.
         */
        const val DEFAULT_CODE: Int = 0
    }

    override fun getAnalyticsScreenName(): String = "SecureWebActivity"
    /**
     * Must be initialised before the page opens a file chooser, because onShowFileChooser writes
     * to it without a check.
     */
    lateinit var chooserState: FileChooserState
    /**
     * Guards loadUrl in onResume so that coming back to the activity does not reload the page and
     * lose its state.
     */
    private var urlLoaded = false
    private lateinit var binding: SecureWebBinding
    /**
     * Stays empty when the intent has no WEB_URL extra, which makes onPostResume close the
     * activity.
     */
    private var webUrl: String = ""
    private var journey = ""
    /**
     * Set only when location permission has to be asked; read back in the request code 2 branch of
     * onRequestPermissionsResult.
     */
    private var geolocationCallback: GeolocationPermissions.Callback? = null
    private var geolocationOrigin: String? = null
    /**
     * Holds the page's camera request across the system permission dialog; both fields are cleared
     * once the request code 1 result is handled.
     */
    private var pendingPermissionRequest: PermissionRequest? = null
    private var pendingResource: String? = null
    private val pageStateClient = PageStateClient()

    private val webChromeClient = object : WebChromeClient() {
        // Returning true marks the message as handled, so it only goes to Timber at debug level.
        override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
            Timber.d("Console Message - ${consoleMessage.message()}")
            return true
        }

        // Answers at once if either location permission is held; otherwise it asks for both under
        // request code 2 and stores origin and callback for the result. The third argument false
        // means the WebView does not remember the grant.
        override fun onGeolocationPermissionsShowPrompt(
            origin: String?,
            callback: GeolocationPermissions.Callback?
        ) {
            // Check if location permissions are already granted
            when {
                ContextCompat.checkSelfPermission(
                    this@SecureWebActivity,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED ||
                        ContextCompat.checkSelfPermission(
                            this@SecureWebActivity,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        ) == PackageManager.PERMISSION_GRANTED -> {
                    // Location permission granted, allow the webview to access geolocation
                    callback?.invoke(origin, true, false)
                }

                else -> {
                    // Request location permissions
                    ActivityCompat.requestPermissions(
                        this@SecureWebActivity,
                        arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        ),
                        2
                    )
                    geolocationOrigin = origin
                    geolocationCallback = callback
                }
            }
        }

        // Only RESOURCE_VIDEO_CAPTURE is acted on, and a grant covers just that resource; other
        // resources in the same request are not granted by this loop.
        override fun onPermissionRequest(request: PermissionRequest?) {
            if (request == null) return

            for (resource in request.resources.orEmpty()) {
                if (resource == PermissionRequest.RESOURCE_VIDEO_CAPTURE) {
                    // Check if camera permission is already granted
                    if (ContextCompat.checkSelfPermission(
                            this@SecureWebActivity,
                            Manifest.permission.CAMERA
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        // Camera permission granted, allow the webview to access the camera
                        request.grant(arrayOf(resource))
                    } else {
                        // Request camera permission
                        ActivityCompat.requestPermissions(
                            this@SecureWebActivity,
                            arrayOf(Manifest.permission.CAMERA),
                            1
                        )

                        // Request code 1 ties the permission result back to this stored request
                        // and resource.
                        pendingPermissionRequest = request
                        pendingResource = resource
                    }
                }
            }
        }

        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: FileChooserParams?
        ): Boolean {
            // Stored before launching so the filePickerLauncher result can hand the chosen file to
            // the page.
            chooserState.fileChooserCallback = filePathCallback
            // On Android 14 or later a chooser over document types is shown, with the photo picker
            // as an extra entry; earlier versions use one GET_CONTENT intent limited to
            // AppConstants.allowedMimeTypes.
            val filePickerIntent = if (CommerceUtils.isAndroid14OrLater()) {
                // Use Photo Picker intent
                val pickerIntent = Intent("android.provider.action.PICK_IMAGES").apply {
                    putExtra(
                        "android.intent.extra.MIME_TYPES",
                        arrayOf("image/jpeg", "image/jfif", "image/png")
                    )
                }

                val chooserIntent = Intent(Intent.ACTION_GET_CONTENT).apply {
                    // GET_CONTENT needs a type, so a broad one is set and the MIME_TYPES extra
                    // lists the accepted kinds.
                    type = "*/*"
                    addCategory(Intent.CATEGORY_OPENABLE)
                    putExtra(
                        "android.intent.extra.MIME_TYPES",
                        arrayOf(
                            "application/pdf",
                            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
                            "application/vnd.ms-excel",
                            "text/plain",
                            "*/*"
                        )
                    )
                }

                Intent.createChooser(chooserIntent, "Select a file").apply {
                    // EXTRA_INITIAL_INTENTS adds the photo picker as an option next to the apps
                    // that handle GET_CONTENT.
                    putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(pickerIntent))
                }
            } else {
                Intent(Intent.ACTION_GET_CONTENT).apply {
                    type = "*/*"
                    putExtra(
                        "android.intent.extra.MIME_TYPES",
                        AppConstants.allowedMimeTypes
                    )
                    addCategory(Intent.CATEGORY_OPENABLE)
                    // Asks for content that is already on the device.
                    putExtra(Intent.EXTRA_LOCAL_ONLY, true)
                }
            }
            filePickerLauncher.launch(filePickerIntent)
            // Returning true tells the WebView the app will call filePathCallback itself.
            return true
        }
    }

    /**
     * Registered as a property initialiser so registration happens before the activity starts. A
     * cancelled pick has no data, so onReceiveValue(null) is sent; a picked item arrives as a
     * one-element array. Only result.data is read, so one file is returned.
     */
    private val filePickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val res = result.data?.data
        chooserState.fileChooserCallback?.onReceiveValue(res?.let { arrayOf(it) })
    }

    /**
     * Steps back through the page history first and only closes the activity when there is none.
     */
    override fun onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = SecureWebBinding.inflate(layoutInflater)
        setSvChildContentView(binding.root)
        super.onCreate(savedInstanceState)

        journey = intent.getStringExtra("WEB_JOURNEY") ?: ""
        // Only these eight journeys make the toolbar the support action bar; for any other journey
        // the toolbar is not set up here.
        if (journey == "BILL" || journey == "WEB_JOURNEY_RUPIFI"
            || journey == "DELIVERY_BILL" || journey == "WEB_TRACK_ORDER"
            || journey == "TERMS_AND_CONDITION" || journey == "WEB_JOURNEY_MUTHOOT"
            || journey == "WEB_JOURNEY_BNPL_ONBOARDING" || journey == "WEB_JOURNEY_SETTLE"
        ) {
            val toolbar: Toolbar = findViewById(R.id.svtoolbar)
            setSupportActionBar(toolbar)

            // The three journeys in this check get the repayments title and no up button; the
            // others get a back arrow, and BILL and WEB_JOURNEY_BNPL_ONBOARDING get no title here.
            val closeIcon: Boolean =
                journey == "WEB_JOURNEY_RUPIFI" || journey == "WEB_JOURNEY_MUTHOOT" || journey == "WEB_JOURNEY_SETTLE"

            if (closeIcon) {
                supportActionBar?.setDisplayHomeAsUpEnabled(false) // Hide the default up button
                toolbar.title = getString(R.string.repayments)
            } else {
                toolbar.setNavigationIcon(R.drawable.ic_arrow_left_white)
                if (journey == "DELIVERY_BILL")
                    toolbar.title = getString(R.string.delivery_charges)
                else if (journey == "WEB_TRACK_ORDER")
                    toolbar.title = getString(R.string.track_order)
                else if (journey == "TERMS_AND_CONDITION")
                    toolbar.title = getString(R.string.terms_and_conditions)
                // Routes the arrow through onBackPressed so it also walks back through web
                // history.
                toolbar.setNavigationOnClickListener { onBackPressed() }
            }
        }
        webUrl = intent.getStringExtra("WEB_URL") ?: ""
        with(binding.webView) {
            settings.domStorageEnabled = true
            settings.javaScriptEnabled = true
            settings.allowFileAccess = true
            this.webViewClient = pageStateClient
            this.webChromeClient = this@SecureWebActivity.webChromeClient
            // Keep web contents debugging off
            WebView.setWebContentsDebuggingEnabled(false)
            // Each name gets its own JavaScriptInterface instance, but both reach the same
            // activity state through the inner class.
            addJavascriptInterface(JavaScriptInterface(), "Android")
            addJavascriptInterface(JavaScriptInterface(), "Solv")
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // The close menu shows for four journeys, including WEB_JOURNEY_BNPL_ONBOARDING, which
        // otherwise shows the back arrow.
        if (journey == "WEB_JOURNEY_RUPIFI" || journey == "WEB_JOURNEY_MUTHOOT"
            || journey == "WEB_JOURNEY_BNPL_ONBOARDING" || journey == "WEB_JOURNEY_SETTLE"
        )
            menuInflater.inflate(R.menu.primary_close, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        // Removes both names added in onCreate before the activity is torn down.
        binding.webView.removeJavascriptInterface("Android")
        binding.webView.removeJavascriptInterface("Solv")
        super.onDestroy()
    }

    /**
     * menu_cancel finishes the activity; every selection is still passed on to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_cancel -> finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * onPostResume runs after onResume, so with an empty webUrl, loadUrl("") has already been
     * called; the toast then appears and the activity finishes. The application context is used
     * because the activity is closing.
     */
    override fun onPostResume() {
        super.onPostResume()
        if (webUrl.isEmpty()) {
            Looper.getMainLooper()
            Toast.makeText(
                SolvApplication.appContext,
                R.string.cannot_load_page,
                Toast.LENGTH_SHORT
            ).show()
            finish()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Request codes match those used in the chrome client: 1 for camera, 2 for location.
        when (requestCode) {
            1 -> {
                if (grantResults.isNotEmpty() && grantResults[DEFAULT_CODE] == PackageManager.PERMISSION_GRANTED) {
                    // Camera permission granted
                    pendingPermissionRequest?.grant(arrayOf(pendingResource!!)) // Grant access again
                } else {
                    // Camera permission denied, inform the user
                    SnackbarHelper.createSnackbar(
                        binding.root,
                        getString(R.string.cameera_permission_needed),
                        Snackbar.LENGTH_LONG,
                        getString(R.string.open),
                        true,
                        object : SnackBarListener {
                            override fun onDismiss() {
                                //Not implemented
                            }

                            override fun onAction() {
                                // Open the app's settings page
                                val intent = Intent(
                                    "android.settings.APPLICATION_DETAILS_SETTINGS",
                                    Uri.parse("package:com.obvevel.commerce")
                                )
                                // Opens the app's settings page in a new task of its own.
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                this@SecureWebActivity.startActivity(intent)
                            }
                        }
                    )?.show()
                    // Denying tells the page its camera request has ended.
                    pendingPermissionRequest?.deny()
                }
                // Cleared in both branches so a later result with code 1 does not act on an old
                // request.
                pendingPermissionRequest = null
                pendingResource = null
            }

            2 -> {
                // Location permission result
                val granted =
                    grantResults.isNotEmpty() && grantResults[DEFAULT_CODE] == PackageManager.PERMISSION_GRANTED
                // The page is answered for both outcomes before any snackbar, and the answer is
                // not remembered.
                geolocationCallback?.invoke(geolocationOrigin, granted, false)
                if (!granted) {
                    // Location permission denied, inform the user
                    SnackbarHelper.createSnackbar(
                        binding.root,
                        getString(R.string.location_permission_msg),
                        Snackbar.LENGTH_LONG,
                        getString(R.string.open),
                        true,
                        object : SnackBarListener {
                            override fun onDismiss() {
                                //Not implemented
                            }

                            override fun onAction() {
                                // Open the app's settings page
                                val intent = Intent(
                                    "android.settings.APPLICATION_DETAILS_SETTINGS",
                                    Uri.parse("package:com.obvevel.commerce")
                                )
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                this@SecureWebActivity.startActivity(intent)
                            }
                        }
                    )?.show()
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        if (!urlLoaded) {
            urlLoaded = true
            // Loads at most once per activity instance; an empty URL is still passed here before
            // onPostResume finishes the activity.
            binding.webView.loadUrl(webUrl)
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so the nudge view is set up again each time the activity becomes
        // visible.
        binding.nudge.initialiseNudgeView(this)
    }

    @Suppress("unused")
    @Keep
    inner class JavaScriptInterface {

        /**
         * Returns a value for each known key name and null for any other. KEY_PHONE adds the +91
         * prefix to the stored mobile number.
         */
        private fun mapKey(key: String): Serializable? = when (key) {
            "KEY_ENTITY_NAME" -> Pref.getEntityName()
            "KEY_ORG_ID" -> Pref.getOrgId()
            "KEY_VERSION_CODE" -> 23099
            "KEY_VERSION_NAME" -> "5.7.3"
            "KEY_VERIFIED_EMAIL" -> Pref.getVerifiedEmail()
            "KEY_SOLV_ID" -> Pref.getSolvId()
            "KEY_EMAIL" -> Pref.getEmail()
            "KEY_PHONE" -> "+91${Pref.getMobileNumber()}"
            else -> null
        }

        @JavascriptInterface
        fun close(callback: String? = null) {
            if (callback != null)
                postOnJS(callback)
            finish()
        }

        @JavascriptInterface
        fun getAccessToken(callback: String) {
            // The stored token goes into the page as a double-quoted string argument to the named
            // callback, as in cb("token").
            postOnJS("$callback(\"${Pref.getAccessToken()}\")")
        }

        @JavascriptInterface
        fun toast(message: String) {
            // Posted to the main looper because bridge methods do not run on the UI thread.
            Handler(Looper.getMainLooper()).post {
                Toast.makeText(SolvApplication.appContext, message, Toast.LENGTH_SHORT).show()
            }
        }

        @JavascriptInterface
        fun showLoader(shouldShow: Boolean) {
            progressController.setLoading(shouldShow)
        }

        @JavascriptInterface
        fun getParams(callback: String, inputRaw: String) {
            try {
                val input = JSONObject(inputRaw)

                // Replace each requested key name with its value; unknown keys are removed
                for (key in input.keys().asSequence().toList()) {
                    input.put(key, mapKey(input.getString(key)))
                }
                postOnJS("$callback($input)")
            } catch (e: Exception) {
                Timber.e(e)
            }
        }

        fun postOnJS(jsCode: String) {
            binding.webView.post {
                Uri.parse(binding.webView.url).host?.let { host ->
                    // Match only trusted subdomains
                    if (host.endsWith(".merchantportal.example") || host.endsWith(".merchantportal-app.example")) {
                        binding.webView.evaluateJavascript(jsCode) {}
                    }
                }
            }
        }

        @JavascriptInterface
        fun setTitle(title: String) {
            // Posted to the UI thread; it changes the title only when a support action bar exists.
            binding.webView.post {
                supportActionBar?.title = title
            }
        }

        @JavascriptInterface
        fun refreshAccessToken(callback: String) {
            // Create the API service once
            var service = RetrofitFactory.smeApiService
            if (service == null) {
                // The field is checked again inside the lock so that two bridge calls running at
                // the same time do not both create the service.
                synchronized(SolvApplication::class.java) {
                    service = RetrofitFactory.smeApiService
                    if (service == null) {
                        service = RetrofitFactory.getRetrofit().create(SmeApiService::class.java)
                        RetrofitFactory.smeApiService = service
                    }
                }
            }
            // The profile response is ignored; on success and on failure alike, the page gets the
            // stored token through getAccessToken.
            service!!.getSmeProfile()
                .enqueue(object : Callback<ApiResponse<SmeProfile?>?> {
                    override fun onFailure(
                        call: Call<ApiResponse<SmeProfile?>?>,
                        t: Throwable
                    ) {
                        this@JavaScriptInterface.getAccessToken(callback)
                    }

                    override fun onResponse(
                        call: Call<ApiResponse<SmeProfile?>?>,
                        response: Response<ApiResponse<SmeProfile?>?>
                    ) {
                        this@JavaScriptInterface.getAccessToken(callback)
                    }
                })
        }

        @JavascriptInterface
        fun getToken(callback: String) {
            // Second name for getAccessToken, so pages can use either name.
            getAccessToken(callback)
        }

        @JavascriptInterface
        fun refreshToken(callback: String) {
            // Second name for refreshAccessToken.
            refreshAccessToken(callback)
        }

    }

    /**
     * Installing any WebViewClient keeps link navigation inside this WebView instead of handing it
     * to another app; both overrides only use the default behaviour.
     */
    class PageStateClient() : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
        }
    }

}
