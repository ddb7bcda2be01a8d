/*
 * Runs one best-offer fetch through the view model's repository with the stored offer and language
 * IDs, then hands the response and viewModel.mutableOffers to h.h.
 */
package com.obvevel.commerce.ui.bestoffer.viewmodel

import android.support.v4.media.session.h

class BestOfferDetailsCoroutine(
    private val viewModel: BestOfferViewModel,
    private val offerId: String,
    private val languageId: String
) {
    suspend fun run() {
        val response = viewModel.repository.getBestOfferDetails(offerId, languageId)
        h.h(response, viewModel.mutableOffers)
    }

}
