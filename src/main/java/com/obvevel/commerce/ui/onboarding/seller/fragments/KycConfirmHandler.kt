/*
 * Handles the result of a KYC confirmation. It always asks the view model to reload the customer
 * first. On failure it shows a long error snackbar; on success it reloads the seller when the
 * returned customer has no entity KYC sub-status.
 */
package com.obvevel.commerce.ui.onboarding.seller.fragments

import com.google.android.material.snackbar.Snackbar
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.onboarding.revamped.OrgCustomer
import com.obvevel.ui.components.snackbar.SnackbarHelper

class KycConfirmHandler(
    private val fragment: SellerOnboardingFragment
) : Function2<Any?, Any?, Unit> {
    override fun invoke(resource: Any?, result: Any?) {
        fragment.viewModel.fetchCustomer()
        // The unchecked cast throws if result is null or is not an ApiResponse, and the generic
        // type argument is not checked.
        val response = result as ApiResponse<OrgCustomer>
        if (!response.isSuccess) {
            SnackbarHelper.make(
                fragment.binding.actionButton,
                response.getErrorMessage(fragment.requireContext()),
                Snackbar.LENGTH_LONG,
                isError = true
            )
                ?.show()
        } else {
            val seller: OrgCustomer? = response.data
            val entityKyc = seller?.customer?.customerSubStatus?.entityKyc
            if (entityKyc == null) {
                fragment.viewModel.fetchSeller()
            }
        }
    }
}
