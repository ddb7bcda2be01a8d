/*
 * Lets a category tree node's title be passed wherever a function from node to text is expected.
 */
package com.obvevel.commerce.ui.catalog.adapters

import com.obvevel.commerce.api.model.catalog.category.categorytree.CategoryTree

/** Retrieves a [CategoryTree]'s title. */
object CategoryTreeTitle : (CategoryTree) -> String {
	override fun invoke(category: CategoryTree): String = category.title
}
