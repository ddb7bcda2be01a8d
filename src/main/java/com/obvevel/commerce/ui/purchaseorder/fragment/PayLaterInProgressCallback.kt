package com.obvevel.commerce.ui.purchaseorder.fragment

import com.obvevel.commerce.utils.DialogUtils

/**
 * The pay-later "activation in progress" notice only informs; none of its buttons acts.
 */
class PayLaterInProgressCallback : DialogUtils.DialogActionCallback {
    override fun onPositiveClick() {}
    override fun onNegativeClick() {}
    override fun onCloseClick() {}
}
