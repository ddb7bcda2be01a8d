/*
 * Adds a product variant selection to a PO through the repository, then passes the response, with
 * poDetailLiveData, to h.h.
 */
package com.obvevel.commerce.ui.productdetail.viewmodel

import android.support.v4.media.session.h
import com.obvevel.commerce.api.model.productdetail.detailNew.PostVariants

suspend fun ProductDetailViewModel.addItemToPO(productId:String,storeCode:String,postVariants: PostVariants){
    val response =productDetailRepository.addItemToPO(productId, storeCode, postVariants)
    h.h(response, poDetailLiveData)
}
