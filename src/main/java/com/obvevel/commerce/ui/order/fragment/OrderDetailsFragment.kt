/*
 * Shows one order's details to a buyer or seller and runs the actions on it: cancelling, returning
 * with evidence, full-truck-load confirmation, repeat orders, e-way bill upload, and credit note
 * and label downloads. When the view is created, initView reads the order id, role and status from
 * the arguments, asks the view model for the order, and subscribes one observer to each view-model
 * LiveData. Each observer turns the loader off and passes the Resource to a handler object that
 * holds a reference back to this fragment. Click listeners start the follow-up requests, and their
 * answers return through those same observers, so a flow such as repeat order runs as a chain:
 * slab list, then variant details, then purchase order. Flags such as buyer, paymentMode and
 * omsFinalStatusCode are never assigned by this class's methods; the click and timer logic only
 * reads them.
 */
package com.obvevel.commerce.ui.order.fragment

import com.obvevel.commerce.api.helper.ServerSetting
import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.moengage.core.Properties
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.bank.BankAccountDetails
import com.obvevel.commerce.api.model.config.AppConfig
import com.obvevel.commerce.api.model.olm.po.CreatePORequest
import com.obvevel.commerce.api.model.order.BulkImageData
import com.obvevel.commerce.api.model.order.CommonUploadedMediaMeta
import com.obvevel.commerce.api.model.order.LineItem
import com.obvevel.commerce.api.model.order.Order
import com.obvevel.commerce.api.model.order.OrderReturnRequestData
import com.obvevel.commerce.api.model.order.PoData
import com.obvevel.commerce.api.model.order.Products
import com.obvevel.commerce.api.model.order.ShipmentlinkResponse
import com.obvevel.commerce.api.model.order.post.EWayBillResultDetails
import com.obvevel.commerce.api.model.productdetail.CancelData
import com.obvevel.commerce.api.model.productdetail.CancelResponse
import com.obvevel.commerce.api.model.productdetail.RequestDto
import com.obvevel.commerce.api.model.productdetail.ReturnProduct
import com.obvevel.commerce.api.model.productdetail.ReturnProductReasonList
import com.obvevel.commerce.api.model.productdetail.detailNew.DiscountDetail
import com.obvevel.commerce.api.model.productdetail.detailNew.SelectedVariants
import com.obvevel.commerce.api.model.productdetail.returnResponse.ReturnResponse
import com.obvevel.commerce.api.model.repeatorder.VariantDetails
import com.obvevel.commerce.api.model.repeatorder.VariantList
import com.obvevel.commerce.api.model.sellerslabdiscount.SmeSlabItem
import com.obvevel.commerce.api.model.sellerslabdiscount.SmeSlabList
import com.obvevel.commerce.api.model.sme.profile.Address
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.SolvApplication
import com.obvevel.commerce.base.activity.NewSvImageCropActivity
import com.obvevel.commerce.base.activity.SvBaseActivity
import com.obvevel.commerce.base.fragment.UploadDialogFragment
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.databinding.CreditNoteDialogBinding
import com.obvevel.commerce.databinding.OrderDetailsFragmentBinding
import com.obvevel.commerce.ui.catalog.PreviewActivity
import com.obvevel.commerce.ui.help.faq.FaqActivity
import com.obvevel.commerce.ui.order.adapter.ReasonListAdapter
import com.obvevel.commerce.ui.order.adapter.expand.BuyerDetailsAdapter
import com.obvevel.commerce.ui.order.adapter.expand.ExpandedSellerHolder
import com.obvevel.commerce.ui.order.adapter.expand.InvoiceDetailsAdapter
import com.obvevel.commerce.ui.order.bottomsheet.UpdateBankDetailsOptionBottomSheet
import com.obvevel.commerce.ui.order.viewmodel.OrderViewModel2
import com.obvevel.commerce.ui.payment.PaymentActivity
import com.obvevel.commerce.ui.returnpolicy.ReturnPolicyActivity
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.CancelReasonData
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.Configs
import com.obvevel.commerce.ui.smeprofile.ProfileActivity
import com.obvevel.commerce.ui.web.SecureWebActivity
import com.obvevel.commerce.utils.CommerceUtils
import com.obvevel.commerce.utils.DialogUtils
import com.obvevel.commerce.utils.FileUtils
import com.obvevel.commerce.utils.ViewUtils
import com.obvevel.commerce.utils.analytics.AnalyticsTracker
import com.obvevel.commerce.utils.UiResourcesKt.getLocalizedString as getStringResource
import com.obvevel.ui.components.snackbar.SnackbarHelper
import java.io.File
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Keeps the screen state in mutable public or internal fields, while the observers and most
 * listeners are private. The companion object exposes those private observers and listeners by
 * name, so code outside the class reaches them only through it.
 */
class OrderDetailsFragment : Hilt_OrderDetailsFragment() {
    /**
     * Empty until initView copies a non-empty "Order Id" argument into it. Every request, download
     * name and navigation bundle on this screen uses it.
     */
    var orderId: String = ""
    private var _orderDetailsFragmentBinding: OrderDetailsFragmentBinding? = null // This property is only valid between onCreateView and onDestroyView.
    private var cancelReasonsBottomSheetFragment: CancelReasonsBottomSheetFragment? = null

    /**
     * When true, the order action button opens the payment screen whatever its label says.
     */
    var updatePaymentOption : Boolean = false
    var isFtlDialog = false
    var productsCategory: String? = null
    /**
     * Whether the cancelled-products list is expanded. cancelOrderOnClickListener flips it and
     * updateVisibility draws the result.
     */
    private var isCancelProductsOpen = false
    /**
     * Set by isMainReasonObserver to 0 for true and 1 for false, then passed to the return-reason
     * sheet.
     */
    var viewType = 0
    /**
     * Main return reasons. The return flow searches this list for the reason picked first and sets
     * it to null once a match is found.
     */
    var returnProductMainResonList: List<ReturnProductReasonList>? = null
    /**
     * Header view of the last clicked order-history group. The collapse listener reads it, so a
     * group click must have set it first.
     */
    private lateinit var mView: View
    var buyerDetailsAdapter: BuyerDetailsAdapter? = null
    var sellerDetailsAdapter: ExpandedSellerHolder? = null
    var invoiceDetailsAdapter: InvoiceDetailsAdapter? = null
    /**
     * reorderBuyerId and reorderSellerId must both be non-null and non-empty for createReOrderPO
     * to send a request. The seller id also keys the slab-list request and lookup.
     */
    var reorderBuyerId: String? = null
    var reorderSellerId: String? = null
    /**
     * downloadFile names the label after this value. Reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var deliveryId: String
    lateinit var invoiceId: String
    var plannedPickup: String? = null
    var bankAccountDetails: BankAccountDetails? = null
    /**
     * Set in onViewCreated before initView runs, because the click listeners navigate with it.
     */
    lateinit var navController: NavController
    var isSeller = false
    /**
     * Role flag read by the credit note, full-truck-load, cancel-reason and return flows. No
     * method of this class assigns it.
     */
    var buyer = false
    var showEDD = false
    var orderStatus: String? = null
    var reorderAddress: Address? = null
    var buyerCollectable: Double? = 0.0
    val lineItems: ArrayList<LineItem> = ArrayList()
    var estimateDate: String? = null
    lateinit var invoiceDate: String
    /**
     * Sent as the purchase order type by createReOrderPO.
     */
    var purchaseType = "BUYNOW_PURCHASE"
    var orderDeliveryStatus = ""
    val canceledOrder = "Cancel"
    private val returnOrder = "Return"
    @JvmField val returnId: Int = 5
    @JvmField val cancelId: Int = 6

    /**
     * Variant ids sent to getVariantDetails when a repeat order starts.
     */
    val varientIds = ArrayList<String>()
    var removedOrderVarients: List<VariantList>? = null
    /**
     * Paths and numbers of the goods and delivery-fee credit notes. A null delivery-fee path means
     * the buyer is offered only the goods note.
     */
    var goodsCreditNoteURL: String? = null
    var goodsCreditNoteNumber = ""
    var deliveryFeeCreditNoteURL: String? = null
    var deliveryFeeCreditNoteNumber = ""
    var refundConfigurableAmount: Double = 0.0
    lateinit var viewModel: OrderViewModel2
    private val pageName = "OrderDetailsActivity"
    /**
     * Maps the reason text shown in the cancel sheet, translated or not, back to its
     * cancelReasonValue code.
     */
    var englishCancelReason: List<CancelReasonData> = emptyList()
    /**
     * Stage flag of the two-step return flow. It is null while the main reason is being picked and
     * holds the chosen main reason while the sub-reason is being picked.
     */
    var returnOrderReason: String? = null
    var ordercancled = false
    var returnAvailable = false
    val combinedMediaList = ArrayList<CommonUploadedMediaMeta>()
    /**
     * Slab discounts of the re-order seller. It stays as it was when the slab request fails or
     * slab discounts are disabled; while still empty, createReOrderPO finds no slab.
     */
    private var smeSlabList = ArrayList<SmeSlabItem>()
    /**
     * Copied from buyerCollectable once, at construction, so it reads 0.0 until something assigns
     * it. createReOrderPO uses it to pick the discount slab.
     */
    var repeatOrderAmount: Double? = buyerCollectable
    var eWayBillDetails: EWayBillResultDetails? = null
    /**
     * Together with paymentMode this decides canPerformRVP. The default true keeps the bank-update
     * sheet from showing.
     */
    var buyerBankStatusVerified: Boolean = true
    /**
     * showAddEvidenceView compares it against two status codes; the empty default hides the
     * evidence card.
     */
    var omsFinalStatusCode: String = ""
    /**
     * Only the value "COD" matters here: it combines with an unverified bank status to route
     * returns through the bank-update sheet.
     */
    var paymentMode: String = "ONLINE"
    var orderStatusMessage: String? = null
    var infoApiConstant = "TCS_DYNAMIC_UI_CONFIG"
    /**
     * Last option picked in the full-truck-load sheet. postFTLStateObserver reads it after the
     * state request returns to decide whether to set a cancelled result.
     */
    private var buyerFTLConfirmState: String? = null

