/*
 * Sends an already-joined orderIds string to either the picklist or the shipping-label
 * bulk-download endpoint, chosen by isPicklist.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.fragments

class ShippingLabelOrPickListDownloader(
    private val isPicklist: Boolean,
    private val fragment: SelectOrdersBottomSheetFragment,
    private val orderIds: String
) {

    fun download() {
        // The string is passed through unchanged, so callers must already join multiple IDs with
        // &orderIds=.
        if (isPicklist) {
            fragment.downloadDocs(
                "pauth/seller-revamp/api/v1/docs/mobile/picklist/bulk-download?orderIds=",
                orderIds
            )
        } else {
            fragment.downloadDocs(
                "pauth/seller-revamp/api/v1/docs/mobile/shipping-label/bulk-download?orderIds=",
                orderIds
            )
        }
    }
}
