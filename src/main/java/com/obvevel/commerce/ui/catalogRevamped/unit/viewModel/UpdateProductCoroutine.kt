/*
 * Sends a JSON body through setsRepository to update a product, then passes the result with
 * updateProductLiveData to h.h.
 */
package com.obvevel.commerce.ui.catalogRevamped.unit.viewModel

import android.support.v4.media.session.h
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun CatalogueRevampViewModel.updateProductCoroutine(requestBody: JSONObject) {
    // The suspend call waits on the IO dispatcher, so h.h sees the finished result in the caller's
    // context.
    val result = withContext(Dispatchers.IO) {
        setsRepository.updateProduct(requestBody)
    }
    h.h(result, updateProductLiveData)
}
