/*
 * Handles a shipment response. On success it shows a confirmation snackbar when the binding
 * exists, dismisses the fragment's bottom sheet and pops the navigation back stack. On failure it
 * passes the error message to the bottom sheet's error method and leaves the sheet open, with no
 * snackbar.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.fragments

import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.base.model.Resource
import com.obvevel.ui.components.snackbar.SnackbarHelper

class ShipmentResponseHandler(private val fragment: SellerOrderDetailFragment) : (Resource<*>, ApiResponse<*>) -> Unit {
    override fun invoke(p1: Resource<*>, p2: ApiResponse<*>) {
        if (p2.isSuccess) {
            fragment.binding?.run {
                SnackbarHelper.createSnackbar(
                    rootLayout, fragment.requireActivity().resources.getString(R.string.books_shipment_success), 0,
                )?.show()
            }
            fragment.bottomSheetFragment?.dismiss()
            fragment.navController.popBackStack()
        } else {
            // Handle error
            fragment.bottomSheetFragment?.error(p2.getErrorMessage(fragment.requireContext()))
        }
    }
}
