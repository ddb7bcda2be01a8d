/*
 * Wraps the fragment's current list as static PagingData and submits it to the search adapter.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.fragments

import androidx.paging.PagingData

class GlobalSearchSubmitCoroutine(private val fragment: GlobalSearchFragment) {
    suspend fun submit() {
        val list = fragment.list
        fragment.globalSearchAdapter.submitData(PagingData.from(list))
    }
}
