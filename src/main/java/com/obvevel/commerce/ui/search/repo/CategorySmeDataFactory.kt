/*
 * Each call creates a new SmeDataSource from the repository's api and the search field.
 */
package com.obvevel.commerce.ui.search.repo

import com.obvevel.commerce.api.model.product.CategorySMESearch
import com.obvevel.commerce.ui.sme.data.SmeDataSource

class CategorySmeDataFactory (
    private val repository: SearchRepository
) : () -> SmeDataSource {
    /**
     * Nothing ever assigns this field, so every SmeDataSource created here receives a null
     * CategorySMESearch.
     */
    private val search: CategorySMESearch? = null
    override fun invoke() = SmeDataSource(repository.api, search)
}
