/*
 * Drives the checkout screen for either a multi-seller cart or a single buy-now order: it shows
 * the delivery address, price breakdown, order list, GST status and coupon state, then hands off
 * to payment. Setup in initPostActivityCreated subscribes private observers to the view model's
 * LiveData, and each response goes through a small ResourceHandler subclass that updates fragment
 * fields or calls back into loadUI or loadCartData. Both flows render through loadCartData: loadUI
 * wraps buy-now data into a one-order cart, so handlers that replace buyNowPoData clear
 * cartResponseData first to force that rebuild. Shared state lives in the view model
 * (cartResponseData, buyNowPoData, selectedAddress) plus fragment fields for coupon, GST and
 * analytics values.
 */
package com.obvevel.commerce.ui.cart.fragments

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.onboarding.revamped.KYCResponse
import com.obvevel.commerce.api.model.order.AdvancePaymentConfig
import com.obvevel.commerce.api.model.order.LineItem
import com.obvevel.commerce.api.model.order.PoData
import com.obvevel.commerce.api.model.order.PriceDetails
import com.obvevel.commerce.api.model.order.PromoRequest
import com.obvevel.commerce.api.model.order.PromoRequestMultiCart
import com.obvevel.commerce.api.model.order.post.PostMultiCartResponseData
import com.obvevel.commerce.api.model.order.put.PutBulkUpdateAddress
import com.obvevel.commerce.api.model.paylater.ActivateResponse
import com.obvevel.commerce.api.model.promotions.Promotion
import com.obvevel.commerce.api.model.promotions.PromotionGroupItem
import com.obvevel.commerce.api.model.purchaseorder.sendpo.POEditRequest
import com.obvevel.commerce.api.model.purchaseorder.sendpo.SendOrder
import com.obvevel.commerce.api.model.purchaseorder.sendpo.SendOrderResult
import com.obvevel.commerce.api.model.serviceability.Serviceability
import com.obvevel.commerce.api.model.sme.profile.Address
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.SolvApplication
import com.obvevel.commerce.base.fragment.AddressListDialogFragment
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.base.model.ResourceHandler
import com.obvevel.commerce.databinding.FragmentCartCheckoutBinding
import com.obvevel.commerce.ui.cart.adapter.CartOrderAdapter
import com.obvevel.commerce.ui.cart.model.CheckoutAnalyticsParams
import com.obvevel.commerce.ui.cart.model.CheckoutPageEventAnalyticsData
import com.obvevel.commerce.ui.cart.model.MultiCartViewModel
import com.obvevel.commerce.ui.cart.model.ProductTracking
import com.obvevel.commerce.ui.onboarding.dialog.AddressLimitExceedDialog
import com.obvevel.commerce.ui.onboarding.dialog.AddressLimitExceedDialogLauncher
import com.obvevel.commerce.ui.onboarding.model.AddressMapper
import com.obvevel.commerce.ui.onboarding.model.InventoryAddressConfig
import com.obvevel.commerce.ui.onboarding.model.OnboardingAddress
import com.obvevel.commerce.ui.productdetail.ProductDetailActivity
import com.obvevel.commerce.ui.settings.SettingsActivity
import com.obvevel.commerce.ui.smeprofile.ProfileActivity
import com.obvevel.commerce.ui.web.SecureWebActivity
import com.obvevel.commerce.utils.ApplyOffersSheet
import com.obvevel.commerce.utils.CommerceUtils
import com.obvevel.commerce.utils.DialogUtils
import com.obvevel.commerce.utils.OrderUtils
import com.obvevel.commerce.utils.ViewUtils2
import com.obvevel.commerce.utils.analytics.ActivityHolder
import com.obvevel.commerce.utils.analytics.AnalyticsEvent
import com.obvevel.commerce.utils.analytics.AnalyticsTracker
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2
import com.obvevel.ui.components.snackbar.SvSnackbar
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber
import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap

/**
 * Implements OfferActionListener so the offers sheet can call back into offerCodeEntered,
 * applyOfferClicked and onImInterestedClicked.
 */
