/*
 * Shows one order's shipment and invoice details in a fragment and lets the user download its
 * invoice. onCreateView inflates the layout and checks each child view by hand before building the
 * binding; if a view is absent, it throws with that view's resource name. onViewCreated then runs
 * initView, which reads the order id from the arguments, starts the order detail request on the
 * view model, wires the click listeners and hands each result from orderDetailResultView to a
 * ShipmentDetailsUpdater bound to this fragment. The binding exists only between onCreateView and
 * onDestroyView, and the companion functions reach the listeners through it, so they work only in
 * that window.
 */
package com.obvevel.commerce.ui.order.fragment

import com.obvevel.commerce.api.helper.ServerSetting
import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.obvevel.commerce.R
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.activity.SvBaseActivity
import com.obvevel.commerce.databinding.NewShipmentDetailsFragmentBinding
import com.obvevel.commerce.ui.order.viewmodel.OrderViewModel2
import com.obvevel.commerce.utils.CommerceUtils
import com.obvevel.commerce.utils.OrderUtils
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt entry point whose base class Hilt_ShipmentDetailsFragment is generated from this
 * annotation.
 */
@AndroidEntryPoint
class ShipmentDetailsFragment : Hilt_ShipmentDetailsFragment() {

    /**
     * Backing field for the binding: set once all required views are found in onCreateView, and
     * nulled in onDestroyView so the destroyed view hierarchy is not held.
     */
    private var _newShipmentDetailsFragmentBinding: NewShipmentDetailsFragmentBinding? = null
    /**
     * Non-null view of the binding; the !! throws NullPointerException if it is read before
     * onCreateView finishes or after onDestroyView.
     */
    internal val newShipmentDetailsFragmentBinding get() = _newShipmentDetailsFragmentBinding!!
    lateinit var viewModel: OrderViewModel2
    lateinit var orderId: String
    var deliveryId: String? = null
    var plannedPickup: String? = null
    var estimateDate: String? = null

