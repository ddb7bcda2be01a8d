/*
 * Lets a product category's title be passed wherever a function from category to text is expected.
 */
package com.obvevel.commerce.ui.catalog.adapters

import com.obvevel.commerce.api.model.catalog.category.ProductCategory

/** Retrieves a [ProductCategory]'s title. */
object ProductCategoryTitle : (ProductCategory) -> String {
	override fun invoke(category: ProductCategory): String = category.title
}
