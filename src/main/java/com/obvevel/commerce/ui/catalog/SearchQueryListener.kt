/*
 * Forwards typed text of three or more characters to the view model's suggestion search; shorter
 * input is ignored.
 */
package com.obvevel.commerce.ui.catalog

import com.obvevel.commerce.ui.catalog.viewmodel.searchSuggestions

class SearchQueryListener(private val activity: SelectCategoryActivity) : (String) -> Unit {
    override fun invoke(p1: String) {
        if (p1.length >= 3) {
            val query = p1
            activity.getViewModel().searchSuggestions(query)
        }
    }
}
