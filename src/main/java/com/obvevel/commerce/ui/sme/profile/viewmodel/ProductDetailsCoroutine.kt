package com.obvevel.commerce.ui.sme.profile.viewmodel

import android.support.v4.media.session.h
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Uses productDetailRepo, and a null productId is passed on unchecked.
 */
fun SmeProfileViewModel.productDetailsCoroutine(productId: String?){
    viewModelScope.launch {
        val result = productDetailRepo.productDetail(productId)
        h.h(result, productDetailsLiveData)
    }

}
