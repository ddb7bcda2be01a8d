/*
 * Returns a search result's subCategoryId via toString, so a null id yields "null".
 */
package com.obvevel.commerce.ui.plp.fragment

import com.obvevel.commerce.api.model.newsearch.SearchResultData

internal object SubCategoryIdGetter : (SearchResultData) -> Any? {

    override fun invoke(searchResultData: SearchResultData): Any {
        return searchResultData.subCategoryId.toString()
    }
}
