/*
 * Loads the dynamic color list from the repository in viewModelScope, then passes the result and
 * dynamicColorLiveData to h.h.
 */
package com.obvevel.commerce.ui.sme.profile.viewmodel

import android.support.v4.media.session.h
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun SmeProfileViewModel.dynamicColorListCoroutine(){
    viewModelScope.launch {
        val result = repository.getDynamicColorList()
        h.h(result, dynamicColorLiveData)
    }

}
