/*
 * Takes the loaded cancellation reasons and passes them to the fragment to open the cancel-reason
 * dialog. A failed response shows its error message in a snackbar instead.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.fragments

import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.utils.CommerceUtils

class CancelReasonsLoadedHandler(private val fragment: SellerOrderDetailFragment) : (Resource<*>, ApiResponse<*>) -> Unit
{
    override fun invoke(p1: Resource<*>, p2: ApiResponse<*>) {
        if (p2.isSuccess) {
            // A null payload opens no dialog. A payload that is not a MutableList throws
            // ClassCastException here, and element types are not checked because of erasure.
            val cancelReasons: MutableList<FtlCancelReason>? = p2.data as MutableList<FtlCancelReason>?
            cancelReasons?.let {
                fragment.showCancelReasonDialogFragment(it)
            }
        } else {
            // Handle error
            CommerceUtils.showSnackbar(
                p2.getErrorMessage(
                    fragment.requireContext()
                ), fragment.binding?.rootLayout, true, true
            )
        }
    }
}
