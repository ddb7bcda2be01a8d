/*
 * Runs the purchase-order screen for both the buyer and the seller of one order. It shows the
 * order's products, prices, promotions, addresses, payment terms and e-invoice state, and lets the
 * user modify, accept, confirm or cancel the order. User actions arrive through the single
 * onClickListener or through the adapter's ProductActionListener, and each one becomes a
 * PurchaseOrderViewModel or PaymentViewModel call. Results come back through LiveData observers,
 * most of which pass the value to a separate handler class through ifNotHandled. The fields buyer,
 * poData, modifyClickable and rateCardBoolean are shared state that decide which views are visible
 * and which request a click sends. initPostActivityCreated must run once the view exists, because
 * it wires the listeners and registers every observer before it requests the order and the address
 * list.
 */
package com.obvevel.commerce.ui.purchaseorder.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.text.HtmlCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView
import com.obvevel.commerce.R
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.dashboard.CommissionStatus
import com.obvevel.commerce.api.model.dashboard.ratecard.CategoriesData
import com.obvevel.commerce.api.model.dashboard.ratecard.SolvCommissionTncRequest
import com.obvevel.commerce.api.model.einvoice.EInvoiceInfoData
import com.obvevel.commerce.api.model.olm.cart.CartListItem
import com.obvevel.commerce.api.model.order.AdvancePaymentConfig
import com.obvevel.commerce.api.model.order.LineItem
import com.obvevel.commerce.api.model.order.Order
import com.obvevel.commerce.api.model.order.PaymentMode
import com.obvevel.commerce.api.model.order.PaymentModeResponse
import com.obvevel.commerce.api.model.order.PaymentModes
import com.obvevel.commerce.api.model.order.PoData
import com.obvevel.commerce.api.model.order.Products
import com.obvevel.commerce.api.model.order.PromoRequest
import com.obvevel.commerce.api.model.paylater.ActivateResponse
import com.obvevel.commerce.api.model.productdetail.CancelData
import com.obvevel.commerce.api.model.productdetail.CancelResponse
import com.obvevel.commerce.api.model.productdetail.detailNew.ProductDetailData
import com.obvevel.commerce.api.model.productdetail.detailNew.ProductDetailsResponse
import com.obvevel.commerce.api.model.promotions.Promotion
import com.obvevel.commerce.api.model.promotions.PromotionGroupItem
import com.obvevel.commerce.api.model.purchaseorder.UpdateProductLoad
import com.obvevel.commerce.api.model.purchaseorder.sendpo.POEditRequest
import com.obvevel.commerce.api.model.purchaseorder.sendpo.SendOrder
import com.obvevel.commerce.api.model.purchaseorder.sendpo.SendOrderResult
import com.obvevel.commerce.api.model.purchaseorder.sendpo.State
import com.obvevel.commerce.api.model.serviceability.Serviceability
import com.obvevel.commerce.api.model.sme.profile.Address
import com.obvevel.commerce.base.BaseFragment
import com.obvevel.commerce.base.SolvApplication
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.databinding.AdvancePaymentBinding
import com.obvevel.commerce.databinding.CardButtonBinding
import com.obvevel.commerce.databinding.CardContainerBinding
import com.obvevel.commerce.databinding.ContainerBinding2
import com.obvevel.commerce.databinding.CoordinatorFormBinding
import com.obvevel.commerce.databinding.CreditCardBinding
import com.obvevel.commerce.databinding.DispatchDateCardBinding
import com.obvevel.commerce.databinding.ErrorTagBinding
import com.obvevel.commerce.databinding.PriceDetailsBinding
import com.obvevel.commerce.databinding.ProductDeleteDialogBinding
import com.obvevel.commerce.databinding.SellerDetailsCardBinding
import com.obvevel.commerce.databinding.UnderlineTextCardBinding
import com.obvevel.commerce.ui.catalog.SolvCommissionActivity
import com.obvevel.commerce.ui.dashboard.fragment.EInvoiceDetailsFragment
import com.obvevel.commerce.ui.dashboard.fragment.RateCardAcceptBottomSheetFragment
import com.obvevel.commerce.ui.onboarding.OnBoardingLandingActivity
import com.obvevel.commerce.ui.order.fragment.CancelReasonsBottomSheetFragment
import com.obvevel.commerce.ui.payment.viewmodel.PaymentViewModel
import com.obvevel.commerce.ui.productdetail.SetVariantDialogFragment
import com.obvevel.commerce.ui.purchaseorder.PurchaseOrderViewModel
import com.obvevel.commerce.ui.purchaseorder.adapter.PurchaseOrderAdapter
import com.obvevel.commerce.ui.web.SecureWebActivity
import com.obvevel.commerce.utils.AppConstants
import com.obvevel.commerce.utils.ApplyOffersSheet
import com.obvevel.commerce.utils.DialogUtils
import com.obvevel.commerce.utils.StringUtils
import com.obvevel.commerce.utils.analytics.AnalyticsEvent
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2
import com.obvevel.commerce.utils.hide
import com.obvevel.commerce.utils.isWholeNumber
import com.obvevel.commerce.view.MyUnderLineTextView
import com.obvevel.ui.components.snackbar.SnackbarHelper
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import kotlinx.coroutines.launch

/**
 * Hilt-injected fragment that also receives the ApplyOffersSheet callbacks (applyOfferClicked,
 * offerCodeEntered, onImInterestedClicked), so the offers sheet can report back to this screen
 * directly.
 */
@AndroidEntryPoint
class PurchaseOrderFragment : Hilt_PurchaseOrderFragment(), ApplyOffersSheet.OfferActionListener {
    override fun getPageName(): String = "PurchaseOrderFragment"
    /**
     * Holds the FROM argument read in initPostActivityCreated, or "" when the argument is absent.
     */
    internal var from: String = ""

    init {
        // Tags svTask with this class's fully qualified name (NAME) when the instance is created,
        // before any view exists, so every later navigate(svTask) call carries this screen name.
        svTask.screenName = NAME
    }

    /**
     * Flat product list rebuilt by loadResponseData from the values of poData.products. The
     * product listener walks it to match productId and variantId, changeAdapter flips every line
     * item in it, and termsDialog counts it to detect the last remaining line item.
     */
    internal val items = ArrayList<Products>()
    /**
     * Writable side of the validation-message stream. The product listener and
     * serviceabilityObserver post to it with postValue, and invalidLiveDataObserver reads it
     * through the read-only invalidLiveData below.
     */
    internal val _invalidLiveData = MutableLiveData<Resource<String>>()
    private val invalidLiveData: LiveData<Resource<String>> = _invalidLiveData
    /**
     * Quantity handed to SetVariantDialogFragment. It starts at 1, and onProductRemoved replaces
     * it with the first line item's orderQuantity just before requesting that product's details.
     */
    private var orderSetQuantity = 1
    /**
     * Payment modes that are copied into ChoosePaymentBottomSheetFragment each time
     * showPaymentModeBottomSheet opens it. The sheet's own list is cleared first, so stale entries
     * never carry over.
     */
    internal val paymentModeList: ArrayList<PaymentModes> = ArrayList()
    /**
     * Any value from pendingLiveData, whatever it contains, triggers a fresh address list request.
     */
    private val refreshAddressListObserver = Observer<Resource<Boolean>> {
        viewModel.getAddressListByOrgId()
    }

    /**
     * Observer function for a remove promo request.
     */
    private val removePromoObserver = Observer<ApiResponse<PoData>> {
        // A response counts as a success only when isSuccess is set and data is non-null. poData
        // is then replaced, so later remove requests and analytics read the updated
        // promotionDetails. Buyers see buyerCollectibleTotal and sellers see grandTotal.
        val data = it.data
        if (it.isSuccess && data != null) {
            poData = data
            binding.clPriceDetails.textGrandTotal.text = getString(
                R.string.amount_formatted,
                if (buyer) data.buyerCollectibleTotal.toString() else data.grandTotal.toString()
            )
            // After a promo is removed, the apply-offer button and the pay-later entry return only
            // when their toggles are set. Both promo result layouts are hidden either way.
            if (ch.qos.logback.core.joran.conditional.FeatureToggles.a_4) {
                binding.clPriceDetails.btnApplyOffer.visibility = View.VISIBLE
            }
            if (ch.qos.logback.core.joran.conditional.FeatureToggles.j) {
                binding.includePayLaterPromo.root.visibility = View.VISIBLE
            }
            binding.clPriceDetails.layoutValidPromo.hide()
            binding.clPriceDetails.layoutInvalidPromo.hide()
        } else {
            // Without an attached context, the generic apply_promo_error text is shown instead of
            // the server's message.
            val errorMessage = context?.let { context ->
                it.getErrorMessage(context, getString(R.string.apply_promo_error))
            } ?: getString(R.string.apply_promo_error)
            SnackbarHelper.showError(binding.clPriceDetails.btnApplyOffer, errorMessage, 0)?.show()
        }
    }