    /**
     * Both accessors assert the binding is present. They throw NullPointerException if called
     * before onCreateView sets it or after onDestroyView clears it.
     */
    internal fun getOrderDetailsFragmentBinding(): OrderDetailsFragmentBinding = _orderDetailsFragmentBinding!!
    val orderDetailsFragmentBinding: OrderDetailsFragmentBinding get() = _orderDetailsFragmentBinding!!

    @SuppressLint("StringFormatMatches")
    private val orderLiveDataObserver = Observer<Resource<ApiResponse<Order>>> {
        switchOrderLiveDataObserver(it)
    }

    private fun switchOrderLiveDataObserver(
        orderResponse: Resource<ApiResponse<Order>>?,
    ) {
        // A null Resource is ignored, so the screen keeps whatever it last showed.
        orderResponse?.handle(OrderDetailsFragmentOrderLiveDataHandler(this))
    }

    /**
     * Shows the evidence card for a rejected-style return status and wires its upload button.
     * maxLimitForUpload defaults to 100 files.
     */
    internal fun showAddEvidenceView(
        returnReasons: ArrayList<String>,
        maxLimitForUpload: Int = 100,
        returnStatus: String?,
    ) {
        val returnProductViewHolder = getOrderDetailsFragmentBinding().incEvcRequireReasons
        // Only these two final status codes show the card. Any other code, including the empty
        // default, hides it and returns.
        if (omsFinalStatusCode == "6131105" || omsFinalStatusCode == "6133105") {
            returnProductViewHolder.root.visibility = View.VISIBLE
            returnProductViewHolder.textEvidenceHeading.visibility = View.VISIBLE
            returnProductViewHolder.rvEvidenceReasons.adapter = ReasonListAdapter(returnReasons)
            returnProductViewHolder.rvEvidenceReasons.layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            returnProductViewHolder.btnAddEvidence.setOnClickListener {
                // Sends the reasons, the media already fetched into viewModel.bulkImages, the
                // upload limit and the order id under these keys.
                val args = Bundle()
                args.putStringArrayList("reasonList", returnReasons)
                args.putParcelableArrayList("alreadyUploadedMediaList", viewModel.bulkImages)
                args.putInt("FILES ALLOWED", maxLimitForUpload)
                args.putString("orderId", orderId)
                navController.navigate(
                    R.id.action_orderDetailsFragment_to_addEvidenceFragment,
                    args
                )
            }
            // The same return time is passed as both start and end, with a pattern that has no
            // trailing 'Z'. showTimerOnScreen then counts down to it once, or shows it as expired.
            if (returnStatus != null) {
                showTimerOnScreen(
                    returnStatus,
                    returnStatus,
                    getString(R.string.return_rejected_in),
                    "yyyy-MM-dd'T'HH:mm:ss.SSS"
                )
            }
        } else {
            ViewUtils.hide(returnProductViewHolder.root)
            return
        }
    }

