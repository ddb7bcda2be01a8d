/*
 * Loads the order when the view is created and, for sellers, the rate-card status; companion
 * methods read each answer, mostly by handing it to separate handler classes. The fragment's
 * fields are the state those handlers and the submit path share: order and delivery ids, PO data,
 * invoice prefix and suffix, the IMEI map and the rate-card flags. Submitting runs local checks,
 * then either a pickup request for shipment orders or an invoice-number check whose clean answer
 * generates the invoice from the checked number and the PO totals. Two activity launchers bring
 * back an attached file and the IMEI map.
 */
package com.obvevel.commerce.ui.order.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.dashboard.CommissionStatus
import com.obvevel.commerce.api.model.dashboard.ratecard.CategoriesData
import com.obvevel.commerce.api.model.dashboard.ratecard.SolvCommissionTncRequest
import com.obvevel.commerce.api.model.olm.po.InvoiceNumberValid
import com.obvevel.commerce.api.model.order.ChangeStateResponse
import com.obvevel.commerce.api.model.order.GenerateInvoiceResponse
import com.obvevel.commerce.api.model.order.Order
import com.obvevel.commerce.api.model.order.PoData
import com.obvevel.commerce.api.model.order.Products
import com.obvevel.commerce.api.model.product.SendQuantity
import com.obvevel.commerce.api.model.settings.invoicepreference.InvoicePreferenceData
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.databinding.UploadInvoiceFragmentBinding
import com.obvevel.commerce.ui.catalog.adapters.ProductQuantityAdapter
import com.obvevel.commerce.ui.dashboard.fragment.RateCardAcceptBottomSheetFragment
import com.obvevel.commerce.ui.filter.ui.fragments.FragmentEventObserver
import com.obvevel.commerce.ui.filter.ui.subfragment.FilterClickDispatcher
import com.obvevel.commerce.ui.help.faq.fragments.ObserverDispatcher
import com.obvevel.commerce.ui.order.IMEIActivity
import com.obvevel.commerce.ui.order.data.UploadInvoiceRequest
import com.obvevel.commerce.ui.order.viewmodel.OrderViewModel2
import com.obvevel.commerce.ui.settings.SettingsViewModel
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The seller's invoice for an accepted order: the invoice number (typed, or a running number
 * between the seller's prefix and suffix), amount, dates, weight and packages, optionally the
 * IMEI numbers of mobile lines. Submitting checks the number for duplicates, generates the
 * invoice, moves it to SUBMITTED and books the pickup, then opens the shipment details.
 */
class GenerateInvoiceFragment : Hilt_GenerateInvoiceFragment() {

    override val pageName: String = "GenerateInvoiceFragment"

    lateinit var viewModel: OrderViewModel2
    lateinit var invoiceSettingsViewmodel: SettingsViewModel
    lateinit var navController: NavController

    private var _binding: UploadInvoiceFragmentBinding? = null
    /**
     * Throws when read outside the view's lifetime, since _binding is cleared in onDestroyView.
     */
    val uploadInvoiceFragmentBinding: UploadInvoiceFragmentBinding
        get() = _binding!!
    val totPriceTxt: TextView
        get() = uploadInvoiceFragmentBinding.totPriceTxt

    /**
     * Read from the "Order Id" argument; empty when missing, and still used for the order-detail
     * request.
     */
    var orderId: String = ""
    /**
     * Sent as the delivery id of the pickup request.
     */
    var deliveryId: String = ""
    /**
     * When set, the invoice is generated against it; otherwise the order id is used.
     */
    var invoiceId: String? = null
    var poData: PoData? = null
    var invoicePrefix: String = ""
    var invoiceSuffix: String = ""
    var prodDetails: List<Products> = emptyList()
    var editQuantityAdapter: ProductQuantityAdapter? = null
    /**
     * True skips the invoice-number check and the invoice step: submit goes straight to the pickup
     * request.
     */
    var isShipmentOrder = false
    /**
     * While false, submit only posts errorMessage and sends nothing.
     */
    var buttonEnabled = true
    var errorMessage: String = ""
    /**
     * The English locale keeps day and month digits in ASCII whatever the device locale.
     */
    val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
    val runningNumberChangeList = RunningNumberWatcher(this)
    /**
     * SKU to IMEI numbers; sent with the invoice and handed to IMEIActivity as its starting data.
     */
    private var imeiList: Map<String, List<String>> = mapOf()
    /**
     * Set when the rate card has no accepted categories; it holds submit back until the seller
     * accepts.
     */
    private var rateCardPending = false
    private var rateCardCategories: List<String>? = null
    /**
     * Kept so the invoice uses the number that was checked, even if the field is edited while the
     * check runs.
     */
    private var checkedInvoiceNumber = ""

