/*
 * Runs the duplicate SKU check through checkDuplicateSkuIdWorker on the IO dispatcher. Then, back
 * on the caller's context, it passes the resulting ApiResponse and setDetailLiveData to h.h.
 */
package com.obvevel.commerce.ui.productdetail.viewmodel

import android.support.v4.media.session.h
import com.obvevel.commerce.ui.sets.dataModel.SkuIdListJson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ProductDetailViewModel.checkDuplicateSkuId(productId: String,skuId: String,skuDetails:SkuIdListJson ) {
    h.h(withContext(Dispatchers.IO){
        checkDuplicateSkuIdWorker(productId,skuId,skuDetails)
    }, setDetailLiveData)
}
