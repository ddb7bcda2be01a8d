/*
 * Fetches the multi-cart in a view-model coroutine, then passes the response and multiCartState to
 * h.h.
 */
package com.obvevel.commerce.base

import android.support.v4.media.session.h
import kotlinx.coroutines.launch

fun SvBaseViewModel.getMultiCartAsync() = launch {
    val response = repository.getMultiCartAsync()
    h.h(response, multiCartState)
}
