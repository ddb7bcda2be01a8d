package com.obvevel.commerce.ui.bottomsheet

import com.obvevel.commerce.R
import com.obvevel.ui.components.snackbar.SnackBarListener

/**
 * Holds the sheet strongly; the action closes it, while snackbar dismissal resubmits the
 * declaration.
 */
class SnackbarActionHandler(private val sheet: PanRejectedOnboardingDeclarationBottomSheet): SnackBarListener {
    override fun onAction() {
        sheet.dismiss()
    }
    override fun onDismiss() {
        sheet.viewModel.submitAutoApproveDeclaration(sheet.getString(R.string.no_pan_declaration_text), "NO_PAN")
    }
}
