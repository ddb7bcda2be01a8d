/*
 * Shows one invoice for an order and lets the user download, accept or reject it. onCreateView
 * inflates the binding, and onViewCreated looks up the NavController and calls
 * initPostActivityCreated. That method requests the order from OrderViewModel2 and attaches three
 * observers to its result LiveData; their handlers first clear the loading state, then fill the
 * layout, navigate, or finish the host activity. handleOrderDetails stores invoiceId, deliveryId,
 * poData and viewModel.sortField, which the click listener reads later for download, accept and
 * reject. Static companion functions let outside callers push values into the private observers
 * and the click listener.
 */
package com.obvevel.commerce.ui.order.fragment

import com.obvevel.commerce.api.helper.ServerSetting
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.order.AcceptInvoice
import com.obvevel.commerce.api.model.order.InvoiceAcceptDetails
import com.obvevel.commerce.api.model.order.PoData
import com.obvevel.commerce.api.model.purchaseorder.createorder.CreateOrder
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.activity.SvBaseActivity
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.databinding.ProductDeleteDialogBinding
import com.obvevel.commerce.databinding.PurchaseOrderFragBinding
import com.obvevel.commerce.ui.order.viewmodel.OrderViewModel2
import com.obvevel.commerce.utils.CommerceUtils
import com.obvevel.commerce.utils.UiResourcesKt.getLocalizedString
import com.obvevel.commerce.utils.hide
import com.obvevel.ui.components.snackbar.SnackbarHelper
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt injects dependencies into this fragment. svTask, svBaseViewModel, showActionBar and
 * pageName come from the superclass chain, since none of them is declared in this class.
 */
@AndroidEntryPoint
class InvoiceViewFragment : Hilt_InvoiceViewFragment() {

    /**
     * Runs at construction, before any lifecycle callback, so svTask holds the class name from the
     * start.
     */
    init {
        svTask.fragmentName = NAME
    }

    /**
     * Must be assigned before onViewCreated, because initPostActivityCreated reads it straight
     * away.
     */
    lateinit var viewModel: OrderViewModel2
    /**
     * Holds a value only between onCreateView and onDestroyView, so the fragment keeps no view
     * references while it has no view.
     */
    private var _purchaseOrderFragBinding: PurchaseOrderFragBinding? = null
    /**
     * Throws if read outside that window; the observers use viewLifecycleOwner, so their handlers
     * never run after the view is destroyed.
     */
    private val purchaseOrderFragBinding: PurchaseOrderFragBinding
        get() = _purchaseOrderFragBinding!!

    /**
     * Stays null until an order load succeeds, so taps on accept or reject do nothing before then.
     */
    var invoiceId:String? =null
    /**
     * Assigned only when the order response has deliveryDetails; confirming a rejection before
     * that throws UninitializedPropertyAccessException.
     */
    lateinit var deliveryId:String

    lateinit var navController: NavController

    companion object {
        @JvmStatic
        private val NAME =
            InvoiceViewFragment::class.java.name
        const val CHANGE_TO = "FULLSCREEN"

        // The shared dispatcher and observer classes call into the fragment here.
        @Suppress("UNCHECKED_CAST")
        private fun deliver(observer: Observer<*>, value: Any?) = (observer as Observer<Any?>).onChanged(value)
        /**
         * Each entry point goes through deliver, which casts the observer to take Any?. A value of
         * the wrong Resource type fails only when the handler reads it.
         */
        @JvmStatic fun onOrderDetailsData(fragment: InvoiceViewFragment, value: Any?) = deliver(fragment.orderDetailsData, value)
        @JvmStatic fun onCancelInvoiceData(fragment: InvoiceViewFragment, value: Any?) = deliver(fragment.cancelInvoiceLiveDataObserver, value)
        /**
         * Sends the value to the accept-invoice observer, so it must be an accept result.
         */
        @JvmStatic fun onOmsConstantChanged(fragment: InvoiceViewFragment, value: Any?) = deliver(fragment.acceptInvoiceLiveDataObserver, value)
        /**
         * The shared listener picks its action by view identity, so a view other than one of the
         * six bound controls does nothing.
         */
        @JvmStatic fun onActionClick(fragment: InvoiceViewFragment, view: View) = fragment.onClickListener.onClick(view)

        /**
         * Same order as the confirm button in rejectInvoice: start the cancel request, then
         * dismiss. The view parameter is not used, and deliveryId must already be set.
         */
        @JvmStatic
        fun onRejectConfirmClick(fragment: InvoiceViewFragment, invoiceId: String, dialog: androidx.appcompat.app.AlertDialog?, view: View) {
            fragment.viewModel.cancelInvoice(fragment.deliveryId, invoiceId)
            dialog?.dismiss()
        }

        @JvmStatic fun onRejectDismissClick(dialog: androidx.appcompat.app.AlertDialog?, view: View) = dialog?.dismiss()
    }