    /**
     * Reads the arguments, requests the order, subscribes every observer and attaches the click
     * listeners. It must run after navController is set, because many listeners navigate.
     */
    private fun initView() {
        showActionBar(false)
        try {
            viewModel.progressController = svBaseViewModel
            if (arguments != null) {
                val id = requireArguments().getString("Order Id")
                if (id != null && id.isNotEmpty()) {
                    orderId = id
                }
            }
            if (arguments != null) {
                val string = arguments?.getString("FROM")
                if (string != null && string.isNotEmpty()) {
                    // Any non-empty FROM value other than "SELLER" sets isSeller to false. A
                    // missing or empty value leaves it unchanged.
                    isSeller = string == "SELLER"
                }
            }

            if (arguments != null) {
                val status = arguments?.getString("Order Status")
                if (status != null && status.isNotEmpty()) {
                    orderStatus = status
                }
            }
            // The request goes out before the observers below are registered. LiveData hands its
            // latest value to an observer when that observer becomes active, so a fast answer is
            // still drawn.
            viewModel.orderDetail(orderId)
                val myActivity = activity as? SvBaseActivity
                if (myActivity != null) {
                    // Requests no permission, READ_MEDIA_IMAGES, or read and write external
                    // storage, depending on which CommerceUtils check matches the device. The
                    // results go to myPermissionResultListener.
                    myActivity.requestPermissions(if (CommerceUtils.needsNoStoragePermission()) ArrayList() else if (CommerceUtils.needsMediaImagesPermission()) arrayListOf(
                                Manifest.permission.READ_MEDIA_IMAGES
                            )
                            else arrayListOf(
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            ),
                        myPermissionResultListener
                        )
               }

            // Each observer is tied to viewLifecycleOwner, so it stops with the view and is
            // registered again if the view is recreated.
            viewModel.bankStatusResultView.observe(viewLifecycleOwner, bankStatusDataObserver)
            viewModel.eWayBillResultView.observe(viewLifecycleOwner, eWayBillLiveDataObserver)
            viewModel.orderDetailResultView.observe(viewLifecycleOwner, orderLiveDataObserver)
            viewModel.returnRequestResultView.observe(viewLifecycleOwner, orderReturnRequestDataObserver)
            viewModel.bulkImageResultView.observe(viewLifecycleOwner, bulkImagesDataObserver)
            viewModel.cancelResultView.observe(viewLifecycleOwner, modifyOrderDetailsObserver)
            viewModel.bucketListResultView.observe(viewLifecycleOwner, cancelReasonsObserver)
            viewModel.returnOrderLiveData.observe(viewLifecycleOwner, returnOrderDetailsObserver)
            viewModel.shipmentLinkResultView.observe(viewLifecycleOwner, shipmentDetailsObserver)
            viewModel.variantDetailsResultView.observe(viewLifecycleOwner, varientDetailsObserver)
            viewModel.poDataResultView.observe(viewLifecycleOwner, createPOObserver)
            viewModel.ftlStateResultView.observe(viewLifecycleOwner, postFTLStateObserver)
            viewModel.bottomSheetVisibleView.observe(viewLifecycleOwner, isMainReasonObserver)
            viewModel.sellerBucketResultView.observe(viewLifecycleOwner, sellerInfoConfigObserver)

            // The return sub-reason list and the return submission answer are handled by
            // returnProductReasonBottomSheetReasonList and returnProductResponse.
            viewModel.returnReasonResultView.observe(viewLifecycleOwner, returnProductReasonBottomSheetReasonList)
            viewModel.requestDtoResultView.observe(viewLifecycleOwner, returnProductResponse)

            // Tapping the return area goes through showBankUpdateBottomSheet, which decides
            // between the bank sheet and the return screen.
            getOrderDetailsFragmentBinding().returnProductConstraintLayout.setOnClickListener {
                showBankUpdateBottomSheet()
            }

            getOrderDetailsFragmentBinding().cardReturnReasonContainer.textMoreImages.setOnClickListener {
                val b = Bundle()
                b.putString("Order Id", orderId)
                navController.navigate(R.id.action_orderDetailsFragment_to_allImagesFragment, b)
            }

            getOrderDetailsFragmentBinding().cardReturnReasonContainer.textCancelReturn.setOnClickListener {
                showCancelReasonDialogFragment()
            }

            // Opens the return shipment policy page in ReturnPolicyActivity.
            getOrderDetailsFragmentBinding().noAbleToReturnMessage.setOnClickListener {
                val intent = Intent(context, ReturnPolicyActivity::class.java)
                intent.putExtra("WebViewParameter", "https://www.marketplace.example/return-shipment-policy")
                startActivity(intent)
            }

            getOrderDetailsFragmentBinding().textHelp.setOnClickListener {
                val activityContext = this.activity
                if (activityContext != null) {
                    // The FAQ screen gets a null category and this order's id.
                    val intent =
                        Intent(activityContext, FaqActivity::class.java).putExtra(
                            "FAQ_CATEGORY",
                            null as String?
                        ).putExtra("FAQ_ORDER_ID", orderId)
                    activityContext.startActivity(intent)
                }
            }

            getOrderDetailsFragmentBinding().otherOrderDetailsStatus.orderDetailsExpandableChild.txtLabelSeeDetails.setOnClickListener {
                val activityContext = activity
                if (activityContext != null) {
                    // Opens the delivery-charges explanation page in the secure web screen, marked
                    // as the DELIVERY_BILL journey.
                    val intent = Intent(
                        activityContext,
                        SecureWebActivity::class.java
                    ).putExtra(
                        "WEB_JOURNEY",
                        "DELIVERY_BILL"
                    )
                    intent.putExtra(
                        "WEB_URL",
                        "https://aconf.marketplace.example/commerce-android/static/web-html/olm/delivery-charges.html"
                    )
                    activityContext.startActivity(intent)
                }
            }
            ViewUtils.hide(getOrderDetailsFragmentBinding().hideOrderHistoryTxt)

            // Closing only hides the pickup-failed group; nothing is sent to the server.
            getOrderDetailsFragmentBinding().closeButton.isClickable = true
            getOrderDetailsFragmentBinding().closeButton.setOnClickListener {
                ViewUtils.hide(getOrderDetailsFragmentBinding().groupPickupFailed)
            }
            // The button has one listener that dispatches on its current label, so whatever code
            // sets the label also chooses the action.
            getOrderDetailsFragmentBinding().orderActionBtn.setOnClickListener {
                val navigateToInvoiceScreen = getOrderDetailsFragmentBinding().orderActionBtn.text
                // If updatePaymentOption is set, or the label is one of the four payment labels,
                // the else branch opens the payment screen.
                if (!updatePaymentOption &&
                    navigateToInvoiceScreen != getStringResource(R.string.pending_invoice_payment) &&
                    navigateToInvoiceScreen != getStringResource(R.string.retry_payment)&&
                    navigateToInvoiceScreen != getStringResource(R.string.pending_advance_payment) &&
                    navigateToInvoiceScreen != getStringResource(R.string.retry_advance_payment)
                ) {
                    val bundle = Bundle()
                    bundle.putString("Order Id", orderId)
                    // For example, a label equal to accept_invoice opens the invoice view with the
                    // order id. The regenerate, generate-again and submit-shipment labels all open
                    // the invoice form.
                    if (navigateToInvoiceScreen == getStringResource(R.string.accept_invoice)) {
                        navController.navigate(
                            R.id.action_orderDetailsFragment_to_invoiceViewFragment,
                            bundle
                        )
                    } else if (navigateToInvoiceScreen == getStringResource(R.string.re_generate_invoice) || navigateToInvoiceScreen == getStringResource(R.string.generate_invoice_again) || navigateToInvoiceScreen == getStringResource(R.string.submit_shipment_details)) {
                        navController.navigate(
                            R.id.action_orderDetailsFragment_to_generateInvoiceFragment,
                            bundle
                        )
                    } else if (navigateToInvoiceScreen == getStringResource(R.string.repeat_order)) {
                        // Starts the repeat-order chain: slab list, then variant details, then the
                        // purchase order.
                        getSellerSlabDetails()
                    } else if (navigateToInvoiceScreen == getStringResource(R.string.confirm_full_truck) || navigateToInvoiceScreen == getStringResource(
                            R.string.accept_partial_order
                        )
                    ) {
                        // Both the confirm-full-truck and accept-partial-order labels open the
                        // same full-truck-load sheet.
                        showFullTruckBottomSheet()
                    } else if (navigateToInvoiceScreen == getStringResource(R.string.select_truck_load)) {
                        val bundle = Bundle()
                        bundle.putString("Order Id", orderId)
                        navController.navigate(
                            R.id.action_orderDetailsFragment_to_fullTruckLoadFragment,
                            bundle
                        )
                    } else {
                        Looper.getMainLooper()
                        // Any other label only shows a toast.
                        Toast.makeText(
                            SolvApplication.appContext,
                            "Not handling!!",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    // The order activity finishes after starting payment, so going back from the
                    // payment screen does not return here.
                    val intent = Intent(requireActivity(), PaymentActivity::class.java)
                    intent.putExtra("Order Id", orderId)
                    startActivity(intent)
                    activity?.finish()
                }
            }

            getOrderDetailsFragmentBinding().imgBack.setOnClickListener {
                activity?.onBackPressed()
            }

            getOrderDetailsFragmentBinding().orderStatusList.setOnGroupClickListener { invoiceRecyclerview, view, i, l ->
                mView = view
                ViewUtils.hide(mView.findViewById(R.id.viewOrderHistory))
                getOrderDetailsFragmentBinding().hideOrderHistoryTxt.visibility = View.VISIBLE
                // Returning false lets the list perform its default expand.
                false
            }

            getOrderDetailsFragmentBinding().orderStatusList.setOnGroupCollapseListener {
                // Relies on mView having been set by an earlier group click; otherwise the
                // lateinit read throws.
                mView.findViewById<View>(R.id.viewOrderHistory).visibility = View.VISIBLE
                ViewUtils.hide(getOrderDetailsFragmentBinding().hideOrderHistoryTxt)
            }
            getOrderDetailsFragmentBinding().hideOrderHistoryTxt.setOnClickListener {
                // Only group 0 is collapsed, which fires the collapse listener above.
                getOrderDetailsFragmentBinding().orderStatusList.collapseGroup(0)
            }
            getOrderDetailsFragmentBinding().textViewDetails.setOnClickListener {
                // Scroll down to the order details and expand them
                getOrderDetailsFragmentBinding().viewScrollView.smoothScrollBy(
                    0,
                    getOrderDetailsFragmentBinding().paymentTermsCard.top
                )
                getOrderDetailsFragmentBinding().viewScrollView.isSmoothScrollingEnabled = true
                getOrderDetailsFragmentBinding().otherOrderDetailsStatus.childTitle.performClick()
            }
            getOrderDetailsFragmentBinding().buyerOrderCancelDetailsCard.setOnClickListener(cancelOrderOnClickListener)
        } catch (e: Throwable) {
            // Any failure above is only logged. Listeners after the failing step stay unattached,
            // while the ones below this catch are still attached.
            Timber.e(e)
        }

        // Sellers, and buyers without a delivery-fee note, download the goods credit note
        // directly. Buyers with both notes get a chooser sheet.
        getOrderDetailsFragmentBinding().buttonDownloadLink.setOnClickListener {
            if(buyer){
                if (deliveryFeeCreditNoteURL != null) {
                    // Let the buyer pick between the goods and the delivery fee credit note
                    val dialogBinding = CreditNoteDialogBinding.inflate(LayoutInflater.from(requireContext()))
                    val bottomSheetDialog = BottomSheetDialog(requireContext())
                    bottomSheetDialog.setContentView(dialogBinding.root)
                    dialogBinding.closeButton.setOnClickListener {
                        bottomSheetDialog.dismiss()
                    }
                    // The two radios are kept exclusive by hand: each click checks its own radio
                    // and unchecks the other.
                    dialogBinding.deliveryFeeRadio.setOnClickListener {
                        dialogBinding.goodsInvoiceRadio.isChecked = false
                        dialogBinding.deliveryFeeRadio.isChecked = true
                    }
                    dialogBinding.goodsInvoiceRadio.setOnClickListener {
                        dialogBinding.deliveryFeeRadio.isChecked = false
                        dialogBinding.goodsInvoiceRadio.isChecked = true
                    }
                    // Downloads the goods note when its radio is checked, and otherwise the
                    // delivery-fee note, including when neither radio was touched. A null path
                    // downloads nothing.
                    dialogBinding.downloadButton.setOnClickListener {
                        if(dialogBinding.goodsInvoiceRadio.isChecked){
                            goodsCreditNoteURL?.let { creditNoteUrl -> downloadCreditNote(creditNoteUrl,goodsCreditNoteNumber)}
                        }else {
                            deliveryFeeCreditNoteURL?.let {
                                downloadCreditNote(it, deliveryFeeCreditNoteNumber)
                            }
                        }
                        bottomSheetDialog.dismiss()
                    }
                    bottomSheetDialog.show()
                } else {
                    goodsCreditNoteURL?.let { creditNoteUrl -> downloadCreditNote(creditNoteUrl,goodsCreditNoteNumber)}
                }
            } else {
                goodsCreditNoteURL?.let { creditNoteUrl -> downloadCreditNote(creditNoteUrl,goodsCreditNoteNumber) }
            }
        }

        getOrderDetailsFragmentBinding().textNotFTL.setOnClickListener {
            // Confirms the order as not a full truck load; the answer arrives in
            // postFTLStateObserver.
            viewModel.postFTLState(orderId, "CONFIRMED")
        }

        getOrderDetailsFragmentBinding().cardReturnReasonContainer.flImageOne.setOnClickListener {
            // Indexes 0 to 2 must exist in bulkImages. Only a null list is skipped; a shorter list
            // makes get throw.
            viewModel.bulkImages?.get(0)?.let { playVideo(it) }
        }

        getOrderDetailsFragmentBinding().cardReturnReasonContainer.flImageTwo.setOnClickListener {
            viewModel.bulkImages?.get(1)?.let { playVideo(it) }
        }

        getOrderDetailsFragmentBinding().cardReturnReasonContainer.flImageThree.setOnClickListener {
            viewModel.bulkImages?.get(2)?.let { playVideo(it) }
        }
    }

    /**
     * Video media with a URL opens the video screen. Other media opens the image preview with the
     * list of image URLs.
     */
    private fun playVideo(imageData: BulkImageData) {
        if (imageData.contentType?.contains("video", true) == true) {
            imageData.url?.let {
                val bundle = Bundle()
                bundle.putString("VIDEO_URL", it)
                navController.navigate(R.id.action_orderDetailsFragment_to_videoFragment, bundle)
            }
        } else {
            val imageUrls = ArrayList<String>()
            // Collects every media item whose content type contains "image", ignoring case, and
            // passes the tapped URL separately under IMAGE_URL.
            viewModel.bulkImages?.forEach { media ->
                if (media.contentType?.contains("image", true) == true) {
                    imageUrls.add(media.url.toString())
                }
            }
            val intent = Intent(context, PreviewActivity::class.java)
            intent.putStringArrayListExtra("IMAGE_IDS", imageUrls)
            intent.putExtra("IMAGE_URL", imageData.url)
            startActivity(intent)
        }
    }

    private val isMainReasonObserver = Observer<Boolean?> {
       isMainReasonObserver(it)
    }

    /**
     * A null value leaves viewType unchanged; true and false map to 0 and 1.
     */
    private fun isMainReasonObserver (it:Boolean?) {
        it?.apply {
            viewType = if (it) {
                0
            } else {
                1
            }
        }
    }

    private val createPOObserver = Observer<Resource<ApiResponse<PoData>>> {
        // Purchase order answers go to ReorderResponseHandler after the loader is turned off.
        viewModel.progressController.setLoading(false)
        it.handle(ReorderResponseHandler(this))
    }

    private val returnProductReasonBottomSheetReasonList =
        Observer<Resource<ApiResponse<List<ReturnProductReasonList>>>> {
            val listResponse = it
            viewModel.progressController.setLoading(false)
            // Sub-reason lists for the second step of the return flow are handed to
            // OrderDetailsFragmentReturnReasonsHandler.
            listResponse.handle(OrderDetailsFragmentReturnReasonsHandler(this))
        }

    private val postFTLStateObserver = Observer<ApiResponse<Any>> {
        postFTLStateObserver(it)
    }

    /**
     * A failed state change only shows the error message. A successful one closes the screen for
     * buyers and reloads the order for sellers.
     */
    private fun postFTLStateObserver(response: ApiResponse<Any>) {
        viewModel.progressController.setLoading(false)
        if (!response.isSuccess) {
            viewModel.progressController.postMessage(response.getErrorMessage(requireActivity()))
        } else {
            if (buyer) {
                val returnIntent = Intent()
                // Only a buyer who answered "No" gets an OK result carrying the cancelled message.
                // A "Yes" finishes the screen without setting a result.
                if (buyerFTLConfirmState == "No") {
                    returnIntent.putExtra("message", getString(R.string.FTL_Cancelled))
                    activity?.setResult(Activity.RESULT_OK, returnIntent)
                }
                activity?.finish()
            } else {
                // Reloading lets the seller see the order's new state through
                // orderLiveDataObserver.
                viewModel.orderDetail(orderId)
            }
        }
    }

    private val sellerInfoConfigObserver =
        Observer<Resource<ApiResponse<Configs>>> {
            sellerInfoConfigObserver(it)
        }

    /**
     * Dynamic UI config answers go to DynamicUiConfigHandler.
     */
    private fun sellerInfoConfigObserver(it: Resource<ApiResponse<Configs>>) {
        viewModel.progressController.setLoading(false)
        it.handle(
            DynamicUiConfigHandler(this)
        )
    }

    private val returnProductResponse = Observer<ApiResponse<RequestDto>?> {
        // A null response is skipped without turning the loader off.
        it?.let { response -> returnProductResponse(response) }
    }

    private fun returnProductResponse(response: ApiResponse<RequestDto>) {
        viewModel.progressController.setLoading(false)
        if (!response.isSuccess) {
            viewModel.progressController.postMessage(response.getErrorMessage(requireActivity()))
        } else {
            // Sets the static showSuccessReturnSubmitMessage flag on OrderPurchasesFragment before
            // finishing.
            OrderPurchasesFragment.showSuccessReturnSubmitMessage = true
            activity?.finish()
        }
    }
    /**
     * Subscribes to the slab list held by the progress controller and fetches it for the single
     * re-order seller.
     */
    internal fun getSellerSlabDetails() {
       // LiveData ignores adding the same observer again with the same owner, so repeated taps do
       // not stack observers.
       viewModel.progressController.smeSlabList.observe(viewLifecycleOwner,smeSlabListDataObserver)
        // With a null seller id nothing is fetched, and the repeat-order chain stops here.
        reorderSellerId?.let {
            val sellerIds = ArrayList<String>()
            sellerIds.add(it)
            viewModel.progressController.fetchSmeSlabList(sellerIds)
        }
    }

    private val smeSlabListDataObserver = Observer<ApiResponse<SmeSlabList>> {
       smeSlabListDataObserver(it)
    }

   private fun smeSlabListDataObserver(response: ApiResponse<SmeSlabList>){
       // On failure, or with slab discounts disabled, the previous slab list is kept. The chain
       // continues to the variant request either way.
       if (response.isSuccess && !CommerceUtils.isSlabDiscountDisabled()) {
           smeSlabList = response.data?.sellerIdAndSlabsMap?.get(reorderSellerId)
               ?: ArrayList<SmeSlabItem>()
       }
       getRepeatOrderProducts()
   }

    /**
     * Builds and sends the repeat purchase order, attaching a slab discount when repeatOrderAmount
     * falls inside one of the seller's slabs.
     */
    internal fun createReOrderPO() {
        // ifEmpty turns an empty id into null, so a null or empty buyer or seller id ends the
        // method without a request.
        val buyerId = reorderBuyerId?.ifEmpty { null } ?: return
        val sellerId = reorderSellerId?.ifEmpty { null } ?: return
        var discountDetail: DiscountDetail? = null
        // getSlabIndex either returns an index into smeSlabList or null. With null, or with a null
        // repeatOrderAmount, no discount detail is sent.
        val smeSlapItem = repeatOrderAmount?.let { amount ->
            val index = CommerceUtils.getSlabIndex(amount, smeSlabList)
            if (index != null) smeSlabList[index.toInt()] else null
        }
        if (smeSlapItem != null) {
            // The discount pairs the slab's code with a new SmeSlabItem built from the chosen
            // slab's id, type, value, bounds and limit.
            discountDetail = DiscountDetail(
                smeSlapItem.discountCode,
                SmeSlabItem(
                    id = smeSlapItem.id,
                    discountType = smeSlapItem.discountType,
                    discountValue = smeSlapItem.discountValue,
                    max = smeSlapItem.max,
                    maxDiscountLimit = smeSlapItem.maxDiscountLimit,
                    min = smeSlapItem.min
                )
            )
        }
        val createPORequestBody = CreatePORequest()
        createPORequestBody.buyerId = buyerId
        createPORequestBody.sellerId = sellerId
        createPORequestBody.type = purchaseType
        createPORequestBody.discountDetail = discountDetail
        // The answer arrives in createPOObserver.
        viewModel.reorderPO(createPORequestBody, orderId)
    }

    /**
     * Builds one SelectedVariants per line item, in line-item order, from its ordered quantity and
     * variant id. No line items gives an empty list.
     */
    internal fun getReorderVariantList(products: Products): ArrayList<SelectedVariants> {
        val selectedVariants = ArrayList<SelectedVariants>()
        for (lineItem in products.lineItems) {
            selectedVariants.add(SelectedVariants(lineItem.orderQuantity, lineItem.variantId))
        }
        return selectedVariants
    }

    /**
     * Downloads the shipment label and registers the download id with the hosting activity when it
     * is an SvBaseActivity.
     */
    internal fun downloadFile(url: String) {
        // Whatever scheme the URL carries is replaced by https.
        val uri: Uri = Uri.parse(url).buildUpon().scheme("https").build()
        // With deliveryId D, the file is named "<shipment>-D.pdf", where <shipment> is the
        // localized R.string.shipment text.
        val name = "${getString(R.string.shipment)}-$deliveryId.pdf"
        val request =
            CommerceUtils.startDownload(
                requireContext(),
                uri,
                name,
                "Shipment Label"
            )
        (activity as? SvBaseActivity)?.addDownloadId(request)
    }

    /**
     * Downloads a credit note from the media-store path built through ServerSetting.url, using the
     * note number as the file name.
     */
    private fun downloadCreditNote(url: String, creditNoteNumber: String = "") {
        val uri: Uri = Uri.parse(ServerSetting.url("https://apis.marketplace.example/pauth/media-store/kyc/$url"))
        // An empty note number becomes null so that the fallback name is used. For example, an
        // empty number on order 42 gives "<entity name>-42".
        var name = creditNoteNumber.ifEmpty { null }
        if(name == null) {
            name = "${Pref.getEntityName()}-$orderId"
        }
        // The title shown for the download is the credit_note_number string formatted with the
        // chosen name.
        val request = CommerceUtils.startDownload(
            requireContext(), uri, name,
            getString(R.string.credit_note_number, name), true
        )
        (activity as? SvBaseActivity)?.addDownloadId(request)
    }

    /**
     * Downloads the e-way bill user manual from the URL in the app config features, saved as
     * usermanual_ewb.pdf.
     */
    internal fun downloadEWayBillHint() {
        val uri = Uri.parse(AppConfig.sharedInstance?.features?.eWayBillUrl)
        val request =
            CommerceUtils.startDownload(
                requireContext(),
                uri,
                "usermanual_ewb.pdf",
                getString(R.string.e_way_bill), true
            )
        (activity as? SvBaseActivity)?.addDownloadId(request)
    }

    private val onClickListenerHandling: FTLBottomSheetDialog.OptionSelectListener =
        object : FTLBottomSheetDialog.OptionSelectListener {
            // Turns the picked option and the role into the state that is posted, and remembers
            // the raw option for postFTLStateObserver.
            override fun onOptionSelected(selectedState: String) {
                buyerFTLConfirmState = selectedState
                // "Yes" from a seller gives FTL_SELLER_CONFIRMED, "Yes" from a buyer gives
                // CONFIRMED, and "No" from a buyer gives CANCELLED. Everything else, such as "No"
                // from a seller, falls to CONFIRMED.
                val state = when {
                    selectedState == "Yes" && !buyer -> {
                        "FTL_SELLER_CONFIRMED"
                    }

                    selectedState == "Yes" && buyer -> {
                        "CONFIRMED"
                    }

                    selectedState == "No" && buyer -> {
                        "CANCELLED"
                    }

                    else -> {
                        "CONFIRMED"
                    }
                }
                viewModel.postFTLState(orderId, state)
            }
        }

    /**
     * Shows the full-truck-load question with role-specific wording. The answer goes to
     * onClickListenerHandling.
     */
    internal fun showFullTruckBottomSheet() {
        val dialog = FTLBottomSheetDialog()
        // Sellers get the full-truck-load question with an extra true flag; buyers get the
        // confirm-or-cancel wording without it.
        if (!buyer) {
            dialog.setParams(
                getString(R.string.is_this_order_a_full_truck_load),
                getString(R.string.confirm_ftl_hint),
                getString(R.string.no),
                getString(R.string.yes),
                true
            )
        } else {
            dialog.setParams(
                getString(R.string.confirm_ftl_buyer_head),
                getString(R.string.buyer_ftl_hint),
                getString(R.string.no_cancel_order),
                getString(R.string.yes_its_fine)
            )
        }
        dialog.itemClickListener = onClickListenerHandling
        // Nothing is shown when the fragment has no activity.
        activity?.let {
            dialog.show(
                it.supportFragmentManager,
                dialog.tag
            )
        }
    }

    private val cancelOrderOnClickListener = View.OnClickListener {
        isCancelProductsOpen = !isCancelProductsOpen
        updateVisibility()
    }

    /**
     * Draws isCancelProductsOpen: an up arrow with the list shown, or the grey expand icon with
     * the list hidden.
     */
    internal fun updateVisibility() {
        if (isCancelProductsOpen) {
            getOrderDetailsFragmentBinding().buyerCancelDetailsExpandable.navigationCancelIcon.setBackgroundResource(R.drawable.sv_arrow_up)
            getOrderDetailsFragmentBinding().buyerCancelDetailsExpandable.productCancelItems.visibility = View.VISIBLE
        } else {
            getOrderDetailsFragmentBinding().buyerCancelDetailsExpandable.navigationCancelIcon.setBackgroundResource(R.drawable.ic_expand_more_grey)
            ViewUtils.hide(getOrderDetailsFragmentBinding().buyerCancelDetailsExpandable.productCancelItems)
        }
    }

    /**
     * Opens the sheet for cancelling an existing return request. Its clicks go to
     * cancelReturnRequestListener.
     */
    private fun showCancelReasonDialogFragment() {
        val cancelReturnRequestSheet = CancelReturnRequestBottomSheetFragment()
        cancelReturnRequestSheet.setButtonClickListener(cancelReturnRequestListener)
        activity?.let {
            cancelReturnRequestSheet.show(it.supportFragmentManager, "")
        }
    }

    /**
     * Opens the reason sheet for a cancel or a return request. Both confirm through
     * cancellistItemClickListener, which tells them apart by the button text.
     */
    internal fun showCancelReasonDialogFragment(
        btnTitle: String,
        removedVariants: ArrayList<String>? = null,
        reasonArr: List<String>? = null
    ) {
        val cancelReasonsSheet = CancelReasonsBottomSheetFragment()
        // For "Request Return", the params are set only when removedVariants is given; otherwise
        // the sheet is shown without params.
        if (btnTitle == "Request Return") {
            if (removedVariants != null) {
                cancelReasonsSheet.setParamsForReturnProduct(
                    buyer,
                    btnTitle,
                    removedVariants,
                    viewType
                )
            }
        } else {
            cancelReasonsSheet.setParams(buyer, btnTitle, reasonArr)
        }
        cancelReasonsSheet.setButtonClickListener(cancellistItemClickListener)
        activity?.let {
            cancelReasonsSheet.show(it.supportFragmentManager, "")
        }
    }

    /**
     * Last step before the variant answer: varientDetailsObserver passes it to ReorderHandler.
     */
    private fun getRepeatOrderProducts() {
        viewModel.getVariantDetails(varientIds)
    }

    /**
     * Asks for the cancel reasons of the current role inside lifecycleScope. The list arrives in
     * cancelReasonsObserver.
     */
    fun getCancelReasons() {
        lifecycleScope.launch {
            val userType = when (buyer) {
                true -> "BUYER"
                false -> "SELLER"
            }
            viewModel.getCancelReasons(userType)
        }
    }

    /**
     * Receives the reason sheet's confirmation. "Cancel" sends the cancel request, and "Request
     * Return" runs the two-step return flow.
     */
    private val cancellistItemClickListener = object : CancelReasonsBottomSheetFragment.ButtonClickListener {
        override fun onReasonsConfirmed(removedVariants: ArrayList<String>, btnTxt: String) {
            if (btnTxt == "Cancel") {
                // Only the first entry of removedVariants is used as the picked reason.
                if (removedVariants.isNotEmpty()) {
                    var reasonCode = ""
                    // The picked text is matched against both the code and its translation. If
                    // several entries match, the last one wins; with no match, reasonCode stays
                    // empty.
                    for (i in englishCancelReason) {
                        if (i.cancelReasonValue == removedVariants[0] || i.cancelReasonTranslatedValue == removedVariants[0]) {
                            reasonCode = i.cancelReasonValue
                        }
                    }
                    // The cancel body carries the order id, the reason code and the user's id from
                    // Pref. The answer arrives in modifyOrderDetailsObserver.
                    val cancelOrderBody = CancelData(orderId, reasonCode, Pref.getSolvId())
                    viewModel.cancelOrder(cancelOrderBody)
                }
            } else if (btnTxt == "Request Return") {
                if (removedVariants.size > 0) {
                    // Step one: remember the main reason and request its sub-reasons.
                    if (returnOrderReason == null) {
                        returnOrderReason = removedVariants[0]
                        val mainReasons = returnProductMainResonList
                        if (mainReasons != null) {
                            for (i in mainReasons.indices) {
                                // The comparison is case-sensitive, so the picked text must match
                                // a main reason exactly.
                                if (mainReasons[i].reason.equals(returnOrderReason, ignoreCase = false)) {
                                    // Clearing the list keeps a later step-one pass from finding
                                    // it again.
                                    returnProductMainResonList = null
                                    viewModel.showReturnProductBottomSheetReasonList(
                                        productsCategory,
                                        mainReasons[i].id
                                    )
                                    // Returns after the first match, so the sub-reason list is
                                    // requested once.
                                    return
                                }
                            }
                        }
                    } else {
                        // Step two: the stored main reason and the picked sub-reason are submitted
                        // together. If step one found no match, this branch runs on the next
                        // confirmation.
                        val obj = ReturnProduct(
                            orderId,
                            returnOrderReason,
                            removedVariants[0]
                        )
                        this@OrderDetailsFragment.viewModel.returnProduct(obj)
                    }
                }
            }
        }

        override fun onBackButtonClicked() {
            // Going back resets the flow to step one and asks the view model for the list with no
            // category or id.
            returnOrderReason = null
            viewModel.showReturnProductBottomSheetReasonList(null, null)
        }

    }

    /**
     * Keeps only the date part before a 'T' or a space and formats it with getDate. An empty value
     * is returned as is.
     */
    internal fun getDateInRedableFormat(value:String):String {
        if(value == ""){
            return value
        } else if(value.contains("T")) {
           return  getDate(value.split("T")[0])
        } else if(value.contains(" ")) {
           return  getDate(value.split(" ")[0])
        } else {
           return  getDate(value)
        }
    }

    private val modifyOrderDetailsObserver =
        Observer<Resource<ApiResponse<CancelResponse?>>> {
            // Generics are erased, so this cast from a nullable-payload type does no runtime
            // check.
            @Suppress("UNCHECKED_CAST")
            modifyOrderDetailsObserver(it as Resource<ApiResponse<CancelResponse>>?)
        }

    /**
     * A null Resource shows the network error; otherwise CancelOrderResultHandler decides the
     * outcome.
     */
    private fun modifyOrderDetailsObserver(orderResponse: Resource<ApiResponse<CancelResponse>>?) {
        viewModel.progressController.setLoading(false)
        if (orderResponse == null) {
            viewModel.progressController.postLocalizedMessage(R.string.network_error)
            return
        }
        orderResponse.handle(
            CancelOrderResultHandler(this)
        )
    }

    private val cancelReasonsObserver =
        Observer<Resource<ApiResponse<List<CancelReasonData>>>> {
            cancelReasonsObserver(it)
        }

    /**
     * A null Resource is ignored; a loaded list goes to CancelReasonsLoadedHandler.
     */
    private fun cancelReasonsObserver(reasonResponse: Resource<ApiResponse<List<CancelReasonData>>>?) {
        viewModel.progressController.setLoading(false)
        reasonResponse?.handle(CancelReasonsLoadedHandler(this))
    }

    private val returnOrderDetailsObserver =
        Observer<Resource<ApiResponse<ReturnResponse>>> {
            returnOrderDetailsObserver(it)
        }

    /**
     * A null Resource shows the network error; otherwise ReturnSuccessHandler handles the answer.
     */
    private fun returnOrderDetailsObserver(it: Resource<ApiResponse<ReturnResponse>>?) {
        viewModel.progressController.setLoading(false)
        if (it == null) {
            viewModel.progressController.postLocalizedMessage(R.string.network_error)
            return
        }
        it.handle(
            ReturnSuccessHandler(this)
        )
    }

    private val shipmentDetailsObserver =
        Observer<Resource<ApiResponse<ShipmentlinkResponse?>>> {
            // The cast from nullable to non-null payload does no runtime check, because generics
            // are erased.
            @Suppress("UNCHECKED_CAST")
            shipmentDetailsObserver(it as Resource<ApiResponse<ShipmentlinkResponse>>)
        }

    private fun shipmentDetailsObserver(it: Resource<ApiResponse<ShipmentlinkResponse>>) {
        viewModel.progressController.setLoading(false)
        // ShipmentPdfHandler handles the shipment link answer.
        it.handle(ShipmentPdfHandler(this))
    }

    private val varientDetailsObserver =
        Observer<Resource<ApiResponse<VariantDetails>>> {
            varientDetailsObserver(it)
        }

    private fun varientDetailsObserver(it: Resource<ApiResponse<VariantDetails>>) {
        viewModel.progressController.setLoading(false)
        // ReorderHandler handles the variant answer.
        it.handle(ReorderHandler(this))
    }

    /**
     * Both helper objects receive a reference to this fragment when the fragment is constructed.
     */
    internal val infoMessageListener = InfoConfigExpandListener(this)


    internal val downloadObserver = ExpandItemClickListener(this)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The binding is created here and cleared in onDestroyView; the accessors throw outside
        // that window.
        val root = inflater.inflate(R.layout.order_details_fragment, container, false)
        _orderDetailsFragmentBinding = OrderDetailsFragmentBinding.bind(root)
        return getOrderDetailsFragmentBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The countdown is stopped before the binding is cleared, while the timer view can still
        // be reached.
        getOrderDetailsFragmentBinding().includeTATTimerValue.normalCountDownTATTimer.stop()
        _orderDetailsFragmentBinding = null
    }

    override fun getPageName(): String = pageName

    /**
     * Logs a "Browse Page View" analytics event with this order's id each time the screen resumes.
     */
    override fun onResume() {
        super.onResume()
        val properties = Properties()
        properties.addAttribute("page-name", "Order View")
        properties.addAttribute("object-id", orderId)
        AnalyticsTracker2.trackMoeEvent("Browse Page View", properties)
    }

    /**
     * Long snackbar with black text on a yellow background and white action color, anchored to the
     * root view.
     */
    internal fun showInfoMessage(message: String) {
        SnackbarHelper.showCustomSnackBar(
            getOrderDetailsFragmentBinding().root, message, Snackbar.LENGTH_LONG, null, false, false, null,
            R.color.black, R.color.yellow90, R.color.white100
        )?.show()
    }

    /**
     * Shows the message in the return-product banner with a pink tint and a cancel icon. It does
     * nothing when the fragment is detached.
     */
    internal fun showOrderFailedErrorMessage(
        message: String,
    ) {
        val ct = context
        if (ct != null) {
            getOrderDetailsFragmentBinding().returnProductMessage.text = message
            getOrderDetailsFragmentBinding().returnProductMessage.visibility = View.VISIBLE
            getOrderDetailsFragmentBinding().returnProductMessage.backgroundTintList =
                ColorStateList.valueOf(ct.resources.getColor(R.color.pink40, null))
            getOrderDetailsFragmentBinding().returnProductMessage.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_icons_cancel,
                0,
                0,
                0
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // Sets up the nudge view on every start.
        getOrderDetailsFragmentBinding().nudge.initialiseNudgeView(activity)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // navController has to exist before initView attaches listeners that navigate.
        navController = Navigation.findNavController(view)
        initView()
    }

    /**
     * Receives the clicks of the sheet opened by the no-argument showCancelReasonDialogFragment.
     */
    private val cancelReturnRequestListener = CancelReturnRequestListener()

    private val orderReturnRequestDataObserver =
        Observer<Resource<ApiResponse<OrderReturnRequestData>>> {
            orderReturnRequestDataObserver(it)
        }

    /**
     * A null Resource is ignored; otherwise OrderReturnDetailsHandler handles it.
     */
    private fun orderReturnRequestDataObserver(it: Resource<ApiResponse<OrderReturnRequestData>>?) {
        it?.handle(
            OrderReturnDetailsHandler(this)
        )
    }

    private val bulkImagesDataObserver =
        Observer<Resource<ApiResponse<ArrayList<BulkImageData>>>> {
            bulkImagesDataObserver(it)
        }

    /**
     * A null Resource is ignored; the media list goes to MediaListLoadedHandler.
     */
    private fun bulkImagesDataObserver(it: Resource<ApiResponse<ArrayList<BulkImageData>>>?) {
        it?.handle(
            MediaListLoadedHandler(this)
        )
    }

    private val bankStatusDataObserver =
        Observer<Resource<ApiResponse<BankAccountDetails>>> {
            bankStatusDataObserver(it)
        }

    /**
     * Bank account answers go to BankAccountLoadedHandler.
     */
    private fun bankStatusDataObserver(it: Resource<ApiResponse<BankAccountDetails>>) {
        it.handle(
            BankAccountLoadedHandler(this)
        )
    }

    private val updateBankSheetClickListener = object : UpdateBankDetailsOptionBottomSheet.ItemClickListener {
        // One option continues to the return screen; the other opens the bank details section of
        // the profile.
        override fun onItemClick(openRvp: Boolean) {
            if (openRvp) openRVPScreen()
            else {
                val intent = ProfileActivity.newIntent(requireActivity(), "Bank Details", false)
                startActivity(intent)
            }
        }
    }

    /**
     * Routes the return action. Without COD plus an unverified bank status it goes straight to the
     * return screen; otherwise it first offers the bank-update sheet.
     */
    fun showBankUpdateBottomSheet() {
        // For example, paymentMode "ONLINE" gives false and opens the return screen directly,
        // while "COD" with buyerBankStatusVerified false shows the sheet.
        val canPerformRVP = (paymentMode == "COD") && !buyerBankStatusVerified
        if (!canPerformRVP) {
            openRVPScreen()
            return
        }
        val openBottom = UpdateBankDetailsOptionBottomSheet()
        bankAccountDetails?.let { openBottom.setData(it) }
        openBottom.setItemClickListener(updateBankSheetClickListener)
        activity?.let { openBottom.show(it.supportFragmentManager, "") }
    }

    /**
     * Registered as a field initializer, so registration happens at construction, before the
     * fragment is created, as the Activity Result API requires.
     */
    private val galleryIntentListener =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result -> onGalleryResult(result) }

    /**
     * Turns the picked or captured file into a temporary copy and opens the e-way bill sheet for
     * it, unless the file is too large.
     */
    private fun onGalleryResult(result: androidx.activity.result.ActivityResult) {
            if (result.resultCode != Activity.RESULT_OK) {
                return
            }
            // A camera capture returns a file path extra. A gallery pick returns a URI, which
            // replaces the path when it resolves to a file.
            // The crop screen returns its output file's path under FILE_PATH_EXTRA.
            val croppedUri: Uri? = result.data?.getStringExtra(NewSvImageCropActivity.FILE_PATH_EXTRA)?.let { Uri.fromFile(File(it)) }
            var file: File? = null
            (result.data?.data ?: croppedUri)?.let {
                val galleryFile: File? = FileUtils.copyUriToTempFile(requireContext(), it)
                if (galleryFile != null) {
                    file = galleryFile
                }
            }
            file?.let {
                // A file over 4 MB is rejected with the size message. For example, 5 MB shows the
                // error, while 3.5 MB opens the sheet with its extension, such as "pdf".
                if(FileUtils.getFileSizeInMb(it)>4.0){
                    val message = getString(R.string.file_size_error, 4 )
                    SnackbarHelper.showSnackBar(getOrderDetailsFragmentBinding().imgBack, message, Snackbar.LENGTH_SHORT)?.show()
                }else{
                    showEwayBillBottomSheet(it, it.extension)
                }
            }
        }

    /**
     * Opens the e-way bill form with the file, its extension, the order id, any earlier e-way bill
     * details and the progress controller.
     */
    internal fun showEwayBillBottomSheet(file: File?, extension: String) {
        val openSheet = EwayBillDetailsFragment()
        openSheet.setParams(file, extension, orderId, eWayBillDetails, viewModel.progressController)
        activity?.let { openSheet.show(it.supportFragmentManager, openSheet.tag) }
    }

    private val uploadBottomSheetClickListener: UploadDialogFragment.ItemClickListener =
        object : UploadDialogFragment.ItemClickListener {
            // Camera is the default: the intent uses the crop activity's capture action. Only the
            // "GALLERY" title switches to a gallery chooser. Both results return to
            // onGalleryResult.
            override fun onItemSelected(position: Int, title: String, description: String?) {
                var intent = Intent("com.obvevel.commerce.base.activity.NewSvImageCropActivity.CAPTURE_IMAGE")
                if (title == "GALLERY") {
                    intent = Intent.createChooser(CommerceUtils.getGalleryIntent(), getString(R.string.select_picture))
                }
                galleryIntentListener.launch(intent)
            }
        }

    /**
     * Shows the e-way bill upload choices. The selection goes to uploadBottomSheetClickListener.
     */
    internal fun showBootomSheetUploadImage() {
        val openBottom = UploadDialogFragment()
        openBottom.setTitle(getString(R.string.Upload_E_way_Bill))
        openBottom.setDescription(getString(R.string.eway_bill_hint))
        openBottom.setRequestCode(1)
        openBottom.setItemClickListener(uploadBottomSheetClickListener)
        activity?.let { openBottom.show(it.supportFragmentManager, "") }
    }


    private val eWayBillLiveDataObserver = Observer<ApiResponse<EWayBillResultDetails>>{
        eWayBillLiveDataObserver(it)
    }
    /**
     * A successful upload reloads the order. A failure shows the server message, or a generic one,
     * as an error snackbar.
     */
    private fun eWayBillLiveDataObserver(it: ApiResponse<EWayBillResultDetails>){
        viewModel.progressController.setLoading(false)
        if (it.isSuccess) {
            viewModel.orderDetail(orderId)
        } else {
            val mView: View = getOrderDetailsFragmentBinding().imgBack
            val message = it.getErrorMessage(requireContext(), getString(R.string.something_went_wrong))
            SnackbarHelper.showSnackBar(mView, message, isError = true)?.show()
        }
    }

    /**
     * canPerformRVP is computed again and passed as "Bank Details", so the return screen receives
     * the same flag that showBankUpdateBottomSheet used.
     */
    private fun openRVPScreen() {
        val canPerformRVP = (paymentMode == "COD") && !buyerBankStatusVerified
        navController.navigate(
            R.id.action_orderDetailsFragment_to_shipmentReturnFragment,
            Bundle().apply {
                putString("Order Id", orderId)
                putBoolean("Bank Details", canPerformRVP)
            }
        )
    }

    /**
     * Shows the not-FTL option only within an hour of the given UTC time and schedules it to hide
     * when that hour ends. A string not matching the pattern throws ParseException.
     */
    @Throws(ParseException::class)
    internal fun getDateDifference(dateString1: String) {
        val formatter: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ROOT)
        formatter.timeZone = TimeZone.getTimeZone("UTC")
        val date1 = formatter.parse(dateString1)
        // Formatting and parsing "now" with the same formatter brings both dates to the same
        // pattern and time zone before they are subtracted.
        val date2 = formatter.parse(formatter.format(Calendar.getInstance().time))
        if (date2 != null && date1 != null) {
            // The absolute difference is used, so a time in the future counts the same as one in
            // the past.
            val differenceInMilliSeconds = Math.abs(date2.time - date1.time)
            val differenceInMinutes = differenceInMilliSeconds/(60*1000)
            val differenceInHours = differenceInMinutes/60
            val differenceInDays = (differenceInMilliSeconds/(24*60*60*1000)).toInt()
            Timber.d("....difference....."+differenceInDays+"..."+differenceInHours+"..."+differenceInMinutes)
            // Within the first hour, show the option and hide it again when the hour is over
            if (differenceInDays == 0 && differenceInHours < 1.0) {
                getOrderDetailsFragmentBinding().textNotFTL.visibility = View.VISIBLE
                val notFtlView = getOrderDetailsFragmentBinding().textNotFTL
                // For example, a time 20 minutes ago gives 0 days and 0 hours, so the option shows
                // and hides after (60 - 20) × 60 = 2400 seconds, or 2,400,000 ms.
                notFtlView.postDelayed({ ViewUtils.hide(notFtlView) },
                    TimeUnit.SECONDS.toMillis((60-differenceInMinutes)*60))
            }
        }
    }

