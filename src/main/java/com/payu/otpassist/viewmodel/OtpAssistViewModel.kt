/*
 * Runs one OTP payment session and shows its state to the UI through LiveData fields. startPayment
 * posts the form payload. Each answer comes back through onPayUAsyncTaskResponse, which routes it
 * by request type; checkInitiateResponse then picks a native OTP flow (submitOtp, resend and
 * window timers), an issuer or ACS template fallback (handleAcsFlow) or a secure web flow, or ends
 * the payment at once. Results and errors go to the callback and config held in CallbackHolder, so
 * each ending path reports first and then calls resetSession, which cancels timers and the pending
 * request and clears both. Analytics events carry txnId, merchantKey and flowType, all set along
 * the way.
 */
package com.payu.otpassist.viewmodel

import android.Manifest
import android.animation.TimeAnimator
import android.annotation.SuppressLint
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.TextUtils
import android.util.Base64
import android.webkit.CookieManager
import android.webkit.URLUtil

import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.payu.otpassist.CallbackHolder
import com.payu.otpassist.R
import com.payu.otpassist.apis.OtpAssistManager
import com.payu.otpassist.apis.OtpPollTask
import com.payu.otpassist.javascriptinterface.OtpWindowTimer
import com.payu.otpassist.models.PayUAcsRequest
import com.payu.otpassist.models.PaymentResponse
import com.payu.otpassist.network.PayUAsyncTaskResponse
import com.payu.otpassist.network.PayUNetworkData
import com.payu.otpassist.network.PayUNetworkHandler
import com.payu.otpassist.utils.Constants
import com.payu.otpassist.utils.OtpJsonUtils

import com.payu.payuanalytics.analytics.model.PayUDeviceAnalytics

import java.lang.ref.Reference
import java.lang.ref.WeakReference
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Timer

import okhttp3.z

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Gets every network result through onPayUAsyncTaskResponse, because this instance is passed as
 * the listener to executeApi. It implements TimeAnimator.TimeListener so an animator can drive
 * onTimeUpdate. The application supplies strings, system services and package info, and
 * analyticsSender receives each event built by sendAnalyticsEvent.
 */