    override val pageName: String = "InvoiceViewFragment"

    /**
     * Taken from the invoice details when present, otherwise from the top-level order data.
     */
    var poData: PoData? = null

    /**
     * Only the response given to the handle callback is used. Success and non-null data are both
     * required; any other response posts a generic localized error.
     */
    private fun handleOrderDetails(result: Resource<ApiResponse<CreateOrder>>) {
        viewModel.progressController.setLoading(false)

        result.handle { _, response ->
            if (response.isSuccess && response.data != null) {
                val data = response.data
                poData = data.invoiceDetails?.poData ?: data.poData
                purchaseOrderFragBinding.homePageText.text =
                    getString(R.string.po_id, data.invoiceDetails?.orderId ?: "")
                // Overwrites the seller name only when it is non-null, so the layout's existing
                // text stays otherwise.
                val smeName = data.sellerDetails.companyName
                if (smeName != null) {
                    purchaseOrderFragBinding.smeName.text = smeName
                }
                // The total reads data.poData directly, not the chosen poData, so it comes from
                // the top-level order even when the invoice has its own PO data.
                purchaseOrderFragBinding.totalAmount.text =
                    getString(R.string.rupee_double, data.poData.totalAmount)
                // Shows 0.0 when poData or its ratio is missing.
                purchaseOrderFragBinding.advancePaidValue.text =
                    getString(R.string.rupee_double, (poData?.advancePaymentRatio) ?: 0.0)

                purchaseOrderFragBinding.invoiceNumber.text =
                    data.invoiceDetails?.invoiceNumber

                purchaseOrderFragBinding.invoiceAmount.text =
                    getString(R.string.rupee_double, data.invoiceDetails?.invoiceAmount ?: 0.0)

                // The dispatch date arrives as yyyy-MM-ddT..., shown as "dd Mon yyyy"
                val date: String? =
                    poData?.estimatedDispatchDate?.split("T")?.get(0)

                // Uses the part before "T" and swaps the month number for its short name, e.g.
                // month "03" gives "<day> Mar <year>". The day keeps its leading zero, a month
                // outside 01–12 gives empty text, and a missing dispatch date sets the text to
                // null.
                purchaseOrderFragBinding.dueDate.text = if (date != null) {
                    // Expects at least three hyphen-separated fields; fewer throws
                    // IndexOutOfBoundsException.
                    val month = date.split("-")[1]
                    val day = date.split("-")[2]
                    val year = date.split("-")[0]

                    when (month) {
                        "01" -> {
                            "$day Jan $year"
                        }

                        "02" -> {
                            "$day Feb $year"
                        }

                        "03" -> {
                            "$day Mar $year"
                        }

                        "04" -> {
                            "$day Apr $year"

                        }

                        "05" -> {
                            "$day May $year"
                        }

                        "06" -> {
                            "$day Jun $year"
                        }

                        "07" -> {
                            "$day Jul $year"
                        }

                        "08" -> {
                            "$day Aug $year"
                        }

                        "09" -> {
                            "$day Sep $year"
                        }

                        "10" -> {
                            "$day Oct $year"
                        }

                        "11" -> {
                            "$day Nov $year"
                        }

                        "12" -> {
                            "$day Dec $year"
                        }

                        else -> {
                            ""
                        }
                    }
                } else {
                    null
                }
                purchaseOrderFragBinding.invoiceNumPdf.text =
                    "Invoice_" + data.invoiceDetails?.invoiceNumber + ".pdf"

                purchaseOrderFragBinding.invoiceNum.text = data.invoiceDetails?.invoiceNumber
                // A missing delivery address sets the text to null.
                purchaseOrderFragBinding.deliverAddress.text =
                    data.deliveryDetails?.deliveryAddress?.let {
                        it.getFullAddress()
                    }


                // sortField holds the attachment path that the download click appends to the media
                // URL; the buyer branch below may replace it.
                viewModel.sortField = data.invoiceDetails?.attachment.toString()
                poData?.let {
                    it.deliveryChargeDetail?.let { deliveryChargeDetails ->
                        purchaseOrderFragBinding.groupDeliveryCharge.visibility = View.VISIBLE
                        // Charge applicable: the tag is hidden and the net charge is shown. When
                        // the logged-in organisation is the PO buyer, the download switches to the
                        // buyer's invoice attachment if one exists.
                        if (deliveryChargeDetails.applicable) {
                            purchaseOrderFragBinding.deliveryChargeTag.hide()
                            purchaseOrderFragBinding.deliveryChargeValue.text =
                                context?.getString(
                                    R.string.price_with_string_value,
                                    deliveryChargeDetails.netDeliveryCharge
                                )
                            if (Pref.getOrgId() == poData?.buyerId) {
                                data.invoiceDetails?.buyerInvoiceAttachment?.let { buyerInvoiceAttachment ->
                                    viewModel.sortField = buyerInvoiceAttachment
                                }
                            }
                        } else {
                            // Charge not applicable: the total is parsed as a double and
                            // truncated, e.g. "49.9" becomes 49 and is shown struck through. A
                            // non-numeric or zero total leaves the value text unchanged, and the
                            // tag is shown either way.
                            val charges =
                                deliveryChargeDetails.totalDeliveryCharge?.toDoubleOrNull()?.toInt()
                            if (charges != null && charges > 0) {
                                purchaseOrderFragBinding.deliveryChargeValue.text =
                                    context?.getString(
                                        R.string.price_with_string_value,
                                        charges.toString()
                                    )
                                purchaseOrderFragBinding.deliveryChargeValue.paintFlags =
                                    purchaseOrderFragBinding.deliveryChargeValue.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                            }
                            purchaseOrderFragBinding.deliveryChargeTag.visibility = View.VISIBLE
                        }
                    }
                }

                invoiceId = data.invoiceDetails?.invoiceId.toString()
                // The action buttons appear only after a successful load, which is also when
                // invoiceId gets its value.
                purchaseOrderFragBinding.doneBtn.visibility = View.VISIBLE
                purchaseOrderFragBinding.incorrectInvoice.visibility = View.VISIBLE
                purchaseOrderFragBinding.txtLabelIncorrectInvoice.visibility = View.VISIBLE
                // This is the only place deliveryId is assigned.
                data.deliveryDetails?.let {
                    deliveryId = it.deliveryId
                    viewModel.deliveryDetails = it
                }
                // Posts the minimum-order message only when it is non-empty.
                poData?.movMessage?.takeIf { it.isNotEmpty() }?.let {
                    viewModel.progressController.postMessage(it)
                }
                poData?.deliveryChargeDetail?.let {
                    viewModel.deliveryCharge = it
                }
                // When present, the payment-mode flag is stored in viewModel.isFirstLoad.
                data.orderData.showUpdatePaymentModeOption?.let { isVisible ->
                    viewModel.isFirstLoad = isVisible
                }
            } else
                viewModel.progressController.postLocalizedMessage(R.string.splash_error_message)
        }
    }

