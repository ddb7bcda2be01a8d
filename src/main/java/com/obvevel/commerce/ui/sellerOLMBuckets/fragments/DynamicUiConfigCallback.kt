/*
 * Reads an info-message config reply for SellerOrderDetailFragment, copies the message into a
 * view-model field chosen by the fragment's infoApiConstant, and shows it on the fragment.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.fragments

import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.Configs

class DynamicUiConfigCallback(private val fragment: SellerOrderDetailFragment)
    : (@JvmSuppressWildcards Resource<*>, @JvmSuppressWildcards ApiResponse<*>) -> Unit {

    override fun invoke(p1: Resource<*>, p2: ApiResponse<*>) {
        if (p2.isSuccess) {
            // A failed reply, or one with no data, ends here without any message.
            val configs = p2.data as Configs? ?: return
            // Only these two constants store the message; with any other, it is still displayed
            // below.
            if (fragment.infoApiConstant == "TDS_DYNAMIC_UI_CONFIG") {
                fragment.sellerBucketsViewModel.sellerName = configs.configs?.infoMessage
            } else if (fragment.infoApiConstant == "TCS_DYNAMIC_UI_CONFIG") {
                fragment.sellerBucketsViewModel.lastSearch = configs.configs?.infoMessage
            }
            configs.configs?.infoMessage?.let { fragment.showInfoMessage(it) }
        }
    }
}