@AndroidEntryPoint
class PlaceOrderFragment : Hilt_PlaceOrderFragment(),
    ApplyOffersSheet.OfferActionListener {

    override val pageName: String = "PlaceOrderFragment"
    /**
     * _binding is non-null only between onCreateView and onDestroyView; the binding getter throws
     * through !! outside that window, so most response handlers check isAdded before touching
     * views.
     */
    private var _binding: FragmentCartCheckoutBinding? = null
    val binding: FragmentCartCheckoutBinding
        get() = _binding!!
    override var path: String = "/PlaceOrderFragment"
    /**
     * Starts as an empty string and is replaced only in the buy-now branch of loadCartData; the
     * remove-coupon and pay-later calls read it and fall back to "" when it is null.
     */
    private var orderId: String? = ""
    /**
     * Captured from the view model's selected address at setup; updateAddressList prefers it over
     * the server's default flag when marking the selected entry.
     */
    private var address: Address? = null
    /**
     * Delivery pin added to analytics props. Setup and updateAddressList store the raw pin, but
     * updateAddressInUI stores it formatted through OrderUtils.formatPin.
     */
    private var deliveryPin: String? = null
    /**
     * Set just before the address sheet is shown and cleared by the first selection handled or by
     * dismissal, so checkIsAddressDialogOpened acts at most once per opening.
     */
    private var isAddressDialogOpened = false
    /**
     * Count of available line items from the last render, read by navigateToCartPaymentFragment
     * for its analytics.
     */
    private var variantsCount = 0
    /**
     * Total pieces across available line items; reset and recounted on every loadCartData and sent
     * to payment as noOfItems.
     */
    private var itemCount = 0
    /**
     * Stays -1 until LivAddressConfigHandler parses the server limit; while -1, no address count
     * passes the maxAddressLimit > addressCount test, so adding an address shows the limit dialog.
     */
    var maxAddressLimit = -1
    /**
     * Order chosen in onReorderClick, kept so AdvancePaymentHandler can pair it with the config
     * response that arrives later.
     */
    var poDataAdvanceConfig: PoData? = null
    /**
     * Code from the most recent apply request; used in coupon analytics and as the code sent when
     * removing a buy-now coupon.
     */
    var lastAppliedCoupon: String? = null
    private var couponCodeApplied = "No"
    /**
     * Discount value of a promotion picked from the offers list, reported with the coupon_applied
     * event; a typed code leaves the previous value in place.
     */
    private var couponCodeAmount: Double? = null
    /**
     * Set by GstDetailsHandler from the first KYC document; isGstPresent decides whether the GST
     * consent dialog appears before payment.
     */
    var isGstPresent = false
    var buyerGstNumber: String? = null
    /**
     * Passed to the offers sheet; set to true on the pay-later paths and back to false whenever
     * the ordinary offer list is opened.
     */
    var shouldShowPayLaterOnlyCoupons: Boolean = false

    /**
     * Built at the end of each loadCartData; onItemClick skips its c_edit event while this is
     * still null.
     */
    var checkoutAnalyticsParams: CheckoutAnalyticsParams? = null

    /**
     * Must be initialised before onViewCreated runs, because initPostActivityCreated reads it at
     * once.
     */
    lateinit var viewModel: MultiCartViewModel

    /**
     * The flag is cleared first, so only one call per sheet opening acts; both the sheet listener
     * and selectedAddressData call this, and the later call finds the flag false. A cart pushes
     * the address to every order through one bulk update, while buy-now just stores the selection.
     */
    private fun checkIsAddressDialogOpened(selectedAddress: Address) {
        if (isAddressDialogOpened) {
            isAddressDialogOpened = false
            if (!viewModel.isBuyNow) {
                sendBulkUpdateAddressForOrders(selectedAddress)
            } else {
                viewModel.selectedAddress = selectedAddress
            }
        }
    }

    private val placeOrderAdapterListener = object :
        CartOrderAdapter.OrderActionListener {
        override fun onItemClick(data: PoData, position: Int) {
            // Sends c_edit with a one-based row position; coupon status is "success" when this
            // order's promo applies, "FAILED" when a code was tried but does not apply, and null
            // otherwise.
            if (isAdded && activity != null && checkoutAnalyticsParams != null) {
                AnalyticsTracker.trackCheckoutEvent(
                    "c_edit",
                    ActivityHolder(requireActivity()),
                    checkoutAnalyticsParams?.cartResponseData,
                    checkoutAnalyticsParams?.itemCount ?: 0,
                    checkoutAnalyticsParams?.variantsCount ?: 0,
                    checkoutAnalyticsParams?.applicableCharges ?: 0.0,
                    buyerGstNumber,
                    getPANVerificationStatus(),
                    if (lastAppliedCoupon.isNullOrEmpty()) "NO" else "YES",
                    if (data.isPromoApplicable()) "success" else if (!lastAppliedCoupon.isNullOrEmpty()) "FAILED" else null,
                    lastAppliedCoupon,
                    position + 1,
                )
            }

            // Buy-now goes back to the product page of the order's first product, passing the
            // order along, and finishes this activity; a cart logs the edit and returns to the
            // previous screen.
            if (viewModel.isBuyNow) {
                activity?.let { activity ->
                    viewModel.buyNowPoData?.let { buyNowResp ->
                        var launchType: String? = null
                        if (viewModel.isBuyNow) {
                            launchType = "LAUNCH_TYPE_FROM_BUY_NOW"
                        } else {
                            launchType = "LAUNCH_TYPE_FROM_CART"
                        }
                        val firstItem = buyNowResp.products?.values?.firstOrNull()
                        // With no products in the order nothing happens and the activity stays
                        // open.
                        firstItem?.let {
                            activity.startActivity(
                                ProductDetailActivity.createIntent(
                                    activity, it.productId, "", null, null, null, launchType, null,
                                    buyNowResp.sellerName, buyNowResp, null, null, ""
                                )
                            )
                            activity.finish()
                        }
                    }
                }
            } else {
                val extras = HashMap<String, Serializable?>()
                extras.putAll(data.getSecureProps())
                AnalyticsTracker2.trackAnalyticsEvent(
                    AnalyticsEvent(
                        "Cart",
                        "cart_browse_edit_order",
                        extras,
                        "",
                        null,
                        null,
                        ""
                    )
                )
                activity?.onBackPressed()
            }
        }

        override fun onTrackClick(orderKey: String) {}
        // Records the order before requesting its seller's advance-payment config, because
        // AdvancePaymentHandler reads poDataAdvanceConfig when the response arrives; orders
        // without a seller id are ignored.
        override fun onReorderClick(data: PoData) {
            val sellerId = data.sellerId
            if (sellerId != null) {
                poDataAdvanceConfig = data
                viewModel.launchGetAdvancePaymentConfig(sellerId)
            }
        }
    }

    /**
     * Created once with the fragment and kept across view recreation, which is why onDestroyView
     * detaches it from the RecyclerView.
     */
    private val placeOrderAdapter: CartOrderAdapter = CartOrderAdapter(placeOrderAdapterListener, false)

    companion object {
        private val NAME: String = PlaceOrderFragment::class.java.name
        const val PURCHASE = "PURCHASE"
        const val ADD_PRODUCT = "ADD_PRODUCT"

        // The observer hubs (PlaceOrderObserver, PlaceOrderAddressObserver, PlaceOrderEventObserver,
        // PlaceOrderProgressObserver, PlaceOrderResponseObserver, PlaceOrderStatusObserver) hand a
        // change to the observer it is meant for.
        @Suppress("UNCHECKED_CAST")
        private fun <T> Observer<T>.take(value: Any?) = onChanged(value as T)
        // Each entry forwards one value to the matching private observer; take casts without
        // checking, so a value of the wrong type is only detected as a ClassCastException once the
        // observer uses it.
        @JvmStatic fun onAdvancePaymentConfigResult(f: PlaceOrderFragment, r: Resource<*>) = f.getAdvancePaymentConfigObserver.take(r)
        @JvmStatic fun onGstDetailsResult(f: PlaceOrderFragment, r: Resource<*>) = f.getGSTDetailsObserver.take(r)
        @JvmStatic fun onSelectedAddressData(f: PlaceOrderFragment, r: Address) = f.selectedAddressData.take(r)
        @JvmStatic fun onRemovePromoResult(f: PlaceOrderFragment, r: Resource<*>) = f.removePromoObserver.take(r)
        @JvmStatic fun onSendOrderResult(f: PlaceOrderFragment, r: Resource<*>) = f.sendOrderObserverData.take(r)
        @JvmStatic fun onRefreshAddressListResult(f: PlaceOrderFragment, r: Resource<*>) = f.refreshAddressListObserver.take(r)
        @JvmStatic fun onPayLaterActivateResult(f: PlaceOrderFragment, r: Resource<*>) = f.payLaterActivateObserver.take(r)
        @JvmStatic fun onGstAgreedResult(f: PlaceOrderFragment, r: Resource<*>) = f.gstAgreedObserverData.take(r)
        @JvmStatic fun onAddressUpdated(f: PlaceOrderFragment, r: Resource<*>) = f.updateAddressObserver.take(r)
        @JvmStatic fun onRemoveBuyNowPromoResult(f: PlaceOrderFragment, r: Resource<*>) = f.removeBuyNowPromoObserver.take(r)
        @JvmStatic fun onUpdatePoAddressResult(f: PlaceOrderFragment, r: Resource<*>) = f.updatePOAddressObserver.take(r)
        @JvmStatic fun onAddressListByOrgIdResult(f: PlaceOrderFragment, r: Resource<*>) = f.addressListByOrgIdObserver.take(r)
        @JvmStatic fun onApplyBuyNowPromoResult(f: PlaceOrderFragment, r: Resource<*>) = f.applyBuyNowPromoObserver.take(r)
        @JvmStatic fun onPromoGroupListResult(f: PlaceOrderFragment, r: ApiResponse<*>) = f.promoGroupListObserver.take(r)
        @JvmStatic fun onLivAddressConfigResult(f: PlaceOrderFragment, r: Resource<*>) = f.livAddressConfig.take(r)
        @JvmStatic fun onServiceabilityResult(f: PlaceOrderFragment, r: Resource<*>) = f.serviceabilityObserver.take(r)
        @JvmStatic fun onPromoListResult(f: PlaceOrderFragment, r: Resource<*>) = f.promoListObserver.take(r)
        @JvmStatic fun onDefaultAddressResult(f: PlaceOrderFragment, r: Resource<*>) = f.defaultAddress.take(r)
        @JvmStatic fun onAddressBulkUpdateResult(f: PlaceOrderFragment, r: Resource<*>) = f.addressBulkUpdateObserver.take(r)
        @JvmStatic fun onApplyPromoResult(f: PlaceOrderFragment, r: Resource<*>) = f.applyPromoObserver.take(r)
    }

    /**
     * One listener instance is shared by every clickable view; onClick tells them apart by
     * identity against the binding's views.
     */
    private val onClickListener = View.OnClickListener { v -> onClick(v) }
    /**
     * Receives the KYC lookup started in onStart with "GST"; the loading state is cleared whatever
     * the outcome, and success goes to GstDetailsHandler.
     */
    private val getGSTDetailsObserver: Observer<Resource<ApiResponse<KYCResponse>>> =
        Observer<Resource<ApiResponse<KYCResponse>>> {
            viewModel.addressViewModel().setLoading(false)
            it.handle(GstDetailsHandler(this))
        }

    /**
     * A successful bulk address update triggers a fresh address fetch so the sheet shows the new
     * state.
     */
    private val addressBulkUpdateObserver: Observer<Resource<ApiResponse<ArrayList<PoData>>>> = Observer {
        it.handle(AddressBulkUpdateHandler(this))
    }

    /**
     * Onboarding addresses are converted to Address and merged into the address view model by
     * updateAddressList.
     */
    private val addressListByOrgIdObserver =
        Observer<Resource<ApiResponse<List<OnboardingAddress>>>> {
            viewModel.addressViewModel().setLoading(false)
            it.handle(AddressListHandler(this))
        }

    /**
     * Any refresh signal refetches addresses; its Boolean payload is not read.
     */
    private val refreshAddressListObserver = Observer<Resource<Boolean>> {
        viewModel.fetchAddresses()
    }

    /**
     * Refetches addresses after every update result, without checking whether the update
     * succeeded.
     */
    private val updateAddressObserver = Observer<Resource<ApiResponse<Any>>> {
        viewModel.addressViewModel().setLoading(false)
        viewModel.fetchAddresses()
    }

    /**
     * Fires when the address view model emits a selection. For buy-now the checkout's address is
     * also updated, and the page reloads in that call's completion callback.
     */
    private val selectedAddressData = Observer<Address> { selectedAddress ->
        viewModel.addressViewModel().setLoading(false)
        viewModel.selectedAddress = selectedAddress
        checkIsAddressDialogOpened(selectedAddress)
        if (viewModel.isBuyNow) {
            updateAddressInUI(selectedAddress)
            viewModel.getCheckoutId()?.let {
                viewModel.launchUpdateCheckoutAddress(selectedAddress, it) {
                    loadUI()
                }
            }
        }
    }

    /**
     * Answers the check requested by DefaultAddressHandler; a success that carries data triggers
     * loadUI.
     */
    private val serviceabilityObserver = Observer<Resource<ApiResponse<Serviceability>>> {
        viewModel.addressViewModel().setLoading(false)
        it.handle(ServiceabilityResultHandler(this))
    }

    /**
     * Maps each onboarding address to Address in the same order; an empty input gives an empty
     * list.
     */
    fun copyInventoryAddressToAddressList(listAddress: List<OnboardingAddress>): List<Address> {
        val newList: MutableList<Address> = ArrayList()
        listAddress.forEach {
            newList.add(AddressMapper.toAddress(it))
        }
        return newList
    }

    /**
     * Example: with a limit of 5, a count of 3 closes this activity and opens the Company Details
     * profile screen, passing true only when the count equals expectedCount; a count of 5 shows
     * the limit dialog instead.
     */
    private val addNewAddressClickListener = object : AddressListDialogFragment.OnAddAddressClickListener {
        override fun onAddAddressClick(addressCount: Int, expectedCount: Int) {
            if (maxAddressLimit > addressCount) {
                activity?.let { activity ->
                    activity.finish()
                    val intent = ProfileActivity.createIntent(
                        activity,
                        "Company Details", (addressCount == expectedCount)
                    )
                    startActivity(intent)
                }
            } else {
                val addressLimitExceedDialog = AddressLimitExceedDialog()
                AddressLimitExceedDialogLauncher.showAddressLimitExceedDialog(addressLimitExceedDialog, activity?.supportFragmentManager)
            }
        }
    }

    /**
     * A null nickname or contact number shows as blank text.
     */
    fun updateAddressInUI(listAddress: Address) {
        binding.txtAddressTitle.text = if (listAddress.nickName != null) listAddress.nickName else ""
        binding.txtMobile.text = if (listAddress.contactNumber != null) listAddress.contactNumber else ""
        binding.txtShippingAddress.text = listAddress.getShippingAddress(true)
        deliveryPin = OrderUtils.formatPin(listAddress.pin)
    }


    /**
     * Handles a pick from the address sheet; entries without an id are ignored entirely.
     */
    private val addressDialogListener = object : AddressListDialogFragment.AddressDialogListener {
        override fun onAddressSelected(listAddress: Address) {
            // Marked default locally and sent through updateAddress, whose result refetches the
            // list.
            listAddress.setDefault(true)
            listAddress.id?.let {
                viewModel.updateAddress(listAddress,
                    it
                )
                viewModel.selectedAddress = listAddress
                updateAddressInUI(listAddress)
                viewModel.addressViewModel().selectAddress(listAddress)
                // Does nothing for a cart; for buy-now the order's address is updated and
                // UpdatePoAddressHandler reloads the page.
                updateBuyNowDeliveryAddress(listAddress)
                // The cart path gets its bulk update here, since the flag is still set from
                // showAddressBottomSheet.
                checkIsAddressDialogOpened(listAddress)
            }

        }

        override fun onDismiss() {
            // Clearing the flag means a selection emitted later from elsewhere does not start a
            // bulk update.
            isAddressDialogOpened = false
        }
    }

    /**
     * Apply-coupon result for a cart; PostCartResultHandler stores and re-renders the priced cart.
     */
    private val applyPromoObserver =
        Observer<Resource<ApiResponse<PostMultiCartResponseData>>> { it.handle(PostCartResultHandler(this)) }

    /**
     * Apply-coupon result for buy-now; the returned order replaces buyNowPoData.
     */
    private val applyBuyNowPromoObserver =
        Observer<Resource<ApiResponse<PoData>>> { resp: Resource<ApiResponse<PoData>> ->
            resp.handle(
                ApplyBuyNowPromoHandler(
                    this
                )
            )
        }

    /**
     * Skipped when the fragment has no activity, because PromoListHandler needs it to build the
     * sheet.
     */
    private val promoListObserver = Observer<Resource<ApiResponse<ArrayList<Promotion>>>> { value ->
        activity?.let { activity -> value.handle(PromoListHandler(activity, this)) }
    }

    /**
     * Buy-now removal result; the handler resets the promo views before reloading from the
     * returned order.
     */
    private val removeBuyNowPromoObserver = Observer<Resource<ApiResponse<PoData>>> { value ->
        viewModel.addressViewModel().setLoading(false)
        value.handle(RemoveBuyNowPromoHandler(this))
    }

    /**
     * Cart removal result; PromoRemoveResultHandler stores the cart, resets promo views and
     * re-renders.
     */
    private val removePromoObserver = Observer<Resource<ApiResponse<PostMultiCartResponseData>>> { it.handle(
        PromoRemoveResultHandler(this)
    ) }

    /**
     * Activation result; success fetches pay-later coupons for this order.
     */
    private val payLaterActivateObserver = Observer<Resource<ApiResponse<ActivateResponse>>> {
        viewModel.addressViewModel().setLoading(false)
        it.handle(PayLaterActivateListener(this))
    }

    /**
     * Config for the order remembered in onReorderClick, shown in a dialog on success.
     */
    private val getAdvancePaymentConfigObserver = Observer<Resource<ApiResponse<AdvancePaymentConfig>>> {
        viewModel.addressViewModel().setLoading(false)
        it.handle(AdvancePaymentHandler(this))
    }

    /**
     * Only the first group's promotions are listed; a null response, no groups or no promotions
     * show an empty sheet.
     */
    private val promoGroupListObserver = Observer<ApiResponse<ArrayList<PromotionGroupItem>>?> {
        val promotedList = arrayListOf<Promotion>()
        it?.data?.firstOrNull()?.promotions?.let {
            promotedList.addAll(it)
        }
        ApplyOffersSheet.createBottomSheetView(
            ApplyOffersSheet(),
            requireContext(),
            promotedList,
            this,
            shouldShowPayLaterOnlyCoupons
        )
    }

    /**
     * The response may be null; then only the loading state is cleared.
     */
    private val defaultAddress =
        Observer<Resource<ApiResponse<Address>>?> { resp ->
            viewModel.addressViewModel().setLoading(false)
            resp?.handle(DefaultAddressHandler(this))
        }

    /**
     * Result of updating a buy-now order's address; success replaces the order and reloads the
     * page.
     */
    private val updatePOAddressObserver =
        Observer<Resource<ApiResponse<PoData>>> { resp ->
            viewModel.addressViewModel().setLoading(false)
            resp.handle(UpdatePoAddressHandler(this))
        }

    /**
     * Result of sendOrder; success moves on to payment.
     */
    private val sendOrderObserverData =
        Observer<Resource<ApiResponse<SendOrderResult>>> { resp ->
            viewModel.addressViewModel().setLoading(false)
            resp.handle(PlaceOrderResponseHandler(this))
        }

    /**
     * Result of the GST consent sent from the payment dialog; success goes to payment.
     */
    private val gstAgreedObserverData =
        Observer<Resource<ApiResponse<Any>>?> { resp ->
            viewModel.addressViewModel().setLoading(false)
            resp?.handle(GstAgreedHandler(this))
        }

    /**
     * A null response shows a generic error snackbar over the order list instead of updating the
     * limit.
     */
    private val livAddressConfig =
        Observer<Resource<ApiResponse<InventoryAddressConfig>>?> { resp ->
            if (resp != null) {
                resp.handle(LivAddressConfigHandler(this))
            } else {
                SvSnackbar.make(
                    binding.rvPlaceOrder,
                    resources.getString(R.string.something_went_wrong),
                    0,
                    null,
                    true
                )?.show()
            }
        }

    /**
     * A remembered address wins: it is marked selected and its pin used. Otherwise every entry
     * whose adrDefaultStatus equals the yes string is marked, and with several defaults the last
     * one's pin is kept. The list is then copied into the address view model.
     */
    fun updateAddressList(listAddress: List<Address>) {
        if (address != null) {
            address?.isSelected = true
            deliveryPin = address?.pin
        } else
            for (addressItem in listAddress) {
                if (addressItem.adrDefaultStatus == getString(R.string.yes)) {
                    addressItem.isSelected = true
                    deliveryPin = addressItem.pin
                }
            }
        viewModel.addressViewModel().addressList = ArrayList<Address>(listAddress)
    }

    /**
     * Collects every order's id, nulls included, into one request; example: three orders give a
     * three-id list. Without cart data nothing is sent.
     */
    fun sendBulkUpdateAddressForOrders(listAddress: Address) {
        viewModel.cartResponseData?.items?.let { items ->
            val orderIds = ArrayList<String?>(items.size)
            items.forEach {
                orderIds.add(it.orderId)
            }
            val addressUpdate = PutBulkUpdateAddress(listAddress, orderIds)
            viewModel.bulkUpdateAddress(addressUpdate)
        }
    }

    /**
     * Shows the GST-unavailable prompt and status and hides the number; both views route to GST
     * settings through onClick.
     */
    fun noGST() {
        binding.gstDetailsHolderView.textStatus.visibility = View.VISIBLE
        binding.gstDetailsHolderView.textGSTUnAvailable.visibility = View.VISIBLE
        ViewUtils2.hide(binding.gstDetailsHolderView.gstNumber)
        binding.gstDetailsHolderView.textGSTUnAvailable.setOnClickListener(onClickListener)
        binding.gstDetailsHolderView.textStatus.setOnClickListener(onClickListener)
    }

    /**
     * Only buy-now orders are updated here; cart orders are updated by the bulk update in
     * checkIsAddressDialogOpened.
     */
    private fun updateBuyNowDeliveryAddress(listAddress: Address) {
        if (!viewModel.isBuyNow) {
            return
        }
        viewModel.addressViewModel().setLoading(true)
        // Loading stays on until updatePOAddressObserver clears it.
        getFirstPoData()?.orderId?.let { orderId ->
            viewModel.updatePoAddress(listAddress, orderId)
        }
    }

    /**
     * Built fresh on each read, so callers may add keys such as coupon_code without affecting
     * later events. order_id is put first, so any same key in the first order's props replaces it;
     * delivery_pin is added only when known.
     */
    val secureProps: HashMap<String, Serializable?>
        get() {
            val secureProps = HashMap<String, Serializable?>()
            secureProps["order_id"] = orderId
            getFirstPoData()?.let { poData ->
                secureProps.putAll(poData.getSecureProps())
            }
            deliveryPin?.let {
                secureProps["delivery_pin"] = it
            }
            return secureProps
        }

    /**
     * Buy-now reads buyNowPoData even after loadUI has wrapped it into cartResponseData; a cart
     * gives its first order, or null when empty.
     */
    private fun getFirstPoData(): PoData? {
        return if (viewModel.isBuyNow) {
            viewModel.buyNowPoData
        } else {
            viewModel.cartResponseData?.items?.getOrNull(0)
        }
    }

    /**
     * Per order, categories and subcategories are gathered from every product and quantity sums
     * orderQuantity over all line items, unavailable ones included; example: line items of 3 and 2
     * give 5. Orders are keyed order_1, order_2 in list order, which the LinkedHashMap keeps, and
     * the result is logged before it is returned.
     */
    private fun extractTrackingData(
        data: PostMultiCartResponseData,
        totalItemCount: Int,
        totalVariantsCount: Int,
        totalDeliveryCharge: Double
    ): CheckoutPageEventAnalyticsData {
        // Missing price details count as 0.0.
        val grandTotal = data.priceDetails?.grandTotal ?: 0.0
        val subTotal = data.priceDetails?.subTotal ?: 0.0
        val taxTotal = data.priceDetails?.taxTotal ?: 0.0
        val orderTracking = LinkedHashMap<String, ProductTracking>()
        data.items?.forEachIndexed { index, poData ->
            val categoryIds = ArrayList<String>()
            val subCategoryIds = ArrayList<String>()
            poData.products?.forEach { (_, product) ->
                product.categoryId?.let { categoryIds.add(it) }
                product.subCategoryId?.let { subCategoryIds.add(it) }
            }
            var quantity = 0
            poData.products?.values?.forEach { product ->
                var productQuantity = 0
                product.lineItems.forEach { productQuantity += it.orderQuantity }
                quantity += productQuantity
            }
            val tracking = ProductTracking(
                poData.sellerName,
                poData.buyerCollectibleTotal,
                quantity,
                poData.taxTotal ?: 0.0,
                poData.subTotal ?: 0.0,
                poData.deliveryChargeDetail?.netDeliveryCharge?.toDoubleOrNull() ?: 0.0,
                categoryIds,
                subCategoryIds
            )
            orderTracking["order_${index + 1}"] = tracking
        }
        val trackingData = CheckoutPageEventAnalyticsData(
            grandTotal, subTotal, totalDeliveryCharge, taxTotal,
            totalItemCount, totalVariantsCount, orderTracking
        )
        logCheckoutPageEventAnalyticsData(trackingData)
        return trackingData
    }

    /**
     * Renders one priced cart: money rows, delivery charges, item counts, the order list, coupon
     * state and checkout analytics. Nothing happens when priceDetails is missing; itemCount is
     * reset because it accumulates across orders below, while the variant count is local.
     */
    private fun loadCartData(data: PostMultiCartResponseData) {
        val priceDetails = data.priceDetails ?: return
        var totalOrderItemVariantCount = 0
        itemCount = 0

        var totalSellingCharge = 0.0

        binding.txtGoodsValue.text = getString(R.string.decimal_price_with_rupee_symbol, priceDetails.subTotal)
        binding.txtGstTaxes.text = getString(R.string.decimal_price_with_rupee_symbol, priceDetails.taxTotal)

        // A positive discount shows the discount row and swaps the tax figure for the
        // after-discount value; zero, negative or missing hides the row.
        binding.sellerDiscountView.apply {
            priceDetails.discountTotal?.toDouble()?.let {
                if (it > 0) {
                    visibility = View.VISIBLE
                    findViewById<TextView>(R.id.txtSellerDiscountValue).text = "-${getString(R.string.decimal_price_with_rupee_symbol, it)}"
                    binding.txtGstTaxes.text = getString(R.string.decimal_price_with_rupee_symbol, priceDetails.taxTotalAfterDiscount)
                } else {
                    ViewUtils2.hide(this)
                }
            } ?: ViewUtils2.hide(this)
        }

        // The total fills both the checkout bar and the summary; buy-now overwrites the bar below
        // with its order total, and handlePromoChanges may overwrite both.
        priceDetails.totalAmount.also {
            binding.txtCheckoutValue.text = getString(R.string.decimal_price_with_rupee_symbol, it)
            binding.txtTotalValue.text = getString(R.string.decimal_price_with_rupee_symbol, it)
        }
        binding.txtLabelSeeDetails.visibility = View.VISIBLE
        data.items?.let {
            // Applicable charges add their net amount to what is paid and, when discounted, their
            // full amount to the struck-out total; non-applicable charges add only their full
            // amount. Example: A applicable, net 40 of 60, and B not applicable at 30 give 40
            // payable and 90 struck out. Unparsable amounts count as 0.
            var totalStrikeOfCharges = 0.0
            for (poData in it) {
                poData.deliveryChargeDetail?.also { deliveryCharges ->
                    var netDeliveryCharge = deliveryCharges.netDeliveryCharge?.toDoubleOrNull() ?: 0.0
                    var totalDeliveryCharge = deliveryCharges.totalDeliveryCharge?.toDoubleOrNull() ?: 0.0
                    if (deliveryCharges.applicable) {
                        totalSellingCharge += netDeliveryCharge
                        if (totalDeliveryCharge != netDeliveryCharge) {
                            totalStrikeOfCharges += totalDeliveryCharge
                        }
                    } else {
                        totalStrikeOfCharges += totalDeliveryCharge
                    }
                }
            }

            // With nothing payable the amount is hidden and the delivery tag shown instead.
            if(totalSellingCharge > 0){
                binding.txtNetDeliveryCharges.text = getString(R.string.decimal_price_with_rupee_symbol, totalSellingCharge)
            } else {
                ViewUtils2.hide(binding.txtNetDeliveryCharges)
                binding.txtDeliveryChargeTag.visibility = View.VISIBLE
            }
            // The struck-out total uses the plain string of the double rather than the decimal
            // price format.
            if(totalStrikeOfCharges > 0){
                binding.txtTotalDeliveryCharge.text = getString(R.string.price_with_string_value, totalStrikeOfCharges.toString())
                binding.txtTotalDeliveryCharge.paintFlags = binding.txtTotalDeliveryCharge.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                binding.txtTotalDeliveryCharge.visibility = View.VISIBLE
            }


            for (poData in it) {
                // The order id is only taken for buy-now, where the list holds a single order.
                if (viewModel.isBuyNow) {
                    orderId = poData.orderId
                }
                if (viewModel.isBuyNow) {
                    binding.txtCheckoutValue.text = getString(R.string.decimal_price_with_rupee_symbol, poData.totalAmount)
                }
                // Variants count available line items, and pieces sum their orderQuantity.
                // Example: line items of 3 and 2 pieces plus an unavailable one of 5 give 2
                // variants and 5 pieces.
                totalOrderItemVariantCount += poData.products?.values?.map { it.lineItems }?.flatMap {
                    it.filter {  !it.isItemUnAvailable }
                }?.size ?: 0
                poData.products?.run {
                    val receiverList: List<LineItem> = ArrayList()
                    this.values.forEach {
                        (receiverList as ArrayList<LineItem>).addAll(it.lineItems)
                    }
                    receiverList.filter { !it.isItemUnAvailable }
                }?.forEach {
                    itemCount += it.orderQuantity
                }
            }

            // The plural form is chosen by the variant count, with pieces and variants as format
            // arguments.
            binding.txtItemsDesc.text = resources.getQuantityString(R.plurals.pcs_variants_count, totalOrderItemVariantCount, itemCount, totalOrderItemVariantCount)
            CartOrderAdapter.setOrders(placeOrderAdapter, it)
            binding.rvPlaceOrder.adapter = placeOrderAdapter
            // An unset flag leaves the button enabled.
            if (viewModel.isPlaceOrderEnabled != null) {
                binding.btnPlaceOrder.isEnabled = viewModel.isPlaceOrderEnabled ?: true
            } else {
                binding.btnPlaceOrder.isEnabled = true
            }

            // Must run before trackCouponApplied below, which reads the promo groups' visibility
            // that promoChanges sets.
            promoChanges()
            // Stored for onItemClick's analytics, and the variant count is kept for the payment
            // analytics.
            checkoutAnalyticsParams = CheckoutAnalyticsParams(data, itemCount, totalOrderItemVariantCount, totalSellingCharge, buyerGstNumber, getPANVerificationStatus())
            variantsCount = totalOrderItemVariantCount
            if (isAdded && activity != null && checkoutAnalyticsParams != null) {
                AnalyticsTracker.trackCheckoutEvent(
                    "p_checkout_page",
                    ActivityHolder(requireActivity()),
                    data,
                    itemCount,
                    totalOrderItemVariantCount,
                    totalSellingCharge,
                    buyerGstNumber,
                    getPANVerificationStatus()
                )
            }
            // coupon_applied is sent on every render while a coupon code is remembered, not only
            // right after applying.
            if (!lastAppliedCoupon.isNullOrEmpty()) {
                trackCouponApplied(data, itemCount, totalOrderItemVariantCount, totalSellingCharge)
            }
        }
    }

    /**
     * Sums the first promotion's netDiscountTotal of each order, and the first order with any
     * promotionDetails decides the display; example: first promotions of 50 and 20 give 70. It
     * reads viewModel.cartResponseData rather than loadCartData's argument, so callers store the
     * cart first.
     */
    private fun promoChanges() {
        var totalDiscount = 0.0
        viewModel.cartResponseData
            ?.items?.map {
                it.promotionDetails
            }
            ?.forEach {
                it?.firstOrNull()?.let {
                    totalDiscount += it.netDiscountTotal
                }
            }

        viewModel.cartResponseData?.items?.firstOrNull {
            it.promotionDetails != null
        }?.let {
            val amount = viewModel.cartResponseData?.priceDetails?.buyerCollectibleTotal
            handlePromoChanges(it, amount, totalDiscount)
        }
    }

    private fun onClick(v: View) {
        // Closing logs the event with the current secureProps and then goes back.
        if (v == binding.actionBar.imgClose) {
            AnalyticsTracker2.trackAnalyticsEvent(
                AnalyticsEvent(
                    "Order",
                    "cross_icon_place_order",
                    secureProps,
                    "Close Place Order",
                    null,
                    null,
                    path
                )
            )
            activity?.onBackPressed()
        } else if (v == binding.txtAddressTitle
            || v == binding.txtMobile || v == binding.txtShippingAddress
        ) {
            // Tapping any part of the address opens the address sheet.
            showAddressBottomSheet()

        } else if (v == binding.txtLabelSeeDetails) {
            // Opens the DELIVERY_BILL web journey in SecureWebActivity; skipped without a context.
            val context = context
            if (context != null) {
                val intent = Intent(context, SecureWebActivity::class.java)
                intent.putExtra("WEB_JOURNEY", "DELIVERY_BILL")
                intent.putExtra(
                    "WEB_URL",
                    "https://aconf.commerce.example/commerce-android/static/web-html/olm/delivery-charges.html"
                )
                context.startActivity(intent)
            }
        } else if (v == binding.txtApplyOffer) {
            AnalyticsTracker2.trackAnalyticsEvent(
                AnalyticsEvent(
                    "Order",
                    "Apply Offer",
                    secureProps
                )
            )
            // Clears the pay-later-only filter before asking for the full list.
            shouldShowPayLaterOnlyCoupons = false
            getAvailablePromos()

        } else if (v == binding.txtPromoChange || v == binding.btnTryAgain) {

            // extras is a fresh map, so adding coupon_code here leaves later secureProps reads
            // untouched.
            val extras = secureProps
            var couponCodeName = ""
            getFirstPoData()?.promotionDetails?.firstOrNull()?.promotionCode?.let {
                if (!it.isNullOrEmpty()) {
                    couponCodeName = it
                    extras["coupon_code"] = couponCodeName
                }
            }
            // With FeatureToggles.a_4 set, this button reopens the offer list; otherwise it
            // removes the current coupon like txtRemove does. The branch's value is the event
            // name, so the request starts before the event is tracked.
            val eventName = if (ch.qos.logback.core.joran.conditional.FeatureToggles.a_4) {
                shouldShowPayLaterOnlyCoupons = false
                getAvailablePromos()
                "Coupon try again"
            } else {
                // Without a checkout id or a first order nothing is removed, yet "Remove Coupon"
                // is still tracked.
                viewModel.getCheckoutId()?.let {
                    getFirstPoData()?.let { poData ->
                        if (viewModel.isBuyNow) {
                            val promoRequest = PromoRequest(orderId ?: "", lastAppliedCoupon ?: "")
                            viewModel.launchRemoveBuyNowPromo(promoRequest)
                        } else {
                            val promoRequest = PromoRequestMultiCart(
                                it,
                                poData.promotionDetails?.firstOrNull()?.promotionCode ?: ""
                            )
                            viewModel.launchRemoveCartPromo(promoRequest)
                        }
                    }
                }
                "Remove Coupon"
            }

            AnalyticsTracker2.trackAnalyticsEvent(
                AnalyticsEvent("Order", eventName, extras)
            )
        } else if (v == binding.txtRemove
            || v == binding.txtRemoveInvalidPromo
        ) {
            val extras = secureProps
            var couponCodeName = ""
            getFirstPoData()?.promotionDetails?.firstOrNull()?.promotionCode?.let {
                if (!it.isNullOrEmpty()) {
                    couponCodeName = it
                    extras["coupon_code"] = couponCodeName
                }
            }
            AnalyticsTracker2.trackAnalyticsEvent(
                AnalyticsEvent(
                    "Order",
                    "Remove Coupon",
                    extras
                )
            )
            // Buy-now removes by the remembered order id and last applied code; a cart removes by
            // checkout id and the first order's promotion code, with empty strings when either is
            // missing.
            if (viewModel.isBuyNow) {
                if (viewModel.getCheckoutId() != null && viewModel.isBuyNow) {
                    val promoRequest = PromoRequest(orderId ?: "", lastAppliedCoupon ?: "")
                    viewModel.launchRemoveBuyNowPromo(promoRequest)
                }
            } else {
                viewModel.getCheckoutId()?.let { checkoutId ->
                    val promoRequest = PromoRequestMultiCart(
                        checkoutId,
                        getFirstPoData()?.promotionDetails?.firstOrNull()?.promotionCode ?: ""
                    )
                    viewModel.launchRemoveCartPromo(promoRequest)
                }
            }
        } else if (v == binding.btnPlaceOrder) {
            AnalyticsTracker2.trackAnalyticsEvent(
                AnalyticsEvent(
                    "Order",
                    "Payment_Mode_Selection",
                    secureProps
                )
            )
            // Payment selection is logged before the GST check, so it is recorded even when the
            // consent dialog stops the flow.
            handlePaymentMethodClick()
        } else if (v == binding.gstDetailsHolderView.textGSTUnAvailable
            || (v == binding.gstDetailsHolderView.textStatus)
        ) {
            launchGSTPreference()
        } else if (v == binding.buynowPayLaterPromo.root) {
            // ACTIVATION_PENDING shows an information dialog, ACTIVATION_DONE fetches pay-later
            // coupons for orderId, and any other status first requests activation, whose success
            // fetches them.
            when (Pref.getPayLaterActivationStatus()) {
                "ACTIVATION_PENDING" -> {
                    DialogUtils.showDialog(
                        binding.buynowPayLaterPromo.root.context,
                        R.drawable.ic_paylater_with_bg,
                        getString(R.string.paylater_activation_in_progress_title),
                        getString(R.string.paylater_activation_in_progress_desc),
                        null,
                        1,
                        getString(R.string.ok_got_it),
                        null,
                        true,
                        PayLaterDialogCallback(),
                        null,
                        null,
                        false,
                        false,
                        false
                    )
                }
                "ACTIVATION_DONE" -> {
                    shouldShowPayLaterOnlyCoupons = true
                    viewModel.getPromotions(orderId ?: "", "PAYLATER")
                }
                else -> {
                    shouldShowPayLaterOnlyCoupons = true
                    viewModel.launchGetActivatePayLater()
                }
            }
        }
    }

    /**
     * Uses the first KYC document's number; an empty or missing one switches the view to the
     * no-GST state. Ignored when the fragment is detached.
     */
    private class GstDetailsHandler(private val fragment: PlaceOrderFragment) : ResourceHandler<ApiResponse<KYCResponse>>() {

        override fun handleSuccess(resp: ApiResponse<KYCResponse>) {
            if (fragment.isAdded) {
                val gstNumber = resp.data?.kyc?.firstOrNull()?.docNumber
                if (!gstNumber.isNullOrEmpty()) {
                    fragment.isGstPresent = true
                    fragment.buyerGstNumber = gstNumber
                    fragment.binding.gstDetailsHolderView.gstNumber.text = gstNumber
                } else {
                    fragment.noGST()
                }
            }
        }
    }

    /**
     * Opens settings on the GST preference; no-op without an activity.
     */
    fun launchGSTPreference() {
        activity?.let {
            val intent = Intent(it, SettingsActivity::class.java)
            intent.putExtra("GOTO", "GOTO_GST_PREF")
            it.startActivity(intent)
        }
    }

    /**
     * The dialog path returns early, and only its Continue button goes on, through sendGSTConsent
     * and GstAgreedHandler, which calls navigateToCartPaymentFragment even for buy-now. Without
     * the dialog, buy-now first sends the order and a cart navigates at once.
     */
    private fun handlePaymentMethodClick() {
        // Owners without a GST number are asked to confirm once before paying
        if ("Owner".equals(Pref.getString("DESIGNATION", ""), ignoreCase = true) && !isGstPresent
            && !Pref.getBoolean("KEY_GST_CONSENT_IN_ORDER_SCREEN")
        ) {
            DialogUtils.showDialog(
                requireActivity(),
                null,
                getString(R.string.gst_unavailable),
                getString(R.string.gst_unavailable_to_enable_desc),
                null,
                1,
                getString(R.string._continue),
                null,
                false,
                object : DialogUtils.DialogActionCallback {
                    override fun onPositiveClick() {
                        sendGSTConsent()
                    }

                    override fun onNegativeClick() {}

                    override fun onCloseClick() {}
                },
                object : DialogUtils.LinkClickCallback {
                    override fun onLinkClicked() {
                        launchGSTPreference()
                    }
                },
                getString(R.string.click_here_to_add_gst),
                false,
                false,
                true
            )
            return
        }
        if (viewModel.isBuyNow) {
            sendOrder()
        } else {
            navigateToCartPaymentFragment()
        }
    }

    /**
     * Buyer id comes from the buy-now order or the cart; loading is set here and cleared by
     * gstAgreedObserverData.
     */
    private fun sendGSTConsent() {
        var buyerId: String? = null
        if (viewModel.isBuyNow) {
            buyerId = viewModel.buyNowPoData?.buyerId
        } else {
            buyerId = viewModel.cartResponseData?.buyerId
        }
        val checkOutId = viewModel.getCheckoutId()
        viewModel.addressViewModel().setLoading(true)
        viewModel.launchSendGstAgreed(buyerId, checkOutId)
    }

    private class AddressBulkUpdateHandler(private val fragment: PlaceOrderFragment) :
        ResourceHandler<ApiResponse<ArrayList<PoData>>>() {
        override fun handleSuccess(resp: ApiResponse<ArrayList<PoData>>) {
            if (fragment.isAdded) {
                fragment.viewModel.fetchAddresses()
            }
        }
    }

    /**
     * Ignores a null list or a detached fragment.
     */
    private class AddressListHandler(private val fragment: PlaceOrderFragment) :
        ResourceHandler<ApiResponse<List<OnboardingAddress>>>() {
        override fun handleSuccess(resp: ApiResponse<List<OnboardingAddress>>) {
            val data = resp.data
            if (data != null && fragment.isAdded) {
                val listAddress = fragment.copyInventoryAddressToAddressList(data)
                fragment.updateAddressList(listAddress)
            }
        }
    }

    /**
     * Logs seller-level totals for a cart, then navigates with checkout id, amount and counts as
     * strings. Sellers are keyed by sellerId, so two orders from one seller keep only the later
     * total; example: grand totals of 100 and 250 give a total order value of 350.
     */
    fun navigateToCartPaymentFragment() {
        val items = viewModel.cartResponseData?.items
        val deliveryAddress = viewModel.selectedAddress?.getShippingAddress(true) ?: ""
        val variantsCount = this.variantsCount
        if (items != null) {
            val eventProps = HashMap<String, Serializable?>()
            eventProps["Number of items in cart"] = variantsCount
            eventProps["delivery_address"] = deliveryAddress
            eventProps["Number of Seller"] = items.size
            var totalOrderValue = 0.0
            for (poData in items) {
                totalOrderValue += poData.grandTotal
            }
            eventProps["Total Order Value"] = totalOrderValue
            val sellerOrderValues = HashMap<String?, Double>()
            val sellerProductNames = HashMap<String?, ArrayList<String?>?>()
            for (poData in items) {
                sellerOrderValues[poData.sellerId] = poData.grandTotal
                sellerProductNames[poData.sellerId] =
                    poData.products?.values?.mapTo(ArrayList()) { it.itemName }
            }
            eventProps["Total Order value at each Seller level"] = sellerOrderValues
            eventProps["Product Name per seller"] = sellerProductNames
            AnalyticsTracker2.trackAnalyticsEvent(
                AnalyticsEvent("Cart", "Cart select payment clicked", eventProps)
            )
        }
        // Cart amount is the cart's totalAmount as text; buy-now replaces it with its order's
        // total just below.
        var amount = viewModel.cartResponseData?.priceDetails?.totalAmount.toString()
        var checkoutId = viewModel.getCheckoutId()
        // Buy-now has no cart price details: its amount is the order's own total.
        if (viewModel.isBuyNow) viewModel.buyNowPoData?.let { amount = it.totalAmount.toString() }
        // Buy-now without a checkout id falls back to the order id as the id sent to payment.
        if (checkoutId == null && viewModel.isBuyNow) {
            viewModel.buyNowPoData?.let {
                checkoutId = it.orderId
                amount = it.totalAmount.toString()
            }
        }
        // With no id at all a generic error shows instead of navigating.
        if (checkoutId != null) {
            val bundle = Bundle()
            bundle.putString("checkoutId", checkoutId)
            bundle.putString("amount", amount)
            // For buy-now this counts the single wrapped order once loadUI has built
            // cartResponseData.
            bundle.putString("noOfOrders", viewModel.cartResponseData?.items?.size.toString())
            bundle.putString("noOfItems", itemCount.toString())
            findNavController().navigate(R.id.actionPlaceOrderFragmentToCartPaymentFragment, bundle)
        } else {
            SvSnackbar.make(
                binding.container,
                getString(R.string.something_went_wrong),
                0
            )?.show()
        }
    }

    /**
     * Buy-now only; a missing address shows a short toast instead. Loading is cleared by
     * sendOrderObserverData, and success moves on to payment.
     */
    private fun sendOrder() {
        if (viewModel.selectedAddress != null) {
            val listAddress = viewModel.selectedAddress
            if (listAddress != null) {
                // A BUYNOW_PURCHASE edit with zero count and amount, stamped with the current UTC
                // time.
                val poEditRequest = POEditRequest("BUYNOW_PURCHASE", 0, 0.0, OrderUtils.getCurrentUtcTimestamp(), "")
                val sendOrder = SendOrder(poEditRequest, listAddress)
                val buyNowResp = viewModel.buyNowPoData
                if (buyNowResp != null) {
                    val orderId = buyNowResp.orderId
                    viewModel.addressViewModel().setLoading(true)
                    viewModel.launchSendOrder(sendOrder, orderId)
                }
            }
        } else {
            val toast = Toast.makeText(
                SolvApplication.appContext,
                getString(R.string.address_empty),
                Toast.LENGTH_SHORT
            )
            toast.show()
        }
    }

    /**
     * The flag is set before showing, so the first selection is handled by
     * checkIsAddressDialogOpened; without an activity the sheet is not shown.
     */
    private fun showAddressBottomSheet() {
        val dialogFragment = AddressListDialogFragment()
        dialogFragment.setParams(
            addNewAddressClickListener,
            addressDialogListener,
            true
        )
        isAddressDialogOpened = true
        val fragmentManager = this.activity?.supportFragmentManager
        if (fragmentManager != null) {
            dialogFragment.show(fragmentManager, "")
        }
    }

    private class GstAgreedHandler(private val fragment: PlaceOrderFragment) :
        ResourceHandler<ApiResponse<Any>>() {
        override fun handleSuccess(resp: ApiResponse<Any>) {
            // Consent recorded, so payment proceeds without asking again in this visit.
            fragment.navigateToCartPaymentFragment()
        }
    }

    private class LivAddressConfigHandler(private val fragment: PlaceOrderFragment) :
        ResourceHandler<ApiResponse<InventoryAddressConfig>>() {
        override fun handleSuccess(resp: ApiResponse<InventoryAddressConfig>) {
            if (fragment.isAdded) {
                val data = resp.data
                if (data != null) {
                    // Parses maxAddressLimit as an integer; an empty or missing value gives -1,
                    // and a null body leaves the previous limit.
                    fragment.maxAddressLimit = data.maxAddressLimit?.takeIf { it.isNotEmpty() }?.toInt() ?: -1
                }
            }
        }
    }

    private class PlaceOrderResponseHandler(private val fragment: PlaceOrderFragment) :
        ResourceHandler<ApiResponse<SendOrderResult>>() {
        override fun handleSuccess(resp: ApiResponse<SendOrderResult>) {
            if (fragment.isAdded) {
                // Success of the buy-now order submission leads to the payment screen.
                fragment.navigateToCartPaymentFragment()
            }
        }
    }

    private class UpdatePoAddressHandler(private val fragment: PlaceOrderFragment) :
        ResourceHandler<ApiResponse<PoData>>() {
        override fun handleSuccess(resp: ApiResponse<PoData>) {
            if (fragment.isAdded) {
                resp.data?.let {
                    fragment.viewModel.buyNowPoData = it
                    // Clearing cartResponseData makes loadUI rebuild the one-order cart from the
                    // new buyNowPoData instead of re-rendering the old one.
                    fragment.viewModel.cartResponseData = null
                    fragment.loadUI()
                }
            }
        }
    }

    private class DefaultAddressHandler(private val fragment: PlaceOrderFragment) :
        ResourceHandler<ApiResponse<Address>>() {
        override fun handleSuccess(resp: ApiResponse<Address>) {
            if (fragment.isAdded) {
                resp.data?.let {
                    // The server's default becomes the selected address and is shown at once.
                    fragment.viewModel.selectedAddress = it
                    fragment.updateAddressInUI(it)
                    // A buy-now order is checked for delivery to it from the seller's pin; the answer loads the page.
                    if (fragment.viewModel.isBuyNow) {
                        fragment.viewModel.getServiceability(fragment.viewModel.buyNowPoData?.orderId, it.pin.orEmpty(), fragment.viewModel.orderReference.orEmpty())
                    }
                }
            }
        }
    }

    /**
     * Binds every observer to the view's lifecycle, so they stop at onDestroyView and are added
     * again when the view is recreated. A known address is applied at once, and for buy-now the
     * order's address is updated, whose result loads the page; otherwise the default address is
     * fetched. Buy-now therefore renders only after a server reply, while a cart renders here from
     * the view model's data.
     */
    fun initPostActivityCreated() {
        // Handed to the view model before any request is started.
        viewModel.baseViewModel = svBaseViewModel
        binding.actionBar.txtTitle.text = getString(R.string.checkout)
        viewModel.gstAgreedLiveData.observe(viewLifecycleOwner, gstAgreedObserverData)
        viewModel.sendOrderLiveData.observe(viewLifecycleOwner, sendOrderObserverData)
        viewModel.updatePoAddressLiveData.observe(viewLifecycleOwner, updatePOAddressObserver)
        viewModel.defaultAddressLiveData.observe(viewLifecycleOwner, defaultAddress)
        viewModel.removeBuyNowPromoLiveData.observe(viewLifecycleOwner, removeBuyNowPromoObserver)
        viewModel.applyPromoLiveData.observe(viewLifecycleOwner, applyPromoObserver)
        viewModel.applyBuyNowPromoLiveData.observe(viewLifecycleOwner, applyBuyNowPromoObserver)
        viewModel.promoListLiveData.observe(viewLifecycleOwner, promoListObserver)
        viewModel.removePromoLiveData.observe(viewLifecycleOwner, removePromoObserver)
        viewModel.addressListByOrgIdLiveData.observe(viewLifecycleOwner, addressListByOrgIdObserver)
        viewModel.refreshAddressListLiveData.observe(viewLifecycleOwner, refreshAddressListObserver)
        viewModel.updateAddressLiveData.observe(viewLifecycleOwner, updateAddressObserver)
        viewModel.addressBulkUpdateLiveData.observe(viewLifecycleOwner, addressBulkUpdateObserver)
        viewModel.addressViewModel().selectedAddress.observe(viewLifecycleOwner, selectedAddressData)
        viewModel.gstDetailsLiveData.observe(viewLifecycleOwner, getGSTDetailsObserver)
        viewModel.serviceabilityLiveData.observe(viewLifecycleOwner, serviceabilityObserver)
        viewModel.advancePaymentConfigLiveData.observe(viewLifecycleOwner, getAdvancePaymentConfigObserver)
        viewModel.promoGroupListLiveData.observe(viewLifecycleOwner, promoGroupListObserver)
        viewModel.payLaterActivateLiveData.observe(viewLifecycleOwner, payLaterActivateObserver)
        viewModel.livAddressConfigLiveData.observe(viewLifecycleOwner, livAddressConfig)


        var address = viewModel.selectedAddress
        if (address != null) {
            viewModel.addressViewModel().selectAddress(address)
            updateAddressInUI(address)
            this.address = address
            deliveryPin = address.pin
            var orderId: String? = null
            if (viewModel.isBuyNow) {
                orderId = viewModel.buyNowPoData?.orderId
                orderId?.let {
                    viewModel.updatePoAddress(address, it)
                }
            }
        } else {
            viewModel.fetchDefaultAddress()
        }
        // The address-limit config needs an org id; with an empty one maxAddressLimit stays -1.
        val orgId = Pref.getOrgId()
        if (orgId.isNotEmpty()){
            viewModel.fetchLivAddressConfig(orgId)
        }
        // Addresses are fetched on every setup so the sheet has a list before it is opened.
        viewModel.fetchAddresses()
        binding.rvPlaceOrder.adapter = placeOrderAdapter
        binding.actionBar.imgClose.setOnClickListener(this@PlaceOrderFragment.onClickListener)
        binding.txtAddressTitle.setOnClickListener(this@PlaceOrderFragment.onClickListener)
        binding.txtMobile.setOnClickListener(this@PlaceOrderFragment.onClickListener)
        binding.txtShippingAddress.setOnClickListener(this@PlaceOrderFragment.onClickListener)
        binding.txtApplyOffer.setOnClickListener(this@PlaceOrderFragment.onClickListener)
        binding.btnTryAgain.setOnClickListener(this@PlaceOrderFragment.onClickListener)
        binding.txtPromoChange.setOnClickListener(this@PlaceOrderFragment.onClickListener)
        binding.txtRemove.setOnClickListener(this@PlaceOrderFragment.onClickListener)
        binding.btnPlaceOrder.setOnClickListener(this@PlaceOrderFragment.onClickListener)
        binding.txtRemoveInvalidPromo.setOnClickListener(this@PlaceOrderFragment.onClickListener)
        binding.txtLabelSeeDetails.setOnClickListener(this@PlaceOrderFragment.onClickListener)
        binding.buynowPayLaterPromo.root.setOnClickListener(this@PlaceOrderFragment.onClickListener)
        // Coupons appear only when FeatureToggles.a_4 is on and coupons are not disabled; the
        // pay-later promo also needs FeatureToggles.j and a buy-now order.
        if (ch.qos.logback.core.joran.conditional.FeatureToggles.a_4 && !CommerceUtils.isCouponsDisabled()) {
            if (ch.qos.logback.core.joran.conditional.FeatureToggles.j && viewModel.isBuyNow && !CommerceUtils.isCouponsDisabled()) {
                binding.buynowPayLaterPromo.root.visibility = View.VISIBLE
            } else {
                ViewUtils2.hide(binding.buynowPayLaterPromo.root)
            }
            binding.txtApplyOffer.visibility = View.VISIBLE
        } else {
            ViewUtils2.hide(binding.txtApplyOffer)
            ViewUtils2.hide(binding.buynowPayLaterPromo.root)
        }
        if (!viewModel.isBuyNow) {
            loadUI()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching to the container, leaving attachment to the fragment manager.
        _binding = FragmentCartCheckoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPostActivityCreated()
    }

    /**
     * Detaches the adapter before the binding is dropped, so the long-lived adapter stops
     * referring to the destroyed RecyclerView; binding must not be read after this.
     */
    override fun onDestroyView() {
        binding.rvPlaceOrder.adapter = null
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // Requests GST KYC details on every start, so returning from the GST settings screen
        // reloads them.
        viewModel.launchGetKycDetails("GST")
    }

    override fun onImInterestedClicked() {
        // Called from the offers sheet; shows loading and registers interest in COUPONS with an
        // empty first argument.
        viewModel.addressViewModel().setLoading(true)
        viewModel.launchRegisterInterest("", "COUPONS")
    }

    private class ServiceabilityResultHandler constructor(private val fragment: PlaceOrderFragment) :
        ResourceHandler<ApiResponse<Serviceability>>() {
        override fun handleSuccess(resp: ApiResponse<Serviceability>) {
            if (fragment.isAdded && resp.data != null) {
                fragment.loadUI()
            }
        }
    }

    private class PayLaterActivateListener(private val fragment: PlaceOrderFragment) :
        ResourceHandler<ApiResponse<ActivateResponse>>() {
        /**
         * Activation success marks the sheet as pay-later-only and lists PAYLATER promotions for
         * orderId, or "" when unset.
         */
        override fun handleSuccess(resp: ApiResponse<ActivateResponse>) {
            if (fragment.isAdded) {
                fragment.shouldShowPayLaterOnlyCoupons = true
                fragment.viewModel.getPromotions(fragment.orderId ?: "", "PAYLATER")
            }
        }

    }
    private class AdvancePaymentHandler(private val fragment: PlaceOrderFragment) :
        ResourceHandler<ApiResponse<AdvancePaymentConfig>>() {
        override fun handleSuccess(resp: ApiResponse<AdvancePaymentConfig>) {
            if (fragment.isAdded) {
                // Shows the dialog for the order remembered by onReorderClick together with the
                // fetched config, which may be null.
                DialogUtils.showAdvancePaymentDetailDialog(fragment.requireContext(), fragment.poDataAdvanceConfig, resp.data)
            }
        }
    }

    /**
     * Without a checkout id nothing is requested; buy-now asks for COMMERCE promotions and a cart
     * passes no type.
     */
    private fun getAvailablePromos() {
        this.viewModel.getCheckoutId()?.let {
            if (viewModel.isBuyNow) {
                viewModel.getPromotions(it, "COMMERCE")
            } else {
                viewModel.getPromotions(it, null)
            }
        }
    }

    private class PostCartResultHandler(private val fragment: PlaceOrderFragment) :
        ResourceHandler<ApiResponse<PostMultiCartResponseData>>() {
        override fun handleSuccess(resp: ApiResponse<PostMultiCartResponseData>) {
            if (fragment.isAdded) {
                resp.data?.let {
                    // promoChanges reads the view model's cart, so the priced cart is stored first.
                    fragment.viewModel.cartResponseData = it
                    fragment.loadCartData(it)
                }
            }
        }
    }

    /**
     * Dialog callback with no actions; the pending-activation dialog only informs.
     */
    private class PayLaterDialogCallback : DialogUtils.DialogActionCallback {
        override fun onPositiveClick() {}

        override fun onNegativeClick() {}

        override fun onCloseClick() {}
    }

    private class ApplyBuyNowPromoHandler constructor(private val fragment: PlaceOrderFragment) :
        ResourceHandler<ApiResponse<PoData>>() {
        override fun handleSuccess(resp: ApiResponse<PoData>) {
            resp.data?.let {
                // The applied coupon comes back as a whole new order, which replaces the old one
                // before the page is rebuilt.
                fragment.viewModel.buyNowPoData = it
                fragment.viewModel.cartResponseData = null
                fragment.loadUI()
            }
        }

    }

    private class RemoveBuyNowPromoHandler constructor(private val fragment: PlaceOrderFragment) :
        ResourceHandler<ApiResponse<PoData>>() {
        override fun handleSuccess(resp: ApiResponse<PoData>) {
            if (fragment.isAdded) {
                resp.data?.let {
                    // Reset first, because loadCartData only rewrites the promo views when some
                    // order still has promotionDetails.
                    fragment.resetPromoView()
                    fragment.viewModel.buyNowPoData = it
                    fragment.viewModel.cartResponseData = null
                    fragment.loadUI()
                }
            }
        }
    }

    /**
     * Returns the coupon area to its idle state: apply button per FeatureToggles.a_4, pay-later
     * promo per FeatureToggles.j for buy-now, both promo groups and labels hidden, and background
     * removed with resource 0.
     */
    fun resetPromoView() {
        with(binding) {
            if (ch.qos.logback.core.joran.conditional.FeatureToggles.a_4) {
                txtApplyOffer.visibility = View.VISIBLE
            }
            if (ch.qos.logback.core.joran.conditional.FeatureToggles.j && viewModel.isBuyNow) {
                buynowPayLaterPromo.root.visibility = View.VISIBLE
            }
            ViewUtils2.hide(groupValidPromo)
            ViewUtils2.hide(groupInvalidPromo)
            ViewUtils2.hide(txtPromo)
            ViewUtils2.hide(txtLabelPromo)
            clApplyPromo.setBackgroundResource(0)
        }
    }

    /**
     * With at least one promotion, the area turns green and shows the combined discount, and the
     * first promotion decides valid or invalid. Valid shows its code, amount and optional success
     * message and hides the pay-later promo; invalid shows its code and error message. Totals then
     * show amount, or the order's totalAmount when amount is null; an empty list restores the
     * apply button and hides both groups.
     */
    private fun handlePromoChanges(posData: PoData, amount: Double?, totalDiscount: Double) {
        with(binding) {
            if (posData.promotionDetails?.size ?: 0 > 0) {
                clApplyPromo.setBackgroundResource(R.drawable.apply_promo_green_bg)
                ViewUtils2.hide(txtApplyOffer)
                promoAmount.text = getString(R.string.discount_float_formatted, totalDiscount)
                if (posData.isPromoApplicable()) {
                    ViewUtils2.hide(groupInvalidPromo)
                    groupValidPromo.visibility = View.VISIBLE
                    ViewUtils2.hide(buynowPayLaterPromo.root)
                    txtPromoCodeValid.text =
                        (getString(
                            R.string.promo_formatted_applied,
                            posData.promotionDetails?.firstOrNull()?.promotionCode
                        ))

                    txtLabelPromo.visibility = View.VISIBLE
                    txtLabelPromo.text =
                        (getString(
                            R.string.promo_formatted_string,
                            posData.promotionDetails?.firstOrNull()?.promotionCode
                        ))

                    txtPromo.visibility = View.VISIBLE
                    txtPromo.text = (getString(R.string.discount_float_formatted, totalDiscount))
                    // A blank or missing success message leaves the earlier condition text in
                    // place.
                    posData.promotionDetails?.firstOrNull()?.successMessage
                        ?.takeIf { it.isNotEmpty() }
                        ?.let { txtPromoCondition.text = it }
                } else {
                    ViewUtils2.hide(groupValidPromo)
                    groupInvalidPromo.visibility = View.VISIBLE
                    if (ch.qos.logback.core.joran.conditional.FeatureToggles.j && viewModel.isBuyNow) buynowPayLaterPromo.root.visibility = View.VISIBLE

                    textInvalidPromoCode.text =
                        (getString(
                            R.string.promo_could_not_applied,
                            posData.promotionDetails?.firstOrNull()?.promotionCode
                        ))

                    textInvalidPromoReason.text = posData.promotionDetails?.firstOrNull()?.errorMessage
                }
                txtTotalValue.text = (getString(
                        R.string.amount_formatted,
                        amount ?: posData.totalAmount.toString()
                    ))
                txtCheckoutValue.text = (getString(
                        R.string.amount_formatted,
                        amount ?: posData.totalAmount.toString()
                    ))

            } else {
                txtApplyOffer.visibility = View.VISIBLE
                ViewUtils2.hide(groupValidPromo)
                ViewUtils2.hide(groupInvalidPromo)
            }
        }


    }

    private class PromoListHandler(
        private val activity: FragmentActivity,
        private val fragment: PlaceOrderFragment
    ) :
        ResourceHandler<ApiResponse<ArrayList<Promotion>>>() {
        override fun handleSuccess(posDataApiResponse: ApiResponse<ArrayList<Promotion>>) {
            if (fragment.isAdded) {
                // A null list shows an empty sheet; the pay-later filter is whatever the calling
                // path last set.
                ApplyOffersSheet.createBottomSheetView(
                    ApplyOffersSheet(),
                    activity,
                    posDataApiResponse.data ?: arrayListOf<Promotion>(),
                    fragment,
                    fragment.shouldShowPayLaterOnlyCoupons
                )
            }
        }
    }

    private class PromoRemoveResultHandler(private val fragment: PlaceOrderFragment) :
        ResourceHandler<ApiResponse<PostMultiCartResponseData>>() {
        override fun handleSuccess(resp: ApiResponse<PostMultiCartResponseData>) {
            if (fragment.isAdded) {
                resp.data?.let {
                    // Stored before resetting and rendering, so promoChanges reads the coupon-free
                    // cart.
                    fragment.viewModel.cartResponseData = it
                    fragment.resetPromoView()
                    fragment.loadCartData(it)
                }
            }
        }
    }

    /**
     * A cart renders directly. Buy-now wraps its order as a one-item cart whose price details copy
     * the order's totals, using the after-discount tax only when the discount is positive;
     * example: taxTotal 18 and no discount give 18 as the after-discount tax. With neither cart
     * nor order nothing renders.
     */
    private fun loadUI() {
        viewModel.cartResponseData?.let {
            loadCartData(it)
        } ?: run {
            viewModel.buyNowPoData?.let { buyNowPoData ->
                val posDataList = arrayListOf(buyNowPoData)
                viewModel.cartResponseData = PostMultiCartResponseData(
                    items = posDataList,
                    priceDetails = PriceDetails(
                        subTotal = buyNowPoData.subTotal ?: 0.0,
                        taxTotal = buyNowPoData.taxTotal ?: 0.0,
                        grandTotal = buyNowPoData.grandTotal,
                        buyerCollectibleTotal = buyNowPoData.buyerCollectibleTotal,
                        discountTotal = buyNowPoData.discountTotal,
                        taxTotalAfterDiscount = if ((buyNowPoData.discountTotal ?: 0.0) > 0.0) buyNowPoData.taxTotalAfterDiscount else (buyNowPoData.taxTotal ?: 0.0),
                        totalAmount = buyNowPoData.totalAmount,
                    ),
                )
                viewModel.cartResponseData?.let {
                    loadCartData(it)
                }
            }
        }
    }

    /**
     * Buy-now applies the code to the order id, and a cart applies it to the first order's
     * checkout id; lastAppliedCoupon changes only when a request is actually sent.
     */
    override fun offerCodeEntered(promoCode: String) {
        if (viewModel.isBuyNow) {
            viewModel.buyNowPoData?.let {
                this.lastAppliedCoupon = promoCode
                viewModel.launchApplyBuyNowPromo(
                    PromoRequest(it.orderId, promoCode)
                )
            }
        }

        if (!viewModel.isBuyNow) this.getFirstPoData()?.let {
            it.checkoutId?.let { checkoutId ->
                val promoRequest = PromoRequestMultiCart(checkoutId, promoCode)
                this.lastAppliedCoupon = promoCode
                viewModel.launchApplyCartPromo(promoRequest)
            }
        }

    }

    /**
     * Buy-now uses getCheckoutId here, while typed codes use the order id; both branches record
     * the code and its discount value for coupon_applied analytics.
     */
    override fun applyOfferClicked(promotion: Promotion) {
        if (viewModel.isBuyNow) {
            viewModel.getCheckoutId()?.let {
                this.lastAppliedCoupon = promotion.promotionCode
                this.couponCodeAmount = promotion.discountValue
                viewModel.launchApplyBuyNowPromo(
                    PromoRequest(it, promotion.promotionCode)
                )
            }
        } else {
            getFirstPoData()?.let {
                it.checkoutId?.let { checkoutId ->
                    val promoRequest = PromoRequestMultiCart(
                        checkoutId,
                        promotion.promotionCode
                    )
                    this.lastAppliedCoupon = promoRequest.promotionCode
                    this.couponCodeAmount = promotion.discountValue
                    viewModel.launchApplyCartPromo(promoRequest)
                }
            }

        }

    }

    /**
     * Status is read from the promo groups that promoChanges rendered: "success" when the valid
     * group shows, "FAILED" when the invalid one shows, otherwise null.
     */
    private fun trackCouponApplied(poDataMultiCart: PostMultiCartResponseData, totalItemCount: Int, tatalOrderItemVariantsCount: Int, totalSellingCharge: Double) {
        if (isAdded && activity != null) {
            AnalyticsTracker.trackCheckoutEvent(
                "coupon_applied",
                ActivityHolder(requireActivity()),
                poDataMultiCart,
                totalItemCount, tatalOrderItemVariantsCount, totalSellingCharge,
                buyerGstNumber, getPANVerificationStatus(), null,
                (if (binding.groupValidPromo.visibility == View.VISIBLE) "success" else if (binding.groupInvalidPromo.visibility == View.VISIBLE) "FAILED" else null),
                lastAppliedCoupon,
                null, null, couponCodeAmount
            )
        }
    }

    /**
     * Only VERIFIED maps to YES; any other status maps to NO.
     */
    private fun getPANVerificationStatus(): String {
        return when (Pref.getPanCardVerificationStatus()) {
            "VERIFIED" -> {
                "YES"
            }
            else -> "NO"
        }
    }

    /**
     * Serialises the data with Gson into a debug log line; Timber.tag applies to the next log call
     * only.
     */
    fun logCheckoutPageEventAnalyticsData(checkoutAnalyticsData: CheckoutPageEventAnalyticsData) {
        val gson = Gson()
        val json = gson.toJson(checkoutAnalyticsData)

        Timber.tag("CheckoutPage")
        Timber.d("Checkout Page Event Analytics Data: $json")
    }
}
