/*
 * Binds the seller's product catalog to the review screen's third list and reveals the second
 * card, but only when the response carries at least one product.
 */
package com.obvevel.commerce.ui.smeprofile

import android.view.View
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.sme.product.SmeProduct
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.ui.smeprofile.adapter.expandable.CatalogExpandableAdapter

class SmeProductListHandler(private val activity: ProfileReviewActivity) : (Resource<*>, ApiResponse<*>) -> Unit {
    override fun invoke(resource: Resource<*>, response: ApiResponse<*>) {
        val data = (response.data as SmeProduct?)
        // A null body or an empty list leaves the third list unbound and the second card's
        // visibility unchanged. Unlike the other handlers, this one never touches the loader.
        if (data != null && data.list.size != 0) {
            val adapter = CatalogExpandableAdapter(activity, data.list)
            activity.binding.thirdList.setAdapter(adapter)
            activity.binding.secondCard.visibility = View.VISIBLE
        }
    }
}