    /**
     * Click handling for the views of the purchase order screen.
     */
    internal val onClickListener = View.OnClickListener {
        // Each branch matches the clicked view by identity against a binding field, and the first
        // match wins. A view wired to this listener that matches no branch does nothing.
        binding.run {
            when {
                // Only hides the payment-update banner; the payment mode itself is not changed
                // here.
                it == updatePaymentLayout.btnClose -> {
                    updatePaymentLayout.root.hide()
                }
                it == imgClose -> {
                    // Sends navigate an empty GOTO value, as opposed to the CHANGE or DOWNLOAD
                    // values that other actions put on the same svTask intent.
                    svTask.intent.putExtra("GOTO", "")
                    viewModel.navigate(svTask)
                }
                it == addNoteText -> {
                    // Opens the note editor and hides the "add note" link. noteDelete reverses
                    // this and also clears the typed text.
                    enterNote.visibility = View.VISIBLE
                    addNoteText.hide()
                }
                it == backButton -> {
                    hideModifyViews()
                }
                it == clPriceDetails.textDeliveryInfo -> {
                    // Opens a fixed static page in SecureWebActivity under the DELIVERY_BILL
                    // journey. Nothing happens if the fragment has no context.
                    context?.run {
                        val intent = Intent(this, SecureWebActivity::class.java)
                        intent.putExtra("WEB_JOURNEY", "DELIVERY_BILL")
                        intent.putExtra(
                            "WEB_URL",
                            "https://static-config.example/commerce-android/static/web-html/olm/delivery-charges.html"
                        )
                        startActivity(intent)
                    }
                }
                it == noteDelete -> {
                    noteText.text?.clear()
                    enterNote.hide()
                    addNoteText.visibility = View.VISIBLE
                }
                it == pickupAddressLayout.btnChangePickupAddress -> {
                    // Requests the address-change flow with the CHANGE extra and sets
                    // isAddressUpdate, then logs seller_change_pickup_address with the common
                    // order props.
                    svTask.intent.putExtra("GOTO", CHANGE)
                    viewModel.navigate(svTask)
                    isAddressUpdate = true
                    val propMap = getSecureProps()
                    val event = AnalyticsEvent(
                        "Order",
                        "seller_change_pickup_address",
                        propMap,
                        "Change Pickup Address",
                        path = path
                    )
                    AnalyticsTracker2.trackAnalyticsEvent(event)
                }
                it == addressLayout.btnChangeAddress -> {
                    // The buyer's delivery-address change uses the same CHANGE navigation as the
                    // seller's pickup change, but logs no event.
                    isAddressUpdate = true
                    svTask.intent.putExtra("GOTO", CHANGE)
                    viewModel.navigate(svTask)
                }
                it == modifyText -> {
                    // accept is reset first, so no earlier confirm state survives a modify or
                    // cancel attempt.
                    accept = false
                    // For BUYNOW_PURCHASE orders loadResponseData relabels this link as cancel, so
                    // the click opens the cancel-reason sheet. For other orders, a seller who
                    // still has to accept the rate card (rateCardBoolean) gets that sheet and
                    // stays out of edit mode. Everyone else enters edit mode.
                    if (type == "BUYNOW_PURCHASE") {
                        val event = AnalyticsEvent(
                            "Order",
                            "seller_cancel_order",
                            getSecureProps(),
                            "Cancel PO",
                            path = path
                        )
                        AnalyticsTracker2.trackAnalyticsEvent(event)
                        showCancelReasonDialogFragment(buyer, "Cancel")
                    } else {
                        if (!buyer && rateCardBoolean) {
                            showRateCardDialogFragment()
                            return@OnClickListener
                        }
                        showModifyViews()
                        val event = AnalyticsEvent(
                            "Order",
                            "seller_modify_po",
                            getSecureProps(),
                            "Modify PO",
                            path = path
                        )
                        AnalyticsTracker2.trackAnalyticsEvent(event)
                    }
                }
                it == cancelPo -> {
                    val event = AnalyticsEvent(
                        "Order",
                        "cancel_purchase_order_icon",
                        getSecureProps(),
                        "Cancel PO",
                        path = path
                    )
                    AnalyticsTracker2.trackAnalyticsEvent(event)
                    showCancelReasonDialogFragment(buyer, "Cancel")
                }
                it == btnAcceptOrder -> {
                    // A non-empty MOV message blocks both accepting and payment selection.
                    // isAboveMov posts the message itself.
                    if (!isAboveMov()) {
                        return@OnClickListener
                    }
                    // A buyer whose order offers payment modes starts the payment-mode and
                    // default-mode requests here instead of accepting. The acceptOrder call below
                    // is skipped for them.
                    if (buyer && isShowPayments) {
                        paymentViewModel.getPaymentModes(orderId.orEmpty())
                        viewModel.viewModelScope.launch {
                            viewModel.getDefaultPaymentMode()
                        }
                        return@OnClickListener
                    }
                    acceptOrder()
                }
                it == clPriceDetails.imgGstInfo -> {
                    val bar = SnackbarHelper.showInfo(it, getString(R.string.gst_tooltip_text), 0)
                    bar?.show()
                }
                it == paymentTerms.imgCreditInfo -> {
                    val bar = SnackbarHelper.showInfo(it, getString(R.string.credit_info_tooltip_text), 0)
                    bar?.show()
                }
                it == clPriceDetails.btnApplyOffer -> {
                    AnalyticsTracker2.trackAnalyticsEvent(
                        AnalyticsEvent(
                            "Order",
                            "Apply Offer",
                            getSecureProps()
                        )
                    )
                    // Example: with toggle j set and pay-later status ACTIVATION_DONE, status is
                    // null; in every other case the promo request is limited to "COMMERCE". The
                    // sheet is then opened with the pay-later-only flag cleared.
                    val status = if (ch.qos.logback.core.joran.conditional.FeatureToggles.j &&
                        Pref.getPayLaterActivationStatus() == "ACTIVATION_DONE"
                    ) null else "COMMERCE"
                    shouldShowPayLaterOnlyCoupons = false
                    viewModel.getAvailablePromos(orderId, status)
                }
                it == includePayLaterPromo.root -> {
                    // Three outcomes based on the stored activation status: ACTIVATION_PENDING
                    // shows an info dialog, ACTIVATION_DONE requests the PAYLATER promos, and any
                    // other value requests the promotion groups. Both requests set the
                    // pay-later-only flag that promoListObserver and promoGroupListObserver pass
                    // to the offers sheet.
                    val status = Pref.getPayLaterActivationStatus()
                    when (status) {
                        "ACTIVATION_PENDING" -> {
                            DialogUtils.showAlertDialog(
                                includePayLaterPromo.root.context,
                                R.drawable.ic_paylater_with_bg,
                                getString(R.string.paylater_activation_in_progress_title),
                                getString(R.string.paylater_activation_in_progress_desc),
                                positiveButtonText = getString(R.string.ok_got_it),
                                callbacks = PayLaterInProgressCallback()
                            )
                        }
                        "ACTIVATION_DONE" -> {
                            shouldShowPayLaterOnlyCoupons = true
                            viewModel.getAvailablePromos(orderId, "PAYLATER")
                        }
                        else -> {
                            shouldShowPayLaterOnlyCoupons = true
                            viewModel.launch {
                                viewModel.getPromotionGroups()
                            }
                        }
                    }
                }
                it == clPriceDetails.textRemovePromo -> {
                    val propMap = getSecureProps()
                    // coupon_code is added to the event only when the first promotion has a
                    // non-empty code, so an order without a promo logs no coupon key.
                    poData?.promotionDetails?.firstOrNull()?.promotionCode?.ifEmpty { null }?.let { promoCode ->
                        propMap["coupon_code"] = promoCode
                    }
                    val eventName: String
                    // This branch matches the label that handlePromoChanges gives textRemovePromo.
                    // With toggle a_4 the link reads as try-again and reopens the offer list.
                    // Without it the link reads as remove and sends a remove request with the
                    // first promo code, or "" when there is none.
                    if (ch.qos.logback.core.joran.conditional.FeatureToggles.a_4) {
                        val status = if (ch.qos.logback.core.joran.conditional.FeatureToggles.j &&
                            Pref.getPayLaterActivationStatus() == "ACTIVATION_DONE"
                        ) null else "COMMERCE"
                        shouldShowPayLaterOnlyCoupons = false
                        viewModel.getAvailablePromos(orderId, status)
                        eventName = "Coupon try again"
                    } else {
                        viewModel.removePromo(
                            PromoRequest(
                                orderId.orEmpty(),
                                poData?.promotionDetails?.firstOrNull()?.promotionCode ?: ""
                            )
                        )
                        eventName = "Remove Coupon"
                    }
                    val event = AnalyticsEvent(
                        "Order", eventName, propMap)
                    AnalyticsTracker2.trackAnalyticsEvent(event)
                }
                // Unlike textRemovePromo, the valid-promo remove controls always send a remove
                // request, whatever the toggles are.
                it == clPriceDetails.imgRemoveValidPromo || it == clPriceDetails.textRemoveValidPromo -> {
                    val propMap = getSecureProps()
                    poData?.promotionDetails?.firstOrNull()?.promotionCode?.ifEmpty { null }?.let { promoCode ->
                        propMap["coupon_code"] = promoCode
                    }
                    val event =
                        AnalyticsEvent("Order", "Remove Coupon", propMap)
                    AnalyticsTracker2.trackAnalyticsEvent(event)
                    viewModel.removePromo(
                        PromoRequest(
                            orderId.orEmpty(),
                            poData?.promotionDetails?.firstOrNull()?.promotionCode ?: ""
                        )
                    )
                }
                it == eInvoiceDetails.buttonDetailsLink -> {
                    showEInvoiceDialogFragment()
                }
                it == layoutAdvancePayment.btnAdvanceInfo -> {
                    // Without a sellerId on the current poData the click is ignored. Otherwise the
                    // config request's result reaches getAdvancePaymentConfigObserver, which
                    // showAdvanceDetails registers.
                    val sellerOrgId = poData?.sellerId ?: return@OnClickListener
                    viewModel.viewModelScope.launch {
                        viewModel.getAdvancePaymentConfig(sellerOrgId)
                    }
                }
            }
        }
    }

    /**
     * Both view models must be set before initPostActivityCreated runs, because it reads both.
     * Reading either earlier throws UninitializedPropertyAccessException.
     */
    lateinit var paymentViewModel: PaymentViewModel
    lateinit var viewModel: PurchaseOrderViewModel
    /**
     * Set by loadResponseData from the order data. poId addresses state changes, product edits,
     * deletes and payment-mode updates, while orderId is used for promos, cancel data, analytics
     * and the payment sheet.
     */
    private var poId: String? = null
    internal var orderId: String? = null
    /**
     * Rebuilt on each save-changes press in acceptOrder, then wrapped in SendOrder with the
     * selected address.
     */
    private var poEditRequest: POEditRequest? = null
    /**
     * Latest order data. It is replaced by loadResponseData, handlePromoChanges and
     * removePromoObserver, and every click branch reads promo codes, totals and sellerId from it.
     */
    internal var poData: PoData? = null
    /**
     * Compared with Pref.getOrgId() in hideModifyViews; only a matching org sees the modify link
     * in view mode.
     */
    internal var poDataOwner: String? = null
    /**
     * Buyers send this date unchanged when saving. Sellers overwrite it from the dispatch-date
     * field just before building the request.
     */
    internal var buyerExpectedDate: String? = null
    internal var cartListItem: CartListItem? = null

    private var lastAppliedCoupon: String? = null
    private var _binding: CoordinatorFormBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView. The non-null assertion throws outside
     * that window, for example if a companion handle* method is called after the view is gone.
     */
    internal val binding: CoordinatorFormBinding
        get() = _binding!!

    /**
     * Together with pickUpPin, a non-empty value lets selectedAddressData request serviceability.
     * It is also copied into every analytics map.
     */
    var deliveryPin: String? = null
    internal var pickUpPin: String? = null
    internal var sellerName: String? = null
    internal var type: String? = null
    private var isAddressUpdate: Boolean = false
    /**
     * True while a seller still has to accept the commission rate card.
     * rateCardStatusLiveDataObserver sets it and a successful postRateCardStatus clears it. While
     * it is set, modify and confirm open the rate-card sheet instead.
     */
    private var rateCardBoolean: Boolean = false
    var buyer = false
    var owner = false
    var accept = false
    /**
     * Ids of the rate-card ranges, filled by rateCardCategoriesLiveDataObserver. The rate-card
     * accept action does nothing while this is null.
     */
    private var categoriesId: ArrayList<String>? = null
    /**
     * Edit-mode flag. loadResponseData re-applies it after every reload, so a refreshed order
     * stays in whichever mode the user was in.
     */
    internal var modifyClickable = false
    /**
     * Set by loadResponseData only for buyers whose order has showPaymentModeOption true. It
     * routes the accept button to payment selection.
     */
    private var isShowPayments = false
    internal var paymentModeSelected: String? = null
    internal var defaultPaymentMethod: String? = null

    internal var createOrderListAdapter: PurchaseOrderAdapter? = null
    internal var address: Address? = null
    /**
     * Passed to ApplyOffersSheet with each promo list. The pay-later entry sets it, and the
     * generic apply and try-again paths clear it.
     */
    private var shouldShowPayLaterOnlyCoupons = false

