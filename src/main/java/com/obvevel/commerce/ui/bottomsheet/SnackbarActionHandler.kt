package com.obvevel.commerce.ui.bottomsheet

import com.obvevel.commerce.R
import com.obvevel.ui.components.snackbar.SnackBarListener

/**
 * Holds the sheet strongly; the Retry action resubmits the declaration, and the sheet stays open
 * to show its result.
 */
class SnackbarActionHandler(private val sheet: PanRejectedOnboardingDeclarationBottomSheet): SnackBarListener {
    override fun onAction() {
        sheet.viewModel.submitAutoApproveDeclaration(sheet.getString(R.string.no_pan_declaration_text), "NO_PAN")
    }
    override fun onDismiss() {
    }
}
