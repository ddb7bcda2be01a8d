package com.obvevel.commerce.ui.sme.profile.viewmodel

import android.support.v4.media.session.h
import androidx.lifecycle.viewModelScope
import com.obvevel.commerce.api.model.productdetail.detailNew.PostVariants
import kotlinx.coroutines.launch

/**
 * sellerId and itemId may be null and reach the repository as empty ids; no loading flag is set.
 */
fun SmeProfileViewModel.addToMultiCartCoroutine(
    sellerId: String?,
    itemId: String?,
    variants: PostVariants
) {
    viewModelScope.launch {
        val result = repository.postAddToMultiCartAsync(sellerId.orEmpty(), itemId.orEmpty(), variants)
        h.h(result, multiCartLiveData)
    }

}