    /**
     * Accept or confirm the purchase order.
     */
    internal fun acceptOrder() {
        // The button label selects the mode. showModifyViews sets it to save_changes, which makes
        // this an edit submission. hideModifyViews sets an accept label, which makes this a
        // confirm request.
        if (binding.btnAcceptOrder.text == getString(R.string.save_changes)) {
            // An empty or non-numeric credit-days field counts as 0.
            val creditDays = binding.paymentTerms.editCreditDays.text.toString().toIntOrNull() ?: 0
            // The ratio is checked as a percentage and sent back as a fraction. Example:
            // advancePaymentRatio 0.25 becomes 25.0 here, and ratio / 100 sends 0.25 again. The
            // value comes from poData, not from user input.
            val ratio = (poData?.advancePaymentRatio ?: 0.0) * 100
            // Zero credit days always passes. A positive value up to AppConstants.defaultCount is
            // rejected with credit_error, and BUYNOW_PURCHASE orders skip both checks.
            if (type != "BUYNOW_PURCHASE" && creditDays <= AppConstants.defaultCount && creditDays != 0) {
                viewModel.loadingHandler.postMessage(getString(R.string.credit_error))
                return
            }
            if (type != "BUYNOW_PURCHASE" && ratio > AppConstants.maxFileSize) {
                viewModel.loadingHandler.postMessage(getString(R.string.advance_error))
                return
            }

            val notes =
                binding.noteText.text?.trim().toString()

            // The buyer and seller requests differ only in where the date comes from. Only the
            // seller path logs seller_accept_order.
            if (buyer) {
                poEditRequest = POEditRequest(
                    "PURCHASE",
                    creditDays,
                    ratio / 100,
                    buyerExpectedDate.orEmpty(),
                    notes
                )
            } else {
                val propMap = getSecureProps()
                val event = AnalyticsEvent(
                    "Order",
                    "seller_accept_order",
                    propMap,
                    "Accept Order",
                    path = path
                )
                AnalyticsTracker2.trackAnalyticsEvent(event)
                buyerExpectedDate = binding.addressLayout.eStartDate.getServerDateFormat()
                poEditRequest = POEditRequest(
                    "PURCHASE",
                    creditDays,
                    ratio / 100,
                    buyerExpectedDate.orEmpty(),
                    notes
                )
            }
            // The edit is sent only when an address is selected. With no selected address nothing
            // is sent and no message is shown.
            viewModel.loadingHandler.selectedAddress.value?.let {
                val conversionModel = SendOrder(poEditRequest!!, it)
                viewModel.sendOrder(
                    conversionModel,
                    orderId
                )
            }
        } else {
            // A missing address blocks confirmation with a toast. Buyers, and sellers with no
            // pending rate card, send CONFIRMED with accept set to true. A seller with a pending
            // rate card gets the rate-card sheet instead.
            if (address == null) {
                Toast.makeText(SolvApplication.appContext, R.string.pickup_info_needed, Toast.LENGTH_SHORT).show()
                return
            } else if (buyer || !rateCardBoolean) {
                accept = true
                viewModel.stateChange(poId, State("CONFIRMED"))
            } else {
                showRateCardDialogFragment()
            }
        }
    }

    /**
     * Writes the same hide flag to every line item of every product, then redraws the whole list.
     * showModifyViews passes true and hideModifyViews passes false.
     */
    private fun changeAdapter(boolean: Boolean) {
        for (i in items) {
            for (j in i.lineItems) {
                j.hide = boolean
            }
        }
        createOrderListAdapter?.notifyDataSetChanged()
    }

    /**
     * Builds a fresh map on each call, so callers can add their own keys safely. poData's props
     * are merged after order_id and po_id and replace any key they share. seller (sellers only)
     * and delivery_pin (when set) are added last.
     */
    fun getSecureProps(): HashMap<String, Serializable?> {
        val propMap = hashMapOf<String, Serializable?>()
        propMap["order_id"] = orderId
        propMap["po_id"] = poId
        poData?.let {
            propMap.putAll(it.getSecureProps())
        }
        if (!buyer) {
            propMap["seller"] = Pref.getEntityName()
        }
        deliveryPin?.let {
            propMap["delivery_pin"] = it
        }
        return propMap
    }

