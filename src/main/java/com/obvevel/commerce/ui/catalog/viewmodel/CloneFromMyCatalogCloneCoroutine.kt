/*
 * Runs one clone request for a product, with the session's loading flag on while it runs, and
 * publishes the result to responseLiveData.
 */
package com.obvevel.commerce.ui.catalog.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CloneFromMyCatalogViewModel.cloneFromMyCatalogCloneCoroutine(productId: String) {
    session.setLoading(true)
    // Only the repository call moves to the IO dispatcher, so the LiveData assignment below runs
    // back on the caller's Main dispatcher.
    val response = withContext(Dispatchers.IO){ repository.cloneSellersOwnProduct(productId) }
    session.setLoading(false)
    responseLiveData.value = response
}
