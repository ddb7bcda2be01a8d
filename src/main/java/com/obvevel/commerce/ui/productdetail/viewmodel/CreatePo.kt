/*
 * Submits a CreatePORequest through the repository and passes the response, with poLiveData, to
 * h.h.
 */
package com.obvevel.commerce.ui.productdetail.viewmodel

import android.support.v4.media.session.h
import com.obvevel.commerce.api.model.olm.po.CreatePORequest

suspend fun ProductDetailViewModel.createPO(data: CreatePORequest){
    val response = productDetailRepository.createPO(data)
    h.h(response, poLiveData)
}
