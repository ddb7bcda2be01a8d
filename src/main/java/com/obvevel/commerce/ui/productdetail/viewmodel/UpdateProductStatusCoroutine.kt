/*
 * Sends an ApproveProduct request through catalogRepository on the IO dispatcher, then passes the
 * response and genericLiveData to h.h back in the calling coroutine's context.
 */
package com.obvevel.commerce.ui.productdetail.viewmodel

import android.support.v4.media.session.h
import com.obvevel.commerce.api.model.catalog.product.variantstatus.ApproveProduct
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ProductDetailViewModel.updateProductStatusCoroutine(approveProduct : ApproveProduct) {
    val response = withContext(Dispatchers.IO) {
        suspend fun ProductDetailViewModel.updateProductStatus() = catalogRepository.approveProductStatus(
            approveProduct
        )
        updateProductStatus()
    }
    h.h(response, genericLiveData)
}
