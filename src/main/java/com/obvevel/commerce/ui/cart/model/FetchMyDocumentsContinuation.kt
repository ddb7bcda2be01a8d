/*
 * Fetches documents from the cart repository, clears loading, and passes the response with
 * documentMutable to h.h.
 */
package com.obvevel.commerce.ui.cart.model

internal suspend fun fetchMyDocuments(viewModel: MultiCartViewModel){
    val myDocumentResponse = viewModel.cartRepository.fetchMyDocuments()
    viewModel.uiState.setLoading(false)
    android.support.v4.media.session.h.h(myDocumentResponse, viewModel.documentMutable)

}
