/*
 * Fetches an order's detail and its history at the same time on the IO dispatcher, picks the
 * archived or regular detail call and the intracity or regular history call, then attaches the
 * history to the detail response.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.viewModal

import android.support.v4.media.session.h
import com.obvevel.commerce.appstate.Pref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Fetches order detail and order history detail given order id.
 * The order detail is stored in [SellerBucketsViewModel.mutableRtoDetail]
 *
 * @param orderId - The order id
 */
suspend fun SellerBucketsViewModel.getOrderById(
    useAltOrderDetailApi: Boolean,
    orderId: String
) = coroutineScope {

    // Both requests start before either is awaited, so they run in parallel.
    val orderDetailApi = async(Dispatchers.IO) {
        if (useAltOrderDetailApi)
            repository.getArchivedOrderById(orderId)
        else
            repository.getOrderById(orderId)
    }

    val orderHistoryApi = if (Pref.isIntraCitySeller())
        async(Dispatchers.IO) { repository.getOrderHistoryIntra(orderId) }
    else
        async(Dispatchers.IO) { repository.getOrderHistory(orderId) }

    val orderDetailResponse = orderDetailApi.await()
    val orderHistoryResponse = orderHistoryApi.await()

    // History is attached only when both calls succeed, and the safe call skips it when the detail
    // payload is null.
    if (orderDetailResponse.isSuccess && orderHistoryResponse.isSuccess)
        orderDetailResponse.data?.orderHistoryData =
            orderHistoryResponse.data

    h.h(orderDetailResponse, mutableRtoDetail)
}
