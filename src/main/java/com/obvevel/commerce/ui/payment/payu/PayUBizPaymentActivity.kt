/*
 * Runs a PayU CheckoutPro payment for the reference id in the launching intent and reports the
 * outcome to the caller with setResult. onCreate either starts checkout at once with a
 * RequestForPaymentResponse passed in the intent, or asks the view model for payment details,
 * which PaymentDetailsCallback turns into a checkout. checkoutListener answers the SDK's hash
 * requests and receives its outcomes. Success and failure payloads are parsed by
 * handlePaymentResult, while a cancel asks the server to verify, and VerifyTransactionCallback
 * maps that answer. The fields referenceId, orderId, amount and startTime are shared by all these
 * paths, and buildEventParams and finishWithResult read them.
 */
package com.obvevel.commerce.ui.payment.payu

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import com.payu.base.models.ErrorResponse
import com.payu.base.models.PayUPaymentParams
import com.payu.checkoutpro.PayUCheckoutPro
import com.payu.checkoutpro.models.PayUCheckoutProConfig
import com.payu.ui.model.listeners.PayUCheckoutProListener
import com.payu.ui.model.listeners.PayUHashGenerationListener
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.analytics.ApiErrorRequest
import com.obvevel.commerce.api.model.payment.paymentdetails.RequestForPaymentResponse
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.ui.filter.ui.fragments.LiveDataObserver
import com.obvevel.commerce.ui.onboarding.fragment.ObserverDispatcher
import com.obvevel.commerce.ui.payment.viewmodel.PaymentViewModel
import com.obvevel.commerce.utils.analytics.AnalyticsEvent
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2
import java.io.Serializable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import org.json.JSONObject
import timber.log.Timber
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.api.model.olm.cart.PayUVerifyTransaction

