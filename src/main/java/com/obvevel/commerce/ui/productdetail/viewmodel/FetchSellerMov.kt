/*
 * Fetches the seller's MOV and posts it to quantityLiveData wrapped in a Resource.
 */
package com.obvevel.commerce.ui.productdetail.viewmodel

import com.obvevel.commerce.base.model.Resource

suspend fun ProductDetailViewModel.fetchSellerMOV(sellerId: String) {
    quantityLiveData.postValue(Resource(smeProfileRepository.getSellerMOV(sellerId)))
}