    /**
     * Success navigates to the accepted screen. On failure the error is posted only while the
     * fragment is attached, because the message needs a context.
     */
    private fun handleAcceptInvoice(result: Resource<ApiResponse<AcceptInvoice>>) {
        viewModel.progressController.setLoading(false)
        result.handle { _, response ->
            if (response.isSuccess) {
                navController.navigate(R.id.action_invoiceViewFragment_to_invoiceAcceptedFragment)
            } else {
                context?.let {
                    viewModel.progressController.postMessage(
                        response.getErrorMessage(it)
                    )
                }
            }
        }
    }
    /**
     * Success finishes the whole host activity instead of navigating within the graph.
     */
    private fun handleCancelInvoice(result: Resource<ApiResponse<Any>>) {
        viewModel.progressController.setLoading(false)
        result.handle { _, response ->
            if (response.isSuccess) {
                activity?.finish()
            } else {
                context?.let {
                    viewModel.progressController.postMessage(
                        response.getErrorMessage(it)
                    )
                }
            }
        }
    }

    /**
     * Kept as fields so that the LiveData registrations and the companion entry points use the
     * same observer instances.
     */
    private val orderDetailsData =
        Observer<Resource<ApiResponse<CreateOrder>>> { handleOrderDetails(it) }

    private val acceptInvoiceLiveDataObserver =
        Observer<Resource<ApiResponse<AcceptInvoice>>> { handleAcceptInvoice(it) }

    private val cancelInvoiceLiveDataObserver =
        Observer<Resource<ApiResponse<Any>>> {
            handleCancelInvoice(it)
        }