class PayUBizPaymentActivity : PayUBaseActivity() {
    companion object {
        const val DEFAULT_FLAGS = 0

        /**
         * Expects a map whose "payuResponse" entry is a JSON string. A non-map result, a missing
         * or non-string entry, or JSON that does not parse all end in finishWithResult with only
         * the order and reference ids. For example,
         * {"status":"success","result":{"amount":"100.00","txnid":"T1"}} adds amount "100.00" and
         * txnid "T1" to the params, passes the status check, and returns STATUS_SUCCESS with the
         * "result" object as RESULTDATA.
         */
        fun handlePaymentResult(activity: PayUBizPaymentActivity, result: Any) {
            val extras = if (result is HashMap<*, *>) result as HashMap<String, Any?> else null
            if (extras == null) {
                activity.finishWithResult(activity.buildEventParams())
                return
            }
            val responseValue = extras["payuResponse"]
            val payuResponse: String = responseValue as? String ?: run {
                activity.finishWithResult(activity.buildEventParams())
                return
            }
            val root: JSONObject
            val resultObject: JSONObject
            val status: String?
            try {
                root = JSONObject(payuResponse)
                // Fields are read from the nested "result" object when there is one, and from the
                // top level otherwise; the status itself is always read from the top level.
                resultObject = root.optJSONObject("result") ?: root
                status = root.optString("status") ?: resultObject.getString("status")
            } catch (e: Exception) {
                activity.finishWithResult(activity.buildEventParams())
                return
            }

            val params = activity.buildEventParams()
            params["amount"] = resultObject.optString("amount")
            params["txnid"] = resultObject.optString("txnid")
            // An empty or absent addedon leaves the key out of the params altogether.
            val addedOn = resultObject.optString("addedon").takeIf { it.isNotEmpty() }
            if (addedOn != null) {
                val timestamp = try {
                    // Parses the value as a UTC timestamp with milliseconds and a literal Z; if it
                    // does not match, null is stored, so the addedon key is still present.
                    val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()).apply {
                        timeZone = TimeZone.getTimeZone("GMT")
                    }
                    formatter.parse(addedOn)
                } catch (parseError: ParseException) {
                    null
                }
                params["addedon"] = timestamp
            }

            // Any status other than "success" in any letter case, including the empty string
            // optString gives when the field is absent, ends as a failure result that still
            // carries the amount, txnid and addedon collected above.
            if (!"success".equals(status, ignoreCase = true)) {
                activity.finishWithResult(params)
                return
            }

            AnalyticsTracker2.trackAnalyticsEvent(
                AnalyticsEvent("Order", "PayU Payment Success", params, null, null, null, null, false, null, 1016),
            )

            val intent = Intent().apply {
                putExtra("RESULT", "STATUS_SUCCESS")
                putExtra("RESULTDATA", resultObject.toString())
            }
            // Success is the only path that returns the PayU result JSON itself; the failure paths
            // return the local amount instead.
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
        }
    }

    lateinit var viewModel: PaymentViewModel
    /**
     * Observers for the payment-details and verification LiveData, attached in onCreate.
     */
    private val statusObserver = LiveDataObserver(this, 17)
    private val paymentDetailsObserver = ObserverDispatcher(this, 12)
    private val checkoutListener = object : PayUCheckoutProListener {
        // Both hashName and hashString must be present and referenceId must be set, or the method
        // returns without using the listener; otherwise the listener is handed to the view model
        // together with the reference id.
        override fun generateHash(hashParameters: HashMap<String, String?>, listener: PayUHashGenerationListener) {
            val hashName = hashParameters["hashName"] ?: return
            val hashString = hashParameters["hashString"] ?: return
            Timber.d("Generate Hash for %s %s", hashName, hashString)
            referenceId?.let { reference ->
                viewModel.generatePaymentHash(hashName, hashString, reference, listener)
            }
        }

        // Success and failure share one parser, because the status inside the payload decides the
        // outcome, not which callback fired.
        override fun onPaymentSuccess(response: Any) {
            handlePaymentResult(this@PayUBizPaymentActivity, response)
        }

        override fun onPaymentFailure(response: Any) {
            handlePaymentResult(this@PayUBizPaymentActivity, response)
        }

        // A cancel does not finish the activity; it records the event and asks the server to
        // verify the reference, and the answer arrives later through payuVerifyLiveData.
        override fun onPaymentCancel(isTxnInitiated: Boolean) {
            val params = buildEventParams()
            params["isTxnInitiated"] = isTxnInitiated
            AnalyticsTracker2.trackAnalyticsEvent(
                AnalyticsEvent("Order", "PayU User Cancelled", params, null, null, null, null, false, null, 1016),
            )
            referenceId?.let { reference ->
                viewModel.verifyPayment(reference)
            }
        }

        // Acts only on a non-empty error message; a null or empty message leaves the activity
        // open.
        override fun onError(errorResponse: ErrorResponse) {
            val errorMessage = errorResponse.errorMessage?.takeIf { it.isNotEmpty() }
            if (errorMessage != null) {
                val requestId = UUID.randomUUID().toString()
                val details = "Order = $orderId, Ref = $referenceId"
                // A missing error code is reported as 0; the elapsed value is milliseconds since
                // startTime.
                val errorCode = errorResponse.errorCode ?: 0
                val elapsed = Date().time - startTime.time
                val request = ApiErrorRequest(requestId, "/payu/error", details, errorMessage, elapsed, errorCode)
                viewModel.reportError(request)
                val params = buildEventParams()
                params["Error Code"] = errorResponse.errorCode
                params["Error Message"] = errorResponse.errorMessage
                finishWithResult(params)
            }
        }

        override fun setWebViewProperties(webView: WebView?, webBridge: Any?) {
        }
    }
    private var referenceId: String? = null
    private var orderId: String? = null
    /**
     * Set by startPayUCheckout and returned as RESULTDATA by finishWithResult, so it stays 0.0 if
     * checkout was never opened.
     */
    private var amount: Double = 0.0
    /**
     * Reset just before the SDK opens, so onError measures time spent inside checkout.
     */
    private var startTime: Date = Date()

    /**
     * The observers are attached and the loader is switched on before any request is made, so a
     * response cannot arrive before something is listening for it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.loader = progressController
        viewModel.requestForPaymentLiveData.observe(this, paymentDetailsObserver)
        viewModel.payuVerifyLiveData.observe(this, statusObserver)
        viewModel.loader.setLoading(true)

        intent.getStringExtra("KEY_REFERENCE_ID")?.let { reference ->
            referenceId = reference
            // In advance mode the payment details come in the intent's SOURCE extra and the
            // network fetch is skipped; otherwise the details are requested for the reference id.
            if (intent.getBooleanExtra("IS_ADVANCE", false)) {
                intent.getSerializableExtra("SOURCE")?.let { source ->
                    startPayUCheckout(source as RequestForPaymentResponse)
                }
            } else {
                viewModel.getPaymentDetails(reference)
            }
        }

        orderId = intent.getStringExtra("KEY_ORDER_ID")
        AnalyticsTracker2.instance.trackPageView("PayUBizPaymentActivity", null)
    }

    override fun getAnalyticsScreenName(): String = screenPath

    var screenPath: String = "/PayUBizPaymentActivity"

    /**
     * Builds a new map on each call, so callers can add keys without affecting one another; either
     * id may be null.
     */
    fun buildEventParams(): HashMap<String, Serializable?> {
        val params = HashMap<String, Serializable?>()
        params["order_id"] = orderId
        params["reference_id"] = referenceId
        return params
    }

    fun startPayUCheckout(paymentDetails: RequestForPaymentResponse) {
        val additionalParams = HashMap<String, Any?>()
        additionalParams["udf1"] = paymentDetails.udf1
        additionalParams["udf2"] = paymentDetails.udf2
        additionalParams["udf3"] = paymentDetails.udf3
        additionalParams["udf4"] = paymentDetails.udf4
        additionalParams["udf5"] = paymentDetails.udf5
        additionalParams["vas_for_mobile_sdk"] = paymentDetails.vasForMobileSdkHash
        additionalParams["payment_related_details_for_mobile_sdk"] = paymentDetails.paymentRelatedDetailsForMobileSdkHash

        // The phone number is reduced to its last 10 characters, so a 13-character value keeps its
        // final 10; a value still not exactly 10 long, such as a 9-character one, is replaced by
        // the stored mobile number.
        var phone = paymentDetails.phone
        Timber.d("Phone number is $phone")
        if (phone.length > 10) {
            phone = phone.subSequence(phone.length - 10, phone.length).toString()
        }
        Timber.d("Phone number is $phone")
        if (phone.length != 10) {
            phone = Pref.getMobileNumber()
        }
        Timber.d("Phone number is $phone")

        amount = paymentDetails.amount.toDouble()

        // setIsProduction(true) sends the payment to PayU's live environment; the udf fields and
        // the two SDK hashes travel in the additional params.
        val payUPaymentParams = PayUPaymentParams.Builder()
            .setAmount(paymentDetails.amount)
            .setIsProduction(true)
            .setKey(paymentDetails.key)
            .setProductInfo(paymentDetails.productinfo)
            .setPhone(phone)
            .setTransactionId(paymentDetails.txnid)
            .setFirstName(paymentDetails.firstname)
            .setEmail(paymentDetails.email)
            .setSurl(paymentDetails.surl)
            .setFurl(paymentDetails.furl)
            .setUserCredential("default")
            .setAdditionalParams(additionalParams)
            .build()

        val payUCheckoutProConfig = PayUCheckoutProConfig().apply {
            setMerchantName(getString(R.string.app_name))
            setMerchantLogo(R.drawable.ic_solv_logo_blue)
        }

        startTime = Date()
        PayUCheckoutPro.open(this, payUPaymentParams, payUCheckoutProConfig, checkoutListener)
    }

    /**
     * Records the params as a failed payment and returns RESULT_OK rather than RESULT_CANCELED, so
     * the caller must read the RESULT extra to learn the outcome; RESULTDATA carries the local
     * amount.
     */
    fun finishWithResult(errorParams: HashMap<String, Serializable?>) {
        AnalyticsTracker2.trackAnalyticsEvent(
            AnalyticsEvent("Order", "PayU Payment Failed", errorParams, null, null, null, null, false, null, 1016),
        )

        val resultData = Intent()
        resultData.putExtra(
            "RESULT",
            if ("PayU Payment Failed" == "PayU User Cancelled") {
                "STATUS_CANCELED"
            } else {
                "STATUS_FAILED"
            },
        )
        resultData.putExtra("RESULTDATA", amount)
        setResult(RESULT_OK, resultData)
        finish()
    }

    /**
     * Clears the loader in both branches; a successful response with data opens checkout, and
     * anything else finishes with the status code and error message added to the params.
     */
    class PaymentDetailsCallback(val activity: PayUBizPaymentActivity): (Resource<*>, ApiResponse<*>) -> Unit {
        override fun invoke(resource: Resource<*>, apiResponse: ApiResponse<*>) {
            activity.viewModel.loader.setLoading(false)
            if (apiResponse.isSuccess && apiResponse.data != null) {
                activity.startPayUCheckout(apiResponse.data as RequestForPaymentResponse)
                return
            }

            val params = activity.buildEventParams()
            params["Error Code"] = apiResponse.statusCode
            params["Error Message"] = apiResponse.getErrorMessage(activity)
            activity.finishWithResult(params)
        }
    }

    /**
     * Maps the verified status by exact, case-sensitive match against "failure", "pending" and
     * "success"; any other value, including an upper-case "SUCCESS", becomes STATUS_CANCELED.
     * RESULTDATA holds the verified amount. An unsuccessful response only posts its message, and
     * the activity stays open.
     */
    class VerifyTransactionCallback(val activity: PayUBizPaymentActivity): (Resource<*>, ApiResponse<*>) -> Unit {
        override fun invoke(resource: Resource<*>, apiResponse: ApiResponse<*>) {
            activity.viewModel.loader.setLoading(false)
            if (apiResponse.isSuccess && apiResponse.data != null) {

                val resultState: String
                when ((apiResponse.data as PayUVerifyTransaction).status) {
                    ("FAILURE".lowercase(Locale.ROOT)) ->
                        resultState = "STATUS_FAILED"

                    ("PENDING".lowercase(Locale.ROOT)) ->
                        resultState = "STATUS_PENDING"

                    ("Success".lowercase(Locale.ROOT)) ->
                        resultState = "STATUS_SUCCESS"

                    else  -> resultState = "STATUS_CANCELED"
                }
                val data =
                    (apiResponse.data as PayUVerifyTransaction).amount

                val resultData = Intent()
                resultData.putExtra("RESULT", resultState)
                resultData.putExtra("RESULTDATA", data)
                activity.setResult(Activity.RESULT_OK, resultData)
                activity.finish()
            } else {
                activity.viewModel.loader.postMessage(apiResponse.getErrorMessage(activity))
            }
        }
    }
}
