/*
 * Posts a Gson draft body through setsRepository without switching dispatcher, then passes the
 * result with draftLiveData to h.h.
 */
package com.obvevel.commerce.ui.catalogRevamped.unit.viewModel

import android.support.v4.media.session.h
import com.google.gson.JsonObject

suspend fun CatalogueRevampViewModel.postDraftProductCoroutine(requestBody: JsonObject) {
    val result = setsRepository.postDraftProduct(requestBody)
    h.h(result, draftLiveData)
}
