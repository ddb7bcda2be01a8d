/*
 * A snackbar listener that restarts the fragment's entity KYC step when the snackbar is dismissed;
 * its action callback does nothing.
 */
package com.obvevel.commerce.ui.onboarding.seller.fragments

import com.obvevel.ui.components.snackbar.SnackBarListener

class RetrySnackbarCallback(
    private val fragment: SellerOnboardingFragment
) : SnackBarListener {
    override fun onAction() {
    }

    override fun onDismiss() {
        fragment.beginEntityKyc()
    }
}
