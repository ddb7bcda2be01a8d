package com.obvevel.commerce.ui.sellerOLMBuckets.fragments

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.obvevel.commerce.R

/** Alerts shown over a seller order screen. */
class SvAlertDialog(private val fragment: Fragment) {

    /** Tells the seller the shipment is booked and, when known, when it is expected to arrive. */
    fun showSellerOrderBookedDialog(deliveryDate: String?) {
        val context = fragment.context ?: return
        AlertDialog.Builder(context)
            .setTitle(R.string.books_shipment_success)
            .setMessage(deliveryDate?.let { context.getString(R.string.expected_delivery_on, it) })
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
