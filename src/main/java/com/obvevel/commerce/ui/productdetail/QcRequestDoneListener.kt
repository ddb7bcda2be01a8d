package com.obvevel.commerce.ui.productdetail

import com.obvevel.commerce.utils.DialogUtils

/**
 * The QC request dialog's only button, Done: the product is fetched again so the page shows the
 * new review state.
 */
class QcRequestDoneListener(private val activity: ProductDetailActivity) : DialogUtils.DialogActionCallback {
    override fun onPositiveClick() {
        activity.productId?.let { activity.viewModel.loadProductDetail(it, false) }
    }

    override fun onNegativeClick() {}

    override fun onCloseClick() {}
}
