/*
 * Returns a category's translated title when it is not blank, otherwise falls back to its plain
 * title.
 */
package com.obvevel.commerce.ui.bottomsheet.category

import com.obvevel.commerce.api.model.catalog.category.BusinessCategory

internal object CategoryTitleSelector : (BusinessCategory) -> String? {
    override fun invoke(p1: BusinessCategory): String? {
        val title = p1.translatedTitle?.takeIf { it.isNotBlank() } ?: p1.title
        return title
    }
}
