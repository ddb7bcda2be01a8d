/*
 * Returns a search result's seller field as is, without converting it to text.
 */
package com.obvevel.commerce.ui.plp.fragment

import com.obvevel.commerce.api.model.newsearch.SearchResultData

internal object SellerGetter : (SearchResultData) -> Any? {

    override fun invoke(searchResultData: SearchResultData): Any? {
        return searchResultData.seller
    }
}
