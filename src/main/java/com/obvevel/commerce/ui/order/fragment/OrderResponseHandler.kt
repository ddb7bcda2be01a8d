/*
 * Binds an order API response to the invoice-generation screen. It copies values into the
 * fragment's public state (invoiceId, poData, deliveryId, invoice prefix and suffix, prodDetails,
 * editQuantityAdapter, isShipmentOrder) and fills the upload-invoice layout. Most values are read
 * from invoiceDetails.poData, and some fall back to the top-level poData. Several labels are
 * resolved through a copy of the app context set to the language saved in Pref. The handler shares
 * state only through the fragment it was built with.
 */
package com.obvevel.commerce.ui.order.fragment

import android.content.res.Configuration
import android.text.InputType
import android.view.View
import android.widget.LinearLayout
import androidx.camera.camera2.internal.compat.p
import androidx.recyclerview.widget.LinearLayoutManager
import ch.qos.logback.core.net.ssl.f
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.order.Order
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.SolvApplication
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.ui.catalog.adapters.ProductQuantityAdapter
import com.obvevel.commerce.utils.CommerceUtils
import com.obvevel.commerce.utils.OrderUtils
import com.obvevel.commerce.utils.gone
import kotlin.jvm.internal.Lambda

/**
 * Extends Lambda with arity 2 and implements Function2, so an instance can be passed wherever a
 * (Resource, ApiResponse<Order>) -> Unit callback is expected.
 */
