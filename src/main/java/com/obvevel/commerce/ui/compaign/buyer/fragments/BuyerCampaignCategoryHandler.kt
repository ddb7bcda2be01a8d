/*
 * Fills the fragment's thumbnail strip with a category's child categories when the category call
 * succeeds, and hides the strip when it fails.
 */
package com.obvevel.commerce.ui.compaign.buyer.fragments

import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.catalog.category.ProductCategory
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.utils.ViewUtils2

class BuyerCampaignCategoryHandler(
    private val fragment: BuyerCampaignFragment
) : Function2<Resource<*>?, ApiResponse<ProductCategory>, Unit> {

    override fun invoke(resource: Resource<*>?, response: ApiResponse<ProductCategory>) {
        if (response.isSuccess) {
            // A success with null data or null children leaves the strip as it was, neither
            // populated nor hidden.
            response.data?.children?.let {
                fragment.binding.thumbnailView.populate(it, false)
            }
        } else {
            ViewUtils2.hide(fragment.binding.thumbnailView)
        }
    }
}
