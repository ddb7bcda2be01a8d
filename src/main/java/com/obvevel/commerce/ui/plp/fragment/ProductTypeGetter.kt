/*
 * Returns a search result's product type via toString, so a null type yields "null".
 */
package com.obvevel.commerce.ui.plp.fragment

import com.obvevel.commerce.api.model.newsearch.SearchResultData

internal object ProductTypeGetter : (SearchResultData) -> Any? {

    override fun invoke(searchResultData: SearchResultData): Any {
        return searchResultData.productType.toString()
    }
}