    override val pageName: String
        get() = "NewShipmentDetailsActivity"

    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false: the container only supplies layout params, and the
        // fragment machinery attaches the returned view.
        val root = inflater.inflate(R.layout.new_shipment_details_fragment, container, false)
        // Looks up every required child view; the first missing one ends the loop
        var id = R.id.addressValue
        // Single pass: every break jumps past the loop to the throw below, with id still holding
        // the view that was not found.
        do {
            val addressValue = ViewBindings.findChildViewById<MaterialTextView>(root, id) ?: break
            id = R.id.cardInvoice
            ViewBindings.findChildViewById<CardView>(root, id) ?: break
            id = R.id.cardLocationInfo
            ViewBindings.findChildViewById<CardView>(root, id) ?: break
            id = R.id.close
            val close = ViewBindings.findChildViewById<AppCompatImageView>(root, id) ?: break
            id = R.id.convienceFeeValue
            val convienceFeeValue = ViewBindings.findChildViewById<MaterialTextView>(root, id) ?: break
            id = R.id.deliveryChargeTag
            val deliveryChargeTag = ViewBindings.findChildViewById<MaterialTextView>(root, id) ?: break
            id = R.id.deliveryChargeValue
            val deliveryChargeValue = ViewBindings.findChildViewById<MaterialTextView>(root, id) ?: break
            id = R.id.dividerOne
            ViewBindings.findChildViewById<View>(root, id) ?: break
            id = R.id.dividerTwo
            ViewBindings.findChildViewById<View>(root, id) ?: break
            id = R.id.downloadInvoice
            val downloadInvoice = ViewBindings.findChildViewById<AppCompatImageView>(root, id) ?: break
            id = R.id.expectedDateDispatch
            ViewBindings.findChildViewById<MaterialTextView>(root, id) ?: break
            id = R.id.expectedDispatchDateVal
            val expectedDispatchDateVal = ViewBindings.findChildViewById<MaterialTextView>(root, id) ?: break
            id = R.id.expectedText
            val expectedText = ViewBindings.findChildViewById<MaterialTextView>(root, id) ?: break
            id = R.id.expectedValue
            val expectedValue = ViewBindings.findChildViewById<MaterialTextView>(root, id) ?: break
            id = R.id.filterButton
            val filterButton = ViewBindings.findChildViewById<AppCompatImageView>(root, id) ?: break
            id = R.id.fullImage
            val fullImage = ViewBindings.findChildViewById<WebView>(root, id) ?: break
            id = R.id.groupConvenienceFee
            val groupConvenienceFee = ViewBindings.findChildViewById<Group>(root, id) ?: break
            id = R.id.groupDeliveryCharge
            val groupDeliveryCharge = ViewBindings.findChildViewById<Group>(root, id) ?: break
            id = R.id.homePageText
            ViewBindings.findChildViewById<MaterialTextView>(root, id) ?: break
            id = R.id.imgInvoice
            ViewBindings.findChildViewById<AppCompatImageView>(root, id) ?: break
            id = R.id.invoiceNumPdf
            val invoiceNumPdf = ViewBindings.findChildViewById<MaterialTextView>(root, id) ?: break
            id = R.id.invoiceNumValue
            val invoiceNumValue = ViewBindings.findChildViewById<MaterialTextView>(root, id) ?: break
            id = R.id.invoiceNumber
            val invoiceNumber = ViewBindings.findChildViewById<MaterialTextView>(root, id) ?: break
            id = R.id.invoiceStatement
            val invoiceStatement = ViewBindings.findChildViewById<MaterialTextView>(root, id) ?: break
            id = R.id.loading_progress
            ViewBindings.findChildViewById<ProgressBar>(root, id) ?: break
            id = R.id.locationIcon
            ViewBindings.findChildViewById<AppCompatImageView>(root, id) ?: break
            id = R.id.orderDetailsText
            ViewBindings.findChildViewById<MaterialTextView>(root, id) ?: break
            id = R.id.orderInvoiceDueDateTxt
            val orderInvoiceDueDateTxt = ViewBindings.findChildViewById<MaterialTextView>(root, id) ?: break
            id = R.id.orderInvoiceDueDateValue
            val orderInvoiceDueDateValue = ViewBindings.findChildViewById<MaterialTextView>(root, id) ?: break
            id = R.id.orderInvoiceItemsTxt
            ViewBindings.findChildViewById<MaterialTextView>(root, id) ?: break
            id = R.id.orderNumberCopyTxt
            val orderNumberCopyTxt = ViewBindings.findChildViewById<MaterialTextView>(root, id) ?: break
            id = R.id.orderNumberTxt
            val orderNumberTxt = ViewBindings.findChildViewById<MaterialTextView>(root, id) ?: break
            id = R.id.orderSummaryCard
            ViewBindings.findChildViewById<CardView>(root, id) ?: break
            id = R.id.packageDetails
            ViewBindings.findChildViewById<CardView>(root, id) ?: break
            id = R.id.packageValue
            val packageValue = ViewBindings.findChildViewById<MaterialTextView>(root, id) ?: break
            id = R.id.packagesTxt
            ViewBindings.findChildViewById<MaterialTextView>(root, id) ?: break
            id = R.id.pickupText
            val pickupText = ViewBindings.findChildViewById<MaterialTextView>(root, id) ?: break
            id = R.id.pickupValue
            val pickupValue = ViewBindings.findChildViewById<MaterialTextView>(root, id) ?: break
            id = R.id.proceedBtn
            val proceedBtn = ViewBindings.findChildViewById<MaterialButton>(root, id) ?: break
            id = R.id.shippingDetailsText
            ViewBindings.findChildViewById<MaterialTextView>(root, id) ?: break
            id = R.id.textChangeDeliveryAddress
            ViewBindings.findChildViewById<MaterialButton>(root, id) ?: break
            id = R.id.textConveinceFee
            ViewBindings.findChildViewById<MaterialTextView>(root, id) ?: break
            id = R.id.textPickupFrom
            ViewBindings.findChildViewById<MaterialTextView>(root, id) ?: break
            id = R.id.toolbarLayout
            ViewBindings.findChildViewById<ConstraintLayout>(root, id) ?: break
            id = R.id.txtDeliveryCharge
            ViewBindings.findChildViewById<MaterialTextView>(root, id) ?: break
            id = R.id.warningTag
            ViewBindings.findChildViewById<MaterialTextView>(root, id) ?: break
            id = R.id.weightNumValue
            val weightNumValue = ViewBindings.findChildViewById<MaterialTextView>(root, id) ?: break
            id = R.id.weightText
            ViewBindings.findChildViewById<MaterialTextView>(root, id) ?: break
            // Only the views passed here are kept; the others are checked for presence only. The
            // cast throws ClassCastException if the layout's root is not a ConstraintLayout.
            _newShipmentDetailsFragmentBinding = NewShipmentDetailsFragmentBinding(
                root as ConstraintLayout,
                addressValue, close, convienceFeeValue, deliveryChargeTag, deliveryChargeValue,
                downloadInvoice, expectedDispatchDateVal, expectedText, expectedValue, filterButton,
                fullImage, groupConvenienceFee, groupDeliveryCharge, invoiceNumPdf, invoiceNumValue,
                invoiceNumber, invoiceStatement, orderInvoiceDueDateTxt, orderInvoiceDueDateValue, orderNumberCopyTxt,
                orderNumberTxt, packageValue, pickupText, pickupValue, proceedBtn,
                weightNumValue
            )
            return newShipmentDetailsFragmentBinding.root
        } while (false)
        // getResourceName gives the full "package:type/name" form of the id that failed, so the
        // message names the exact missing view.
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }



    /**
     * Starts a download of the invoice named by the view model and records its id with the host
     * activity.
     */
    private fun downloadInvoice() {
        val url = ServerSetting.url("https://apis.shop.example/pauth/media-store/kyc/${viewModel.invoiceUrl}")
        // Falls back to the org id and order id when the invoice number is empty; for org "42" and
        // order "1001" the file is "42-1001", titled "Invoice 42-1001".
        val fileName = viewModel.invoiceNumber.takeIf { it.isNotEmpty() }
            ?: (Pref.getOrgId() + "-" + orderId)
        // Reads orderId, so this must run after initView has assigned it; the click paths that
        // lead here only exist once initView has run.
        val downloadId = CommerceUtils.downloadFile(
            requireContext(), Uri.parse(url),
            fileName, "Invoice $fileName", true
        )
        (activity as? SvBaseActivity)?.addDownloadId(downloadId)
    }

    /**
     * Pairs with the observer registered on viewLifecycleOwner: once the view is gone, no result
     * can reach the nulled binding.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _newShipmentDetailsFragmentBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before initView so the action bar state is set before any listener or observer is
        // attached.
        showActionBar(false)
        initView()
    }

    /**
     * Turns a date string from the order into display form through OrderUtils.formatTimestamp. An
     * empty input is returned unchanged.
     */
    internal fun getDateInReadableFormat(date: String): String {
        if (date == "") return date
        var modifiedDate: String = date
        // The "T" check comes first: a timestamp with its time is formatted whole, as
        // formatTimestamp reads it (its date alone parses to ""). Otherwise only the text before
        // the space is formatted.
        if (date.contains("T")) {
            modifiedDate = OrderUtils.formatTimestamp(date)
        } else if (date.contains(" ")) {
            // For a value with a space, only the text before the first space is formatted, so a
            // date followed by a time is shown by its date part.
            val newDate = date.split(" ")[0]
            modifiedDate = OrderUtils.formatTimestamp(newDate)
        } else {
            modifiedDate = OrderUtils.formatTimestamp(date)
        }
        return modifiedDate
    }

    private fun initView() {

        // A missing "Order Id" argument leaves orderId empty; the request below is still made with
        // the empty id.
        orderId = arguments?.getString("Order Id") ?: ""
        // Set before orderDetail is called, so the request started next already has the base
        // fragment's svBaseViewModel as its progress controller.
        viewModel.progressController = svBaseViewModel
        // The invoice is made by now: a message the invoice form left (such as its ask for the
        // invoice number) goes.
        svBaseViewModel.postMessage("")
        viewModel.orderDetail(orderId)

        newShipmentDetailsFragmentBinding.run {

            // Both this listener and the addToCartButton one finish the host activity; while
            // detached, activity is null and the click does nothing.
            closeImage.setOnClickListener {
                activity?.finish()
            }

            shareImage.setOnClickListener { downloadInvoice() }

            // INVISIBLE keeps both views' layout space, so the views around them do not shift when
            // they are hidden.
            heroImage.setOnClickListener {
                newShipmentDetailsFragmentBinding.heroImage.visibility = View.INVISIBLE
                newShipmentDetailsFragmentBinding.webView.visibility = View.INVISIBLE

            }
            addToCartButton.setOnClickListener {
                activity?.finish()
            }

        }

        // Each result is handed to a new ShipmentDetailsUpdater bound to this fragment. Because
        // the observer is tied to viewLifecycleOwner, updates stop when the view is destroyed.
        viewModel.orderDetailResultView.observe(viewLifecycleOwner) { it ->
            it.handle(ShipmentDetailsUpdater(this))
        }
    }

    // The shared click dispatchers call into the fragment here.
    companion object {
        /**
         * Each function returns callOnClick's Boolean and needs a live binding. Back and close
         * both end in finishing the activity, hide hides the hero image and web view, and the
         * shipment click downloads the invoice.
         */
        @JvmStatic fun onBackClicked(fragment: ShipmentDetailsFragment, view: View) = fragment.newShipmentDetailsFragmentBinding.closeImage.callOnClick()
        @JvmStatic fun onCloseClicked(fragment: ShipmentDetailsFragment, view: View) = fragment.newShipmentDetailsFragmentBinding.addToCartButton.callOnClick()
        @JvmStatic fun onHideViewsClicked(fragment: ShipmentDetailsFragment, view: View) = fragment.newShipmentDetailsFragmentBinding.heroImage.callOnClick()
        @JvmStatic fun onShipmentViewClick(fragment: ShipmentDetailsFragment, view: View) = fragment.newShipmentDetailsFragmentBinding.shareImage.callOnClick()
    }
}
