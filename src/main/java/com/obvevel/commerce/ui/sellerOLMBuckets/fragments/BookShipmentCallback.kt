/*
 * Handles the reply to a book-shipment request for SellerOrderDetailFragment. The fragment's
 * secondary button is enabled again whatever the outcome. A successful reply with shipment details
 * opens the booking bottom sheet, and a failed one shows its error in a snackbar on the root
 * layout.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.fragments

import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.ShipmentDetailsData
import com.obvevel.commerce.utils.CommerceUtils

class BookShipmentCallback(
    private val fragment: SellerOrderDetailFragment,
) : (@JvmSuppressWildcards Resource<*>, @JvmSuppressWildcards ApiResponse<*>) -> Unit {

    override fun invoke(p1: Resource<*>, p2: ApiResponse<*>) {
        fragment.binding?.secondaryButton?.isEnabled = true
        if (p2.isSuccess) {
            val response = p2 as ApiResponse<ShipmentDetailsData>
            // A successful reply with no data shows nothing.
            response.data?.let {
                fragment.showBookShipmentBottomSheetFragment(it)
            }
        } else {
            CommerceUtils.instance.showSnackbar(
                p2.getErrorMessage(fragment.requireContext()), fragment.binding?.rootLayout,
                snackbarType = true, isError = true
            )
        }
    }
}
