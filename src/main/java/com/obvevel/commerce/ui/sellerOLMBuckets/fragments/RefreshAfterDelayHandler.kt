/*
 * Handles the response to an update call. On success it posts the result of f, built from the
 * fragment and its binding, to the main thread with a 2500 ms delay. On failure it shows the error
 * message and clears the loader. When the binding is null, nothing happens at all.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.fragments

import android.os.Handler
import android.os.Looper
import androidx.camera.camera2.interop.f
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.utils.CommerceUtils

class RefreshAfterDelayHandler(private val fragment: SellerOrderDetailFragment) : (Resource<*>, ApiResponse<*>) -> Unit {
    override fun invoke(p1: Resource<*>, p2: ApiResponse<*>) {
        fragment.binding?.let {
            if(p2.isSuccess){
                Handler(Looper.getMainLooper()).postDelayed(
                    f(
                        fragment,
                        it,
                        13
                    ), 2500
                )
            }
            else{
                CommerceUtils.showSnackbar(
                    p2.getErrorMessage(it.secondaryButton.context),
                    it.rootLayout,
                    true,
                    true
                )
                fragment.sellerBucketsViewModel.loader.setLoading(false)
            }


        }
    }
}