class OtpAssistViewModel(application: Application, analyticsSender: com.payu.payuanalytics.analytics.model.BaseAnalytics) :
    AndroidViewModel(application), PayUAsyncTaskResponse, TimeAnimator.TimeListener {

    private val application: Application
    var errorText: MutableLiveData<String>
    var issuerUrl: MutableLiveData<String>
    var acsPostData: MutableLiveData<String>
    var processingText: MutableLiveData<String>
    var initiateResponse: MutableLiveData<String>
    var loaderHidden: MutableLiveData<Boolean>
    var otpErrorText: MutableLiveData<String>
    var loaderVisible: MutableLiveData<Boolean>
    var secureViewVisible: MutableLiveData<Boolean>
    var resendEnabled: MutableLiveData<Boolean>
    var toastText: MutableLiveData<String>
    var statusText: MutableLiveData<String>
    var acsTemplate: MutableLiveData<String>
    var bankLogo: MutableLiveData<Drawable>
    var loading: MutableLiveData<Boolean>
    var paymentSuccessful: MutableLiveData<String>
    var hintText: MutableLiveData<String>
    var otpHint: MutableLiveData<String>
    var paymentStatusText: MutableLiveData<String>
    var tapHintText: MutableLiveData<String>
    var progressValue: MutableLiveData<Int>
    var timedOut: MutableLiveData<Boolean>
    var waitingExpired: MutableLiveData<Boolean>
    var statusMessage: MutableLiveData<String>
    var timeListener: MutableLiveData<TimeAnimator.TimeListener>
    var hintVisible: MutableLiveData<Boolean>
    var otpInputEnabled: MutableLiveData<Boolean>
    var failureVisible: MutableLiveData<Boolean>
    var successVisible: MutableLiveData<Boolean>
    var submitEnabled: MutableLiveData<Boolean>
    var resendVisible: MutableLiveData<Boolean>
    var retryVisible: MutableLiveData<Boolean>
    var cancelVisible: MutableLiveData<Boolean>
    var contactVisible: MutableLiveData<Boolean>
    /**
     * Set from the initiate response in the native, web or ACS flow and sent with each OTP submit;
     * cancelPayment also uses it to build its URL and skips the server call while it is null or
     * empty.
     */
    var referenceId: String? = null
    /**
     * Native-flow endpoint for OTP submits; submitOtp returns without doing anything while it is
     * null or empty.
     */
    var submitUrl: String? = null
    /**
     * merchantKey and txnId come from the key and txnid fields of the payload in startPayment and
     * are added to every analytics event; they are null until then.
     */
    var merchantKey: String? = null
    var txnId: String? = null
    /**
     * Seconds, replaced by the delay from each resend response.
     */
    var resendDelay = 1
    /**
     * onTimeUpdate adds timeStep to elapsedTime on every frame until it reaches maxWaitMillis:
     * 10000 / 25 = 400 frames, whatever each frame's real duration.
     */
    val timeStep = 25
    val maxWaitMillis = 10000
    /**
     * Length in milliseconds of the OtpWindowTimer started for the native flow; 180000 ms is three
     * minutes.
     */
    val pollWindowMillis = 180000
    /**
     * resetSession cancels and nulls all four timers; otpTimeoutTimer is also cancelled when a
     * submit response arrives.
     */
    var waitingTimer: CountDownTimer? = null
    var otpTimeoutTimer: CountDownTimer? = null
    var windowTimer: CountDownTimer? = null
    var resendTimer: CountDownTimer? = null
    var elapsedTime = 0
    /**
     * startingPayment and submittingOtp are set true while an initiate or submit request is in
     * flight and false when its response is handled.
     */
    var startingPayment = false
    var submittingOtp = false
    /**
     * Counts initiate retries after a gateway timeout. It is only ever incremented, so each
     * instance retries at most once.
     */
    var gatewayRetries = 0
    var responseData: PaymentResponse? = null
    var customTabsClient: CustomTabsClient? = null
    var customTabsSession: CustomTabsSession? = null
    /**
     * openedInBrowser and navigationEvent are written by NavigationCallback from the Custom Tabs
     * session; navigationEvent stays -1 until the first navigation event.
     */
    var openedInBrowser = false
    var hostActivity: FragmentActivity? = null
    val networkHandler = PayUNetworkHandler()
    var analytics: com.payu.payuanalytics.analytics.model.BaseAnalytics
    /**
     * Last payload passed to startPayment. It is kept so a gateway timeout can resend it and so
     * the ACS template flow can pass it on as issuer post data.
     */
    var paymentPayload = ""
    /**
     * True when the last OTP came from manual entry; it decides between the manual and the auto
     * submit analytics event.
     */
    var manualOtpEntry = true
    /**
     * Empty until a flow is chosen; once set, sendAnalyticsEvent appends it to every event value.
     */
    var flowType = ""
    /**
     * Filled by startSecureWebFlow from the decoded template and hinted to the browser through the
     * Custom Tabs session once the service connects.
     */
    var acsUrl = ""
    var lastError = ""
    var navigationEvent = -1
    val chromePackage = "com.android.chrome"
    val customTabsConnection: CustomTabsServiceConnection =
        object : CustomTabsServiceConnection() {
            override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
                customTabsClient = client
                client.warmup(0)
                customTabsSession = customTabsClient?.newSession(NavigationCallback(this@OtpAssistViewModel))
                customTabsSession?.mayLaunchUrl(Uri.parse(acsUrl), null, null)
            }

            override fun onServiceDisconnected(name: ComponentName) {
                customTabsClient = null
                customTabsSession = null
            }
        }

    /**
     * Every LiveData starts without a value, so observers get nothing until the first setValue.
     */
    init {
        errorText = MutableLiveData()
        issuerUrl = MutableLiveData()
        acsPostData = MutableLiveData()
        processingText = MutableLiveData()
        initiateResponse = MutableLiveData()
        loaderHidden = MutableLiveData()
        otpErrorText = MutableLiveData()
        loaderVisible = MutableLiveData()
        secureViewVisible = MutableLiveData()
        resendEnabled = MutableLiveData()
        toastText = MutableLiveData()
        statusText = MutableLiveData()
        acsTemplate = MutableLiveData()
        bankLogo = MutableLiveData()
        loading = MutableLiveData()
        paymentSuccessful = MutableLiveData()
        hintText = MutableLiveData()
        otpHint = MutableLiveData()
        paymentStatusText = MutableLiveData()
        tapHintText = MutableLiveData()
        progressValue = MutableLiveData()
        timedOut = MutableLiveData()
        waitingExpired = MutableLiveData()
        statusMessage = MutableLiveData()
        timeListener = MutableLiveData()
        hintVisible = MutableLiveData()
        otpInputEnabled = MutableLiveData()
        failureVisible = MutableLiveData()
        successVisible = MutableLiveData()
        submitEnabled = MutableLiveData()
        resendVisible = MutableLiveData()
        retryVisible = MutableLiveData()
        cancelVisible = MutableLiveData()
        contactVisible = MutableLiveData()
        this.application = application
        analytics = analyticsSender
    }

    /**
     * Handles the secure web view path. It decodes the Base64 ACS form and takes the form's action
     * URL as acsUrl. When that URL is valid, it builds a status request from the key and txnid in
     * the configured post data, asks OtpAssistManager for its hash and starts a Timer that runs
     * OtpPollTask every 10000 ms after a first delay of 10000 ms. A missing template or bad Base64
     * leaves the decoded text null and acsUrl empty, and error 1004 goes to the callback.
     */
    fun startSecureWebFlow(response: PaymentResponse?) {
        loading.setValue(true)
        val encodedTemplate: String = response?.paymentData?.encodedTemplate ?: ""
        var decodedTemplate: String? = null
        try {
            decodedTemplate = String(Base64.decode(encodedTemplate, Base64.DEFAULT), Charsets.UTF_8)
        } catch (ignored: IllegalArgumentException) {
        }
        // The ACS url is the action attribute of the decoded form
        val parts = decodedTemplate?.split("action=\"") ?: emptyList()
        // For a decoded form containing action="A" method="post", the second part starts with A"
        // method=..., and splitting that on the quote gives A.
        acsUrl = if (parts.size > 1) parts[1].split("\"")[0] else ""
        if (URLUtil.isValidUrl(acsUrl)) {
            var statusRequest: String? = null
            if ("check_secure_txn_status" == "check_secure_txn_status") {
                val postData = CallbackHolder.config?.getPostData() ?: ""
                val queryMap = OtpJsonUtils.parseQueryMap(postData)
                // The merchant key goes to OtpAssistManager; without key in the post data it is
                // set to an empty string.
                OtpAssistManager.merchantKey = if (queryMap.containsKey("key")) queryMap["key"].toString() else ""
                // For txnid T1 the body is {"txnId":["T1"]}; a missing txnid gives an empty string
                // inside the array.
                statusRequest = "{\"txnId\":[\"" +
                        (if (queryMap.containsKey("txnid")) queryMap["txnid"].toString() else "") + "\"]}"
            }
            OtpAssistManager.statusRequestBody = statusRequest
            OtpAssistManager.requestSecureHash(statusRequest)
            resendVisible.setValue(true)
            // The Timer is stored on OtpAssistManager, and resetSession cancels only the four
            // CountDownTimer fields, not this one.
            OtpAssistManager.timeoutTimer = Timer()
            OtpAssistManager.timeoutTimer!!.scheduleAtFixedRate(OtpPollTask(), 10000, 10000)
        } else {
            CallbackHolder.callback?.onError("1004", "Acs Template url is null or empty, please verify.")
        }
    }

    /**
     * Builds one JSON analytics event with the transaction id, merchant key, event name,
     * URL-encoded value, package name, local timestamp and app version name, then logs it through
     * analytics. A failing timestamp becomes an empty string and an unknown package leaves the
     * version empty. Any other failure while building logs {} instead.
     */
    fun sendAnalyticsEvent(event: String, value: String) {
        var value = value
        // Adds the flow as a suffix, e.g. value 1001|startPayment with flowType F becomes
        // 1001|startPayment_F.
        if (!TextUtils.isEmpty(flowType)) {
            value += "_$flowType"
        }
        var payload: String
        try {
            val json = JSONObject()
            json.put("txnid", txnId)
            json.put("merchant_key", merchantKey)
            json.put(Constants.EVENT_KEY, event)
            json.put(Constants.VALUE, URLEncoder.encode(value, "UTF-8"))
            json.put("package_name", application.packageName)
            var timestamp: String
            try {
                timestamp = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(System.currentTimeMillis()))
            } catch (e: Exception) {
                e.printStackTrace()
                timestamp = ""
            }
            json.put(Constants.TIMESTAMP, timestamp)
            var versionName: String? = ""
            try {
                versionName = application.packageManager.getPackageInfo(application.packageName, 0).versionName
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            json.put(Constants.VERSION_CODE, versionName)
            payload = json.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            payload = "{}"
        }
        analytics.log(payload)
    }

    /**
     * Masks every form value before logging: the pattern replaces each = and everything up to the
     * next &, so referenceId=R1&otp=123456 becomes referenceId=*&otp=*. A null request appears as
     * null in the logged text.
     */
    fun logApiRequest(url: String?, request: String?, type: String?) {
        // Form values such as card data and the OTP are masked before they reach analytics
        val maskedRequest = request?.replace(Regex("=[^&]*"), "=*")
        sendAnalyticsEvent(
            "api",
            "Request URL: " + url + " Request Body: " + maskedRequest + " Request Method: " + type
        )
    }

    /**
     * Submits an OTP for the native flow as a form body with referenceId and otp, sent to
     * submitUrl. The response comes back as type submit_otp and goes to checkSubmitOtpResponse.
     */
    fun submitOtp(otp: String?, isManual: Boolean) {
        manualOtpEntry = isManual
        val cm = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = cm.activeNetwork
        val capabilities = if (network != null) cm.getNetworkCapabilities(network) else null
        // Only Wi-Fi, cellular or Ethernet transports count as connected; no active network or no
        // capabilities counts as offline, and only a toast is shown.
        if (capabilities == null || !(capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(
                NetworkCapabilities.TRANSPORT_CELLULAR
            ) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
        ) {
            toastText.setValue(application.getString(R.string.payu_otp_no_network))
            return
        }
        if (submitUrl == null || submitUrl!!.isEmpty()) {
            return
        }
        submittingOtp = true
        // Kept so checkSubmitOtpResponse and resetSession can cancel it once a response arrives or
        // the session ends.
        otpTimeoutTimer = SubmitOtpTimer(this).start()
        processingText.setValue(application.getString(R.string.payu_confirming_your_payment))
        val requestBody = "referenceId=$referenceId&otp=$otp"
        val networkData = PayUNetworkData()
        networkData.setRequest(requestBody)
        networkData.setUrl(submitUrl)
        networkData.setType("submit_otp")
        logApiRequest(networkData.getUrl(), networkData.getRequest(), networkData.getRequestType())
        networkHandler.executeApi(networkData, this)
    }

    /**
     * Ends the payment on user request. When a referenceId and payment URL exist, it posts to the
     * payment URL followed by referenceId and /paytxn, with the WebView cookies for the payment
     * URL. It then reports 1004 if notify is set, and always resets. Without a usable network it
     * reports 1001 and resets instead, sending nothing and skipping the notify error.
     */
    fun cancelPayment(notify: Boolean) {
        val cm = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = cm.activeNetwork
        val capabilities = if (network != null) cm.getNetworkCapabilities(network) else null
        if (capabilities == null || !(capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(
                NetworkCapabilities.TRANSPORT_CELLULAR
            ) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
        ) {
            reportError("1001", "No Internet", "cancelTransactionPayTxn")
            resetSession()
            return
        }
        // Both checks must pass for the server call; if either fails, the method still reports the
        // cancel when asked and resets.
        if (referenceId != null && !referenceId!!.isEmpty()) {
            if (CallbackHolder.config?.getPaymentUrl() != null) {
                val handler = PayUNetworkHandler()
                val networkData = PayUNetworkData()
                // For payment URL P/ and reference R1 the URL is P/R1/paytxn, because no separator
                // is added before referenceId.
                networkData.setUrl(CallbackHolder.config?.getPaymentUrl().toString() + referenceId + "/" + "paytxn")
                networkData.setType("paytxn")
                val baseUrl = CallbackHolder.config?.getPaymentUrl()
                var cookies: String = ""
                try {
                    val cookieManager = CookieManager.getInstance()
                    val cookieString = cookieManager.getCookie(baseUrl)
                    if (cookieString != null) {
                        // Rebuilds the cookie header: a=1; b=2 splits into a=1 and " b=2", each is
                        // rejoined as name=value;, giving a=1; b=2;, and the last semicolon is cut
                        // below. The leading space of each later cookie is kept.
                        val cookiesArray = cookieString.split(";".toRegex()).toTypedArray()
                        for (cookie in cookiesArray) {
                            val cookieParts = cookie.split("=".toRegex(), 2).toTypedArray()
                            cookies += if (cookieParts.size > 1) cookieParts[0] + "=" + cookieParts[1] + ";" else "$cookie;"
                        }
                    }
                    if (!cookies.isEmpty()) {
                        cookies = cookies.substring(0, cookies.length - 1)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                networkData.setCookiesList(cookies)
                logApiRequest(networkData.getUrl(), networkData.getRequest(), networkData.getRequestType())
                // Its paytxn response is only masked and logged by onPayUAsyncTaskResponse, which
                // has no branch for that type.
                handler.executeApi(networkData, this)
            }
        }
        // Errors must be reported before resetSession, which clears CallbackHolder.callback and
        // would make the onError call do nothing.
        if (notify) {
            reportError(
                "1004",
                "User cancelled it, please verify with your server.",
                "cancelTransactionPayTxn"
            )
        }
        resetSession()
    }

    /**
     * Ends the session: it cancels and drops the four CountDownTimers, hides the loader, cancels
     * the request on networkHandler and clears the callback and config in CallbackHolder. After
     * this, every CallbackHolder.callback?. call is skipped, and startPayment reports 1001 because
     * no payment URL is configured.
     */
    fun resetSession() {
        if (windowTimer != null) windowTimer!!.cancel()
        if (waitingTimer != null) waitingTimer!!.cancel()
        if (resendTimer != null) resendTimer!!.cancel()
        if (otpTimeoutTimer != null) otpTimeoutTimer!!.cancel()
        waitingTimer = null
        windowTimer = null
        resendTimer = null
        otpTimeoutTimer = null
        loaderHidden.setValue(true)
        networkHandler.cancel()
        CallbackHolder.callback = null
        CallbackHolder.config = null
    }

    /**
     * Logs code|tag as an otp_assist_event, e.g. 1002|checkSubmitOtpResponse, then passes code and
     * message to the callback if one is still set.
     */
    fun reportError(code: String?, message: String?, tag: String?) {
        sendAnalyticsEvent("otp_assist_event", code + "|" + tag)
        CallbackHolder.callback?.onError(code, message)
    }

    /**
     * Handles a response that needs an ACS page instead of native OTP entry. An issuer URL wins:
     * MD, PaReq and TermUrl from the ACS form data become the post data. Otherwise a non-empty
     * Base64 template is decoded. In both cases the host callback is asked through
     * shouldHandleFallback. Only an answer of true shows the URL and post data, or the template,
     * in the UI and keeps the reference id; false, or no callback, resets the session. With
     * neither an issuer URL nor a template, nothing changes.
     */
    fun handleAcsFlow() {
        val response = responseData
        if (!response?.paymentData?.issuerUrl.isNullOrEmpty()) {
            loading.setValue(true)
            val md = response?.paymentData?.acsFormData?.md
            val paReq = response?.paymentData?.acsFormData?.paReq
            val termUrl = response?.paymentData?.acsFormData?.termUrl
            // Values are inserted as they are, e.g. MD=m1&PaReq=p1&TermUrl=t1.
            val postData = "MD=$md&PaReq=$paReq&TermUrl=$termUrl"
            flowType = Constants.WEB_FLOW_THROUGH_ISSUER_URL
            sendAnalyticsEvent(
                "otp_assist_event",
                Constants.PAYMENT_OPTION + "_" + Constants.WEB_FLOW_THROUGH_ISSUER_URL
            )
            val request = PayUAcsRequest()
            request.setIssuerUrl(response?.paymentData?.issuerUrl)
            request.setIssuerPostData(postData)
            val shouldHandle = CallbackHolder.callback?.shouldHandleFallback(request)
            if (shouldHandle != null) {
                sendAnalyticsEvent(
                    "otp_assist_event",
                    Constants.OTP_ASSIST_SHOULD_HANDLE_FALLBACK + "_" + shouldHandle
                )
                if (true == shouldHandle) {
                    acsPostData.setValue(postData)
                    issuerUrl.setValue(response?.paymentData?.issuerUrl)
                    if (!response?.resultInfo?.referenceId.isNullOrEmpty()) {
                        referenceId = response?.resultInfo?.referenceId
                    }
                } else {
                    resetSession()
                }
            } else {
                resetSession()
            }
        } else if (!response?.paymentData?.encodedTemplate.isNullOrEmpty()) {
            flowType = Constants.WEB_FLOW_THROUGH_ACS_TEMPLATE
            sendAnalyticsEvent(
                "otp_assist_event",
                Constants.PAYMENT_OPTION + "_" + Constants.WEB_FLOW_THROUGH_ACS_TEMPLATE
            )
            loading.setValue(true)
            var decodedTemplate: String? = null
            // Invalid Base64 leaves decodedTemplate null, which is then passed to the callback
            // and, if accepted, to acsTemplate.
            try {
                decodedTemplate = String(
                    Base64.decode(response?.paymentData?.encodedTemplate, Base64.DEFAULT),
                    Charsets.UTF_8
                )
            } catch (ignored: IllegalArgumentException) {
            }
            val request = PayUAcsRequest()
            request.setAcsTemplate(decodedTemplate)
            request.setIssuerPostData(paymentPayload)
            val shouldHandle = CallbackHolder.callback?.shouldHandleFallback(request)
            if (shouldHandle != null) {
                sendAnalyticsEvent(
                    "otp_assist_event",
                    Constants.OTP_ASSIST_SHOULD_HANDLE_FALLBACK + "_" + shouldHandle
                )
                if (true == shouldHandle) {
                    acsTemplate.setValue(decodedTemplate)
                    if (!response?.resultInfo?.referenceId.isNullOrEmpty()) {
                        referenceId = response?.resultInfo?.referenceId
                    }
                } else {
                    resetSession()
                }
            } else {
                resetSession()
            }
        }
    }

    /**
     * Entry point for every request made with this view model as listener: it masks and logs the
     * body, then routes it on the request type set in PayUNetworkData. Types other than the three
     * below, such as paytxn, are only logged.
     */
    override fun onPayUAsyncTaskResponse(type: String, response: String, cookies: z?, code: Int) {
        // Values in the response body are masked before they reach analytics
        val maskedResponse = response.replace(Regex(""":\s*("(?:[^"\\]|\\.)*"|-?\d[\d.eE+-]*)"""), ":\"*\"")
        sendAnalyticsEvent("api", "Response: $maskedResponse")
        when (type) {
            "initiate_payment_response" -> checkInitiateResponse(response, code)
            "submit_otp" -> checkSubmitOtpResponse(response, code)
            "resend_otp" -> handleResendOtpResponse(response)
        }
    }

    /**
     * Decides what follows the initiate call. Code 0 counts as a network timeout. A body that is
     * not JSON, or that has the gateway-timeout message as a key, counts as a gateway timeout.
     * Otherwise the raw body goes to onPaymentInitiate and is parsed. Then the secure web flow, an
     * immediate success or failure, the ACS flow or the native OTP flow is chosen.
     */
    private fun checkInitiateResponse(response: String, code: Int) {
        startingPayment = false
        if (code == 0) {
            reportError("1002", "Network timeout, please verify with your server.", "checkInitiateResponse")
            resetSession()
            return
        }
        var hasGatewayTimeout: Boolean
        try {
            val json = JSONObject(response)
            val key = "Gateway timeout, please verify with your server."
            hasGatewayTimeout = json.has(key)
        } catch (e: JSONException) {
            hasGatewayTimeout = true
        }
        if (hasGatewayTimeout) {
            // On the first timeout gatewayRetries becomes 1 and the stored payload is resent; any
            // later timeout in this instance reports 1003 and resets.
            if (gatewayRetries == 0) {
                gatewayRetries++
                if (paymentPayload.isNotEmpty()) startPayment(paymentPayload)
            } else {
                reportError(
                    "1003",
                    "Gateway timeout, please verify with your server.",
                    "checkInitiateResponse"
                )
                resetSession()
            }
            return
        }
        try {
            CallbackHolder.callback?.onPaymentInitiate(response)
            responseData = OtpJsonUtils.parsePaymentResponse(response)
            // The secure web view setting takes precedence over the result status; referenceId is
            // stored after the web flow has started.
            if (CallbackHolder.config?.getShouldShowSecureWebView() == true) {
                startSecureWebFlow(responseData)
                referenceId = responseData?.resultInfo?.referenceId
            } else if (responseData?.resultInfo != null && responseData?.paymentStatus != null) {
                val resultInfo = responseData?.resultInfo
                // Success is matched ignoring case, so SUCCESS and success both end the payment at
                // once. vibrateOnSuccess runs before resetSession because it reads the config that
                // resetSession clears.
                if (resultInfo?.resultStatus.equals("success", true)) {
                    CallbackHolder.callback?.onPaymentSuccess(null, response)
                    vibrateOnSuccess()
                    resetSession()
                } else {
                    val enrollStatus = responseData?.resultInfo?.enrollmentStatus
                    // Only the exact values Enrolled and pending continue; any other enrollment
                    // status is a failure.
                    if (enrollStatus == "Enrolled" || enrollStatus == "pending") {
                        if (responseData?.paymentStatus?.statusTitle != null && responseData?.paymentStatus
                                ?.statusDetail != null
                        ) {
                            paymentStatusText.setValue(
                                responseData?.paymentStatus?.statusTitle + " " + responseData?.paymentStatus
                                    ?.statusDetail
                            )
                        }
                        // The ACS flow is used only when no OTP is required and there is no submit
                        // URL; if either is present, the native flow starts.
                        if (!responseData?.paymentStatus?.isOtpRequired!! && responseData?.paymentData
                                ?.submitUrl.isNullOrEmpty()
                        ) {
                            handleAcsFlow()
                        } else {
                            flowType = Constants.NATIVE_FLOW
                            sendAnalyticsEvent(
                                "otp_assist_event",
                                Constants.PAYMENT_OPTION + "_" + Constants.NATIVE_FLOW
                            )
                            // Starts the native flow: the UI receives the raw response and resend
                            // stays disabled while ResendOtpTimer runs. submitUrl and referenceId
                            // are stored for submitOtp before the OtpWindowTimer is started with
                            // pollWindowMillis.
                            initiateResponse.setValue(response)
                            resendEnabled.setValue(false)
                            resendTimer = ResendOtpTimer(this).start()
                            setStatusText(application.getString(R.string.payu_auto_reading_otp))
                            submitUrl = responseData?.paymentData?.submitUrl
                            referenceId = responseData?.resultInfo?.referenceId
                            windowTimer = OtpWindowTimer(this, pollWindowMillis.toLong(), 1).start()
                        }
                    } else {
                        CallbackHolder.callback?.onPaymentFailure(null, response)
                        resetSession()
                    }
                }
            } else {
                errorText.setValue("Something went wrong , please verify with your server.")
                resetSession()
            }
        } catch (e: JSONException) {
            errorText.setValue("Something went wrong , please verify with your server.")
            resetSession()
        }
    }

    /**
     * Reads the resend delay from a resend_otp response. When a delay is present, resend is
     * disabled and the delay stored. A delay of 0 or more restarts ResendOtpTimer and shows a
     * toast, while a negative delay leaves resend disabled with no timer. A response without info
     * or delay changes nothing, and a parse failure reports 1000 without ending the session.
     */
    private fun handleResendOtpResponse(response: String) {
        sendAnalyticsEvent("otp_assist_event", Constants.OTP_RESEND)
        try {
            val resendData = OtpJsonUtils.parseResendResponse(response).data
            if (resendData?.info != null) {
                val info = resendData.info
                if (info?.delaySeconds != null) {
                    resendDelay = info.delaySeconds!!
                    resendEnabled.setValue(false)
                    if (resendDelay >= 0) {
                        resendEnabled.setValue(false)
                        resendTimer = ResendOtpTimer(this).start()
                        toastText.setValue("Otp sent successfully!")
                    }
                }
            }
        } catch (e: JSONException) {
            reportError("1000", "Something went wong.", "handleResendOtpResponse")
        }
    }

    /**
     * Handles a submit_otp response. Code 0 reports 1002 and a gateway timeout reports 1003; both
     * end the session without the retry the initiate call gets. Otherwise the manual or auto
     * submit event is logged and the body goes to handleSubmitOtpResponse.
     */
    private fun checkSubmitOtpResponse(response: String, code: Int) {
        submittingOtp = false
        if (code == 0) {
            reportError("1002", "Network timeout, please verify with your server.", "checkSubmitOtpResponse")
            resetSession()
        } else {
            var hasGatewayTimeout: Boolean
            try {
                val json = JSONObject(response)
                val key = "Gateway timeout, please verify with your server."
                hasGatewayTimeout = json.has(key)
            } catch (e: JSONException) {
                hasGatewayTimeout = true
            }
            if (hasGatewayTimeout) {
                reportError(
                    "1003",
                    "Gateway timeout, please verify with your server.",
                    "checkSubmitOtpResponse"
                )
                resetSession()
            } else {
                try {
                    if (manualOtpEntry) sendAnalyticsEvent(
                        "otp_assist_event",
                        Constants.OTP_SUBMIT_MANUALLY
                    ) else
                        sendAnalyticsEvent("otp_assist_event", Constants.OTP_SUBMIT_AUTO)
                    handleSubmitOtpResponse(response)
                } catch (e: JSONException) {
                    reportError("1000", "Something went wong.", "checkSubmitOtpResponse")
                }
            }
        }
        // Runs on every path. After resetSession the timer field is already null, so the cancel is
        // skipped.
        submittingOtp = false
        if (otpTimeoutTimer != null) otpTimeoutTimer!!.cancel()
    }

    /**
     * Advances a progress value by timeStep per animator frame, ignoring totalTime and deltaTime.
     * The posted value lags one frame: at 9975 the frame posts 9975 and moves to 10000, and the
     * next frame posts 10000 and sets timedOut. Every later frame sets timedOut again. The clamp
     * holds elapsedTime at maxWaitMillis if a step would pass it.
     */
    override fun onTimeUpdate(animation: TimeAnimator?, totalTime: Long, deltaTime: Long) {
        progressValue.setValue(elapsedTime)
        if (elapsedTime >= maxWaitMillis) {
            timedOut.setValue(true)
        } else {
            elapsedTime += timeStep
            if (elapsedTime >= maxWaitMillis) {
                elapsedTime = maxWaitMillis
            }
        }
    }

    /**
     * Applies a submit result. A failed status, matched ignoring case, disables OTP input, shows
     * the failure view, hides the hint and resets the status text. A status of exactly success
     * reports success, vibrates and resets. Any other status, or none, leaves everything as it is.
     * Also reached on the main thread through postOnMainThread.
     */
    fun handleSubmitOtpResponse(response: String) {
        try {
            val submitData = OtpJsonUtils.parseSubmitResponse(response)
            if (submitData.data?.statusDetails != null && !submitData.data?.statusDetails
                    ?.status.isNullOrEmpty()
            ) {
                val statusDetails = submitData.data?.statusDetails
                if (statusDetails?.status?.lowercase(Locale.ROOT) == "failed") {
                    otpInputEnabled.setValue(false)
                    failureVisible.setValue(true)
                    clearPendingFlag()
                    setStatusText(application.getString(R.string.payu_submit_otp))
                    val remainingAttempts = statusDetails.remainingAttempts
                    // Null or 0 remaining attempts ends the payment as a failure; e.g. 2 keeps the
                    // session open and shows the server's error message if there is one.
                    if (remainingAttempts != null && remainingAttempts > 0) {
                        if (!submitData.data?.errorMessage.isNullOrEmpty()) {
                            otpErrorText.setValue(
                                submitData.data?.errorMessage
                            )
                        }
                    } else {
                        sendAnalyticsEvent("trxn_status_otp_assist_sdk", "failure")
                        CallbackHolder.callback?.onPaymentFailure(null, response)
                        resetSession()
                    }
                } else if (statusDetails?.status == "success") {
                    sendAnalyticsEvent("trxn_status_otp_assist_sdk", "success")
                    CallbackHolder.callback?.onPaymentSuccess(null, response)
                    vibrateOnSuccess()
                    resetSession()
                }
            }
        } catch (e: JSONException) {
            reportError("1000", "Something went wong.", "handleSubmitOtpResponse")
        }
    }

    /**
     * Starts a payment. It checks the network and the configured payment URL, keeps the payload
     * and sends device details. It then adds the flow flags and an sdk_platform entry and posts
     * the form to the payment URL as type initiate_payment_response, whose answer goes to
     * checkInitiateResponse. A missing payment URL is reported with the same 1001 code as a
     * missing network.
     */
    fun startPayment(payload: String) {
        val cm = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = cm.activeNetwork
        val capabilities = if (network != null) cm.getNetworkCapabilities(network) else null
        if (capabilities == null || !(capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(
                NetworkCapabilities.TRANSPORT_CELLULAR
            ) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
        ) {
            reportError("1001", "No Internet", "startPayment")
            return
        }
        if (CallbackHolder.config?.getPaymentUrl() != null) {
            startingPayment = true
            // Stored before the request so checkInitiateResponse can resend the same payload after
            // a gateway timeout.
            paymentPayload = payload
            val queryMap = OtpJsonUtils.parseQueryMap(payload)
            // Device analytics are sent only when the payload has both key and txnid; otherwise
            // merchantKey and txnId keep their earlier values.
            if (queryMap.containsKey("key") && queryMap.containsKey("txnid")) {
                merchantKey = queryMap["key"].toString()
                txnId = queryMap["txnid"].toString()
                val key = queryMap["key"].toString()
                val txn = queryMap["txnid"].toString()
                // Device details go to the device analytics channel
                val contextRef: Reference<Context> = WeakReference(application)
                val deviceInfo = JSONObject()
                try {
                    deviceInfo.put("txnid", txn)
                    deviceInfo.put("merchant_key", key)
                    deviceInfo.put("os_version", "" + Build.VERSION.SDK_INT)
                    deviceInfo.put("device_manufacturer", Build.MANUFACTURER)
                    deviceInfo.put("device_model", Build.MODEL)
                    deviceInfo.put("otp_assist_sdk_version", "1.4.2")
                    deviceInfo.put("package_name", contextRef.get()!!.packageName)
                    val deviceAnalytics = com.payu.payuanalytics.analytics.factory.AnalyticsFactory(contextRef.get()!!.applicationContext)
                        .getAnalyticsClass(com.payu.payuanalytics.analytics.model.AnalyticsType.PAYU_DEVICE_ANALYTICS)
                    (deviceAnalytics as PayUDeviceAnalytics).log(deviceInfo.toString())
                } catch (e: Exception) {
                    // A failure here only skips the device event; the payment still goes ahead.
                    e.printStackTrace()
                }
            }
            // The flags are appended as raw form text before the payload is parsed again below, so
            // they end up in the rebuilt body.
            val cleanRequest = payload + "&txn_s2s_flow=" + "4"
            var requestToSend = cleanRequest
            if (CallbackHolder.config?.getShouldShowSecureWebView() == true) {
                // From here on, every analytics value ends in _secure_webview_flow.
                flowType = "secure_webview_flow"
                requestToSend += "&additional_param={\"seamless_sdk\":\"0\"}"
            }
            processingText.setValue(application.getString(R.string.payu_processing_your_payment))
            val networkData = PayUNetworkData()
            val parsed = OtpJsonUtils.parseQueryMap(requestToSend)
            val sdkPlatform = if (parsed.containsKey("sdk_platform"))
                parsed["sdk_platform"] as String? else ""
            var finalBody: String

            try {
                // An existing sdk_platform value must be a JSON array, and this SDK's entry is
                // appended to it; no value gives a one-element array holding the android /
                // otp_assist object. A value that is not a JSON array throws, and the body is
                // rebuilt from the parsed fields without the entry.
                val array: JSONArray = if (!TextUtils.isEmpty(sdkPlatform)) {
                    JSONArray(sdkPlatform)
                } else {
                    JSONArray()
                }
                val platform = JSONObject()
                platform.put("platform", "android")
                platform.put("name", "otp_assist")
                platform.put("version", "1.4.2")
                array.put(platform)
                parsed["sdk_platform"] = array.toString()
                finalBody = OtpJsonUtils.buildQueryString(parsed)
            } catch (ignored: JSONException) {
                finalBody = OtpJsonUtils.buildQueryString(parsed)
            }
            networkData.setRequest(finalBody)
            networkData.setType("initiate_payment_response")
            networkData.setUrl(CallbackHolder.config?.getPaymentUrl().toString())
            logApiRequest(networkData.getUrl(), networkData.getRequest(), networkData.getRequestType())
            networkHandler.executeApi(networkData, this)
            // Registered with OtpAssistManager only after the request is queued.
            OtpAssistManager.viewModel = this@OtpAssistViewModel
        } else {
            reportError("1001", "No Internet", "startPayment")
        }
    }

    /**
     * Counts down the configured waiting time in 1000 ms ticks and shows the whole seconds left
     * (integer division, so 29999 ms shows 29). On finish it sets waitingExpired and shows the
     * submit prompt. With no waiting time configured no timer starts, and waitingTimer keeps its
     * previous value.
     */
    fun startWaitingTimer() {
        if (CallbackHolder.config?.getWaitingTime() != null) waitingTimer = object : CountDownTimer(
            CallbackHolder.config?.getWaitingTime()!!,
            1000
        ) {
            override fun onTick(millisUntilFinished: Long) {
                tapHintText.setValue(
                    application.getString(
                        R.string.payu_tap_to_enter_otp,
                        millisUntilFinished / 1000
                    )
                )
            }

            override fun onFinish() {
                waitingExpired.setValue(true)
                setStatusText(application.getString(R.string.payu_submit_otp))
            }
        }.start()
    }

    /**
     * Vibrates once for 500 ms only when the config asks for it and VIBRATE is granted; callers
     * run it before resetSession, which clears the config this check reads. API 26 and newer use a
     * one-shot VibrationEffect, older versions the plain duration call.
     */
    @SuppressLint("MissingPermission")
    fun vibrateOnSuccess() {
        if (CallbackHolder.config?.getShouldVibrateAfterPaymentSuccess() == true &&
            ContextCompat.checkSelfPermission(
                application,
                Manifest.permission.VIBRATE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val vibrator = application.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) vibrator?.vibrate(
                VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE)
            ) else vibrator?.vibrate(500)
        }
    }

    /**
     * Hides the hint; handleSubmitOtpResponse calls it when a submit fails.
     */
    fun clearPendingFlag() {
        hintVisible.setValue(false)
    }

    /**
     * Runs handleSubmitOtpResponse on the main looper because that method calls LiveData.setValue,
     * which must run on the main thread; the string passed in is handled as a submit response
     * body.
     */
    fun postOnMainThread(action: String) {
        val handler = Handler(Looper.getMainLooper())
        handler.post { handleSubmitOtpResponse(action) }
    }

    fun showLoader() {
        loaderVisible.setValue(true)
    }

    fun setStatusText(status: String) {
        statusText.setValue(status)
    }

}
