/*
 * Fetches the dynamic color list in a view-model coroutine, then passes the response and setsState
 * to h.h.
 */
package com.obvevel.commerce.base

import android.support.v4.media.session.h
import kotlinx.coroutines.launch

fun SvBaseViewModel.getDynamicColorList() = launch {
        val response = repository.getDynamicColorList()
        h.h(response, setsState)
    }
