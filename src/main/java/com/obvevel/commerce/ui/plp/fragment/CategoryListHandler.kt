/*
 * Applies the sub-category fetch result on the product search screen. A failed response shows a
 * dismissible generic error snackbar and leaves the sub-category views untouched. A successful one
 * reveals the header and thumbnail strip and fills the strip with the returned children, with the
 * child matching the fragment's subCategoryId marked selected and placed first.
 */
package com.obvevel.commerce.ui.plp.fragment

import android.view.View
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.catalog.category.ProductCategory
import com.obvevel.commerce.base.model.Resource
import com.obvevel.ui.components.snackbar.SnackbarHelper

internal class CategoryListHandler(
    private val fragment: NewProductSearchFragment
) : Function2<Resource<*>, ApiResponse<ProductCategory>, Unit> {
    override fun invoke(p1: Resource<*>, p2: ApiResponse<ProductCategory>) {
        if (!p2.isSuccess) {
            SnackbarHelper.show(
                view = fragment.binding.rootLayout,
                message = fragment.resources.getString(R.string.something_went_wrong),
                isDismissible = true
            )?.show()
            return
        }
        fragment.binding.subCategoryHeader.visibility = View.VISIBLE
        fragment.binding.subCategoryThumbnails.visibility = View.VISIBLE
        // If data or children is null, the views are made visible but not repopulated.
        p2.data?.children?.let { list ->
            val categories = arrayListOf<ProductCategory>()
            categories.addAll(list)
            // The selected sub category is moved to the front of the list
            for (mutableCategory in list) {
                // Example: children [A, B, C] with subCategoryId equal to B's id become [B, A, C];
                // with no match the order stays as returned.
                if (mutableCategory.id == fragment.subCategoryId) {
                    mutableCategory.isSelected = true
                    categories.remove(mutableCategory)
                    categories.add(0, mutableCategory)
                    break
                }
            }
            fragment.binding.subCategoryThumbnails.populate(categories, showPlaceholders = false)
        }
    }
}
