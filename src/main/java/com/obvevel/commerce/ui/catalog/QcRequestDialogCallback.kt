package com.obvevel.commerce.ui.catalog

import com.obvevel.commerce.utils.DialogUtils

/**
 * The dialog shown once the product is sent for quality review: its button and its close icon
 * leave the add-product screen.
 */
class QcRequestDialogCallback(private val activity: AddProductActivity) : DialogUtils.DialogActionCallback {
    override fun onPositiveClick() {
        activity.finish()
    }

    override fun onNegativeClick() {}

    override fun onCloseClick() {
        activity.finish()
    }
}
