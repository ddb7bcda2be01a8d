/*
 * Shows the result screen after checkout and records it in analytics. onCreateView binds the
 * layout by hand and throws if any required view is missing. onViewCreated then wires the buttons
 * and fills an order list from the view model's multiCartResponse; for a single order it first
 * builds that response from singlePoData. It then picks the icon and message from the "state"
 * argument and calls updateUI, which adjusts text for advance payments and sends the Order_placed
 * events. The view model is read and written throughout, so it must be assigned before the view is
 * created.
 */
package com.obvevel.commerce.ui.cart.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.device.DeviceData
import com.obvevel.commerce.api.model.order.PoData
import com.obvevel.commerce.api.model.order.PriceDetails
import com.obvevel.commerce.api.model.order.post.PostMultiCartResponseData
import com.obvevel.commerce.databinding.ActionsBinding
import com.obvevel.commerce.databinding.PlaceOrderSuccessBinding
import com.obvevel.commerce.ui.cart.CartActivity
import com.obvevel.commerce.ui.cart.RevealOnLayoutListener
import com.obvevel.commerce.ui.cart.adapter.CartOrderAdapter
import com.obvevel.commerce.ui.cart.model.MultiCartViewModel
import com.obvevel.commerce.ui.dashboard.DashboardActivity
import com.obvevel.commerce.ui.order.OrdersActivity
import com.obvevel.commerce.ui.purchaseorder.PurchaseOrderActivity
import com.obvevel.commerce.utils.CommerceUtils
import com.obvevel.commerce.utils.hide
import com.obvevel.commerce.utils.analytics.ActivityHolder
import com.obvevel.commerce.utils.analytics.AnalyticsEvent
import com.obvevel.commerce.utils.analytics.AnalyticsParamsHelper
import java.io.Serializable
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2
import com.obvevel.commerce.utils.analytics.MoeAnalyticsEvent
import com.obvevel.ui.components.snackbar.SnackbarHelper
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt injects through the generated Hilt_PlaceOrderSuccessFragment parent, which also supplies
 * the pageName, path and svBaseViewModel members used here.
 */
@AndroidEntryPoint
class PlaceOrderSuccessFragment: Hilt_PlaceOrderSuccessFragment() {

    override val pageName = FROM

    /**
     * Holds a value only between onCreateView and onDestroyView; reading binding outside that
     * window fails on the !! with a NullPointerException.
     */
    private var _binding: PlaceOrderSuccessBinding? = null
    private val binding get() = _binding!!

    /**
     * Nothing in this class assigns this, so the host must set it before onViewCreated, or the
     * first access throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: MultiCartViewModel

    companion object {
        const val FROM = "PlaceOrderSuccessFragment"
    }

    /**
     * Sends an "Order" event whose action is the given text and whose secure props are the view
     * model summary, cast unchecked to Map<String, Serializable>.
     */
    private fun captureSuccessEvent(event: String) {
        val params = viewModel.getSummary()

        AnalyticsTracker2.trackAnalyticsEvent(
            AnalyticsEvent(
                category = "Order",
                action = event,
                secureProps = params as Map<String, Serializable>
            )
        )
    }

    /**
     * For a single order, the explicit pre-checkout flag wins, and advanceAmount > 0 is used only
     * when that flag is null. For example, a null flag with advanceAmount 500.0 gives true, and a
     * null singlePoData gives 0.0 and so false. Multi-cart orders use
     * priceDetails.advancePayApplicable, defaulting to false.
     */
    private fun isAdvanceApplicable(): Boolean {
        var isAdvanceApplicable = false
        if(viewModel.isSingleOrder) {
            val advanceAmount = viewModel.singlePoData?.advanceAmount ?: 0.0
            isAdvanceApplicable = viewModel.singlePoData?.isAdvancePreCheckoutApplicable
                ?: (advanceAmount > 0)
        } else {
            isAdvanceApplicable = viewModel.multiCartResponse?.priceDetails?.advancePayApplicable ?: false
        }

        return isAdvanceApplicable
    }

    /**
     * Shared exit route. A failed advance payment restarts checkout in the host; every other case
     * opens the dashboard and finishes the whole task.
     */
    private fun isAdvanceFailedOrder() {
        val isPayAdvance = arguments?.getBoolean("PayAdvance") ?: false
        val state = arguments?.getString("state") ?: ""

        // The cast requires the host to be a CartActivity and throws ClassCastException otherwise.
        if(isPayAdvance && state == "Failed") {
            (activity as CartActivity).startCheckout()

        } else {
            startActivity(Intent(activity, DashboardActivity::class.java))
            // Finishing the affinity clears the back stack, so back from the dashboard cannot
            // return to this result screen.
            activity?.finishAffinity()
        }

    }

