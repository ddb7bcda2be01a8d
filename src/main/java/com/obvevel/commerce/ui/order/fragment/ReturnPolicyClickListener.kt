/*
 * Opens the return policy screen when the dialog's negative button is pressed, passing a fixed
 * return-shipment policy web address under WebViewParameter. The positive and close actions do
 * nothing.
 */
package com.obvevel.commerce.ui.order.fragment

import android.content.Intent
import com.obvevel.commerce.ui.returnpolicy.ReturnPolicyActivity
import com.obvevel.commerce.utils.DialogUtils

internal class ReturnPolicyClickListener(val fragment: OrderDetailsFragment) : DialogUtils.DialogResultCallbacks {

    override fun onPositiveClick() {
    }

    override fun onNegativeClick() {
        val intent = Intent(
            fragment.context,
            ReturnPolicyActivity::class.java,
        )
        intent.putExtra(
            "WebViewParameter",
            "https://www.marketplace.example/return-shipment-policy",
        )
        fragment.startActivity(intent)
    }

    override fun onCloseClick() {
    }
}
