/*
 * Handles the response to an order-cancellation call on the seller order detail screen. On success
 * it shows a confirmation snackbar, dismisses the cancel-reasons sheet and pops the navigation
 * back stack. On failure it shows the response's error message in a snackbar.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.fragments

import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.utils.CommerceUtils
import com.obvevel.ui.components.snackbar.SnackbarHelper

class CancelOrderResultHandler(private val fragment: SellerOrderDetailFragment) : (Resource<*>, ApiResponse<*>) -> Unit {
    override fun invoke(p1: Resource<*>, p2: ApiResponse<*>) {
        if (p2.isSuccess) {
            // The binding is null once the fragment's view is gone. The success snackbar is then
            // skipped, but the sheet dismissal and the back-stack pop still run.
            fragment.binding?.let {
                SnackbarHelper.createSnackbar(
                    it.rootLayout,
                    fragment.requireActivity().resources.getString(R.string.order_cancel_success),
                    0,
                )?.show()
            }
            fragment.cancelReasonsBottomSheetFragment?.dismiss()
            fragment.navController.popBackStack()
        } else {
            CommerceUtils.showSnackbar(
                p2.getErrorMessage(fragment.requireContext()),
                fragment.binding?.rootLayout,
                true,
                true
            )
        }
    }
}
