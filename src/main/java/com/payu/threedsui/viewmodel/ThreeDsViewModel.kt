/*
 * Runs a 3-D Secure payment flow for the UI by turning SDK and server results into LiveData values
 * the view observes, or into final callbacks to the host checkout. startThreeDsFlow sets up or
 * reuses the shared 3DS SDK instance in SdkState, opens a transaction for the card scheme and
 * publishes the device data through pArqData. authorizePayment checks the payment params, starts a
 * ten-second timer and asks the host app for a hash before AuthorizePaymentRequester proceeds.
 * Server results come back through handleResponse, which branches on the flowType set beforehand.
 * Failure paths call the CheckoutCallback in SdkHolder.listener and clear the session, unless
 * config.fallBackV1Pass sends the flow to fallbackEnabled instead.
 */
package com.payu.threedsui.viewmodel

import android.app.Activity
import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.payu.checkoutpro.utils.CheckoutCallback
import com.payu.checkoutpro.utils.CheckoutUtils
import com.payu.checkoutpro.utils.HashCallbackAdapter
import com.payu.paymentparamhelper.HashType
import com.payu.threeDS2.config.MerchantConfig
import com.payu.threeDS2.network.AuthorizePaymentRequester
import com.payu.threeDS2.network.RequestConfig
import com.payu.threeDS2.network.SdkSession
import com.payu.threeDS2.utils.AnalyticsHelper
import com.payu.threeDS2.utils.EventLogger
import com.payu.threeDS2.utils.SdkState
import com.payu.threeDS2.utils.SingleShotHashListener
import com.payu.threeDS2.utils.TimeoutTask
import com.payu.threeDS2.utils.convertConfigs
import com.payu.threedsbase.data.PArqResponse
import com.payu.threedsbase.data.FlowResult
import com.payu.threedsbase.data.SchemeVersion
import com.payu.threedsbase.data.TransactionInput
import com.payu.threedsbase.data.apiResponse.AuthResponse
import com.payu.threedsbase.data.apiResponse.BinInfoResponse
import com.payu.threedsbase.enums.CardType
import com.payu.threedsbase.enums.FlowType
import com.payu.threedsbase.enums.ResponseType
import com.payu.threedsbase.enums.SecurityLevel
import com.payu.threedsbase.interfaces.listeners.HashGeneratedListener
import com.payu.threedsbase.interfaces.listeners.PaymentResultListener
import com.payu.threedsui.SdkHolder
import com.elvevio.threeds2.sdk.pojo.PArq

import java.util.Date
import java.util.Timer

import kotlin.jvm.internal.j0

import org.json.JSONObject

/**
 * Implements PaymentResultListener, so handleResponse and finishWithError are where network
 * results re-enter the flow. It relies on the global SdkHolder.sdkContext being an SdkSession and
 * SdkHolder.listener being a CheckoutCallback; both are cast without checks in most places.
 */
