/*
 * Runs the buyer's draft purchase order screen through LiveData. onViewCreated binds every view
 * model stream to an observer, then starts four loads: the order, the org's address list, the
 * default payment mode and the GST KYC record. The companion handlers then update the fragment's
 * fields and views. poId, orderId, address, paymentModeSelected and poData are state shared by the
 * handlers and sendOrder, and poId stays empty until setPoData runs. A send without a mode first
 * loads the modes. After the sheet sets a mode, handlePaymentModeSelectedResult calls onPoUpdated
 * with send true, which runs sendOrder again.
 */
package com.obvevel.commerce.ui.purchaseorder.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.olm.cart.CartListItem
import com.obvevel.commerce.api.model.onboarding.revamped.KYCResponse
import com.obvevel.commerce.api.model.order.PaymentModes
import com.obvevel.commerce.api.model.order.PoData
import com.obvevel.commerce.api.model.order.Products
import com.obvevel.commerce.api.model.promotions.Promotion
import com.obvevel.commerce.api.model.order.PromoRequest
import com.obvevel.commerce.api.model.productdetail.detailNew.ProductDetailData
import com.obvevel.commerce.api.model.purchaseorder.sendpo.POEditRequest
import com.obvevel.commerce.api.model.purchaseorder.sendpo.SendOrder
import com.obvevel.commerce.api.model.purchaseorder.sendpo.State
import com.obvevel.commerce.api.model.sme.profile.Address
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.databinding.FragmentCreateOrderNewBinding
import com.obvevel.commerce.ui.cart.model.PlaceOrderRequest
import com.obvevel.commerce.ui.filter.ui.subfragment.FilterClickDispatcher
import com.obvevel.commerce.ui.order.OlmGraphActivity
import com.obvevel.commerce.ui.paylater.viewmodel.PayLaterRepaymentViewModel
import com.obvevel.commerce.ui.paylater.viewmodel.PayLaterViewModel
import com.obvevel.commerce.ui.payment.viewmodel.PaymentViewModel
import com.obvevel.commerce.ui.productdetail.SetVariantDialogFragment
import com.obvevel.commerce.ui.purchaseorder.KycDetailsCoroutine
import com.obvevel.commerce.ui.purchaseorder.PurchaseOrderViewModel
import com.obvevel.commerce.ui.purchaseorder.SendGstAgreedCoroutine
import com.obvevel.commerce.ui.purchaseorder.adapter.PurchaseOrderAdapter
import com.obvevel.commerce.utils.DialogUtils
import kotlinx.coroutines.launch

/**
 * The draft purchase order a buyer builds from a seller's products: review the lines, pick the
 * delivery address (checked for serviceability), choose the payment mode and send the PO, which
 * then moves to SUBMITTED and opens as an order. Results arrive through the CreateOrder*Observer
 * classes, which hand each value to the matching handler below.
 */
class CreateOrderFragmentNew : Hilt_CreateOrderFragmentNew() {

    /**
     * onViewCreated reads viewModel, paymentViewModel and payLaterPaymentViewModel, so all three
     * must be assigned before the view is created; otherwise Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: PurchaseOrderViewModel
    lateinit var paymentViewModel: PaymentViewModel
    lateinit var payLaterViewModel: PayLaterViewModel
    /**
     * This type is written out in full because a different class with the same simple name is
     * imported from the paylater package.
     */
    lateinit var payLaterPaymentViewModel: com.obvevel.commerce.ui.payment.viewmodel.PayLaterViewModel
    lateinit var otpTransactionsViewModel: PayLaterRepaymentViewModel

    /**
     * This is non-null only between onCreateView and onDestroyView, and the binding getter throws
     * outside that window.
     */
    private var _binding: FragmentCreateOrderNewBinding? = null
    internal val binding: FragmentCreateOrderNewBinding
        get() = _binding!!

    /**
     * Carries local validation messages, such as the quantity and missing-address errors. Code
     * posts to the mutable side, and the read-only view below is the one observed.
     */
    internal val _invalidLiveData = MutableLiveData<Resource<String>>()
    private val invalidLiveData: LiveData<Resource<String>> = _invalidLiveData

