package com.obvevel.commerce.ui.sellerOLMBuckets.fragments

/** Analytics event names of the seller order screens. */
object OrderAnalyticsConstants {
    const val CANCEL_ORDER_SUCCESS = "seller_order_cancel_success"
}
