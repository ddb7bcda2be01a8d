/*
 * Turns a fetched address list into the activity's active, verified addresses and finds the
 * current address in that list. If the buy-now bottom card is still showing its progress bar, it
 * binds the addresses into the card through analytics and hides the spinner.
 */
package com.obvevel.commerce.ui.productdetail

import android.view.View
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.databinding.LayoutBottomCardBuyNowActionsV2Binding
import com.obvevel.commerce.ui.onboarding.model.OnboardingAddress
import com.obvevel.commerce.ui.onboarding.model.filterActiveVerified
import com.obvevel.commerce.ui.onboarding.model.toAddress
import com.obvevel.commerce.utils.hide

class AddressListHandler (
    private val activity: ProductDetailActivity,
)  : Function2<Any?, Any?, Unit> {
    override operator fun invoke(p1: Any?, p2: Any?) {
        val result: ApiResponse<List<OnboardingAddress>?> = p2 as ApiResponse<List<OnboardingAddress>?>
        val list: List<OnboardingAddress>? = result.data
        if (list != null) {
            activity.addresses = list.map(OnboardingAddress::toAddress).filterActiveVerified()
            // indexOf gives -1 when the current address was removed by the filter, so that address
            // ends up unselected, just as when no address exists.
            activity.addressIndex = if (activity.address != null) activity.addresses.indexOf(activity.address) else -1

            activity.bottomBinding?.let { b: LayoutBottomCardBuyNowActionsV2Binding ->
                if (b.progressBar.visibility == View.VISIBLE) {
                    activity.analytics.bindAddresses(activity, activity.addresses, b, activity.addressIndex)
                    b.progressBar.hide()
                }
            }
        }
    }
}
