/*
 * Returns a search result's product name via toString, so a null name yields "null".
 */
package com.obvevel.commerce.ui.plp.fragment

import com.obvevel.commerce.api.model.newsearch.SearchResultData

internal object ProductNameGetter : (SearchResultData) -> Any? {

    override fun invoke(searchResultData: SearchResultData): Any {
        return searchResultData.productName.toString()
    }
}