    var address: Address? = null
    /**
     * An empty value means the chosen address can be served. checkErrorMessage shows any non-empty
     * value and disables sending.
     */
    var deliverMessage: String = ""
    /**
     * Set to the view model's current org id in onViewCreated and replaced by the PO's order id
     * once setPoData runs. The order, serviceability, payment mode and promo calls all send it.
     */
    var orderId: String = ""
    var poId: String = ""
    var editProductId: String = ""
    var sellerName: String? = null
    var cartListItem: CartListItem? = null
    /**
     * When this is empty, handleSelectedAddressResult uses the delivery pin as the pickup pin as
     * well.
     */
    var pickupPin: String = ""
    /**
     * A null or empty value makes sendOrder load the modes instead of sending. The value PAYLATER
     * sends a submitted order to the pay-later route.
     */
    var paymentModeSelected: String? = null
    var defaultPaymentMethod: String? = null
    /**
     * Typed as Any; showPaymentModeBottomSheet keeps only the PaymentModes entries, so any other
     * object in the list is ignored.
     */
    val paymentModeList = ArrayList<Any>()
    var poData: PoData? = null
    /**
     * sendOrder rebuilds this before each send, with the chosen address and the current order id.
     */
    var placeOrderRequest = PlaceOrderRequest(null, null, null, "")
    private val items = ArrayList<Products>()
    private var adapter: PurchaseOrderAdapter? = null

    internal val setVariantBottomSheetClickListener = VariantSelectionHandler(this)

    override fun getPageName(): String = "CreateOrderFragmentNew"

