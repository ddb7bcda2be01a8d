/*
 * Handles loaded FTL order details in passes that share state on the fragment. The first response,
 * seen while parentOrderData is null, is stored as the parent and given parentOrderId. If a
 * childOrderId exists, the child order is fetched next; otherwise the invoice sheet opens with the
 * parent alone. A later response is tagged with childOrderId and opened alongside the parent. The
 * loader is cleared first in every case.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.fragments

import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.FTLOrderDetailsData
import com.obvevel.commerce.utils.CommerceUtils

class ParentOrderLoadedHandler(private val fragment: SellerOrderDetailFragment) : (Resource<*>, ApiResponse<*>) -> Unit {
    override fun invoke(p1: Resource<*>, p2: ApiResponse<*>) {
        fragment.sellerBucketsViewModel.loader.setLoading(false)
        if (p2.isSuccess) {
            // parentOrderData is not reset here, so once it is set, every later response is
            // treated as child data.
            if(fragment.parentOrderData==null) {
                fragment.parentOrderData =p2.data as FTLOrderDetailsData?
                fragment.parentOrderData?.orderId = fragment.parentOrderId
                if(fragment.childOrderId==null)
                    fragment.parentOrderData?.let { fragment.showFTLCreateInvoiceSheet(it, null) }
                else{
                     fragment.childOrderId?.let { fragment.sellerBucketsViewModel.fetchFtlOrderDetail(it) }
                }
            }
            else{
                fragment.parentOrderData?.let {
                    (p2.data as FTLOrderDetailsData?)?.orderId = fragment.childOrderId
                    fragment.showFTLCreateInvoiceSheet(
                        it,
                        p2.data as FTLOrderDetailsData?
                    )
                }
            }
            fragment.updateScreenData()
        } else {
            // Handle error
            CommerceUtils.showSnackbar(
                p2.getErrorMessage(
                    fragment.requireContext()
                ), fragment.binding?.rootLayout, true, true
            )
        }
    }
}