    /**
     * Counts down to startTime, or to endTime once startTime has passed, and marks the timer as
     * expired when neither lies in the future. An unparseable time counts as already past.
     */
    internal fun showTimerOnScreen(
        startTime: String?,
        endTime: String? = null,
        title: String,
        dateFormat: String = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    ) {
        // Set when the first deadline has passed and the timer counts down to the second one
        var showingEndTimer = false
        var remainingSeconds: Long? = null
        if (startTime != null) {
            getOrderDetailsFragmentBinding().includeTATTimerValue.root.visibility = View.VISIBLE
            // For example, a startTime two hours ahead gives about 7200 seconds, keeps
            // showingEndTimer false, and later applies the neutral colors.
            remainingSeconds = TimeUnit.MILLISECONDS.toSeconds(
                (CommerceUtils.getTimeInMillis(startTime, dateFormat) ?: -1L) - System.currentTimeMillis()
            )
            // Once the first deadline has passed, the count moves to endTime when one is given.
            if (remainingSeconds <= 0L) {
                if (endTime != null) {
                    remainingSeconds = TimeUnit.MILLISECONDS.toSeconds(
                        (CommerceUtils.getTimeInMillis(endTime, dateFormat) ?: -1L) - System.currentTimeMillis()
                    )
                }
                // With no endTime, the negative count stays and leads to the expired view below.
                showingEndTimer = remainingSeconds > 0L
            }
        } else if (endTime != null) {
            getOrderDetailsFragmentBinding().includeTATTimerValue.root.visibility = View.VISIBLE
            remainingSeconds = TimeUnit.MILLISECONDS.toSeconds(
                (CommerceUtils.getTimeInMillis(endTime, dateFormat) ?: -1L) - System.currentTimeMillis()
            )
            showingEndTimer = remainingSeconds > 0L
        }
        val timerBinding = getOrderDetailsFragmentBinding().includeTATTimerValue
        if (remainingSeconds != null) {
            // Expired: the action button and the countdown are hidden, and the title reads
            // expired.
            if (remainingSeconds <= 0L) {
                ViewUtils.hide(getOrderDetailsFragmentBinding().orderActionBtn)
                ViewUtils.hide(getOrderDetailsFragmentBinding().includeTATTimerValue.normalCountDownTATTimer)
                getOrderDetailsFragmentBinding().includeTATTimerValue.textTATTitle.text = getString(R.string.expired)
                return
            }
            timerBinding.textTATTitle.text = title
            // The timer is stopped before its count is replaced, so a second call restarts it
            // instead of stacking runs.
            timerBinding.normalCountDownTATTimer.stop()
            timerBinding.normalCountDownTATTimer.setCountDownMillis(remainingSeconds)
            timerBinding.normalCountDownTATTimer.start()
            // While counting to the first deadline, the layout gets the neutral white, grey and
            // black colors; the end countdown keeps the layout's own colors.
            if (!showingEndTimer) {
                val ct = context
                if (ct != null) {
                    timerBinding.layoutTAT.backgroundTintList =
                        ContextCompat.getColorStateList(ct, R.color.white100)
                    timerBinding.imgTATTimerIcon.setColorFilter(
                        ContextCompat.getColor(ct, R.color.grey100),
                        PorterDuff.Mode.MULTIPLY
                    )
                    timerBinding.textTATTitle.setTextColor(ContextCompat.getColor(ct, R.color.grey100))
                    timerBinding.normalCountDownTATTimer.setTimerTextViewColor(ContextCompat.getColor(ct, R.color.black))
                    timerBinding.normalCountDownTATTimer.setTimerLabelTextViewColor(ContextCompat.getColor(ct, R.color.black))
                }
            }
            // ExpiryCountDownListener receives endTime, the binding, this fragment and the
            // pattern.
            timerBinding.normalCountDownTATTimer.setCountDownTimerListeners(
                ExpiryCountDownListener(endTime, timerBinding, this, dateFormat)
            )
        }
    }

