/*
 * Shows the buyer's cart grouped by seller, keeps the totals, stock hints and checkout button in
 * step with the list, and turns the checked seller carts into a checkout request. The view model's
 * live data drives the screen. initObserver subscribes each observer field, and most of them pass
 * their Resource to a response handler built with this fragment. Public methods such as
 * updateList, updateAddressList and handleDocsAPIResponse apply results to the screen. Adapter
 * callbacks turn user edits into view-model calls and rerun calculateCartTotalValues one second
 * later. Checkout splits on a 200000 subtotal per order: an order at or above it can lead first to
 * a document check and a PAN upload bottom sheet. The delivery address, verified-address count,
 * dialog flag and per-seller slab and check state are shared across these paths.
 */
package com.obvevel.commerce.ui.cart.fragments

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.google.android.material.snackbar.Snackbar
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.config.AppConfig
import com.obvevel.commerce.api.model.order.GetMultiCartResponseData
import com.obvevel.commerce.api.model.order.LineItem
import com.obvevel.commerce.api.model.order.ModifyLineItemRequestBody
import com.obvevel.commerce.api.model.order.PoData
import com.obvevel.commerce.api.model.order.Products
import com.obvevel.commerce.api.model.order.SellerOrderData
import com.obvevel.commerce.api.model.order.post.OrdersList
import com.obvevel.commerce.api.model.order.post.PostCartCheckout
import com.obvevel.commerce.api.model.order.post.PostMultiCartResponseData
import com.obvevel.commerce.api.model.order.post.PostPOEditRequest
import com.obvevel.commerce.api.model.order.put.PutBulkUpdateAddress
import com.obvevel.commerce.api.model.productdetail.detailNew.DiscountDetail
import com.obvevel.commerce.api.model.sellerslabdiscount.SmeSlabItem
import com.obvevel.commerce.api.model.sellerslabdiscount.SmeSlabList
import com.obvevel.commerce.api.model.sme.profile.Address
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.fragment.AddressListDialogFragment
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.base.VariantMode
import com.obvevel.commerce.databinding.CheckoutBinding
import com.obvevel.commerce.ui.address.VerificationStatus
import com.obvevel.commerce.ui.cart.CartAnalytics
import com.obvevel.commerce.ui.cart.adapter.CartAdapter
import com.obvevel.commerce.ui.cart.model.CartPageEventAnalyticsData
import com.obvevel.commerce.ui.cart.model.MultiCartViewModel
import com.obvevel.commerce.ui.dashboard.DashboardActivity
import com.obvevel.commerce.ui.newPANCardCamera.bottomSheet.EligibleOrdersListener
import com.obvevel.commerce.ui.newPANCardCamera.bottomSheet.NewPanCardUploadInfoBottomSheet
import com.obvevel.commerce.ui.onboarding.dialog.AddressLimitExceedDialog
import com.obvevel.commerce.ui.onboarding.dialog.showAddressLimitExceedDialog
import com.obvevel.commerce.ui.onboarding.model.AddressMapper
import com.obvevel.commerce.ui.onboarding.model.InventoryAddressConfig
import com.obvevel.commerce.ui.onboarding.model.OnboardingAddress
import com.obvevel.commerce.ui.productdetail.ProductDetailActivity
import com.obvevel.commerce.ui.sme.profile.SmeProfileActivity
import com.obvevel.commerce.ui.smeprofile.ProfileActivity
import com.obvevel.commerce.ui.smeprofile.model.MyDocumentData
import com.obvevel.commerce.utils.CommerceUtils
import com.obvevel.commerce.utils.DialogUtils
import com.obvevel.commerce.utils.TimeUtils
import com.obvevel.commerce.utils.hide
import com.obvevel.commerce.utils.analytics.ActivityHolder
import com.obvevel.commerce.utils.analytics.AnalyticsEvent
import com.obvevel.commerce.utils.analytics.AnalyticsParamsHelper
import java.io.Serializable
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2
import com.obvevel.commerce.utils.analytics.MoeAnalyticsEvent
import com.obvevel.ui.components.snackbar.SnackbarHelper
import java.util.ArrayList
import java.util.HashMap

/**
 * Implements EligibleOrdersListener so that the PAN upload bottom sheet can call back into
 * onProceedWithEligibleOrders and continue checkout with only the smaller orders.
 */
class MultiCartFragment : Hilt_MultiCartFragment(),EligibleOrdersListener {
    companion object {
        /**
         * Values for launchType. onCreate reads them from the "LAUNCH_TYPE" argument, and a
         * missing argument gives 0, which is LAUNCH_TYPE_CART.
         */
        const val LAUNCH_TYPE_CART = 0
        const val LAUNCH_TYPE_EMPTY_CART = 1

        /** CallbackObserver case 0: a live-data value handed to the callback as it is. */
        @JvmStatic
        fun invokeLiveDataCallback(callback: (Any?) -> Unit, value: Any?) = callback(value)

        // The observer hubs (MultiCartEventObserver, MultiCartObserver, MultiCartResponseObserver,
        // MultiCartStateObserver, MultiCartUpdateObserver) hand a change to the observer it is meant for.
        @Suppress("UNCHECKED_CAST")
        private fun <T> Observer<T>.take(value: Any?) = onChanged(value as T)
        /**
         * Each handler casts r to its observer's type without a check, so the caller must pass
         * exactly the payload that observer expects. A mismatch only shows up as a
         * ClassCastException once the observer reads the value.
         */
        @JvmStatic fun handleUpdateAddress(f: MultiCartFragment, r: Resource<*>) = f.updateAddressObserver.take(r)
        @JvmStatic fun handleUpdateCartItem(f: MultiCartFragment, r: Resource<*>) = f.updateCartItem.take(r)
        @JvmStatic fun handleRefreshAddressList(f: MultiCartFragment, r: Resource<*>) = f.refreshAddressListObserver.take(r)
        @JvmStatic fun handleAddressBulkUpdate(f: MultiCartFragment, r: Resource<*>) = f.addressBulkUpdateObserver.take(r)
        @JvmStatic fun handleMyDocuments(f: MultiCartFragment, r: Resource<*>) = f.myDocumentsObserver.take(r)
        /**
         * Unlike the other hubs, the slab observer takes a bare ApiResponse rather than a Resource
         * wrapper.
         */
        @JvmStatic fun handleSmeSlabList(f: MultiCartFragment, r: ApiResponse<*>) = f.smeSlabListDataObserver.take(r)
        @JvmStatic fun handleUpdateCart(f: MultiCartFragment, r: Resource<*>) = f.updateCart.take(r)
        @JvmStatic fun handleAddressListByOrgId(f: MultiCartFragment, r: Resource<*>) = f.addressListByOrgIdObserver.take(r)
        @JvmStatic fun handleLivAddressConfig(f: MultiCartFragment, r: Resource<*>) = f.livAddressConfig.take(r)
        @JvmStatic fun handleDefaultAddress(f: MultiCartFragment, r: Resource<*>) = f.defaultAddress.take(r)
        @JvmStatic fun handleMultiCartAsync(f: MultiCartFragment, r: Resource<*>) = f.getMultiCartAsyncObserver.take(r)
        @JvmStatic fun handleCartCheckout(f: MultiCartFragment, r: Resource<*>) = f.cartCheckoutObserver.take(r)
    }

    /**
     * When set to LAUNCH_TYPE_EMPTY_CART, initViews shows the empty state and onResume never loads
     * cart data.
     */
    var launchType = 0
    private var navController: NavController? = null
    lateinit var viewModel: MultiCartViewModel
    var multiCartAdapter: CartAdapter? = null
    /**
     * Sum of order quantities of the available line items in the counted sellers.
     * calculateCartTotalValues rebuilds it on every run, and showCheckoutButton needs it above
     * zero.
     */
    private var itemCnt = 0
    /**
     * Only ever assigned false, when some seller is unchecked. From then on, every total
     * recalculation also sends c_product_unselect.
     */
    private var isCartChecked: Boolean? = null
    /**
     * Position and name of the last unchecked seller. They are sent with click analytics as
     * Position_unselected and Unselected_seller_name.
     */
    private var sellerUnselectedPosition: Int? = null
    private var sellerNameWhenUnselected: String? = null
    private var cartPageEventAnalyticsData: CartPageEventAnalyticsData? = null
    /**
     * When non-null, it takes precedence over the list's default address in updateAddressList.
     */
    private var address: Address? = null