    @Suppress("UNCHECKED_CAST")
    private val galleryLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        androidx.activity.result.b(this, 16) as ActivityResultCallback<ActivityResult>
    )
    @Suppress("UNCHECKED_CAST")
    private val imeiLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        androidx.activity.result.a(this, 16) as ActivityResultCallback<ActivityResult>
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = UploadInvoiceFragmentBinding.inflate(inflater, container, false)
        return uploadInvoiceFragmentBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = Navigation.findNavController(view)
        showActionBar(false)
        viewModel.progressController = svBaseViewModel
        orderId = arguments?.getString("Order Id").orEmpty()

        val owner = viewLifecycleOwner
        viewModel.orderDetailResultView.observe(owner, GenerateInvoiceApiObserver(this, 1))
        viewModel.categoriesResultView.observe(owner, GenerateInvoiceApiObserver(this, 0))
        viewModel.commissionResultView.observe(owner, GenerateInvoiceResourceObserver(this, 0))
        viewModel.generateInvoiceResultView.observe(owner, GenerateInvoiceResourceObserver(this, 1))
        viewModel.loadingStateView.observe(owner, GenerateInvoiceLoadingObserver(this, 0))
        viewModel.shipmentPickupResultView.observe(owner, GenerateInvoiceLoadingObserver(this, 1))
        viewModel.invoiceNumberResultView.observe(owner, GenerateInvoiceLoadingObserver(this, 2))
        viewModel.commissionStatusResultView.observe(owner, GenerateInvoiceObserver(this, 0))
        invoiceSettingsViewmodel.invoicePreference.observe(owner, GenerateInvoiceObserver(this, 1))
        viewModel.poChangeStateResult.observe(owner, ObserverDispatcher(this, 13))
        viewModel.changeStateResultView.observe(owner, ObserverDispatcher(this, 13))
        viewModel.stringResultView.observe(owner, FragmentEventObserver(this, 19))

        val binding = uploadInvoiceFragmentBinding
        val clicks = FilterClickDispatcher(this, 18)
        binding.backButton.setOnClickListener { activity?.onBackPressed() }
        binding.attachInvoiceButton.setOnClickListener {
            galleryLauncher.launch(Intent(Intent.ACTION_GET_CONTENT).setType("*/*"))
        }
        binding.clearAttachmentButton.setOnClickListener(clicks)
        binding.imeiButton.setOnClickListener {
            val intent = Intent(requireContext(), IMEIActivity::class.java)
            // The PO data travels as a Serializable extra; a missing PO is sent as a null extra.
            intent.putExtra("podata", poData as Serializable?)
            // A HashMap copy is sent because the extra needs a Serializable map, and the activity
            // gets its own copy of the current entries.
            intent.putExtra("imeidata", HashMap(imeiList))
            imeiLauncher.launch(intent)
        }
        binding.invoiceSettingsButton.setOnClickListener {
            invoiceSettingsViewmodel.fetchInvoicePreference()
        }
        binding.uploadInvoicePageEWayBillButton.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("Order Id", orderId)
            navController.navigate(R.id.action_generateInvoiceFragment_to_ewayBillDetailsFragment, bundle)
        }
        binding.submitButton.setOnClickListener { submit() }

        // Until this answer arrives the PO data is null, so the invoice amount would be 0.0 and
        // the mobile device count 0.
        viewModel.orderDetail(orderId)
        if (Pref.isSeller()) {
            // Only sellers ask for the rate-card status, the answer that can set rateCardPending.
            viewModel.getRateCardStatus()
        }
    }

    /**
     * The IMEI button is offered only for orders that hold mobile devices.
     */
    fun handleImeiBtn() {
        // Example: a PO with 2 mobile devices shows the button; no PO or a count of 0 hides it.
        val count = poData?.getMobileDevicesCount() ?: 0
        uploadInvoiceFragmentBinding.imeiButton.visibility = if (count > 0) View.VISIBLE else View.GONE
    }

    /**
     * Shows the editable quantity list once an adapter for the invoice's lines exists.
     */
    fun editQuantity() {
        // With no adapter the list is emptied and hidden.
        uploadInvoiceFragmentBinding.productAdapter.adapter = editQuantityAdapter
        uploadInvoiceFragmentBinding.productAdapter.visibility =
            if (editQuantityAdapter != null) View.VISIBLE else View.GONE
    }

    fun variantChanging(sendQuantity: SendQuantity, orderNumber: String, lineId: String, source: String, textView: TextView) {
        // The new quantity is shown at once, before the update answer arrives.
        textView.text = sendQuantity.quantity.toString()
        viewModel.updateQuantity(sendQuantity, Pref.getOrgId(), orderNumber, lineId, source)
    }

    /**
     * A seller whose rate card is pending accepts it first. An empty invoice number, weight or
     * package count is refused before anything is sent; otherwise the number is checked for
     * duplicates, and its answer sends the invoice.
     */
    private fun submit() {
        if (rateCardPending) {
            val sheet = RateCardAcceptBottomSheetFragment()
            sheet.setItemClickListener(rateCardListener)
            sheet.show(parentFragmentManager, "")
            return
        }
        val binding = uploadInvoiceFragmentBinding
        // The number in invoiceNumber is used when non-empty; otherwise the typed input is.
        val number = binding.invoiceNumber.text.ifEmpty { binding.invoiceNumberInput.text }
        when {
            // Checks run in order and stop at the first hit: a disabled button, then a missing
            // number (not needed for shipment orders), weight and package count.
            !buttonEnabled -> viewModel.progressController.postMessage(errorMessage)
            number.isBlank() && !isShipmentOrder -> viewModel.progressController.postMessage(getString(R.string.enter_invoice_number))
            binding.weight.text.isBlank() -> viewModel.progressController.postMessage(getString(R.string.enter_weight))
            binding.packageCount.text.isBlank() -> viewModel.progressController.postMessage(getString(R.string.enter_package_count))
            // Shipment orders skip the duplicate check and request the pickup directly.
            isShipmentOrder -> requestPickup()
            else -> {
                // Stored before the request so the invoice sent after the answer carries exactly
                // the number that was checked.
                checkedInvoiceNumber = number
                viewModel.checkInvoiceNumber(Pref.getOrgId(), number)
            }
        }
    }

    private fun generateInvoice() {
        val binding = uploadInvoiceFragmentBinding
        // Example: grand total 1000 with a 50 discount and 950 after discount sends 950; with no
        // discount, or no after-discount value, it sends 1000; without PO data it sends 0.0.
        val amount = poData?.let { if ((it.discountTotal ?: 0.0) > 0.0) it.grandTotalAfterDiscount ?: it.grandTotal else it.grandTotal } ?: 0.0
        val request = UploadInvoiceRequest(
            binding.paymentDueDateView.getServerDateFormat(),
            checkedInvoiceNumber,
            amount,
            imeiList = imeiList
        )
        viewModel.generateInvoice(invoiceId ?: orderId, request)
    }

    private fun requestPickup() {
        val binding = uploadInvoiceFragmentBinding
        // Weight and package count are sent as the raw field text; submit has already refused them
        // when blank.
        viewModel.pickupShipmentinfo(
            com.obvevel.commerce.ui.order.data.ShipmentPickupRequest(deliveryId, "Products", binding.packageCount.text, binding.weight.text)
        )
    }

    private val rateCardListener = object : RateCardAcceptBottomSheetFragment.ActionListener {
        override fun onAccept() {
            // With no categories loaded the accept does nothing and the rate card stays pending.
            rateCardCategories?.let { viewModel.postRateCardStatus(SolvCommissionTncRequest("COMMERCE", it)) }
        }

        // Rejecting keeps rateCardPending set, so the next submit shows the sheet again.
        override fun onReject() {}
    }

    companion object {
        @JvmStatic
        fun handleOrderDetailResult(fragment: GenerateInvoiceFragment, value: Resource<*>?) {
            value?.handle { r, data ->
                @Suppress("UNCHECKED_CAST")
                OrderResponseHandler(fragment).invoke(r, data as ApiResponse<Order>)
            }
        }

        @JvmStatic
        fun handleGenerateInvoiceResult(fragment: GenerateInvoiceFragment, value: Resource<*>?) {
            // Loading is cleared before the answer is read, so it ends even when the answer is
            // empty.
            fragment.viewModel.progressController.setLoading(false)
            value?.handle { _, data ->
                @Suppress("UNCHECKED_CAST")
                GenerateInvoiceResultHandler(fragment).invoke(Resource(""), data as ApiResponse<GenerateInvoiceResponse>)
            }
        }

        @JvmStatic
        fun onStateChangeResult(fragment: GenerateInvoiceFragment, value: Resource<*>?) {
            fragment.viewModel.progressController.setLoading(false)
            // The resource and its content are passed together; the content is cast to
            // ChangeStateResponse and may be null.
            value?.let { PoDataUpdateHandler(fragment).invoke(it, it.getContentIfNotHandled() as ChangeStateResponse?) }
        }

        @JvmStatic
        fun handleShipmentPickupResult(fragment: GenerateInvoiceFragment, value: Resource<*>?) {
            fragment.viewModel.progressController.setLoading(false)
            value?.handle { r, data -> ShipmentNavigationHandler(fragment).invoke(r, data as ApiResponse<*>) }
        }

        @JvmStatic
        fun handleInvoicePreferenceResult(fragment: GenerateInvoiceFragment, value: Resource<*>?) {
            value?.handle { _, data ->
                @Suppress("UNCHECKED_CAST")
                InvoicePreferenceHandler(fragment).invoke(Resource(""), data as ApiResponse<InvoicePreferenceData>)
            }
        }

        @JvmStatic
        fun handleInvalidResult(fragment: GenerateInvoiceFragment, value: Resource<*>?) {
            // The data is turned into text and passed both as the resource content and as the
            // message.
            value?.handle { _, message -> ErrorMessageHandler(fragment).invoke(Resource(message.toString()), message.toString()) }
        }

        /** A number already used on another invoice is refused; a free one sends the invoice. */
        @JvmStatic
        fun handleInvoiceNumberResult(fragment: GenerateInvoiceFragment, value: ApiResponse<*>?) {
            val result = value?.data as InvoiceNumberValid?
            when {
                // A missing answer posts an empty message and a failed one its error text; a
                // successful answer without data counts as not duplicate and generates the
                // invoice.
                value == null || !value.isSuccess ->
                    fragment.viewModel.progressController.postMessage(value?.getErrorMessage(fragment.requireContext()).orEmpty())
                result?.invoiceNumberDuplicate == true ->
                    fragment.viewModel.progressController.postMessage(fragment.getString(R.string.invoice_duplicate))
                else -> fragment.generateInvoice()
            }
        }

        @JvmStatic
        fun handleInvoiceDetailsState(fragment: GenerateInvoiceFragment, loading: Boolean?) {
            // A null state counts as not loading.
            fragment.viewModel.progressController.setLoading(loading == true)
        }

        @JvmStatic
        fun handleRateCardStatus(fragment: GenerateInvoiceFragment, value: ApiResponse<*>?) {
            // Any accepted category means nothing is pending; a missing answer, missing status or
            // empty list marks the rate card pending and loads its categories.
            val status = value?.data as CommissionStatus?
            if (status?.categories?.isNotEmpty() == true) return
            fragment.rateCardPending = true
            fragment.viewModel.getRateCardCategories()
        }

        @JvmStatic
        fun handleRateCardCategories(fragment: GenerateInvoiceFragment, value: ApiResponse<*>?) {
            val ranges = (value?.data as CategoriesData?)?.ranges
            // Only category ids are kept for the acceptance request; missing ranges leave the list
            // null.
            fragment.rateCardCategories = ranges?.map { it.id }
        }

        @JvmStatic
        fun handlePostRateCardStatus(fragment: GenerateInvoiceFragment, value: ApiResponse<*>?) {
            if (value?.isSuccess == true) {
                // Both the stored preference and the in-memory flag are updated, so the next
                // submit goes ahead.
                Pref.setCommissionAcceptStatus(true)
                fragment.rateCardPending = false
            } else {
                fragment.viewModel.progressController.postMessage(value?.getErrorMessage(fragment.requireContext()).orEmpty())
            }
        }

        /** The attached invoice file's name is shown; a cancelled pick leaves the form as it was. */
        @JvmStatic
        fun handleGalleryResult(fragment: GenerateInvoiceFragment, result: ActivityResult) {
            // A result without data returns first; a result that is not OK also leaves the
            // attachment unchanged.
            val uri = result.data?.data ?: return
            if (result.resultCode != Activity.RESULT_OK) return
            val binding = fragment.uploadInvoiceFragmentBinding
            // The URI's last path segment is shown as the file name.
            binding.attachedFileText.text = uri.lastPathSegment
            binding.attachedFileText.visibility = View.VISIBLE
            binding.clearAttachmentButton.visibility = View.VISIBLE
        }

        /**
         * Undoes what handleGalleryResult shows: the name is cleared and both views hidden.
         */
        @JvmStatic
        fun handleGalleryClear(fragment: GenerateInvoiceFragment, view: View) {
            val binding = fragment.uploadInvoiceFragmentBinding
            binding.attachedFileText.text = ""
            binding.attachedFileText.visibility = View.GONE
            binding.clearAttachmentButton.visibility = View.GONE
        }

        /** IMEIActivity hands back the IMEI numbers entered per SKU. */
        @JvmStatic
        fun handleImeiResult(fragment: GenerateInvoiceFragment, result: ActivityResult) {
            if (result.resultCode != Activity.RESULT_OK) return
            // Anything other than a HashMap extra leaves the previous map in place.
            val data = result.data?.getSerializableExtra("imeidata") as? HashMap<*, *> ?: return
            // Entries with a non-String key or a non-collection value are dropped, and non-String
            // elements removed: {"A": ["1", 2]} becomes {"A": ["1"]}.
            fragment.imeiList = data.entries
                .filter { it.key is String && it.value is Collection<*> }
                .associate { it.key as String to (it.value as Collection<*>).filterIsInstance<String>() }
        }
    }
}
