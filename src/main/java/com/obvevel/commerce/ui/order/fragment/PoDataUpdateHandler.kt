/*
 * Refreshes the invoice screen from a change-state response that carries PO data. It stores the PO
 * on the fragment, shows the first message and any movMessage as toasts, and writes grand total,
 * subtotal and tax into the summary fields. It prefills weight and package count, replaces the
 * product list and rebuilds the quantity adapter when the PO has an id. When the response state is
 * SUBMITTED it navigates to shipment details with the order and delivery ids.
 */
package com.obvevel.commerce.ui.order.fragment

import android.os.Bundle
import android.os.Looper
import android.text.InputType
import android.view.View
import android.widget.Toast
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.order.ChangeStateResponse
import com.obvevel.commerce.base.SolvApplication
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.ui.catalog.adapters.ProductQuantityAdapter
import kotlin.jvm.functions.Function2

class PoDataUpdateHandler(
    private val fragment: GenerateInvoiceFragment
) : Function2<Resource<*>, ChangeStateResponse?, Unit> {

    override fun invoke(
        poDataResource: Resource<*>,
        changeState: ChangeStateResponse?
    ) {
        // A null response returns before any field or view is touched.
        if (changeState == null) return

        // Stored first because the adapter check below reads fragment.poData rather than
        // changeState.
        fragment.poData = changeState.poData

        val movMessage = changeState.poData.movMessage ?: ""

        fragment.handleImeiBtn()
        changeState.messages
            ?.firstOrNull()
            ?.let { message ->
                Looper.getMainLooper()
                Toast.makeText(
                    SolvApplication.appContext,
                    message,
                    Toast.LENGTH_SHORT
                ).show()
            }

        fragment.uploadInvoiceFragmentBinding.uploadInvoicePageEWayBillButton.visibility = View.VISIBLE

        if (movMessage.isNotEmpty()) {
            Looper.getMainLooper()
            Toast.makeText(
                SolvApplication.appContext,
                movMessage,
                Toast.LENGTH_SHORT
            ).show()
        }

        // totPriceTxt, grandTotal and orderValue all show grandTotal, while subTotal and
        // orderValuePretax show subTotal, each through the rupee_double format.
        fragment.totPriceTxt.text =
            fragment.getString(
                R.string.rupee_double,
                changeState.poData.grandTotal
            )

        fragment.uploadInvoiceFragmentBinding.grandTotal.text =
            fragment.getString(
                R.string.rupee_double,
                changeState.poData.grandTotal
            )

        fragment.uploadInvoiceFragmentBinding.subTotal.text =
            fragment.getString(
                R.string.rupee_double,
                changeState.poData.subTotal
            )

        fragment.uploadInvoiceFragmentBinding.orderValuePretax.text =
            fragment.getString(
                R.string.rupee_double,
                changeState.poData.subTotal
            )

        // Any positive discount selects the post-discount tax; a null or zero discount falls back
        // to taxTotal, e.g. discountTotal 50.0 picks taxTotalAfterDiscount.
        val taxAmount =
            if ((changeState.poData.discountTotal ?: 0.0) > 0) {
                changeState.poData.taxTotalAfterDiscount
            } else {
                changeState.poData.taxTotal
            }

        fragment.uploadInvoiceFragmentBinding.taxAmount.text =
            fragment.getString(
                R.string.rupee_double,
                taxAmount
            )

        fragment.uploadInvoiceFragmentBinding.taxAmountData.text =
            fragment.getString(
                R.string.rupee_double,
                taxAmount
            )

        fragment.uploadInvoiceFragmentBinding.orderValue.text =
            fragment.getString(
                R.string.rupee_double,
                changeState.poData.grandTotal
            )

        fragment.uploadInvoiceFragmentBinding.weight.editText.inputType =
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL

        // A zero weight or package count is treated as unset, so the field keeps its current text;
        // e.g. noOfPackages 3.0 is shown as 3.
        if (changeState.poData.totalWeight != 0.0) {
            fragment.uploadInvoiceFragmentBinding.weight.setText(
                changeState.poData.totalWeight.toString()
            )
        }

        if (changeState.poData.noOfPackages != 0.0) {
            fragment.uploadInvoiceFragmentBinding.packageCount.setText(
                changeState.poData.noOfPackages
                    .toInt()
                    .toString()
            )
        }

        changeState.poData.products
            ?.values
            ?.let {
                // prodDetails is replaced only when products is non-null; otherwise the previous
                // list is kept.
                fragment.prodDetails = it.toList()
            }

        fragment.editQuantityAdapter?.notifyItemRangeRemoved(
            0,
            fragment.prodDetails.size
        )

        changeState.poData.products
            ?.values
            ?.let { products ->

                // The adapter is only rebuilt once the PO has an id
                if (fragment.poData?.id != null) {
                    // If invoiceId is null the adapter becomes null, and the binding below then
                    // receives that null adapter.
                    fragment.editQuantityAdapter =
                        fragment.invoiceId?.let { invoiceId ->
                            ProductQuantityAdapter(
                                products,
                                fragment.viewModel,
                                invoiceId
                            )
                        }
                }

                // editQuantity runs whenever products exist, even when the adapter was not
                // rebuilt.
                fragment.editQuantity()
            }

        fragment.uploadInvoiceFragmentBinding.productAdapter.adapter =
            fragment.editQuantityAdapter

        fragment.editQuantityAdapter?.notifyDataSetChanged()

        // A zero grand total leaves the order field's previous text.
        if (
            changeState.poData.grandTotal != 0.0
        ) {
            fragment.uploadInvoiceFragmentBinding.order.text =
                fragment.getString(
                    R.string.rupee_double,
                    changeState.poData.grandTotal
                )
        }

        // Both ids go under the same keys that ShipmentNavigationHandler uses for this navigation.
        if (changeState.state == "SUBMITTED") {
            val bundle =
                Bundle().apply {
                    putString(
                        "Order Id",
                        fragment.orderId
                    )
                    putString(
                        "Delivery Id",
                        fragment.deliveryId
                    )
                }

            fragment.navController.navigate(
                R.id.action_generateInvoiceFragment_to_shipmentDetailsFragment,
                bundle
            )
        }
    }
}
