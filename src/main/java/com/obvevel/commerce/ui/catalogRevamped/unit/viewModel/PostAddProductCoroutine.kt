/*
 * Submits a JSON body through setsRepository to add a product, then passes the result with
 * createProductLiveData to h.h.
 */
package com.obvevel.commerce.ui.catalogRevamped.unit.viewModel

import android.support.v4.media.session.h
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun CatalogueRevampViewModel.postAddProductCoroutine(requestBody: JSONObject) {
    // Only the repository call runs on the IO dispatcher; h.h runs afterwards, back in the
    // caller's context.
    val result = withContext(Dispatchers.IO) {
        setsRepository.postAddProduct(requestBody)
    }
    h.h(result, createProductLiveData)
}
