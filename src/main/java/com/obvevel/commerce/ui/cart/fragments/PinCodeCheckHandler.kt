/*
 * Starts a pin code check for the selected address, tagged with requestTag, only when invoked with
 * true.
 */
package com.obvevel.commerce.ui.cart.fragments

class PinCodeCheckHandler(
    private val fragment: PlaceOrderFragment,
    private val requestTag: String
) : (Boolean) -> Unit {
    override fun invoke(canRemove: Boolean) {
        if (canRemove) {
            // The city code and the address pin must both be non-null and non-empty; if either is
            // missing, the call returns without a check.
            val inviteCode = fragment.viewModel.cityCode?.takeIf { it.isNotEmpty() } ?: return
            val pin = fragment.viewModel.selectedAddress?.pin?.takeIf { it.isNotEmpty() } ?: return

            fragment.viewModel.checkPinCode(
                requestTag,
                pin,
                inviteCode
            )
        }
    }
}