    /**
     * Stamps the shared task with this class's name once at construction, before any handler
     * navigates with the task.
     */
    init {
        svTask.screenName = NAME
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCreateOrderNewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Makes the payment view model report loading through this screen's base view model.
        paymentViewModel.loader = svBaseViewModel
        orderId = viewModel.currentOrgId
        // The address passed in the arguments is used until a selected address arrives. It stays
        // null when none was passed.
        address = arguments?.getSerializable("KEY_ADDRESS") as Address?
        adapter = PurchaseOrderAdapter(items, false, NAME)
        binding.rvItems.layoutManager = LinearLayoutManager(requireContext())
        binding.rvItems.adapter = adapter
        adapter?.listener = productActionListener
        // The back, change-address, payment, offer and send views share this one dispatcher; the
        // GST button below gets its own.
        val clicks = FilterClickDispatcher(this, 26)
        binding.imgBack.setOnClickListener(clicks)
        binding.btnChangeAddress.setOnClickListener(clicks)
        binding.layoutPayment.paymentContainer.setOnClickListener(clicks)
        binding.btnApplyOffer.setOnClickListener(clicks)
        binding.btnSendOrder.setOnClickListener(clicks)
        binding.layoutGst.btnNoGst.setOnClickListener(FilterClickDispatcher(this, 27))

        // The observers are tied to viewLifecycleOwner, so results stop arriving once the view is
        // torn down and the handlers stay away from the cleared binding.
        val owner = viewLifecycleOwner
        viewModel.orderLiveData.observe(owner, CreateOrderStateObserver(this, 9))
        viewModel.sendOrderLiveData.observe(owner, CreateOrderStateObserver(this, 0))
        viewModel.promotionGroupLiveData.observe(owner, CreateOrderStateObserver(this, 1))
        invalidLiveData.observe(owner, CreateOrderStateObserver(this, 2))
        viewModel.kycLiveData.observe(owner, CreateOrderStatusObserver(this, 0))
        viewModel.serviceabilityLiveData.observe(owner, CreateOrderStatusObserver(this, 1))
        viewModel.applyPromoLiveData.observe(owner, CreateOrderStatusObserver(this, 2))
        viewModel.advancePaymentConfigLiveData.observe(owner, CreateOrderStatusObserver(this, 3))
        payLaterPaymentViewModel.orderStatus.observe(owner, CreateOrderStatusObserver(this, 4))
        viewModel.addressListLiveData.observe(owner, CreateOrderStatusObserver(this, 9))
        viewModel.poLiveData.observe(owner, CreateOrderUpdateObserver(this, 0))
        viewModel.stateChangeLiveData.observe(owner, CreateOrderUpdateObserver(this, 1))
        viewModel.availablePromosLiveData.observe(owner, CreateOrderUpdateObserver(this, 2))
        viewModel.paymentModeLiveData.observe(owner, CreateOrderUpdateObserver(this, 9))
        viewModel.objectLiveData.observe(owner, CreateOrderLoadObserver(this, 0))
        viewModel.productDetailLiveData.observe(owner, CreateOrderLoadObserver(this, 1))
        viewModel.removePromoLiveData.observe(owner, CreateOrderLoadObserver(this, 2))
        paymentViewModel.paymentModesListLiveData.observe(owner, CreateOrderLoadObserver(this, 9))
        viewModel.addItemLiveData.observe(owner, CreateOrderResultObserver(this, 0))
        viewModel.pendingLiveData.observe(owner, CreateOrderResultObserver(this, 1))
        viewModel.activatePayLaterLiveData.observe(owner, CreateOrderResultObserver(this, 2))
        viewModel.verifyLiveData.observe(owner, CreateOrderResultObserver(this, 3))
        viewModel.defaultAddressLiveData.observe(owner, CreateOrderResultObserver(this, 9))
        viewModel.loadingHandler.selectedAddress.observe(owner, CreateOrderAddressObserver(this, 0))
        paymentViewModel.createOrderLiveData.observe(owner, CreateOrderAddressObserver(this, 1))
        viewModel.updateAddressLiveData.observe(owner, CreateOrderAddressObserver(this, 2))
        viewModel.defaultPaymentModeLiveData.observe(owner, CreateOrderAddressObserver(this, 4))
        viewModel.smeProfileLiveData.observe(owner, CreateOrderAddressObserver(this, 9))

        // These are the initial loads. Nothing here waits for them; each result comes back through
        // the observer bound above.
        viewModel.getOrder(orderId)
        viewModel.getAddressListByOrgId()
        // Launched in the view model's scope, so the call runs for the view model's lifetime
        // rather than this view's.
        viewModel.viewModelScope.launch { viewModel.getDefaultPaymentMode() }
        // The buyer's GSTIN: without a verified one the GST consent card stays up.
        viewModel.viewModelScope.launch { KycDetailsCoroutine(viewModel, "GST")() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the destroyed view hierarchy be released while the fragment
        // instance lives on.
        _binding = null
    }

    private val productActionListener = object : PurchaseOrderAdapter.ProductActionListener {
        override fun onProductAdded(productId: String, lineItems: ArrayList<com.obvevel.commerce.api.model.order.LineItem>) {}

        override fun onProductRemoved(productId: String, lineItems: ArrayList<com.obvevel.commerce.api.model.order.LineItem>) {
            // Kept for the product detail response, which arrives later through
            // productDetailLiveData.
            editProductId = productId
            viewModel.productDetail(productId)
        }

        override fun onProductQuantityChanged(variantId: String, quantity: String) {
            termsDialog(variantId, quantity)
        }

        override fun onProductVariantQuantityChanged(price: String, quantity: String, productId: String, variantId: String) {
            // Finds the line by product and then by variant; if either is not in the current
            // items, the change is ignored.
            val line = items.firstOrNull { it.productId == productId }?.lineItems?.firstOrNull { it.variantId == variantId }
                ?: return
            // A non-numeric entry gives null and is rejected the same way as a quantity below moq.
            // For example, with moq 10, both "8" and "abc" post the quantity error and nothing is
            // sent.
            val count = quantity.toIntOrNull()
            // The buyer cannot go below the line's minimum order quantity.
            if (count == null || count < line.moq) {
                _invalidLiveData.postValue(Resource(getString(R.string.quantityError, line.moq.toString())))
                return
            }
            // An unchanged quantity sends no request, for example 12 typed when the line already
            // orders 12. Otherwise the line's current order price is sent with the new quantity as
            // typed.
            if (count != line.orderQuantity) {
                viewModel.modifyProduct(
                    com.obvevel.commerce.api.model.purchaseorder.UpdateProductLoad(line.orderPrice.toString(), quantity, ""),
                    poId, productId, variantId
                )
            }
        }
    }

    /**
     * Asks before a line is deleted; deleting the only line cancels the whole draft instead.
     */
    private fun termsDialog(variantId: String, productId: String) {
        // Computed once when the dialog opens, from the items list as loadResponseData last filled
        // it.
        val lastLine = items.size == 1 && items[0].lineItems.size == 1
        val dialog = AlertDialog.Builder(requireContext())
            .setMessage(if (lastLine) R.string.confirm_cancel else R.string.delete_product_confirm)
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton(R.string.yes) { _, _ ->
                if (lastLine) viewModel.stateChange(poId, State("CANCELLED"))
                else viewModel.deleteProduct(poId, variantId, productId)
            }
            .create()
        dialog.show()
    }

    /**
     * Fills the product list, the totals and the payment mode from the draft.
     */
    internal fun loadResponseData(poData: PoData?) {
        // A null PO leaves the current list, totals and payment mode as they were.
        poData ?: return
        items.clear()
        // Rows come from the map's values, so their order is the map's iteration order.
        poData.products?.values?.let { items.addAll(it) }
        // The items list was refilled in place, so every row is redrawn.
        adapter?.notifyDataSetChanged()
        binding.tvTotal.text = getString(R.string.amount_formatted, poData.buyerCollectibleTotal.toString())
        val promotion = poData.promotionDetails?.firstOrNull()
        // Only the first promotion is shown; when there is none, the promo text is cleared.
        binding.tvPromo.text = promotion?.let { getString(R.string.promo_formatted_string, it.promotionCode) } ?: ""
        // A PO without a payment mode keeps the previously selected mode instead of clearing it.
        poData.paymentMode?.let {
            paymentModeSelected = it
            binding.layoutPayment.tvPaymentMode.text = it
        }
    }

    /**
     * Sets poId and orderId from the PO. Until this runs, poId is empty, and
     * handleSelectedAddressResult skips the address update.
     */
    internal fun setPoData(poData: PoData?) {
        poData ?: return
        this.poData = poData
        poId = poData.id
        orderId = poData.orderId
    }

    /**
     * The send button works only for a serviceable address; the reason otherwise is shown above it.
     */
    internal fun checkErrorMessage() {
        // The one deliverMessage value drives the error text, its visibility and the send button
        // together.
        binding.tvError.text = deliverMessage
        binding.tvError.visibility = if (deliverMessage.isEmpty()) View.GONE else View.VISIBLE
        binding.btnSendOrder.isEnabled = deliverMessage.isEmpty()
    }

    internal fun showPaymentModeBottomSheet() {
        val sheet = ChoosePaymentBottomSheetFragment()
        poData?.let {
            // The sheet gets the total both as a double and formatted with no decimals; for
            // example, 1499.6 becomes "1500", and the formatted string is what it shows. With no
            // PO the sheet shows 0.0.
            sheet.setTotal(it.getTotalAmount())
            sheet.setTotalCost(String.format("%.0f", it.getTotalAmount()))
        }
        sheet.setOrderId(orderId)
        sheet.setPoId(poId)
        // The list is filled before show because the sheet reads it only when its view is created.
        sheet.getPaymentModeList().clear()
        sheet.getPaymentModeList().addAll(paymentModeList.filterIsInstance<PaymentModes>())
        sheet.setDefaultPaymentMethod(defaultPaymentMethod)
        sheet.setItemClickListener(paymentModeClickListener)
        sheet.show(parentFragmentManager, "")
    }

    private val paymentModeClickListener = object : ChoosePaymentBottomSheetFragment.ItemClickListener {
        override fun onPaymentModeSelected(paymentMode: String, preferredPaymentMode: String?, paymentConfig: String) {
            paymentModeSelected = paymentMode
            // Sends the chosen mode for this PO. A default is saved with a flag that is true only
            // when the save-default box was ticked, and with the preferred mode or, failing that,
            // the chosen one.
            viewModel.sendPaymentMode(poId, paymentMode)
            viewModel.setDefaultPaymentMode(
                com.obvevel.commerce.api.model.order.PaymentMode(preferredPaymentMode != null, preferredPaymentMode ?: paymentMode)
            )
        }
    }

    internal fun showSetVariantDialogFragment(
        listener: SetVariantDialogFragment.VariantSelectionListener,
        productDetails: ProductDetailData
    ) {
        val dialog = SetVariantDialogFragment()
        dialog.itemClickListener = listener
        // A null seller name is passed to the dialog as an empty string.
        dialog.setParams(productDetails, sellerName ?: "", 1, true, svBaseViewModel = viewModel.loadingHandler)
        dialog.show(parentFragmentManager, "")
    }

    internal fun showVariantListDialogFragment(productDetails: ProductDetailData) =
        showSetVariantDialogFragment(setVariantBottomSheetClickListener, productDetails)

    /**
     * Sends the draft with the chosen address and the buyer's terms. Without a payment mode the
     * modes are loaded first and the sheet opens instead.
     */
    private fun sendOrder() {
        // The checks run in order: address, then payment mode, then PO data. Each failure stops
        // the send at that point.
        val selected = address
        if (selected == null) {
            _invalidLiveData.postValue(Resource(getString(R.string.pickup_info_needed)))
            return
        }
        // Without a mode, the send resumes only after a mode is set and onPoUpdated receives the
        // updated PO with send true.
        if (paymentModeSelected.isNullOrEmpty()) {
            paymentViewModel.getPaymentModes(orderId)
            return
        }
        // If no PO data has been loaded yet, the send is skipped without a message.
        val po = poData ?: return
        placeOrderRequest = PlaceOrderRequest(null, null, selected, orderId)
        // Missing credit days become 0, a missing dispatch date and missing notes become empty
        // strings, and the advance payment ratio is passed as stored.
        val request = POEditRequest(
            "PURCHASE",
            po.creditDays ?: 0,
            po.advancePaymentRatio,
            po.estimatedDispatchDate.orEmpty(),
            po.notes.orEmpty()
        )
        // The order goes to poId, which setPoData must already have set.
        viewModel.sendOrder(SendOrder(request, selected), poId)
    }

    companion object {
        @JvmField
        val NAME: String = CreateOrderFragmentNew::class.java.name

        @JvmStatic
        fun handleOnClickListener(fragment: CreateOrderFragmentNew, view: View) {
            val binding = fragment.binding
            when (view) {
                binding.imgBack -> {
                    // Records a back press by navigating with the shared task marked BACK_PRESSED.
                    fragment.svTask.status = "BACK_PRESSED"
                    fragment.viewModel.navigate(fragment.svTask)
                }
                binding.btnChangeAddress -> {
                    // The GOTO extra is written onto the shared task's intent, so it stays there
                    // until a later putExtra overwrites it.
                    fragment.svTask.intent.putExtra("GOTO", PurchaseOrderFragment.CHANGE)
                    fragment.viewModel.navigate(fragment.svTask)
                }
                // The payment area only requests the order's payment modes; the list comes back
                // through paymentModesListLiveData.
                binding.layoutPayment.paymentContainer -> fragment.paymentViewModel.getPaymentModes(fragment.orderId)
                // Asks for the available COMMERCE promotions; handlePromoListResult applies the
                // first one returned.
                binding.btnApplyOffer -> fragment.viewModel.getAvailablePromos(fragment.orderId, "COMMERCE")
                binding.btnSendOrder -> fragment.sendOrder()
            }
        }

        @JvmStatic
        fun handleNoGstClick(fragment: CreateOrderFragmentNew, view: View) {
            // addGstConsent takes the customer first, then the order.
            fragment.viewModel.viewModelScope.launch {
                SendGstAgreedCoroutine(fragment.viewModel, Pref.getOrgId(), fragment.poId)()
            }
        }

        @JvmStatic
        fun handleTermsDialogClick(dialog: AlertDialog?, view: View) {
            dialog?.dismiss()
        }

        @JvmStatic
        fun handleTaskIntentResult(fragment: CreateOrderFragmentNew, result: ActivityResult) {
            // Any result other than RESULT_OK, including a cancelled task, leaves the order as it
            // was loaded.
            if (result.resultCode == Activity.RESULT_OK) fragment.viewModel.getOrder(fragment.orderId)
        }

        @JvmStatic
        fun handleOrderDetailsResult(fragment: CreateOrderFragmentNew, value: Resource<*>?) {
            // Loading is cleared before anything else, so the loading state ends even when value
            // is null or the response failed.
            fragment.viewModel.loadingHandler.setLoading(false)
            // The payload is cast to ApiResponse and handed to the handler class together with the
            // resource.
            value?.handle { r, data -> OrderDetailsHandler(fragment).invoke(r, data as ApiResponse<*>?) }
        }

        @JvmStatic
        fun handleSendOrderResult(fragment: CreateOrderFragmentNew, value: Resource<*>?) {
            fragment.viewModel.loadingHandler.setLoading(false)
            value?.handle { r, data -> CreateOrderSendOrderHandler(fragment).invoke(r, data as ApiResponse<*>?) }
        }

        @JvmStatic
        fun handleServiceabilityResult(fragment: CreateOrderFragmentNew, value: Resource<*>?) {
            fragment.viewModel.loadingHandler.setLoading(false)
            value?.handle { r, data -> CreateOrderServiceabilityHandler(fragment).invoke(r, data as ApiResponse<*>?) }
        }

        @JvmStatic
        fun handleProductDataResult(fragment: CreateOrderFragmentNew, value: Resource<*>?) {
            fragment.viewModel.loadingHandler.setLoading(false)
            value?.handle { r, data -> CreateOrderProductDetailsHandler(fragment).invoke(r, data as ApiResponse<*>?) }
        }

        @JvmStatic
        fun handlePaymentModeResult(fragment: CreateOrderFragmentNew, value: Resource<*>?) {
            fragment.viewModel.loadingHandler.setLoading(false)
            value?.handle { r, data -> PaymentModeHandler(fragment).invoke(r, data as ApiResponse<*>?) }
        }

        @JvmStatic
        fun handleCreatePoResult(fragment: CreateOrderFragmentNew, value: Resource<*>?) {
            // Unlike the handlers around it, this one leaves the loading state untouched.
            value?.handle { r, data -> CreateOrderResultHandler(fragment).invoke(r, data as ApiResponse<*>?) }
        }

        @JvmStatic
        fun handlePayLaterActivateResult(fragment: CreateOrderFragmentNew, value: Resource<*>?) {
            fragment.viewModel.loadingHandler.setLoading(false)
            value?.handle { r, data -> PayLaterActivateHandler(fragment).invoke(r, data as ApiResponse<*>?) }
        }

        /** The draft after a payment mode was set: the order is sent with it. */
        @JvmStatic
        fun handlePaymentModeSelectedResult(fragment: CreateOrderFragmentNew, value: Resource<*>?) {
            fragment.viewModel.loadingHandler.setLoading(false)
            // With send true, sendOrder runs again and now passes its payment mode check.
            value?.handle { _, data -> fragment.onPoUpdated(data as ApiResponse<*>?, true) }
        }

        @JvmStatic
        fun handleModifyOrderDetailsResult(fragment: CreateOrderFragmentNew, value: Resource<*>?) {
            fragment.viewModel.loadingHandler.setLoading(false)
            value?.handle { _, data -> fragment.onPoUpdated(data as ApiResponse<*>?, false) }
        }

        @JvmStatic
        fun handleAddItemToPoResult(fragment: CreateOrderFragmentNew, value: Resource<*>?) {
            fragment.viewModel.loadingHandler.setLoading(false)
            value?.handle { _, data -> fragment.onPoUpdated(data as ApiResponse<*>?, false) }
        }

        /**
         * These three get a bare ApiResponse rather than a Resource, and they redraw the PO
         * without sending it.
         */
        @JvmStatic
        fun handleUpdatePoResult(fragment: CreateOrderFragmentNew, value: ApiResponse<*>?) =
            fragment.onPoUpdated(value, false)

        @JvmStatic
        fun handleApplyPromoResult(fragment: CreateOrderFragmentNew, value: ApiResponse<*>?) =
            fragment.onPoUpdated(value, false)

        @JvmStatic
        fun handleRemovePromoResult(fragment: CreateOrderFragmentNew, value: ApiResponse<*>?) =
            fragment.onPoUpdated(value, false)

        /**
         * SUBMITTED ends the draft: a pay-later order goes to its pending screen, any other opens
         * as an order. CANCELLED leaves the screen.
         */
        @JvmStatic
        fun handleStateChangeResult(fragment: CreateOrderFragmentNew, value: Resource<*>?) {
            fragment.viewModel.loadingHandler.setLoading(false)
            value?.handle { _, data ->
                val response = data as ApiResponse<*>?
                val po = response?.data as PoData?
                if (response == null || !response.isSuccess || po == null) {
                    fragment.context?.let { fragment.viewModel.loadingHandler.postMessage(response?.getErrorMessage(it).orEmpty()) }
                    return@handle
                }
                when {
                    // CANCELLED is checked first, so a cancelled draft leaves the screen even when
                    // PAYLATER was selected.
                    po.state == "CANCELLED" -> {
                        fragment.svTask.intent.putExtra("GOTO", "CANCELLED")
                        fragment.viewModel.navigate(fragment.svTask)
                    }
                    fragment.paymentModeSelected == "PAYLATER" -> {
                        fragment.svTask.intent.putExtra("GOTO", "PAYLATER")
                        // The pay-later route gets the order id under the "state" key.
                        fragment.svTask.intent.putExtra("state", po.orderId)
                        fragment.viewModel.navigate(fragment.svTask)
                    }
                    else -> {
                        val activity = fragment.activity ?: return@handle
                        val intent = Intent(activity, OlmGraphActivity::class.java)
                        intent.putExtra("Order Id", po.orderId)
                        activity.startActivity(intent)
                        // Finishing the host activity keeps Back from returning to the draft that
                        // was just submitted.
                        activity.finish()
                    }
                }
            }
        }

        @JvmStatic
        fun handleInvalidLiveDataResult(fragment: CreateOrderFragmentNew, value: Resource<*>?) {
            // The resource's payload is the message itself, posted as text.
            value?.handle { _, message -> fragment.viewModel.loadingHandler.postMessage(message.toString()) }
        }

        @JvmStatic
        fun handleSelectedAddressResult(fragment: CreateOrderFragmentNew, address: Address?) {
            address ?: return
            // Stored first so that a later sendOrder uses this address.
            fragment.address = address
            fragment.binding.tvAddress.text = address.getFullAddress()
            // The seller ships from its own pin; serviceability needs both ends.
            val deliveryPin = address.pin.orEmpty()
            // For example, delivery pin 560001 with an empty pickupPin checks serviceability from
            // 560001 to 560001.
            fragment.viewModel.getServiceability(fragment.orderId, deliveryPin, fragment.pickupPin.ifEmpty { deliveryPin })
            // The address goes to the server only once a PO id exists; before that it is held only
            // locally.
            if (fragment.poId.isNotEmpty()) fragment.viewModel.updateAddressDetails(address, fragment.orderId)
        }

        @JvmStatic
        fun handleDefaultAddressResult(fragment: CreateOrderFragmentNew, value: Resource<*>?) {
            fragment.viewModel.loadingHandler.setLoading(false)
            // A returned default address goes through loadingHandler.selectAddress, the same call
            // AddressListHandler makes for a default marked in the list.
            value?.handle { _, data ->
                ((data as ApiResponse<*>?)?.data as Address?)?.let { fragment.viewModel.loadingHandler.selectAddress(it) }
            }
        }

        @JvmStatic
        fun handleAddressListByOrgIdResult(fragment: CreateOrderFragmentNew, value: Resource<*>?) {
            fragment.viewModel.loadingHandler.setLoading(false)
            value?.handle { _, data ->
                @Suppress("UNCHECKED_CAST")
                ((data as ApiResponse<*>?)?.data as List<Address>?)?.let {
                    // Stores a copy as the loading handler's address list; a null list keeps the
                    // previous one.
                    fragment.viewModel.loadingHandler.addressList = ArrayList(it)
                }
            }
        }

        @JvmStatic
        fun handleRefreshAddressListResult(fragment: CreateOrderFragmentNew, value: Resource<*>?) {
            // The value is ignored; any result triggers a fresh load of the address list.
            fragment.viewModel.getAddressListByOrgId()
        }

        @JvmStatic
        fun handleUpdateAddressResult(fragment: CreateOrderFragmentNew, value: Resource<*>?) {
            fragment.viewModel.loadingHandler.setLoading(false)
            // The list is reloaded whether the update succeeded or failed.
            fragment.viewModel.getAddressListByOrgId()
        }

        @JvmStatic
        fun handleDefaultPaymentModeResult(fragment: CreateOrderFragmentNew, value: Resource<*>?) {
            // A null response or body sets defaultPaymentMethod to null, clearing any earlier
            // default.
            value?.handle { _, data ->
                val mode = (data as ApiResponse<*>?)?.data as com.obvevel.commerce.api.model.order.PaymentModeResponse?
                fragment.defaultPaymentMethod = mode?.paymentMode
            }
        }

        @JvmStatic
        fun handleAdvancePaymentConfigResult(fragment: CreateOrderFragmentNew, value: Resource<*>?) {
            fragment.viewModel.loadingHandler.setLoading(false)
            // The dialog opens for every result, with a null config when none came back.
            value?.handle { _, data ->
                val config = (data as ApiResponse<*>?)?.data as com.obvevel.commerce.api.model.order.AdvancePaymentConfig?
                DialogUtils.showAdvancePaymentDetailDialog(fragment.requireContext(), fragment.poData, config)
            }
        }

        @JvmStatic
        fun handlePromoListResult(fragment: CreateOrderFragmentNew, value: ApiResponse<*>?) {
            // Only the first promotion returned is applied; an empty or missing list posts the
            // apply-promo error instead.
            @Suppress("UNCHECKED_CAST")
            val promos = value?.data as ArrayList<Promotion>?
            val first = promos?.firstOrNull()
            if (first == null) {
                fragment.viewModel.loadingHandler.postMessage(fragment.getString(R.string.apply_promo_error))
                return
            }
            fragment.viewModel.applyPromo(PromoRequest(fragment.orderId, first.promotionCode))
        }

        @JvmStatic
        fun handlePromoGroupListResult(fragment: CreateOrderFragmentNew, value: ApiResponse<*>?) {
            // Only failures are reported here; a successful result needs no action.
            if (value?.isSuccess != true) fragment.context?.let { fragment.viewModel.loadingHandler.postMessage(value?.getErrorMessage(it).orEmpty()) }
        }

        @JvmStatic
        fun handlePayLaterLiveDataResult(fragment: CreateOrderFragmentNew, value: ApiResponse<*>?) {
            if (value?.isSuccess != true) fragment.context?.let { fragment.viewModel.loadingHandler.postMessage(value?.getErrorMessage(it).orEmpty()) }
        }

        @JvmStatic
        fun handleGstAgreedResult(fragment: CreateOrderFragmentNew, value: ApiResponse<*>?) {
            // Accepted consent hides the GST card; on failure the server's message is posted and
            // the card stays visible.
            if (value?.isSuccess == true) {
                fragment.binding.layoutGst.root.visibility = View.GONE
            } else {
                fragment.context?.let { fragment.viewModel.loadingHandler.postMessage(value?.getErrorMessage(it).orEmpty()) }
            }
        }

        /** A buyer without a verified GSTIN is asked to consent before the PO can go out. */
        @JvmStatic
        fun handleGstDetailsResult(fragment: CreateOrderFragmentNew, value: Resource<*>?) {
            value?.handle { _, data ->
                val kyc = (data as ApiResponse<*>?)?.data as KYCResponse?
                val verified = data?.isSuccess == true && !kyc?.kyc?.firstOrNull()?.docNumber.isNullOrEmpty()
                fragment.binding.layoutGst.root.visibility = if (verified) View.GONE else View.VISIBLE
            }
        }

        @JvmStatic
        fun handleSmeResult(fragment: CreateOrderFragmentNew, value: Resource<*>?) {
            // Only the company name is shown; a null profile leaves the previous text in place.
            value?.handle { _, data ->
                val profile = (data as ApiResponse<*>?)?.data as com.obvevel.commerce.api.model.sme.profile.SmeProfile?
                profile?.let { fragment.binding.layoutSeller.tvCompanyName.text = it.companyName() }
            }
        }

        @JvmStatic
        fun handleFiSentStatusResult(fragment: CreateOrderFragmentNew, value: Resource<*>?) {
            fragment.viewModel.loadingHandler.setLoading(false)
            value?.handle { _, data ->
                if ((data as ApiResponse<*>?)?.isSuccess == true) fragment.viewModel.getOrder(fragment.orderId)
            }
        }

        @JvmStatic
        fun handleDavintaOtpResult(fragment: CreateOrderFragmentNew, value: Resource<*>?) {
            fragment.viewModel.loadingHandler.setLoading(false)
            value?.handle { _, data ->
                val response = data as ApiResponse<*>?
                if (response?.isSuccess != true) fragment.context?.let { fragment.viewModel.loadingHandler.postMessage(response?.getErrorMessage(it).orEmpty()) }
            }
        }
    }

    /**
     * A PO changed on the server: redraw it, and when a payment mode was just set, send it.
     */
    internal fun onPoUpdated(response: ApiResponse<*>?, send: Boolean) {
        val po = response?.data as PoData?
        if (response?.isSuccess == true && po != null) {
            // The ids are updated first, then the views, then the send, so sendOrder sees the new
            // poId and poData.
            setPoData(po)
            loadResponseData(po)
            if (send) sendOrder()
        } else {
            // Any failure, or a success without a PO, posts the server's message; with no response
            // at all, an empty message is posted.
            context?.let { viewModel.loadingHandler.postMessage(response?.getErrorMessage(it).orEmpty()) }
        }
    }
}
