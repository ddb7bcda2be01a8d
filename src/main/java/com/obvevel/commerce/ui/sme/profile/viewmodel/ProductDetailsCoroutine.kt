package com.obvevel.commerce.ui.sme.profile.viewmodel

import android.support.v4.media.session.h
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Uses productDetailRepo; a null productId is sent as an empty id.
 */
fun SmeProfileViewModel.productDetailsCoroutine(productId: String?){
    viewModelScope.launch {
        val result = productDetailRepo.productDetail(productId.orEmpty())
        h.h(result, productDetailsLiveData)
    }

}
