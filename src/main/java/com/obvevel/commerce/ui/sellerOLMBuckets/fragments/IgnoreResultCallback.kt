/*
 * A no-op callback for places that require a BucketItem handler.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.fragments

import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.BucketItem

object IgnoreResultCallback : (BucketItem) -> Unit {
    override fun invoke(p1: BucketItem) = Unit
}