class ThreeDsViewModel(application: Application) : AndroidViewModel(application), PaymentResultListener {
    /**
     * Set only when device data was built without error; the view takes it as the signal to
     * continue the 3DS2 flow.
     */
    val pArqData = MutableLiveData<PArqResponse?>()
    /**
     * Set only when the BinInfo response reports a version starting with "2.", after that version
     * is copied into the session's payment params.
     */
    val versionResponse = MutableLiveData<BinInfoResponse?>()
    /**
     * Turned on by authorizePayment and turned off on most paths that end a step, so an observed
     * false means a step has finished, whether it succeeded or failed.
     */
    val loading = MutableLiveData<Boolean>()
    val completionFlag = MutableLiveData<Boolean?>()
    /**
     * Set to true instead of reporting a failure whenever the session config has fallBackV1Pass,
     * so the view can leave the 3DS2 path.
     */
    val fallbackEnabled = MutableLiveData<Boolean>()
    /**
     * Picks the branch in handleResponse and decides whether finishWithError may fall back; it
     * must be set before a request's result arrives, and authorizePayment sets it itself.
     */
    var flowType: FlowType? = null
    /**
     * Set when an InitiatePayment response has the Challenge response type; the view gets the full
     * AuthResponse to run the challenge.
     */
    val challengeResponse = MutableLiveData<AuthResponse?>()
    val finishedFlag = MutableLiveData<Boolean?>()
    val messageData = MutableLiveData<String?>()
    /**
     * Set to true only when a ChallengeFlow result equals "Y"; every other challenge result ends
     * the flow with code 1.
     */
    val transactionSuccess = MutableLiveData<Boolean?>()
    /**
     * Works in two phases: first it gets a FlowResult whose code is 0 on success and 1 on any
     * caught init error, then on success it builds device data. Throws ClassCastException if
     * context is not an Activity or the holder does not hold an SdkSession.
     */
    fun startThreeDsFlow(context: Context, transactionInput: TransactionInput) {
        // Retrieve SDK session from holder
        val sdkSession = SdkHolder.sdkContext as SdkSession
        //Fetching Config from holder
        val config = sdkSession.config
        val activity = context as Activity
        // Stored globally because the timed logging and analytics calls below read
        // SdkState.activity rather than the local value.
        SdkState.activity = activity
        val initResult: FlowResult
        // The SDK instance lives in SdkState across view models, so a second flow in the same
        // process skips initialisation and rebuilds the scheme list from the stored instance.
        if (SdkState.sdk != null) {
            // If SDK already initialized, return existing instance result
            EventLogger.logEvent(activity, "ThreeDS SDK", "Elvevio SDK already initialised, returned same instance")
            val schemeConfigs = SdkState.sdk!!.b
            val schemeVersionList: MutableList<SchemeVersion> = java.util.ArrayList()
            for (schemeInfo in schemeConfigs) {
                val scheme = schemeInfo.a
                val threeDSVersion = schemeInfo.b
                val level = schemeInfo.c
                // The when has no else branch, so as an expression it compiles only if these three
                // cases cover every value of that enum; each maps to the SecurityLevel of the same
                // name.
                val securityLevel: SecurityLevel = when (level) {
                    com.elvevio.threeds2.sdk.cfg.d.LOW -> {
                        SecurityLevel.LOW
                    }

                    com.elvevio.threeds2.sdk.cfg.d.MEDIUM -> {
                        SecurityLevel.MEDIUM
                    }

                    com.elvevio.threeds2.sdk.cfg.d.HIGH -> {
                        SecurityLevel.HIGH
                    }
                }
                schemeVersionList.add(
                    SchemeVersion(
                        scheme,
                        threeDSVersion, securityLevel)
                )
            }
            // Code 0 with a null message marks success; only the list of SchemeVersion carries
            // data here.
            initResult = FlowResult(0, null, schemeVersionList)
        } else {
            EventLogger.logEvent(activity, "ThreeDS SDK", "ThreeDS SDK initialisation Started")
            // Created before the try so the catch blocks share one instance; it is discarded when
            // any of the listed errors is thrown.
            val impl = com.elvevio.threeds2.sdk.impl.b()
            try {
                //Bundling the parameters for config initialization
                val cfg = com.elvevio.threeds2.sdk.cfg.b()
                cfg.b =
                    "eyJ4NWMiOlsiTUlJRGVqQ0NBbUtnQXdJQkFnSUVYUURURkRBTkJna3Foa2lHOXcwQkFRc0ZBREJcL01Rc3dDUVlEVlFRR0V3SkpUakVTTUJBR0ExVUVDQXdKUzJGeWJtRjBZV3RoTVJJd0VBWURWUVFIREFsQ1pXNW5ZV3gxY25VeERqQU1CZ05WQkFvTUJYZHBZbTF2TVJRd0VnWURWUVFMREF0RmJtZHBibVZsY21sdVp6RWlNQ0FHQTFVRUF3d1pkMmxpYlc4dGMzUmhaMmx1WnkxelpHc3RiR2xqWlc1elpUQWVGdzB4T1RBMk1USXhNREkxTWpSYUZ3MHlOREEyTVRJeE1ESTFNalJhTUg4eEN6QUpCZ05WQkFZVEFrbE9NUkl3RUFZRFZRUUlEQWxMWVhKdVlYUmhhMkV4RWpBUUJnTlZCQWNNQ1VKbGJtZGhiSFZ5ZFRFT01Bd0dBMVVFQ2d3RmQybGliVzh4RkRBU0JnTlZCQXNNQzBWdVoybHVaV1Z5YVc1bk1TSXdJQVlEVlFRRERCbDNhV0p0YnkxemRHRm5hVzVuTFhOa2F5MXNhV05sYm5ObE1JSUJJakFOQmdrcWhraUc5dzBCQVFFRkFBT0NBUThBTUlJQkNnS0NBUUVBMW9KTDcxWlVGbUxkaFwvcTNiZnpheXBVUGcxRlpQQ1NkSHZ2cGJJNXJcL2JZXC84UFo5WE9DN00xV2FhcWxxQXM2a2FiMjdpTFZvZXhHSkt5alhVNmNlWjZTbzlqWkhCb2xGenptK3FDRm11U0h4UEVLUERPXC9pcWQxNWVpdEswQ1wvUlFNWmJya1ZwdkpWSzhpM2hVY2YrYkljbFZTdmdVVVp4bkhKVUxsUDNPQitQS2lcL3ZuMWtIWXpPRjBDTFJTZmZtXC8yWFZRaWhvbDF1M2tRRzl4UkFVd3dvMzVWQUtOSnJQZmprMjdSVTVPSUxVQ1hPSTA5SlNWZkIxRWh2VUw1VTFFeHF1aFRhbm1ITEdkMG5cLzNyZ04rTGo1RFNtYUhpNHd3dFFBRnJEZlhMNFZRTG1SalV3a01KTGtDa2dqbWgrU2l6cDFIYUFEMDFjcXNkTzc5Wm5FcndJREFRQUJNQTBHQ1NxR1NJYjNEUUVCQ3dVQUE0SUJBUUFRN1pVTTY5aW82NUlrbTRmT0U0blVxYWJ6SWQ5WG1qY1NsWDdReFl4aFl6RkpkdFJ2NFN3RUo2Z3pvR3lkYTZcL1lsN0lmQXVsTUxadTU0d0dZWG5Sd0oxcGVpK2Q3VWdDM250b3RQMHZXV21hTHhpMzFUVzg4ZEhBWTNYeHB3MDRhVjA3YXYyc0laOFptZFBDMDhoKzBBbzI4WkxFeXZLZ2RnUFVCbHNoRms0TU13ZUJhTEtTNHBxSWppdnFJZldjVlI2UkV1dUpsY2QxM2w1SHRyWnlwXC9XUGM2Q2pXa1RGQjBja01jWVB6UUQzZ2ZubFlDSnVvcjVOWlpCMDV3d2hIampSK0U2RzZZUmJVSU1ZZFZoTWFZNkc2RzBlZ2tZR3lld1RmcVwvWjdnczg2QnZ4Qk1xdHB6Q0VjYXJZeTVVZGkwYU1uRjQrV3FVallkZFJxXC9VSHEiXSwiYWxnIjoiUFMyNTYifQ.eyJpc3N1ZXIiOiAid3d3LndpYm1vLmNvbSIsImlzc3VlZFRvIjogIlBheSBVIiwiZGF0ZU9mSXNzdWUiOiAiMjAxOS0wNy0wOVQxMDoyMjoyMCswMDowMCIsImV4cGlyeURhdGUiOiAiMjAyMS0wOS0wN1QwMDowMDowMCswMDowMCJ9.tl9_8gktZR1o4TPAIM5MKtMIr11wJneLHL19e2gaoZ409pVaW9K0GfAgW9NLRRmZcDq29tQ3ZgSG4s1qAOCIfWfOw5kqO9Co2YCOx5o3nfetgcpGuj7IqS7UpE9ivfroEoTvxIRCfzuwkuAjQssgy8DW7e9AcSxEIqHCZCrQbFYhme-DKvUfGMQxFTTkam3zoOWweOWvHWTSVbdykEhCV9Hp8YVWik7AHmstU3vT11dG7jy1WNJE-nNdJThwVk5P-QgfIZAiLPkEZh3BbCgJjEarcr_yHKA6exJ4zElfLbUSJEu1lY4iYsq27pi-bhnpmDVqQvDgccG-b_Xb-fIZ8A"
                // The ids "v0001" and "m0001" given here are the same ones passed later when
                // opening a transaction for VISA and MASTERCARD, so these two lines and that
                // choice must stay in step.
                cfg.a("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAst+HGfPPsX3p6HHEQ9YzourlQj16Nscmm13Cp7cZe4dZB2oWnJqZ7oh/pEoEoOAxBw1x4NFgXKTKdHAeu3VBNVw8SwMTdIC+X16VV+3VIyPbUvJXFp3QoR8WUwPB3F1Lb9SMFNS95boYDZKIOdPW0cP1dRi7pFugsBUZDCP/H3nFfBFHMCBoga+P3AHGj5y8RVpv0hS9jaIsYjX+i58B61OGCB7D0AiADNZJuFzw2+xpNkt6NJJF66FPO8qIh8xR2xGVDf7TtCbss/CugLRgSqKab9YRB8/TBTcy5bxj6O8HD6aL2zGLcMY9dCobXxCodLEtMjJdVL8N+iZrsI2gtwIDAQAB.RSA", "v0001")
                cfg.a("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAxhfEFuMQfwKcHwSm1rbHmT82eKSCmgpf+8QZwuIBCofl62Y5XDli5eOQeo5+iToJKKgEroMLrIjvvXDSp5MHu0mDmTChD4hiy9s4cAkJokBObgU9HorCOsjSwqNuFovO3jXMp4lgeCTFsF5iAJTZBPN0Nyg2mVZ4kjyAc/4V5oaKEmCgA+Kbi0UNum9n2wN/UYpNiZktk+lr0XrCoOs7KKxGQ2upI7Lr3pO0unIput0IcGQCcehQM4UYvd31x5u8harrun7c6H3jmpPoqEy3DqojvxR05B7zlkqUdbYGu579pCMRijXMyyRfrWEip44pEzJLz1kNCUcvPV8G3ltP3QIDAQAB.RSA", "m0001")
                cfg.c = MerchantConfig.defaultConfig
                // The primary and secondary settings come from the session config, so the host
                // controls them per session, while the merchant part always uses
                // MerchantConfig.defaultConfig.
                cfg.e = config.primarySdkSetting
                cfg.d = config.secondarySdkSetting
                cfg.f = false
                cfg.g = null
                //Initializing the SDK with above config
                impl.b(activity, cfg)
                // The instance is stored only once initialisation has run without throwing, so a
                // failed one is never taken by the reuse branch above.
                SdkState.sdk = impl
                EventLogger.logEvent(activity, "ThreeDS SDK", "ThreeDS SDK successfully initialised")
                // Collect scheme config from SDK
                val schemeConfigList: List<SchemeVersion?> = SdkState.sdk!!.b.convertConfigs()
                initResult = FlowResult(0, null, schemeConfigList)
            } catch (e: com.elvevio.threeds2.sdk.error.a) {
                // Error during SDK init
                EventLogger.logEvent(
                    activity,
                    "ThreeDS SDK",
                    "ThreeDS SDK initialisation failed " + e.message
                )
                initResult = FlowResult(
                    1,
                    e.message,
                    null
                )
            } catch (e: com.elvevio.threeds2.sdk.error.b) {
                // SDK already initialized
                EventLogger.logEvent(activity, "ThreeDS SDK", "SDK already initialised " + e.message)
                // This case keeps code 1 but replaces the SDK's message with a fixed text, unlike
                // the other two catch blocks, which pass e.message through and may pass null.
                initResult = FlowResult(
                    1,
                    "SDK already initialised.", null
                )
            } catch (e: com.elvevio.threeds2.sdk.error.d) {
                EventLogger.logEvent(
                    activity,
                    "ThreeDS SDK",
                    "Elvevio initialization RunTimeException " + e.message
                )
                initResult = FlowResult(
                    1,
                    e.message, null
                )
            }
        }
        val threeDSV2Result = initResult
        val flowStatus: String
        val resultCode: Int
        val params: String?
        if (threeDSV2Result.code == 0) {
            // Generate pArq
            val startTime = System.currentTimeMillis()
            // The input's cardScheme and threeDSVersion are only renamed here and below; device
            // data is built only when both are non-null.
            val binNumber = transactionInput.cardScheme
            val schemeInfo = transactionInput.threeDSVersion
            val appID: String?
            val payload: String?
            val version: String?
            val pArq: PArq
            val cardScheme: CardType? = binNumber
            val threeDSVersion: String? = schemeInfo
            var pArqStatus = false

            var msg: String? = ""
            var genPArq: PArqResponse? = null
            if (cardScheme != null && threeDSVersion != null) {
                // Only MASTERCARD and VISA open a transaction; any other CardType gives null and
                // ends with the "Scheme not recognised" message. For example, VISA with version
                // "2.1.0" passes "v0001" and "2.1.0".
                val txn: com.elvevio.threeds2.sdk.j? = if (cardScheme == CardType.MASTERCARD) {
                    SdkState.sdk!!.a("m0001", threeDSVersion)
                } else if (cardScheme == CardType.VISA) {
                    SdkState.sdk!!.a("v0001", threeDSVersion)
                } else {
                    null
                }
                // Assigned even when txn is null, so an unsupported scheme also clears any handler
                // left by an earlier flow.
                SdkState.sdkHandler = txn as com.elvevio.threeds2.sdk.impl.j?
                if (txn == null) {
                    // No transaction object created
                    EventLogger.logTimedEvent(
                        SdkState.activity, "ThreeDS SDK", "Error while creating transaction" +
                                " to generate device details, please try again.", System.currentTimeMillis() - startTime
                    )
                    msg = "Scheme not recognised, please try with VISA or MASTERCARD."
                } else {
                    try {
                        // Every field of PArqResponse is read from this PArq; the four key fields
                        // (crv, kty, x, y) all come from its ephemeral public key.
                        pArq = ch.qos.logback.core.net.ssl.g.i((txn as com.elvevio.threeds2.sdk.impl.j).k(), Date())
                        appID = pArq.getSdkAppID()
                        payload = pArq.getSdkEncData()
                        version  = pArq.getSdkEphemPubKey().getCrv()
                        genPArq = PArqResponse(
                            appID,
                            payload,
                            version,
                            pArq.getSdkEphemPubKey().getKty(),
                            pArq.getSdkEphemPubKey().getX(),
                            pArq.getSdkEphemPubKey().getY(),
                            pArq.getSdkTransID(),
                            pArq.getSdkReferenceNumber()
                        )
                        // This is the only place pArqStatus becomes true; any other path through
                        // this block leaves msg holding the reason for failure.
                        pArqStatus = true
                        EventLogger.logTimedEvent(
                            SdkState.activity, "ThreeDS SDK", genPArq.toString(),
                            System.currentTimeMillis() - startTime
                        )
                        AnalyticsHelper.trackEvent(SdkState.activity, "3DS_DEVICE_COLLECTION", "success")
                    } catch (e: com.elvevio.threeds2.sdk.error.d) {
                        EventLogger.logTimedEvent(
                            SdkState.activity, "ThreeDS SDK", "Exception occurred while generating pArq " + e.message,
                            System.currentTimeMillis() - startTime
                        )
                        AnalyticsHelper.trackEvent(SdkState.activity, "3DS_DEVICE_COLLECTION", "failure")
                        msg = e.message
                    }
                }
            } else {
                // Card scheme or version missing
                EventLogger.logTimedEvent(
                    SdkState.activity,
                    "ThreeDS SDK",
                    "Card scheme or ThreeDS version cannot be null",
                    System.currentTimeMillis() - startTime
                )
                msg = "Card scheme or ThreeDS version cannot be null"
            }
            // The success path returns without touching loading, so the view keeps whatever
            // loading state it had while it uses pArqData.
            if (pArqStatus) {
                // Pass pArq to view for processing
                pArqData.value = genPArq
                return
            }
            // Retrieve fallback flag
            val fallBackV1Pass = (SdkHolder.sdkContext as SdkSession).config.fallBackV1Pass
            // With fallback allowed, a failed device-data step is neither reported nor cleared;
            // the view is expected to take over from fallbackEnabled.
            if (fallBackV1Pass) {
                fallbackEnabled.value = true
                return
            }
            loading.value = false
            // flowStatus only labels the log event below; the host receives resultCode 1 and the
            // failure message as params.
            flowStatus = "Device Details"
            resultCode = 1
            params = msg
        } else {

            // Retrieve fallback flag
            val fallBackV1Pass = (SdkHolder.sdkContext as SdkSession).config.fallBackV1Pass
            if (fallBackV1Pass) {
                // Enable fallback support for non-3DS flow
                fallbackEnabled.value = true
                return
            }
            loading.value = false
            flowStatus = "SDK Initialisation"
            // Every catch branch above sets code 1, so an initialisation failure reaches the host
            // as code 1 with the SDK's or the fixed message.
            resultCode = threeDSV2Result.code
            params = threeDSV2Result.message
        }
        EventLogger.logEvent(
            (SdkHolder.sdkContext as SdkSession).activity,
            flowStatus,
            "Flow Completed marked because fallback was not passed by merchant"
        )
        // Reached only on failure with fallback off; after finish the session is cleared, so later
        // calls on this view model need a fresh SdkSession in the holder.
        val callback = SdkHolder.listener as CheckoutCallback
        callback.finish(resultCode, params)
        //Clear the sdkSession from holder
        SdkHolder.sdkContext.clearSdkState()
    }

