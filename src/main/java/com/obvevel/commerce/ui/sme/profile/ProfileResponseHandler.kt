/*
 * Consumes the SME profile API result and builds the store header and product list from it. It
 * stores the profile and its response on the activity and view model, and sets the logo and snooze
 * alert. It then attaches a paging adapter whose load states are handled by SmeLoadStatesHandler,
 * and fills the company name and business-type line. It shows the response's error message in a
 * snackbar only when the response has no profile data.
 */
package com.obvevel.commerce.ui.sme.profile

import android.view.View
import androidx.core.text.HtmlCompat
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.sme.profile.SmeProfile
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.ui.sme.profile.adapter.SearchResultAdapter
import com.obvevel.commerce.utils.ImageLoaderUtils
import com.obvevel.commerce.utils.OrderUtils
import com.obvevel.commerce.utils.ViewUtils2

class ProfileResponseHandler(private val activity: SmeProfileActivity) : (Resource<*>, ApiResponse<*>) -> Unit {
    override fun invoke(p1: Resource<*>, response: ApiResponse<*>) {
        val profile = response.data as SmeProfile?
        val result = if (profile != null) {
            // If the profile has no sme block, the function returns without touching the UI and
            // without showing a snackbar.
            val sme = profile.sme ?: return
            activity.smeProfile = profile
            // The app bar is expanded only when the activity has no launch state.
            if (activity.launchState.isBlank()) {
                activity.binding.appBarLayout.setExpanded(true, true)
            }
            @Suppress("UNCHECKED_CAST")
            activity.smeProfileViewModel.smeProfileResponse = response as ApiResponse<SmeProfile>
            // The logo is loaded unless the launch type is exactly 1, and only when a customer
            // name exists to derive initials from.
            if (activity.launchType == null || activity.launchType != 1) {
                val customer = profile.customerDetail
                if (customer != null && customer.customerName != null) {
                    ImageLoaderUtils.loadShapedImage(
                        activity.binding.headerLayout.logoImage, sme.logo?.filekey.orEmpty(),
                        OrderUtils.getInitials(customer.customerName!!)
                    )
                }
            }
            val onboardingStatus = Pref.getOnboardingStatus()
            // The snooze alert is shown only to registered users or sellers who are viewing
            // another organisation's store, when it is snoozed with at least one date.
            if (onboardingStatus == "REGISTERED" || onboardingStatus == "SELLER") {
                if (sme.orgId != Pref.getOrgId()) {
                    val smeProfile = response.data as SmeProfile
                    smeProfile.sme?.let {
                        val details = it.snoozeDetails
                        if (details != null && details.snoozed) {
                            val dates = details.dates
                            if (dates != null && dates.size > 0) {
                                activity.binding.headerLayout.snoozeAlertLayout.visibility = View.VISIBLE
                                activity.binding.headerLayout.snoozeAlertText.text = HtmlCompat.fromHtml(
                                    activity.resources.getString(R.string.snooze_alert_for_buyer),
                                    HtmlCompat.FROM_HTML_MODE_LEGACY
                                )
                            }
                        }
                    }
                }
            }
            // The value returned by companyName() is stored in categoryId, which later feeds the
            // header title and share calls.
            activity.categoryId = profile.companyName()
            activity.binding.appBarLayout.addOnOffsetChangedListener(activity)
            // The adapter is created, given its load-state listener and attached to the list
            // before applySearchFilter is called.
            activity.productAdapter = SearchResultAdapter(
                activity.pagingCallback, activity, activity.cartStateObserver, activity.smeProfileViewModel.setItems
            )
            activity.productAdapter!!.addLoadStateListener(SmeLoadStatesHandler(activity))
            activity.binding.productsRecyclerView.adapter = activity.productAdapter
            activity.binding.productsRecyclerView.addOnScrollListener(activity.productsSortCallback)
            activity.applySearchFilter()
            if (activity.categoryId.isNotEmpty()) {
                activity.binding.headerLayout.companyNameText.text = activity.categoryId
                activity.binding.headerLayout.companyNameLayout.visibility = View.VISIBLE
            }
            sme.industryType.toString()
            // The translated business types are used whenever they are non-null, and the raw ones
            // are used otherwise.
            val businessTypes = if (sme.translatedBusinessType != null
            ) sme.translatedBusinessType else sme.businessType
            if (businessTypes == null || businessTypes.isEmpty()) {
                ViewUtils2.hide(activity.binding.headerLayout.businessTypeText)
                Unit
            } else {
                // For example, types ["Retailer", "Wholesaler"] and city "Pune" give "Retailer,
                // Wholesaler, Pune". With no address or no city, the text is left as it was.
                profile.addressList?.firstOrNull()?.city?.let {
                    activity.binding.headerLayout.businessTypeText.text =
                        businessTypes.joinToString(transform = StringifyFunction) + ", " + it
                } ?: Unit
            }
        } else null
        // No profile data: report the response error
        if (result == null) {
            activity.showSnackbar(response.getErrorMessage(activity))
        }
    }
}