    internal fun showUnavailableProduct(unavailableProducts: List<String>) {
        // The dialog title is pluralised by the number of unavailable products. Continuing creates
        // the purchase order, whose answer opens the cart and closes the screen, and going back
        // only closes it.
        DialogUtils.showListDialog(
            requireContext(),
            resources.getQuantityString(
                R.plurals.numberOfProducts,
                unavailableProducts.size,
                unavailableProducts.size
            ),
            0,
            getString(R.string.str_continue),
            getString(R.string.go_back),
            object : DialogUtils.DialogClickListener {
                override fun onPositiveClick() {
                    createReOrderPO()
                }

                override fun onNegativeClick() {
                    activity?.finish()
                }

                // Dismissing the dialog has no effect.
                override fun onDismiss() {

                }
            },
            unavailableProducts
        )
    }

    /**
     * Turns a dash-separated year-month-day string into "day Mon year"; for example, month part
     * "03" gives "DD Mar YYYY". An unknown month gives an empty string, and fewer than two dashes
     * makes the split index throw.
     */
    fun getDate(date: String): String {
        val day: String = date.split("-")[2]
        val month: String = date.split("-")[1]
        val year: String = date.split("-")[0]
        return when (month) {
            "01" -> "$day Jan $year"
            "02" -> "$day Feb $year"
            "03" -> "$day Mar $year"
            "04" -> "$day Apr $year"
            "05" -> "$day May $year"
            "06" -> "$day Jun $year"
            "07" -> "$day Jul $year"
            "08" -> "$day Aug $year"
            "09" -> "$day Sep $year"
            "10" -> "$day Oct $year"
            "11" -> "$day Nov $year"
            "12" -> "$day Dec $year"
            else -> ""
        }
    }

