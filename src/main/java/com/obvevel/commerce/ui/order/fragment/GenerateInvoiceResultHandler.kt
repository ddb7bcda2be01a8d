/*
 * Processes the generate-invoice API result and picks the fragment's next step from it. A failed
 * call only posts its error message. On success, code INV_SOLV120 posts the duplicate-invoice text
 * and INV_SOLV100 sets up the PO-mismatch views. A status other than Success disables the button
 * and stops. Otherwise the invoice state drives the flow: CREATED asks the view model to move the
 * invoice to SUBMITTED, and SUBMITTED sends a pickup request built from the delivery id, package
 * count and weight.
 */
package com.obvevel.commerce.ui.order.fragment

import android.view.View
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.order.GenerateInvoiceResponse
import com.obvevel.commerce.api.model.product.ChangeStateRequest
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.ui.order.data.ShipmentPickupRequest

class GenerateInvoiceResultHandler(
    private val fragment: GenerateInvoiceFragment
) : (Resource<String>, ApiResponse<GenerateInvoiceResponse>) -> Unit {

    override fun invoke(
        invResponse: Resource<String>,
        response: ApiResponse<GenerateInvoiceResponse>
    ) {

        // A failed response returns here, so none of the data branches below run and the
        // fragment's state is left as it was.
        if (!response.isSuccess) {
            fragment.viewModel.progressController.postMessage(
                response.getErrorMessage(fragment.requireContext())
            )
            return
        }

        response.data?.let { data ->

            if (data.code == "INV_SOLV120") {
                fragment.viewModel.progressController.postMessage(
                    fragment.getString(R.string.invoice_duplicate)
                )
            } else if (data.code == "INV_SOLV100") {
                // Shows the mismatch view, its details and the product list, disables the button
                // and stores the PO-mismatch text; processing continues, so a later branch can
                // overwrite errorMessage.
                fragment.uploadInvoiceFragmentBinding.poMismatchView.visibility =
                    View.VISIBLE
                fragment.buttonEnabled = false
                fragment.errorMessage =
                    fragment.getString(
                        R.string.po_mismatch
                    )

                fragment.uploadInvoiceFragmentBinding.poMismatchDetails.visibility =
                    View.VISIBLE
                fragment.uploadInvoiceFragmentBinding.productAdapter.visibility =
                    View.VISIBLE
            }

            // A null status counts as success; only a non-null status other than Success disables
            // the button and returns before the state checks.
            if (
                data.status != null &&
                data.status != "Success".trim()
            ) {
                fragment.buttonEnabled = false
                fragment.errorMessage =
                    fragment.getString(
                        R.string.unexpected_error
                    )

                fragment.viewModel.progressController.postMessage(
                    fragment.getString(
                        R.string.unexpected_error
                    )
                )

                return
            }

            // CREATED requests the move to SUBMITTED only when the fragment has an invoiceId; with
            // a null id nothing is sent.
            if (data.data?.state == "CREATED") {
                fragment.invoiceId?.let { invoiceId ->

                    fragment.viewModel.changeState(ChangeStateRequest(
                        invoiceId,
                        "SUBMITTED"
                    ))
                }

            } else if (data.data?.state == "SUBMITTED") {

                val shipmentPickupRequest =
                    ShipmentPickupRequest(
                        fragment.deliveryId,
                        "Products",
                        fragment.uploadInvoiceFragmentBinding.packageCount.text,
                        fragment.uploadInvoiceFragmentBinding.weight.text
                    )

                fragment.viewModel.pickupShipmentinfo(
                    shipmentPickupRequest
                )

            } else if (data.code == "UNEXPECTED_ERROR") {

                fragment.buttonEnabled = false
                fragment.errorMessage =
                    fragment.getString(
                        R.string.unexpected_error
                    )

                fragment.viewModel.progressController.postMessage(
                    fragment.getString(
                        R.string.unexpected_error
                    )
                )
            }
        }
    }
}
