/*
 * Requests bulk images from the repository, then passes the response and bulkImageResult to h.h;
 * run returns h.h's result.
 */
package com.obvevel.commerce.ui.order.viewmodel

import android.support.v4.media.session.h
import com.obvevel.commerce.api.model.order.BulkImagesRequest

class GetBulkImages(
    private val viewModel: OrderViewModel2,
    private val request: BulkImagesRequest,
) {
    suspend fun run() =
        h.h(viewModel.repository.getBulkImages(request), viewModel.bulkImageResult)
}