    /**
     * progressController is set before createOrder so loading state and messages go to
     * svBaseViewModel. A non-empty "Order Id" argument replaces searchQuery; otherwise the earlier
     * query is reused.
     */
    fun initPostActivityCreated() {
        showActionBar(false)
        viewModel.progressController = svBaseViewModel
        arguments?.getString("Order Id")?.let {
            it.takeIf { it.isNotEmpty() }?.let {
                viewModel.searchQuery = it
            }
        }
        viewModel.createOrder(viewModel.searchQuery)


        purchaseOrderFragBinding.filterButton.setOnClickListener(onClickListener)
        purchaseOrderFragBinding.downloadInvoice.setOnClickListener(onClickListener)
        purchaseOrderFragBinding.incorrectInvoice.setOnClickListener(onClickListener)
        purchaseOrderFragBinding.doneBtn.setOnClickListener(onClickListener)
        purchaseOrderFragBinding.imgTotalTooltip.setOnClickListener(onClickListener)
        purchaseOrderFragBinding.imgInvoiceTooltip.setOnClickListener(onClickListener)

        // The observers are attached after the request starts. LiveData gives an active observer
        // the latest value, so a result that arrives first is not lost.
        viewModel.createOrderResultView.observe(viewLifecycleOwner, orderDetailsData)
        viewModel.objectResultView.observe(viewLifecycleOwner, cancelInvoiceLiveDataObserver)
        viewModel.acceptInvoiceResultView.observe(viewLifecycleOwner, acceptInvoiceLiveDataObserver)
    }

    /**
     * The dialog cannot be cancelled, so only its two buttons close it.
     */
    private fun rejectInvoice(
        invoiceId: String
    ) {
        val dialogBinding =
            ProductDeleteDialogBinding.inflate(LayoutInflater.from(requireContext()))

        dialogBinding.headingText.text = getLocalizedString(R.string.action_heading)
        dialogBinding.messageText.text = getLocalizedString(R.string.rejectinvoice)


        val dialogBuilder = context?.let {
            AlertDialog.Builder(it)
                .setView(dialogBinding.root)
                .setCancelable(false)
        }
        val dialog = dialogBuilder?.show()
        // The background is set on the window of the dialog after it is shown.
        dialog?.window?.setBackgroundDrawableResource(R.drawable.dialog_background)

        // The outcome arrives later through cancelInvoiceLiveDataObserver, not here.
        dialogBinding.confirmButton.setOnClickListener {
            viewModel.cancelInvoice(deliveryId, invoiceId)
            dialog?.dismiss()
        }

        dialogBinding.noText.setOnClickListener {
            dialog?.dismiss()
        }
    }

    /**
     * Compares the clicked view with the binding's views, so it reads the binding and is valid
     * only while the view exists.
     */
    private val onClickListener = View.OnClickListener { it ->
        when( it) {
            purchaseOrderFragBinding.filterButton -> {
                // filterButton acts as back navigation.
                activity?.onBackPressed()

            }

            purchaseOrderFragBinding.downloadInvoice -> {

                // The download address is a fixed media path with viewModel.sortField appended,
                // passed through ServerSetting.url.
                val uri = Uri.parse(ServerSetting.url("https://media.example/pauth/media-store/kyc/" + viewModel.sortField))

                // Uses filterType unless it is empty, in which case the name is
                // "<solvId>-<searchQuery>".
                val filename = viewModel.filterType
                    .ifEmpty { "${Pref.getSolvId()}-${viewModel.searchQuery}" }

                // The download ID is registered only when the host is an SvBaseActivity; otherwise
                // it is dropped.
                val downloadId = CommerceUtils.downloadFile(
                    purchaseOrderFragBinding.downloadInvoice.context,
                    uri,
                    filename,
                    "Invoice $filename",
                    true
                )
                (activity as? SvBaseActivity)?.addDownloadId(downloadId)
            }
            purchaseOrderFragBinding.incorrectInvoice -> {
                // Rejection opens only once an invoice ID has been loaded.
                invoiceId?.let {
                    invoiceId?.let { id -> rejectInvoice(id) }

                }
            }
            purchaseOrderFragBinding.doneBtn -> {
                // Sends the invoice with state "ACCEPTED"; the result comes through
                // acceptInvoiceLiveDataObserver.
                invoiceId?.let {
                    viewModel.acceptInvoice(
                        InvoiceAcceptDetails(
                            invoiceId = it,
                            state = "ACCEPTED",
                        )

                    )
                }

            }

            purchaseOrderFragBinding.imgTotalTooltip -> {
                // make may return null, hence the ?. before show.
                SnackbarHelper.make(
                    it,
                    it.context.getString(R.string.total_invoice_tooltip),
                    0
                )?.show()
            }
            purchaseOrderFragBinding.imgInvoiceTooltip -> {
                SnackbarHelper.make(it, it.context.getString(R.string.invoice_amount), 0)
                    ?.show()
            }


        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container.
        _purchaseOrderFragBinding = PurchaseOrderFragBinding.inflate(inflater, container, false)
        return purchaseOrderFragBinding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding after super so that no view references outlive the view.
        _purchaseOrderFragBinding = null
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Looked up before initPostActivityCreated because the accept handler navigates with it.
        navController = Navigation.findNavController(view)
        initPostActivityCreated()
    }
}