    /**
     * Sets flowType first so that the eventual result is routed to the AuthorizePayment branch,
     * and so finishWithError will not fall back, since fallback there applies only to BinInfo.
     */
    fun authorizePayment(flowType: FlowType) {
        this.flowType = flowType
        loading.value = true
        val sdkSession = SdkHolder.sdkContext as SdkSession
        val requestConfig = RequestConfig(sdkSession)
        val paymentParams = sdkSession.paymentParams
        var errorCode: Int? = null
        var errorMessage: String? = null
        try {
            // Runs only when amount is neither null nor empty; the parsed value is thrown away, as
            // the call only checks that parsing succeeds. An empty amount passes.
            if (paymentParams.amount.isNullOrEmpty().not()) {
                paymentParams.amount.toDouble()
            }
            errorMessage = null
        } catch (e: NumberFormatException) {
            EventLogger.logEvent(
                requestConfig.config.activity,
                "Authorize Payment API",
                "Authorize Payment Validation Amount should be a Double value example 5.00"
            )
            errorCode = 103
            errorMessage = "Amount should be a Double value example 5.00"
        } catch (e: NullPointerException) {
            EventLogger.logEvent(
                requestConfig.config.activity,
                "Authorize Payment API",
                "Authorize Payment Validation Amount should be a Double value example 5.00"
            )
            errorCode = 103
            errorMessage = "Amount should be a Double value example 5.00"
        }
        // The key and txnId checks run after the amount check and overwrite its result. For
        // example, amount "5,00" with an empty key ends with code 102, not 103. The key is checked
        // before txnId, so only one of the two is reported.
        if (paymentParams.key == null || paymentParams.key!!.isEmpty()) {
            EventLogger.logEvent(
                requestConfig.config.activity,
                "Authorize Payment API",
                "Authorize Payment Validation Merchant key cannot be null or empty"
            )
            errorCode = 102
            errorMessage = "Merchant key cannot be null or empty"
        } else if (paymentParams.txnId == null || paymentParams.txnId!!.isEmpty()) {
            EventLogger.logEvent(
                requestConfig.config.activity,
                "Authorize Payment API",
                "Authorize Payment Validation Transaction id cannot be null or empty"
            )
            errorCode = 104
            errorMessage = "Transaction id cannot be null or empty"
        }
        // Any validation error ends the flow through finishWithError, so no hash is requested and
        // no timer is started.
        if (errorCode != null) {
            finishWithError(errorCode, errorMessage ?: "")
        } else {
            /**
             * Step 1: Generating Hash for Authorize Payment API using main Checkout Pro SDK App
             **/
            val authorizePaymentRequester = AuthorizePaymentRequester(this, requestConfig, paymentParams)
            // generateHash later reads only the "hashString" and "hashName" entries of this map; a
            // missing entry is forwarded as null.
            val hashParams = ch.qos.logback.core.joran.conditional.f().g(HashType.AuthorizePaymentHash, paymentParams)

            // Step 1.1: Start a 10-second timeout for hash generation
            val hashGenerationTimeout = 10000L
            val hashGenerationTimeOutFlag = j0()
            val isHashComputed = j0()


            // The timeout task and the SingleShotHashListener below get the same two j0 instances,
            // and the task also gets this view model.
            val timeoutTask = TimeoutTask(isHashComputed, hashGenerationTimeOutFlag, this)
            val timer = Timer()
            // java.util.Timer runs the task on its own background thread, not on the main thread.
            timer.schedule(timeoutTask, hashGenerationTimeout)

            // Requested after the timer is scheduled, so the ten seconds also cover the time the
            // host takes to produce the hash.
            generateHash(hashParams, SingleShotHashListener(isHashComputed, authorizePaymentRequester, hashGenerationTimeOutFlag ))
        }
    }

