package com.obvevel.commerce.ui.cart.fragments

import com.obvevel.commerce.utils.DialogUtils

/**
 * The answer to the "prices in your cart have changed" dialog: yes goes on to place the order at
 * the new prices, no (or closing it) reloads the cart so the new prices show.
 */
class PriceUpdateDialogDismissHandler(
    private val fragment: MultiCartFragment
) : DialogUtils.DialogActionCallback {

    override fun onPositiveClick() {
        fragment.navigateToPlaceOrder()
    }

    override fun onNegativeClick() {
        fragment.viewModel.loadCartData()
    }

    override fun onCloseClick() {
        fragment.viewModel.loadCartData()
    }
}
