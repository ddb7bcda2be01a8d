/*
 * Runs repository.createPO in viewModelScope and passes the result with createPoLiveData to h.h.
 * Unlike addItemToPo, it sets no loading flag.
 */
package com.obvevel.commerce.ui.sme.profile.viewmodel

import android.support.v4.media.session.h
import androidx.lifecycle.viewModelScope
import com.obvevel.commerce.api.model.olm.po.CreatePORequest
import kotlinx.coroutines.launch

fun SmeProfileViewModel.createPoCoroutine(request: CreatePORequest){
    viewModelScope.launch {
        val result = repository.createPO(request)
        h.h(result, createPoLiveData)
    }

}
