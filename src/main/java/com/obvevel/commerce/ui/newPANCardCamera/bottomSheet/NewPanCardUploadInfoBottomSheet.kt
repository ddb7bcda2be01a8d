/*
 * Shows the PAN notice with one of two subtitles and wires upload, proceed and close to one
 * FilterClickDispatcher. Before the view is created, a caller fills the fields through one of the
 * two setParam overloads, and may set a listener, because onViewCreated reads them to pick the
 * subtitle and to show or hide proceed. On upload, onUploadInfoClick logs an analytics event for
 * whichever data was supplied and starts NewPanCardCameraActivity. On proceed it calls the
 * listener. Every click ends by dismissing the sheet.
 */
package com.obvevel.commerce.ui.newPANCardCamera.bottomSheet

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obvevel.commerce.R
import com.obvevel.commerce.ui.cart.model.CartPageEventAnalyticsData
import com.obvevel.commerce.ui.filter.ui.subfragment.FilterClickDispatcher
import com.obvevel.commerce.ui.newPANCardCamera.NewPanCardCameraActivity
import com.obvevel.commerce.ui.newPANCardCamera.fragment.NewPanCardScanningFragment
import com.obvevel.commerce.utils.analytics.ActivityHolder
import com.obvevel.commerce.utils.analytics.AnalyticsTracker

/**
 * Tells the buyer that an order of 2 lakh or more needs a verified PAN and opens the PAN upload
 * (NewPanCardCameraActivity). From the cart it can also let the orders under the limit through.
 */
class NewPanCardUploadInfoBottomSheet : BottomSheetDialogFragment() {

    /**
     * Holds the PAN status from either form. Only the exact string "PENDING" picks the pending
     * message; null or any other value gets the required message.
     */
    private var docType: String? = null
    private var isFromBuyNow = false
    /**
     * Stays 0 under the product form, which keeps proceed hidden.
     */
    private var eligibleQuery = 0
    private var totalQuery = 0
    private var cartPageEventAnalyticsData: CartPageEventAnalyticsData? = null
    /**
     * Non-null only after the product form. The values may be null, and the keys are the property
     * names sent with the upload event.
     */
    private var productProps: HashMap<String, Any?>? = null
    private var listener: EligibleOrdersListener? = null
    private var uploadButton: View? = null
    private var proceedButton: View? = null

    /** The cart's form: the orders under the limit can go ahead without the PAN. */
    fun setParam(
        docType: String?,
        isTradeCreditProvider: Boolean,
        includePendingFlow: Boolean,
        eligibleQuery: Int,
        totalQuery: Int,
        cartPageEventAnalyticsData: CartPageEventAnalyticsData?
    ) {
        // isFromBuyNow stays false here, so an upload from this form is tagged FROM_ADD_TO_CART,
        // and productProps stays null.
        this.docType = docType
        this.eligibleQuery = eligibleQuery
        this.totalQuery = totalQuery
        this.cartPageEventAnalyticsData = cartPageEventAnalyticsData
    }

    /** The product screens' form: a buy-now or add-to-cart of one product. */
    fun setParam(
        panStatus: String?,
        isFromBuyNow: Boolean,
        isBuyNow: Boolean,
        sellerName: String? = null,
        productName: String? = null,
        categoryName: String? = null,
        subCategoryName: String? = null,
        mrp: Double? = null,
        sellingPrice: Double? = null,
        categoryId: String? = null,
        subcategoryId: String? = null
    ) {
        // The map is built even when every value is null, so an upload from this form always logs
        // a product event.
        this.docType = panStatus
        this.isFromBuyNow = isFromBuyNow
        productProps = hashMapOf(
            "Seller_name" to sellerName, "Product_name" to productName,
            "Category_name" to categoryName, "Sub_category_name" to subCategoryName,
            "MRP" to mrp, "Selling_price" to sellingPrice,
            "Category_ID" to categoryId, "Sub_category_ID" to subcategoryId
        )
    }

    fun setPanCardBottomSheetListener(listener: EligibleOrdersListener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.bottom_sheet_new_pan_card_upload_info, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A PAN that is uploaded but not yet verified needs no new upload, though one is allowed.
        view.findViewById<TextView>(R.id.subTitle).setText(
            if (docType == "PENDING") R.string.pan_verification_pending_message else R.string.pan_required_message
        )
        val clicks = FilterClickDispatcher(this, 8)
        uploadButton = view.findViewById<View>(R.id.uploadPanButton).apply { setOnClickListener(clicks) }
        // With a listener, eligibleQuery 3 and totalQuery 5, proceed shows and its text is
        // formatted with 3 and 5. With eligibleQuery 0 it is gone, though its text is still set.
        proceedButton = view.findViewById<TextView>(R.id.proceedButton).apply {
            // Only the cart has orders under the limit to go ahead with.
            visibility = if (listener != null && eligibleQuery > 0) View.VISIBLE else View.GONE
            text = getString(R.string.proceed_with_eligible_orders, eligibleQuery, totalQuery)
            setOnClickListener(clicks)
        }
        view.findViewById<View>(R.id.closeIcon).setOnClickListener(clicks)
    }

    companion object {
        /** FilterClickDispatcher case 8. */
        @JvmStatic
        fun onUploadInfoClick(sheet: NewPanCardUploadInfoBottomSheet, view: View) {
            val activity = sheet.requireActivity()
            when (view) {
                // The clicked view is compared with the stored buttons. The close icon matches
                // neither branch and only reaches dismiss.
                sheet.uploadButton -> {
                    val fromScreen = if (sheet.isFromBuyNow) NewPanCardScanningFragment.FROM_BUY_NOW
                        else NewPanCardScanningFragment.FROM_ADD_TO_CART
                    val holder = ActivityHolder(activity)
                    // Cart data is tracked with its counts and the "Cart" screen, and product data
                    // is sent as a copy of the map. If both forms filled this instance, both
                    // events are sent.
                    sheet.cartPageEventAnalyticsData?.let {
                        AnalyticsTracker.INSTANCE.trackCartCheckout("P_upload_pan", holder, "Cart",
                            sheet.eligibleQuery, sheet.totalQuery, it, "Upload PAN")
                    }
                    sheet.productProps?.let {
                        AnalyticsTracker.trackMapEvent(holder, HashMap(it), "P_upload_pan")
                    }
                    // The chosen screen tag travels under the key FROM_SCREEN.
                    activity.startActivity(Intent(activity, NewPanCardCameraActivity::class.java)
                        .putExtra("FROM_SCREEN", fromScreen))
                }
                sheet.proceedButton -> sheet.listener?.onProceedWithEligibleOrders()
            }
            // Runs after every branch, so upload, proceed and close all close the sheet;
            // requireActivity above throws if the sheet is detached.
            sheet.dismiss()
        }
    }
}
