/*
 * Fills the seller section from a fetched seller profile and then starts follow-up work. It shows
 * and remembers the company name, underlines it and shows the city of the default address. After
 * f.g checks on the onboarding status and org ids, it may show a snooze alert. It may also load
 * serviceability using the seller's first address pin.
 */
package com.obvevel.commerce.ui.productdetail

import android.graphics.Paint
import android.view.View
import androidx.core.text.HtmlCompat
import ch.qos.logback.core.net.ssl.f
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.productdetail.detailNew.AttributesList
import com.obvevel.commerce.api.model.sme.profile.SmeProfile
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.utils.CommerceUtils

class SmeProfileHandler (
    private val activity: ProductDetailActivity,
) : Function2<Any?, Any?, Unit> {
    override operator fun invoke(resource: Any?, result: Any?) {
        val response = result as ApiResponse<*>
        val data: SmeProfile? = response.data as SmeProfile?
        if (data != null) {
            var name: String? = data.companyName()
            // An empty company name counts as missing, so the text and the stored seller name keep
            // their earlier values.
            if (name != null && name.isEmpty() ) name = null
            if (name != null) {
                activity.binding!!.includeSellerDetails.sellerNameText.text = CommerceUtils.instance.toTitleCase(name)
                // Read back from the view, so sellerName holds the title-cased form rather than
                // the raw company name.
                activity.sellerName = activity.binding!!.includeSellerDetails.sellerNameText.text.toString()
            }
            // Applied even when no name was set; the underline is added to the existing paint flags.
            activity.binding!!.includeSellerDetails.sellerNameText.paintFlags =
                activity.binding!!.includeSellerDetails.sellerNameText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            val addresses = data.addressList
            if (addresses != null) {
                // Only the first address flagged as default is used; if none is flagged, the city
                // text stays unchanged.
                val addr = addresses.find { t -> t.isDefault() }
                if (addr != null) activity.binding!!.includeSellerDetails.cityText.text = addr.getCityStateInfo()
            }
            val status: String? = Pref.getOnboardingStatus()
            if (f.g(status, "REGISTERED") ||
                f.g(status, "SELLER")) {
                if (!f.g(data.sme?.orgId, Pref.getOrgId())) {
                    val snooze = data.sme?.snoozeDetails
                    if (snooze != null && snooze.snoozed == true) {
                        val dates = snooze.dates
                        // The profile must be snoozed with at least one date, and the alert text
                        // is a fixed resource that does not include the dates.
                        if (dates != null && dates.size > 0) {
                            activity.binding!!.snoozeAlert.visibility = View.VISIBLE
                            activity.binding!!.txtSnoozeAlert.text = HtmlCompat.fromHtml(activity.resources.getString(R.string.snooze_alert_for_buyer), HtmlCompat.FROM_HTML_MODE_LEGACY)
                        }
                    }
                }
            }
            if (!f.g(activity.sellerId, Pref.getOrgId())) {
                // The pin comes from the first address, not the default one. Serviceability loads
                // only when both the pin and the activity's attributes list exist, and a missing
                // product id is passed as an empty string.
                activity.launchType2 = data.addressList?.firstOrNull()?.pin
                activity.launchType2?.let { sellerPin: String ->
                    activity.attributesList?.let { attributesList: AttributesList ->
                        activity.viewModel.loadServiceability(activity.apobLabel, activity.pinCode, sellerPin, attributesList.id,
                            activity.categoryId, activity.productId ?: "", activity.addressId)
                    }
                }
            }
        }
    }
}