class OrderResponseHandler(private val fragment: GenerateInvoiceFragment) : Lambda<Unit>(2),
    Function2<Resource<*>, ApiResponse<Order>, Unit> {
    /**
     * Runs top to bottom once per response; some views are written several times and the last
     * write wins, as with editQuantityLayout here and further down.
     */
    override fun invoke(resource: Resource<*>, response: ApiResponse<Order>) {
        // Loading is cleared before any binding, whatever the response holds.
        fragment.viewModel.progressController.setLoading(false)
        // invoiceId is overwritten only when the response carries one, so an earlier value
        // survives a response without it; the adapter built further down needs it.
        if (response.data?.invoiceDetails?.invoiceId != null) {
            fragment.invoiceId = response.data?.invoiceDetails?.invoiceId!!
        }
        // Prefers the poData nested in invoiceDetails and falls back to the top-level poData; it
        // is assigned before handleImeiBtn is called.
        fragment.poData = response.data?.invoiceDetails?.poData ?: response.data?.poData
        fragment.handleImeiBtn()
        // Starts quantity editing from a check on the top-level isAutoAccepted; missing poData
        // yields false and hides the layout.
        val isNotAutoAccepted =
            response.data?.poData?.let { f.g(it.isAutoAccepted, false) } ?: false
        if (isNotAutoAccepted) {
            fragment.uploadInvoiceFragmentBinding.editQuantityLayout.visibility = View.VISIBLE
        } else {
            gone(fragment.uploadInvoiceFragmentBinding.editQuantityLayout)
        }

        fragment.deliveryId = response.data?.deliveryDetails?.deliveryId.toString()
        // Only credit days of exactly zero hide the due-date view and label; null leaves them as
        // they were.
        if (response.data?.poData?.creditDays != null && response.data?.poData?.creditDays!!.toInt() == 0) {
            gone(fragment.uploadInvoiceFragmentBinding.paymentDueDateView)
            gone(fragment.uploadInvoiceFragmentBinding.paymentDueDateLabel)
        }

        if (response.data?.poData!=null){
            // Both the isFTL and parentOrder checks must pass for the FTL title; otherwise the
            // title keeps its current text.
            if (f.g(response.data?.poData!!.isFTL, true) && f.g(response.data?.poData!!.parentOrder, true)){
                fragment.uploadInvoiceFragmentBinding.orderTitleText.text=fragment.getString(R.string.order_ftl)
            }
        }

        fragment.uploadInvoiceFragmentBinding.subTotalText.text =
            fragment.getString(R.string.rupee_double, response.data?.invoiceDetails?.poData?.subTotal ?: 0.0)

        // Uses the after-discount tax only when discountTotal is above zero, e.g. 50.0 picks
        // taxTotalAfterDiscount while 0.0 or missing picks taxTotal; a missing chosen value
        // becomes 0.0. The same figure feeds taxTotalText and invoiceTaxText.
        val taxTotal = (if ((response.data?.invoiceDetails?.poData?.discountTotal
                ?: 0.0) > 0.0
        ) response.data?.invoiceDetails?.poData?.taxTotalAfterDiscount
        else response.data?.invoiceDetails?.poData?.taxTotal) ?: 0.0
        fragment.uploadInvoiceFragmentBinding.taxTotalText.text =
            fragment.getString(R.string.rupee_double, taxTotal)

        // Grand total and invoice total both show grandTotal, not the after-discount amount used
        // for invoiceAmountInput below.
        fragment.uploadInvoiceFragmentBinding.grandTotalText.text =
            fragment.getString(R.string.rupee_double, if (response.data?.invoiceDetails != null)
                response.data?.invoiceDetails?.poData?.grandTotal ?: 0.0
            else 0.0)

        val formattedPOID = OrderUtils.formatOrderIdLabel(response.data?.poData?.orderId,"UploadInvoice")
        fragment.uploadInvoiceFragmentBinding.orderIdText.text =
            fragment.getString(R.string.formatted_order_id,formattedPOID)

        fragment.uploadInvoiceFragmentBinding.invoiceTotalText.text =
            fragment.getString(R.string.rupee_double, if (response.data?.invoiceDetails != null)
                response.data?.invoiceDetails?.poData?.grandTotal ?: 0.0
            else 0.0)

        fragment.uploadInvoiceFragmentBinding.invoiceTaxText.text =
            fragment.getString(R.string.rupee_double, taxTotal)

        // With auto numbering, the number is shown as a read-only preview and the manual input is
        // hidden.
        if (response.data?.invoiceDetails?.autoInvoiceNumberActive == true) {
            if (response.data?.invoiceDetails?.invoiceNumber?.contains("RunningNo") == true) {
                // The text around the "RunningNo" placeholder is the invoice prefix and suffix
                val parts =
                    response.data?.invoiceDetails!!.invoiceNumber!!.trim().split("RunningNo")
                // E.g. "INV-RunningNo/A" splits into "INV-" and "/A", giving prefix and suffix;
                // with a single piece, the placeholder's position decides whether that piece
                // becomes suffix or prefix.
                if (parts.size == 1) {
                    if (response.data!!.invoiceDetails!!.invoiceNumber!!
                            .startsWith("RunningNo")
                    ) {
                        fragment.invoiceSuffix = parts[0]
                    }
                    if (response.data!!.invoiceDetails!!.invoiceNumber!!
                            .endsWith("RunningNo")
                    ) {
                        fragment.invoicePrefix = parts[0]
                    }
                } else if (parts.size == 2) {
                    fragment.invoicePrefix = parts[0]
                    fragment.invoiceSuffix = parts[1]
                }
                // The running number field takes signed numbers only, and the fragment's
                // runningNumberChangeList is attached to it.
                fragment.uploadInvoiceFragmentBinding.runningNumberInput.visibility = View.VISIBLE
                fragment.uploadInvoiceFragmentBinding.runningNumberInput.mEditText.inputType =
                    InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED
                fragment.uploadInvoiceFragmentBinding.runningNumberInput.mEditText.addTextChangedListener(fragment.runningNumberChangeList)

                fragment.uploadInvoiceFragmentBinding.invoiceNumberPreview.text = fragment.getString(
                    R.string.formatted_invoice_number_preview, fragment.invoicePrefix, fragment.invoiceSuffix
                )
            } else {
                // A number without the placeholder is shown verbatim.
                fragment.uploadInvoiceFragmentBinding.invoiceNumberPreview.text =
                    response.data?.invoiceDetails?.invoiceNumber
            }
            fragment.uploadInvoiceFragmentBinding.invoiceNumberPreview.visibility = View.VISIBLE
            // The full number is still copied into the hidden, non-editable input, so that field
            // carries the value.
            fragment.uploadInvoiceFragmentBinding.invoiceNumberInput.setText(
                response.data?.invoiceDetails?.invoiceNumber)
            gone(fragment.uploadInvoiceFragmentBinding.invoiceNumberInput)
            fragment.uploadInvoiceFragmentBinding.invoiceNumberInput.setEditable(false)
            gone(fragment.uploadInvoiceFragmentBinding.invoiceNumberHint)
            gone(fragment.uploadInvoiceFragmentBinding.invoiceSettingsButton)
            gone(fragment.uploadInvoiceFragmentBinding.invoiceNumberInfo)

            // An empty or missing number makes invoiceSettingsViewmodel fetch the invoice
            // preference.
            if (response.data?.invoiceDetails?.invoiceNumber.isNullOrEmpty())
            {
                fragment.invoiceSettingsViewmodel.fetchInvoicePreference()
            }
        } else {
            // Manual numbering makes the input visible and editable; the settings button is
            // enabled only when the saved DESIGNATION equals "Owner" ignoring case, and a missing
            // value falls back to "" and disables it.
            gone(fragment.uploadInvoiceFragmentBinding.invoiceNumberInfo)
            fragment.uploadInvoiceFragmentBinding.invoiceNumberInput.visibility = View.VISIBLE
            fragment.uploadInvoiceFragmentBinding.invoiceNumberInput.setEditable(true)
            fragment.uploadInvoiceFragmentBinding.invoiceNumberHint.visibility = View.VISIBLE
            fragment.uploadInvoiceFragmentBinding.invoiceSettingsButton.visibility = View.VISIBLE
            fragment.uploadInvoiceFragmentBinding.invoiceSettingsButton.isEnabled = "Owner".equals(
                Pref.getString("DESIGNATION", ""), ignoreCase = true
            )
        }

        val orderPoData = response.data?.invoiceDetails?.poData ?: response.data?.poData
        // E.g. discountTotal 10.0 with grandTotalAfterDiscount 90.0 gives 90.0, and with it null
        // gives grandTotal; no discount gives grandTotal; null orderPoData gives null.
        val totalAmount: Double? = orderPoData?.run {
            if ((this.discountTotal?:0.0)>0.0){
                if (this.grandTotalAfterDiscount == null){
                    this.grandTotal
                }else this.grandTotalAfterDiscount
            }
            else
                this.grandTotal
        }
        if (!f.f(totalAmount)) {
            // Strings are resolved in the language chosen in the app settings
            val appContext = SolvApplication.appContext
            // The configuration is copied before setLocale, so the app's own resources keep their
            // locale.
            val localeContext = if (appContext != null) {
                val locale = p.h(Pref.getAppLanguage())
                val configuration = Configuration(appContext.resources.configuration)
                configuration.setLocale(locale)
                appContext.createConfigurationContext(configuration)
            } else null
            val rupee = localeContext?.resources?.getString(R.string.rupee)
            // The text is the rupee string followed by Double.toString, e.g. 1250.5 becomes the
            // rupee text plus "1250.5"; without appContext only the number remains.
            fragment.uploadInvoiceFragmentBinding.invoiceAmountInput.setText((rupee ?: "") + totalAmount)
        }
        // The amount can no longer take focus.
        fragment.uploadInvoiceFragmentBinding.invoiceAmountInput.isFocusable = false
        fragment.uploadInvoiceFragmentBinding.itemsSubTotalText.text = fragment.getString(
            R.string.rupee_double, if (response.data?.invoiceDetails?.poData != null)
                response.data?.invoiceDetails?.poData?.subTotal
            else null
        )
        // Dispatch and due dates come only from invoiceDetails.poData.
        if (response.data?.invoiceDetails?.poData?.estimatedDispatchDate != null) {
            val buyerId = response.data!!.invoiceDetails!!.poData!!.buyerId
            // Chooses the expected delivery label when buyerId passes the check against
            // Pref.getOrgId(), otherwise the expected dispatch label; each resolves in the app
            // language, or "" without appContext.
            fragment.uploadInvoiceFragmentBinding.dispatchDateLabel.text = if (buyerId != null && f.g(
                    Pref.getOrgId(),
                    buyerId
                )
            ) {
                val appContext = SolvApplication.appContext
                val localeContext = if (appContext != null) {
                    val locale = p.h(Pref.getAppLanguage())
                    val configuration = Configuration(appContext.resources.configuration)
                    configuration.setLocale(locale)
                    appContext.createConfigurationContext(configuration)
                } else null
                localeContext?.resources?.getString(R.string.expected_delivery_date) ?: ""
            } else {
                val appContext = SolvApplication.appContext
                val localeContext = if (appContext != null) {
                    val locale = p.h(Pref.getAppLanguage())
                    val configuration = Configuration(appContext.resources.configuration)
                    configuration.setLocale(locale)
                    appContext.createConfigurationContext(configuration)
                } else null
                localeContext?.resources?.getString(R.string.expected_dispatch_date) ?: ""
            }
            fragment.uploadInvoiceFragmentBinding.dispatchDateText.text =
                OrderUtils.formatDateDashed(response.data!!.invoiceDetails!!.poData!!.estimatedDispatchDate!!)
            // The due date is the dispatch date shifted by creditDays through
            // CommerceUtils.shiftDate with fragment.sdf, or the dispatch date itself when
            // creditDays is null; only the text before the first "T" is passed, so
            // "yyyy-MM-ddTHH:mm:ss" becomes "yyyy-MM-dd".
            val creditDays = response.data!!.invoiceDetails!!.poData!!.creditDays
            val partDate = if (creditDays != null) CommerceUtils
                .shiftDate(
                    response.data!!.invoiceDetails!!.poData!!.estimatedDispatchDate!!,
                    creditDays.toInt(), fragment.sdf
                )
            else response.data!!.invoiceDetails!!.poData!!.estimatedDispatchDate
            fragment.uploadInvoiceFragmentBinding.paymentDueDateView.setDate(
                partDate!!.split("T")[0]
            )
        } else {
            // Without a dispatch date, both fields are cleared.
            fragment.uploadInvoiceFragmentBinding.dispatchDateText.text = ""
            fragment.uploadInvoiceFragmentBinding.paymentDueDateView.setDate("")
        }
        // prodDetails is replaced only when products are present.
        if (response.data?.invoiceDetails?.poData?.products != null) fragment.prodDetails =
            response.data!!.invoiceDetails!!.poData!!.products!!.values.toList()
        fragment.uploadInvoiceFragmentBinding.totalWeightInput.editText.inputType =
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        // Weight and package count use the same f.f guard as the amount; the package count is
        // converted to Int first, so 3.0 shows as 3.
        if (!f.f(response.data?.invoiceDetails?.poData?.totalWeight)) fragment.uploadInvoiceFragmentBinding.totalWeightInput.setText(
            response.data?.invoiceDetails?.poData?.totalWeight.toString())
        if (!f.f(response.data?.invoiceDetails?.poData?.noOfPackages)) fragment.uploadInvoiceFragmentBinding.packageCountInput.setText(
            (response.data?.invoiceDetails?.poData?.noOfPackages?.toInt()).toString())
        // The adapter is rebuilt only when products and an orderPoData id exist; a null
        // fragment.invoiceId sets it to null, and otherwise the previous adapter stays.
        if (response.data?.invoiceDetails?.poData?.products != null) {
            val list_of_items = response.data!!.invoiceDetails!!.poData!!.products!!.values
            if (orderPoData != null && orderPoData.id != null) {
                val invoiceId = fragment.invoiceId
                fragment.editQuantityAdapter = if (invoiceId != null) ProductQuantityAdapter(
                    list_of_items,
                    fragment.viewModel,
                    invoiceId
                )
                else null
            }
        }
        // A positive advancePaymentRatio hides quantity editing, overriding the auto-accept choice
        // above.
        if ((response.data?.poData?.advancePaymentRatio ?: 0.0) > 0.0) {
            gone(fragment.uploadInvoiceFragmentBinding.editQuantityLayout)
        }
        // editQuantity is called after the adapter is assigned and before the list is bound.
        fragment.editQuantity()
        fragment.uploadInvoiceFragmentBinding.productsRecyclerView.setHasFixedSize(true)
        val orderItemLayoutManager =
            LinearLayoutManager(fragment.requireContext(), LinearLayout.VERTICAL, false)
        // The list gets a vertical layout and whatever adapter the fragment holds; a null adapter
        // leaves it empty.
        fragment.uploadInvoiceFragmentBinding.productsRecyclerView.layoutManager = orderItemLayoutManager
        fragment.uploadInvoiceFragmentBinding.productsRecyclerView.adapter = fragment.editQuantityAdapter
        // The status text is compared with submit_shipment_details resolved in the app language,
        // or with "" when appContext is missing.
        val orderInternalStatusDescription = response.data?.orderData?.orderInternalStatusDescription
        if (orderInternalStatusDescription != null) {
            val appContext = SolvApplication.appContext
            val localeContext = if (appContext != null) {
                val locale = p.h(Pref.getAppLanguage())
                val configuration = Configuration(appContext.resources.configuration)
                configuration.setLocale(locale)
                appContext.createConfigurationContext(configuration)
            } else null
            val shipmentStatus = localeContext?.resources?.getString(R.string.submit_shipment_details)
            if (f.g(orderInternalStatusDescription, shipmentStatus ?: "")) {
                // Shipment mode sets isShipmentOrder, switches the button and title texts using
                // the views' own contexts rather than the app-language context, and hides quantity
                // editing.
                fragment.isShipmentOrder = true
                fragment.uploadInvoiceFragmentBinding.submitButton.text =
                    fragment.uploadInvoiceFragmentBinding.submitButton.context.getString(R.string.submit)
                fragment.uploadInvoiceFragmentBinding.titleText.text =
                    fragment.uploadInvoiceFragmentBinding.titleText.context
                        .getString(R.string.shipment_details)
                gone(fragment.uploadInvoiceFragmentBinding.editQuantityLayout)
            }
        }
    }
}