    /**
     * Shows a return reason that can be expanded. Up to 150 characters are shown in full; longer
     * text is cut to its first 150 characters inside the see-more template.
     */
    internal fun seeMore(paragraph: String) {
        val str = paragraph
        val binding = getOrderDetailsFragmentBinding()
        val reasonText = binding.cardReturnReasonContainer.layoutText.textReturnReason
        if (str.length > 150) {
            ViewUtils.setHtmlText(
                reasonText,
                getString(R.string.see_more_text, str.substring(0, 150))
            )
        } else {
            reasonText.text = paragraph
        }
        reasonText.setOnClickListener {
            // Toggle between the shortened and the full text
            if (reasonText.text.toString().endsWith(getString(R.string.see_more_string))) {
                val text = getString(R.string.see_more_text, str)
                    .replace(
                        getString(R.string.see_more_string),
                        getString(R.string.see_less_string)
                    )
                ViewUtils.setHtmlText(reasonText, text)
            } else if (str.length > 150) {
                ViewUtils.setHtmlText(
                    reasonText,
                    getString(R.string.see_more_text, str.substring(0, 150))
                )
            } else {
                reasonText.text = str
            }
        }
    }

    /**
     * Only starts the view-model request for the info config stored under this key; nothing is
     * returned here.
     */
    internal fun getDataInfoMessage(storeKey:String) {
        viewModel.getInfoMessageConfig(storeKey)
    }

