/*
 * Holds a pickup fragment and a page of order data, and passes that data to the fragment's adapter
 * when submit() is called from a coroutine. submit() stays suspended for as long as the adapter's
 * submitData call does.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.fragments

import androidx.paging.PagingData
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.PickupOrderListData

/**
 * Submits a page of pickup orders to the fragment's list adapter.
 */
class SubmitPagingDataCoroutine(orderFragment: PickupCommonFragment, mPagingData: PagingData<PickupOrderListData>) {
    private var mOrderFragment: PickupCommonFragment? = null
    private var pagingData: PagingData<PickupOrderListData>? = null

    init {
        this.mOrderFragment = orderFragment
        this.pagingData = mPagingData
    }

    suspend fun submit() {
        // Both fields are set in init from non-null constructor arguments, so the non-null
        // assertions hold for every instance.
        mOrderFragment!!.adapter.submitData(pagingData!!)
    }
}
