/*
 * Handles the response for a purchase order's state and decides what happens next from the
 * returned PoData and the fragment's accept and buyer flags. When the fragment is accepting and is
 * not the buyer, a positive advance payment ratio navigates at once, and any other ratio shows a
 * non-cancellable dialog offering invoice generation or later. In every other case the handler
 * navigates, and a CANCELLED state first sets an OK result with a message on the host activity.
 * Each navigation first writes the "GOTO" extra on the intent of the fragment's svTask, so the
 * target reads the value set just before. A response without data posts its error message to the
 * view model's loading handler.
 */
package com.obvevel.commerce.ui.purchaseorder.fragment

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.order.PoData
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.utils.OrderUtils

class OrderStateHandler(private val purchaseOrderFragment: PurchaseOrderFragment) : Function2<Resource<*>, ApiResponse<*>, Unit>{
    override fun invoke(statusResource: Resource<*>, poDataApiResponse: ApiResponse<*>) {
        (poDataApiResponse.data as PoData?)?.let { postverifyResponse ->
            if (purchaseOrderFragment.accept && !purchaseOrderFragment.buyer) {
                // Only the accepting non-buyer path gets here: a ratio such as 0.3 skips the
                // dialog and navigates directly, while 0 or a negative value shows it.
                if (postverifyResponse.advancePaymentRatio > 0) {
                    // Writing an empty "GOTO" replaces any "INVOICE" left on the same svTask
                    // intent by an earlier dialog click.
                    purchaseOrderFragment.svTask.intent.putExtra("GOTO", "")
                    purchaseOrderFragment.viewModel.navigate(
                        purchaseOrderFragment.svTask
                    )
                } else {
                    // The builder stays null when the fragment has no context, and every later
                    // builder and dialog call is null-safe, so no dialog is shown then.
                    var builder: AlertDialog.Builder? = null
                    purchaseOrderFragment.context?.let {
                        builder = AlertDialog.Builder(it)
                    }
                    val view: View = LayoutInflater.from(
                        purchaseOrderFragment.requireContext()
                    ).inflate(R.layout.accepted_order_dialogue, null, false)
                    // Bind the dialog views; a missing one fails with its resource name
                    val generateInvoice = ViewBindings.findChildViewById<MaterialButton>(view, R.id.generateInvoice)
                        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.generateInvoice))
                    val laterId = ViewBindings.findChildViewById<MaterialButton>(view, R.id.laterId)
                        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.laterId))
                    val textpopUpHeading = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.textpopUpHeading)
                        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.textpopUpHeading))
                    // The inflated layout root is cast to LinearLayout and becomes the whole
                    // dialog content.
                    val root = view as LinearLayout
                    textpopUpHeading.text = purchaseOrderFragment.getString(
                        R.string.invoice_accepted,
                        OrderUtils.formatOrderIdLabel(
                            purchaseOrderFragment.viewModel.currentOrgId,
                            ""
                        )
                    )
                    builder?.setView(root)
                    val dialog: AlertDialog? = builder?.create()
                    // Back press and outside touches cannot close the dialog, so only the two
                    // buttons below act on it.
                    dialog?.setCancelable(false)

                    laterId.setOnClickListener {
                        dialog?.dismiss()
                    }
                    generateInvoice.setOnClickListener {
                        // "INVOICE" tells the navigation target to open invoice generation; the
                        // dialog is not dismissed here.
                        purchaseOrderFragment.svTask.intent.putExtra("GOTO", "INVOICE")
                        purchaseOrderFragment.viewModel.navigate(
                            purchaseOrderFragment.svTask
                        )
                    }
                    dialog?.show()
                }
            } else {
                // Buyers and non-accepting flows share this branch; only a state equal to
                // "CANCELLED" sets a result, and navigation follows either way.
                if (postverifyResponse.state == "CANCELLED") {
                    val intent = Intent()
                    intent.putExtra("message",purchaseOrderFragment.getString(R.string.order_cancelled_top_message, OrderUtils.formatOrderIdLabel(purchaseOrderFragment.orderId, "Cancel")))
                    intent.putExtra("FROM","Cancelled")
                    // With no attached activity the result is skipped, but the navigation below
                    // still runs.
                    purchaseOrderFragment.activity?.apply {
                        setResult(Activity.RESULT_OK, intent)
                    }
                }
                purchaseOrderFragment.svTask.intent.putExtra("GOTO", "")
                purchaseOrderFragment.viewModel.navigate(
                    purchaseOrderFragment.svTask
                )
            }
        } ?: run {
            // A null body counts as failure; the message is resolved with a context, so nothing is
            // posted while the fragment is detached.
            purchaseOrderFragment.context?.let {
                purchaseOrderFragment.viewModel.loadingHandler.postMessage(
                    poDataApiResponse.getErrorMessage(
                        it
                    )
                )
            }
        }
    }
}
