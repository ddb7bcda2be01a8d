/*
 * Shows this seller's slab discount in the profile header from the slab list API response. On
 * failure, it shows the response error in a snackbar instead.
 */
package com.obvevel.commerce.ui.sme.profile

import android.view.View
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.sellerslabdiscount.SmeSlabList
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.utils.CommerceUtils

class SlabResponseHandler(private val activity: SmeProfileActivity) : (Resource<*>, ApiResponse<*>) -> Unit {
    override fun invoke(p1: Resource<*>, response: ApiResponse<*>) {
        if (response.isSuccess) {
            val slab = response.data as SmeSlabList?
            activity.slabItems = slab?.sellerIdAndSlabsMap?.get(activity.sellerId) ?: ArrayList()
            if (activity.slabItems.isNotEmpty()) {
                activity.binding.headerLayout.slabDiscountLayout.root.visibility = View.VISIBLE
                // Only the first slab is rendered in the header.
                CommerceUtils.getSlabDiscountText(activity.binding.headerLayout.slabDiscountLayout.titleText.context, activity.slabItems[0]).also {
                    activity.binding.headerLayout.slabDiscountLayout.titleText.text = it
                }
                activity.binding.headerLayout.slabDiscountLayout.contentText.text =
                    activity.getString(R.string.on_bill_value_of_and_above, CommerceUtils.formatDiscount(
                        activity.slabItems[0].min ?: 0.0, activity.binding.headerLayout.slabDiscountLayout.contentText.context
                    ))
                // For example, three slabs show the first slab plus the "more slabs" text, while a
                // single slab hides that text.
                if (activity.slabItems.size > 1) activity.binding.headerLayout.moreSlabsText.visibility = View.VISIBLE
            }
        } else activity.showSnackbar(response.getErrorMessage(activity))
    }
}
