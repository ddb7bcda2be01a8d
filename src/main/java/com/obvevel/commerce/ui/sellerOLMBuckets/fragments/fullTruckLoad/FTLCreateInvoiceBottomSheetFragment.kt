/*
 * Shows a full-height bottom sheet where a seller generates the invoice for an FTL order and,
 * optionally, for a linked retail order. setData must supply the parent and child order details
 * and the shared SellerBucketsViewModel before the view is created, because onViewCreated reads
 * them to register two observers and fill both invoice panels. The action button validates the
 * form and submits a bulk fulfil request for the parent order. bulkInvoiceObserver then either
 * closes the sheet or, when the retail box is checked, requests the child's invoice, and
 * generateInvoiceObserver closes the sheet after a delay. Invoice-number fields are checked on
 * every edit, and the result enables or disables the action button.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.fragments.fullTruckLoad

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.order.GenerateInvoiceResponse
import com.obvevel.commerce.api.model.post.settings.InvoiceFormat
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.databinding.FtlCreateInvoiceBottomSheetBinding
import com.obvevel.commerce.databinding.ActionListHeaderBinding
import com.obvevel.commerce.databinding.InvoiceWeightBinding
import com.obvevel.commerce.ui.order.data.UploadInvoiceRequest
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals.GenerateBulkInvoiceRequest
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals.OrderDetails
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals.PickupAddress
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.BucketItem
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.FTLOrderDetailsData
import com.obvevel.commerce.ui.sellerOLMBuckets.viewModal.SellerBucketsViewModel
import com.obvevel.commerce.utils.AppConstants
import com.obvevel.commerce.utils.CommerceUtils
import com.obvevel.commerce.utils.DateUtils2
import com.obvevel.commerce.utils.OrderUtils
import com.obvevel.commerce.utils.ViewUtils2
import com.obvevel.ui.components.button.SvButton
import com.obvevel.ui.components.snackbar.SnackbarHelper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.regex.Pattern
import kotlin.math.roundToInt

class FTLCreateInvoiceBottomSheetFragment : BottomSheetDialogFragment() {
    /**
     * Holds the view binding only between onCreateView and onDestroyView; it is null at all other
     * times.
     */
    private var ftlCreateInvoiceBottomSheetBinding: FtlCreateInvoiceBottomSheetBinding? = null

    /**
     * Non-null accessor for the binding; it throws if read before onCreateView or after
     * onDestroyView, so only view-lifecycle code should use it.
     */
    val binding
        get() = ftlCreateInvoiceBottomSheetBinding!!
    /**
     * Parent (FTL) order whose invoice is generated through the bulk request; assigned only
     * through setData.
     */
    private var parentOrderDetails: FTLOrderDetailsData? = null
    /**
     * Optional child (retail) order; when null the retail panel is hidden and the bulk result
     * always closes the sheet.
     */
    var childOrderDetails: FTLOrderDetailsData? = null
    var sellerBucketsViewModel: SellerBucketsViewModel? = null
    /**
     * Produces the current time in the same pattern that callGenerateInvoiceAPI passes to
     * DateUtils2 as the input format, so the fallback due date can be reparsed.
     */
    private val sdf =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())

    private val invoicePattern = Regex("^[a-zA-Z1-9][a-zA-Z\\d/\\-_]*$")

    var items: ArrayList<BucketItem> = ArrayList()

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    /**
     * Builds a dialog that ignores outside taps and, once shown, opens fully expanded and fixed in
     * place.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setCanceledOnTouchOutside(false)

        // Layout params and behavior state are only reliable after the dialog is shown, so the
        // sheet is adjusted in the show listener rather than here.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheetInternal =
                bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)

            // With skipCollapsed set, a hide gesture goes straight to hidden instead of stopping
            // at a peek height.
            dialog.behavior.skipCollapsed = true // Prevent collapsed state visually

            bottomSheetInternal?.let {
                val behavior = BottomSheetBehavior.from(it)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                // Dragging is disabled so the form cannot be swiped away while the seller is
                // typing; the cross button and dismiss() are the exits.
                behavior.isDraggable = false
                context?.getColor(R.color.white100)?.let(it::setBackgroundColor)
                setupFullHeight(it)
            }
        }
        return dialog
    }

    /**
     * MATCH_PARENT height makes the expanded sheet fill the screen instead of wrapping the form's
     * content.
     */
    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.ftl_create_invoice_bottom_sheet, container, false)
        // Bind the child views by hand, reporting the first one that is missing
        var missingId = R.id.btnGenerateInvoice
        val button = ViewBindings.findChildViewById<SvButton>(view, R.id.btnGenerateInvoice)
        if (button != null) {
            missingId = R.id.ftlLayout
            val ftlView = ViewBindings.findChildViewById<View>(view, R.id.ftlLayout)
            if (ftlView != null) {
                val ftlLayout = InvoiceWeightBinding.bind(ftlView)
                missingId = R.id.layoutToolbar
                val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.layoutToolbar)
                if (toolbarView != null) {
                    val layoutToolbar = ActionListHeaderBinding.bind(toolbarView)
                    missingId = R.id.nsv
                    // The scroll view is only checked for presence; the binding constructor does
                    // not receive it.
                    if (ViewBindings.findChildViewById<NestedScrollView>(view, R.id.nsv) != null) {
                        missingId = R.id.retailLayout
                        val retailView = ViewBindings.findChildViewById<View>(view, R.id.retailLayout)
                        if (retailView != null) {
                            val retailLayout = InvoiceWeightBinding.bind(retailView)
                            ftlCreateInvoiceBottomSheetBinding = FtlCreateInvoiceBottomSheetBinding(
                                view as ConstraintLayout,
                                button,
                                ftlLayout,
                                layoutToolbar,
                                retailLayout
                            )
                            return binding.root
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        // Reached only when one of the required child views is absent from the inflated layout.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not retained by this fragment while
        // the dialog fragment itself may still exist.
        ftlCreateInvoiceBottomSheetBinding = null
    }

    /**
     * Handles the bulk fulfil result. On success with no retail order, or with the retail box
     * unchecked, it shows a confirmation, pops the back stack and dismisses. Otherwise it goes on
     * to request the child invoice.
     */
    val bulkInvoiceObserver = Observer<Resource<ApiResponse<Any>>> {
        // The loader is cleared first so it stops on both success and failure of the bulk call.
        sellerBucketsViewModel?.loader?.setLoading(false)
        it?.handle { resource, apiResponse ->
            if (apiResponse.isSuccess) {
                if (childOrderDetails == null || childOrderDetails?.orderId == null || !binding.retailLayout.checkBox.isChecked) {
                    SnackbarHelper.builderHolder.makeBar(
                        parentFragment?.requireView() ?: binding.root,
                        getString(R.string.generate_invoice_and_moved_to_ftl_confirm),
                        Snackbar.LENGTH_SHORT
                    )?.show()
                    findNavController().popBackStack()
                    dismiss()
                    return@handle
                }
                if (binding.retailLayout.checkBox.isChecked && childOrderDetails != null) {
                    // With showAllOrders the retail number is composed as filterText + typed text
                    // + selectedFilter. For example "INV-", "42" and "/A" give "INV-42/A".
                    // Otherwise the child invoice's stored number is used.
                    val invoiceNumberString =
                        if (sellerBucketsViewModel?.showAllOrders == true) sellerBucketsViewModel?.filterText + binding.retailLayout.etInvoiceId.text + sellerBucketsViewModel?.selectedFilter
                        else childOrderDetails?.invoice?.invoiceNumber
                    val mobileProductsEmpty =
                        childOrderDetails?.purchaseDetail?.getMobileProducts()?.isEmpty() == true
                    // The child invoice is requested only when the child's purchase detail has no
                    // mobile products. If it has some, an error snackbar is shown and the sheet
                    // stays open even though the FTL invoice already succeeded.
                    if (mobileProductsEmpty) {
                        callGenerateInvoiceAPI(invoiceNumberString)
                    } else {
                        CommerceUtils.showSnackbar(
                            getString(R.string.retail_invoice_msg),
                            binding.root,
                            makeLengthShort = true,
                            isError = true
                        )
                    }
                }
            } else {
                CommerceUtils.showSnackbar(
                    apiResponse.getErrorMessage(binding.root.context),
                    binding.root,
                    makeLengthShort = true,
                    isError = true
                )
            }
        }

    }


    /**
     * Handles the child invoice result. On success the loader stays on and the sheet closes 12000
     * ms (12 seconds) later. On failure the loader stops and the error is shown.
     */
    private val generateInvoiceObserver = Observer<Resource<ApiResponse<GenerateInvoiceResponse>>> {
        it?.handle { resource, apiResponse ->
            if (apiResponse.isSuccess) {
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    // The delayed task can run after the fragment was dismissed some other way;
                    // isAdded guards the navigation and dismiss calls against a detached fragment.
                    if (isAdded) {
                        sellerBucketsViewModel?.loader?.setLoading(false)
                        findNavController().popBackStack()
                        dismiss()
                    }
                }, 12000)
            } else {
                sellerBucketsViewModel?.loader?.setLoading(false)
                val errorMessage = apiResponse.getErrorMessage(requireContext())
                CommerceUtils.showSnackbar(
                    errorMessage,
                    binding.root,
                    makeLengthShort = true,
                    isError = true
                )
            }
        }
    }

    /**
     * Builds a one-order bulk fulfil request for the parent order and submits it through the view
     * model; its result arrives through bulkResponse and bulkInvoiceObserver.
     */
    private fun generateBulkInvoice() {
        // Same composition rule as the retail number in bulkInvoiceObserver, but read from the FTL
        // panel's field and falling back to the parent invoice's stored number.
        val invoiceNumberString =
            if (sellerBucketsViewModel?.showAllOrders == true) sellerBucketsViewModel?.filterText + binding.ftlLayout.etInvoiceId.text + sellerBucketsViewModel?.selectedFilter
            else parentOrderDetails?.invoice?.invoiceNumber
        val orderDetails = OrderDetails().apply {
            disableImeiApplicable()
            clearImeiDetails()
            orderId = this@FTLCreateInvoiceBottomSheetFragment.parentOrderDetails?.orderId
            invoiceNumber = invoiceNumberString
            setNoOfPackages(1)
            // Parsing cannot meet an empty field here, because
            // validateAndShowDialogForGenerateInvoice has already rejected empty and non-positive
            // weights before calling this.
            setWeight(binding.ftlLayout.etWeight.text.toString().toDouble())
        }

        val bulkRequest = GenerateBulkInvoiceRequest().apply {
            setOperationBulkFulfill()
            enableBookShipment()
            orderDetailsList = arrayListOf(orderDetails)
            // Every pickup address field is copied from the carrier currently selected in the view
            // model; if no carrier is selected, each field takes the null-safe result.
            pickupAddress = PickupAddress().apply {
                addressLine1 =
                    sellerBucketsViewModel?.selectedCarrier?.addressLine1
                addressLine2 =
                    sellerBucketsViewModel?.selectedCarrier?.addressLine2
                addressType =
                    sellerBucketsViewModel?.selectedCarrier?.addressType
                city =
                    sellerBucketsViewModel?.selectedCarrier?.city
                contactName =
                    sellerBucketsViewModel?.selectedCarrier?.contactName
                contactNumber =
                    sellerBucketsViewModel?.selectedCarrier?.contactNumber
                fullAddress =
                    sellerBucketsViewModel?.selectedCarrier?.fullAddress
                glatitude =
                    sellerBucketsViewModel?.selectedCarrier?.gLatitude.toString()
                glongitude =
                    sellerBucketsViewModel?.selectedCarrier?.gLongitude.toString()
                id =
                    sellerBucketsViewModel?.selectedCarrier?.id
                landmark =
                    sellerBucketsViewModel?.selectedCarrier?.landmark
                latitude =
                    sellerBucketsViewModel?.selectedCarrier?.latitude
                longitude =
                    sellerBucketsViewModel?.selectedCarrier?.longitude
                nickName =
                    sellerBucketsViewModel?.selectedCarrier?.nickName
                pin =
                    sellerBucketsViewModel?.selectedCarrier?.pin
                state =
                    sellerBucketsViewModel?.selectedCarrier?.state
            }
        }
        // The second argument is passed as true, as in the generateInvoice call below.
        sellerBucketsViewModel?.submitBulkInvoice(bulkRequest, true)
    }

    /**
     * Requests the retail invoice for the child order. It builds an UploadInvoiceRequest from the
     * due date, the invoice number, the PO grand total and the view model's filterValues as the
     * IMEI list.
     */
    fun callGenerateInvoiceAPI(invoiceNumberString: String? = null) {
        // The current time serves as the fallback when the child invoice has no due date.
        val date = sdf.format(Calendar.getInstance().getTime()).toString()
        // The due date is converted from the UTC-style pattern to one without the trailing Z, with
        // IST passed as the zone argument.
        val dueDate = DateUtils2.formatDateTime(
            childOrderDetails?.invoice?.dueDate ?: date,
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            "yyyy-MM-dd'T'HH:mm:ss.SSS",
            "IST"
        )
        val generateInvoiceRequestData = UploadInvoiceRequest(
            dueDate = dueDate,
            invoiceNumber = invoiceNumberString?.let { sellerBucketsViewModel?.filterText + it + sellerBucketsViewModel?.selectedFilter },
            value = childOrderDetails?.invoice?.poData?.grandTotal ?: 0.0,
            imeiList = sellerBucketsViewModel?.filterValues ?: emptyMap()
        )
        sellerBucketsViewModel?.generateInvoice(
            childOrderDetails?.invoice?.id ?: "",
            generateInvoiceRequestData,
            true
        )

    }

    /**
     * Wires the weight unit spinner, the action and close buttons, and the retail checkbox. It
     * runs before handleData, which later disables the spinner and sets the starting state of the
     * retail field.
     */
    private fun handleSpinnerAndClick() {
        val weightUnitList = arrayListOf("in Kg", "in Gms")
        val spinnerAdapter = ArrayAdapter(
            binding.ftlLayout.spinnerWeightUnit.context,
            R.layout.spinner_item,
            weightUnitList
        )
        binding.ftlLayout.spinnerWeightUnit.apply {
            adapter =
                spinnerAdapter
            setSelection(Int.MIN_VALUE, true)
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Selecting grams multiplies the shown weight by 1000 and selecting kilograms
                    // divides it by 1000, through handleUpdateWeight.
                    when (weightUnitList[position]) {
                        "in Gms" -> {
                            handleUpdateWeight(true)
                        }

                        "in Kg" -> {
                            handleUpdateWeight(false)
                        }
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
        }
        // The FTL checkbox cannot be toggled; the FTL invoice is always part of the request, and
        // only the retail part is optional.
        binding.ftlLayout.checkBox.isEnabled=false

        binding.actionButton.setOnClickListener {
            validateAndShowDialogForGenerateInvoice()
        }

        binding.layoutToolbar.flCross.setOnClickListener {
            dismiss()
        }

        // Checking the box unlocks the retail invoice field: the button label changes, the
        // disabled hint hides and the grey overlay becomes transparent. Unchecking restores the
        // locked look handleData sets up.
        binding.retailLayout.checkBox.setOnClickListener {
            if (binding.retailLayout.checkBox.isChecked) {
                binding.actionButton.text = getString(R.string.generate_ftl_retail_invoice)
                ViewUtils2.hide(binding.retailLayout.tvDisabledInvoiceField)
                binding.retailLayout.etInvoiceId.isEnabled = true
                binding.retailLayout.clEt.foreground =
                    ColorDrawable(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.transparent
                        )
                    )
            } else {
                binding.actionButton.text = getString(R.string.generate_ftl_invoice)
                binding.retailLayout.tvDisabledInvoiceField.visibility = View.VISIBLE
                binding.retailLayout.etInvoiceId.isEnabled = false
                binding.retailLayout.clEt.foreground =
                    ColorDrawable(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.grey_50
                        )
                    )
            }
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one error is shown at a
     * time. If all pass, the bulk request is sent directly without any dialog.
     */
    private fun validateAndShowDialogForGenerateInvoice() {
        // The FTL invoice number is required only when showAllOrders is true, because otherwise
        // the stored parent number is used.
        if ((sellerBucketsViewModel?.showAllOrders == true) && (binding.ftlLayout.etInvoiceId.text.isNullOrEmpty())) {
            binding.ftlLayout.etInvoiceId.error = binding.root.context.getString(R.string.enter_invoice_number)
            return
        }
        if (binding.ftlLayout.etWeight.text.isNullOrEmpty() || binding.ftlLayout.etWeight.text.toString().toDouble() <= 0.0) {
            binding.ftlLayout.etWeight.error = binding.root.context.getString(R.string.enter_a_value)
            return
        }
        if (binding.retailLayout.checkBox.isChecked && sellerBucketsViewModel?.showAllOrders == true && (binding.retailLayout.etInvoiceId.text.isNullOrEmpty())) {
            binding.retailLayout.etInvoiceId.error = binding.root.context.getString(R.string.enter_invoice_number)
            return
        }
        // contentEquals compares the two fields' characters, so typing "A12" in both panels shows
        // the duplicate error instead of sending the request.
        if (binding.retailLayout.checkBox.isChecked && sellerBucketsViewModel?.showAllOrders == true && binding.ftlLayout.etInvoiceId.text.contentEquals(
                binding.retailLayout.etInvoiceId.text
            )
        ) {
            CommerceUtils.showSnackbar(getString(R.string.ftl_duplicate_invoice_error), binding.root, isError = true, makeLengthShort = true)
            return
        }
        generateBulkInvoice()

    }

    /**
     * Each keystroke revalidates the invoice field of the given panel; the same watcher is
     * attached to both the FTL and retail panels.
     */
    private fun handleInvoiceEntry(invoiceBinding: InvoiceWeightBinding) {
        invoiceBinding.etInvoiceId.setRawInputType(InputType.TYPE_TEXT_VARIATION_PERSON_NAME)
        invoiceBinding.etInvoiceId.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                val text = editable.toString()
                validateInvoiceNumber(text, invoiceBinding)
            }
        })
    }

    /**
     * Sets or clears the invoice error for one panel. An empty text counts as valid here, since
     * emptiness is checked on submit.
     */
    private fun validateInvoiceNumber(
        text: String,
        invoiceBinding: InvoiceWeightBinding
    ) {
        var errorID: Int? = null
        val validNumbersOnlyType = "0123456789"
        if (text.isNotEmpty()) {
            // The first character must be a letter or digit other than '0'. For example "0AB" and
            // "-AB" give the series error, while "A0B" passes this check.
            if (!(text.first().isLetterOrDigit()) || text.first() == '0') {
                errorID = R.string.invoice_series_error
            } else if (Pattern.compile("[^-/a-zA-Z\\d]").matcher(text).find() ||
                Pattern.compile("[-/]{2,}").matcher(text).find() ||
                text.contains(" ")
            ) {
                errorID = R.string.invalid_prefix_char_error
            } else if (sellerBucketsViewModel?.selectedSort == validNumbersOnlyType && !text.matches(
                    "^\\d+$".toRegex()
                )
            ) {
                errorID = R.string.only_numbers_are_allowed
            }
        }

        invoiceBinding.apply {
            tvInvoiceError.text = errorID?.let { getString(it) }
            tvInvoiceError.isVisible = errorID != null
            cardInvoiceId.strokeColor =
                ContextCompat.getColor(
                    requireContext(),
                    if (errorID != null) R.color.error_red else R.color.grey_200
                )
            // The shared action button follows the result of whichever panel changed last, not
            // both panels together.
            binding.actionButton.isEnabled = errorID == null
        }
    }


    /**
     * Sets the initial form: it hides the toolbar and the retail weight row, shows or hides the
     * retail panel, pre-fills the FTL weight, fills both panels' order details and applies the
     * invoice field limits.
     */
    private fun handleData() {
        binding.apply {
            ViewUtils2.hide(layoutToolbar.root)
            ViewUtils2.hide(retailLayout.groupWeight)
            // With no child order, the FTL panel is titled as an FTL-only order and the retail
            // panel is removed.
            if (childOrderDetails == null) {
                ftlLayout.shipmentTitle.text = getString(R.string.ftl_order_only)
                ViewUtils2.hide(retailLayout.root)
            } else {
                retailLayout.tvDisabledInvoiceField.visibility = View.VISIBLE
            }
            // The retail invoice field starts locked under a grey overlay; the checkbox listener
            // in handleSpinnerAndClick unlocks it.
            retailLayout.etInvoiceId.isEnabled = false
            retailLayout.clEt.foreground =
                ColorDrawable(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.grey_50
                    )
                )
            // The parent's total weight is shown with two decimals. For example 12.5 becomes
            // "12.50". The unit spinner is disabled on the next lines, so this value is not
            // converted through it.
            ftlLayout.etWeight.setText(String.format("%.2f", parentOrderDetails?.purchaseDetail?.totalWeight))
            retailLayout.shipmentTitle.text = getString(R.string.title_retail_order)
            ftlLayout.spinnerWeightUnit.isEnabled = false
            // The invoice value is rounded to a whole number before comma formatting, so 1234.6
            // shows as 1235 formatted; a missing value shows 0.
            retailLayout.tvInvoiceValue.text = requireContext().getString(
                R.string.price_with_rupee_symbol, CommerceUtils
                    .formatIntWithCommas(
                        childOrderDetails?.invoice?.value?.toDouble()
                            ?.roundToInt() ?: 0
                    )
            )
            // pageLimit doubles as the maximum invoice number length when set; otherwise
            // AppConstants.maxCodeLength applies. The same limit goes to both fields and their
            // hints.
            val maxCodeLength = sellerBucketsViewModel?.pageLimit ?: AppConstants.maxCodeLength
            retailLayout.etInvoiceId.filters =
                arrayOf(InputFilter.LengthFilter(maxCodeLength))
            ftlLayout.etInvoiceId.filters =
                arrayOf(InputFilter.LengthFilter(maxCodeLength))
            retailLayout.etInvoiceId.hint =
                getContext()?.getString(R.string.number_of_digits, maxCodeLength)
            ftlLayout.etInvoiceId.hint =
                getContext()?.getString(R.string.number_of_digits, maxCodeLength)
            handleInvoiceEntry(retailLayout)
            handleInvoiceEntry(ftlLayout)
            // The fulfilment label is the third-party string for "THIRD_PARTY" and
            // InvoiceFormat.SOLV's text for any other value; nothing is set when the type is null.
            childOrderDetails?.orderDetail?.fulfilmentType?.let { fulfillmentType ->
                val updatedFulfillment =
                    if (fulfillmentType == "THIRD_PARTY") getString(R.string.third_party) else InvoiceFormat.SOLV.toString()
                retailLayout.tvFullFilledBy.text = updatedFulfillment
            }
            childOrderDetails?.orderId?.let {
                retailLayout.tvOrderOrderId.text = requireContext().getString(
                    R.string.formatted_order_id,
                    OrderUtils.formatOrderIdLabel(it, "")
                )
            }
            ftlLayout.tvInvoiceValue.text =
                requireContext().getString(
                    R.string.price_with_rupee_symbol, CommerceUtils
                        .formatIntWithCommas(
                            parentOrderDetails?.invoice?.value?.toDouble()?.roundToInt() ?: 0
                        )
                )
            parentOrderDetails?.orderDetail?.fulfilmentType?.let { fulfillmentType ->
                val updatedFulfillment =
                    if (fulfillmentType == "THIRD_PARTY") getString(R.string.third_party) else InvoiceFormat.SOLV.toString()
                ftlLayout.tvFullFilledBy.text = updatedFulfillment
            }
            parentOrderDetails?.orderId?.let {
                ftlLayout.tvOrderOrderId.text = requireContext().getString(
                    R.string.formatted_order_id,
                    OrderUtils.formatOrderIdLabel(it, "")
                )
            }

            // Invoice entry fields appear only when showAllOrders is not false, including when the
            // view model is null, matching the submit rules that use typed numbers only under
            // showAllOrders.
            if (sellerBucketsViewModel?.showAllOrders == false) {
                ViewUtils2.hide(ftlLayout.groupInvoiceEt)
                ViewUtils2.hide(retailLayout.groupInvoiceEt)
            } else {
                ftlLayout.groupInvoiceEt.visibility = View.VISIBLE
                retailLayout.groupInvoiceEt.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Converts the shown weight in place and moves the cursor to the end. For example "2.50"
     * becomes "2500.00" when switching to grams and "2500.00" becomes "2.50" when switching back.
     */
    fun handleUpdateWeight(isInGms: Boolean) {
        binding.ftlLayout.etWeight.setText(
            String.format(
                "%.2f",
                if (isInGms) binding.ftlLayout.etWeight.text.toString()
                    .ifEmpty { null }?.toDouble()
                    ?.times(1000)
                else
                    binding.ftlLayout.etWeight.text.toString().ifEmpty { null }?.toDouble()
                        ?.div(1000)
            )
        )
        binding.ftlLayout.etWeight.setSelection(binding.ftlLayout.etWeight.length())
    }

    /**
     * Observers are registered with viewLifecycleOwner, so they stop before onDestroyView clears
     * the binding they read.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        sellerBucketsViewModel?.bulkResponse?.observe(
            viewLifecycleOwner,
            bulkInvoiceObserver
        )
        sellerBucketsViewModel?.bulkInvoiceResponse?.observe(
            viewLifecycleOwner,
            generateInvoiceObserver
        )
        handleSpinnerAndClick()
        handleData()
    }

    /**
     * Must be called before the fragment's view is created, because onViewCreated and handleData
     * read these values once to build the form.
     */
    fun setData(
        parentOrderDetails: FTLOrderDetailsData?,
        childOrderDetails: FTLOrderDetailsData?,
        sellerBucketsViewModel: SellerBucketsViewModel
    ) {
        this.childOrderDetails = childOrderDetails
        this.parentOrderDetails = parentOrderDetails
        this.sellerBucketsViewModel = sellerBucketsViewModel
    }

    companion object {
        /** ClickDispatcher case 28: the create-invoice button. */
        @JvmStatic
        fun onCreateInvoiceClicked(fragment: FTLCreateInvoiceBottomSheetFragment, view: View) {
            // Runs the same click listener the user would trigger, so the full validation in
            // validateAndShowDialogForGenerateInvoice still applies.
            fragment.binding.actionButton.performClick()
        }

        /** LiveDataObserver case 28: a generated invoice, handled as generateInvoiceObserver does. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onGenerateInvoiceResult(fragment: FTLCreateInvoiceBottomSheetFragment, value: Resource<*>) {
            (fragment.generateInvoiceObserver as Observer<Any?>).onChanged(value)
        }
    }
}