    /**
     * Matches the clicked view by identity against the bound views, so it must only be attached
     * while binding is non-null.
     */
    private val onClickListener = View.OnClickListener { view ->
        when (view) {
            // The back arrow, continue shopping and cancel all take the same route.
            binding.actionBar.imgArrow, binding.btContinueShopping, binding.imgCancel -> {
                isAdvanceFailedOrder()
            }
            binding.btnMyOrders -> {

                // ANALYTICS
                val params = hashMapOf<String, Any?>()
                // A single order reports its own checkoutId; a multi-cart order reports
                // viewModel.orderId. Either can be null and is then sent as null.
                params["checkout_id"] = if (viewModel.isSingleOrder) viewModel.singlePoData?.checkoutId else viewModel.orderId

                AnalyticsTracker2.trackAnalyticsEvent(
                    AnalyticsEvent(
                        category = "Order",
                        action = "Track_Order_Confirmed",
                        name = "Track Order",
                        path = path,
                        secureProps = params as Map<String, Serializable>
                    )
                )

                // The fromMyOrders extra tells OrdersActivity where it was opened from.
                startActivity(Intent(activity, OrdersActivity::class.java).putExtra("fromMyOrders", true))
                activity?.finishAffinity()

            }
            binding.btnRetry -> {
                // The retry analytics event is sent only in the advance-payment flow; the retry
                // itself runs either way.
                if (arguments?.getBoolean("PayAdvance") == true) {
                    val params = hashMapOf<String, Any?>()
                    params["checkout_id"] = if (viewModel.isSingleOrder) viewModel.singlePoData?.checkoutId else viewModel.orderId

                    AnalyticsTracker2.trackAnalyticsEvent(
                        AnalyticsEvent(
                            category = "Order",
                            action = "Retry_Advance_Payment",
                            name = "Retry",
                            path = path,
                            secureProps = params as Map<String, Serializable>
                        )
                    )
                }
                // itemCount serves as the retry counter and lives on the view model. Starting from
                // 0, clicks one to three raise it to 1, 2 and 3 and each launches PayU. The fourth
                // click only shows the snackbar.
                if (viewModel.itemCount < 3) {
                    viewModel.itemCount += 1
                    val checkoutId = if (viewModel.isSingleOrder) viewModel.singlePoData?.checkoutId else viewModel.orderId
                    (activity as CartActivity).launchPayUPayment(checkoutId)

                } else {
                    // createBar returns a nullable bar, so show is called only when one was built.
                    SnackbarHelper.createBar(binding.btnRetry, getString(R.string.retry_max), 0)?.show()
                }
            }
        }
    }


