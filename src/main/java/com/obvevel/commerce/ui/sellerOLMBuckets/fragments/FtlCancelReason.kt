package com.obvevel.commerce.ui.sellerOLMBuckets.fragments

import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.CancelReasonData

/** The cancel reasons of an order, as the cancel-reasons sheet lists them. */
typealias FtlCancelReason = CancelReasonData
