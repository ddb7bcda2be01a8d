/*
 * Requests the slab list for the given item ids in viewModelScope, then passes the result and
 * smeSlabLiveData to h.h.
 */
package com.obvevel.commerce.ui.sme.profile.viewmodel

import android.support.v4.media.session.h
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun SmeProfileViewModel.smeSlabListCoroutine(itemId: ArrayList<String>){
    viewModelScope.launch {
        val result = repository.getSmeSlabList(itemId)
        h.h(result, smeSlabLiveData)
    }

}
