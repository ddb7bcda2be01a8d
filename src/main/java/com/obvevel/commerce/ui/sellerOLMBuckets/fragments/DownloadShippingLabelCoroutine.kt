package com.obvevel.commerce.ui.sellerOLMBuckets.fragments

import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals.ArchiveDownloadCommonRequest
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals.DownloadShippingLabelRequest
import kotlinx.coroutines.launch

/**
 * Utility class to bulk download the provided documents.
 * @param pickList - If the labels are provided for generating a pickList or invoices
 * @param fragment - The order details fragment from which [SellerBucketsViewModel] object can be used.
 * @param labels - The docs are downloaded based on the labels provided
 *
 */
class DownloadShippingLabelCoroutine(
    private val pickList: Boolean,
    private val fragment: SellerOrderDetailFragment,
    private val labels: ArrayList<String>
) {


    /**
     * Constructing the object starts the download at once. The instance keeps nothing worth
     * reading afterwards.
     */
    init {
        run()
    }
    private fun run(){
        val shippingLabelRequest = DownloadShippingLabelRequest()
        shippingLabelRequest.orderIdList = labels
        // Pick lists send every label as an order id in one request.
        if(pickList) {
           // Inside run, launch resolves against the view model as receiver.
           fragment.sellerBucketsViewModel.run { launch { downloadPickList(fragment.sellerBucketsViewModel, shippingLabelRequest) } }
        }else {
            if (!pickList) {
                // Archived orders send the full label list through the archive request.
                if(fragment.sellerBucketsViewModel.orderStatus=="ARCHIVED"){
                    val archiveDownloadInvoiceRequest= ArchiveDownloadCommonRequest()
                    archiveDownloadInvoiceRequest.orderIdList = labels
                    fragment.sellerBucketsViewModel.run { launch { downloadArchivedLabel(fragment.sellerBucketsViewModel, archiveDownloadInvoiceRequest) } }
                }else {
                    // Every label is sent as an order id, the parameter repeated once per label.
                    fragment.downloadDocs(
                        "pauth/seller-revamp/api/v1/docs/mobile/invoice/bulk-download?orderIds=",
                        labels.joinToString(separator = "&orderIds=")
                    )
                }
            }
        }
    }

}
