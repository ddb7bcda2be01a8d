/*
 * Receives the 3DS SDK's challenge callbacks, records each as a timed analytics event and passes
 * its outcome to the ThreeDsViewModel behind listener. All callbacks share the mutable startTime,
 * so every logged duration is milliseconds since the last reset of that value, which onSdkEvent
 * moves forward when an OTP is submitted. The success, challenge-error and timeout callbacks log
 * only while the activity is alive, but they always forward to the view model. A protocol error
 * first tears down the shared SDK handler and the open challenge screen. The listener must be a
 * ThreeDsViewModel, since every result path casts it.
 */
package com.payu.threeDS2.utils

import android.app.Activity
import com.nimbusds.jose.j
import com.payu.custombrowser.widgets.ProtocolErrorEvent
import com.payu.gpay.intent.GpayIntentHandler
import com.payu.threedsbase.interfaces.listeners.ChallengeResultListener
import com.payu.threedsui.viewmodel.ThreeDsViewModel
import com.elvevio.threeds2.sdk.cfg.ProtocolErrorDetails
import com.elvevio.threeds2.sdk.event.SdkEvent
import com.elvevio.threeds2.sdk.ui.ChallengeUi
import kotlin.jvm.internal.Ref

/**
 * Logs the 3DS SDK challenge callbacks to analytics and forwards their
 * outcome to the [ThreeDsViewModel] behind [listener].
 */
internal class ChallengeResponseHandler(
    @JvmField val activity: Activity,
    @JvmField val startTime: Ref.LongRef,
    @JvmField val listener: ChallengeResultListener
) {

    /**
     * Every event is sent to AnalyticsHelper; only the ACS-loaded event also logs a render time,
     * and only OTP submissions reset the clock.
     */
    fun onSdkEvent(event: SdkEvent) {
        if (event == SdkEvent.THREEDS_ACS_LOADED &&
            !activity.isDestroyed && !activity.isFinishing
        ) {
            EventLogger.logTimedEvent(
                activity,
                "threeds_ch_render_time",
                event.name,
                System.currentTimeMillis() - startTime.element
            )
        } else if (event == SdkEvent.OTP_AUTO_SUBMIT ||
            event == SdkEvent.SUBMIT_OTP
        ) {
            // Resetting here makes the next logged duration measure from the OTP submission, e.g.
            // a submit at 10000 ms and a result at 12500 ms log 2500.
            startTime.element = System.currentTimeMillis()
        }
        AnalyticsHelper.trackEvent(activity, event.name, "")
    }

    /**
     * The view model receives the same response value that was just logged, even when the activity
     * is gone and nothing was logged.
     */
    fun onChallengeSuccess(challengeResponse: j) {
        if (!activity.isDestroyed && !activity.isFinishing) {
            EventLogger.logTimedEvent(
                activity,
                "Challenge Flow",
                "ThreeDS SDK Challenge Response " + challengeResponse.c as String?,
                System.currentTimeMillis() - startTime.element
            )
        }
        (listener as ThreeDsViewModel).finishWithError(5, challengeResponse.c as String?)
    }

    fun onChallengeError(challengeResponse: j) {
        if (!activity.isDestroyed && !activity.isFinishing) {
            EventLogger.logTimedEvent(
                activity,
                "Challenge Flow",
                "ThreeDS SDK Challenge Response " + challengeResponse.b as String?,
                System.currentTimeMillis() - startTime.element
            )
        }
        (listener as ThreeDsViewModel).handleResponse(challengeResponse.b as String?)
    }

    fun onProtocolError(challengeCompletionEvent: ProtocolErrorEvent) {
        // Release the SDK transaction state and close the challenge screen
        // before reporting the error.
        val sdkHandler = SdkState.sdkHandler
        // Every transaction field is nulled or zeroed, so the handler keeps no parameters, host
        // activity or dialog from this transaction.
        if (sdkHandler != null) {
            sdkHandler.challengeParameters = null
            sdkHandler.challengeStatusReceiver = null
            sdkHandler.authRequestParameters = null
            sdkHandler.directoryServerId = null
            sdkHandler.messageVersion = null
            sdkHandler.hostActivity = null
            sdkHandler.sdkTransactionId = null
            sdkHandler.configParameters = null
            sdkHandler.uiCustomization = null
            sdkHandler.retryCount = 0
            sdkHandler.timeout = 0
            val progressDialog = sdkHandler.progressDialog
            if (progressDialog != null) {
                progressDialog.dismiss()
                sdkHandler.progressDialog = null
            }
            val challengeActivity = ChallengeUi.currentActivity
            if (challengeActivity != null) {
                // finish is skipped for an activity already finishing, but the static reference is
                // cleared either way.
                if (!challengeActivity.isFinishing) {
                    ChallengeUi.currentActivity?.finish()
                }
                ChallengeUi.currentActivity = null
            }
            ChallengeUi.callback = null
            ChallengeUi.callback = null
            sdkHandler.state = 5
        }

        var protocolError: String? = null
        val result = challengeCompletionEvent.payload as ProtocolErrorDetails?
        if (result != null) {
            protocolError = result.protocolError
        }

        // A missing payload or an empty message both fall back to the generic user-facing message.
        if (protocolError.isNullOrEmpty()) {
            EventLogger.logTimedEvent(
                activity,
                "Challenge Flow",
                "ThreeDS SDK Challenge Response ThreeDS SDK Challenge Response: Protocol error is null ",
                System.currentTimeMillis() - startTime.element
            )
            (listener as ThreeDsViewModel).finishWithError(
                4,
                "Something went wrong, please try again"
            )
            return
        }
        // Unlike the success, challenge-error and timeout paths, the protocol and runtime error
        // paths log without checking whether the activity is still alive.
        EventLogger.logTimedEvent(
            activity,
            "Challenge Flow",
            "ThreeDS SDK Challenge Response " + protocolError,
            System.currentTimeMillis() - startTime.element
        )
        (listener as ThreeDsViewModel).finishWithError(
            4,
            protocolError
        )
    }

    fun onRuntimeError(challengeError: GpayIntentHandler) {
        // The error text is read by casting the handler's activityRef; a null or empty value takes
        // the generic-message path below.
        val errorMessage = challengeError.activityRef as String?
        if (errorMessage.isNullOrEmpty()) {
            EventLogger.logTimedEvent(
                activity,
                "Challenge Flow",
                "ThreeDS SDK Challenge Response ThreeDS SDK Challenge Response: Run time error is null",
                System.currentTimeMillis() - startTime.element
            )
            (listener as ThreeDsViewModel).finishWithError(
                4,
                "Something went wrong, please try again"
            )
            return
        }
        EventLogger.logTimedEvent(
            activity,
            "Challenge Flow",
            "ThreeDS SDK Challenge Response " + errorMessage,
            System.currentTimeMillis() - startTime.element
        )
        (listener as ThreeDsViewModel).finishWithError(
            4,
            errorMessage
        )
    }

    /**
     * Timeout reports a fixed "Time out" message, and the elapsed time logged runs from the last
     * clock reset.
     */
    fun onTimeout() {
        if (!activity.isDestroyed && !activity.isFinishing) {
            EventLogger.logTimedEvent(
                activity,
                "Challenge Flow",
                "ThreeDS SDK Challenge Response Time out",
                System.currentTimeMillis() - startTime.element
            )
        }
        (listener as ThreeDsViewModel).finishWithError(
            3,
            "Time out"
        )
    }

}
