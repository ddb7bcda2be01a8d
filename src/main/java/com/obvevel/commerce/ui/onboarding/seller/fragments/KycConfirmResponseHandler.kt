/*
 * Handles the result of the KYC confirmation request: it always refreshes the customer, shows an
 * error snackbar on failure, then navigates by the entity KYC sub-status.
 */
package com.obvevel.commerce.ui.onboarding.seller.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.onboarding.revamped.OrgCustomer
import com.obvevel.commerce.base.model.Resource
import com.obvevel.ui.components.snackbar.SnackbarHelper

/**
 * A two-argument function type, so an instance can be handed to Resource.consume by the fragment's
 * confirm observer.
 */
internal class KycConfirmResponseHandler(private val fragment: SellerScanningFragment) : (Resource<ApiResponse<OrgCustomer>>, ApiResponse<OrgCustomer>) -> Unit {

    override fun invoke(resource: Resource<ApiResponse<OrgCustomer>>, response: ApiResponse<OrgCustomer>) {
        fragment.viewModel.fetchCustomer()
        // The error snackbar does not stop the navigation below, which still runs on the same
        // response.
        if (!response.isSuccess) {
            SnackbarHelper.SnackbarBuilderHolder.make(
                view = fragment.binding.btnRetry,
                mainText = response.getErrorMessage(fragment.requireContext()),
                duration = Snackbar.LENGTH_LONG,
                isError = true
            )?.show()
        }
        // The safe-call chain yields null when data, customer or sub-status is missing; null falls
        // to the final else branch.
        val kycSubStatus = response.data?.customer?.customerSubStatus?.entityKyc
        if (kycSubStatus == "VERIFIED") {
            fragment.findNavController().navigate(ActionOnlyNavDirections(R.id.actionSellerAdditionalDocs))
        } else if (kycSubStatus == "PENDING") {
            fragment.findNavController().navigate(ActionOnlyNavDirections(R.id.actionSellerPending))
        } else {
            // Any status other than "VERIFIED" or "PENDING", including null, returns to onboarding
            // home and reloads the seller.
            fragment.findNavController().navigate(ActionOnlyNavDirections(R.id.actionOnboardingHome))
            fragment.viewModel.fetchSeller()
        }
    }
}
