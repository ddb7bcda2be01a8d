/*
 * Loads the child categories of a fetched product category into the fragment's category chips.
 */
package com.obvevel.commerce.ui.dashboard

import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.catalog.category.ProductCategory
import com.obvevel.commerce.base.model.Resource

class ChildCategoriesHandler(private val fragment: CategoryLevelFragment) :
    Function2<Resource<*>, ApiResponse<ProductCategory?>, Unit> {
    override fun invoke(resource: Resource<*>, response: ApiResponse<ProductCategory?>) {
        val productCategory = response.data
        // A missing category, null children or an empty child list leaves the chips as they are.
        if (productCategory != null && productCategory.children != null && !productCategory.children!!.isEmpty()) {
            fragment.loadChipCategory(productCategory.children!!, false)
        }
    }
}
