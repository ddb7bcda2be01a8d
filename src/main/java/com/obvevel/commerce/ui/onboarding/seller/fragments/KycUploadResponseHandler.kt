/*
 * Handles the OCR result of an uploaded KYC document. It keeps the first KYC detail on the
 * fragment and hides the fetching card. It then sends a pending customer to the pending screen,
 * fills the confirmation form when the OCR is valid, or reports a failure. The fragment's upload
 * observer builds one per emission.
 */
package com.obvevel.commerce.ui.onboarding.seller.fragments

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.onboarding.revamped.OrgCustomer
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.utils.hide

internal class KycUploadResponseHandler(private val fragment: SellerScanningFragment) : (Resource<ApiResponse<OrgCustomer>>, ApiResponse<OrgCustomer>) -> Unit {

    override fun invoke(resource: Resource<ApiResponse<OrgCustomer>>, response: ApiResponse<OrgCustomer>) {
        // firstOrNull gives null for an empty or missing list, and a null detail later fails the
        // takeIf and goes to the failure branch.
        fragment.kycDetail = response.data?.kycDetail?.firstOrNull()
        fragment.binding.fetchingDetailsCard.hide()
        // A pending sub-status wins over any OCR data: the form is never filled in that case.
        if (response.data?.customer?.customerSubStatus?.entityKyc == "PENDING") {
            fragment.viewModel.fetchCustomer()
            fragment.findNavController().navigate(ActionOnlyNavDirections(R.id.actionSellerPending))
        } else {
            // takeIf turns an invalid OCR result into null, so the elvis branch below handles both
            // "no detail" and "detail not valid".
            fragment.kycDetail?.takeIf { it.isValidOcr() }
                ?.let {
                    fragment.run {
                        kycDetail = it
                        binding.docNumber.setText(it.docNumber)
                        binding.businessName.setText(it.name)
                        // A null or empty date hides both the date label and its value instead of
                        // showing a blank row.
                        it.docDate?.takeIf { it.isNotEmpty() }?.let { d ->
                            binding.lblDate.visibility = View.VISIBLE
                            binding.dateOfIncorporation.visibility = View.VISIBLE
                            binding.dateOfIncorporation.text = d
                        } ?: kotlin.run {
                            binding.lblDate.hide()
                            binding.dateOfIncorporation.hide()
                        }
                        binding.btnConfirmVerify.isEnabled = it.isValidOcr()
                        binding.documentDetails.visibility = View.VISIBLE
                        (activity as? AppCompatActivity)?.supportActionBar?.title = getString(R.string.confirm_details)
                        // The scan animations are cancelled before the scan group is hidden, which
                        // switches the screen from scanning to the editable details.
                        stopAnimations()
                        binding.groupOcrScan.hide()
                        (activity as? AppCompatActivity)?.supportActionBar?.title = getString(R.string.confirm_details)
                    }
                } ?: kotlin.run {
                fragment.run {
                    // Clears the form, disables confirm and, when a message exists, shows a
                    // snackbar whose dismissal returns to onboarding home.
                    kycFailed(response.getErrorMessage(fragment.requireContext()))
                    binding.documentDetails.hide()
                    fragment.viewModel.fetchCustomer()
                }
            }
        }
    }
}
