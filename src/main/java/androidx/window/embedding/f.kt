package androidx.window.embedding

import android.app.job.JobParameters
import android.content.Context
import android.os.Bundle

import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData

import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.appevents.AppEventsLogger
import com.facebook.appevents.InternalAppEventsLogger
import com.facebook.appevents.codeless.CodelessLoggingEventListener
import com.facebook.appevents.internal.AppEventsLoggerUtility
import com.facebook.internal.AttributionIdentifiers
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.common.util.concurrent.ListenableFuture
import com.journeyapps.barcodescanner.camera.CameraInstance
import com.journeyapps.barcodescanner.camera.PreviewCallback
import com.payu.base.models.GoogleAdIdInfo
import com.payu.custombrowser.Bank
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.order.post.FTLOrderSplitResponseData
import com.obvevel.commerce.ui.order.fragment.OrderPurchasesFragment
import com.obvevel.commerce.ui.order.fragment.OrdersPagingSubmitJob
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.ManifestBucketFragment
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.SellerOrderDetailFragment
import com.obvevel.commerce.ui.settings.fragment.GSTCaptureFragment

import java.io.IOException
import java.util.Objects

import kotlinx.coroutines.launch

import org.json.JSONException
import org.json.JSONObject

/** Runs one of several deferred tasks, chosen by [a_4], with the two stored arguments. */
public class f(@JvmField public val b: Any?, @JvmField public val c: Any?, @JvmField public val a_4: Int) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Each branch casts b and c to the types it expects, so a mismatched pair throws
        // ClassCastException here, not at construction. Any value without a branch below, negatives
        // included, falls to the last branch.
        when (this.a_4) {
            // Kinds 0 (the window library's split-listener lambda) and 2 (the Facebook SDK's lambda
            // that persists a session's events) are library internals that no caller builds.
            1 -> {
                val context = this.b as Context
                val applicationId = this.c as String
                val obj = FacebookSdk
                // The branch is skipped while CrashShieldHandler reports obj as crashing. Any Throwable
                // escaping the inner catch is passed to it with the same obj.
                if (!CrashShieldHandler.isObjectCrashing(obj)) {
                    try {
                        try {
                            val identifiers = AttributionIdentifiers.getAttributionIdentifiers(context)
                            val sharedPreferences = context.getSharedPreferences("com.facebook.sdk.attributionTracking", 0)
                            // Per-application key for the last ping time; a stored 0 means no ping
                            // has been recorded.
                            val concatPair = ch.qos.logback.core.net.ssl.f.o(applicationId, "ping")
                            val lastPingTime = sharedPreferences.getLong(concatPair, 0L)
                            val publishParams: JSONObject
                            try {
                                publishParams = AppEventsLoggerUtility.getJSONObjectForGraphAPICall(AppEventsLoggerUtility.GraphAPIActivityType.MOBILE_INSTALL_EVENT, identifiers, AppEventsLogger.getAnonymousAppDeviceGUID(context), FacebookSdk.getLimitEventAndDataUsage(context), context)
                            } catch (e: JSONException) {
                                throw FacebookException("An error occurred while publishing install.", e)
                            }
                            val format = String.format("%s/activities", applicationId)
                            Objects.requireNonNull(GraphRequest.Companion)
                            val request = GraphRequest.newPostRequest(null, format, publishParams, null)
                            // The request is only sent while no ping has been recorded yet.
                            if (lastPingTime == 0L && request.executeAndWait().error == null) {
                                // The time is written only when the response has no error. A run
                                // that gets an error leaves 0, so a later run sends again.
                                val edit = sharedPreferences.edit()
                                edit.putLong(concatPair, System.currentTimeMillis())
                                edit.apply()
                            }
                        } catch (e: Exception) {
                            // Failures of the install ping are ignored.
                        }
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(e, obj)
                    }
                }
            }
            3 -> {
                val eventName = this.b as String
                val bundle = this.c as Bundle
                // Same guard as above, keyed on the codeless class. Any failure, including one
                // from getApplicationContext(), is reported instead of thrown.
                if (!CrashShieldHandler.isObjectCrashing(CodelessLoggingEventListener::class.java)) {
                    try {
                        val context = FacebookSdk.getApplicationContext()
                        InternalAppEventsLogger(context, null).logEvent(eventName, bundle)
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(e, CodelessLoggingEventListener::class.java)
                    }
                }
            }
            4 -> (this.b as JobInfoSchedulerService).jobFinished(this.c as JobParameters, false)
            5 -> {
                val camera = this.b as CameraInstance
                val callback = this.c as PreviewCallback
                // When the camera is not open the callback is dropped and never called.
                if (camera.isOpen) {
                    camera.requestPreview(callback)
                }
            }
            6 -> {
                val context = this.b as Context
                val adInfoCallback = this.c as (GoogleAdIdInfo) -> Unit
                try {
                    // This call blocks and throws IllegalStateException on the main thread. That
                    // exception is not caught here, so the callback would never be called; only
                    // the three caught types reach it as failures.
                    val info = AdvertisingIdClient.getAdvertisingIdInfo(context)
                    adInfoCallback.invoke(GoogleAdIdInfo(info, true, null))
                } catch (e: IOException) {
                    adInfoCallback.invoke(GoogleAdIdInfo(null, false, e.message))
                } catch (e: GooglePlayServicesNotAvailableException) {
                    adInfoCallback.invoke(GoogleAdIdInfo(null, false, e.message))
                } catch (e: GooglePlayServicesRepairableException) {
                    adInfoCallback.invoke(GoogleAdIdInfo(null, false, e.message))
                }
            }
            7 -> Bank.y(this.b as Bank, this.c as String)
            8 -> {
                val ordersPurchasesFragment = this.b as OrderPurchasesFragment
                @Suppress("UNCHECKED_CAST")
                val pagingData = this.c as PagingData<com.obvevel.commerce.api.model.order.Order>
                // Runs in the view model's scope, so the submit is cancelled when the view model
                // is cleared.
                ordersPurchasesFragment.viewModel.viewModelScope.launch {
                    OrdersPagingSubmitJob(ordersPurchasesFragment, pagingData).invokeSuspend()
                }
            }
            9 -> ManifestBucketFragment.onBucketCountReceived(this.b as ManifestBucketFragment, this.c as ApiResponse<*>)
            10 -> {
                val fragment = this.b as SellerOrderDetailFragment
                val res = this.c as FTLOrderSplitResponseData
                // The loading flag is cleared before the refetch, which uses the parent order id
                // from the split response.
                fragment.sellerBucketsViewModel.loader.setLoading(false)
                fragment.sellerBucketsViewModel.fetchFtlOrderDetail(res.parentOrderId)
            }
            else -> GSTCaptureFragment.handleCameraReady(this.b as ListenableFuture<ProcessCameraProvider>, this.c as GSTCaptureFragment)
        }
    }
}
