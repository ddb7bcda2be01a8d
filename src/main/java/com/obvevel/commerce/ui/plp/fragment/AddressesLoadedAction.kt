/*
 * Turns a loaded address response into the fragment's address list. The fragment first copies its
 * inventory address into the data, and the result is filtered to active, verified addresses and
 * stored on the view model. If a default address exists, its details are saved to Pref. If the
 * address bottom sheet is open and its progress bar still shows, the sheet is rebound to the new
 * list, the default row is selected and the spinner is hidden.
 */
package com.obvevel.commerce.ui.plp.fragment

import android.view.View
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.sme.profile.Address
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.ui.onboarding.model.AddressMapper
import com.obvevel.commerce.ui.onboarding.model.OnboardingAddress
import com.obvevel.commerce.utils.ViewUtils2

internal class AddressesLoadedAction(
    private val fragment: NewProductSearchFragment,
) : (Any, Any) -> Unit {

    /**
     * A null data field skips all of this work, so the view model's list, Pref and the sheet stay
     * unchanged.
     */
    override fun invoke(introDataLiveData: Any, addressResponse: Any) {
        (addressResponse as ApiResponse<*>).data?.let { data ->
            val addresses = AddressMapper.filterActiveVerified(
                fragment.copyInventoryAddressToAddressList(data as MutableList<OnboardingAddress>)
            )

            fragment.viewModel.addressList = ArrayList<Address>(addresses)
            // find returns the first default address; when no address is marked default, Pref is
            // not touched at all.
            val selectedAddress = addresses.find { addr -> addr.isDefault() }
            selectedAddress?.let { address ->
                // save the default address details in Pref
                Pref.setCity(address.city)
                // City, pin code, id and state all come from the default address.
                Pref.setPincodeAndDefaultAddressId(
                    address.pin,
                    address.id
                )
                Pref.setState(address.state)

            }
            fragment.bottomSheet?.let { sheet ->
                sheet.progressBar.apply {
                    // Rebinding happens only while the progress bar is visible; a sheet whose bar
                    // is already hidden is left as it is.
                    if (visibility == View.VISIBLE) {
                        fragment.addressBottomSheetUtil.bindMoreAddressesToggle(
                            fragment.requireContext(),
                            fragment.viewModel.addressList,
                            sheet,
                            fragment.currentSelection
                        )
                        // As when the sheet opens with its list: the delivery address is the one picked.
                        fragment.addressBottomSheetUtil.adapter?.selectPosition(
                            fragment.addressBottomSheetUtil.findDefaultIndex(fragment.viewModel.addressList, fragment.currentSelection)
                        )
                        // The sheet is looked up again through the fragment here, and a null sheet
                        // or progress bar skips the hide.
                        fragment.bottomSheet?.progressBar?.let { progressBar ->
                            ViewUtils2.hide(progressBar)
                        }
                    }
                }
            }

        }
    }
}