    /**
     * Set when the address sheet opens. checkIsAddressDialogOpened consumes it and onDismiss
     * clears it, so only a pick made while the sheet is flagged open triggers the bulk
     * order-address update.
     */
    private var isAddressDialogOpened = false
    /**
     * Number of ACTIVE addresses with a successful verification status. The checkout button stays
     * disabled while it is 0.
     */
    private var verifiedAddressCount = 0

    private var _binding: CheckoutBinding? = null
    /**
     * Throws while _binding is null, that is, before onCreateView. The delayed callbacks check
     * isAdded and view before they touch the views.
     */
    val binding get() = _binding!!
    override val pageName: String = "CatalogImageFragment"
    override var path: String = "/MultiCartFragment"
    /**
     * Maps each seller id to its discount slabs from the slab list response. It stays null until a
     * successful response arrives, and checkout reads it to pick each seller's opted slab.
     */
    private var sellerIdAndSlabsMap: Map<String, ArrayList<SmeSlabItem>>? = null
    /**
     * These three fields hold index1, index and qty from the last quantity-delete callback. All
     * three are reset to -1 when that delete goes through the confirmation dialog.
     */
    var greatGrandChildAdapterPosition = -1
    var grandChildAdapterPosition = -1
    var childAdapterPosition = -1
    /**
     * Starts at -1, so until it is raised, every add-address tap ends in the limit dialog.
     */
    var maxAddressLimit = -1
    /**
     * Maps each seller id to the opted slab position of its first order, as of the previous total
     * calculation. isSlabOptedPopUpShow compares against it to detect a slab change.
     */
    private var sellerIdAndOptedPosition: HashMap<String, Int> = HashMap()

    private val onCartItemClickListener = object : CartAdapter.CartEventListener {
        override fun onCheckedSlab(checked: Boolean?, position: Int?, sellerName: String?) {
            // Only an uncheck is recorded. Re-checking a seller leaves the stored position and
            // name in place.
            checked?.takeIf { !it }?.let {
                isCartChecked = it
                sellerUnselectedPosition = position
                sellerNameWhenUnselected = sellerName

            }
            // Totals are recomputed 1000 ms later rather than at once. The guard skips the run if
            // the fragment was detached or its view destroyed in the meantime, because binding
            // would throw.
            Handler(Looper.getMainLooper()).postDelayed({
                if (isAdded && this@MultiCartFragment.view != null) calculateCartTotalValues()
            }, 1000)
        }

        override fun onProductTapped(item: Products, data: SellerOrderData) {
            val context = activity ?: return
            CartAnalytics.trackCart(data = data, eventName = "cart_browse_add_variant")
            trackClickEventsForCart("c_add_variant")

            // Opens product detail in cart mode, carrying the seller's order data so the product
            // can be added to that seller's cart.
            context.startActivity(
                ProductDetailActivity.Launcher.createIntent(
                    context,
                    productId = item.productId,
                    categoryId = item.categoryId,
                    launchType = "LAUNCH_TYPE_FROM_CART",
                    sellerName = data.sellerName,
                    sellerOrderData = data,
                    source = ""
                )
            )
        }

        override fun onLineItemChanged(
            data: SellerOrderData,
            item: Products,
            lineItem: LineItem
        ) {
            // The variant id serves as the line item id. The purchase order id is looked up from
            // that variant, and every order id of the seller is sent along.
            val payload = ModifyLineItemRequestBody(
                lineItemId = lineItem.variantId,
                notes = null,
                orderIds = data.orderIdList,
                orderPrice = lineItem.orderPrice,
                productId = item.productId,
                purchaseId = data.getPOIdFromLineItemID(lineItem.variantId),
                quantity = lineItem.orderQuantity,
            )
            viewModel.updateMultiCartLineItem(payload)
        }

        override fun onSellerRemoved(data: SellerOrderData) {
            // Sends the add-more events and opens the seller's profile with launchType 3 and the
            // seller's first purchase order and order ids. Nothing opens when the seller id is
            // null.
            trackClickEventsForCart("c_add_more")
            CartAnalytics.trackCart(data = data, eventName = "cart_browse_add_more")
             activity?.let { context ->
                 data.sellerId?.let {
                     context.startActivity(
                         SmeProfileActivity.newIntent(
                             context,
                             sellerId = it,
                             launchState = "ProductDetailActivity",
                             purchaseOrderId = data.firstPOId,
                             orderId = data.firstOrderId,
                             launchType = 3,
                         )
                     )
                 }

            }
        }

        override fun onLineItemQuantityUpdated(
            data: SellerOrderData,
            item: Products,
            lineItem: LineItem,
            qty: Int,
            index: Int,
            index1: Int
        ) {
            // Deletion analytics are sent only while attached, because requireActivity throws
            // otherwise. The delete itself goes ahead either way.
            if (isAdded && activity != null) {
                val activityHolder = ActivityHolder(requireActivity())
                var productEventMap = hashMapOf<String, Any?>()
                AnalyticsParamsHelper.addCommonParams(
                    activityHolder,
                    productEventMap
                )
                productEventMap["Deleted_product_name"] =
                    item.itemName
                productEventMap["Deleted_SKU_ID"] = lineItem.sku
                productEventMap["Deleted_order_value"] = lineItem.priceSubTotal
                productEventMap["Deleted_order_qty"] = lineItem.orderQuantity
                productEventMap["Deleted_seller_id"] = data.sellerId
                productEventMap["Deleted_seller_name"] = null
                productEventMap["Deleted_brand"] =
                    item.attributes?.firstOrNull { it.key == "brand" }?.value ?: ""
                AnalyticsTracker2.instance.trackMoeAnalyticsEvent(
                    MoeAnalyticsEvent(
                        "c_delete_product",
                        productEventMap as Map<String, Serializable>
                    )
                )
            }
            greatGrandChildAdapterPosition = index1
            grandChildAdapterPosition = index
            childAdapterPosition = qty
            // Removing the only variant of a product removes the product, so the user confirms
            // first. For example, a product with one line item opens the dialog, while one with
            // three deletes at once.
            if (item.lineItems.size == 1) {
                greatGrandChildAdapterPosition = -1
                grandChildAdapterPosition = -1
                childAdapterPosition = -1
                askConfirmationBeforeDelete(
                    data = data,
                    item = item,
                    lineItem = lineItem
                )
            }
            else {
             // With other variants left, the delete is sent immediately. A 3000 ms snackbar then
             // offers undo through ItemAvailabilityActionCallback, built with the same seller,
             // product and line item.
             deleteVariant(
                    data = data,
                    item = item,
                    lineItem = lineItem
                )
                val snackbar = SnackbarHelper.makeWithAction(binding.snackBarLayout,
                    getString(R.string.variant_removed), 3000, getString(
                        R.string.undo),false,
                    ItemAvailabilityActionCallback(data, this@MultiCartFragment, item, lineItem))
                snackbar?.show()

            }
        }

        override fun onCartCleared() {
            // Switches the screen to the empty-cart layout.
            showEmptyCart()
        }

        override fun onBuyerOfferUpdated(data: SellerOrderData, item: Products) {
            // Asks whether to remove the whole product rather than a single variant.
            showProductDeleteDialogue(data = data, item)
        }
    }

    private val smeSlabListDataObserver = Observer { response: ApiResponse<SmeSlabList> ->
        if (response.isSuccess && !CommerceUtils.instance.isScfProgramSaveEnabled()) {
            sellerIdAndSlabsMap = response.data?.sellerIdAndSlabsMap ?: emptyMap()
            multiCartAdapter?.apply {
                slabsBySeller = sellerIdAndSlabsMap
                // Only rows whose seller has slabs are redrawn. For example, with slabs for seller
                // B only, among sellers A, B and C only row 1 is notified.
                sellerCarts.forEachIndexed { index, item ->
                    if (sellerIdAndSlabsMap?.containsKey(item.sellerOrderData.sellerId) == true) {
                        notifyItemChanged(index)
                    }
                }
            }
        }
    }

    private val getMultiCartAsyncObserver = Observer { useCase: Resource<ApiResponse<GetMultiCartResponseData>?> ->
        useCase.handle(CartLoadResponseHandler(this))
    }

