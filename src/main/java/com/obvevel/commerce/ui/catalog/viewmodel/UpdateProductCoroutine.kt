/*
 * Sends a product's JSON to setsRepository.updateProduct and passes the response and deleteResult
 * to h.h.
 */
package com.obvevel.commerce.ui.catalog.viewmodel

import android.support.v4.media.session.h
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun CatalogueViewModel.updateProductCoroutine(productJson: JSONObject) {
        // The repository call alone runs on the IO dispatcher; h.h then runs on the caller's
        // context.
        val response =
            withContext(Dispatchers.IO) { setsRepository.updateProduct(productJson) }
        h.h(response, deleteResult)
}
