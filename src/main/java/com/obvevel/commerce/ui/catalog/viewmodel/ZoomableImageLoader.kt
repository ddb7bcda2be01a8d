/*
 * Fetches one zoomable image through the media repository and gives it with itemListResult to h.h,
 * keeping loadingIndicator true meanwhile.
 */
package com.obvevel.commerce.ui.catalog.viewmodel

import android.support.v4.media.session.h

class ZoomableImageLoader(
    private val viewModel: CatalogueViewModel,
    private val imageId: String
) {
    suspend fun load() {
        viewModel.loadingIndicator.setValue(true)
        h.h(viewModel.mediaRepository.getZoomableImage(imageId), viewModel.itemListResult)
        // Skipped if the fetch throws.
        viewModel.loadingIndicator.setValue(false)
    }
}