    /**
     * Buyer-side promo display for edit mode, and the handler for applyPromoObserver. There are
     * three outcomes: a promo that applies shows the valid layout with its discount and total, a
     * promo that does not apply shows the invalid layout with its error, and no promo shows the
     * apply-offer button.
     */
    private fun handlePromoChanges(poData: PoData) {
        this.poData = poData
        val priceBinding = binding.clPriceDetails
        if (poData.promotionDetails?.isNotEmpty() == true) {
            // Any promo, valid or not, hides the read-only applied layout and the apply-offer
            // button, so only one promo control is visible at a time.
            priceBinding.layoutAppliedPromo.hide()
            priceBinding.btnPromoInfo.hide()
            priceBinding.btnApplyOffer.hide()
            if (poData.isPromoApplicable()) {
                priceBinding.layoutValidPromo.visibility = View.VISIBLE
                priceBinding.layoutInvalidPromo.hide()
                val promotionDetail = poData.promotionDetails?.firstOrNull()
                priceBinding.textValidPromoCode.text = getString(
                    R.string.promo_formatted_string,
                    promotionDetail?.promotionCode
                )
                priceBinding.textValidPromoDiscount.text =
                    getString(R.string.discount_float_formatted, promotionDetail?.netDiscountTotal)
                // An empty successMessage is treated like a missing one, and the success line is
                // hidden.
                promotionDetail?.successMessage?.ifEmpty { null }?.let {
                    priceBinding.textPromoSuccess.visibility = View.VISIBLE
                    priceBinding.textPromoSuccess.text = it
                } ?: priceBinding.textPromoSuccess.hide()
                priceBinding.textGrandTotal.text = getString(R.string.amount_formatted, if (buyer) poData.buyerCollectibleTotal.toString() else poData.grandTotal.toString())
            } else {
                priceBinding.layoutInvalidPromo.visibility = View.VISIBLE
                if (ch.qos.logback.core.joran.conditional.FeatureToggles.j) {
                    binding.includePayLaterPromo.root.visibility = View.VISIBLE
                }
                priceBinding.layoutValidPromo.hide()
                priceBinding.textInvalidPromoCode.text = getString(
                    R.string.promo_formatted_string,
                    poData.promotionDetails?.firstOrNull()?.promotionCode
                )
                priceBinding.textInvalidPromoMessage.text =
                    poData.promotionDetails?.firstOrNull()?.errorMessage
                // The label chosen here must match the textRemovePromo branch of onClickListener,
                // which uses the same toggle to choose between removing the promo and reopening
                // the offers.
                if (!ch.qos.logback.core.joran.conditional.FeatureToggles.a_4) {
                    priceBinding.textRemovePromo.text = getString(R.string.remove_underlined)
                } else {
                    priceBinding.textRemovePromo.text = getString(R.string.try_again_underlined)
                }
            }
        } else {
            // Without a promo only the invalid layout is hidden. A valid layout left from an
            // earlier state is not hidden on this path.
            priceBinding.layoutInvalidPromo.hide()
            priceBinding.btnApplyOffer.visibility = View.VISIBLE
            if (ch.qos.logback.core.joran.conditional.FeatureToggles.j) {
                binding.includePayLaterPromo.root.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Read-only promo display, used by sellers and by buyers in view mode. When a promo is
     * available it shows only the applied code and discount and hides every editing control,
     * including the pay-later entry.
     */
    private fun hideEditablePromoViews(poData: PoData) {
        if (!poData.isPromoAvailable()) {
            binding.clPriceDetails.layoutAppliedPromo.hide()
        } else {
            val promotionDetails = poData.promotionDetails
            val priceBinding = binding.clPriceDetails
            priceBinding.layoutAppliedPromo.visibility = View.VISIBLE
            priceBinding.layoutValidPromo.hide()
            priceBinding.layoutInvalidPromo.hide()
            binding.includePayLaterPromo.root.hide()
            priceBinding.btnApplyOffer.hide()
            priceBinding.textAppliedPromoCode.text = getString(
                R.string.promo_formatted_string,
                promotionDetails?.firstOrNull()?.promotionCode
            )
            priceBinding.textAppliedPromoDiscount.text =
                getString(R.string.discount_float_formatted, promotionDetails?.firstOrNull()?.netDiscountTotal)
            // Only buyers see the info button, and only for a promo that does not apply. Tapping
            // it shows the first promo's errorMessage, or network_error when that is null. The
            // click listener is replaced on each call.
            if (!poData.isPromoApplicable() && buyer) {
                priceBinding.btnPromoInfo.visibility = View.VISIBLE
                priceBinding.btnPromoInfo.setOnClickListener {
                    SnackbarHelper.showError(
                        priceBinding.btnPromoInfo,
                        promotionDetails?.firstOrNull()?.errorMessage
                            ?: getString(R.string.network_error),
                        0
                    )?.show()
                }
            }
        }
    }

    /**
     * Switches the screen to view mode: edit controls are hidden, line items are locked, and the
     * close icon replaces the back button.
     */
    internal fun hideModifyViews() {
        modifyClickable = false
        changeAdapter(false)
        binding.paymentTerms.textCreditDays.hide()
        binding.paymentTerms.layoutEditCreditDays.hide()
        binding.addressLayout.btnChangeAddress.hide()
        binding.pickupAddressLayout.btnChangePickupAddress.hide()
        // The modify link appears only when the stored org id equals poDataOwner. A null owner
        // never matches a real org id.
        if (Pref.getOrgId() == poDataOwner) {
            binding.modifyText.visibility = View.VISIBLE
        } else {
            binding.modifyText.hide()
        }
        binding.backButton.hide()
        binding.imgClose.visibility = View.VISIBLE
        // With an empty note the add-note link is hidden. With a note present, the note stays
        // visible but its delete icon is hidden and the field is not clickable.
        if (binding.noteText.text?.isEmpty() == true) {
            binding.addNoteText.hide()
        } else {
            binding.noteDelete.hide()
            binding.noteText.isClickable = false
        }
        if (buyer) {
            binding.btnAcceptOrder.text = getString(R.string.accept_buyer)
        } else {
            binding.btnAcceptOrder.text = getString(R.string.accept_order)
            // Sellers on BUYNOW_PURCHASE orders can still tap the dispatch date outside edit mode;
            // other sellers get it only through showModifyViews.
            if (type == "BUYNOW_PURCHASE") {
                binding.addressLayout.eStartDate.isClickable = true
            }
        }
        poData?.let {
            hideEditablePromoViews(it)
        }
    }

    /**
     * If the MOV check met then return true else false.
     */
    internal fun isAboveMov(): Boolean {
        // An empty movMessage counts as no message. Example: "" gives true, while "Minimum order
        // value not met" is posted through loadingHandler and gives false.
        val movMessage = poData?.movMessage?.ifEmpty { null }
        return if (movMessage != null) {
            viewModel.loadingHandler.postMessage(movMessage)
            false
        } else {
            true
        }
    }

    internal fun itemChangedData() {
        // Installs the product callbacks on the current adapter. If createOrderListAdapter is
        // still null nothing is installed, so this must run after the adapter is created.
        createOrderListAdapter?.listener = object :
            PurchaseOrderAdapter.ProductActionListener {
            override fun onProductVariantQuantityChanged(
                price: String,
                quantity: String,
                productId: String,
                variantId: String
            ) {
                // Every line item whose product and variant ids both match is checked. continue
                // moves on to the next line item, not the next product.
                for (j in items.indices) {
                    if (items[j].productId == productId) {
                        for (k in items[j].lineItems) {
                            if (k.variantId == variantId) {
                                // Passes when price and quantity are neither "" nor "0" and
                                // quantity reaches moq. A null from toIntOrNull compares below any
                                // moq. Example: price "120", quantity "5", moq 3 passes, while
                                // quantity "2" fails.
                                if (price != "" && price != "0" && quantity != "" && quantity != "0" &&
                                    compareValues(quantity.toIntOrNull(), k.moq) >= 0
                                ) {
                                    // Nothing is sent when both price and quantity equal what the
                                    // line item already holds, so re-confirming an unchanged row
                                    // makes no request.
                                    if (k.orderPrice == price.toDouble() &&
                                        k.orderQuantity == quantity.toInt()
                                    ) {
                                        continue
                                    }
                                    var notes = ""
                                    // The current note text is attached to each product edit,
                                    // trimmed, or "" when the field is empty.
                                    if (StringUtils.isNotNullOrEmpty(binding.noteText.text?.toString())) {
                                        notes = binding.noteText.text?.trim().toString()
                                    }
                                    val updateProductLoad =
                                        UpdateProductLoad(price, quantity, notes)
                                    viewModel.modifyProduct(
                                        updateProductLoad,
                                        poId,
                                        productId,
                                        variantId
                                    )
                                    continue
                                }
                                // Classifies a failure. Example with moq 3: price "0" and quantity
                                // "5" posts price_validty; quantity "2" or "0" posts quantityError
                                // with "3". A non-numeric quantity counts as 1 for this check.
                                if (quantity != "0") {
                                    if ((quantity.toIntOrNull() ?: 1) >= k.moq) {
                                        _invalidLiveData.postValue(
                                            Resource(
                                                getString(
                                                    R.string.price_validty
                                                )
                                            )
                                        )
                                        continue
                                    }
                                }
                                _invalidLiveData.postValue(
                                    Resource(
                                        getString(
                                            R.string.quantityError,
                                            k.moq.toString()
                                        )
                                    )
                                )
                            }
                        }
                    }
                }
            }

            // Records the first line item's quantity for the variant dialog, then requests product
            // details. productDataObserver's handler continues from there.
            override fun onProductRemoved(productId: String, lineItems: ArrayList<LineItem>) {
                lineItems.firstOrNull()?.let {
                    orderSetQuantity = it.orderQuantity
                }
                viewModel.productDetail(productId)
            }

            // Opens the delete-or-cancel confirmation for that product; see termsDialog.
            override fun onProductQuantityChanged(date: String, productName: String) {
                termsDialog(date, productName)
            }

            override fun onProductAdded(productId: String, lineItems: ArrayList<LineItem>) {
            }
        }
    }

    /**
     * Handler function for an updated order details.
     */
    internal fun loadResponseData(
        poData: PoData
    ) {
        // Applies a full order response. poId and orderId are taken from it first, because the
        // actions set up below depend on them. Prices, delivery, fees, products, notes and BUYNOW
        // labels are refreshed next. Finally the current edit or view mode is re-applied, and
        // sellers get the read-only promo display while buyers get the advance-payment details.
        this.poData = poData
        binding.paymentTerms.editCreditDays.setText(poData.creditDays.toString())
        binding.paymentTerms.textCreditDays.text = getString(R.string.n_days, poData.creditDays)
        poId = poData.id
        orderId = poData.orderId
        // When showPaymentModeOption is null, isShowPayments and the banner keep their previous
        // state.
        poData.showPaymentModeOption?.let {
            if (buyer && it) {
                isShowPayments = true
                binding.updatePaymentLayout.root.visibility = View.VISIBLE
            } else {
                isShowPayments = false
                binding.updatePaymentLayout.root.hide()
            }
        }

        poData.subTotal?.toDouble()?.let {
            binding.clPriceDetails.textSubTotal.text = getString(R.string.rupee_double, it)
        }
        // When discountTotal is above zero, taxTotalAfterDiscount replaces taxTotal. A missing
        // discountTotal counts as 0.0.
        poData.taxTotal?.toDouble()?.let {
            val discount = poData.discountTotal?.toDouble() ?: 0.0
            binding.clPriceDetails.textTaxTotal.text = getString(
                R.string.rupee_double,
                if (discount > 0.0) poData.taxTotalAfterDiscount else it
            )
        }
        binding.clPriceDetails.textGrandTotal.text = getString(R.string.amount_formatted, if (buyer) poData.buyerCollectibleTotal.toString() else poData.grandTotal.toString())
        poData.deliveryChargeDetail?.let { deliveryChargeDetail ->
            binding.clPriceDetails.run {
                layoutDeliveryCharge.visibility = View.VISIBLE
                // An unparsable or zero netDeliveryCharge shows free delivery. Example: applicable
                // with "45.00" shows the charge, while "0" or a non-applicable charge shows free
                // delivery.
                val netDeliveryCharge = deliveryChargeDetail.netDeliveryCharge.toDoubleOrNull() ?: 0.0
                if (deliveryChargeDetail.applicable && netDeliveryCharge > 0.0) {
                    textFreeDelivery.hide()
                    textDeliveryCharge.visibility = View.VISIBLE
                    textDeliveryCharge.text =
                        context?.getString(
                            R.string.price_with_string_value,
                            deliveryChargeDetail.netDeliveryCharge
                        )
                } else {
                    textFreeDelivery.visibility = View.VISIBLE
                }
            }
        }
        poData.paymentFeeDetail?.let { paymentFeeDetail ->
            paymentFeeDetail.netPaymentFee?.toDouble()?.let { paymentFee ->
                if (!paymentFee.isNaN()) {
                    binding.clPriceDetails.layoutPaymentFee.visibility = View.VISIBLE
                    binding.clPriceDetails.textPaymentFee.text =
                        context?.getString(R.string.price_with_string_value, paymentFee)
                    context?.let { context ->
                        if (poData.bnplOnboardingFeeApplicable == true) {
                            binding.clPriceDetails.imgOnboardingFeeInfo.visibility = View.VISIBLE
                            binding.clPriceDetails.imgOnboardingFeeInfo.setOnClickListener {
                                DialogUtils.showOneTimeOnboardingFeeDialog(context, paymentFee.toString())
                            }
                            binding.clPriceDetails.textPaymentFeeHeader.text = context.getString(R.string.onboarding_fee)
                        } else {
                            binding.clPriceDetails.imgOnboardingFeeInfo.hide()
                            binding.clPriceDetails.textPaymentFeeHeader.text = context.getString(R.string.convenience_fee_header)
                        }
                    }
                }
            }
        }
        // Hides the delivery row when the order has no delivery detail. Without this, a row shown
        // for an earlier response would stay visible. The delivery info link is always hidden
        // here.
        if (poData.deliveryChargeDetail == null) {
            binding.clPriceDetails.layoutDeliveryCharge.hide()
        }
        binding.clPriceDetails.textDeliveryInfo.hide()
        // items is cleared before refilling, so every reload replaces the product rows instead of
        // appending to them.
        items.clear()

        if (!poData.products.isNullOrEmpty()) {
            items.addAll(poData.products!!.values)
            createOrderListAdapter?.notifyDataSetChanged()
        } else {
            // An order with no products is not shown at all: a toast is displayed and the screen
            // goes back.
            Toast.makeText(SolvApplication.appContext, "Products are Empty..", Toast.LENGTH_SHORT).show()
            activity?.onBackPressed()
        }
        // A stored note is shown read-only, with its delete icon hidden. The edit controls come
        // back through showModifyViews.
        if (!poData.notes.isNullOrEmpty()) {
            binding.enterNote.visibility = View.VISIBLE
            binding.noteDelete.hide()
            binding.noteText.text =
                Editable.Factory.getInstance().newEditable(poData.notes.toString())
            binding.noteText.isClickable = false
        }
        // Buy-now orders have no payment terms. The modify link becomes an underlined cancel link,
        // and onClickListener routes it to the cancel sheet.
        if (poData.type == "BUYNOW_PURCHASE") {
            binding.paymentTerms.root.hide()
            binding.modifyText.text = getString(R.string.cancel_underlined)
            binding.modifyText.paintFlags = binding.modifyText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }

        if (binding.btnAcceptOrder.text == getString(R.string.save_changes)) {
            binding.btnAcceptOrder.visibility = View.VISIBLE
        }
        // Re-applies the mode the user was in, so a reload during editing keeps the edit controls.
        if (modifyClickable) {
            showModifyViews()
        } else {
            hideModifyViews()
        }
        if (!buyer) {
            hideEditablePromoViews(poData)
        } else {
            showAdvanceDetails(poData)
        }
    }

    /**
     * Shows the advance-payment card for buyers when advanceAmount is above zero. observe is
     * called on every load with the same observer and owner, and LiveData ignores repeat
     * registrations of that pair.
     */
    private fun showAdvanceDetails(poData: PoData) {
        viewModel.advancePaymentConfigLiveData.observe(
            viewLifecycleOwner, getAdvancePaymentConfigObserver
        )
        val advanceBinding = binding.layoutAdvancePayment
        advanceBinding.btnAdvanceInfo.setOnClickListener(onClickListener)
        if (poData.advanceAmount > 0.0) {
            binding.layoutAdvancePayment.root.visibility = View.VISIBLE
            // Whole values use the integer string. Example: ratio 0.25 gives 25.0 and renders as
            // 25; 0.125 gives 12.5 and uses the decimal string.
            val advancePercentage = poData.advancePaymentRatio * 100
            advanceBinding.textAdvanceMessage.text = if (advancePercentage.isWholeNumber()) {
                HtmlCompat.fromHtml(getString(R.string.advance_message_integer, advancePercentage.toInt()), 0)
            } else {
                HtmlCompat.fromHtml(getString(R.string.advance_message_double, advancePercentage), 0)
            }
            // The amount follows the same rule. Example: 500.0 renders as 500, while 499.5 keeps
            // its decimals.
            advanceBinding.textAdvanceAmount.text = if (poData.advanceAmount.isWholeNumber()) {
                getString(R.string.advance_amount_integer, poData.advanceAmount.toInt())
            } else {
                getString(R.string.advance_amount_double, poData.advanceAmount)
            }
        } else {
            binding.layoutAdvancePayment.root.hide()
        }
    }

    /**
     * Show cancel reason bottomsheet dialog.
     */
    private fun showCancelReasonDialogFragment(buyer: Boolean, fromScreen: String) {
        // The buyer and seller listeners differ only in the analytics event name. Both take the
        // first selected reason and then send CANCELLED and a cancel request.
        val cancelReasonFragment = CancelReasonsBottomSheetFragment()
        cancelReasonFragment.setParams(buyer, fromScreen)
        cancelReasonFragment.setButtonClickListener(
            if (buyer) {
                cancelListItemClickListener
            } else {
                cancelOrderSellerClickListener
            }
        )
        // The sheet lists the server's reasons for this side of the order; when the fragment has
        // no activity, the sheet is simply not shown.
        viewModel.viewModelScope.launch {
            // The sheet is shown only after the reasons for this side ("BUYER" or "SELLER") load.
            // A missing list becomes an empty list, and the sheet is still shown.
            val reasons = viewModel.orderRepo.getOrderCancelReasons(if (buyer) "BUYER" else "SELLER").data.orEmpty()
            cancelReasonFragment.setParams(buyer, fromScreen, ArrayList(reasons.map { it.cancelReasonValue }))
            val fm = activity?.supportFragmentManager
            if (fm != null) {
                cancelReasonFragment.show(fm, "")
            }
        }
    }

    private val downloadObserver = object : EInvoiceDetailsFragment.EInvoiceDetailsListener {
        // Reopens navigation with the DOWNLOAD extra and the chosen attachment id under
        // "Attachment ID".
        override fun onDownloadClicked(attachmentId: Long) {
            svTask.intent.putExtra("GOTO", DOWNLOAD)
            svTask.intent.putExtra("Attachment ID", attachmentId)
            viewModel.navigate(svTask)
        }
    }

    /**
     * Show e-invoice details bottomsheet dialog.
     */
    private fun showEInvoiceDialogFragment() {
        // The sheet shares the view model's loadingHandler and reports downloads through
        // downloadObserver. requireActivity throws if the fragment is detached.
        val eInvoiceDetailsFragment = EInvoiceDetailsFragment()
        eInvoiceDetailsFragment.setParams(
            viewModel.loadingHandler,
            downloadObserver
        )
        eInvoiceDetailsFragment.show(requireActivity().supportFragmentManager, "")
    }

    /**
     * Switches the screen to edit mode: line items become editable, credit days become editable,
     * and the accept button reads save_changes. acceptOrder then treats the next press as an edit
     * submission.
     */
    internal fun showModifyViews() {
        modifyClickable = true
        changeAdapter(true)
        binding.paymentTerms.textCreditDays.hide()
        binding.paymentTerms.layoutEditCreditDays.visibility = View.VISIBLE
        binding.modifyText.hide()
        binding.btnAcceptOrder.visibility = View.VISIBLE
        binding.btnAcceptOrder.text = getString(R.string.save_changes)
        binding.backButton.visibility = View.VISIBLE
        binding.imgClose.hide()
        if (binding.noteText.text?.isEmpty() == true) {
            binding.addNoteText.visibility = View.VISIBLE
        } else {
            binding.noteDelete.visibility = View.VISIBLE
            binding.noteText.isClickable = true
        }
        // Buyers can change the delivery address. Sellers can change the pickup address and the
        // dispatch date.
        if (buyer) {
            binding.addressLayout.btnChangeAddress.visibility = View.VISIBLE
        } else {
            binding.addressLayout.eStartDate.isClickable = true
            binding.pickupAddressLayout.btnChangePickupAddress.visibility = View.VISIBLE
        }
        poData?.let {
            // Only buyers get the editable promo display; the seller's promo state stays as
            // hideEditablePromoViews left it.
            if (buyer) {
                handlePromoChanges(it)
            }
        }
    }

    /*
     * Show payment mode selection bottomsheet dialog.
     */
    internal fun showPaymentModeBottomSheet() {
        // The sheet receives the total twice: as a number, and as a string rounded to whole units.
        // Example: 1234.56 becomes "1235".
        val choosePaymentBottomSheet = ChoosePaymentBottomSheetFragment()
        poData?.let {
            choosePaymentBottomSheet.setTotal(it.getTotalAmount())
            choosePaymentBottomSheet.setTotalCost(
                String.format(
                    "%.0f",
                    it.getTotalAmount()
                )
            )
        }
        choosePaymentBottomSheet.setOrderId(orderId)
        choosePaymentBottomSheet.setPoId(poId)
        choosePaymentBottomSheet.getPaymentModeList().clear()
        choosePaymentBottomSheet.getPaymentModeList().addAll(paymentModeList)
        choosePaymentBottomSheet.setDefaultPaymentMethod(defaultPaymentMethod)
        // A preferred payment mode is passed on only from the first promotion, and only when it
        // applies and names a preferred mode. Otherwise the sheet gets no promotion.
        poData?.promotionDetails?.firstOrNull()?.let { promotionDetail ->
            (
                if (promotionDetail.applicable && (promotionDetail.preferredPaymentMode != null))
                    promotionDetail
                else null
            )?.let { promotion ->
                choosePaymentBottomSheet.setPaymentMode(promotion.preferredPaymentMode)
                choosePaymentBottomSheet.setPromotionDetail(promotion)
            }
        }
        choosePaymentBottomSheet.setItemClickListener(paymentModeClickListenerHandling)
        val fm = activity?.supportFragmentManager
        if (fm != null) {
            choosePaymentBottomSheet.show(fm, "")
        }
    }

    /**
     * Show rate card accept bottomsheet dialog.
     */
    private fun showRateCardDialogFragment() {
        // Only REGISTERED or SELLER onboarding statuses see the sheet. For any other status the
        // click does nothing.
        val onboardingStatus = Pref.getOnboardingStatus()
        if (onboardingStatus == "REGISTERED" || onboardingStatus == "SELLER") {
            val rateCardBottomSheet = RateCardAcceptBottomSheetFragment()
            rateCardBottomSheet.setItemClickListener(rateCardBottomSheetClickListener)
            val fm = activity?.supportFragmentManager
            if (fm != null) {
                rateCardBottomSheet.show(fm, "")
            }
        }
    }

    internal fun showSetVariantDialogFragment(
        productDetails: ProductDetailData
    ) {
        // Users who are not onboarded go to onboarding instead. Otherwise loading stays on until
        // the variant dialog is dismissed, via onDismissCallback.
        val onboardingStatus = Pref.getOnboardingStatus()
        if (!(onboardingStatus == "REGISTERED" || onboardingStatus == "SELLER")) {
            val context = requireContext()
            context.startActivity(
                Intent(
                    context,
                    OnBoardingLandingActivity::class.java
                )
            )
        } else {
            viewModel.loadingHandler.setLoading(true)
            val dialog = SetVariantDialogFragment()
            dialog.setParams(
                productDetails,
                sellerName ?: "",
                orderSetQuantity,
                true,
                onDismissCallback = {
                    viewModel.loadingHandler.setLoading(false)
                },
                svBaseViewModel = viewModel.loadingHandler
            )
            dialog.show(requireActivity().supportFragmentManager, "")
        }
    }

    private fun termsDialog(
        date: String,
        productName: String
    ) {
        val dialogBinding =
            ProductDeleteDialogBinding.inflate(LayoutInflater.from(requireContext()))
        // The dialog cannot be closed by back or outside touch. Only the two buttons dismiss it.
        val dialog = context?.let {
            AlertDialog.Builder(it)
                .setView(dialogBinding.root)
                .setCancelable(false)
        }?.show()
        dialog?.window?.setBackgroundDrawableResource(R.drawable.dialog_background)
        // When the order holds one product with one line item, deleting it would leave an empty
        // order. The dialog then asks to cancel, and confirming sends CANCELLED instead of a
        // delete.
        val lastProduct = (items.size == 1 && items[0].lineItems.size == 1)
        if (lastProduct) {
            dialogBinding.headingText.text = getString(R.string.confirm_cancel)
            dialogBinding.confirmButton.text = getString(R.string.yes)
        }
        dialogBinding.confirmButton.setOnClickListener {
            dialog?.dismiss()
            if (lastProduct) {
                viewModel.stateChange(poId, State("CANCELLED"))
            } else {
                viewModel.deleteProduct(poId, date, productName)
            }
        }
        dialogBinding.noText.setOnClickListener { dialog?.dismiss() }
    }

    internal fun updateAddressList(
        addressList: List<Address>
    ) {
        // Only an ArrayList is processed and stored. Any other List type leaves
        // loadingHandler.addressList unchanged.
        if (addressList is ArrayList) {
            for (address in addressList) {
                // Marks default addresses by comparing adrDefaultStatus with the localized yes
                // string. Addresses that do not match are not reset.
                if (address.adrDefaultStatus == getString(R.string.yes)) {
                    address.isSelected = true
                }
            }
            viewModel.loadingHandler.addressList = addressList
        }
    }

    override fun onImInterestedClicked() {
        // Requests pay-later activation with an empty first argument and the "COUPONS" source.
        // payLaterActivateObserver handles the result.
        viewModel.getActivatePayLater("", "COUPONS")
    }

    fun initPostActivityCreated() {
        // Makes the payment view model report loading through this screen's base view model.
        paymentViewModel.loader = getSvBaseViewModel()
        // Listener(s)
        binding.addNoteText.setOnClickListener(onClickListener)
        binding.noteDelete.setOnClickListener(onClickListener)
        binding.addressLayout.btnChangeAddress.setOnClickListener(onClickListener)
        binding.modifyText.setOnClickListener(onClickListener)
        binding.backButton.setOnClickListener(onClickListener)
        binding.btnAcceptOrder.setOnClickListener(onClickListener)
        binding.pickupAddressLayout.btnChangePickupAddress.setOnClickListener(onClickListener)
        binding.imgClose.setOnClickListener(onClickListener)
        binding.cancelPo.setOnClickListener(onClickListener)
        binding.clPriceDetails.imgGstInfo.setOnClickListener(onClickListener)
        binding.paymentTerms.imgCreditInfo.setOnClickListener(onClickListener)
        binding.updatePaymentLayout.btnClose.setOnClickListener(onClickListener)
        binding.clPriceDetails.btnApplyOffer.setOnClickListener(onClickListener)
        binding.includePayLaterPromo.root.setOnClickListener(onClickListener)
        binding.clPriceDetails.textRemovePromo.setOnClickListener(onClickListener)
        binding.clPriceDetails.imgRemoveValidPromo.setOnClickListener(onClickListener)
        binding.clPriceDetails.textRemoveValidPromo.setOnClickListener(onClickListener)
        binding.clPriceDetails.textDeliveryInfo.setOnClickListener(onClickListener)
        binding.eInvoiceDetails.buttonDetailsLink.setOnClickListener(onClickListener)

        // Every observer uses viewLifecycleOwner, so updates stop when the view is destroyed and
        // are not delivered to a null binding.
        viewModel.pendingLiveData.observe(
            viewLifecycleOwner,
            refreshAddressListObserver
        )
        viewModel.orderLiveData.observe(
            viewLifecycleOwner,
            orderDetailsData
        )
        viewModel.defaultAddressLiveData.observe(
            viewLifecycleOwner,
            defaultAddress
        )
        viewModel.addressListLiveData.observe(
            viewLifecycleOwner,
            addressListByOrgIdObserver
        )
        viewModel.loadingHandler.selectedAddress.observe(
            viewLifecycleOwner,
            selectedAddressData
        )
        viewModel.objectLiveData.observe(
            viewLifecycleOwner,
            updateAddressObserver
        )
        viewModel.poLiveData.observe(
            viewLifecycleOwner,
            modifyOrderDetailsObserver
        )
        viewModel.sendOrderLiveData.observe(
            viewLifecycleOwner,
            sendOrderObserverData
        )
        viewModel.stateChangeLiveData.observe(
            viewLifecycleOwner,
            stateChangeObserverData
        )
        viewModel.cancelLiveData.observe(
            viewLifecycleOwner,
            cancelOrderObserver
        )
        viewModel.serviceabilityLiveData.observe(
            viewLifecycleOwner,
            serviceabilityObserver
        )
        viewModel.applyPromoLiveData.observe(
            viewLifecycleOwner,
            applyPromoObserver
        )
        viewModel.removePromoLiveData.observe(
            viewLifecycleOwner,
            removePromoObserver
        )
        viewModel.availablePromosLiveData.observe(
            viewLifecycleOwner,
            promoListObserver
        )
        viewModel.promotionGroupLiveData.observe(
            viewLifecycleOwner,
            promoGroupListObserver
        )
        viewModel.activatePayLaterLiveData.observe(
            viewLifecycleOwner,
            payLaterActivateObserver
        )
        invalidLiveData.observe(
            viewLifecycleOwner,
            invalidLiveDataObserver
        )
        viewModel.productDetailLiveData.observe(
            viewLifecycleOwner,
            productDataObserver
        )
        viewModel.commissionLiveData.observe(
            viewLifecycleOwner,
            rateCardStatusLiveDataObserver
        )
        viewModel.categoriesLiveData.observe(
            viewLifecycleOwner,
            rateCardCategoriesLiveDataObserver
        )
        viewModel.commissionStatusLiveData.observe(
            viewLifecycleOwner,
            postRateCardStatusLiveDataObserver
        )

        viewModel.eInvoiceLiveData.observe(
            viewLifecycleOwner,
            eInvoiceInfoLiveDataObserver
        )
        viewModel.updateAddressLiveData.observe(
            viewLifecycleOwner,
            updatePOObserver
        )
        viewModel.paymentModeLiveData.observe(
            viewLifecycleOwner,
            paymentModeSelectedObserver
        )

        paymentViewModel.paymentModesListLiveData.observe(
            viewLifecycleOwner,
            paymentModeObserver
        )

        viewModel.defaultPaymentModeLiveData.observe(
            viewLifecycleOwner,
            defaultPaymentModeObserver
        )

        val args = arguments
        from = args?.getString("FROM") ?: ""

        // For sellers, loading turns on and the rate-card status is fetched.
        // rateCardStatusLiveDataObserver decides whether rateCardBoolean gets set.
        if (Pref.isSeller()) {
            viewModel.loadingHandler.setLoading(true)
            viewModel.viewModelScope.launch {
                viewModel.getRateCardStatus()
            }
        }

        // The order and addresses are requested only after every observer is registered, so their
        // results have a receiver.
        viewModel.getOrder(viewModel.currentOrgId)
        viewModel.getAddressListByOrgId()
    }

    override fun applyOfferClicked(promotion: Promotion) {
        // Without a loaded orderId nothing is applied. The code is kept in lastAppliedCoupon so
        // applyPromoObserver can log it.
        val orderId = poData?.orderId ?: return
        val promotionRequest = PromoRequest(orderId, promotion.promotionCode)
        lastAppliedCoupon = promotionRequest.promotionCode
        viewModel.applyPromo(promotionRequest)
    }

    override fun offerCodeEntered(lastAppliedCoupon: String) {
        // Manual code entry follows the same path as picking an offer and returns silently before
        // poData is loaded.
        val promotionRequest = PromoRequest(poData?.orderId ?: return, lastAppliedCoupon)
        this.lastAppliedCoupon = lastAppliedCoupon
        viewModel.applyPromo(promotionRequest)
    }

    /**
     * Inflates the layout and builds CoordinatorFormBinding by hand. Each child is looked up with
     * find, and some results are discarded so that only their presence is checked. A wrong view
     * type fails at the cast.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_purchase_order, container, false)
        // Every required child view is looked up in layout order; a missing one fails with its id.
        view.find(R.id.add_more)
        val addNoteText = view.find(R.id.addNote_text) as MaterialTextView
        val itemAddressLayout = view.find(R.id.address_layout)
        val addressLayout = DispatchDateCardBinding.bind(itemAddressLayout)
        val backButton = view.find(R.id.back_button) as AppCompatImageView
        val bottomLayoutOtp = view.find(R.id.bottomSheetOtpLayout)
        ContainerBinding2.bind(bottomLayoutOtp)
        val btnAcceptOrder = view.find(R.id.btnAcceptOrder) as MaterialButton
        val buyerDetails = view.find(R.id.buyer_details)
        val buyerDetailsView = SellerDetailsCardBinding.bind(buyerDetails)
        val cancelPo = view.find(R.id.cancel_po) as MaterialTextView
        val itemPriceDetails = view.find(R.id.clPriceDetails)
        val priceDetailsView = PriceDetailsBinding.bind(itemPriceDetails)
        val itemEInvoiceDetails = view.find(R.id.eInvoiceDetails)
        val buttonDetailsLink = itemEInvoiceDetails.find(R.id.buttonDetailsLink) as MyUnderLineTextView
        val eInvoiceCard = itemEInvoiceDetails as CardView
        itemEInvoiceDetails.find(R.id.textEInvoice)
        val textMessage = itemEInvoiceDetails.find(R.id.textMessage) as MaterialTextView
        itemEInvoiceDetails.find(R.id.viewSeparator)
        // The e-invoice card and pickup card bindings are built from their parts, not with bind,
        // so only the views listed here are reachable through them.
        val eInvoiceDetails = UnderlineTextCardBinding(
            eInvoiceCard, buttonDetailsLink, textMessage)
        val enterNote = view.find(R.id.enter_note) as CardView
        val imgClose = view.find(R.id.imgClose) as AppCompatImageView
        val includePayLaterPromo = view.find(R.id.includePayLaterPromo)
        val includedLayout = CardContainerBinding(includePayLaterPromo as MaterialCardView)
        val advancePaymentView = view.find(R.id.layoutAdvancePayment)
        val advancePaymentLayout = AdvancePaymentBinding.bind(advancePaymentView)
        val modifyText = view.find(R.id.modify_text) as MaterialTextView
        val noteDelete = view.find(R.id.note_delete) as AppCompatImageView
        val noteText = view.find(R.id.note_text) as TextInputEditText
        val paymentTerms = view.find(R.id.payment_terms)
        val paymentTermsView = CreditCardBinding.bind(paymentTerms)
        val itemPickupAddressLayout = view.find(R.id.pickup_address_layout)
        val btnChangePickupAddress = itemPickupAddressLayout.find(R.id.btnChangePickupAddress) as MaterialButton
        val pickupCard = itemPickupAddressLayout as CardView
        itemPickupAddressLayout.find(R.id.textNoteHeader)
        val textPickUpAddress = itemPickupAddressLayout.find(R.id.textPickUpAddress) as MaterialTextView
        val textPickUpDeliverTo = itemPickupAddressLayout.find(R.id.textPickUpDeliverTo) as MaterialTextView
        itemPickupAddressLayout.find(R.id.viewSeparator)
        val pickupAddressLayout = CardButtonBinding(pickupCard, btnChangePickupAddress, textPickUpAddress, textPickUpDeliverTo)
        val poBottomLayout = view.find(R.id.poBottom_layout) as LinearLayout
        val productItems = view.find(R.id.product_items) as RecyclerView
        val purchaseOrderId = view.find(R.id.purchase_orderId) as MaterialTextView
        val sellerDetails = view.find(R.id.seller_details)
        val userDetails = SellerDetailsCardBinding.bind(sellerDetails)
        val sellerNameHeader = view.find(R.id.seller_name_header) as MaterialTextView
        view.find(R.id.textNoteHeader)
        val updatePaymentView = view.find(R.id.updatePaymentLayout)
        val updatePaymentLayout = ErrorTagBinding.bind(updatePaymentView)
        view.find(R.id.viewSeparator)
        view.find(R.id.viewToolbar)
        view.find(R.id.vlphaBg)
        // The order of these arguments must match CoordinatorFormBinding's constructor parameters.
        // A mismatch of compatible types would wire the wrong view.
        _binding = CoordinatorFormBinding(
            view as CoordinatorLayout,
            addNoteText, addressLayout, backButton, btnAcceptOrder, buyerDetailsView,
            cancelPo, priceDetailsView, eInvoiceDetails, enterNote, imgClose,
            includedLayout, advancePaymentLayout, modifyText, noteDelete, noteText, paymentTermsView,
            pickupAddressLayout, poBottomLayout, productItems, purchaseOrderId, userDetails, sellerNameHeader,
            updatePaymentLayout
        )
        return binding.root
    }

    /**
     * Searches the receiver's child views for the id and throws NullPointerException with the
     * resource name when it is absent.
     */
    private fun View.find(id: Int): View {
        return ViewBindings.findChildViewById<View>(this, id)
            ?: throw NullPointerException(
                "Missing required view with ID: ${resources.getResourceName(id)}")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view be collected. Any later binding access
        // throws.
        _binding = null
    }

    companion object {
        /**
         * Values for the GOTO extra on svTask: DOWNLOAD for e-invoice attachments and CHANGE for
         * address changes.
         */
        const val DOWNLOAD = "DOWNLOAD"
        const val CHANGE = "ADDRESS_CHANGE"
        private val TAG = "PurchaseOrderFragment"

        /**
         * Used by init as svTask.screenName.
         */
        @JvmField
        val NAME: String = PurchaseOrderFragment::class.java.name

        /**
         * FilterClickDispatcher case 27: opens the order's graph under the "Order Id" extra, then
         * finishes the host so Back does not return here.
         */
        @JvmStatic
        fun onOrderGraphClick(fragment: PurchaseOrderFragment, view: View) {
            val intent = Intent(fragment.context, com.obvevel.commerce.ui.order.OlmGraphActivity::class.java)
            intent.putExtra("Order Id", fragment.orderId)
            fragment.startActivity(intent)
            fragment.activity?.finish()
        }

        /** The screen's one click handler, for dispatchers that hold the fragment. */
        @JvmStatic fun handleOnClick(fragment: PurchaseOrderFragment, view: View) = fragment.onClickListener.onClick(view)

        // The PurchaseOrder*Observer classes hand each LiveData value to the fragment's observer here.
        @Suppress("UNCHECKED_CAST")
        private fun deliver(observer: Observer<*>, value: Any?) = (observer as Observer<Any?>).onChanged(value)

        /**
         * Each method forwards an untyped value to the matching observer field. A value of the
         * wrong type fails with ClassCastException inside that observer.
         */
        @JvmStatic fun handleAddressListByOrgId(fragment: PurchaseOrderFragment, value: Any?) = deliver(fragment.addressListByOrgIdObserver, value)
        @JvmStatic fun handleAdvancePaymentConfig(fragment: PurchaseOrderFragment, value: Any?) = deliver(fragment.getAdvancePaymentConfigObserver, value)
        @JvmStatic fun handleApplyPromo(fragment: PurchaseOrderFragment, value: Any?) = deliver(fragment.applyPromoObserver, value)
        @JvmStatic fun handleCancelOrder(fragment: PurchaseOrderFragment, value: Any?) = deliver(fragment.cancelOrderObserver, value)
        @JvmStatic fun handleDefaultAddress(fragment: PurchaseOrderFragment, value: Any?) = deliver(fragment.defaultAddress, value)
        @JvmStatic fun handleDefaultPaymentMode(fragment: PurchaseOrderFragment, value: Any?) = deliver(fragment.defaultPaymentModeObserver, value)
        @JvmStatic fun handleEInvoiceInfo(fragment: PurchaseOrderFragment, value: Any?) = deliver(fragment.eInvoiceInfoLiveDataObserver, value)
        @JvmStatic fun handleInvalidLiveData(fragment: PurchaseOrderFragment, value: Any?) = deliver(fragment.invalidLiveDataObserver, value)
        @JvmStatic fun handleModifyOrderDetails(fragment: PurchaseOrderFragment, value: Any?) = deliver(fragment.modifyOrderDetailsObserver, value)
        @JvmStatic fun handleOrderDetails(fragment: PurchaseOrderFragment, value: Any?) = deliver(fragment.orderDetailsData, value)
        @JvmStatic fun handlePayLaterActivate(fragment: PurchaseOrderFragment, value: Any?) = deliver(fragment.payLaterActivateObserver, value)
        @JvmStatic fun handlePaymentModeSelected(fragment: PurchaseOrderFragment, value: Any?) = deliver(fragment.paymentModeSelectedObserver, value)
        @JvmStatic fun handlePaymentModeUpdate(fragment: PurchaseOrderFragment, value: Any?) = deliver(fragment.paymentModeObserver, value)
        @JvmStatic fun handlePostRateCardStatus(fragment: PurchaseOrderFragment, value: Any?) = deliver(fragment.postRateCardStatusLiveDataObserver, value)
        @JvmStatic fun handleProductData(fragment: PurchaseOrderFragment, value: Any?) = deliver(fragment.productDataObserver, value)
        @JvmStatic fun handlePromoGroupList(fragment: PurchaseOrderFragment, value: Any?) = deliver(fragment.promoGroupListObserver, value)
        @JvmStatic fun handlePromoList(fragment: PurchaseOrderFragment, value: Any?) = deliver(fragment.promoListObserver, value)
        @JvmStatic fun handleRateCardCategories(fragment: PurchaseOrderFragment, value: Any?) = deliver(fragment.rateCardCategoriesLiveDataObserver, value)
        @JvmStatic fun handleRateCardStatus(fragment: PurchaseOrderFragment, value: Any?) = deliver(fragment.rateCardStatusLiveDataObserver, value)
        @JvmStatic fun handleRefreshAddressList(fragment: PurchaseOrderFragment, value: Any?) = deliver(fragment.refreshAddressListObserver, value)
        @JvmStatic fun handleRemovePromo(fragment: PurchaseOrderFragment, value: Any?) = deliver(fragment.removePromoObserver, value)
        @JvmStatic fun handleSelectedAddress(fragment: PurchaseOrderFragment, value: Any?) = deliver(fragment.selectedAddressData, value)
        @JvmStatic fun handleSendOrder(fragment: PurchaseOrderFragment, value: Any?) = deliver(fragment.sendOrderObserverData, value)
        @JvmStatic fun handleServiceability(fragment: PurchaseOrderFragment, value: Any?) = deliver(fragment.serviceabilityObserver, value)
        @JvmStatic fun handleStateChange(fragment: PurchaseOrderFragment, value: Any?) = deliver(fragment.stateChangeObserverData, value)
        @JvmStatic fun handleUpdateAddress(fragment: PurchaseOrderFragment, value: Any?) = deliver(fragment.updateAddressObserver, value)
        @JvmStatic fun handleUpdatePo(fragment: PurchaseOrderFragment, value: Any?) = deliver(fragment.updatePOObserver, value)

        @JvmStatic
        fun handlePromoErrorClick(binding: PriceDetailsBinding, promotions: ArrayList<*>?, fragment: PurchaseOrderFragment, view: View) {
            // Reads the first element's errorMessage, where an empty message counts as missing. A
            // missing list, element or message shows network_error. A first element that is not a
            // Promotion fails the cast.
            val message = (promotions?.firstOrNull() as Promotion?)?.errorMessage?.ifEmpty { null }
                ?: fragment.getString(R.string.network_error)
            SnackbarHelper.showError(binding.btnPromoInfo, message, 0)?.show()
        }

        @JvmStatic
        fun handleTermsDialogDismiss(dialog: AlertDialog?, view: View) {
            // Dismisses the dialog when it exists; the view argument is not used.
            dialog?.dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listener and observer setup runs here, after the view exists, because it needs both the
        // binding and viewLifecycleOwner.
        initPostActivityCreated()
    }

    override fun onStart() {
        super.onStart()
        // Re-registers the order observer that onStop removes. The first onStart repeats the
        // registration made in initPostActivityCreated, and LiveData ignores that duplicate.
        viewModel.orderLiveData.observe(
            viewLifecycleOwner,
            orderDetailsData
        )
    }

    override fun onStop() {
        super.onStop()
        // Only the order observer is detached when the fragment stops. It is attached again in
        // onStart, so a stop and restart without a new view keeps order updates observed.
        viewModel.orderLiveData.removeObservers(viewLifecycleOwner)
    }

    private val rateCardStatusLiveDataObserver =
        Observer<ApiResponse<CommissionStatus>?> {
            // A non-empty categories list ends the check with rateCardBoolean unchanged. Anything
            // else, including a null response, marks the rate card as pending and fetches the
            // categories.
            viewModel.loadingHandler.setLoading(false)
            if (it?.data?.categories?.isNotEmpty() == true) {
                return@Observer
            }
            rateCardBoolean = true
            viewModel.loadingHandler.setLoading(true)
            viewModel.viewModelScope.launch {
                viewModel.getRateCardCategories()
            }
        }

    private val payLaterActivateObserver =
        Observer<Resource<ApiResponse<ActivateResponse>>> {
            // Turns loading off first, then passes the activation result to
            // PayLaterActivationHandler through ifNotHandled.
            viewModel.loadingHandler.setLoading(false)
            it.ifNotHandled(PayLaterActivationHandler(this))
        }

    private val promoGroupListObserver =
        Observer<ApiResponse<ArrayList<PromotionGroupItem>>?> {
            // Only the first group's promotions are shown. A null response or empty groups still
            // opens the sheet, with an empty list.
            val promoList = ArrayList(it?.data?.firstOrNull()?.promotions ?: listOf())
            ApplyOffersSheet.createBottomSheetView(
                ApplyOffersSheet(), requireContext(),
                promoList, this, shouldShowPayLaterOnlyCoupons)
        }

    private val promoListObserver =
        Observer<ApiResponse<ArrayList<Promotion>>?> {
            // The sheet opens for every value, and a null response gives an empty list.
            // shouldShowPayLaterOnlyCoupons is read at delivery time, so it reflects the most
            // recent trigger.
            ApplyOffersSheet.createBottomSheetView(
                ApplyOffersSheet(), requireContext(),
                ArrayList<Promotion>(it?.data.orEmpty()), this, shouldShowPayLaterOnlyCoupons)
        }

    private val rateCardBottomSheetClickListener =
        object : RateCardAcceptBottomSheetFragment.ActionListener {
            override fun onAccept() {
                // Accepting does nothing until categoriesId has loaded. Otherwise the COMMERCE
                // terms are posted with those ids and loading turns on until
                // postRateCardStatusLiveDataObserver runs.
                val catId = categoriesId
                if (catId != null) {
                    val commissionTnCRequest =
                        SolvCommissionTncRequest("COMMERCE", catId)
                    viewModel.loadingHandler.setLoading(true)
                    viewModel.viewModelScope.launch {
                        viewModel.postRateCardStatus(commissionTnCRequest)
                    }
                }
            }

            override fun onReject() {
                // Rejecting opens the commission screen without changing rateCardBoolean.
                startActivity(Intent(context, SolvCommissionActivity::class.java))
            }
        }

    private val rateCardCategoriesLiveDataObserver =
        Observer<ApiResponse<CategoriesData>> {
            // Null ranges, a failed response or an empty list post the error message. Only a
            // successful, non-empty list fills categoriesId. Loading is turned off on every path.
            if (it.data?.ranges != null) {
                val ranges = if (it.isSuccess)
                    it.data?.ranges?.ifEmpty { null } else null
                if (ranges != null) {
                    categoriesId = ArrayList<String>()
                    categoriesId?.addAll(ranges.map { range -> range.id })
                } else {
                    viewModel.loadingHandler.postMessage(it.getErrorMessage(requireContext()))
                }
            } else {
                viewModel.loadingHandler.postMessage(it.getErrorMessage(requireContext()))
            }
            viewModel.loadingHandler.setLoading(false)
        }

    private val postRateCardStatusLiveDataObserver =
        Observer<ApiResponse<CommissionStatus>> {
            viewModel.loadingHandler.setLoading(false)
            // On failure a toast shows the error and rateCardBoolean stays set. On success the
            // acceptance is stored and rateCardBoolean cleared, so later modify and confirm skip
            // the rate-card sheet.
            if (!it.isSuccess) {
                context?.let { context ->
                    val errorMessage = it.getErrorMessage(context)
                    Toast.makeText(SolvApplication.appContext, errorMessage, Toast.LENGTH_SHORT).show()
                }
            } else {
                Pref.setCommissionAcceptStatus(true)
                rateCardBoolean = false
            }
        }

    private val cancelListItemClickListener =
            object : CancelReasonsBottomSheetFragment.ButtonClickListener {
                override fun onBackButtonClicked() {
                    // Nothing to do here
                }

                override fun onReasonsConfirmed(list: ArrayList<String>, purpose: String) {
                    // An empty selection does nothing. Otherwise the first reason is logged with
                    // the given purpose, then the PO is set to CANCELLED and a cancel request is
                    // sent with the stored mobile number.
                    if (list.size > 0) {
                        val propMap = getSecureProps()
                        propMap["reason"] = list[0]
                        propMap["purpose"] = purpose

                        val event = AnalyticsEvent(
                            "Order",
                            "cancel_purchase_order",
                            propMap,
                            "Cancel PO",
                            path = path
                        )
                        AnalyticsTracker2.trackAnalyticsEvent(event)

                        viewModel.stateChange(poId, State("CANCELLED"))
                        viewModel.orderCancel(CancelData(orderId, list[0], Pref.getMobileNumber()))
                    }
                }
            }
    private val cancelOrderSellerClickListener =
            object : CancelReasonsBottomSheetFragment.ButtonClickListener {
                override fun onBackButtonClicked() {
                    // Nothing to do here
                }

                override fun onReasonsConfirmed(list: ArrayList<String>, purpose: String) {
                    // Identical to the buyer listener except that the event is named
                    // seller_cancel_order.
                    if (list.size > 0) {
                        val propMap = getSecureProps()
                        propMap["reason"] = list[0]
                        propMap["purpose"] = purpose
                        val event = AnalyticsEvent(
                            "Order",
                            "seller_cancel_order",
                            propMap,
                            "Cancel PO",
                            path = path
                        )
                        AnalyticsTracker2.trackAnalyticsEvent(event)

                        viewModel.stateChange(poId, State("CANCELLED"))
                        viewModel.orderCancel(CancelData(orderId, list[0], Pref.getMobileNumber()))
                    }
                }
            }

    private val paymentModeObserver =
        Observer<Resource<ApiResponse<List<PaymentModes>>>?> {
            // A null value posts unexpected_error. Any other value goes to PaymentModeListHandler
            // through ifNotHandled.
            viewModel.loadingHandler.setLoading(false)
            if (it == null) {
                viewModel.loadingHandler.postMessage(getString(R.string.unexpected_error))
                return@Observer
            }
            it.ifNotHandled(PaymentModeListHandler(this))
        }

    private val paymentModeClickListenerHandling =
        object : ChoosePaymentBottomSheetFragment.ItemClickListener {
            override fun onPaymentModeSelected(
                paymentMode: String,
                preferredPaymentMode: String?,
                paymentConfig: String
            ) {
                val propMap = getSecureProps()
                // The chosen mode is stored, logged and sent for this poId. The default is then
                // set to the preferred mode when one exists, or to PaymentMode(false) otherwise.
                // Exactly one of the two calls below runs.
                paymentModeSelected = paymentMode
                propMap["payment_mode"] = paymentMode
                AnalyticsTracker2.trackAnalyticsEvent(
                    AnalyticsEvent(
                        "Order",
                        "browse_Proceed_after_payment_selection",
                        propMap,
                        "Payment Mode Selected",
                        path = path
                    )
                )
                viewModel.sendPaymentMode(poId, paymentMode)
                preferredPaymentMode?.let {
                    viewModel.setDefaultPaymentMode(PaymentMode(true, it))
                }
                preferredPaymentMode ?: run {
                    viewModel.setDefaultPaymentMode(PaymentMode(false))
                }
            }
        }

    private val defaultPaymentModeObserver =
        Observer<Resource<ApiResponse<PaymentModeResponse>>> {
            // Turns loading off and passes the default-mode result to DefaultPaymentModeHandler
            // through ifNotHandled.
            viewModel.loadingHandler.setLoading(false)
            it.ifNotHandled(DefaultPaymentModeHandler(this))
        }

    private val eInvoiceInfoLiveDataObserver =
        Observer<ApiResponse<EInvoiceInfoData>> {
            // A failed response leaves the card as it was. On success the card is shown with the
            // info message, and only opted-in invoices change it by status.
            if (it.isSuccess) {
                binding.eInvoiceDetails.root.visibility = View.VISIBLE
                binding.eInvoiceDetails.apply {
                    it.data?.metaData?.eInvoiceInfoMessage?.let { message ->
                        textMessage.text = message
                    }
                }
                if (it.data?.isOptedForEInvoice == true) {
                    it.data?.status?.let { status ->
                        when (status) {
                            "SUCCESS" -> {
                                binding.eInvoiceDetails.root.hide()
                                binding.eInvoiceDetails.textMessage.text = it.data?.metaData?.verificationSuccessMessage
                            }
                            "PENDING", "UPDATED", "CREATED" -> {
                                binding.eInvoiceDetails.buttonDetailsLink.hide()
                                binding.eInvoiceDetails.textMessage.text = it.data?.metaData?.verificationPendingMessage
                            }
                            "FAILED" -> {
                                binding.eInvoiceDetails.buttonDetailsLink.text = getString(R.string.update_details)
                                binding.eInvoiceDetails.textMessage.text = it.data?.metaData?.verificationFailedMessage
                                android.support.v4.media.a.i(binding.eInvoiceDetails.textMessage, R.color.errorColor)
                            }
                            else -> {
                                binding.eInvoiceDetails.textMessage.text = it.data?.metaData?.eInvoiceInfoMessage
                            }
                        }
                    }
                }
            }
        }

    private val updatePOObserver =
        Observer<ApiResponse<PoData>> {
            val data = it.data
            // A successful address update reloads the whole screen through loadResponseData;
            // otherwise the error message is posted.
            if (it.isSuccess && data != null) {
                loadResponseData(data)
            } else {
                viewModel.loadingHandler.postMessage(it.getErrorMessage(requireContext()))
            }
        }

    private val paymentModeSelectedObserver =
        Observer<Resource<ApiResponse<PoData>>> {
            // Turns loading off and passes the payment selection result to PaymentSelectionHandler
            // through ifNotHandled.
            viewModel.loadingHandler.setLoading(false)
            it.ifNotHandled(PaymentSelectionHandler(this))
        }

    private val orderDetailsData =
        Observer<Resource<ApiResponse<Order>>?> {
            // A null value posts network_error. Any other order result goes to
            // PurchaseOrderDetailsHandler through ifNotHandled.
            viewModel.loadingHandler.setLoading(false)
            if (it == null) {
                viewModel.loadingHandler.postLocalizedMessage(R.string.network_error)
                return@Observer
            }
            it.ifNotHandled(PurchaseOrderDetailsHandler(this))
        }

    private val productDataObserver =
        Observer<Resource<ApiResponse<ProductDetailsResponse>>?> {
            // A null value posts network_error. Any other product detail result goes to
            // ProductDetailsHandler through ifNotHandled.
            viewModel.loadingHandler.setLoading(false)
            if (it == null) {
                viewModel.loadingHandler.postLocalizedMessage(R.string.network_error)
                return@Observer
            }
            it.ifNotHandled(ProductDetailsHandler(this))
        }

    /**
     * Observer function for advance payment config
     */
    private val getAdvancePaymentConfigObserver =
        Observer<Resource<ApiResponse<AdvancePaymentConfig>>> {
            // Turns loading off and passes the config to AdvancePaymentConfigHandler through
            // ifNotHandled.
            viewModel.loadingHandler.setLoading(false)
            it.ifNotHandled(AdvancePaymentConfigHandler(this))
        }

    /*
     * Observer function for an error message.
     */
    private val invalidLiveDataObserver =
        Observer<Resource<String>> {
            // Receives the validation messages posted to _invalidLiveData and passes them to
            // InvalidLiveDataHandler through ifNotHandled.
            it.ifNotHandled(InvalidLiveDataHandler(this))
        }

    /**
     * Observer function for a state change request.
     */
    @SuppressLint("InflateParams")
    private val stateChangeObserverData =
        Observer<Resource<ApiResponse<PoData>>> {
            // Turns loading off and passes the state-change result to OrderStateHandler through
            // ifNotHandled.
            viewModel.loadingHandler.setLoading(false)
            it.ifNotHandled(OrderStateHandler(this))
        }

    /*
     * Observer function for a cancel order request.
     */
    private val cancelOrderObserver =
        Observer<Resource<ApiResponse<CancelResponse>>?> {
            // A null value posts network_error. Any other cancel result goes to CancelOrderHandler
            // through ifNotHandled.
            viewModel.loadingHandler.setLoading(false)
            if (it == null) {
                viewModel.loadingHandler.postLocalizedMessage(R.string.network_error)
                return@Observer
            }
            it.ifNotHandled(CancelOrderHandler(this))
        }

    /**
     * Observer function for a apply promo request.
     */
    private val applyPromoObserver =
        Observer<ApiResponse<PoData>> {
            val data = it.data
            // On success handlePromoChanges redraws the promo area and "Apply Coupon" is logged.
            // On failure a snackbar is shown and "Apply Coupon Failed" is logged. Both events
            // carry lastAppliedCoupon.
            if (it.isSuccess && data != null) {
                handlePromoChanges(data)
                val secureProps = getSecureProps()
                secureProps["coupon_code"] = lastAppliedCoupon
                AnalyticsTracker2.trackAnalyticsEvent(
                    AnalyticsEvent(
                        "Order",
                        "Apply Coupon",
                        secureProps
                    )
                )
                return@Observer
            }
            val errorMessage = context?.let { context ->
                it.getErrorMessage(context, getString(R.string.apply_promo_error))
            } ?: getString(R.string.apply_promo_error)
            SnackbarHelper.showError(binding.clPriceDetails.btnApplyOffer, errorMessage, 0)?.show()
            val secureProps = getSecureProps()
            secureProps["coupon_code"] = lastAppliedCoupon
            AnalyticsTracker2.trackAnalyticsEvent(
                AnalyticsEvent(
                    "Order",
                    "Apply Coupon Failed",
                    secureProps
                )
            )
        }

    /*
     * Observer function for a product serviceability request.
     */
    private val serviceabilityObserver =
        Observer<Resource<ApiResponse<Serviceability>>?> {
            viewModel.loadingHandler.setLoading(false)
            // A null value hides the modify link and posts serviceability_error to the validation
            // stream. Other values go to ServiceabilityHandler through ifNotHandled.
            if (it == null) {
                binding.modifyText.hide()
                _invalidLiveData.postValue(Resource(getString(R.string.serviceability_error)))
                return@Observer
            }
            it.ifNotHandled(ServiceabilityHandler(this))
        }

    private val modifyOrderDetailsObserver =
        Observer<Resource<ApiResponse<PoData>>> {
            // Turns loading off and passes the modified PO to PoDetailsUpdateHandler through
            // ifNotHandled.
            viewModel.loadingHandler.setLoading(false)
            it.ifNotHandled(PoDetailsUpdateHandler(this))
        }

    private val sendOrderObserverData =
        Observer<Resource<ApiResponse<SendOrderResult>>> {
            // Turns loading off and passes the send-order result to SendOrderHandler through
            // ifNotHandled.
            viewModel.loadingHandler.setLoading(false)
            it.ifNotHandled(SendOrderHandler(this))
        }

    private val selectedAddressData =
        Observer<Address> {
            viewModel.loadingHandler.setLoading(false)
            // Buyers see the address as the delivery address. Sellers see it as the pickup
            // address, and its pin becomes pickUpPin.
            if (buyer) {
                binding.addressLayout.textDeliverTo.text =
                    getString(R.string.deliver_to_label, StringUtils.nullToEmpty(it.nickName))
                binding.addressLayout.textAddress.text = it.getFullAddress()
            } else {
                binding.pickupAddressLayout.textPickUpDeliverTo.text =
                    getString(R.string.pickup_from_label, StringUtils.nullToEmpty(it.nickName))
                binding.pickupAddressLayout.textPickUpAddress.text = it.getFullAddress()
                val pin = it.pin
                pickUpPin = pin
                // Serviceability is requested only when both pins are non-empty. Example: pickup
                // "560001" with deliveryPin null or "" sends no request.
                pin?.ifEmpty { null }?.let { pickPin ->
                    deliveryPin?.ifEmpty { null }?.let { dePin ->
                        viewModel.getServiceability(
                                    orderId, dePin, pickPin)
                    }
                }
            }
        }

    private val updateAddressObserver =
        Observer<Resource<ApiResponse<Any>>> {
            viewModel.loadingHandler.setLoading(false)
            // Reloads the address list whatever the update result was.
            viewModel.getAddressListByOrgId()
        }

    /**
     * Observer function for default address.
     */
    private val defaultAddress =
        Observer<Resource<ApiResponse<Address>>?> {
            // A null value posts network_error. Any other default-address result goes to
            // DefaultAddressHandler through ifNotHandled.
            viewModel.loadingHandler.setLoading(false)
            if (it == null) {
                viewModel.loadingHandler.postLocalizedMessage(R.string.network_error)
                return@Observer
            }
            it.ifNotHandled(DefaultAddressHandler(this))
        }

    /*
     * Observer function for address list data.
     */
    private val addressListByOrgIdObserver =
        Observer<Resource<ApiResponse<List<Address>>>?> {
            // A null value posts network_error. Any other address list goes to AddressListHandler
            // through ifNotHandled.
            viewModel.loadingHandler.setLoading(false)
            if (it == null) {
                viewModel.loadingHandler.postLocalizedMessage(R.string.network_error)
                return@Observer
            }
            it.ifNotHandled(AddressListHandler(this))
        }
}
