/*
 * Each call builds a new CatalogDataSource from the repository's api and the query fixed at
 * construction.
 */
package com.obvevel.commerce.ui.search.repo

import com.obvevel.commerce.ui.catalog.repository.CatalogDataSource

class CatalogRepositoryFactory (
    private val repository: SearchRepository,
    private val query: String
) : () -> CatalogDataSource {
    override fun invoke() = CatalogDataSource(repository.api, query)
}
