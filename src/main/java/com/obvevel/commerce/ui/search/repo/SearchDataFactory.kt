/*
 * Each call creates a new ProductCollectionDataSource from the repository's api, a query and a
 * category.
 */
package com.obvevel.commerce.ui.search.repo

class SearchDataFactory (
    private val repository: SearchRepository,
    private val query: String,
    private val category: String
) : () -> ProductCollectionDataSource {
    override fun invoke() = ProductCollectionDataSource(repository.api, query, category)
}
