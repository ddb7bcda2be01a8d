/*
 * Turns a chosen document type into a bulk-download request on the owning bottom sheet. Each
 * branch picks an endpoint prefix and a query tail, then hands both to fragment.downloadDocs.
 * Invoices, shipping labels, picklists and ordinary pickup sheets use the constructor's orderIds.
 * Pickup-ID sheets and manifests read the checked rows from the fragment's own lists instead. Any
 * other docType makes no call.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.fragments

class DocDownloadCoroutine(
    private val orderIds: List<String>,
    private val docType: String,
    private val fragment: SelectOrdersBottomSheetFragment
) {

    fun download() {
        // Puts the key between values so the result completes a prefix ending in orderIds=. For
        // example, ["A","B"] gives "A&orderIds=B", which reads as orderIds=A&orderIds=B, and an
        // empty list gives an empty string.
        val joinedOrderIds = orderIds.joinToString(separator = "&orderIds=")

        when (docType) {
            "INVOICE" -> fragment.downloadDocs(
                "pauth/seller-revamp/api/v1/docs/mobile/invoice/bulk-download?orderIds=",
                joinedOrderIds
            )

            "SHIPPING_LABEL" -> fragment.downloadDocs(
                "pauth/seller-revamp/api/v1/docs/mobile/shipping-label/bulk-download?orderIds=",
                joinedOrderIds
            )

            "PICKUP_SHEET" -> {
                if (!fragment.isPickupIdBucket) {
                    fragment.downloadDocs(
                        "pauth/seller-revamp/api/v1/docs/mobile/pickup-sheet/bulk-download?orderIds=",
                        joinedOrderIds
                    )
                } else {
                    // Several checked orders can share one pickup, so distinct keeps each pickupId
                    // once. A null list skips the download, while an empty selection still sends
                    // an empty tail.
                    val pickupIds = fragment.pickupOrderList
                        ?.filter { it.isChecked }
                        ?.map { it.pickupId }
                        ?.distinct()

                    pickupIds?.let {
                        fragment.downloadDocs(
                            "pauth/seller-revamp/api/v1/docs/mobile/pickupId-sheet?pickupId=",
                            it.joinToString("&pickupId=")
                        )
                    }
                }
            }

            "PICKLIST" -> fragment.downloadDocs(
                "pauth/seller-revamp/api/v1/docs/mobile/picklist/bulk-download?orderIds=",
                joinedOrderIds
            )

            "MANIFEST" -> {
                // Manifest IDs come from whichever list backs the current bucket, keeping only
                // checked rows with duplicates removed; the constructor's orderIds are not used
                // here.
                val manifestIds = if (fragment.isManifestedByIdBucket) {
                    fragment.manifestOrderList
                        ?.filter { it.isChecked }
                        ?.map { it.manifestId }
                        ?.distinct()
                } else {
                    fragment.orderList
                        ?.filter { it.isChecked }
                        ?.map { it.manifestId }
                        ?.distinct()
                }

                manifestIds?.let {
                    fragment.downloadDocs(
                        "pauth/seller-revamp/api/v1/docs/mobile/manifest/bulk-download?manifestIds=",
                        it.joinToString("&manifestIds=")
                    )
                }
            }
        }
    }
}
