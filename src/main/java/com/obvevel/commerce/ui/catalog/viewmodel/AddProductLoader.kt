/*
 * Posts a product JSON through the sets repository, then gives the reply and checkSkuResult to
 * h.h.
 */
package com.obvevel.commerce.ui.catalog.viewmodel

import android.support.v4.media.session.h
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class AddProductLoader(
    private val viewModel: CatalogueViewModel,
    private val productJson: JSONObject
) {
    suspend fun load() {
        // The post runs on Dispatchers.IO, and h.h runs afterwards on the caller's context.
        val response = withContext(Dispatchers.IO) {
            viewModel.setsRepository.postAddProduct(productJson)
        }
        h.h(response, viewModel.checkSkuResult)
    }
}
