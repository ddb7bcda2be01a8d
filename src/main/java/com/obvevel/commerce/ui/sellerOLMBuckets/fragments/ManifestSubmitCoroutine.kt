/*
 * Carries one PagingData of manifest orders and hands it to the fragment's adapter on submit,
 * which suspends, so it needs a coroutine.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.fragments

import androidx.paging.PagingData
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.ManifestOrderListData

class ManifestSubmitCoroutine(
    private val fragment: ManifestCommonFragment,
    private val pagingData: PagingData<ManifestOrderListData>
) {
    suspend fun submit() {
        fragment.adapter.submitData(pagingData)
    }
}
