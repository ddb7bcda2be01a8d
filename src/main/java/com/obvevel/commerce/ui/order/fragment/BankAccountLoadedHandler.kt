/*
 * Handles the bank-account response for the order details screen. It stores the details and a
 * verified flag on the fragment, then shows either a bank-update prompt or a refund hint. A failed
 * response changes nothing. The flag is set and then read back in the same call, so the COD check
 * depends on the status test running first.
 */
package com.obvevel.commerce.ui.order.fragment

import android.view.View
import ch.qos.logback.core.net.ssl.f
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.bank.BankAccountDetails
import com.obvevel.commerce.base.model.Resource

internal class BankAccountLoadedHandler(private val fragment: OrderDetailsFragment) :
    Function2<Resource<*>, ApiResponse<BankAccountDetails>, Unit> {
    override fun invoke(
        resource: Resource<*>,
        response: ApiResponse<BankAccountDetails>,
    ) {
        if (response.isSuccess) {
            fragment.bankAccountDetails = response.data
            if (f.g(
                    response.data?.status,
                    "VERIFIED",
                )
            ) {
                fragment.buyerBankStatusVerified = true
            } else {
                fragment.buyerBankStatusVerified = false
            }

            // Only a COD order whose bank is not verified gets the update layout; every other case
            // shows the refund hint. Example: buyerCollectable 500.0 with a threshold of 300.0
            // picks eligible_hint_above, while exactly 300.0 picks the other text because the
            // comparison is strict; a null buyerCollectable counts as 0.0.
            if (fragment.paymentMode.equals("COD") && !fragment.buyerBankStatusVerified) {
                fragment.orderDetailsFragmentBinding.bankUpdateLayout.visibility = View.VISIBLE
            } else {
                fragment.orderDetailsFragmentBinding.refundEligibleHint.visibility = View.VISIBLE
                fragment.orderDetailsFragmentBinding.refundEligibleHint.text =
                    if ((fragment.buyerCollectable ?: 0.0) > fragment.refundConfigurableAmount) fragment.getString(
                        R.string.eligible_hint_above,
                    ) else {
                        fragment.getString(R.string.eligible_hint_less)
                    }
            }
            // The click listener is attached on every successful response, whichever view was
            // shown above.
            fragment.orderDetailsFragmentBinding.updateBankDetailsButton.setOnClickListener(
                OrderDetailsBankClickListener(
                    fragment,
                    3,
                ),
            )
        }
    }
}