    /**
     * Passes a new map with just the hash string and hash name to the host's transactionListener,
     * wrapping the listener in a HashCallbackAdapter together with the hash name. If the host has
     * no transactionListener, the call does nothing and the listener is never called from here.
     */
    fun generateHash(hashParams: HashMap<String, String?>, hashGeneratedListener: HashGeneratedListener) {
        val checkoutCallback = com.payu.threedsui.SdkHolder.listener as CheckoutCallback
        val hashNameAndHash = HashMap<String, String?>()
        hashNameAndHash.put("hashString", hashParams["hashString"])
        hashNameAndHash.put("hashName", hashParams["hashName"])
        val hashName = hashParams["hashName"]
        if (checkoutCallback.transactionListener != null) checkoutCallback.transactionListener?.generateHash(
            hashNameAndHash, HashCallbackAdapter(
                hashName, hashGeneratedListener
            )
        )
        //call the generate hash of the checkout pro
    }

    /**
     * Fallback takes priority only when the config allows it and the failing step was BinInfo;
     * errors from any other step are reported even with fallback on.
     */
    override fun finishWithError(errorCode: Int, message: String) {
        val checkoutPro = (SdkHolder.sdkContext as SdkSession)
        val fallbackV1Flag = checkoutPro.config.fallBackV1Pass
        val isBinInfoFlow = flowType == FlowType.BinInfo

        if (fallbackV1Flag && isBinInfoFlow) {
            // Enable fallback flow for binInfo failure cases
            fallbackEnabled.value = true
            return
        }

        loading.value = false

        when (errorCode) {
            // Code 5 goes to the host's onPaymentCancel instead of finish, so the host sees a
            // cancellation rather than an error code.
            5 -> { // user cancelled
                if (SdkHolder.listener != null) {
                    val callback = SdkHolder.listener as CheckoutCallback
                    if (callback.transactionListener != null) {
                        callback.transactionListener?.onPaymentCancel()
                    }
                }
            }
            else -> {
                if (SdkHolder.listener != null) {
                    val callback = SdkHolder.listener as CheckoutCallback
                    // Other codes go to finish unchanged; for example, the key check in
                    // authorizePayment arrives here as finish(102, "Merchant key cannot be null or
                    // empty").
                    callback.finish(errorCode, message)
                }
            }
        }

        // Runs whether or not a listener was present, so the session is cleared even when nobody
        // was told of the error.
        SdkHolder.sdkContext?.clearSdkState()
    }