    /**
     * Passed to the activity's permission request in initView.
     */
    private val myPermissionResultListener = ActivityCallbackListener()

    /**
     * The OrderDetails* listener and observer classes call these: each hands its value to the observer
     * of the same LiveData, or clicks the view whose listener holds the action.
     */
    companion object {
        // The cast is unchecked. A value of the wrong type fails with ClassCastException once the
        // observer's lambda receives it.
        @Suppress("UNCHECKED_CAST")
        private fun deliver(observer: Observer<*>, value: Any?) = (observer as Observer<Any?>).onChanged(value)

        // Each entry point feeds the value into one private observer, so it takes the same path as
        // a LiveData update.
        @JvmStatic fun onOrderChanged(fragment: OrderDetailsFragment, value: Any?) = deliver(fragment.orderLiveDataObserver, value)
        @JvmStatic fun onMainReasonChanged(fragment: OrderDetailsFragment, value: Any?) = deliver(fragment.isMainReasonObserver, value)
        @JvmStatic fun onCreatePOChanged(fragment: OrderDetailsFragment, value: Any?) = deliver(fragment.createPOObserver, value)
        @JvmStatic fun onReturnReasonsChanged(fragment: OrderDetailsFragment, value: Any?) = deliver(fragment.returnProductReasonBottomSheetReasonList, value)
        @JvmStatic fun onFTLStateChanged(fragment: OrderDetailsFragment, value: Any?) = deliver(fragment.postFTLStateObserver, value)
        @JvmStatic fun onSellerInfoConfigChanged(fragment: OrderDetailsFragment, value: Any?) = deliver(fragment.sellerInfoConfigObserver, value)
        @JvmStatic fun onReturnProductChanged(fragment: OrderDetailsFragment, value: Any?) = deliver(fragment.returnProductResponse, value)
        @JvmStatic fun onSmeSlabListChanged(fragment: OrderDetailsFragment, value: Any?) = deliver(fragment.smeSlabListDataObserver, value)
        @JvmStatic fun onModifyOrderChanged(fragment: OrderDetailsFragment, value: Any?) = deliver(fragment.modifyOrderDetailsObserver, value)
        @JvmStatic fun onCancelReasonsChanged(fragment: OrderDetailsFragment, value: Any?) = deliver(fragment.cancelReasonsObserver, value)
        @JvmStatic fun onReturnOrderDetailsChanged(fragment: OrderDetailsFragment, value: Any?) = deliver(fragment.returnOrderDetailsObserver, value)
        @JvmStatic fun onShipmentDetailsChanged(fragment: OrderDetailsFragment, value: Any?) = deliver(fragment.shipmentDetailsObserver, value)
        @JvmStatic fun onVariantDetailsChanged(fragment: OrderDetailsFragment, value: Any?) = deliver(fragment.varientDetailsObserver, value)
        @JvmStatic fun onReturnRequestDataChanged(fragment: OrderDetailsFragment, value: Any?) = deliver(fragment.orderReturnRequestDataObserver, value)
        @JvmStatic fun onBulkImagesChanged(fragment: OrderDetailsFragment, value: Any?) = deliver(fragment.bulkImagesDataObserver, value)
        @JvmStatic fun onBankStatusChanged(fragment: OrderDetailsFragment, value: Any?) = deliver(fragment.bankStatusDataObserver, value)
        @JvmStatic fun onEWayBillChanged(fragment: OrderDetailsFragment, value: Any?) = deliver(fragment.eWayBillLiveDataObserver, value)

        // Each click helper fires the listener attached in initView via callOnClick. If that
        // listener was never attached, nothing happens.
        @JvmStatic fun onAllImagesClick(fragment: OrderDetailsFragment, view: View) = fragment.getOrderDetailsFragmentBinding().cardReturnReasonContainer.textMoreImages.callOnClick()
        @JvmStatic fun onBackClick(fragment: OrderDetailsFragment, view: View) = fragment.getOrderDetailsFragmentBinding().imgBack.callOnClick()
        @JvmStatic fun onBankUpdateClick(fragment: OrderDetailsFragment, view: View) = fragment.getOrderDetailsFragmentBinding().returnProductConstraintLayout.callOnClick()
        @JvmStatic fun onCancelReasonClick(fragment: OrderDetailsFragment, view: View) = fragment.getOrderDetailsFragmentBinding().cardReturnReasonContainer.textCancelReturn.callOnClick()
        @JvmStatic fun onCloseTimerClick(fragment: OrderDetailsFragment, view: View) = fragment.getOrderDetailsFragmentBinding().closeButton.callOnClick()
        @JvmStatic fun onCollapseGroupClick(fragment: OrderDetailsFragment, view: View) = fragment.getOrderDetailsFragmentBinding().hideOrderHistoryTxt.callOnClick()
        @JvmStatic fun onConfirmOrderClick(fragment: OrderDetailsFragment, view: View) = fragment.getOrderDetailsFragmentBinding().textNotFTL.callOnClick()
        @JvmStatic fun onCreditNoteClick(fragment: OrderDetailsFragment, view: View) = fragment.getOrderDetailsFragmentBinding().buttonDownloadLink.callOnClick()
        @JvmStatic fun onDeliveryHelpClick(fragment: OrderDetailsFragment, view: View) = fragment.getOrderDetailsFragmentBinding().otherOrderDetailsStatus.orderDetailsExpandableChild.txtLabelSeeDetails.callOnClick()
        @JvmStatic fun onFirstImageClick(fragment: OrderDetailsFragment, view: View) = fragment.getOrderDetailsFragmentBinding().cardReturnReasonContainer.flImageOne.callOnClick()
        @JvmStatic fun onSecondImageClick(fragment: OrderDetailsFragment, view: View) = fragment.getOrderDetailsFragmentBinding().cardReturnReasonContainer.flImageTwo.callOnClick()
        @JvmStatic fun onThirdImageClick(fragment: OrderDetailsFragment, view: View) = fragment.getOrderDetailsFragmentBinding().cardReturnReasonContainer.flImageThree.callOnClick()
        @JvmStatic fun onHelpClick(fragment: OrderDetailsFragment, view: View) = fragment.getOrderDetailsFragmentBinding().textHelp.callOnClick()
        @JvmStatic fun onOrderActionClick(fragment: OrderDetailsFragment, view: View) = fragment.getOrderDetailsFragmentBinding().orderActionBtn.callOnClick()
        @JvmStatic fun onReturnPolicyClick(fragment: OrderDetailsFragment, view: View) = fragment.getOrderDetailsFragmentBinding().noAbleToReturnMessage.callOnClick()
        @JvmStatic fun onScrollToInvoiceClick(fragment: OrderDetailsFragment, view: View) = fragment.getOrderDetailsFragmentBinding().textViewDetails.callOnClick()
        // Calls the cancel toggle listener directly, because the card's listener is this object.
        @JvmStatic fun onCancelOrderToggle(fragment: OrderDetailsFragment, view: View) = fragment.cancelOrderOnClickListener.onClick(view)
        // Runs the same file handling as the registered gallery launcher's callback.
        @JvmStatic fun handleActivityResult(fragment: OrderDetailsFragment, result: androidx.activity.result.ActivityResult) = fragment.onGalleryResult(result)
        @JvmStatic fun dismissDialog(dialog: android.app.Dialog?, view: View) = dialog?.dismiss()

        // Same exclusive selection as the goods-invoice radio listener in the credit note sheet.
        @JvmStatic
        fun selectRefundOption(binding: CreditNoteDialogBinding, view: View) {
            binding.deliveryFeeRadio.isChecked = false
            binding.goodsInvoiceRadio.isChecked = true
        }

        // Same exclusive selection as the delivery-fee radio listener in the credit note sheet.
        @JvmStatic
        fun selectDeliveryOption(binding: CreditNoteDialogBinding, view: View) {
            binding.goodsInvoiceRadio.isChecked = false
            binding.deliveryFeeRadio.isChecked = true
        }
    }
}
