/*
 * Posts a Gson draft through the sets repository on the caller's own dispatcher, then gives the
 * reply and saveResult to h.h.
 */
package com.obvevel.commerce.ui.catalog.viewmodel

import android.support.v4.media.session.h
import com.google.gson.JsonObject

class DraftProductLoader(
    private val viewModel: CatalogueViewModel,
    private val draftJson: JsonObject
) {
    suspend fun load() {
        h.h(viewModel.setsRepository.postDraftProduct(draftJson), viewModel.saveResult)
    }
}