    private val updateCart = Observer { useCase: Resource<ApiResponse<SellerOrderData>?> ->
        useCase.handle(CartUpdateResponseHandler(this))
    }

    private val updateCartItem = Observer { useCase: Resource<ApiResponse<SellerOrderData>?> ->
        useCase.handle(MultiCartUpdateHandler(this))
    }

    private val onClickListener = View.OnClickListener { v: View ->
        when (v) {
            binding.toolbarBinding.arrow -> {
                activity?.finish()
            }

            binding.toolbarBinding.subTitle -> {
                showAddressBottomSheet()
            }

            binding.emptyStateBinding.actionButton -> {
                activity?.let {
                    // NEW_TASK together with CLEAR_TASK leaves the dashboard as the only activity
                    // in the task. The host activity is then finished as well.
                    val intent = Intent(it, DashboardActivity::class.java)
                    intent.flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    it.startActivity(intent)
                    it.finish()
                }
            }

            binding.submitButton -> {
                // Both analytics events are sent before initiateCheckout, whether or not checkout
                // can go ahead.
                AnalyticsEvent(
                    "Cart",
                    "Checkout",
                    HashMap<String, Serializable>(),
                    "CheckOut",
                    path = path
                ).also {
                    AnalyticsTracker2.trackAnalyticsEvent(
                        it
                    )
                }
                trackClickEventsForCart("C_checkout")
                initiateCheckout()
            }
        }
    }

    private val myDocumentsObserver = Observer { useCase: Resource<ApiResponse<MyDocumentData>?> ->
        useCase.handle(DocumentStatusResponseHandler(this))
    }

    private val defaultAddress = Observer { useCase: Resource<ApiResponse<Address>?>? ->
        viewModel.uiState.setLoading(false)
        useCase?.handle(DefaultAddressResponseHandler(this))
    }

    @SuppressLint("NotifyDataSetChanged")
    private val cartCheckoutObserver =
        Observer { useCase: Resource<ApiResponse<PostMultiCartResponseData>?> ->
            viewModel.uiState.setLoading(false)
            // Loading is cleared first. If the fragment has lost its activity, the return skips
            // the handler entirely.
            useCase.handle(PlaceOrderResponseHandler(this, activity ?: return@Observer))
        }

    private val addNewAddressClickListener: AddressListDialogFragment.OnAddAddressClickListener =
        object : AddressListDialogFragment.OnAddAddressClickListener {
            override fun onAddAddressClick(addressSize: Int, currentQuotient: Int) {
                // For example, with maxAddressLimit 5, a list of 3 opens the profile screen, while
                // a list of 5 shows the limit dialog.
                if (maxAddressLimit > addressSize) {
                    activity?.let {
                        // The host activity is finished before the profile screen starts. The flag
                        // passed is true when addressSize equals currentQuotient.
                        it.finish()
                        startActivity(
                            ProfileActivity.newIntent(
                                it,
                                "Company Details",
                                addressSize == currentQuotient
                            )
                        )
                    }
                } else {
                    val dialog = AddressLimitExceedDialog()
                    dialog.showAddressLimitExceedDialog(activity?.supportFragmentManager)
                }
            }
        }

    private val addressDialogListener = object : AddressListDialogFragment.AddressDialogListener {
        override fun onAddressSelected(address: Address) {
            // The chosen address is marked default on the object before anything else. An address
            // without an id gets no further handling.
            address.setDefault(true)
            address.id?.let {
                // The address is saved on the server, kept as the delivery address and pushed into
                // the UI state. Order addresses change only when the sheet flag is still set.
                viewModel.updateAddress(address, it)
                viewModel.deliveryAddress = address
                viewModel.uiState.selectAddress(address)
                checkIsAddressDialogOpened(address)
            }

        }

        override fun onDismiss() {
            // Clearing the flag here means a later checkIsAddressDialogOpened call sends no bulk
            // update.
            isAddressDialogOpened = false
        }
    }

    private val addressListByOrgIdObserver =
        Observer { useCase: Resource<ApiResponse<List<OnboardingAddress>>> ->
            viewModel.uiState.setLoading(false)
            // The loading indicator is cleared before the org address list is handed to its
            // handler.
            useCase.handle(AddressListResponseHandler(this))
        }

    private val refreshAddressListObserver = Observer { useCase: Resource<Boolean> ->
        viewModel.getAddressListByOrgId()
    }

    private val updateAddressObserver = Observer { useCase: Resource<ApiResponse<Any>> ->
        viewModel.uiState.setLoading(false)
        viewModel
            .getAddressListByOrgId()
    }

    private val addressBulkUpdateObserver =
        Observer { useCase: Resource<ApiResponse<ArrayList<PoData>>> ->
            useCase.handle(AddressBulkUpdateResponseHandler(this))
        }

    private val selectedAddressData: Observer<Resource<Address>?> =
        Observer { useCase: Resource<Address>? ->
            viewModel.uiState.setLoading(false)
            // Handles the address result published on the UI state, after clearing loading. A null
            // value is ignored.
            useCase?.handle(AddressSelectedHandler(this))
        }

    private val livAddressConfig = Observer { useCase: Resource<ApiResponse<InventoryAddressConfig>>? ->
        if (useCase != null) {
            useCase.handle(MaxAddressLimitResponseHandler(this))
        } else {
            val customSnackbar = SnackbarHelper.makeError(
                binding.submitButton,
                resources.getString(R.string.something_went_wrong),
                showIcon = true)
            customSnackbar?.show()
        }

    }

    /**
     * method to init the fragment
     */
    fun initPostActivityCreated() {
        // uiState must be replaced before initObserver runs, because that method subscribes to
        // uiState.smeSlabList and uiState.addressResult.
        viewModel.uiState = svBaseViewModel
        initViews()

        initObserver()
    }

    /** Init the listeners of the viewmodel */
    private fun initObserver() {
        // Every observer is bound to viewLifecycleOwner, so it is removed when the view is
        // destroyed and added again on the next onViewCreated.
        viewModel.myDocumentsState.observe(viewLifecycleOwner, myDocumentsObserver)
        viewModel.uiState.smeSlabList.observe(
            viewLifecycleOwner,
            smeSlabListDataObserver
        )
        viewModel.multiCartAsyncState.observe(viewLifecycleOwner, getMultiCartAsyncObserver)
        viewModel.updateCartState.observe(viewLifecycleOwner, updateCart)
        viewModel.updateMultiCartItemState.observe(viewLifecycleOwner, updateCartItem)
        viewModel.defaultAddressState.observe(viewLifecycleOwner, defaultAddress)
        viewModel.postMultiCartState.observe(viewLifecycleOwner, cartCheckoutObserver)
        viewModel.addressListByOrgIDState.observe(viewLifecycleOwner, addressListByOrgIdObserver)
        viewModel.refreshAddressListState.observe(viewLifecycleOwner, refreshAddressListObserver)
        viewModel.updateAddressState.observe(viewLifecycleOwner, updateAddressObserver)
        viewModel.updateAddressBulkState.observe(viewLifecycleOwner, addressBulkUpdateObserver)
        viewModel.uiState.addressResult.observe(viewLifecycleOwner, selectedAddressData)
        viewModel.addressConfigState.observe(viewLifecycleOwner, livAddressConfig)

    }


