/*
 * Turns off the SME profile view model's loading flag when invoked.
 */
package com.obvevel.commerce.ui.sme.profile

class ClearLoadingAction(private val activity: SmeProfileActivity) : () -> Unit {
    override fun invoke() {
        activity.smeProfileViewModel.loadingHandler.setLoading(false)
    }
}
