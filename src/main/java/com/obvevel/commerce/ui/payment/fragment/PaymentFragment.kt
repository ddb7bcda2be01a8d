/*
 * Shows the payment step for one order and turns the buyer's chosen payment method into an order
 * placement. Loading starts in initPostActivityCreated: the order details arrive in
 * orderDetailsData, which fills in the amounts, picks the id to pay against and asks the view
 * model for payment modes. paymentModeLiveDataObserver then shows a card for each mode. The
 * companion's handleClick acts on the checked radio button. Pay now places the order at once, cash
 * on delivery goes through codLiveDataObserver, and pay later goes through handlePayLaterResponse
 * to either an OTP bottom sheet or a web activity. Every path ends in
 * viewModel.placeOrder(svTask), after the result extras "state" and "GOTO" are written into
 * svTask's intent.
 */
package com.obvevel.commerce.ui.payment.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import ch.qos.logback.core.joran.conditional.FeatureToggles
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.order.CODResponse
import com.obvevel.commerce.api.model.order.OrderPaymentDetail
import com.obvevel.commerce.api.model.order.PaymentModes
import com.obvevel.commerce.api.model.order.PoData
import com.obvevel.commerce.api.model.order.post.PostPOEditRequest
import com.obvevel.commerce.api.model.paylater.davinta.DavintaOTP
import com.obvevel.commerce.api.model.purchaseorder.createorder.CreateOrder
import com.obvevel.commerce.api.model.purchaseorder.sendpo.State
import com.obvevel.commerce.api.model.sme.profile.Address
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.SolvApplication
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.databinding.FragmentPaymentBinding
import com.obvevel.commerce.ui.cart.model.InitiatePaymentRequest
import com.obvevel.commerce.ui.cart.model.PlaceOrderRequest
import com.obvevel.commerce.ui.cart.model.PromotionRequest
import com.obvevel.commerce.ui.onboarding.fragments.GenericOTPFragment
import com.obvevel.commerce.ui.paylater.viewmodel.PayLaterRepaymentViewModel
import com.obvevel.commerce.ui.payment.viewmodel.PayLaterViewModel
import com.obvevel.commerce.ui.payment.viewmodel.PaymentViewModel
import com.obvevel.commerce.ui.termsandconditions.TermsActivity
import com.obvevel.commerce.ui.web.GenericWebActivity
import com.obvevel.commerce.utils.OrderUtils
import com.obvevel.commerce.utils.hide
import com.obvevel.ui.components.snackbar.SnackbarHelper
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PaymentFragment : Hilt_PaymentFragment() {

    /**
     * Runs at construction, so svTask carries this class's name as its screen name before any
     * lifecycle callback.
     */
    init {
        svTask.screenName = NAME
    }

    /**
     * initPostActivityCreated reads this and the next two view models straight away, so all three
     * must be assigned before onViewCreated runs.
     */
    lateinit var viewModel: PaymentViewModel
    lateinit var payLaterViewModel: PayLaterViewModel
    lateinit var otpTransactionsViewModel: PayLaterRepaymentViewModel
    /**
     * Set from the INV_FINANCE payment mode's additionalInfo. handleClick and
     * handlePayLaterResponse compare it with fixed lender names to choose the pay-later flow; null
     * means no known flow.
     */
    var payLaterFiName : String? = null
    /**
     * External transaction reference taken from the pay-later response. It stays empty until a
     * response supplies one, and it is later sent to fetchFiOrderStatus and to the web activity.
     */
    var extId = ""
    /**
     * Both this and poData come from the order details and are read each time placeOrderRequest is
     * built.
     */
    var deliveryAddress: Address? = null
    var poData: PoData? = null
    /**
     * Assigned only in setupBottomSheet, so collapseSheet or expandSheet called before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var sheetBehavior: BottomSheetBehavior<View>
    /**
     * A single instance, so the remove-then-add in setupBottomSheet never registers it twice.
     */
    private val sheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // Passes every sheet state to the OTP view model; the dimmed background shows only
            // while the sheet is fully expanded.
            otpTransactionsViewModel.setPage(newState)
            if (newState == BottomSheetBehavior.STATE_EXPANDED) fragmentPaymentBinding.vlphaBg.visibility = View.VISIBLE
            else fragmentPaymentBinding.vlphaBg.hide()
        }
    }
    /**
     * Holds the order's first promotion, if any, for the place-order request.
     */
    var promotionDetails: PromotionRequest? = null

    override fun getPageName(): String = "PaymentFragment"

    /**
     * Handles the created-order response: it fills the amount labels, works out which id payments
     * go against and then triggers the payment-modes load.
     */
    private val orderDetailsData = Observer<Resource<ApiResponse<CreateOrder>>?> { resource ->
        viewModel.loader.showLoading(false)
        // A null resource has no message of its own, so the generic splash error is shown.
        if (resource == null) {
            viewModel.loader.setError(getString(R.string.splash_error_message))
            return@Observer
        }
        resource.handle { _, apiResponse ->
            val createOrder = apiResponse.data
            if (apiResponse.isSuccess && createOrder != null) {
                val orderInternalStatus = createOrder.orderData.orderInternalStatus
                val enableOnLinePayment: Boolean = createOrder.orderData.enableOnlinePayment ?: false
                poData = createOrder.poData
                deliveryAddress = createOrder.deliveryDetails?.deliveryAddress

                // Only the first promotion is used; an empty or null list leaves promotionDetails
                // unchanged.
                poData?.promotionDetails?.getOrNull(0)?.let {
                    val promotionRequest = PromotionRequest()

                    promotionRequest.promotionId = it.promotionId
                    promotionRequest.promotionCode = it.promotionCode

                    promotionDetails = promotionRequest
                }

                // Later items overwrite labels set by earlier ones. With status "PayAdvance", an
                // ADVANCE_PAY item with orderAmount 1000 and totalAmount 300 shows 1000 as the
                // total and 300 as due. Items of any other type fall into the else branch.
                createOrder.orderPaymentDetails?.forEach { item: OrderPaymentDetail ->
                    if ((orderInternalStatus == "PayAdvancePending"
                                || orderInternalStatus == "PayAdvance"
                                || orderInternalStatus == "AdvancePayFailed")
                        && item.paymentType == "ADVANCE_PAY") {
                        fragmentPaymentBinding.textTotalAmount.text = getString(
                            R.string.price_with_rupee_symbol,
                            item.orderAmount.toString()
                        )
                        fragmentPaymentBinding.textAmountDue.text = getString(
                            R.string.price_with_rupee_symbol,
                            item.totalAmount.toString()
                        )
                    } else {
                        // Invoice statuses show the INVOICE item's order amount as the total and
                        // its total amount as due.
                        if (orderInternalStatus == "InvoicePaymentPending"
                            || orderInternalStatus == "PayInvoicePayment"
                            || orderInternalStatus == "InvoicePayFailed") {
                            if (item.paymentType == "INVOICE") {
                                fragmentPaymentBinding.textTotalAmount.text = getString(
                                    R.string.price_with_rupee_symbol,
                                    item.orderAmount.toString()
                                )
                                fragmentPaymentBinding.textAmountDue.text = getString(
                                    R.string.price_with_rupee_symbol,
                                    item.totalAmount.toString()
                                )
                            }
                        }
                        // Reached only for statuses outside the three advance ones. The advance is
                        // converted through Double, so 1500 is shown as "1500.0".
                        if (item.paymentType == "ADVANCE_PAY") {
                            item.totalAmount?.toDouble()?.let { value ->
                                fragmentPaymentBinding.textAdvanceView.setValue(getString(
                                    R.string.amount_formatted,
                                    value.toString()
                                ))
                            }
                        }
                        // This status sets only the total; the due amount keeps whatever an
                        // earlier branch wrote.
                        if (orderInternalStatus == "UpdatePaymentMode") {
                            if (item.paymentType == "INVOICE") {
                                fragmentPaymentBinding.textTotalAmount.text = getString(
                                    R.string.price_with_rupee_symbol,
                                    item.orderAmount.toString()
                                )
                            }
                        }
                        // Online payment shows the invoice amounts whatever the status, and may
                        // overwrite what the status branches wrote.
                        if (enableOnLinePayment) {
                            if (item.paymentType == "INVOICE") {
                                fragmentPaymentBinding.textTotalAmount.text = getString(
                                    R.string.price_with_rupee_symbol,
                                    item.orderAmount.toString()
                                )
                                fragmentPaymentBinding.textAmountDue.text = getString(
                                    R.string.price_with_rupee_symbol,
                                    item.totalAmount.toString()
                                )
                            }
                        }
                    }
                }

                // Invoice payments are made against the invoice id, everything else against the order id
                var orderId = createOrder.orderData.orderId
                // Sets the label to match the status. Advance statuses hide the separate advance
                // line because the total already shows the advance.
                when (orderInternalStatus) {
                    "PayAdvance", "PayAdvancePending", "AdvancePayFailed" -> {
                        fragmentPaymentBinding.textTotalAmountLabel.text = getString(R.string.label_advance)
                        fragmentPaymentBinding.textAdvanceView.hide()
                    }
                    "InvoicePaymentPending", "PayInvoicePayment", "InvoicePayFailed", "UpdatePaymentMode" -> {
                        fragmentPaymentBinding.textTotalAmountLabel.text = getString(R.string.invoiceAmount)
                        // Falls back to the order id when there is no invoice id.
                        orderId = createOrder.invoiceDetails?.invoiceId ?: createOrder.orderData.orderId
                    }
                }
                // Online payment always pays against the invoice when one exists, even for advance
                // statuses.
                if (enableOnLinePayment) {
                    orderId = createOrder.invoiceDetails?.invoiceId ?: createOrder.orderData.orderId
                }
                viewModel.invoiceId = orderId
                fragmentPaymentBinding.textOrderId.text = OrderUtils.formatOrderIdLabel(
                    createOrder.orderData.orderId,
                    "OrderListing"
                )
                // An empty id shows the status string as the error and stops. Otherwise the
                // payment-modes result is delivered to paymentModeLiveDataObserver.
                when (val invoice = viewModel.invoiceId) {
                    "" -> viewModel.loader.setError(orderInternalStatus)
                    else -> viewModel.run {
                        getPaymentModes(invoice)
                    }
                }
                // The content stays hidden until a successful response has filled it.
                fragmentPaymentBinding.scrollContainer.visibility = View.VISIBLE
            } else viewModel.loader.setError(apiResponse.getErrorMessage(requireContext()))
        }
    }
    /**
     * Non-null only between onCreateView and onDestroyView. The getter below throws outside that
     * window, which is why every observer is bound to viewLifecycleOwner.
     */
    private var _fragmentPaymentBinding: FragmentPaymentBinding? = null
    private val fragmentPaymentBinding get() = _fragmentPaymentBinding!!

    /**
     * Builds the method cards from the payment-modes list. Modes are matched by string, and
     * unknown modes are skipped.
     */
    private val paymentModeLiveDataObserver = Observer<Resource<ApiResponse<List<PaymentModes>>>> { response ->
        viewModel.loader.showLoading(false)
        response.handle { _, apiResponse ->
            apiResponse.data?.let { items ->
                for (i in items) {
                    when (i.mode) {
                        "INV_FINANCE" -> {
                            // When this toggle is off, the pay-later card is hidden and
                            // payLaterFiName stays null, so pay later cannot be chosen.
                            if (FeatureToggles.b_3) {
                                fragmentPaymentBinding.textPayWithInvoiceFinance.text = i.description
                                i.additionalInfo?.fiName?.let {
                                    payLaterFiName = it
                                }
                                fragmentPaymentBinding.cardPayWithInvoiceFinance.visibility = View.VISIBLE
                                fragmentPaymentBinding.termsConditionLayout.tncGroup.visibility = View.VISIBLE
                                // Only an explicit false greys out the card and blocks clicks; a
                                // null availability goes to the else branch and pre-checks the
                                // terms box.
                                if (i.available == false) {
                                    fragmentPaymentBinding.textPayWithInvoiceFinance.setTextColor(Color.LTGRAY)
                                    fragmentPaymentBinding.textPayWithInvoiceFinanceDesc.setTextColor(Color.LTGRAY)
                                    fragmentPaymentBinding.textPayWithInvoiceAmount.setTextColor(Color.LTGRAY)
                                    fragmentPaymentBinding.errorIcon.visibility = View.VISIBLE
                                    fragmentPaymentBinding.textPayLaterSubText.visibility = View.VISIBLE
                                    fragmentPaymentBinding.termsConditionLayout.tncGroup.hide()
                                    fragmentPaymentBinding.cardPayWithInvoiceFinance.isClickable = false
                                    i.errorMsg?.let {
                                        fragmentPaymentBinding.textPayLaterSubText.text = it
                                    }
                                } else {
                                    fragmentPaymentBinding.termsConditionLayout.checkBoxPayLater.isChecked = true
                                }
                                i.additionalInfo?.let { additionalInfo ->
                                    additionalInfo.creditLimit?.let { creditLimit ->
                                        if (creditLimit.toDouble() < 0.0) {
                                            fragmentPaymentBinding.errorIcon.hide()
                                            fragmentPaymentBinding.textPayLaterSubText.hide()
                                            i.errorMsg?.let {
                                                fragmentPaymentBinding.textPayWithInvoiceAmount.text = it
                                            }
                                        } else {
                                            fragmentPaymentBinding.textPayWithInvoiceAmount.text =
                                                getString(R.string.price_with_value, additionalInfo.creditLimit)
                                        }
                                    }
                                    // Preselects pay later only when the server marks it default
                                    // and it is explicitly available, then refreshes the accept
                                    // button.
                                    if (additionalInfo.defaultPaymentMode && i.available == true) {
                                        fragmentPaymentBinding.radioBtnPayWithInvoiceFinance.isChecked = true
                                        paymentButton(
                                            isCod = fragmentPaymentBinding.radioBtnCashOnDelivery.isChecked,
                                            isPayNow = fragmentPaymentBinding.radioBtnPayNow.isChecked,
                                            isInvoice = fragmentPaymentBinding.radioBtnPayWithInvoiceFinance.isChecked
                                        )
                                    }
                                }
                            } else fragmentPaymentBinding.cardPayWithInvoiceFinance.hide()
                        }

                        "COD" -> {
                            // The description is always set, but the card is shown only when
                            // availability is explicitly true; the ONLINE case below works the
                            // same way.
                            fragmentPaymentBinding.textCashOnDelivery.text = i.description
                            if (i.available == true) {
                                fragmentPaymentBinding.cardCashOnDelivery.visibility = View.VISIBLE
                            }
                        }

                        "ONLINE" -> {
                            fragmentPaymentBinding.textPayNow.text = i.description
                            if (i.available == true) {
                                fragmentPaymentBinding.cardPayNow.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            } ?: context?.let { context ->
                viewModel.loader.setError(apiResponse.getErrorMessage(context))
            }
        }
    }

    /**
     * The three listeners below delegate to companion functions, which run with this fragment as
     * the receiver.
     */
    private val codLiveDataObserver = Observer<Resource<ApiResponse<CODResponse>>> { response -> onPaymentChanged(this, response) }

    private val onClickListener = View.OnClickListener { view -> handleClick(this, view) }

    private val payLaterLiveDataObserver = Observer<ApiResponse<Map<String, Any>>> { response -> handlePayLaterResponse(this, response) }

    /**
     * A successful OTP check asks for the lender's order status by extId; that result reaches
     * fiSentStatusLiveDataObserver through payLaterViewModel.orderStatus.
     */
    private val davintaOTPObserver = Observer<Resource<ApiResponse<DavintaOTP>>> { resource ->
        resource.handle { _, apiResponse ->
            when {
                apiResponse.isSuccess -> {
                    payLaterViewModel.fetchFiOrderStatus(extId)
                }
                else -> {
                    SnackbarHelper.createErrorSnackbar(
                        fragmentPaymentBinding.btnAcceptOrder,
                        apiResponse.errorMessage?.toString()
                            ?: getString(R.string.paylater_payment_fail),
                        isError = true
                    )?.show()
                }
            }
        }
    }

    /**
     * Registered as a field initializer, so the launcher exists before the fragment is created, as
     * the Activity Result API requires. Results go to handleActivityResult.
     */
    private val taskIntentListener: ActivityResultLauncher<Intent> =
        registerForActivityResult<Intent, ActivityResult>(ActivityResultContracts.StartActivityForResult(),
            ActivityResultCallback { result -> handleActivityResult(this, result) })

    /**
     * Shared by payLaterViewModel.orderStatus and otpTransactionsViewModel.otpState. It maps the
     * lender status to a "GOTO" destination on svTask's intent.
     */
    private val fiSentStatusLiveDataObserver = Observer<Resource<ApiResponse<String>>?> { resource ->
        payLaterViewModel.getProgress().showLoading(false)
        resource?.handle { _, apiResponse ->
            if (apiResponse.isSuccess) {
                apiResponse.data?.let { fiStatus ->
                    svTask.intent.putExtra("state", fiStatus)
                    when {
                        // "success".uppercase() is "SUCCESS", so four spellings of success plus
                        // PROCESSING all go to PAYLATER.
                        fiStatus == "success".uppercase() || fiStatus == "success" || fiStatus == "Success" ||
                                fiStatus == "PROCESSING" ->
                            svTask.intent.putExtra("GOTO", "PAYLATER")
                        fiStatus == "failed" || fiStatus == "FAILURE" ->
                            svTask.intent.putExtra("GOTO", "CANCELLED")
                        fiStatus == "cancelled" ->
                            viewModel.loader.setError(getString(R.string.transaction_cancelled))
                        fiStatus == "utilization failure" -> {
                            viewModel.loader.setError(getString(R.string.payment_failure))
                            svTask.intent.putExtra("GOTO", "CANCELLED")
                        }
                        else -> svTask.intent.putExtra("GOTO", fiStatus)
                    }
                }
                // Runs after the when for every successful response, including "cancelled" and a
                // response with null data.
                viewModel.placeOrder(svTask)
            } else {
                SnackbarHelper.createErrorSnackbar(
                    fragmentPaymentBinding.btnAcceptOrder,
                    apiResponse.errorMessage?.toString()
                        ?: getString(R.string.paylater_payment_fail),
                    isError = true
                )?.show()
            }
        }
    }

    fun collapseSheet() {
        sheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    fun expandSheet() {
        sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
    /**
     * Clears all three radio buttons so that a card tap leaves exactly one checked.
     */
    private fun disable() {
        fragmentPaymentBinding.radioBtnPayNow.isChecked = false
        fragmentPaymentBinding.radioBtnCashOnDelivery.isChecked = false
        fragmentPaymentBinding.radioBtnPayWithInvoiceFinance.isChecked = false
    }

    // Pay later also needs the terms to be accepted before the order can be confirmed
    private fun paymentButton(isCod: Boolean, isPayNow: Boolean, isInvoice: Boolean) {
        // && binds tighter than ||, so the terms box gates only pay later. With isInvoice true and
        // the box unchecked the result is false, while isCod true enables the button either way.
        fragmentPaymentBinding.btnAcceptOrder.isEnabled =
            isCod || isPayNow || isInvoice && fragmentPaymentBinding.termsConditionLayout.checkBoxPayLater.isChecked
    }

    /**
     * Replaces whatever is in R.id.container inside this fragment's child manager, tagged with the
     * fragment's class name. Back-stack entries are added only on request.
     */
    fun navToFragment(fragment: Fragment, isAddToBackStack: Boolean = false) {
        val fragmentTransaction: FragmentTransaction = childFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.container, fragment, fragment.javaClass.name)
        if (isAddToBackStack) {
            fragmentTransaction.addToBackStack(null)
        }
        fragmentTransaction.commit()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _fragmentPaymentBinding = FragmentPaymentBinding.inflate(inflater, container, false)
        return fragmentPaymentBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here lets the view be collected while the fragment lives on.
        _fragmentPaymentBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setup needs the inflated binding and viewLifecycleOwner, so it runs here rather than in
        // onCreate.
        initPostActivityCreated()
    }

    /**
     * Shows the OTP sheet and dimmed background, binds sheetBehavior and tells the OTP view model
     * the sheet is expanded.
     */
    private fun setupBottomSheet() {
        fragmentPaymentBinding.bottomSheetOtpLayout.root.visibility = View.VISIBLE
        fragmentPaymentBinding.vlphaBg.visibility = View.VISIBLE
        sheetBehavior = BottomSheetBehavior.from(fragmentPaymentBinding.bottomSheetOtpLayout.root)

        otpTransactionsViewModel.setPage(BottomSheetBehavior.STATE_EXPANDED)

        sheetBehavior.removeBottomSheetCallback(sheetCallback)
        sheetBehavior.addBottomSheetCallback(sheetCallback)
    }

    /**
     * Builds a page that posts data to url as soon as it loads. Each map entry becomes a hidden
     * input, so {"amount": 100} gives value="100" id="amount" name="amount". The form is submitted
     * from both onload and an inline script.
     */
    private fun getHtmlForm(data: Map<String, Any>, url: String): String {
        var inputField = ""
        for ((key, value) in data) {
            inputField += "<input type=\"hidden\" value=\"" + value + "\" id=\"" + key + "\" name=\"" + key + "\"/>"
        }
        return "<html><head></head><body onload=\"document.loginForm.submit()\"><form id=\"loginForm\" name = \"loginForm\" action=\"" + url + " \" method=\"post\"> " + inputField + "</form> <script type=\"text/javascript\">document.getElementById(\"loginForm\").submit();</script></body></html>";
    }

    /**
     * Built anew on every read, so it reflects the current promotion, PO and address. The PO edit
     * list holds one entry when poData is set and none otherwise, and the state is always
     * SUBMITTED.
     */
    private val placeOrderRequest: PlaceOrderRequest
        get() {
            val payRequest = PlaceOrderRequest(
                promotionDetails,
                ArrayList<PostPOEditRequest>().apply {
                    poData?.let {
                        add(getPoEditRequest(it))
                    }
                },
                deliveryAddress,
                State("SUBMITTED").state
            )

            return payRequest
        }

    /**
     * Copies the PO fields one to one; the PO's id becomes purchaseId.
     */
    private fun getPoEditRequest(poData: PoData): PostPOEditRequest {
        return PostPOEditRequest(
            sellerId = poData.sellerId,
            orderId = poData.orderId,
            purchaseId = poData.id,
            advancePaymentRatio = poData.advancePaymentRatio,
            creditDays = poData.creditDays,
            estimatedDispatchDate = poData.estimatedDispatchDate,
            type = poData.type,
            notes = poData.notes
        )
    }

    /**
     * Turns on the loader and starts the order-details load, wires every clickable view to one
     * listener, then binds all observers to viewLifecycleOwner.
     */
    fun initPostActivityCreated() {
        payLaterViewModel.svBaseViewModel = svBaseViewModel
        viewModel.run {
            // Captured before the coroutine starts, so the load uses the order number current at
            // this moment.
            val orderNumber = orderNumber
            viewModel.loader.showLoading(true)
            viewModelScope.launch { loadOrderDetails(orderNumber) }
            fragmentPaymentBinding.run {
                btnAcceptOrder.setOnClickListener(onClickListener)
                cardPayWithInvoiceFinance.setOnClickListener(onClickListener)
                cardPayNow.setOnClickListener(onClickListener)
                cardCashOnDelivery.setOnClickListener(onClickListener)
                imgBackBtn.setOnClickListener(onClickListener)
                imgCloseBtn.setOnClickListener(onClickListener)
                imageToolTipView.setOnClickListener(onClickListener)
                termsConditionLayout.txtTnc.setOnClickListener(onClickListener)
                termsConditionLayout.checkBoxPayLater.setOnClickListener(onClickListener)
            }
            createOrderLiveData.observe(viewLifecycleOwner, orderDetailsData)
            paymentModesListLiveData.observe(viewLifecycleOwner, paymentModeLiveDataObserver)
            codLiveData.observe(viewLifecycleOwner, codLiveDataObserver)
            fiPaymentLiveData.observe(viewLifecycleOwner, payLaterLiveDataObserver)
            otpTransactionsViewModel.otpResult.observe(viewLifecycleOwner, davintaOTPObserver)
            // The same observer is registered on two sources, so either the lender's status query
            // or the OTP state can complete the flow.
            payLaterViewModel.orderStatus.observe(viewLifecycleOwner, fiSentStatusLiveDataObserver)
            otpTransactionsViewModel.otpState.observe(viewLifecycleOwner, fiSentStatusLiveDataObserver)
        }
    }

    companion object {
        @JvmStatic
        fun onPaymentChanged(fragment: PaymentFragment, value: Resource<*>): Unit = with(fragment) {
            @Suppress("UNCHECKED_CAST") val response = value as Resource<ApiResponse<CODResponse>>
        viewModel.loader.showLoading(false)
        response.handle { _, apiResponse ->
            apiResponse.data?.let {
                viewModel.run {
                    placeOrder(svTask)
                }
            } ?: context?.let { context ->
                viewModel.loader.setError(apiResponse.getErrorMessage(context))
            }
        }
        }

        @JvmStatic
        fun handleActivityResult(fragment: PaymentFragment, result: ActivityResult): Unit = with(fragment) {
                if (result.resultCode != Activity.RESULT_OK) return
                svTask.intent.putExtra(
                    "state",
                    result.data?.getStringExtra("state")
                )
                when (result.data?.getStringExtra("state")) {
                    "success".uppercase() -> {
                        svTask.intent.putExtra("GOTO", "PAYLATER")
                        viewModel.placeOrder(svTask)
                    }
                    "success" -> {
                        svTask.intent.putExtra("GOTO", "PAYLATER")
                        viewModel.placeOrder(svTask)
                    }
                    "Success" -> {
                        svTask.intent.putExtra("GOTO", "PAYLATER")
                        viewModel.placeOrder(svTask)
                    }
                    "PROCESSING" -> {
                        svTask.intent.putExtra("GOTO", "PAYLATER")
                        viewModel.placeOrder(svTask)
                    }
                    "failed" -> {
                        svTask.intent.putExtra("GOTO", "CANCELLED")
                        viewModel.placeOrder(svTask)
                    }
                    "FAILURE" -> {
                        svTask.intent.putExtra("GOTO", "CANCELLED")
                        viewModel.placeOrder(svTask)
                    }
                    "cancelled" -> {
                        // Unlike every other branch, a cancelled transaction only shows the error
                        // and does not place the order.
                        viewModel.loader.setError(getString(R.string.transaction_cancelled))
                    }
                    "utilization failure" -> {
                        // Shows the failure, then still places the order with the CANCELLED
                        // destination.
                        viewModel.loader.setError(getString(R.string.payment_failure))
                        svTask.intent.putExtra("GOTO", "CANCELLED")
                        viewModel.placeOrder(svTask)
                    }
                    else -> {
                        svTask.intent.putExtra(
                            "GOTO",
                            result.data?.getStringExtra("state")
                        )
                        viewModel.placeOrder(svTask)
                    }
                }
        }

        @JvmStatic
        fun handlePayLaterResponse(fragment: PaymentFragment, response: ApiResponse<Map<String, Any>>): Unit = with(fragment) {
        if (!response.isSuccess) {
            context?.let { context ->
                viewModel.loader.setError(response.getErrorMessage(context))
            }
            return
        }
        response.data?.let { responseData ->
            if (payLaterFiName != null && payLaterFiName == "DAVINTA") {
                if (responseData.containsKey("transactionId")) {
                    // A transactionId that is not a String leaves extId empty.
                    extId = responseData.getValue("transactionId") as? String ?: ""
                }
                setupBottomSheet()
                val fragment =
                    GenericOTPFragment.create(
                        Pref.getMobileNumber(),
                        getString(R.string.submit_otp),
                        responseData["transactionId"] as String?,
                    )
                navToFragment(fragment)
                expandSheet()
            } else {
                // Two lenders get an auto-posting HTML form built from the response; any other
                // name leaves htmlString null.
                val i = Intent(requireContext(), GenericWebActivity::class.java)
                var htmlString: String? = null
                if (payLaterFiName == "INDIFI"){
                    htmlString =
                        getHtmlForm(
                            responseData,
                            "https://paythrough.indifi.com/payments/initiate"
                        )
                } else if ( payLaterFiName == "EPAYLATER"){
                    htmlString =
                        getHtmlForm(
                            responseData,
                            "https://api2.epaylater.in/web/process-transaction"
                        )
                }

                // One lender returns a reference id and payment URL; the rest use external_txn_id.
                // When a key is missing, extId keeps its previous value.
                if (payLaterFiName == "RUPIFI") {
                    if (responseData.containsKey("merchantPaymentRefId")) {
                        extId = responseData.getValue("merchantPaymentRefId") as? String ?: ""
                    }
                    if (responseData.containsKey("paymentUrl")){
                        val paymentUrl = responseData.getValue("paymentUrl")
                        i.putExtra("WEB_URL", paymentUrl as? String?:"")
                    }
                } else if (responseData.containsKey("external_txn_id")) {
                    extId = responseData.getValue("external_txn_id") as? String ?: ""
                }
                i.putExtra("external_txn_id", extId)
                i.putExtra("KEY_ORDER_ID", viewModel.orderNumber)
                i.putExtra("KEY_INVOICE_ID", viewModel.invoiceId)
                i.putExtra("key_html_string", htmlString)
                i.putExtra("key_gateway", payLaterFiName)
                // The activity's result comes back through taskIntentListener to
                // handleActivityResult.
                taskIntentListener.launch(i)
            }
        }
        }

        @JvmStatic
        fun handleClick(fragment: PaymentFragment, view: View): Unit = with(fragment) {
        when (view) {
            fragmentPaymentBinding.btnAcceptOrder -> {
                // Checked in order pay now, cash on delivery, pay later. Pay now needs no call and
                // places the order straight away with GOTO "Success".
                if (fragmentPaymentBinding.radioBtnPayNow.isChecked) {
                    svTask.intent.putExtra("GOTO", "Success")
                    viewModel.placeOrder(svTask)
                } else if (fragmentPaymentBinding.radioBtnCashOnDelivery.isChecked) {
                    val invoiceId = viewModel.invoiceId
                    viewModel.loader.showLoading(true)
                    // The result arrives in codLiveDataObserver, which then places the order.
                    viewModel.launch { viewModel.submitCashOnDelivery(invoiceId) }
                } else if (fragmentPaymentBinding.radioBtnPayWithInvoiceFinance.isChecked) {
                    // Only the four lender names start payment against viewModel.invoiceId; the
                    // response reaches handlePayLaterResponse through fiPaymentLiveData.
                    when (payLaterFiName) {
                        "DAVINTA", "INDIFI", "RUPIFI", "EPAYLATER" -> {
                            viewModel.initiatePayLater(
                                viewModel.invoiceId,
                                InitiatePaymentRequest("INVOICE", placeOrderRequest)
                            )
                        }
                        else -> {
                            SnackbarHelper.createErrorSnackbar(
                                fragmentPaymentBinding.btnAcceptOrder,
                                getString(R.string.paylater_payment_fail),
                                isError = true
                            )?.show()
                        }
                    }
                } else {
                    Looper.getMainLooper()
                    // Uses the application context, so the toast does not depend on the fragment
                    // still being attached.
                    Toast.makeText(SolvApplication.appContext, "Choose Payment method!!", Toast.LENGTH_SHORT).show()
                }
            }
            // Back and close both just call placeOrder with the current svTask.
            fragmentPaymentBinding.imgBackBtn -> viewModel.placeOrder(svTask)
            // Each card tap clears all three radios, checks its own and recomputes whether the
            // accept button is enabled.
            fragmentPaymentBinding.cardPayWithInvoiceFinance -> {
                disable()
                fragmentPaymentBinding.radioBtnPayWithInvoiceFinance.isChecked = true
                paymentButton(
                    isCod = fragmentPaymentBinding.radioBtnCashOnDelivery.isChecked,
                    isPayNow = fragmentPaymentBinding.radioBtnPayNow.isChecked,
                    isInvoice = fragmentPaymentBinding.radioBtnPayWithInvoiceFinance.isChecked
                )
            }
            fragmentPaymentBinding.cardPayNow -> {
                disable()
                fragmentPaymentBinding.radioBtnPayNow.isChecked = true
                paymentButton(
                    isCod = fragmentPaymentBinding.radioBtnCashOnDelivery.isChecked,
                    isPayNow = fragmentPaymentBinding.radioBtnPayNow.isChecked,
                    isInvoice = fragmentPaymentBinding.radioBtnPayWithInvoiceFinance.isChecked
                )
            }
            fragmentPaymentBinding.cardCashOnDelivery -> {
                disable()
                fragmentPaymentBinding.radioBtnCashOnDelivery.isChecked = true
                paymentButton(
                    isCod = fragmentPaymentBinding.radioBtnCashOnDelivery.isChecked,
                    isPayNow = fragmentPaymentBinding.radioBtnPayNow.isChecked,
                    isInvoice = fragmentPaymentBinding.radioBtnPayWithInvoiceFinance.isChecked
                )
            }
            fragmentPaymentBinding.imgCloseBtn -> viewModel.placeOrder(svTask)
            fragmentPaymentBinding.imageToolTipView -> {
                SnackbarHelper.createInfoSnackbar(
                    view,
                    view.context.getString(R.string.total_amount_tooltip_text),
                    0
                )?.show()
            }
            fragmentPaymentBinding.termsConditionLayout.txtTnc -> {
                val intent = Intent(activity, TermsActivity::class.java)
                // TermsActivity reads this parameter to choose which terms page to show.
                intent.putExtra("WebViewParameter", "terms-of-services")
                startActivity(intent)
            }
            fragmentPaymentBinding.termsConditionLayout.checkBoxPayLater -> {
                // Toggling the terms box only matters for pay later, but the button is recomputed
                // for every method.
                paymentButton(
                    isCod = fragmentPaymentBinding.radioBtnCashOnDelivery.isChecked,
                    isPayNow = fragmentPaymentBinding.radioBtnPayNow.isChecked,
                    isInvoice = fragmentPaymentBinding.radioBtnPayWithInvoiceFinance.isChecked
                )
            }
        }
        }

        private val TAG = "PaymentFragment"
        @JvmField
        val NAME = PaymentFragment::class.java.name

        fun newInstance() = PaymentFragment()
    }
}
