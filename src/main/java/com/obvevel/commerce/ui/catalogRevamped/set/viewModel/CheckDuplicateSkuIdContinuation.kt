/*
 * Validates a SKU id for one product against a SKU id list through the product detail repository.
 */
package com.obvevel.commerce.ui.catalogRevamped.set.viewModel

import com.obvevel.commerce.ui.sets.dataModel.SkuIdListJson

suspend fun SetRevampViewModel.CheckDuplicateSkuIdContinuation(
    productId: String,
    skuId: String,
    skuIdList: SkuIdListJson
) = productDetailRepository.validateSkuId(
    productId, skuId, skuIdList
)
