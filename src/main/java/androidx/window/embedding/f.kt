package androidx.window.embedding

import android.app.job.JobParameters
import android.content.Context
import android.os.Bundle

import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData

import com.facebook.appevents.h
import com.facebook.appevents.i
import com.facebook.appevents.j
import com.facebook.appevents.t
import com.facebook.internal.instrument.crashshield.a
import com.facebook.l
import com.facebook.r
import com.facebook.v
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.common.util.concurrent.ListenableFuture
import com.journeyapps.barcodescanner.camera.c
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

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import org.json.JSONException
import org.json.JSONObject

/** Runs one of several deferred tasks, chosen by [a_4], with the two stored arguments. */
public class f(@JvmField public val b: Any?, @JvmField public val c: Any?, @JvmField public val a_4: Int) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Each branch casts b and c to the types it expects, so a mismatched pair throws
        // ClassCastException here, not at construction. Any value outside 0 to 10, negatives
        // included, falls to the last branch.
        when (this.a_4) {
            0 -> ExtensionEmbeddingBackend.SplitListenerWrapper.a(this.b as ExtensionEmbeddingBackend.SplitListenerWrapper, this.c as List<SplitInfo>)
            1 -> {
                val context = this.b as Context
                val applicationId = this.c as String
                val obj = r.a_4
                // The branch is skipped while a.b reports obj as disabled. Any Throwable escaping
                // the inner catch is passed to a.a with the same obj.
                if (!a.b(obj)) {
                    try {
                        try {
                            val identifiers = com.facebook.internal.a.f_3.b(context)
                            val sharedPreferences = context.getSharedPreferences("com.facebook.sdk.attributionTracking", 0)
                            // Per-application key for the last ping time; a stored 0 means no ping
                            // has been recorded.
                            val concatPair = ch.qos.logback.core.net.ssl.f.o(applicationId, "ping")
                            val lastPingTime = sharedPreferences.getLong(concatPair, 0L)
                            val publishParams: JSONObject
                            try {
                                publishParams = com.facebook.appevents.internal.f.a(com.facebook.appevents.internal.f.a.MOBILE_INSTALL_EVENT, identifiers, j.a_4.a(context), r.h(context), context)
                            } catch (e: JSONException) {
                                throw l("An error occurred while publishing install.", e)
                            }
                            val format = String.format("%s/activities", applicationId)
                            Objects.requireNonNull(r.t_2)
                            val request = v.j.i(null, format, publishParams, null)
                            // The request is only sent while no ping has been recorded yet.
                            if (lastPingTime == 0L && request.c().c == null) {
                                // The time is written only when c of the response is null. A run
                                // that gets a non-null c leaves 0, so a later run sends again.
                                val edit = sharedPreferences.edit()
                                edit.putLong(concatPair, System.currentTimeMillis())
                                edit.apply()
                            }
                        } catch (e: Exception) {
                            // Failures of the install ping are ignored.
                        }
                    } catch (e: Throwable) {
                        a.a(e, obj)
                    }
                }
            }
            2 -> {
                val appKey = this.b as com.facebook.appevents.a
                val flushReason = this.c as t
                if (!a.b(h::class.java)) {
                    try {
                        val storeClass = i::class.java
                        // Holding this lock across the read by i.b(), the add and the write by
                        // i.c() keeps two concurrent runs from losing each other's entries. That
                        // only holds if every writer of the store locks the same class object.
                        synchronized(storeClass) {
                            if (!a.b(storeClass)) {
                                try {
                                    val persisted = i.b()
                                    persisted.a(appKey, flushReason.c())
                                    i.c(persisted)
                                } catch (e: Throwable) {
                                    a.a(e, storeClass)
                                }
                            }
                        }
                    } catch (e: Throwable) {
                        a.a(e, h::class.java)
                    }
                }
            }
            3 -> {
                val eventName = this.b as String
                val bundle = this.c as Bundle
                // Same guard as above, keyed on the codeless class. Any failure, including one
                // from r.a(), is reported instead of thrown.
                if (!a.b(com.facebook.appevents.codeless.a::class.java)) {
                    try {
                        val context = r.a()
                        com.facebook.appevents.l(context, null).d(eventName, bundle)
                    } catch (e: Throwable) {
                        a.a(e, com.facebook.appevents.codeless.a::class.java)
                    }
                }
            }
            4 -> JobInfoSchedulerService.a(this.b as JobInfoSchedulerService, this.c as JobParameters)
            5 -> {
                val camera = this.b as c
                val callback = this.c as com.journeyapps.barcodescanner.camera.l
                // When camera.f is false the callback is dropped and never called.
                if (camera.f) {
                    camera.a_4.b(androidx.camera.core.impl.j(camera, callback, 2))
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
                val pagingData = this.c as PagingData<Any>
                // Runs in the view model's scope, so the submit is cancelled when the view model
                // is cleared.
                ordersPurchasesFragment.viewModel.viewModelScope.launch(block = (OrdersPagingSubmitJob(ordersPurchasesFragment, pagingData, null) as suspend CoroutineScope.() -> Unit))
            }
            9 -> ManifestBucketFragment.onBucketPageReady(this.b as ManifestBucketFragment, this.c as ApiResponse<*>)
            10 -> {
                val fragment = this.b as SellerOrderDetailFragment
                val res = this.c as FTLOrderSplitResponseData
                // The loading flag is cleared before the refetch, which uses the parent order id
                // from the split response.
                fragment.sellerBucketsViewModel.getLoadingState().update(false)
                fragment.sellerBucketsViewModel.fetchOrderDetails(res.parentOrderId)
            }
            else -> GSTCaptureFragment.handleCameraReady(this.b as ListenableFuture<ProcessCameraProvider>, this.c as GSTCaptureFragment)
        }
    }
}
