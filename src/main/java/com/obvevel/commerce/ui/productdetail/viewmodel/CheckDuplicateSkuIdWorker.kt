/*
 * Asks the product detail repository to validate a SKU id for a product against the given SKU
 * list, and returns its ApiResponse unchanged.
 */
package com.obvevel.commerce.ui.productdetail.viewmodel

import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.ui.sets.dataModel.SkuIdListJson
import com.obvevel.commerce.ui.sets.dataModel.ValidateDuplicateSkuId

suspend fun ProductDetailViewModel.checkDuplicateSkuIdWorker(productId: String,skuId: String,skuDetails: SkuIdListJson ):ApiResponse<ValidateDuplicateSkuId> {
    return productDetailRepository.validateSkuId(productId,skuId,skuDetails)
}
