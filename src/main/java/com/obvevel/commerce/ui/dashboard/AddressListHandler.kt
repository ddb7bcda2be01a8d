/*
 * Handles the fetched address list for the category fragment: the addresses are converted, only
 * the active verified ones are kept in the product view model, and the default address is saved
 * into preferences as the session address. When an address bottom sheet is open and still showing
 * its progress bar, the new list is bound into the sheet and the spinner is hidden. Nothing
 * happens when the response has no data.
 */
package com.obvevel.commerce.ui.dashboard

import android.view.View
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.ui.onboarding.model.AddressMapper
import com.obvevel.commerce.ui.onboarding.model.OnboardingAddress
import com.obvevel.commerce.utils.ViewUtils2

class AddressListHandler(private val fragment: CategoryLevelFragment) :
    Function2<Resource<*>, ApiResponse<List<OnboardingAddress>>, Unit> {
    override fun invoke(resource: Resource<*>, response: ApiResponse<List<OnboardingAddress>>) {
        if (response.data != null) {
            val validAddresses =
                AddressMapper.filterActiveVerified(fragment.copyInventoryAddressToAddressList(response.data!!))
            fragment.productViewModel.addressList3 = ArrayList(validAddresses)
            // Only the first default address found is saved; with no default, preferences and the
            // city info stay unchanged.
            validAddresses
                .find { it.isDefault() }
                ?.let { defaultAddress ->
                    Pref.setCity(defaultAddress.city)
                    Pref.setPincodeAndDefaultAddressId(defaultAddress.pin, defaultAddress.id)
                    Pref.setState(defaultAddress.state)
                    Pref.setSessionAddress(defaultAddress)
                    defaultAddress.nickName?.let {
                        fragment.updateCityInfo(it, fragment.selectedPinCode)
                    }
                }
            if (fragment.bottomSheet != null) {
                // A visible progress bar marks a sheet still waiting for this list; hiding it
                // after binding means a later response does not bind again.
                if (fragment.bottomSheet!!.progressBar.visibility == View.VISIBLE) {
                    fragment.addressBottomSheetUtil.bindMoreAddressesToggle(
                        fragment.requireContext(),
                        fragment.productViewModel.addressList3,
                        fragment.bottomSheet!!,
                        fragment.currentSelection
                    )
                    ViewUtils2.hide(fragment.bottomSheet!!.progressBar)
                }
            }
        }
    }
}
