/*
 * Implements the cancel-return button listener with an empty body, so clicks do nothing.
 */
package com.obvevel.commerce.ui.order.fragment

internal class CancelReturnRequestListener :
    CancelReturnRequestBottomSheetFragment.ButtonClickListener {
    override fun onCancelReturnClick() {
    }
}
