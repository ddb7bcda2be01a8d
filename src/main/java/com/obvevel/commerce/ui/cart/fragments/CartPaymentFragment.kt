/*
 * Runs the cart payment screen. It asks the payment view model for the available payment modes,
 * builds one selectable row per mode, and redraws the amount panels and bill total whenever the
 * user picks a row. On confirm, pay-later orders go through three steps: the chosen mode is sent,
 * a financing payment is initiated, and then either an OTP bottom sheet opens or a web activity
 * runs whose result decides success. Every other mode goes through a single advance payment
 * request. Observers and click handlers share fields such as checkoutId, extId,
 * selectedPaymentMode and the fee values. onCreateView must build the binding before onViewCreated
 * calls initPostActivityCreated.
 */
package com.obvevel.commerce.ui.cart.fragments

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.button.MaterialButton
import com.google.android.material.radiobutton.MaterialRadioButton
import com.google.android.material.textview.MaterialTextView
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.order.PaymentModes
import com.obvevel.commerce.api.model.order.PoData
import com.obvevel.commerce.api.model.paylater.davinta.DavintaOTP
import com.obvevel.commerce.api.model.payment.paymentdetails.RequestForPaymentResponse
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.databinding.ActionsBinding
import com.obvevel.commerce.databinding.ContainerBinding2
import com.obvevel.commerce.databinding.FragmentCoordinatorBinding
import com.obvevel.commerce.databinding.PaymentSummaryBinding
import com.obvevel.commerce.ui.cart.model.AdvancePayRequest
import com.obvevel.commerce.ui.cart.model.InitiatePaymentRequest
import com.obvevel.commerce.ui.cart.model.MultiCartViewModel
import com.obvevel.commerce.ui.cart.model.PlaceOrderRequest
import com.obvevel.commerce.ui.cart.model.PromotionRequest
import com.obvevel.commerce.ui.cart.model.UpdatePaymentRequest
import com.obvevel.commerce.ui.onboarding.fragments.GenericOTPFragment
import com.obvevel.commerce.ui.paylater.viewmodel.PayLaterRepaymentViewModel
import com.obvevel.commerce.ui.payment.viewmodel.PayLaterViewModel
import com.obvevel.commerce.ui.payment.viewmodel.PaymentViewModel
import com.obvevel.commerce.ui.web.GenericWebActivity
import com.obvevel.commerce.utils.CommerceUtils
import com.obvevel.commerce.utils.DialogUtils
import com.obvevel.commerce.utils.analytics.AnalyticsEvent
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2
import java.io.Serializable
import com.obvevel.commerce.utils.hide
import com.obvevel.commerce.utils.isWholeNumber
import com.obvevel.ui.components.snackbar.SnackbarHelper
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt entry point; the class extends the generated Hilt_ base, which performs injection for this
 * fragment.
 */
@AndroidEntryPoint
class CartPaymentFragment : Hilt_CartPaymentFragment() {

    /**
     * Supplies the fixed page name that the base class asks for through this override.
     */
    override fun getPageName(): String {
        return "CartPaymentFragment"
    }

    /**
     * Holds the view binding only between onCreateView and onDestroyView; at other times it is
     * null.
     */
    private var _binding: FragmentCoordinatorBinding? = null
    /**
     * Non-null accessor used throughout; reading it before onCreateView or after onDestroyView
     * throws a NullPointerException.
     */
    val binding get() = _binding!!

