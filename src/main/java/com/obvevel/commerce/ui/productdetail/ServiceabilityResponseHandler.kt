/*
 * Handles the answer to a serviceability check on the product detail screen. A successful response
 * with data goes to handleServiceabilityResponse. That method logs a Serviceability Status event
 * with buyer, seller, status, date and time. When sellerId fails the f.g check against the stored
 * org id, it also updates isServiceable, the delivery date row and the stock buttons. Any other
 * response shows its error message in a snackbar.
 */
package com.obvevel.commerce.ui.productdetail

import android.view.View
import ch.qos.logback.core.net.ssl.f
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.serviceability.Serviceability
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.utils.DateFormatter
import com.obvevel.commerce.utils.OrderUtils
import com.obvevel.commerce.utils.ViewUtils2
import com.obvevel.commerce.utils.analytics.AnalyticsEvent
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap

class ServiceabilityResponseHandler(private val activity: ProductDetailActivity) : Function2<Resource<*>, ApiResponse<*>, Unit> {
    override fun invoke(p1: Resource<*>, response: ApiResponse<*>) {
        // The check's answer ends the loading that loadServiceability started, whatever it says.
        activity.viewModel.loadingState.setLoading(false)
        if (response.isSuccess && response.data != null) {
            activity.handleServiceabilityResponse(response.data as Serviceability)
        } else {
            activity.showSnackbar(response.getErrorMessage(activity))
        }
    }

    /**
     * Written as an extension on ProductDetailActivity so the body reads the activity's fields,
     * strings and binding directly.
     */
    private fun ProductDetailActivity.handleServiceabilityResponse(serviceData: Serviceability) {
        HashMap<String, Serializable?>().apply {
            put("buyer_pincode", pinCode)
            put("seller_pincode", launchType2.toString())
            if (serviceData.serviceable)
                // The status value is a localized string resource, so the logged text follows the
                // app's current language.
                put("serviceability_status", getString(R.string.success))
            else
                put("serviceability_status", getString(R.string.failure))
            put("date", OrderUtils.getCurrentDisplayDate())
            // The time uses the device's default time zone with millisecond precision, for example
            // 14:05:09.123.
            put("time", SimpleDateFormat("HH:mm:ss.SSS").format(Calendar.getInstance().time))
            put("buyer_id", Pref.getOrgId())
            put("seller_id", sellerId)
            AnalyticsTracker2.trackAnalyticsEvent(
                AnalyticsEvent(
                    category = "logistics",
                    eventName = "Serviceability Status",
                    secureProps = this,
                    action = "serviceability_check",
                    path = analyticsSource
                )
            )
        }
        // Buy options are only updated when the product belongs to another seller
        if (!f.g(sellerId, Pref.getOrgId())) {
            // When the location is not serviceable, the delivery row is hidden before the
            // serviceable state is set to false.
            if (!serviceData.serviceable) {
                ViewUtils2.hide(binding.buyTop)
                isServiceable = false
                setServiceableState(false)
            } else {
                isServiceable = true
                setServiceableState(true)
                // The delivery row shows only when a tentative date exists, so a serviceable
                // answer with a null or empty date still hides it.
                if (!serviceData.tentativeDeliveryDate.isNullOrEmpty()) {
                    binding.buyTop.visibility = View.VISIBLE
                    binding.deliveryDateIcon.visibility = View.VISIBLE
                    val deliveryDate = DateFormatter.formatDeliveryDate(this, serviceData.tentativeDeliveryDate)
                    binding.tvDeliveryDate.text = getString(R.string.tentative_delivery_on, deliveryDate)
                } else {
                    ViewUtils2.hide(binding.buyTop)
                }
            }
            // Runs in both branches after isServiceable and setServiceableState have been updated.
            // For a product that passes the seller check, none of this block runs.
            updateStockButtons()
        }
    }
}