    /**
     * Runs in two stages: advance-payment text when PayAdvance is set, then analytics when the
     * fragment is attached. dataList supplies the per-order details for Order_placed.
     */
    private fun updateUI(state: String?, dataList: ArrayList<PoData>?) {
        // AdvanceView
        if(arguments?.getBoolean("PayAdvance") == true) {
            //Advance View
            binding.advanceAmountValue.visibility = View.VISIBLE
            binding.actionBar.actionbarTitle.text = getString(R.string.advance_payment)
            binding.advanceAmountValue.text = getString(
                R.string.price_with_value,
                arguments?.getString("amount")?.toDouble()
            )
            // The state strings are matched case-sensitively ("Failed" versus "PROCESSING"). Any
            // other value, including null, shows the success text.
            when {
                // Failed Or Processing View
                state == "Failed" -> {
                    binding.txtSuccessMsg.text = getString(R.string.failed_advance_payment)
                    binding.retryCard.visibility = View.VISIBLE
                    // The My Orders buttons are hidden in both the failed and processing advance
                    // states, but only the failed state reveals the retry card.
                    binding.myOrderButtonLayout.hide()
                }
                state == "PROCESSING" -> {
                    binding.txtSuccessMsg.text = getString(R.string.advance_payment_processing)
                    binding.txtSubTextSuccessMsg.visibility = View.VISIBLE
                    binding.myOrderButtonLayout.hide()
                }
                else -> binding.txtSuccessMsg.text = getString(R.string.advance_payment_successful)
            }

        }
        // Guards the requireActivity and requireContext calls below, which throw when the fragment
        // is detached.
        if (isAdded && activity != null) {
            // ANALYTICS
            val params = HashMap<String, Any>()
            if (viewModel.multiCartResponse?.items != null) {
                // Adds netDeliveryCharge only for entries whose applicable flag is true. Null or
                // unparseable charges count as 0.0. For example, ("40", true), ("25", false) and
                // ("abc", true) sum to 40.0.
                val dryCharge = viewModel.multiCartResponse?.items?.fold(0.0) { total, poData ->
                    val deliveryChargeDetail = poData.deliveryChargeDetail
                    val charge = deliveryChargeDetail?.netDeliveryCharge?.toDoubleOrNull() ?: 0.0
                    if (deliveryChargeDetail?.applicable == true) total + charge else total
                } ?: 0.0

                params["overall_delivery_charges"] = dryCharge
                params["overall_GST"] = viewModel.multiCartResponse?.priceDetails?.taxTotalAfterDiscount ?: 0.0
                params["Order_Value"] = viewModel.multiCartResponse?.priceDetails?.buyerCollectibleTotal ?: 0.0
                params["overall_goods_value"] = viewModel.multiCartResponse?.priceDetails?.subTotal ?: 0.0
                // Per-order keys are numbered from 1, so the first item writes
                // "order_1_product_category_id". These category lists keep duplicates, so their
                // counts are product counts, not unique counts.
                viewModel.multiCartResponse?.items?.forEachIndexed { index, poData ->
                    val categories = ArrayList<String>()
                    val subCategories = ArrayList<String>()
                    poData.products?.forEach {
                        it.value.categoryId?.let { id -> categories.add(id) }
                        it.value.subCategoryId?.let { id -> subCategories.add(id) }
                    }
                    val orderGroup = "order_${index + 1}"
                    params["${orderGroup}_product_category_id"] = categories.joinToString(separator = ",")
                    params["${orderGroup}_Category_count"] = categories.size
                    params["${orderGroup}_product_subcategory_id"] = subCategories.joinToString(separator = ",")
                    params["${orderGroup}_Sub_Category_count"] = subCategories.size
                    params["${orderGroup}_product_count"] = poData.products?.values?.fold(0) { acc, product ->
                        acc + product.lineItems.size
                    } ?: 0
                }
            }

            val advanceApplicable = isAdvanceApplicable()
            val advanceAmount = arguments?.getString("amount")?.toDouble() ?: 0.0

            val orderPlacedParams = HashMap<String, Any?>()
            // Common params go in first; putAll and the later assignments overwrite any key they
            // share, so the last write wins.
            AnalyticsParamsHelper.addCommonParams(ActivityHolder(requireActivity()), orderPlacedParams)
            orderPlacedParams.putAll(params)
            orderPlacedParams["Transaction_id"]	= arguments?.getString("txnid")
            orderPlacedParams["Payment_mode_selected"] = arguments?.getString("mode")
            orderPlacedParams["Advance_required"]	= if(isAdvanceApplicable()) "YES" else "NO"

            // When dataList is null, none of the order-detail, coupon or BNPL keys below are
            // added.
            dataList?.also {
                val orderIds = ArrayList<String>()
                var qty = 0

                val productIds = ArrayList<String>()
                // The linked sets drop duplicates but keep first-seen order; the lists keep every
                // entry. Two products in category "c1" therefore put that name twice into
                // category_name but give Overall_Unique_category_count 1.
                val uniqueVariantIds = linkedSetOf<String>()
                val uniqueCategoryIds = linkedSetOf<String>()
                val uniqueSubCategoryIds = linkedSetOf<String>()
                val categoryName = ArrayList<String>()
                val productCode = ArrayList<String?>()
                val productName = ArrayList<String?>()
                val productType = ArrayList<String?>()
                val categoryType = ArrayList<String?>()
                val categorySubType = ArrayList<String?>()
                val skuId = ArrayList<String?>()

                var productCount = 0

                it.forEach {
                    it.products?.forEach { productEntry ->
                        productEntry.value.productId?.let { id -> productIds.add(id) }
                        productEntry.value.lineItems?.forEach {
                            it.variantId?.let { id -> uniqueVariantIds.add(id) }
                            skuId.add(it.sku)
                            // This is the total orderQuantity across all line items of all orders,
                            // not the number of lines.
                            qty += it.orderQuantity
                        }
                        // Each category id is recorded both in the unique set and, as a looked-up
                        // name, in the duplicating name list.
                        productEntry.value.categoryId?.let { id -> uniqueCategoryIds.add(id); categoryName.add(CommerceUtils.instance.categoryIdToName(id)) }
                        productEntry.value.subCategoryId?.let { id -> uniqueSubCategoryIds.add(id) }
                        productCount += productEntry.value.lineItems?.size ?: 0
                        productName.add(productEntry.value.itemName)
                        productType.add(productEntry.value.productType)
                        categoryType.add(productEntry.value.categoryType)
                        categorySubType.add(productEntry.value.categorySubType)
                        productCode.add(productEntry.value.productCode)
                    }

                    // One id is recorded per PoData, so order_ids_count equals the number of
                    // orders.
                    orderIds.add(it.orderId)
                }

                // Only the first order with any promotions is inspected, and within it only the
                // first applicable promotion. If none is applicable, the coupon keys stay absent.
                val promo = it.find { it.promotionDetails?.isNotEmpty() == true }
                promo?.promotionDetails?.find { it.applicable }?.also {
                    orderPlacedParams["Coupon_code_name"] = it.promotionCode
                    orderPlacedParams["Coupon_code_applied"] = it.applicable
                    orderPlacedParams["Coupon_code_amount"] = it.discountValue
                }

                orderPlacedParams["Advance_required"] = advanceApplicable
                // The amount key is written only when advance applies, and it comes from the
                // "amount" argument, not from the view model.
                if(advanceApplicable) {
                    orderPlacedParams["Advance_required_amount"] = advanceAmount
                }

                orderPlacedParams["Payment_mode_selected"] = viewModel.paymentType
                orderPlacedParams["BNPL_eligible"] = viewModel.isEligible
                // The BNPL amount is written only for eligible buyers; the reset below runs after
                // this, so these values are the ones reported.
                if(viewModel.isEligible) {
                    orderPlacedParams["BNPL_amount"] = viewModel.eligibleAmount
                }

                orderPlacedParams["Order_Ids"] = orderIds.joinToString(separator = ",")
                orderPlacedParams["order_ids_count"] = orderIds.size
                orderPlacedParams["product_category_id"] = productIds.joinToString(separator = ",")
                orderPlacedParams["overall_qty"] = qty
                orderPlacedParams["Overall_product_count"] = productCount
                orderPlacedParams["Overall_variant_count"] = uniqueVariantIds.size
                orderPlacedParams["Overall_Unique_category_count"] = uniqueCategoryIds.size
                orderPlacedParams["Overall_unique_sub_category_count"] = uniqueSubCategoryIds.size
                orderPlacedParams["category_name"] = categoryName.joinToString(separator = ",")

                orderPlacedParams["Type"] = categoryType.joinToString(separator = ",")
                orderPlacedParams["subType"] = categorySubType.joinToString(separator = ",")
                orderPlacedParams["productCode"] = productCode.joinToString(separator = ",")
                orderPlacedParams["Product_type"] = productType.joinToString(separator = ",")
                orderPlacedParams["Product_name"] = productName.joinToString(separator = ",")
                orderPlacedParams["sku_id"] = skuId.joinToString(separator = ",")
                orderPlacedParams["sub_category_id"] = uniqueSubCategoryIds.joinToString(separator = ",")
                orderPlacedParams["category_id"] = uniqueCategoryIds.joinToString(separator = ",")
                orderPlacedParams["product_id"] = productIds.joinToString(",")
            }
            // Fired once per updateUI call, after every key above has been placed.
            AnalyticsTracker2.instance.trackMoeAnalyticsEvent(
                MoeAnalyticsEvent(
                    "Order_placed",
                    orderPlacedParams as Map<String, Serializable>
                )
            )

            // Mode 0 is Context.MODE_PRIVATE, and each read gives null when the key is absent.
            val deviceId = requireContext().getSharedPreferences("moengage_shared_pref",0).getString("device_id_for_FOS",null)
            // Both values come from the same preference file, and each is sent as null when it was
            // never stored.
            val mobileNumber = requireActivity().getSharedPreferences("moengage_shared_pref",0).getString("mobile_number_for_FOS",null)
            val fosCheckInParams = HashMap<String, Any?>()
            AnalyticsParamsHelper.addCommonParams(ActivityHolder(requireActivity()), fosCheckInParams)
            fosCheckInParams["device_id_for_fos_check_in"] = deviceId
            fosCheckInParams["mobile_number_for_fos_check_in"] = mobileNumber
            // A second, separate event carries only the common params plus these two check-in
            // fields.
            AnalyticsTracker2.instance.trackMoeAnalyticsEvent(
                MoeAnalyticsEvent(
                    "Order_placed_FOS_CHECK_IN",
                    fosCheckInParams as Map<String, Serializable>
                )
            )


            // Reset only after orderPlacedParams has read these values. Moving this above the Order_placed
            // event would report the cleared values.
            viewModel.isEligible = false
            viewModel.eligibleAmount = 0.0
            viewModel.paymentType = ""

            // The lookup order here is the reverse of the click handlers: orderId is preferred,
            // and singlePoData.checkoutId is the fallback.
            val checkoutId = viewModel.orderId ?: viewModel.singlePoData?.checkoutId
            // Reports the order placement with the device's Android id as customerId, tagged with
            // fixed activity and category names.
            viewModel.sendDeviceData(
                DeviceData(
                    customerId = CommerceUtils.instance.getAndroidId(requireContext()),
                    activityName = "ORDER_PLACEMENT",
                    categoryName = "COMMERCE",
                    checkoutId = checkoutId)
            )

        }
    }