    /**
     * These view models must be assigned before initPostActivityCreated runs; reading a lateinit
     * property earlier throws UninitializedPropertyAccessException.
     */
    lateinit var multiCartViewModel: MultiCartViewModel
    lateinit var viewModel: PaymentViewModel
    lateinit var otpTransactionsViewModel: PayLaterRepaymentViewModel
    lateinit var payLaterViewModel: PayLaterViewModel
    /**
     * Assigned only in setupBottomSheet, so expandSheet must not run before it.
     */
    private lateinit var sheetBehavior: BottomSheetBehavior<View>
    /**
     * One callback instance is kept so that setupBottomSheet can remove it and add it again
     * without stacking duplicates.
     */
    private val sheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {

        // Forwards every settled sheet state to the OTP view model and shows the focusIn overlay
        // only while the sheet is fully expanded; any other state hides it.
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            otpTransactionsViewModel.setPage(newState)
            if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                binding.focusIn.visibility = View.VISIBLE
            } else {
                hide(binding.focusIn)
            }
        }

        // Slide offsets are ignored; only settled states matter here.
        override fun onSlide(view: View, v: Float) {
        }
    }
    /**
     * Last list of modes delivered by a successful payment-mode response; it is set to null if
     * that response had no data.
     */
    var paymentModes: List<PaymentModes>? = null
    /**
     * The four mode fields below are filled by setUpUI and read by the click listener to decide
     * whether to show an alert or reset the other rows' colours.
     */
    private var payLaterMode: PaymentModes? = null
    private var onlineMode: PaymentModes? = null
    private var codMode: PaymentModes? = null
    private var payNowFull: PaymentModes? = null
    /**
     * Empty until setUpUI or a click chooses a mode. The values set in this class are COD, ONLINE,
     * PAY_FULL_AT_CHECKOUT, INV_FINANCE and SCF_PAYLATER.
     */
    var selectedPaymentMode = ""
    /**
     * Fee shown in the pay-later fee row. Null means no fee detail arrived, and amountUpdate then
     * hides that row.
     */
    private var convenienceFeeWithoutTax: Double? = null
    /**
     * Net pay-later fee that amountUpdate adds to orderAmount for the pay-later totals; it stays
     * 0.0 when no fee detail is present.
     */
    private var paylaterConvenienceFee = 0.0
    private var onbordingFee = false
    /**
     * Credit limit from the pay-later mode, copied into analytics properties; it stays null until
     * an INV_FINANCE mode passes the toggle check.
     */
    private var creditLimit: Double? = null
    /**
     * External transaction id taken from the initiate-payment response and passed to the web
     * activity; it keeps its old value when a response lacks the key.
     */
    var extId = ""
    private var redirectUrl = ""
    /**
     * Parsed from the amount argument in initPostActivityCreated; it stays 0.0 when that argument
     * is absent.
     */
    private var orderAmount = 0.0
    /**
     * Collects the amount, order count and item count arguments under af_ keys.
     */
    private val eventValues = hashMapOf<String, Any>()
    /**
     * Financing gateway name from the pay-later mode; it selects the branch taken in
     * initiateFiPaymentObserver.
     */
    var paymentGateway: String? = null
    /**
     * Set by updatePromotionDetails just before any order request is built, so each request
     * carries the first promotion found.
     */
    private var promotionDetails: PromotionRequest? = null
    /**
     * Checkout id from the fragment arguments, later replaced by the checkout id returned from the
     * pay-later mode update.
     */
    var checkoutId: String? = null

    /**
     * Hides all four amount panels and then redraws either the pay-later panel (isPayLater true)
     * or the other three panels. In the second case the callers make one panel visible afterwards.
     * Example: orderAmount 1000, pay-now advance "200" and pay-after advance "300" give a
     * pay-on-delivery amount of 500.0, which is shown as "500".
     */
    private fun amountUpdate(isPayLater: Boolean = false) {
        binding.apply {
            hide(bnplChildAmount.layoutAmount)
            hide(codChildAmount.layoutAmount)
            hide(onlineChildAmount.layoutAmount)
            hide(onlineFullChildAmount.layoutAmount)
            if (isPayLater) {
                bnplChildAmount.layoutAmount.visibility = View.VISIBLE
                bnplChildAmount.payLaterDetails.visibility = View.VISIBLE
                hide(bnplChildAmount.total)
                hide(bnplChildAmount.payLaterAmount)
                // The fee row is visible only when a fee was recorded; the fee text below is set
                // either way.
                convenienceFeeWithoutTax?.let {
                    binding.bnplChildAmount.clConvFee.visibility = View.VISIBLE
                } ?: hide(binding.bnplChildAmount.clConvFee)
                binding.bnplChildAmount.tvConvFeeAmount.text =
                    getString(
                        R.string.price_with_value,
                        convenienceFeeWithoutTax
                    )
                // Payable amount includes the pay-later fee, for example 1000 + 25.5 shows 1025.5.
                bnplChildAmount.amountPayableWithFee.text =
                    getString(
                        R.string.price_with_value,
                        orderAmount.plus(paylaterConvenienceFee)
                    )
                // The bill total in the action bar also includes the pay-later fee while pay later
                // is selected.
                binding.actionBar.billTotal.text =
                    getString(
                        R.string.bill_total, getString(
                            R.string.price_with_string_value,
                            CommerceUtils.instance.formatDiscount(
                                orderAmount.plus(paylaterConvenienceFee),
                                binding.actionBar.billTotal.context
                            )
                        )
                    )
                // The onboarding fee label appears only when the fee detail flagged an onboarding
                // fee; tapping it opens the fee dialog set up in initPostActivityCreated.
                if (onbordingFee) {
                    binding.bnplChildAmount.tvOnboardingFeeLable.visibility = View.VISIBLE
                } else {
                    hide(binding.bnplChildAmount.tvOnboardingFeeLable)
                }
            } else {
                // Both advance amounts come back as display strings and are parsed back to doubles
                // here, so the remainder is whatever the advances leave of orderAmount.
                val payNowAdv = getPayNowAdvanceAmount()
                val payLaterAdv = getPayAfterAdvanceAmount()
                val payOnDelivery =
                    orderAmount.minus(payNowAdv.toDouble()).minus(payLaterAdv.toDouble())
                // Whole results drop the decimal part: 500.0 becomes "500", while 499.5 stays
                // "499.5".
                val payOnDeliveryAmount = if (isWholeNumber(payOnDelivery)) {
                    payOnDelivery.toInt().toString()
                } else {
                    payOnDelivery.toString()
                }

                binding.codChildAmount.apply {
                    hide(clConvFee)
                    hide(payLaterDetails)
                    hide(amountPayable)
                    total.text = getString(R.string.pay_on_delivery)
                    payLaterAmount.text =
                        getString(R.string.price_with_string_value, payOnDeliveryAmount)
                    // With an advance, the pay-now line shows the advance and the button asks the
                    // user to pay it; without one, the button only says continue.
                    if (isAdvanceApplicable()) {
                        viewOnlineUsed.visibility = View.VISIBLE
                        txtPayNowLabel.text = getString(R.string.you_pay_now)
                        amountPayLaterUsed.text =
                            getString(R.string.price_with_string_value, payNowAdv)
                        txtPayNow.text =
                            getString(
                                R.string.pay_advance_amount,
                                getString(R.string.price_with_string_value, payNowAdv)
                            )
                    } else {
                        hide(viewOnlineUsed)
                        txtPayNow.text = getString(R.string._continue)
                    }
                    // The pay-after-delivery row is made visible only when the pay-after advance
                    // is positive.
                    if (payLaterAdv.toDouble() > 0) {
                        clPayAfterDelivery.visibility = View.VISIBLE
                        payAfterDelivery.text =
                            getString(R.string.price_with_string_value, payLaterAdv)
                    }

                }
                // Same layout as the COD panel, but with pay-after-invoice and post-confirmation
                // labels.
                binding.onlineChildAmount.apply {
                    hide(clConvFee)
                    hide(payLaterDetails)
                    hide(amountPayable)
                    total.text = getString(R.string.pay_after_invoice)
                    payLaterAmount.text =
                        getString(R.string.price_with_string_value, payOnDeliveryAmount)
                    if (isAdvanceApplicable()) {
                        viewOnlineUsed.visibility = View.VISIBLE
                        txtPayNowLabel.text = getString(R.string.you_pay_now)
                        amountPayLaterUsed.text =
                            getString(R.string.price_with_string_value, payNowAdv)
                        txtPayNow.text =
                            getString(
                                R.string.pay_advance_amount,
                                getString(R.string.price_with_string_value, payNowAdv)
                            )
                    } else {
                        hide(viewOnlineUsed)
                        txtPayNow.text = getString(R.string._continue)
                    }
                    if (payLaterAdv.toDouble() > 0) {
                        clPayAfterDelivery.visibility = View.VISIBLE
                        txtPayLaterLabel.text = getString(R.string.pay_after_post_confirmation)
                        payAfterDelivery.text =
                            getString(R.string.price_with_string_value, payLaterAdv)
                    }

                }
                // Paying in full shows the whole orderAmount as the pay-now amount, with no fee
                // and no remainder, and resets the bill total to orderAmount alone.
                binding.onlineFullChildAmount.apply {
                    hide(clConvFee)
                    hide(payLaterDetails)
                    hide(amountPayable)
                    hide(total)
                    hide(payLaterAmount)
                    viewOnlineUsed.visibility = View.VISIBLE
                    payFullGroup.visibility = View.VISIBLE
                    amountPayLaterUsed.text =
                        getString(R.string.price_with_string_value, orderAmount)
                    txtPayNow.text =
                        getString(
                            R.string.proceed_to_pay,
                            getString(
                                R.string.price_with_string_value,
                                CommerceUtils.instance.formatDiscount(
                                    orderAmount,
                                    binding.actionBar.billTotal.context
                                )
                            )
                        )
                    binding.actionBar.billTotal.text =
                        getString(
                            R.string.bill_total, getString(
                                R.string.price_with_string_value,
                                CommerceUtils.instance.formatDiscount(
                                    orderAmount,
                                    binding.actionBar.billTotal.context
                                )
                            )
                        )
                }
            }
        }
    }

    /**
     * Adds the current mode, gateway and credit limit to the property map that the cart view model
     * shares, then sends the event. Each call overwrites those three keys. IS_BUY_NOW is added
     * only in buy-now flow and is never removed here.
     */
    internal fun capturePaymentEvent(eventName: String) {
        // The payment event properties are created once and then reused by the cart view model
        var eventProperties = multiCartViewModel.paymentEventProperties
        if (eventProperties == null) {
            eventProperties = multiCartViewModel.valuesHashMap()
            multiCartViewModel.paymentEventProperties = eventProperties
        }
        @Suppress("UNCHECKED_CAST")
        val properties = eventProperties as MutableMap<String, Any?>
        properties["Payment Mode Selected"] = selectedPaymentMode
        properties["FI_NAME"] = paymentGateway
        properties["CREDIT_LIMIT"] = creditLimit
        if (multiCartViewModel.isBuyNow) {
            properties["IS_BUY_NOW"] = true
        }
        AnalyticsTracker2.trackAnalyticsEvent(
            AnalyticsEvent(
                category = "Order",
                eventName = eventName,
                secureProps = properties as Map<String, Serializable>
            )
        )
    }

    /**
     * Builds an HTML page that posts params to url as soon as it loads, once through the onload
     * handler and once through the inline script. Each entry becomes a hidden input whose value is
     * the entry's string form; for example, key "a" with value 1 becomes an input with value "1",
     * id "a" and name "a".
     */
    private fun getHtmlForm(params: Map<String, Any?>, url: String): String {
        var inputFormValues = ""
        params.forEach { (key, value) ->
            inputFormValues += "<input type=\"hidden\" value=\"$value\" id=\"" + key + "\" name=\"$key\"/>"
        }
        return "<html>" +
                "<head></head>" +
                "<body onload=\"document.loginForm.submit()\">" +
                "<form id=\"loginForm\" name = \"loginForm\" action=\"$url \" method=\"post\"> " +
                inputFormValues +
                "</form> " +
                "<script type=\"text/javascript\">document.getElementById(\"loginForm\").submit();</script>" +
                "</body>" +
                "</html>"
    }

    /**
     * Shows the response's error message in a snackbar anchored at the header text; nothing is
     * shown when the fragment is not attached to a context.
     */
    private fun showError(response: ApiResponse<*>) {
        context?.let { context ->
            SnackbarHelper.make(binding.textSelectPayment, response.getErrorMessage(context), 0)
                ?.show()
        }
    }

    /**
     * Hands each payment-details resource to RequestPaymentCallback, built with this fragment.
     */
    private val getPaymentDetailsObserver =
        Observer<Resource<ApiResponse<RequestForPaymentResponse>>> { resource ->
            resource.handle(RequestPaymentCallback(this))
        }

    /**
     * Reacts to the financing payment initiation. A failed response shows its error and stops. A
     * successful one opens either the OTP sheet or the web payment activity, depending on
     * paymentGateway.
     */
    private val initiateFiPaymentObserver = Observer<ApiResponse<Map<String, Any>>> { response ->
        if (!response.isSuccess) {
            context?.let { context ->
                SnackbarHelper.make(
                    binding.textSelectPayment,
                    response.getErrorMessage(context),
                    0
                )?.show()
            }
            return@Observer
        }
        // A successful response with null data does nothing.
        response.data?.let { data ->
            if (paymentGateway != null && paymentGateway == "DAVINTA") {
                if (data.containsKey("transactionId")) {
                    extId = data.getValue("transactionId") as? String ?: ""
                }
                setupBottomSheet()
                navToFragment(
                    GenericOTPFragment.create(
                        Pref.getMobileNumber(),
                        getString(R.string.submit_otp),
                        data["transactionId"] as String?
                    )
                )
                expandSheet()
                return@let
            }
            // Every other gateway goes to the web activity. Only two gateway values get a prebuilt
            // auto-posting form from the response data; for the rest htmlForm is null.
            val intent = Intent(requireContext(), GenericWebActivity::class.java)
            val htmlForm = when (paymentGateway) {
                "INDIFI" -> getHtmlForm(data, "https://paythrough.indifi.com/payments/initiate")
                "EPAYLATER" -> getHtmlForm(data, "https://api2.epaylater.in/web/process-transaction")
                else -> null
            }
            var webUrl = ""
            // Each gateway branch reads its own keys: one reads transactionId, url and
            // redirectUrl; one reads transactionId and url; one reads merchantPaymentRefId and
            // paymentUrl. Every other gateway reads only external_txn_id. A missing key leaves the
            // earlier field value in place.
            when (paymentGateway) {
                "SETTLE" -> {
                    data["transactionId"]?.let { extId = it as? String ?: "" }
                    webUrl = data["url"]?.let { it as? String ?: "" } ?: ""
                    data["redirectUrl"]?.let { redirectUrl = it as? String ?: "" }
                }

                "MUTHOOT" -> {
                    data["transactionId"]?.let { extId = it as? String ?: "" }
                    (data["url"] as? String)?.let { webUrl = it }
                }

                "RUPIFI" -> {
                    data["merchantPaymentRefId"]?.let { extId = it as? String ?: "" }
                    (data["paymentUrl"] as? String)?.let { webUrl = it }
                }

                else -> {
                    data["external_txn_id"]?.let { extId = it as? String ?: "" }
                }
            }
            // The activity always receives the transaction id, checkout id, form, gateway and
            // redirect URL; WEB_URL is added only when a branch found a non-empty URL.
            intent.putExtra("external_txn_id", extId)
            intent.putExtra("checkoutId", checkoutId)
            intent.putExtra("key_html_string", htmlForm)
            intent.putExtra("key_gateway", paymentGateway)
            intent.putExtra("redirectUrl", redirectUrl)
            if (webUrl.isNotEmpty()) {
                intent.putExtra("WEB_URL", webUrl)
            }
            capturePaymentEvent("Cart paylater payment page visited")
            // The result comes back through onPaylaterResult.
            paylaterIntentListener.launch(intent)
        }
    }

    /**
     * Shared by two LiveData sources in observeValues. It stops the pay-later loader first, even
     * for a null resource. On success it navigates to the success screen with the response data as
     * the state; on failure it shows the error.
     */
    private val fiSentStatusLiveDataObserver = Observer<Resource<ApiResponse<String>>?> { resource ->
        payLaterViewModel.getProgress().setLoading(false)
        resource?.handle { response ->
            if (response.isSuccess) {
                showPlaceOrderSuccessFragment(response.data)
            } else {
                showError(response)
            }
        }
    }

    /**
     * Sends the chosen mode for the pay-later path. Buy-now uses the add-to-cart response id; the
     * cart uses checkoutId with the current promotion. If the needed id is null, nothing is sent
     * and no message appears.
     */
    private fun placeBNPLOrder() {
        if (multiCartViewModel.isBuyNow) {
            multiCartViewModel.addToCartResponse?.let { addToCartResponse ->
                addToCartResponse.id?.let { orderId ->
                    viewModel.sendPaymentModeBuyNow(orderId, selectedPaymentMode)
                }
            }
        } else {
            checkoutId?.let {
                viewModel.sendPaymentMode(
                    it, UpdatePaymentRequest(promotionDetails, selectedPaymentMode)
                )
            }
        }
    }

    /**
     * Replaces whatever is in the container with the fragment, tagged by its class name. By
     * default the transaction is not added to the back stack. A commit after the state is saved
     * throws IllegalStateException.
     */
    fun navToFragment(fragment: Fragment, addToBackStack: Boolean = false) {
        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(R.id.container, fragment, fragment.javaClass.name)
        if (addToBackStack) {
            transaction.addToBackStack(null)
        }
        transaction.commit()
    }

    /**
     * Builds the SUBMITTED order request from the cart view model's address and edited PO list
     * plus the current promotionDetails, so updatePromotionDetails should run first.
     */
    internal fun getPlaceOrderFiRequest(): PlaceOrderRequest {
        val shippingAddress = multiCartViewModel.shippingAddress
        val request =
            PlaceOrderRequest(
                promotionDetails,
                multiCartViewModel.postPOEditRequestList(),
                shippingAddress, "SUBMITTED"
            )
        return request
    }

    /**
     * A successful mode list is stored and drawn by setUpUI; a null list leaves the screen
     * unchanged.
     */
    private val paymentModeObserver =
        Observer<Resource<ApiResponse<List<PaymentModes>>>> { resource ->
            resource.handle { response ->
                if (response.isSuccess) {
                    paymentModes = response.data
                    paymentModes?.let {
                        setUpUI(it)
                    }
                } else {
                    showError(response)
                }
            }
        }

    /**
     * Cart pay-later step two: the first returned PoData's checkout id, when present, replaces
     * checkoutId. The financing payment is then initiated with CART_DRAFTED, using an empty id if
     * none is known.
     */
    private val paymentBNPLObserverCart =
        Observer<Resource<ApiResponse<List<PoData>>>> { resource ->
            resource.handle { response ->
                if (response.isSuccess) {
                    response.data?.firstOrNull()?.checkoutId?.let { checkoutId = it }
                    viewModel.postFIPayment(checkoutId ?: "", InitiatePaymentRequest("CART_DRAFTED", getPlaceOrderFiRequest()))
                } else {
                    showError(response)
                }
            }
        }

    /**
     * Buy-now pay-later step two: the loader is cleared first, and then the financing payment is
     * initiated with ORDER and the returned checkout id.
     */
    private val paymentBNPLObserverBuyNow =
        Observer<Resource<ApiResponse<PoData>>> { resource ->
            viewModel.loader.setLoading(false)
            resource.handle { response ->
                if (response.isSuccess) {
                    response.data?.checkoutId?.let { checkoutId = it }
                    viewModel.postFIPayment(checkoutId ?: "", InitiatePaymentRequest("ORDER", getPlaceOrderFiRequest()))
                } else {
                    showError(response)
                }
            }
        }

    /**
     * Only failures of the OTP request are handled here, by showing the error; successes need no
     * action in this fragment.
     */
    private val davintaOTPObserver = Observer<Resource<ApiResponse<DavintaOTP>>> { resource ->
        resource.handle { response ->
            if (!response.isSuccess) {
                showError(response)
            }
        }
    }

    /**
     * One listener serves every row, radio button and confirm button. Each row branch does the
     * same things in turn: it shows the alert with errorMsg when its mode is unavailable and
     * highlights its own label. It checks its own radio button and unchecks the other three by
     * hand. It then records the mode, sends an event and redraws the amounts. Clicks on views with
     * no branch, such as rbScfCommerce, do nothing.
     */
    private val onClickListener =
        View.OnClickListener { view ->
            val binding = binding
            when {
                view == binding.clCOD || view == binding.rbCOD -> {
                    if (codMode?.available == true) {
                        hide(binding.txtCODAlert)
                    } else {
                        binding.txtCODAlert.visibility = View.VISIBLE
                        binding.txtCODAlert.text = codMode?.errorMsg
                    }
                    binding.txtCOD.setTextColor(resources.getColor(R.color.blue100, null))
                    binding.rbCOD.isChecked = true
                    binding.rbPayOnline.isChecked = false
                    binding.rbPayLater.isChecked = false
                    binding.rbPayFullOnline.isChecked = false
                    // Other rows get their grey label back only when their mode is available, so
                    // unavailable rows keep the colour setUpUI gave them.
                    if (payLaterMode?.available == true) {
                        binding.txtPayLaterAlert.visibility = View.GONE
                        binding.txtPayLater.setTextColor(resources.getColor(R.color.grey60, null))
                    }
                    if (onlineMode?.available == true) {
                        binding.txtPayOnlineAlert.visibility = View.GONE
                        binding.txtPayOnline.setTextColor(resources.getColor(R.color.grey60, null))
                    }
                    selectedPaymentMode = "COD"
                    multiCartViewModel.paymentMode = selectedPaymentMode
                    capturePaymentEvent("Cart payment mode selection")
                    // amountUpdate hides every panel, so the COD panel is shown only after that
                    // call.
                    amountUpdate()
                    binding.codChildAmount.layoutAmount.visibility = View.VISIBLE
                }

                view == binding.clPayOnline || view == binding.rbPayOnline -> {
                    if (onlineMode?.available == true) {
                        hide(binding.txtPayOnlineAlert)
                    } else {
                        binding.txtPayOnlineAlert.visibility = View.VISIBLE
                        binding.txtPayOnlineAlert.text = onlineMode?.errorMsg
                    }
                    binding.txtPayOnline.setTextColor(resources.getColor(R.color.blue100, null))
                    binding.rbPayOnline.isChecked = true
                    binding.rbCOD.isChecked = false
                    binding.rbPayLater.isChecked = false
                    binding.rbPayFullOnline.isChecked = false
                    if (codMode?.available == true) {
                        binding.txtCODAlert.visibility = View.GONE
                        binding.txtCOD.setTextColor(resources.getColor(R.color.grey60, null))
                    }
                    if (payLaterMode?.available == true) {
                        binding.txtPayLater.setTextColor(resources.getColor(R.color.grey60, null))
                        binding.txtPayLaterAlert.visibility = View.GONE
                    }
                    selectedPaymentMode = "ONLINE"
                    multiCartViewModel.paymentMode = selectedPaymentMode
                    capturePaymentEvent("Cart payment mode selection")
                    amountUpdate()
                    binding.onlineChildAmount.layoutAmount.visibility = View.VISIBLE
                }

                // The full-payment alert is hidden when the mode is available; its own label
                // colour is not changed here.
                view == binding.clPayFullOnline || view == binding.rbPayFullOnline -> {
                    if (payNowFull?.available == true) {
                        hide(binding.txtPayFullOnlineAlert)
                    }
                    binding.rbPayFullOnline.isChecked = true
                    binding.rbPayOnline.isChecked = false
                    binding.rbCOD.isChecked = false
                    binding.rbPayLater.isChecked = false
                    if (codMode?.available == true) {
                        binding.txtCODAlert.visibility = View.GONE
                        binding.txtCOD.setTextColor(resources.getColor(R.color.grey60, null))
                    }
                    if (payLaterMode?.available == true) {
                        binding.txtPayLater.setTextColor(resources.getColor(R.color.grey60, null))
                        binding.txtPayLaterAlert.visibility = View.GONE
                    }
                    if (onlineMode?.available == true) {
                        binding.txtPayOnlineAlert.visibility = View.GONE
                        binding.txtPayOnline.setTextColor(resources.getColor(R.color.grey60, null))
                    }
                    selectedPaymentMode = "PAY_FULL_AT_CHECKOUT"
                    multiCartViewModel.paymentMode = selectedPaymentMode
                    capturePaymentEvent("Cart payment mode selection")
                    amountUpdate()
                    binding.onlineFullChildAmount.layoutAmount.visibility = View.VISIBLE
                }

                view == binding.clPayLater || view == binding.rbPayLater -> {
                    if (payLaterMode?.available == true) {
                        hide(binding.txtPayLaterAlert)
                    } else {
                        binding.txtPayLaterAlert.visibility = View.VISIBLE
                        binding.txtPayLaterAlert.text = payLaterMode?.errorMsg
                    }
                    binding.txtPayLater.setTextColor(resources.getColor(R.color.blue100, null))
                    binding.rbPayLater.isChecked = true
                    binding.rbCOD.isChecked = false
                    binding.rbPayOnline.isChecked = false
                    binding.rbPayFullOnline.isChecked = false
                    if (onlineMode?.available == true) {
                        binding.txtPayOnlineAlert.visibility = View.GONE
                        binding.txtPayOnline.setTextColor(resources.getColor(R.color.grey60, null))
                    }
                    if (codMode?.available == true) {
                        binding.txtCODAlert.visibility = View.GONE
                        binding.txtCOD.setTextColor(resources.getColor(R.color.grey60, null))
                    }
                    selectedPaymentMode = "INV_FINANCE"
                    multiCartViewModel.paymentMode = selectedPaymentMode
                    capturePaymentEvent("Cart payment mode selection")
                    // amountUpdate(true) shows the pay-later panel itself, so this branch does not
                    // set a visibility afterwards.
                    amountUpdate(true)
                }

                view == binding.actionBar.btnBack -> {
                    capturePaymentEvent("Cart payment mode selection cancel")
                    activity?.onBackPressed()
                }

                // Confirm buttons from every panel and the supply-chain place-order button end
                // here.
                view == binding.bnplChildAmount.txtPayNow || view == binding.scfPlaceOrder ||
                        view == binding.codChildAmount.txtPayNow ||
                        view == binding.onlineChildAmount.txtPayNow ||
                        view == binding.onlineFullChildAmount.txtPayNow -> {
                    val properties = HashMap<String, Any?>()
                    properties["checkout_id"] = if (multiCartViewModel.isBuyNow) {
                        multiCartViewModel.addToCartResponse?.checkoutId
                    } else {
                        checkoutId
                    }
                    properties["payment_mode"] = selectedPaymentMode
                    // The event name is Pay_Advance only when an advance applies and the mode is
                    // not pay later. For example, COD with an advance gives Pay_Advance, while
                    // INV_FINANCE always gives Continue_Order_Placement.
                    val eventName =
                        if (isAdvanceApplicable() && selectedPaymentMode != "INV_FINANCE") "Pay_Advance"
                        else "Continue_Order_Placement"
                    val path = getPath()
                    AnalyticsTracker2.trackAnalyticsEvent(
                        AnalyticsEvent(
                            category = "Order",
                            eventName = eventName,
                            secureProps = properties as Map<String, Serializable>,
                            action = "Payment Mode Selected",
                            path = path
                        )
                    )
                    // Refreshed before either request is built, because both request builders read
                    // promotionDetails.
                    updatePromotionDetails()
                    // Only INV_FINANCE takes the pay-later path. Every other value, including
                    // SCF_PAYLATER and the empty string, goes through the advance payment request.
                    if (selectedPaymentMode == "INV_FINANCE") {
                        placeBNPLOrder()
                    } else {
                        val placeOrderRequest = getPlaceOrderRequest()
                        val id = if (multiCartViewModel.isBuyNow) {
                            multiCartViewModel.addToCartResponse?.checkoutId
                        } else {
                            checkoutId
                        }
                        val orderType = if (multiCartViewModel.isBuyNow) "BUY_NOW" else "CART"
                        // Paying the full amount at checkout is requested as an online payment
                        val paymentMode =
                            if (selectedPaymentMode != "PAY_FULL_AT_CHECKOUT") selectedPaymentMode else "ONLINE"
                        // The last argument is true only when the full amount is paid at checkout.
                        viewModel.advancePaymentRequest(
                            placeOrderRequest,
                            id ?: "",
                            orderType,
                            paymentMode,
                            selectedPaymentMode == "PAY_FULL_AT_CHECKOUT"
                        )
                    }
                }
            }
        }

    /**
     * Registered as a property initializer, which meets the AndroidX rule that activity-result
     * launchers be registered before the fragment is created.
     */
    private val paylaterIntentListener =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result -> onPaylaterResult(this, result) }

    companion object {
        @JvmStatic
        fun onPaylaterResult(fragment: CartPaymentFragment, result: ActivityResult): Unit = with(fragment) {
            if (result.resultCode != Activity.RESULT_OK) {
                return
            }
            val state = result.data?.getStringExtra("state")
            if (state != "utilization failure" && state != "failed" && state != "FAILURE") {
                capturePaymentEvent("Cart paylater payment page success")
                showPlaceOrderSuccessFragment(state)
                return
            }
            capturePaymentEvent("Cart paylater payment page cancelled")
            SnackbarHelper.make(
                binding.textSelectPayment,
                getString(R.string.payment_failure),
                0
            )?.show()
        }
    }


    /**
     * Passes state to the success destination through the bundle key "state". navigate throws if
     * the current destination has no such action.
     */
    internal fun showPlaceOrderSuccessFragment(state: String?) {
        val bundle = Bundle()
        bundle.putString("state", state)
        findNavController().navigate(
            R.id.actionCartPaymentFragmentToSuccessFragment,
            bundle,
            null
        )
    }

    /**
     * Draws one row per returned mode. Modes are handled in list order, and both the supply-chain
     * and pay-later entries set selectedPaymentMode, so a later one overrides an earlier one.
     * Unknown mode names are skipped.
     */
    internal fun setUpUI(list: List<PaymentModes>) {
        binding.apply {
            tvOnlineAdvanceLabel.text = getString(R.string.advance_label)
            tvCodAdvanceLabel.text = getString(R.string.advance_label)
            list.forEach { paymentMode ->
                when (paymentMode.mode) {

                    "ONLINE" -> {
                        // The online row is made visible only when the mode is available; when it
                        // is unavailable only its label is greyed, and the row keeps its layout
                        // visibility.
                        onlineMode = paymentMode
                        if (paymentMode.available) {
                            binding.clPayOnline.visibility = View.VISIBLE
                            if (isAdvanceApplicable()) {
                                txtPayOnlineDesc.text = getString(R.string.payment_hint_desc)
                                tvOnlineAdvanceLabel.visibility = View.VISIBLE
                            }
                            if (getPayAfterAdvanceAmount().toDouble() > 0) {
                                tvOnlineAdvanceLabel.visibility = View.VISIBLE
                            }
                        } else {
                            txtPayOnline.setTextColor(Color.LTGRAY)
                        }
                    }

                    "PAY_FULL_AT_CHECKOUT" -> {
                        // The full-payment row is always shown. When the mode is unavailable, it
                        // is made unclickable and its radio button is disabled, and it shows the
                        // error message if one exists.
                        payNowFull = paymentMode
                        binding.clPayFullOnline.visibility = View.VISIBLE
                        if (!paymentMode.available) {
                            if (paymentMode.errorMsg != null) {
                                binding.txtPayFullOnlineAlert.text =
                                    paymentMode.errorMsg
                            }
                            txtPayFullOnline.setTextColor(Color.LTGRAY)
                            clPayFullOnline.isClickable = false
                            rbPayFullOnline.isChecked = false
                            rbPayFullOnline.isEnabled = false
                        }
                    }

                    "SCF_PAYLATER" -> {
                        // The supply-chain option becomes the selected mode as soon as it appears.
                        // Both limits fall back to "0" when additionalInfo or the limit is
                        // missing.
                        scfPayment.visibility = View.VISIBLE
                        selectedPaymentMode = "SCF_PAYLATER"
                        multiCartViewModel.paymentMode = selectedPaymentMode
                        rbScfCommerce.isChecked = true
                        txtScfTotalAmount.text =
                            requireContext().getString(
                                R.string.price_with_string_value,
                                paymentMode.additionalInfo?.totalLimit?.toString() ?: "0"
                            )
                        txtScfAvailableLimit.text =
                            requireContext().getString(
                                R.string.price_with_string_value,
                                paymentMode.additionalInfo?.creditLimit?.toString() ?: "0"
                            )

                        // The place-order button is enabled and tinted only when the mode is
                        // available; otherwise the error text is shown.
                        if (paymentMode.available) {
                            hide(scfErrorMessage)
                            scfPlaceOrder.isEnabled = true
                            scfPlaceOrder.backgroundTintList =
                                ContextCompat.getColorStateList(requireContext(), R.color.orange100)
                        } else {
                            scfErrorMessage.visibility = View.VISIBLE
                            scfPlaceOrder.isEnabled = false
                            scfErrorMessage.text = paymentMode.errorMsg
                        }
                    }

                    "COD" -> {
                        // The COD row is always shown. The advance label appears when an advance
                        // applies or a pay-after amount is positive. An unavailable COD row is
                        // disabled, and its alert is shown only when an error message exists.
                        codMode = paymentMode
                        binding.clCOD.visibility = View.VISIBLE
                        if (paymentMode.available) {
                            if (isAdvanceApplicable() || getPayAfterAdvanceAmount().toDouble() > 0) {
                                binding.tvCodAdvanceLabel.visibility = View.VISIBLE
                            }
                        } else {
                            context?.let { context ->
                                binding.txtCOD.setTextColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.dots_bgcolor
                                    )
                                )
                            }
                            binding.rbCOD.isChecked = false
                            binding.rbCOD.isEnabled = false
                            binding.clCOD.isClickable = false
                            paymentMode.errorMsg?.let { errMsg ->
                                binding.txtCODAlert.text = errMsg
                                binding.txtCODAlert.visibility = View.VISIBLE
                            }
                        }
                    }

                    "INV_FINANCE" -> {
                        payLaterMode = paymentMode
                        // The pay-later row appears only when this toggle is set and the error
                        // code is not CREDIT_LIMIT_NOT_SETUP; otherwise the row is hidden.
                        if (ch.qos.logback.core.joran.conditional.FeatureToggles.b_3 &&
                            paymentMode.errorCode != "CREDIT_LIMIT_NOT_SETUP"
                        ) {
                            binding.txtPayLaterDesc.text = paymentMode.description
                            binding.clPayLater.visibility = View.VISIBLE
                            // A credit limit marks pay later as available in the cart view model.
                            // A negative limit shows the error text and hides the description. A
                            // zero or positive limit replaces the description with the available
                            // limit and reads the fee details.
                            paymentMode.additionalInfo?.creditLimit?.let { creditLimit ->
                                multiCartViewModel.payLaterAvailable = true
                                multiCartViewModel.dyblCreditLimit = creditLimit
                                if (creditLimit < 0.0) {
                                    paymentMode.errorMsg?.let { errorMsg ->
                                        binding.txtPayLaterAlert.text = errorMsg
                                    }
                                    hide(binding.txtPayLaterDesc)
                                } else {
                                    binding.txtPayLaterDesc.text = getString(
                                        R.string.available_credit_limit,
                                        creditLimit
                                    )

                                    paymentMode.paymentFeeDetail?.let { detail ->
                                        onbordingFee = detail.onboardingFee
                                        // For example, a net fee of 118 with a subtotal of 100
                                        // shows 100 in the fee row, while the totals add 118. With
                                        // no subtotal, the fee row shows 118 as well.
                                        detail.netPaymentFee?.let { fee ->
                                            paylaterConvenienceFee = fee

                                            convenienceFeeWithoutTax =
                                                detail.paymentFeeSubTotal ?: paylaterConvenienceFee
                                            binding.bnplChildAmount.clConvFee.visibility =
                                                View.VISIBLE
                                            binding.bnplChildAmount.tvConvFeeAmount.text =
                                                getString(
                                                    R.string.price_with_value,
                                                    convenienceFeeWithoutTax
                                                )
                                            if (onbordingFee) {
                                                binding.bnplChildAmount.conveninceFeeLable.text =
                                                    getString(R.string.onboarding_fee)
                                            } else {
                                                hide(binding.bnplChildAmount.tvOnboardingFeeLable)
                                            }
                                        }
                                    }
                                }
                            }

                            // An unavailable pay-later row is disabled. When the order plus the
                            // fee exceeds the limit (for example, 1000 + 20 against 900), the
                            // insufficient-limit text is shown; otherwise the error alert is
                            // shown. orderAmount is already set from the arguments by then.
                            if (!paymentMode.available) {
                                txtPayLater.setTextColor(Color.LTGRAY)
                                binding.clPayLater.isClickable = false
                                binding.rbPayLater.isChecked = false
                                binding.rbPayLater.isEnabled = false
                                paymentMode.additionalInfo?.creditLimit?.let { creditLimit ->
                                    // The order plus the pay later fee does not fit in the credit limit
                                    if (orderAmount + paylaterConvenienceFee > creditLimit) {
                                        insufficientText.visibility = View.VISIBLE
                                    } else {
                                        txtPayLaterAlert.visibility = View.VISIBLE
                                        paymentMode.errorMsg?.let { errorMsg ->
                                            txtPayLaterAlert.text = errorMsg
                                        }
                                    }
                                }
                            } else {
                                // An available pay-later mode is selected automatically and its
                                // panel is drawn.
                                binding.rbPayLater.isChecked = true
                                selectedPaymentMode = "INV_FINANCE"
                                multiCartViewModel.paymentMode = selectedPaymentMode
                                binding.txtPayLater.setTextColor(
                                    resources.getColor(
                                        R.color.blue100,
                                        null
                                    )
                                )
                                amountUpdate(true)
                            }
                            // The gateway and limit are stored whether or not the mode is
                            // available, as long as the row passed the toggle check.
                            paymentGateway = paymentMode.additionalInfo?.fiName
                            creditLimit = paymentMode.additionalInfo?.creditLimit
                        } else hide(binding.clPayLater)
                    }

                    else -> {}
                }
            }
        }
    }


    /**
     * In buy-now flow, the response's flag decides, with advanceAmount > 0 as the fallback when
     * the flag is null. In cart flow, the price details' flag decides, defaulting to false. The
     * result is false when the relevant response is missing.
     */
    private fun isAdvanceApplicable(): Boolean {
        var advanceAmount = 0.0
        var isAdvanceApplicable = false
        if (multiCartViewModel.isBuyNow) {
            multiCartViewModel.addToCartResponse?.let {
                advanceAmount = it.advanceAmount
                isAdvanceApplicable =
                    multiCartViewModel.addToCartResponse?.isAdvancePreCheckoutApplicable
                        ?: (advanceAmount > 0.0)
            }
        } else {
            multiCartViewModel.addToCartMultiResponse?.let { postMultiCartResponse ->
                postMultiCartResponse.priceDetails?.let {
                    isAdvanceApplicable =
                        it.advancePayApplicable ?: false
                }
            }
        }
        return isAdvanceApplicable
    }

    /**
     * Buy-now uses the response's advance amount, and the cart uses the price details' pay-now
     * total. A whole number is shown without decimals (200.0 becomes "200"); any other value uses
     * the display_decimal format.
     */
    private fun getPayNowAdvanceAmount(): String {
        var advanceAmount = 0.0
        if (multiCartViewModel.isBuyNow) {
            multiCartViewModel.addToCartResponse?.let {
                advanceAmount = it.advanceAmount
            }
        } else {
            multiCartViewModel.addToCartMultiResponse?.let { postMultiCartResponse ->
                postMultiCartResponse.priceDetails?.let {
                    advanceAmount =
                        it.advancePayNowAmountTotal ?: 0.0
                }
            }
        }
        return if (isWholeNumber(advanceAmount)) advanceAmount.toInt()
            .toString() else getString(R.string.display_decimal, advanceAmount)
    }

    /**
     * In buy-now flow, the advance counts as pay-after only when the pre-checkout flag is
     * explicitly false; a null flag gives 0. In cart flow, it is the price details' pay-later
     * total. The result is formatted the same way as the pay-now amount.
     */
    private fun getPayAfterAdvanceAmount(): String {
        var advanceAmount = 0.0
        if (multiCartViewModel.isBuyNow) {
            multiCartViewModel.addToCartResponse?.let {
                if (it.isAdvancePreCheckoutApplicable == false) {
                    multiCartViewModel.addToCartResponse?.let { response ->
                        advanceAmount = response.advanceAmount
                    }
                }
            }
        } else {
            multiCartViewModel.addToCartMultiResponse?.let { postMultiCartResponse ->
                postMultiCartResponse.priceDetails?.let {
                    advanceAmount =
                        it.advancePayLaterAmountTotal ?: 0.0
                }
            }
        }
        return if (isWholeNumber(advanceAmount)) advanceAmount.toInt()
            .toString() else getString(R.string.display_decimal, advanceAmount)
    }

    /**
     * Builds the advance payment request from the shipping address, the edited PO list and the
     * current promotionDetails.
     */
    private fun getPlaceOrderRequest(): AdvancePayRequest {
        val shippingAddress = multiCartViewModel.shippingAddress
        val request =
            AdvancePayRequest(
                shippingAddress,
                multiCartViewModel.postPOEditRequestList(),
                promotionDetails
            )
        return request
    }

    /**
     * Copies only the first promotion into promotionDetails: the buy-now response's first entry,
     * or the first entry of the first cart item that has any. When none is found, promotionDetails
     * keeps its earlier value.
     */
    private fun updatePromotionDetails() {
        if (multiCartViewModel.isBuyNow) {
            multiCartViewModel.addToCartResponse?.promotionDetails?.getOrNull(0)?.let { promotion ->
                val request = PromotionRequest()
                request.promotionId = promotion.promotionId
                request.promotionCode = promotion.promotionCode
                promotionDetails = request
            }
        } else {
            val poData = multiCartViewModel.addToCartMultiResponse?.items
                ?.firstOrNull { it.promotionDetails != null }
            poData?.promotionDetails?.getOrNull(0)?.let { promotion ->
                val request = PromotionRequest()
                request.promotionId = promotion.promotionId
                request.promotionCode = promotion.promotionCode
                promotionDetails = request
            }
        }
    }

    /**
     * The state callback is registered once on the sheet, however often this runs. The view model
     * is told the sheet is expanded before any state change arrives.
     */
    private fun setupBottomSheet() {
        binding.apply {
            // The sheet and its overlay are made visible before the behaviour is looked up;
            // expandSheet then opens the sheet.
            bottomSheetOtpLayout.root.visibility = View.VISIBLE
            focusIn.visibility = View.VISIBLE

            // BottomSheetBehavior.from throws IllegalArgumentException when the view's parent
            // layout gives it no bottom sheet behaviour.
            sheetBehavior = BottomSheetBehavior.from(bottomSheetOtpLayout.root)
            otpTransactionsViewModel.setPage(BottomSheetBehavior.STATE_EXPANDED)

            sheetBehavior.removeBottomSheetCallback(sheetCallback)
            sheetBehavior.addBottomSheetCallback(sheetCallback)
        }

    }

    /**
     * Requires setupBottomSheet to have run, because sheetBehavior is lateinit.
     */
    private fun expandSheet() {
        sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Called from onViewCreated once the binding exists. It connects the view models, reads the
     * arguments, clears the stored mode, starts observing and attaches the listeners, in that
     * order.
     */
    fun initPostActivityCreated() {
        binding.run {
            viewModel.svBaseViewModel = getSvBaseViewModel()
            payLaterViewModel.svBaseViewModel = getSvBaseViewModel()
            capturePaymentEvent("Cart place order")

            // A checkoutId argument is stored and used to load the payment modes. Without one, the
            // add-to-cart response's orderId is used; if neither exists, no modes are requested.
            arguments?.let { args ->
                args.getString("checkoutId")?.let {
                    checkoutId = it
                    viewModel.getPaymentModeDetails(multiCartViewModel.isBuyNow, it)
                } ?: run {
                    multiCartViewModel.addToCartResponse?.let {
                        viewModel.getPaymentModeDetails(
                            multiCartViewModel.isBuyNow,
                            it.orderId
                        )
                    }
                }
                args.getString("amount")?.let {
                    val amount = if (isWholeNumber(it.toDouble())) it.toDouble().toInt()
                        .toString() else getString(R.string.display_decimal, it.toDouble())
                    actionBar.billTotal.text =
                        getString(
                            R.string.bill_total, getString(
                                R.string.price_with_string_value,
                                amount
                            )
                        )
                    bnplChildAmount.amountPayableUsed.text =
                        getString(R.string.price_with_string_value, amount)
                    codChildAmount.amountPayableUsed.text =
                        getString(R.string.price_with_string_value, amount)
                    onlineChildAmount.amountPayableUsed.text =
                        getString(R.string.price_with_string_value, amount)
                    onlineFullChildAmount.amountPayableUsed.text =
                        getString(R.string.price_with_string_value, amount)
                    txtScfOrderTotalAmount.text = getString(R.string.price_with_string_value, amount)
                    orderAmount = amount.toDouble()
                    eventValues["af_price"] = amount
                }
                args.getString("noOfOrders")?.let {
                    // The plural form uses the count parsed from the argument, falling back to 0
                    // when it is not an integer.
                    txtPaymentOrders.text = resources.getQuantityString(R.plurals.no_of_order, it.toIntOrNull() ?: 0, it)
                    eventValues["af_no_of_orders"] = it
                }
                args.getString("noOfItems")?.let {
                    txtPaymentItems.text = getString(R.string.no_of_items, it)
                    eventValues["af_quantity"] = it
                }
            }
            // Clearing the mode and the pay-later flag before observing means only modes from the
            // new response set them again.
            multiCartViewModel.paymentMode = ""
            multiCartViewModel.payLaterAvailable = false
            observeValues()
            // Overwrites the bill total set from the amount argument with orderAmount formatted by
            // formatDiscount; with no amount argument this shows 0.0 formatted.
            binding.actionBar.billTotal.text =
                getString(
                    R.string.bill_total, getString(
                        R.string.price_with_string_value,
                        CommerceUtils.instance.formatDiscount(
                            orderAmount,
                            binding.actionBar.billTotal.context
                        )
                    )
                )

            clCOD.setOnClickListener(onClickListener)
            clPayOnline.setOnClickListener(onClickListener)
            clPayLater.setOnClickListener(onClickListener)
            rbCOD.setOnClickListener(onClickListener)
            rbScfCommerce.setOnClickListener(onClickListener)
            rbPayOnline.setOnClickListener(onClickListener)
            rbPayLater.setOnClickListener(onClickListener)
            clPayFullOnline.setOnClickListener(onClickListener)
            rbPayFullOnline.setOnClickListener(onClickListener)
            scfPlaceOrder.setOnClickListener(onClickListener)
            bnplChildAmount.txtPayNow.setOnClickListener(onClickListener)
            codChildAmount.txtPayNow.setOnClickListener(onClickListener)
            onlineChildAmount.txtPayNow.setOnClickListener(onClickListener)
            onlineFullChildAmount.txtPayNow.setOnClickListener(onClickListener)
            actionBar.btnBack.setOnClickListener(onClickListener)
            // The dialog shows the net pay-later fee as a plain string.
            bnplChildAmount.tvOnboardingFeeLable.setOnClickListener {
                context?.let { context ->
                    DialogUtils.showOneTimeOnboardingFeeDialog(context, paylaterConvenienceFee.toString())
                }
            }
        }
    }

    /**
     * All observers use viewLifecycleOwner, so they stop receiving updates when the view is
     * destroyed. fiSentStatusLiveDataObserver listens to two sources, so a result from either one
     * opens the success screen or shows the error.
     */
    private fun observeValues() {
        viewModel.svLivePayment.observe(viewLifecycleOwner, paymentModeObserver)
        viewModel.postPORequest.observe(viewLifecycleOwner, paymentBNPLObserverCart)
        viewModel.sendPaymentModeBuyNowRequest.observe(
            viewLifecycleOwner,
            paymentBNPLObserverBuyNow
        )
        viewModel.requestFIPayment.observe(viewLifecycleOwner, getPaymentDetailsObserver)
        viewModel.svPostFIPayment.observe(viewLifecycleOwner, initiateFiPaymentObserver)
        otpTransactionsViewModel.davintaOtpResult.observe(viewLifecycleOwner, davintaOTPObserver)
        otpTransactionsViewModel.payLaterResult
            .observe(viewLifecycleOwner, fiSentStatusLiveDataObserver)
        payLaterViewModel.orderStatus.observe(
            viewLifecycleOwner,
            fiSentStatusLiveDataObserver
        )
    }

    /**
     * Inflates the layout and looks up every required view by id, failing immediately if one is
     * missing. Some lookups only check that a view exists and do not keep it. The root must be a
     * CoordinatorLayout, or the cast below throws ClassCastException.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_cart_payment, container, false)

        // Every listed view must be present in the layout
        fun <T : View> findRequired(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )

        // Included layouts are bound through their own binding classes so that their children can
        // be reached as nested properties.
        val actionBar = ActionsBinding.bind(findRequired(R.id.actionBarCartPayment))
        val bnplChildAmount = PaymentSummaryBinding.bind(findRequired(R.id.bnplChildAmount))
        val bottomSheetOtpLayout = ContainerBinding2.bind(findRequired(R.id.bottomSheetOtpLayout))
        val clCOD = findRequired<ConstraintLayout>(R.id.clCOD)
        val clPayFullOnline = findRequired<ConstraintLayout>(R.id.clPayFullOnline)
        val clPayLater = findRequired<ConstraintLayout>(R.id.clPayLater)
        val clPayOnline = findRequired<ConstraintLayout>(R.id.clPayOnline)
        findRequired<ConstraintLayout>(R.id.clPaymentDetails)
        val codChildAmount = PaymentSummaryBinding.bind(findRequired(R.id.codChildAmount))
        findRequired<View>(R.id.dividerCOD)
        findRequired<View>(R.id.dividerPayFullOnline)
        findRequired<View>(R.id.dividerPayLater)
        findRequired<View>(R.id.dividerPayOnline)
        findRequired<View>(R.id.dividerPaymentDetails)
        val insufficientText = findRequired<MaterialTextView>(R.id.insufficientText)
        val onlineChildAmount = PaymentSummaryBinding.bind(findRequired(R.id.onlineChildAmount))
        val onlineFullChildAmount =
            PaymentSummaryBinding.bind(findRequired(R.id.onlineFullChildAmount))
        val rbCOD = findRequired<MaterialRadioButton>(R.id.rbCOD)
        val rbPayFullOnline = findRequired<MaterialRadioButton>(R.id.rbPayFullOnline)
        val rbPayLater = findRequired<MaterialRadioButton>(R.id.rbPayLater)
        val rbPayOnline = findRequired<MaterialRadioButton>(R.id.rbPayOnline)
        val rbScfCommerce = findRequired<MaterialRadioButton>(R.id.rbScfCommerce)
        val scfPayment = findRequired<ConstraintLayout>(R.id.scfPayment)
        val scfPlaceOrder = findRequired<MaterialButton>(R.id.scfPlaceOrder)
        val textCodAdvanceLabel = findRequired<MaterialTextView>(R.id.textCodAdvanceLabel)
        val textOnlineAdvanceLabel = findRequired<MaterialTextView>(R.id.textOnlineAdvanceLabel)
        val textSelectPayment = findRequired<MaterialTextView>(R.id.textSelectPayment)
        val txtCOD = findRequired<MaterialTextView>(R.id.txtCOD)
        val txtCODAlert = findRequired<MaterialTextView>(R.id.txtCODAlert)
        findRequired<MaterialTextView>(R.id.txtCODDesc)
        val txtPayFullOnline = findRequired<MaterialTextView>(R.id.txtPayFullOnline)
        val txtPayFullOnlineAlert = findRequired<MaterialTextView>(R.id.txtPayFullOnlineAlert)
        findRequired<MaterialTextView>(R.id.txtPayFullOnlineDesc)
        val txtPayLater = findRequired<MaterialTextView>(R.id.txtPayLater)
        val txtPayLaterAlert = findRequired<MaterialTextView>(R.id.txtPayLaterAlert)
        val txtPayLaterDesc = findRequired<MaterialTextView>(R.id.txtPayLaterDesc)
        val txtPayOnline = findRequired<MaterialTextView>(R.id.txtPayOnline)
        val txtPayOnlineAlert = findRequired<MaterialTextView>(R.id.txtPayOnlineAlert)
        val txtPayOnlineDesc = findRequired<MaterialTextView>(R.id.txtPayOnlineDesc)
        findRequired<MaterialTextView>(R.id.txtPaylaterFee)
        val txtPaymentItems = findRequired<MaterialTextView>(R.id.txtPaymentItems)
        val txtPaymentOrders = findRequired<MaterialTextView>(R.id.txtPaymentOrders)
        findRequired<MaterialTextView>(R.id.txtPaymentTotal)
        val txtScfAvailableLimit = findRequired<MaterialTextView>(R.id.txtScfAvailableLimit)
        findRequired<MaterialTextView>(R.id.txtScfCommerce)
        findRequired<MaterialTextView>(R.id.txtScfCommerceAvailable)
        findRequired<MaterialTextView>(R.id.txtScfCommerceDesc)
        findRequired<MaterialTextView>(R.id.txtScfCommerceOrderTotal)
        findRequired<MaterialTextView>(R.id.txtScfCommerceTotal)
        val txtScfErrorMessage = findRequired<MaterialTextView>(R.id.txtScfErrorMessage)
        val txtScfOrderTotalAmount = findRequired<MaterialTextView>(R.id.txtScfOrderTotalAmount)
        val txtScfTotalAmount = findRequired<MaterialTextView>(R.id.txtScfTotalAmount)
        val vlphaBg = findRequired<View>(R.id.vlphaBg)

        // The binding is stored before returning, so onViewCreated and everything it calls can use
        // binding.
        _binding = FragmentCoordinatorBinding(
            view as CoordinatorLayout, actionBar,
            bnplChildAmount, bottomSheetOtpLayout, clCOD, clPayFullOnline, clPayLater,
            clPayOnline, codChildAmount, insufficientText, onlineChildAmount,
            onlineFullChildAmount, rbCOD,
            rbPayFullOnline, rbPayLater, rbPayOnline, rbScfCommerce,
            scfPayment, scfPlaceOrder, textCodAdvanceLabel, textOnlineAdvanceLabel,
            textSelectPayment,
            txtCOD, txtCODAlert, txtPayFullOnline, txtPayFullOnlineAlert, txtPayLater,
            txtPayLaterAlert, txtPayLaterDesc, txtPayOnline, txtPayOnlineAlert, txtPayOnlineDesc,
            txtPaymentItems, txtPaymentOrders, txtScfAvailableLimit, txtScfErrorMessage,
            txtScfOrderTotalAmount,
            txtScfTotalAmount, vlphaBg
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super so that the view and its lifecycle owner exist before observers are
        // attached.
        initPostActivityCreated()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here makes any later binding access throw, and the view-scoped
        // observers have already stopped by this point.
        _binding = null
    }
}