    /** method to initialize the viewsand set the listeners */
    private fun initViews() {
        // Puts the pin icon at the start of the address subtitle and a dropdown arrow at its end,
        // marking the subtitle as the address picker.
        binding.toolbarBinding.subTitle.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_pin,
            0,
            R.drawable.ic_arrow_dropdown,
            0
        )
        // A new adapter is created on every view creation, and the cart list is filled later
        // through updateList and the cart load handler.
        multiCartAdapter = CartAdapter(onCartItemClickListener)
        binding.itemList.adapter = multiCartAdapter
        binding.toolbarBinding.arrow.setOnClickListener(onClickListener)
        binding.toolbarBinding.subTitle.setOnClickListener(onClickListener)
        binding.emptyStateBinding.actionButton.setOnClickListener(onClickListener)
        binding.submitButton.setOnClickListener(onClickListener)
        // An empty launch shows the empty state at once without waiting for data. Any other launch
        // shows the section group and waits for the cart load.
        if (launchType == LAUNCH_TYPE_EMPTY_CART) {
            binding.toolbarBinding.title.text = getString(R.string.cart)
            binding.sectionGroup.hide()
            binding.bottomLayout.hide()
            binding.emptyStateBinding.rootLayout.visibility = View.VISIBLE
        } else {
            binding.emptyStateBinding.rootLayout.hide()
            binding.sectionGroup.visibility = View.VISIBLE
        }
        var orgId = Pref.getOrgId()
        // The address config, which gives the add-address limit, is requested only when an org id
        // is stored.
        if (orgId.isNotEmpty()) {
            viewModel.getAddressConfig(orgId)
        }

    }

    fun checkIsAddressDialogOpened(address: Address) {
        if (isAddressDialogOpened) {
            // The flag is consumed before the update is sent, so one sheet selection leads to at
            // most one bulk update.
            isAddressDialogOpened = false
            sendBulkUpdateAddressForOrders(address)
        }
    }

    fun sendBulkUpdateAddressForOrders(address: Address) {
        multiCartAdapter?.sellerCarts?.let {
            if (it.isNotEmpty()) {
                // Order ids of all sellers are flattened into one list. For example, [[a, b], [c]]
                // becomes [a, b, c], checked or not. No request is sent for an empty cart.
                val orderIds: List<List<String>> = it.map { it.sellerOrderData.orderIdList }
                val allOrderIds = orderIds.flatten()
                val body = PutBulkUpdateAddress(
                    address,
                    allOrderIds
                )
                viewModel.updateAddressBulk(address = body)
            }
        }
    }

    fun copyInventoryAddressToAddressList(list: List<OnboardingAddress>): List<Address> {
        // Each onboarding address is converted through AddressMapper, keeping list order.
        val addresses = ArrayList<Address>()
        for (inventoryAddress in list) {
            addresses.add(AddressMapper.toAddress(inventoryAddress))
        }
        return addresses
    }

    private fun deleteVariant(data: SellerOrderData, item: Products, lineItem: LineItem) {
        // The purchase order id is resolved from the variant id, and all of the seller's order ids
        // travel with the delete.
        viewModel.deleteMultiCartVariant(
            poId = data.getPOIdFromLineItemID(lineItem.variantId),
            productId = item.productId,
            variantId = lineItem.variantId,
            ordersList = OrdersList(data.orderIdList)
        )
    }

    private fun initiateCheckout() {
        // Checkout needs a delivery address; without one, only a warning snackbar is shown.
        if (viewModel.deliveryAddress != null) {
            multiCartAdapter?.let { adapter ->
                // orders of 200000 or more need the document check before checkout
                val validCarts = adapter.sellerCarts.any { cart ->
                    cart.isEnabled && cart.isChecked &&
                        cart.sellerOrderData?.cartData?.any { (it?.subTotal ?: 0.0) >= 200000.0 } == true
                }
                // Large orders go through viewModel.getCartCheckout. Otherwise checkout is posted
                // directly with the large-order filter applied, which then removes nothing.
                if(validCarts) {
                    viewModel.getCartCheckout()
                } else {
                    proceedWithCheckOut(isQuery = false)
                }
            }
        } else {
            val customSnackbar =  SnackbarHelper.makeWarning(binding.submitButton,
                getString(R.string.warning_no_shipping_address_selected),
                Snackbar.LENGTH_LONG)
            customSnackbar?.show()

        }
    }

    /**
     * Calculate the total cart values and shows or hide the toolbar options accordingly.
     */
    fun calculateCartTotalValues() {

        // The footer is hidden and checkout disabled up front. Both come back further down, once
        // the new totals allow it.
        binding.bottomLayout.hide()
        binding.amountText.hide()
        binding.submitButton.isEnabled = false
        //call for requesting layout to be updated
        binding.bottomLayout.requestLayout()
        binding.bottomLayout.requestLayout()
        binding.itemList.requestLayout()

        var cartTotal = 0.0
        var totalDiscount = 0.0
        var limitedStockCount = 0
        var outOfStockCount = 0
        var lineItemCount = 0
        var variantCount = 0
        var movBuyerAccept = false
        // With no adapter, the loop runs on an empty list and every total shows as 0.
        val sellerCarts = multiCartAdapter?.sellerCarts ?: arrayListOf()
        itemCnt = 0
        slabDiscountTotal = 0.0
        // This check has to run before the loop below overwrites sellerIdAndOptedPosition;
        // otherwise the stored positions would already match and no change would be seen.
        val slabOptedPopUpShow = isSlabOptedPopUpShow(sellerCarts)
        for (item in sellerCarts) {
            // The check state is recorded for every seller with an id, counted or not, so that
            // updateList can restore it after a reload.
            item.sellerOrderData.sellerId?.let { viewModel.promoAvailability[it] = item.isChecked }
            if (!item.sellerOrderData.movMessage.isNullOrEmpty()) {
                // A MOV message on any seller, even an unchecked one, keeps the footer hidden at
                // the end.
                movBuyerAccept = true
            }
            limitedStockCount += item.sellerOrderData.getSellerLimitedStockCount()
            outOfStockCount += item.sellerOrderData.getSellerOutOfStockCount()
            item.sellerOrderData.sellerId?.let { sellerId ->
                item.sellerOrderData.cartData?.get(0)?.optedSlabPosition?.let { sellerIdAndOptedPosition[sellerId] = it}
            }

            // Only checked, enabled sellers with no error and no MOV message add to the totals
            // below.
            if (!item.isChecked || !item.isEnabled) continue
            if (!item.errorMessage.isNullOrEmpty()) continue
            if(!item.sellerOrderData.movMessage.isNullOrEmpty()) continue
            item.sellerOrderData.cartData?.forEach { sellerCart ->

                sellerCart.products?.let { products ->
                    val productLineItemCount = products.values.sumOf { it.lineItems.size }
                    lineItemCount += productLineItemCount
                    variantCount += productLineItemCount
                }
                // Unavailable line items are left out of quantities and money, though they were
                // counted above.
                val totalLineItems = sellerCart.products?.values?.flatMap { it.lineItems }
                    ?.filter { !it.isItemUnAvailable } ?: emptyList()
                for (totalItem in totalLineItems) {
                    itemCnt += totalItem.orderQuantity
                    // Despite its name, totalDiscount holds the undiscounted total of price times
                    // quantity. It is shown struck through when a slab discount applies.
                    totalDiscount += totalItem.orderPrice * totalItem.orderQuantity
                    // Takes the discounted subtotal, else the plain subtotal, else quantity times
                    // price. For example, qty 3 at 100 with an after-discount subtotal of 270 adds
                    // 270 here and 300 to totalDiscount.
                    val priceSubTotalAfterDiscount =
                        totalItem.priceSubTotalAfterDiscount ?: totalItem.priceSubTotal
                        ?:
                        (totalItem.orderQuantity * totalItem.orderPrice)
                    cartTotal += priceSubTotalAfterDiscount
                }
                // The slab discount is summed from each order's discountTotal, with a missing
                // value counting as 0.
                slabDiscountTotal += (sellerCart.discountTotal ?: 0.0)

            }
        }
        // The discount popup appears only when some seller's opted slab changed since the previous
        // run and the new slab discount is above 0.
        if(slabOptedPopUpShow && slabDiscountTotal >
            0) {
            val successMsg = "Rs." + CommerceUtils.instance.formatDiscount(
                slabDiscountTotal,
                binding.rootLayout.context
            )

            // Any exception from building or showing the dialog is swallowed, so the totals still
            // update.
            try {
                val alertDialog = DialogUtils.showSlabDiscountDialog(requireContext(), successMsg
                )
                alertDialog.show()

                // The popup closes itself after 3000 ms, unless it was already closed or the
                // activity is finishing.
                Handler(Looper.getMainLooper()).postDelayed({
                    if (activity?.isFinishing == false && alertDialog.isShowing) {
                        alertDialog.dismiss()
                    }
                }, 3000)

            } catch (_: Exception) {
            }
        }
        binding.footerText.visibility = View.VISIBLE
        // With a slab discount, the struck-through undiscounted total sits above a green
        // discounted total. Without one, the footer line is hidden and the total is black.
        if (slabDiscountTotal > 0) {
            binding.footerText.text = CommerceUtils.instance.strikeThrough(getString(R.string.rupee_double,totalDiscount))
            binding.subtitleText.setTextColor(binding.rootLayout.context.getColor(R.color.green_27AE60))
        } else {
            binding.footerText.hide()
            binding.subtitleText.setTextColor(binding.rootLayout.context.getColor(R.color.black))
        }
        binding.subtitleText.text = getString(R.string.rupee_double, CommerceUtils.instance.roundToTwoDecimals(cartTotal))
        // The line-item count picks the plural form. The piece count and line-item count fill the
        // placeholders, in that order.
        binding.titleText.text = resources.getQuantityString(R.plurals.pcs_variants_count, lineItemCount, itemCnt, lineItemCount)
        binding.toolbarBinding.title.text =
            resources.getQuantityString(R.plurals.cart_items, variantCount, variantCount)

        // Checkout is re-enabled only if the new itemCnt and the verified address count allow it.
        showCheckoutButton()
        binding.contentLayout.visibility = View.VISIBLE

        val message = StringBuilder()
        // Builds one hint text from the out-of-stock and limited-stock counts. The out-of-stock
        // line ends with a newline so that both can stack.
        if (outOfStockCount > 0)
            message.append(
                resources.getQuantityString(
                    R.plurals.instock_hint_outofstock_message, outOfStockCount, outOfStockCount
                ) + "\n"
            )
        if (limitedStockCount > 0)
            message.append(
                resources.getQuantityString(
                    R.plurals.instock_hint_limitedstock_message, limitedStockCount, limitedStockCount
                )
            )
        if (message.isNotEmpty()) {
            binding.statusText.text = message
            binding.statusText.visibility = View.VISIBLE
        } else {
            binding.statusText.hide()
        }
        // The footer and amount come back only when no seller carries a MOV message.
        if(!movBuyerAccept){
            binding.bottomLayout.visibility = View.VISIBLE
            binding.amountText.visibility = View.VISIBLE
        }
        // This snapshot, taken from the full seller list, is what later click events report. Until
        // the first run, trackClickEventsForCart sends nothing.
        cartPageEventAnalyticsData = CartPageEventAnalyticsData(multiCartAdapter?.sellerCarts, lineItemCount, cartTotal, itemCnt)
        trackCartPageViewEvent("p_cart_page",
            multiCartAdapter?.sellerCarts,
            lineItemCount,
            cartTotal, itemCnt)
        isCartChecked?.let {
            // Runs on every recalculation once any seller has been unchecked.
            if (it == false) {
                trackClickEventsForCart("c_product_unselect")
            }
        }

    }

    /**
     * Rebuilt from zero on each calculateCartTotalValues run and read by the popup and footer
     * logic.
     */
    private var slabDiscountTotal = 0.0

    /**
     * Returns true when the opted slab of a seller changed since the last check and
     * stores the new position.
     */
    private fun isSlabOptedPopUpShow(sellerCarts: ArrayList<CartAdapter.SellerCartData>): Boolean {

        // Stops at the first seller whose slab changed. For example, stored 1 and now 2 stores 2
        // and returns true; no entry yet and now 0 also returns true.
        for( index in sellerCarts) {
            val sellerIndex = index.sellerOrderData.cartData?.get(0)?.optedSlabPosition
            sellerIndex?.let {
                if(sellerIdAndOptedPosition[index.sellerOrderData.sellerId] !=
                        index.sellerOrderData.cartData?.get(0)?.optedSlabPosition) {
                    index.sellerOrderData.sellerId?.let { id -> sellerIdAndOptedPosition[id] = sellerIndex }
                    return true
                }
            }?:run {
                // A seller that lost its opted slab is removed from the map and counts as a
                // change.
                if(sellerIdAndOptedPosition.containsKey(index.sellerOrderData.sellerId)) {
                    sellerIdAndOptedPosition.remove(index.sellerOrderData.sellerId)
                    return true
                }
            }
        }
        return false
    }

    private fun proceedWithCheckOut(isQuery: Boolean) {
        // Returns silently when no delivery address is set.
        val address = viewModel.deliveryAddress ?: return
        multiCartAdapter?.let { adapter ->
            val carts =
                adapter.sellerCarts.filter { it -> it.isChecked && it.isEnabled }
            val checkOutCarts: ArrayList<CartAdapter.SellerCartData> = ArrayList()
            // With isQuery true, every checked, enabled seller goes through whole. Otherwise
            // orders at or above 200000 are removed first.
            if (isQuery) {
                checkOutCarts.addAll(carts)
            } else {
                carts.forEach { cart ->
                    val filteredLineItems =
                        cart.sellerOrderData.cartData?.filter { (it?.subTotal ?: 0.0) < 200000.0 }
                    // A seller whose orders are all at or above the limit is dropped from
                    // checkout.
                    val filteredCartData = if (filteredLineItems.isNullOrEmpty()) {
                        null
                    } else {
                        // A copy of the seller data carries the filtered orders, so the adapter's
                        // own data keeps every order.
                        CartAdapter.SellerCartData(cart.sellerOrderData.copy(cartData = ArrayList(filteredLineItems)))
                    }
                    filteredCartData?.let { checkOutCarts.add(it) }
                }
            }
            val carts1 = ArrayList<PostPOEditRequest>()
            val sellerSlabs = HashMap<String?, DiscountDetail?>()
            var cartCount = 0
            for (item in checkOutCarts) {
                // cartCount counts sellers, not orders, and it is this count that the limit
                // applies to.
                cartCount++
                item.sellerOrderData.cartData?.let { cartData ->
                    sellerSlabs[item.sellerOrderData.sellerId] =
                        getOptedSlabsDetail(item.sellerOrderData)
                    cartData.forEach {
                        // One edit request is built per order, with a fixed 0, the current UTC
                        // timestamp, "BUYNOW_PURCHASE" and an empty string.
                        carts1.add(
                            PostPOEditRequest(
                                it.sellerId,
                                it.orderId,
                                it.id,
                                it.advancePaymentRatio,
                                0,
                                TimeUtils.instance.getCurrentUtcTimestamp(),
                                "BUYNOW_PURCHASE",
                                ""
                            )
                        )
                    }
                }
            }
            // The limit comes from app config, and is 10 when unset. For example, 11 sellers show
            // the limit error and nothing is posted.
            val maxCartCount =
                AppConfig.sharedInstance?.config?.maxCartCount ?: 10
            if (cartCount > maxCartCount) {
                val customSnackbar = SnackbarHelper.makeError(binding.submitButton,
                    getString(R.string.error_cart_checkout_max_limit, maxCartCount), Snackbar.LENGTH_LONG)
                customSnackbar?.show()
                return
            }
            // The map is typed with nullable keys but cast to non-null keys for the request, so a
            // seller with a null id still adds a null key.
            val checkout = PostCartCheckout(address, carts1, sellerSlabs as HashMap<String, DiscountDetail?>)
            viewModel.postMultiCart(checkout)
        }
    }

    private fun getOptedSlabsDetail(sellerOrderData: SellerOrderData): DiscountDetail? {
        // The seller's grand total selects the slab whose range contains it. Without slabs for
        // that seller, an empty list is searched.
        val grandTotal = sellerOrderData.grandTotal()
        val slab = sellerIdAndSlabsMap?.get(sellerOrderData.sellerId) ?: ArrayList()
        val optedSlabIndex = slab.let { CommerceUtils.instance.findSlabIndexContaining(grandTotal = grandTotal, it) }
        // Returns null when no slab contains the total or when the map is missing.
        return optedSlabIndex?.let {
            val item = sellerIdAndSlabsMap?.get(sellerOrderData.sellerId)?.get(it)
             item?.let {
                 // The chosen slab's fields are copied into a new SmeSlabItem and paired with its
                 // discount code.
                 DiscountDetail(
                     discountCode = item.discountCode,
                     discountSlabData = SmeSlabItem(
                         id = it.id,
                         discountType = it.discountType,
                         discountValue = it.discountValue,
                         min = it.min,
                         max = it.max,
                         maxDiscountLimit = it.maxDiscountLimit
                     )
                 )
             }
        }
    }
    /**
     * method to show empty cart when view is cleared at the last
     */
    fun showEmptyCart() {
        // Matches the empty-launch layout from initViews. The cart list itself is not cleared
        // here.
        binding.toolbarBinding.title.text = getString(R.string.cart)
        binding.sectionGroup.hide()
        binding.bottomLayout.hide()
        binding.emptyStateBinding.rootLayout.visibility = View.VISIBLE
    }


    /**
     * method to navigate the user to place order screen for placing order
     */
    override fun showError(message: String) {
        // The message appears as an error snackbar with an icon, anchored to the checkout button.
        SnackbarHelper.makeError(binding.submitButton, message, showIcon = true)?.show()
    }

    fun navigateToPlaceOrder() {
        // Does nothing until onViewCreated has set navController.
        navController?.navigate(R.id.actionMultiCartFragmentToPlaceOrderFragment, null)
    }



    /**
     * method to show delete warning dialog
     *
     * @param data sellerOrderData of which products are delete
     * @param item products that will be deleted
     */
    private fun showProductDeleteDialogue(data: SellerOrderData, item: Products) {
        // Without an activity, no dialog is shown and nothing is deleted.
        val context = activity ?: return
        DialogUtils.showGenericDialog(
                context = context,
                title = null,
                msg = getString(R.string.warning_remove_product_from_cart_message),
                label = 0,
                // The confirming button runs onNegativeClick, which deletes.
                positiveBtnTxt = getString(R.string.back_to_cart),
                negativeBtnTxt = getString(R.string.yes_remove_product),
                hideCloseIcon = true,
                callbacks = object : DialogUtils.DialogActionCallback {
                    // Going back to the cart leaves it unchanged.
                    override fun onPositiveClick() {
                    }

                    override fun onNegativeClick() {
                        // Removes the whole product. The purchase order id is looked up by product
                        // id, and all of the seller's order ids are sent.
                        viewModel.deleteMultiCartProduct(
                            poId = data.getPOId(item.productId),
                            productId = item.productId,
                            ordersList = OrdersList(data.orderIdList)
                        )
                    }

                    override fun onCloseClick() {
                    }
                }
            )
    }

    private fun askConfirmationBeforeDelete(data: SellerOrderData,
            item: Products,
            lineItem: LineItem) {
        // This dialog guards deleting a product's last variant. Confirming deletes just that
        // variant.
        val context = activity ?: return
        DialogUtils.showGenericDialog(
                context = context,
                title = null,
                msg = getString(R.string.warning_remove_product_from_cart_message),
                label = 0,
                // The confirming button runs onNegativeClick, which deletes.
                positiveBtnTxt = getString(R.string.back_to_cart),
                negativeBtnTxt = getString(R.string.yes_remove_product),
                hideCloseIcon = true,
                callbacks = object : DialogUtils.DialogActionCallback {
                    override fun onPositiveClick() {
                    }

                    override fun onNegativeClick() {
                       deleteVariant(data,item,lineItem)
                    }

                    override fun onCloseClick() {
                    }
                }
            )
    }

    /**
     * method to enable the checkout button only when there are items and a verified address
     */
    private fun showCheckoutButton() {
        // Runs both after totals change and after the address list changes, since either input can
        // flip it. For example, 4 items with 0 verified addresses stay disabled.
        binding.submitButton.isEnabled = itemCnt > 0 && verifiedAddressCount > 0
    }

    /**
     * method to track click events of the cart
     *
     * @param event name of the event
     */
    private fun trackClickEventsForCart(event: String) {
        // Nothing is tracked until calculateCartTotalValues has stored a snapshot.
        if (isAdded && activity != null && cartPageEventAnalyticsData != null) {
            val activityHolder = ActivityHolder(requireActivity())
            val analyticsData = cartPageEventAnalyticsData
            var productEventMap = hashMapOf<String, Any?>()
            AnalyticsParamsHelper.addCommonParams(activityHolder, productEventMap)

            if (analyticsData != null) {
                val poDataList = analyticsData.cartList
                val totalItems = analyticsData.priceSubTotalAfterDiscount
                val itemCount = analyticsData.itemCnt
                val overAllVariant = analyticsData.variantsCount
                // Order value, quantity and variant count come straight from the snapshot, not
                // from the current adapter state.
                productEventMap["Order_Value"] = totalItems
                productEventMap["overall_qty"] = itemCount
                productEventMap["overall_variant"] = overAllVariant

                val productCategoryIds = arrayListOf<String>()
                val productCategorySubIds = arrayListOf<String>()
                val productCategorySkuIds = arrayListOf<String>()
                val productCategoryNames = arrayListOf<String>()
                val variantIds = arrayListOf<String?>()
                val variantNames = arrayListOf<String?>()
                val productCategoryPrice = arrayListOf<String?>()
                val productCategoryAmount = arrayListOf<String?>()
                val sellerIds = arrayListOf<String?>()
                val sellerNames = arrayListOf<String?>()
                val brandName = arrayListOf<String?>()

                var orderCount = 0
                var totalPurchaseValue = 0.0
                // Every seller in the snapshot's cart list is reported, whether it is checked or
                // not.
                poDataList?.forEach { sellerData ->
                    sellerData.sellerOrderData.apply {
                        sellerId?.let { sellerIds.add(it) }
                        sellerName?.let { sellerNames.add(it) }
                    }
                    sellerData.sellerOrderData.cartData?.let { cartData ->
                        orderCount += cartData.size
                        cartData.forEachIndexed { index, poData ->
                            poData.products?.forEach { productList ->
                                productList.value.apply {
                                    productCategoryIds.add(categoryId ?: "")
                                    productCategorySubIds.add(subCategoryId ?: "")
                                    productCategoryNames.add(itemName ?: "")
                                    brandName.add(attributes?.firstOrNull { it.key == "brand" }?.value ?: "")

                                    lineItems.forEach { variant ->
                                        productCategorySkuIds.add(variant.sku ?: "")
                                        variantIds.add(variant.variantId)
                                        variantNames.add(variant.variantDisplayName ?: "")
                                        productCategoryPrice.add(variant.orderPrice.toString())
                                        productCategoryAmount.add(variant.moq.toString())
                                    }
                                }


                            }
                            totalPurchaseValue += poData.subTotal ?: 0.0
                            // The key uses the order's index within its own seller. For example,
                            // two sellers with one order each both write cart_0_taxable_value, and
                            // the second value remains.
                            productEventMap["cart_${index}_taxable_value"] = poData.subTotal ?: 0.0
                        }
                    }
                }

                productEventMap["Category_count"] = productCategoryIds.size
                productEventMap["category_id"] =
                    productCategoryIds.joinToString(",")
                productEventMap["Sub_Category_count"] =
                    productCategorySubIds.size
                productEventMap["sub_category_id"] =
                    productCategorySubIds.joinToString(",")
                productEventMap["Sku_Id_count"] =
                    productCategorySkuIds.size
                productEventMap["skuids"] =
                    productCategorySkuIds.joinToString(",")
                productEventMap["product_count"] =
                    productCategoryNames.size
                productEventMap["Product_names"] =
                    productCategoryNames.joinToString(",")
                productEventMap["variant_id"] =
                    variantIds.joinToString(",")
                productEventMap["variant_name"] =
                    variantNames.joinToString(",")
                productEventMap["Variant_Amount"] = productCategoryPrice.joinToString(",")
                // Counts MOQ entries, which is one per variant.
                productEventMap["Variant_Moq_count"] = productCategoryAmount.size
                productEventMap["Seller_Id_count"] = sellerIds.size
                productEventMap["seller_id"] =
                    sellerIds.joinToString(",")
                productEventMap["seller_name"] =
                    sellerNames.joinToString(",")
                productEventMap["Brand_Name_count"] = brandName.size
                productEventMap["Brand_name"] = brandName.joinToString(",")
                productEventMap["Overall_taxable_value"] =
                    totalPurchaseValue
                productEventMap["No_of_Cart_Orders"] = orderCount
                // These stay null until a seller has been unchecked.
                productEventMap["Unselected_seller_name"] = sellerNameWhenUnselected
                productEventMap["Position_unselected"] = sellerUnselectedPosition
            }
            val event = MoeAnalyticsEvent(event, productEventMap as Map<String, Serializable>)
            AnalyticsTracker2.instance.trackMoeAnalyticsEvent(event)
        }
    }

    /**
     * Track when user land on new cart screen
     *
     * @param event name of the event
     */
    private fun trackCartPageViewEvent(
        event: String,
        sellerCartData: ArrayList<CartAdapter.SellerCartData>?,
        variantsCount : Int,
        priceSubTotalAfterDiscount: Double,
        itemCnt: Int
    ) {
        // Reports a page view built from the values calculateCartTotalValues passes in, and sends
        // it only while attached.
        if (isAdded && activity != null) {
            val activityHolder = ActivityHolder(requireActivity())
            var productEventMap = hashMapOf<String, Any?>()
            AnalyticsParamsHelper.addCommonParams(activityHolder, productEventMap)

            val totalItems = priceSubTotalAfterDiscount
            val itemCount = itemCnt
            val overAllVariant = variantsCount
            productEventMap["Order_Value"] = totalItems
            productEventMap["overall_qty"] = itemCount
            productEventMap["variant_count"] = overAllVariant

            val productCategoryIds = arrayListOf<String>()
            val productCategorySubIds = arrayListOf<String>()
            val productCategorySkuIds = arrayListOf<String>()
            val productCategoryNames = arrayListOf<String>()
            val variantIds = arrayListOf<String?>()
            val variantNames = arrayListOf<String?>()
            val productCategoryPrice = arrayListOf<String?>()
            val productCategoryAmount = arrayListOf<String?>()
            val sellerIds = arrayListOf<String?>()
            val sellerNames = arrayListOf<String?>()
            val brandName = arrayListOf<String?>()
            val productIds = arrayListOf<String?>()
            val productCodes = arrayListOf<String?>()
            val productTypes = arrayListOf<String?>()
            val productSubTypes = arrayListOf<String?>()
            val productCategoryNameAll = arrayListOf<String?>()

            var orderCount = 0
            var totalPurchaseValue = 0.0
            // Walks every seller, every order and every product, building comma-joined id, name,
            // price and MOQ lists for the event.
            sellerCartData?.forEach { sellerCart ->
                val sellerOrderData = sellerCart.sellerOrderData
                sellerOrderData.apply {
                    sellerId?.let { sellerIds.add(it) }
                    sellerName?.let { sellerNames.add(it) }
                }
                sellerOrderData.cartData?.forEach { poData ->
                    orderCount++
                    poData.products?.forEach { productList ->
                        productList.value.apply {
                            productCategoryIds.add(categoryId ?: "")
                            productCategorySubIds.add(subCategoryId ?: "")
                            productCategoryNames.add(itemName ?: "")
                            brandName.add(attributes?.firstOrNull { it.key == "brand" }?.value ?: "")
                            productIds.add(productId)
                            productCodes.add(productCode)
                            productTypes.add(categoryType)
                            productSubTypes.add(categorySubType)
                            productCategoryNameAll.add(CommerceUtils.instance.categoryIdToName(categoryId))
                            lineItems.forEach { variant ->
                                productCategorySkuIds.add(variant.sku ?: "")
                                variantIds.add(variant.variantId)
                                variantNames.add(variant.variantDisplayName ?: "")
                                productCategoryPrice.add(variant.orderPrice.toString())
                                productCategoryAmount.add(variant.moq.toString())
                            }
                        }


                    }
                    totalPurchaseValue += poData.subTotal ?: 0.0
                    // orderCount is raised before the key is built, so keys run from 1 across all
                    // sellers. For example, sellers with 2 and 1 orders give cart_1, cart_2 and
                    // cart_3.
                    productEventMap["cart_${orderCount}_taxable_value"] = poData.subTotal ?: 0.0
                }
            }

            productEventMap["Category_count"] = productCategoryIds.size
            productEventMap["category_id"] =
                productCategoryIds.joinToString(",")
            productEventMap["Sub_Category_count"] =
                productCategorySubIds.size
            productEventMap["sub_category_id"] =
                productCategorySubIds.joinToString(",")
            productEventMap["Sku_Id_count"] =
                productCategorySkuIds.size
            productEventMap["SKU_ID"] =
                productCategorySkuIds.joinToString(",")
            productEventMap["product_count"] =
                productCategoryNames.size
            productEventMap["Product_names"] =
                productCategoryNames.joinToString(",")
            productEventMap["variant_id"] =
                variantIds.joinToString(",")
            productEventMap["variant_name"] =
                variantNames.joinToString(",")
            productEventMap["Variant_Amount"] = productCategoryPrice.joinToString(",")
            productEventMap["Variant_Moq"] = productCategoryAmount.joinToString(",")
            productEventMap["Variant_Moq_count"] = productCategoryAmount.size
            productEventMap["Seller_Id_count"] = sellerIds.size
            productEventMap["seller_id"] =
                sellerIds.joinToString(",")
            productEventMap["seller_name"] =
                sellerNames.joinToString(",")
            productEventMap["Brand_Name_count"] = brandName.size
            productEventMap["Brand_name"] = brandName.joinToString(",")
            productEventMap["Overall_taxable_value"] =
                totalPurchaseValue
            productEventMap["No_of_Cart_Orders"] = orderCount
            productEventMap["product_id"] = productIds.joinToString(",")
            productEventMap["productCode"] =
                productCodes.joinToString(",")
            productEventMap["Type"] =
                productTypes.joinToString(",")
            productEventMap["subType"] =
                productSubTypes.joinToString(",")
            // Product_name repeats the same joined list as Product_names.
            productEventMap["Product_name"] =
                productCategoryNames.joinToString(",")
            productEventMap["category_name"] =
                productCategoryNameAll.joinToString(",")
            val event = MoeAnalyticsEvent(event, productEventMap as Map<String, Serializable>)
            AnalyticsTracker2.instance.trackMoeAnalyticsEvent(event)
        }
    }

    fun captureCartEvent(itemCount: Int, sellerOrders: List<SellerOrderData>?) {
        // A null or empty list is reported as an empty cart instead.
        if (sellerOrders.isNullOrEmpty()) {
            captureEmptyCartEvent()
            return
        }
        val eventMap = HashMap<String, Any?>()
        eventMap["Number of items in cart"] = itemCount
        eventMap["Number of Seller"] = sellerOrders.size
        var totalOrderValue = 0.0
        for (sellerOrder in sellerOrders) {
            // The total order value is the sum of each seller's grand total.
            totalOrderValue += sellerOrder.grandTotal()
        }
        eventMap["Total Order Value"] = totalOrderValue
        val sellerTotals = HashMap<String?, Double>()
        val sellerProductNames = HashMap<String?, List<String?>>()
        for (sellerOrder in sellerOrders) {
            // Keyed by seller id, so two entries with the same id keep only the later totals and
            // names.
            sellerTotals[sellerOrder.sellerId] = sellerOrder.grandTotal()
            sellerProductNames[sellerOrder.sellerId] = sellerOrder.allProducts.map { it.itemName }
        }
        eventMap["Total Order value at each Seller level"] = sellerTotals
        eventMap["Product Name per seller"] = sellerProductNames
        AnalyticsTracker2.trackAnalyticsEvent(
            AnalyticsEvent(
                "Cart",
                "Cart Icon Select",
                eventMap as Map<String, Serializable>,
                "Button Click",
                path = path
            )
        )
    }

    fun captureEmptyCartEvent() {
        val eventMap = HashMap<String, Any?>()
        // The empty-cart event carries only a zero item count.
        eventMap["Number of items in cart"] = 0
        AnalyticsTracker2.trackAnalyticsEvent(
            AnalyticsEvent(
                "Cart",
                "Cart Icon Select",
                eventMap as Map<String, Serializable>,
                "Button Click",
                path = path
            )
        )
    }

    fun handleDocsAPIResponse(failedDocument: String?, verificationStatus: String?) {
        // Acts only while some checked, enabled seller has an order at or above 200000; otherwise
        // it does nothing.
        multiCartAdapter?.sellerCarts?.let { carts ->
            if (carts.any { cart ->
                cart.isEnabled && cart.isChecked &&
                        cart.sellerOrderData?.cartData?.any { (it?.subTotal ?: 0.0) >= 200000.0 } == true
            }) {
                // Any non-empty status other than INVALID or PENDING lets checkout go ahead. For
                // example, "PENDING" with a null status leads to the bottom sheet.
                val isDocVerifiedOrProcessing =
                    !verificationStatus.isNullOrEmpty() &&
                            verificationStatus != "INVALID" &&
                            verificationStatus != "PENDING"

                val isPanVerifiedOrProcessing =
                    !failedDocument.isNullOrEmpty() &&
                            failedDocument != "INVALID" &&
                            failedDocument != "PENDING"

                if (isDocVerifiedOrProcessing || isPanVerifiedOrProcessing) {
                    // isQuery true sends every checked, enabled seller, large orders included.
                    proceedWithCheckOut(true)
                } else {
                    // eligibleQuery counts the orders below 200000 in checked, enabled sellers.
                    var eligibleQuery = 0
                    carts.forEach { cart ->
                        cart.sellerOrderData?.cartData?.takeIf { it.isNotEmpty() }
                            ?.let {
                                if (cart.isEnabled && cart.isChecked) {
                                    eligibleQuery += it.filter { (it?.subTotal ?: 0.0) < 200000.0 }.size
                                }
                            }
                    }
                    var totalQuery = 0
                    // totalQuery counts every order of every seller, checked or not. For example,
                    // checked A with 50000 and 300000 plus unchecked B with one order gives
                    // eligible 1 and total 3.
                    carts.forEach { cart ->
                        totalQuery += cart.sellerOrderData?.cartData?.size ?: 0
                    }

                    showUploadPanBottomSheet(failedDocument, eligibleQuery, totalQuery)
                }
            }
        }
    }

    private fun showUploadPanBottomSheet(failedDocument: String?, eligibleQuery: Int, totalQuery: Int) {
        val panCardUploadInfoBottomSheet = NewPanCardUploadInfoBottomSheet().apply {
            setParam(
                docType = failedDocument,
                isTradeCreditProvider = false,
                includePendingFlow = true,
                eligibleQuery,
                totalQuery,
                cartPageEventAnalyticsData = this@MultiCartFragment.cartPageEventAnalyticsData
            )
            // This fragment is the sheet's listener, so proceeding from the sheet calls
            // onProceedWithEligibleOrders.
            setPanCardBottomSheetListener(this@MultiCartFragment)
        }
        // The blocked-order notice is sent for every document state except PENDING.
        if (failedDocument != "PENDING") {
            viewModel.uiState.notifyPanBlockerOrder(VariantMode.MULTICART)
        }
        panCardUploadInfoBottomSheet.show(requireActivity().supportFragmentManager, "")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The nav controller has to be found before initPostActivityCreated, since the response
        // handlers may navigate.
        navController = Navigation.findNavController(view)
        initPostActivityCreated()

    }
    override fun onResume() {
        super.onResume()
        // The cart is reloaded on every resume, so changes made on other screens appear on return.
        if (launchType != LAUNCH_TYPE_EMPTY_CART) {
            viewModel.loadCartData()
        }
        // Without a delivery address, both the default address and the full list are fetched.
        // Otherwise only the toolbar label is refreshed.
        if (viewModel.deliveryAddress == null) {
            viewModel.getDefaultAddress()
            viewModel.getAddressListByOrgId()
        } else {
            updateAddressInActionBar()
        }
    }

    /**
     * update address label in action bar
     */
    fun updateAddressInActionBar() {
        // When nickName is null, the Address object itself is passed as the format argument.
        val addressName = viewModel.deliveryAddress?.nickName ?: viewModel.deliveryAddress
        binding.toolbarBinding.subTitle.text =
            getString(R.string.deliver_to_nickname, addressName)
    }

    /**
     * update list with new items from backend
     *
     * @param data sellerorderdata which is updated
     */
    fun updateList(data: SellerOrderData?) {
        // A null update changes nothing and schedules no recalculation.
        data ?: return
        multiCartAdapter?.apply {
            sellerCarts.forEachIndexed { index, sellerCartData ->
                sellerCartData.sellerOrderData.cleanData()
                if (sellerCartData.sellerOrderData.sellerId == data.sellerId) {
                    sellerCartData.sellerOrderData = data
                    sellerCartData.errorMessage = null
                    // A seller is enabled only without a MOV message and without an in-stock
                    // message.
                    sellerCartData.isEnabled = data.movMessage.isNullOrEmpty()
                            && !data.isInStockMessagePresent()

                    data.sellerId?.let {
                        // A recorded check state wins. Otherwise the seller starts checked exactly
                        // when it is enabled, and that choice is recorded.
                        val promoAvailability = viewModel.promoAvailability[it]
                        if (promoAvailability != null) {
                            sellerCartData.isChecked = promoAvailability
                        } else {
                            sellerCartData.isChecked = sellerCartData.isEnabled
                            viewModel.promoAvailability[it] = sellerCartData.isEnabled
                        }
                    }

                    notifyItemChanged(
                        index
                    )
                }
            }
        }

        multiCartAdapter?.apply {
            // Second pass: sellers left with no orders after cleaning are collected and then
            // removed together.
            val removableSellerCount = ArrayList<CartAdapter.SellerCartData>()
            sellerCarts.forEach {
                val cartData = it.sellerOrderData
                cartData.cleanData()
                if (cartData.cartData.isNullOrEmpty()) {
                    removableSellerCount.add(it)
                }
            }
            sellerCarts.removeAll(removableSellerCount)
            // An emptied cart switches to the empty layout through onCartCleared. A full redraw
            // happens only when some seller was removed.
            if (sellerCarts.isEmpty()) {
                listener.onCartCleared()
            } else if (removableSellerCount.isNotEmpty()) {
                notifyDataSetChanged()
            }
        }

        // Totals are recomputed 1000 ms later, and skipped if the view is gone by then.
        Handler(Looper.getMainLooper()).postDelayed({
            if (isAdded && view != null) calculateCartTotalValues()
        }, 1000)

    }


    /**
     * method to update the address list and set the default address in view
     *
     * @param addresses address list from the backend
     */
    fun updateAddressList(addresses: List<Address>) {
        // The verified count is updated first so that the checkout button reflects the new list at
        // once.
        verifiedAddressCount = getHavingVerifiedAddressCount(addresses)
        showCheckoutButton()
        // Uses the stored address if any, else the first address flagged default. With neither,
        // the delivery address stays as it was.
        var defaultAddress: Address? = this.address
        if (defaultAddress == null) {
            defaultAddress = addresses.firstOrNull { it.isDefault() }
        }
        defaultAddress?.let { address ->
            address.isSelected = true
            viewModel.deliveryAddress = address
        }
        // The list is copied into the UI state and posted, so it reaches observers on the main
        // thread.
        viewModel.uiState.addressList = ArrayList(addresses)
        viewModel.uiState.addresses.postValue(Resource(viewModel.uiState.addressList))
    }

    private fun getHavingVerifiedAddressCount(data: List<Address>?): Int {
        val verifiedAddressList = data?.filter {
            // For example, an ACTIVE address with system verification success counts, while an
            // INACTIVE one with the same status does not. A null list gives 0.
            it.status == "ACTIVE" && (it.addressVerificationStatus ==
                VerificationStatus.TL_VERIFICATION_SUCCESS.title
             || it.addressVerificationStatus ==
                VerificationStatus.SYSTEM_VERIFICATION_SUCCESS.title
            )
        }
        return verifiedAddressList?.size ?: 0
    }

    /* show bottom sheet for choose address */
    private fun showAddressBottomSheet() {
        // Loading is shown while the sheet is prepared and cleared once it has been handed to the
        // fragment manager.
        viewModel.uiState.setLoading(true)
        val addressListDialogFragment = AddressListDialogFragment().apply {
            setParams(addNewAddressClickListener, addressDialogListener)
        }
        // Flagging the sheet open makes the next address pick also update every order's address.
        isAddressDialogOpened = true
        activity?.supportFragmentManager?.let {
            addressListDialogFragment.show(it, "")
            viewModel.uiState.setLoading(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, launchType stays 0, the normal cart launch.
        arguments?.let { launchType = it.getInt("LAUNCH_TYPE") }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // The binding is created here, so binding works only from this point on.
        _binding = CheckoutBinding.inflate(inflater, container, false)
        return binding.rootLayout
    }

    override fun onProceedWithEligibleOrders() {
        // The bottom sheet's proceed action checks out only the orders below 200000.
        proceedWithCheckOut(isQuery = false)
    }

}
