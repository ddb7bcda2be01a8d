package com.obvevel.commerce.ui.catalog

import com.obvevel.commerce.utils.DialogUtils

/** The saved-draft dialog: its button and its close icon leave the add-product screen. */
class DraftSavedDialogCallback(private val activity: AddProductActivity) : DialogUtils.DialogActionCallback {
    override fun onPositiveClick() {
        activity.finish()
    }

    override fun onNegativeClick() {}

    override fun onCloseClick() {
        activity.finish()
    }
}