    //Generic handler for all type of response coming from server
    override fun handleResponse(data: Any) {
        when (flowType) {
            FlowType.BinInfo -> {
                // data is cast by flow, so the caller must set flowType to match the kind of
                // object it passes; a mismatch throws ClassCastException.
                val binInfoResponse = data as BinInfoResponse
                val supportStatus = binInfoResponse.threeDSVersion

                // Check if 3DS2 is supported for the card
                val is3ds2Supported = !supportStatus.isNullOrEmpty() && supportStatus.startsWith("2.")
                if (!is3ds2Supported) {

                    val fallBackV1Pass = (SdkHolder.sdkContext as SdkSession).config.fallBackV1Pass
                    if (fallBackV1Pass) {
                        loading.value = false
                        fallbackEnabled.value = true
                    } else {
                        loading.value = false
                        val callback = com.payu.threedsui.SdkHolder.listener as CheckoutCallback
                        // Code 106 is the only code this method sends for an unsupported card, and
                        // it is sent only when fallback is off.
                        callback.finish(106, "Card is not supported on 3DS2.0 flow")
                        SdkHolder.sdkContext.clearSdkState()
                    }
                } else {
                    SdkHolder.sdkContext?.paymentParams?.setThreeDSVersion(binInfoResponse.threeDSVersion)
                    versionResponse.value = binInfoResponse
                }
            }

            FlowType.InitiatePayment -> {
                val authResponse = data as AuthResponse
                // Handle challenge or frictionless flow based on server response
                val isFrictionless = authResponse.responseType == ResponseType.Frictionless.value
                val isChallenge = authResponse.responseType == ResponseType.Challenge.value
                if (isFrictionless) {
                    // A frictionless response skips the challenge and goes straight to
                    // authorisation, which sets flowType to AuthorizePayment and turns loading
                    // back on.
                    authorizePayment(FlowType.AuthorizePayment)
                } else if (isChallenge) {
                    challengeResponse.value = authResponse
                } else {
                    loading.value = false
                    val callback = com.payu.threedsui.SdkHolder.listener as CheckoutCallback
                    callback.finish(1, "Transaction failed")
                    SdkHolder.sdkContext.clearSdkState()
                }
            }

            FlowType.AuthorizePayment -> {
                loading.value = false
                // The response is parsed from data.toString() and must contain
                // metaData.statusCode, otherwise JSONObject throws JSONException out of this
                // method.
                val json = JSONObject(data.toString())
                val metadata = json.getJSONObject("metaData")
                val statusCode = metadata.getString("statusCode")
                // Check for success status code from server
                if (statusCode != "E000") {
                    if (com.payu.threedsui.SdkHolder.listener != null) {
                        val callback = com.payu.threedsui.SdkHolder.listener as CheckoutCallback
                        callback.finish(data)
                    }
                } else if (com.payu.threedsui.SdkHolder.listener != null) {
                    val callback = com.payu.threedsui.SdkHolder.listener as CheckoutCallback
                    CheckoutUtils.sendResponse(callback.context, data.toString(), "", callback.transactionListener)
                }
                SdkHolder.sdkContext.clearSdkState()
            }

            FlowType.AuthenticatePayment -> {
                loading.value = false
                val json = JSONObject(data.toString())
                // A status of "FAILURE" requires an errorMessage field, which goes to finish;
                // every other status is sent through CheckoutUtils.sendResponse.
                if (json.getString("status") == "FAILURE") {
                    if (com.payu.threedsui.SdkHolder.listener != null) {
                        val errorMsg = json.getString("errorMessage")
                        val callback = com.payu.threedsui.SdkHolder.listener as CheckoutCallback
                        callback.finish(errorMsg)
                    }
                } else if (com.payu.threedsui.SdkHolder.listener != null) {
                    val callback = com.payu.threedsui.SdkHolder.listener as CheckoutCallback
                    CheckoutUtils.sendResponse(callback.context, data.toString(), "", callback.transactionListener)
                }
                SdkHolder.sdkContext.clearSdkState()
            }

            FlowType.ChallengeFlow -> {
                loading.value = false
                // Status "Y" marks a successfully completed challenge
                val isSuccess = (data as String) == "Y"
                if (isSuccess) {
                    transactionSuccess.value = true
                } else {
                    loading.value = false
                    val callback = com.payu.threedsui.SdkHolder.listener as CheckoutCallback
                    callback.finish(1, "Transaction failed")
                    SdkHolder.sdkContext.clearSdkState()
                }
            }

            else -> {

            }
        }
    }

}
