/*
 * Handles fetched order details. On success it hides the loading shimmer and runs
 * OrderDetailsCoroutine with the response inside the fragment's lifecycleScope, so the work is
 * cancelled when the fragment's lifecycle is destroyed. On failure it shows the error message in a
 * snackbar.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.fragments

import androidx.lifecycle.lifecycleScope
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.BucketOrderListData
import com.obvevel.commerce.utils.CommerceUtils
import kotlinx.coroutines.launch

class OrderDetailsLoadedHandler(private val fragment: SellerOrderDetailFragment) : (Resource<*>, ApiResponse<*>) -> Unit {
    override fun invoke(p1: Resource<*>, p2: ApiResponse<*>) {
        if (p2.isSuccess) {
            // Order details fetched successfully
            fragment.showShimmer(false)
            fragment.lifecycleScope.launch {
              // Because of generic erasure this cast is not checked at runtime and cannot fail at
              // this point.
              @Suppress("UNCHECKED_CAST")
              OrderDetailsCoroutine(fragment, p2 as ApiResponse<BucketOrderListData>).run()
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