    /**
     * Binds by hand. Each step sets missingId before its lookup, so the first null lookup leaves
     * run holding that id. For example, a missing btnRetry exits with missingId = R.id.btnRetry,
     * and the throw below names its resource.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_place_order_success, container, false)
        // id of the view being looked up, reported if it is missing
        var missingId = R.id.actionBar
        run {
            val actionBarView = ViewBindings.findChildViewById<View>(view, R.id.actionBar) ?: return@run
            val actionBar = ActionsBinding.bind(actionBarView)
            missingId = R.id.advanceAmountValue
            val advanceAmountValue = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.advanceAmountValue) ?: return@run
            missingId = R.id.btContinueShopping
            val btContinueShopping = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.btContinueShopping) ?: return@run
            missingId = R.id.btnMyOrders
            val btnMyOrders = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btnMyOrders) ?: return@run
            missingId = R.id.btnRetry
            val btnRetry = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btnRetry) ?: return@run
            missingId = R.id.container
            // The container is looked up only to check that it exists; it is not passed to the
            // binding.
            ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.container) ?: return@run
            missingId = R.id.imgCancel
            val imgCancel = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgCancel) ?: return@run
            missingId = R.id.imgSuccess
            val imgSuccess = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgSuccess) ?: return@run
            missingId = R.id.myOrderButtonLayout
            val myOrderButtonLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.myOrderButtonLayout) ?: return@run
            missingId = R.id.retryCard
            val retryCard = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.retryCard) ?: return@run
            missingId = R.id.rvProductsList
            val rvProductsList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rvProductsList) ?: return@run
            missingId = R.id.subContainer
            val subContainer = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.subContainer) ?: return@run
            missingId = R.id.txtSubTextSuccessMsg
            val txtSubTextSuccessMsg = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.txtSubTextSuccessMsg) ?: return@run
            missingId = R.id.txtSuccessMsg
            val txtSuccessMsg = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.txtSuccessMsg) ?: return@run
            // Requires the inflated root to be a ConstraintLayout; the cast throws otherwise.
            _binding = PlaceOrderSuccessBinding(
                view as ConstraintLayout, actionBar, advanceAmountValue,
                btContinueShopping, btnMyOrders, btnRetry, imgCancel, imgSuccess, myOrderButtonLayout,
                retryCard, rvProductsList, subContainer, txtSubTextSuccessMsg, txtSuccessMsg
            )
            // A successful bind returns from onCreateView here, so the throw below runs only after
            // an early return@run.
            return binding.root
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is cleared to drop view references
        // until the next onCreateView.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPostActivityCreated()
    }

    fun initPostActivityCreated() {
        // Hands the base class UI state object to the shared view model.
        viewModel.uiState = svBaseViewModel

        binding.actionBar.imgArrow.setOnClickListener(onClickListener)
        binding.btContinueShopping.setOnClickListener(onClickListener)
        binding.imgCancel.setOnClickListener(onClickListener)
        binding.btnMyOrders.setOnClickListener(onClickListener)
        binding.btnRetry.setOnClickListener(onClickListener)

        binding.actionBar.actionbarTitle.text = getString(R.string.order_placed)

        // Item clicks act as back, reorder does nothing, and track opens PurchaseOrderActivity
        // with the order id and FROM "Success".
        val adapter = CartOrderAdapter(object: CartOrderAdapter.OrderActionListener {

            override fun onItemClick(poData: PoData, labelId: Int) {
                activity?.onBackPressed()
            }

            override fun onReorderClick(poData: PoData) {}

            override fun onTrackClick(orderId: String) {
                activity?.let {
                    val intent = Intent(it, PurchaseOrderActivity::class.java)
                    intent.putExtra("KEY_ORDER_ID", orderId)
                    intent.putExtra("FROM", "Success")
                    startActivity(intent)
                }
            }

        }, true)

        // Builds a one-item response from singlePoData so the code below reads a single shape. The
        // result is stored on the view model, so later calls skip this branch. Tax uses
        // taxTotalAfterDiscount when discountTotal > 0, otherwise taxTotal: discount 50 with
        // after-discount tax 90 gives 90, and discount 0 with taxTotal 100 gives 100.
        if(viewModel.multiCartResponse == null && viewModel.isSingleOrder) {
            viewModel.singlePoData?.also { data ->
                val items = ArrayList<PoData>().apply { add(data) }

                val baseTotal = data.subTotal ?: 0.0
                val totaltax = if((data.discountTotal ?: 0.0) > 0) data.taxTotalAfterDiscount ?: 0.0 else (data.taxTotal ?: 0.0)
                val gand = data.grandTotal
                val buyerCollectibleTotal = data.buyerCollectibleTotal
                val discnt = if((data.discountTotal ?: 0.0) > 0) data.taxTotalAfterDiscount ?: 0.0 else (data.taxTotal ?: 0.0)
                val priceDetails = PriceDetails(baseTotal, totaltax, gand, buyerCollectibleTotal, taxTotalAfterDiscount = discnt)
                viewModel.multiCartResponse = PostMultiCartResponseData(null, priceDetails, items, null)
            }
        }

        // The list, the adapter and the thanks message are set only when items exist; otherwise
        // the list has no adapter.
        viewModel.multiCartResponse?.items?.also {dataList ->
            val baseTotal = viewModel.multiCartResponse?.priceDetails?.buyerCollectibleTotal ?: 0.0

            adapter.orders.clear()
            adapter.orders.addAll(dataList)
            adapter.baseTotal = baseTotal
            // The list is replaced wholesale, so a full refresh is used.
            adapter.notifyDataSetChanged()

            // A single order gets a header map keyed by its id with its seller name; multi-cart
            // orders keep whatever headers the view model already holds.
            if (viewModel.isSingleOrder) {
                viewModel.singlePoData?.also { data ->
                    val headers = HashMap<String, String>()
                    headers[data.id] = data.sellerName ?: ""
                    viewModel.headers = headers
                }
            }

            adapter.labelsById = viewModel.headers
            binding.rvProductsList.adapter = adapter
            binding.txtSuccessMsg.text = resources.getText(R.string.place_order_success_thanks_msg)
        }

        val imgSuccess = binding.imgSuccess
        val subContainer = binding.subContainer
        // The reveal of subContainer is tied to imgSuccess layout changes.
        imgSuccess.addOnLayoutChangeListener(RevealOnLayoutListener(imgSuccess, subContainer))
        // With no arguments, neither the result event nor updateUI runs, so no Order_placed event
        // is sent.
        arguments?.also { data ->
            when(data.getString("state")) {
                "Failed" -> {
                    captureSuccessEvent("PayU Payment Failed")
                    binding.imgSuccess.setImageResource(R.drawable.ic_warning)
                    binding.imgSuccess.setColorFilter(requireContext().getColor(R.color.red100))
                }
                "PROCESSING" -> {
                    captureSuccessEvent("Cart paylater payment page success")
                    binding.imgSuccess.setImageResource(R.drawable.ic_processing_icon)
                    binding.txtSuccessMsg.text = getString(R.string.processing_your_payment)
                }
                else -> {
                    captureSuccessEvent("Cart place order success")
                }
            }
            // This runs after the icon and text above are set, so in the advance flow updateUI
            // overwrites txtSuccessMsg.
            updateUI(data.getString("state"), viewModel.multiCartResponse?.items)
        }
    }
}
