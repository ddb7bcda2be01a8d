/*
 * Adjusts PurchaseOrderFragment to a serviceability response. When the order is not serviceable,
 * it hides the bottom layout and posts the serviceability error to the fragment's invalid-data
 * live data. When it is serviceable, it shows or hides the modify views according to
 * modifyClickable and makes the root view visible. Null data leaves the screen untouched.
 */
package com.obvevel.commerce.ui.purchaseorder.fragment

import android.view.View
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.serviceability.Serviceability
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.utils.ViewUtils2

class ServiceabilityHandler(private val purchaseOrderFragment: PurchaseOrderFragment) : Function2<Resource<*>, ApiResponse<*>, Unit>{
    override fun invoke(statusResource: Resource<*>, serviceabilityResponse: ApiResponse<*>) {
        (serviceabilityResponse.data as Serviceability?)?.let {
            if (!it.serviceable) {
                ViewUtils2.hide(purchaseOrderFragment.binding.poBottomLayout)
                // postValue lets the error be delivered from any thread. The root view's
                // visibility is not touched on this path.
                purchaseOrderFragment._invalidLiveData.postValue(
                    Resource(
                        purchaseOrderFragment.getString(
                            R.string.serviceability_error
                        )
                    )
                )
            } else {
                if (purchaseOrderFragment.modifyClickable) {
                    purchaseOrderFragment.showModifyViews()
                } else {
                    purchaseOrderFragment.hideModifyViews()
                }
                purchaseOrderFragment.binding.root.visibility = View.VISIBLE
                if (purchaseOrderFragment.poData?.state == "PLACED") {
                }
            }
        }
    }
}
