/*
 * Each call creates a new SellerStoreDataSource from the repository's api, fixed search params and
 * a callback that receives an Int count.
 */
package com.obvevel.commerce.ui.search.repo

import com.obvevel.commerce.api.model.product.SellerStoreSearchParams
import com.obvevel.commerce.ui.sme.data.SellerStoreDataSource

class SmeDataFactory (
    private val repository: SearchRepository,
    private val params: SellerStoreSearchParams,
    private val onResultCount: (Int) -> Unit
) : () -> SellerStoreDataSource {
    /**
     * The onResultCount callback is passed on unchanged, so the data source decides when it is
     * called.
     */
    override fun invoke() = SellerStoreDataSource(repository.api, params, onResultCount)
}
