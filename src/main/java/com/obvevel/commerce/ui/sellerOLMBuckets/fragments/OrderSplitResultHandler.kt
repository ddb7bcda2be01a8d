/*
 * Handles the response to an order-split call. On success it stores the child and parent ids on
 * the fragment, then posts the result of f, built from the fragment and the split data, to the
 * main thread with a 6000 ms delay. On failure it turns the loader off and shows the error.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.fragments

import android.os.Handler
import android.os.Looper
import androidx.window.embedding.f
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.order.post.FTLOrderSplitResponseData
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.utils.CommerceUtils

class OrderSplitResultHandler(private val fragment: SellerOrderDetailFragment) : (Resource<*>, ApiResponse<*>) -> Unit {
    override fun invoke(p1: Resource<*>, p2: ApiResponse<*>) {
        if (p2.isSuccess) {
            val data = p2.data as FTLOrderSplitResponseData?
            data?.let {
                // ParentOrderLoadedHandler reads these ids later to decide whether to fetch the
                // child order or open the invoice sheet.
                fragment.childOrderId =
                    it.childOrderId
                fragment.parentOrderId = it.parentOrderId
                Handler(Looper.getMainLooper()).postDelayed(
                    f(
                        fragment,
                        it,
                        10
                    ), 6000
                )
            }

        } else {
            // The loader is only changed on failure; on success its state is left as it is.
            fragment.sellerBucketsViewModel.loader.setLoading(false)
            // Handle error
            CommerceUtils.showSnackbar(
                p2.getErrorMessage(
                    fragment.requireContext()
                ), fragment.binding?.rootLayout, true, true
            )
        }
    }
}
