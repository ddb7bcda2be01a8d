/*
 * Replaces the activity's dynamicColors with the AttributeValue list carried by the response. A
 * null or empty list keeps the existing entries.
 */
package com.obvevel.commerce.ui.productdetail

import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.productdetail.detailNew.AttributeValue
import com.obvevel.commerce.base.model.Resource

class VariantListUpdateHandler(private val activity: ProductDetailActivity) : Function2<Resource<*>, ApiResponse<*>, Unit> {
    override fun invoke(p1: Resource<*>, response: ApiResponse<*>) {
        val list = response.data as List<*>?
        list?.let {
            if (it.isNotEmpty()) {
                // clear comes before addAll, so afterwards the collection holds only the new
                // values.
                activity.dynamicColors.run {
                    clear()
                    addAll(list as List<AttributeValue>)
                }
            }
        }
    }
}
