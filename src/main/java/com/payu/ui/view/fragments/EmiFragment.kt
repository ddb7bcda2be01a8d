/*
 * Collects the details for an EMI card payment and turns them into a payment or an EMI calculation
 * request. onCreate reads an EMI option list and a PaymentState from the arguments, and
 * onCreateView hands both to a fragment-scoped CardPaymentViewModel, picks one of five layouts by
 * state and binds input handlers to it. Each later step is LiveData: observers on that model and
 * on an activity-scoped PaymentViewModel2 drive the views, and clicks write back into the models.
 * Tenure choice and the save-card nudge run in a RoundedCornerBottomSheet, which calls
 * getInflatedView to fill itself. Offer and interest data live in the global InternalConfig
 * fields, which this fragment reads and clears.
 */
package com.payu.ui.view.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.payu.base.models.EMIOption
import com.payu.base.models.ImageDetails
import com.payu.base.models.InternalConfig
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentState
import com.payu.base.models.calculateEmi.CalculateEmiRequest
import com.payu.ui.DrawableRes
import com.payu.ui.IdRes
import com.payu.ui.LayoutRes
import com.payu.ui.StringRes
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.adapters.EmiTenuresAdapter
import com.payu.ui.model.utils.ImageViewUtils
import com.payu.ui.model.utils.MultipleClickHandler
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.model.widgets.RoundedCornerBottomSheet
import com.payu.ui.view.CardInputWatcher
import com.payu.ui.view.fragments.handlers.ActionViewHolder
import com.payu.ui.view.fragments.handlers.CardFieldsHandler
import com.payu.ui.view.fragments.handlers.EmiTenureHandler
import com.payu.ui.view.fragments.handlers.ExpiryCvvHandler
import com.payu.ui.view.fragments.handlers.MobileNumberHandler
import com.payu.ui.view.fragments.handlers.PanInputHandler
import com.payu.ui.view.fragments.handlers.VerifyErrorHandler
import com.payu.ui.viewmodel.CardPaymentViewModel
import com.payu.ui.viewmodel.Event
import com.payu.ui.viewmodel.PaymentViewModel2
import com.payu.ui.viewmodel.ViewModelFactory
import androidx.fragment.app.Fragment
import java.util.ArrayList
import java.util.HashMap

/**
 * The fragment is its own listener for view clicks, the save-card switch, the offer holder's
 * action and the bottom sheet callbacks, so each of those paths ends in one of its override
 * methods.
 */
class EmiFragment : Fragment(), View.OnClickListener, ActionViewHolder.ActionListener,
    RoundedCornerBottomSheet.OnBottomSheetListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Scoped to this fragment through ViewModelProvider(this) and built in onCreateView, so it
     * stays null until the view is created.
     */
    var viewModel: CardPaymentViewModel? = null
    private var paymentState: PaymentState? = null
    /**
     * Taken from the activity's ViewModelProvider, so other fragments of the same activity asking
     * for PaymentViewModel2 get this same instance.
     */
    private var sharedViewModel: PaymentViewModel2? = null
    /**
     * Set only in the CardTenureEligibility and CardMobileTenureEligibility states; while it is
     * null its expiry and CVV observers are never registered.
     */
    private var cardTenureHandler: ExpiryCvvHandler? = null
    private var cardNumTenureHandler: CardFieldsHandler? = null
    private var cardNumberHandler: MobileNumberHandler? = null
    private var panHandler: PanInputHandler? = null
    private var emiInstallmentHandler: EmiTenureHandler? = null
    private var mobilePanHandler: VerifyErrorHandler? = null
    private var emiIcon: ImageView? = null
    private var footerEmiName: TextView? = null
    /**
     * onCreate replaces this list with the argument list, which is null when the "emiList" key is
     * missing; copyEmiList later swaps in cloned options whenever the tenure list changes.
     */
    private var emiList: ArrayList<PaymentOption>? = ArrayList()
    private var tenuresAdapter: EmiTenuresAdapter? = null
    private var bottomSheet: RoundedCornerBottomSheet? = null
    private var emiSummary: RelativeLayout? = null
    private var emiSummaryProcessingFee: RelativeLayout? = null
    private var emiSummaryTitle: TextView? = null
    private var emiSummaryProcessingFeeTitle: TextView? = null
    private var offerTitle: TextView? = null
    private var offerDetails: TextView? = null
    private var changeOfferOption: RelativeLayout? = null
    private var changeOfferButton: TextView? = null
    private var transparentOverlay: View? = null
    private var addCardScroll: NestedScrollView? = null
    private var activityScroll: NestedScrollView? = null
    private var addCardLayout: LinearLayout? = null
    /**
     * Holds the listener returned when the overlay is shown, so updateTransparentView can remove
     * that same listener when the overlay is hidden.
     */
    private var keyboardListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    private var offerHandler: ActionViewHolder? = null
    private var payButton: Button? = null
    private var saveCardSwitchLayout: RelativeLayout? = null
    private var saveCardNudgePayNow: Button? = null
    private var continueWithoutSaving: TextView? = null
    /**
     * Mirrors isSaveCardNudgeBack and is read only when the nudge sheet is inflated; only
     * setNudgeBack changes it.
     */
    private var nudgeBack = false
    private var savedCardNudgeIcon: ImageView? = null
    private var siSummaryTitleLayout: RelativeLayout? = null
    private var siSummaryTitle: TextView? = null
    private var saveCardCheckBox: CheckBox? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here rather than in onCreateView, so one handler and its click and focus
        // listeners last across view recreation.
        emiInstallmentHandler = EmiTenureHandler(requireActivity())
        val arguments = arguments
        if (arguments != null) {
            emiList = arguments.getParcelableArrayList("emiList")
            // A missing or wrongly typed value leaves paymentState null, which sends onCreateView
            // to its empty branch.
            val data = arguments["paymentState"]
            paymentState = if (data is PaymentState) data else null
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Stays null for any state outside the five handled ones; then no views are bound, every
        // observer block below is skipped and the fragment has no view.
        var rootView: View? = null
        // Throws when the fragment is not attached to an activity, before any layout is inflated.
        sharedViewModel = activity?.let { ViewModelProvider(it).get(PaymentViewModel2::class.java) }
            ?: throw Exception("Invalid Activity")
        // The factory receives the list and state read in onCreate, so onCreate has to run first;
        // the factory is the only route these values take into CardPaymentViewModel.
        val bundle = HashMap<String, Any?>()
        bundle["emiList"] = emiList
        bundle["paymentState"] = paymentState
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(requireActivity().application, bundle)
        ).get(CardPaymentViewModel::class.java)
        // Each state binds its own mix of handlers: card fields appear in four states, mobile
        // number and error handling in three, expiry and CVV in two, and PAN only in
        // MobilePanTenureEligibility.
        when (paymentState) {
            PaymentState.CardTenureEligibility -> {
                rootView = inflater.inflate(LayoutRes.fragment_card_tenure, container, false)
                cardNumTenureHandler = viewModel?.let { CardFieldsHandler(viewModel = it) }
                // The second argument is true only in the CardnumTenureEligibility state and false
                // in the other three states that bind card fields.
                cardNumTenureHandler?.bindViews(rootView, false)
                cardTenureHandler = viewModel?.let { ExpiryCvvHandler(viewModel = it) }
                cardTenureHandler?.bindViews(rootView)
            }

            PaymentState.CardnumTenureEligibility -> {
                rootView = inflater.inflate(LayoutRes.fragment_cardnum_tenure, container, false)
                cardNumTenureHandler = viewModel?.let { CardFieldsHandler(viewModel = it) }
                cardNumTenureHandler?.bindViews(rootView, true)
            }

            PaymentState.CardnumMobileTenureEligibility -> {
                rootView = inflater.inflate(LayoutRes.fragment_cardnum_mobile_tenure, container, false)
                cardNumTenureHandler = viewModel?.let { CardFieldsHandler(viewModel = it) }
                cardNumTenureHandler?.bindViews(rootView, false)
                cardNumberHandler = viewModel?.let { MobileNumberHandler(viewModel = it) }
                cardNumberHandler?.bindViews(rootView)
                mobilePanHandler = viewModel?.let { VerifyErrorHandler(viewModel = it) }
                mobilePanHandler?.bindViews(rootView)
                // Error observation for this handler starts here with a context, while the other
                // handlers get their observers further down.
                mobilePanHandler?.observeErrors(requireContext())
            }

            PaymentState.CardMobileTenureEligibility -> {
                rootView = inflater.inflate(LayoutRes.fragment_card_mobile_tenure, container, false)
                cardNumTenureHandler = viewModel?.let { CardFieldsHandler(viewModel = it) }
                cardNumTenureHandler?.bindViews(rootView, false)
                mobilePanHandler = viewModel?.let { VerifyErrorHandler(viewModel = it) }
                mobilePanHandler?.bindViews(rootView)
                mobilePanHandler?.observeErrors(requireContext())
                cardNumberHandler = viewModel?.let { MobileNumberHandler(viewModel = it) }
                cardNumberHandler?.bindViews(rootView)
                cardTenureHandler = viewModel?.let { ExpiryCvvHandler(viewModel = it) }
                cardTenureHandler?.bindViews(rootView)
            }

            PaymentState.MobilePanTenureEligibility -> {
                rootView = inflater.inflate(LayoutRes.fragment_mobile_pan_tenure, container, false)
                mobilePanHandler = viewModel?.let { VerifyErrorHandler(viewModel = it) }
                mobilePanHandler?.bindViews(rootView)
                mobilePanHandler?.observeErrors(requireContext())
                cardNumberHandler = viewModel?.let { MobileNumberHandler(viewModel = it) }
                cardNumberHandler?.bindViews(rootView)
                // Unlike the other handlers, PAN views are assigned by hand, and the text watcher
                // is built only when the layout has an etPanNumber field.
                val panInputHandler = PanInputHandler(viewModel)
                panHandler = panInputHandler
                panInputHandler.panEditText = rootView.findViewById(IdRes.etPanNumber)
                panInputHandler.panLayout = rootView.findViewById(IdRes.rlPanNumber)
                panInputHandler.panLabel = rootView.findViewById(IdRes.tvPanNumberLabel)
                val panEditText = panInputHandler.panEditText
                if (panEditText != null) {
                    // The watcher reports each change back to panInputHandler, which is passed as
                    // its last argument.
                    panInputHandler.panTextWatcher = CardInputWatcher(panEditText, 6, '\u0000', panInputHandler)
                }
                panEditText?.addTextChangedListener(panInputHandler.panTextWatcher)
                panInputHandler.panErrorView = rootView.findViewById(IdRes.tvErrorPan)
            }

            else -> {}
        }
        // Built only when viewModel exists; its listener is this fragment, so
        // handler.listener.onAction() ends in onAction and opens the shared offer list.
        offerHandler = viewModel?.let { ActionViewHolder(this) }
        rootView?.let { view ->
            offerHandler?.let { handler ->
                handler.offerTitleView = view.findViewById(IdRes.tvOfferTitle)
                handler.offerDetailsView = view.findViewById(IdRes.tvOfferDetails)
                handler.offerLayoutView = view.findViewById(IdRes.changeOfferOption)
                // The later setOnClickListener(this) on the same changeOfferButton replaces this
                // lambda, because a View keeps one click listener, so taps arrive at onClick
                // instead.
                view.findViewById<TextView>(IdRes.changeOfferButton)?.setOnClickListener {
                    handler.listener.onAction()
                }
            }
            // The tenure row views are assigned by hand, and the handler itself acts as both the
            // click and the focus listener of the installment row.
            emiInstallmentHandler?.let { handler ->
                val emiViewModel = viewModel
                handler.tenureHeader = view.findViewById(IdRes.tvTotalAmountDisplay)
                handler.emiContainer = view.findViewById(IdRes.rlEmiTenuresLayout)
                handler.emiInstallmentView = view.findViewById(IdRes.rlEmiInstallment)
                handler.tvEmiInterest = view.findViewById(IdRes.tvEmiInterest)
                handler.tvEmiInstallment = view.findViewById(IdRes.tvSelectInstallment)
                handler.tvEmiInstallmentDuration = view.findViewById(IdRes.tvSelectEmiInstallment)
                handler.tvNoCostEmiIndication = view.findViewById(IdRes.tvNoCostEmi)
                handler.tvEmiCashBackText = view.findViewById(IdRes.tvEmiCashBackText)
                handler.emiInstallmentView?.setOnClickListener(handler)
                handler.viewModel = emiViewModel
                handler.emiInstallmentView?.setOnFocusChangeListener(handler)
            }
            // Each layout holds only some of these ids; a missing id gives null and the later ?.
            // calls on that field do nothing.
            siSummaryTitleLayout = view.findViewById(IdRes.tv_si_summary_title_layout)
            siSummaryTitle = view.findViewById(IdRes.tv_si_summary_title)
            emiIcon = view.findViewById(IdRes.ivEmiIcon)
            footerEmiName = view.findViewById(IdRes.tvFooterEmiName)
            emiSummary = view.findViewById(IdRes.emiSummary)
            emiSummaryProcessingFee = view.findViewById(IdRes.emiSummaryProcessingFee)
            changeOfferOption = view.findViewById(IdRes.changeOfferOption)
            changeOfferButton = view.findViewById(IdRes.changeOfferButton)
            // Both summary rows reuse the id tv_emi_summary_title, so each title is searched
            // inside its own row rather than in the root view.
            emiSummaryTitle = emiSummary?.findViewById(IdRes.tv_emi_summary_title)
            emiSummaryProcessingFeeTitle = emiSummaryProcessingFee?.findViewById(
                IdRes.tv_emi_summary_title
            )
            offerDetails = view.findViewById(IdRes.tvOfferDetails)
            offerTitle = view.findViewById(IdRes.tvOfferTitle)
            payButton = view.findViewById(IdRes.btnPay)
            transparentOverlay = view.findViewById(IdRes.transparentView)
            addCardScroll = view.findViewById(IdRes.scrollViewAddCard)
            // Looked up in the activity's view tree, not in this fragment's layout, so the overlay
            // can also block the outer scroll.
            activityScroll = activity?.findViewById(IdRes.scrollViewActivity)
            addCardLayout = view.findViewById(IdRes.llAddCard)
            saveCardCheckBox = view.findViewById(IdRes.switchSaveCard)
            payButton?.setOnClickListener(this)
            changeOfferButton?.setOnClickListener(this)
            transparentOverlay?.setOnClickListener(this)
            savedCardNudgeIcon = view.findViewById(IdRes.ivSavedCardNudge)
            saveCardSwitchLayout = view.findViewById(IdRes.rlSwitchSaveCard)
            savedCardNudgeIcon?.setOnClickListener(this)
            saveCardCheckBox?.setOnCheckedChangeListener(this)
        }
        // Registered only when a layout was inflated, because every observer there updates views
        // found in it.
        if (rootView != null) observeViewModel()
        // Observers use viewLifecycleOwner, so they are removed when the view is destroyed and
        // added afresh each time onCreateView runs.
        cardTenureHandler?.let { handler ->
            val fragmentActivity = requireActivity()
            // These observers follow this view's lifecycle.
            handler.viewModel.expiryValidation.observe(viewLifecycleOwner) {
                // Expiry and CVV validation, focus and tooltip results need the activity, captured
                // once above, to update their views.
                handler.onExpiryValidated(fragmentActivity, it)
            }
            handler.viewModel.cvvValidation.observe(viewLifecycleOwner) {
                handler.onCvvValidated(fragmentActivity, it)
            }
            handler.viewModel.expiryError.observe(viewLifecycleOwner) { handler.showExpiryError(it) }
            handler.viewModel.cvvError.observe(viewLifecycleOwner) { handler.showCvvError(it) }
            handler.viewModel.cvvVisible.observe(viewLifecycleOwner) { handler.setCvvVisibility(it) }
            handler.viewModel.expiryFocused.observe(viewLifecycleOwner) {
                handler.onExpiryFocusChanged(fragmentActivity, it)
            }
            handler.viewModel.cvvFocused.observe(viewLifecycleOwner) {
                handler.onCvvFocusChanged(fragmentActivity, it)
            }
            handler.viewModel.cardIcon.observe(viewLifecycleOwner) { handler.updateCardIcon(it) }
            handler.viewModel.expiryToolTip.observe(viewLifecycleOwner) {
                handler.showExpiryToolTip(fragmentActivity, it)
            }
            handler.viewModel.cvvToolTip.observe(viewLifecycleOwner) {
                handler.showCvvToolTip(fragmentActivity, it)
            }
            handler.viewModel.transparentViewClicked.observe(viewLifecycleOwner) { }
        }
        if (viewModel != null && rootView != null) {
            cardNumTenureHandler?.let { handler ->
                val context = requireContext()
                // These observers follow this view's lifecycle.
                val owner = viewLifecycleOwner
                // Card number value, validation, length limit, icon, type and tooltip all flow one
                // way from the view model into CardFieldsHandler.
                handler.viewModel.cardNumberValue.observe(owner) { handler.onCardNumberChanged(it) }
                handler.viewModel.cardNumberValidation.observe(owner) {
                    handler.onCardNumberValidated(context, it)
                }
                handler.viewModel.cardNumberError.observe(owner) { handler.showCardNumberError(it) }
                handler.viewModel.cardNumberMaxLength.observe(owner) { handler.setCardNumberMaxLength(it) }
                handler.viewModel.cardNumberFocused.observe(owner) {
                    handler.onCardNumberFocusChanged(context, it)
                }
                handler.viewModel.cardIcon.observe(owner) { handler.updateCardIcon(it) }
                handler.viewModel.cardType.observe(owner) { handler.onCardTypeChanged(it) }
                handler.viewModel.cardToolTip.observe(owner) { handler.showCardToolTip(context, it) }
            }
            emiInstallmentHandler?.let { handler ->
                val emiViewModel = viewModel
                val context = requireContext()
                // Total amount, installment text and no-cost flag are each observed twice: once to
                // set the content and once to set the visibility of the matching view.
                emiViewModel?.totalAmountText?.observe(viewLifecycleOwner) { handler.updateTotalAmount(it) }
                emiViewModel?.installmentSelected?.observe(viewLifecycleOwner) {
                    handler.updateInstallmentView(context, it)
                }
                emiViewModel?.noCostEmi?.observe(viewLifecycleOwner) { handler.setNoCostEmi(it) }
                emiViewModel?.installmentText?.observe(viewLifecycleOwner) { handler.setInstallmentText(it) }
                emiViewModel?.interestText?.observe(viewLifecycleOwner) { handler.setInterestText(it) }
                // The same emiTenureList also feeds copyEmiList in observeViewModel, so one
                // emission updates both the handler and the fragment's own list.
                emiViewModel?.emiTenureList?.observe(viewLifecycleOwner) { handler.updateTenures(it) }
                emiViewModel?.installmentDuration?.observe(viewLifecycleOwner) {
                    handler.setInstallmentDuration(it)
                }
                emiViewModel?.installmentText?.observe(viewLifecycleOwner) {
                    handler.updateInstallmentVisibility(it)
                }
                emiViewModel?.noCostEmi?.observe(viewLifecycleOwner) {
                    handler.updateNoCostEmiVisibility(it)
                }
                emiViewModel?.totalAmountText?.observe(viewLifecycleOwner) {
                    handler.updateTotalAmountVisibility(it)
                }
                emiViewModel?.cashBackText?.observe(viewLifecycleOwner) { handler.setCashBackText(it) }
                emiViewModel?.cashBackVisible?.observe(viewLifecycleOwner) {
                    handler.setCashBackVisibility(it)
                }
            }
        }
        cardNumberHandler?.let { handler ->
            val owner = viewLifecycleOwner
            // Mobile number errors and validation results are passed straight to
            // MobileNumberHandler.
            handler.viewModel.mobileNumberError.observe(owner) { handler.showMobileNumberError(it) }
            handler.viewModel.mobileNumberValidation.observe(owner) { handler.onMobileNumberValidated(it) }
        }
        panHandler?.let { handler ->
            val context = requireContext()
            // PAN error text, visibility and validation come through the view model that was
            // handed to PanInputHandler.
            handler.viewModel?.panError?.observe(viewLifecycleOwner) { handler.showPanError(it) }
            handler.viewModel?.panVisible?.observe(viewLifecycleOwner) { handler.setPanVisibility(it) }
            handler.viewModel?.panValidation?.observe(viewLifecycleOwner) {
                handler.onPanValidated(context, it)
            }
        }
        val paymentViewModel = sharedViewModel
        // offerApplied is also observed by showOfferInfo in observeViewModel, so each emission
        // updates both the offer holder and the offer rows.
        if (paymentViewModel != null && emiList != null && rootView != null) {
            offerHandler?.let { handler ->
                paymentViewModel.offerApplied.observe(viewLifecycleOwner) {
                    handler.onOfferApplied(it)
                }
            }
        }
        return rootView
    }

    /**
     * Called through the listener set in showBottomSheet, whatever sheet layout was inflated; each
     * setup step looks up its own ids and skips views that the layout lacks.
     */
    override fun getInflatedView(view: View, bottomSheet: RoundedCornerBottomSheet) {
        setupEmiTenures(view)
        setupSaveCardNudge(view)
    }

    /**
     * Wires the save-card nudge sheet in one of two modes chosen by nudgeBack, which the nudge
     * icon sets to true before it opens the sheet.
     */
    private fun setupSaveCardNudge(view: View) {
        saveCardNudgePayNow = view.findViewById(IdRes.btnSaveCardNudgePayNow)
        continueWithoutSaving = view.findViewById(IdRes.tvContinueWithoutSaving)
        // Back mode: the main button only closes the nudge and "continue without saving" is
        // hidden, so no payment starts from here.
        if (nudgeBack) {
            saveCardNudgePayNow?.text = resources.getString(StringRes.payu_back)
            continueWithoutSaving?.visibility = View.GONE
            saveCardNudgePayNow?.setOnClickListener { viewModel?.dismissSaveCardNudge() }
        } else {
            saveCardNudgePayNow?.text = resources.getString(StringRes.payu_save_card_and_pay)
            // Sets shouldSaveCard, then asks for the sheet to close through dismissBottomSheet,
            // whose observer dismisses bottomSheet, and only then starts the payment.
            saveCardNudgePayNow?.setOnClickListener {
                viewModel?.let { emiViewModel ->
                    if (!nudgeBack) {
                        emiViewModel.cardOption?.shouldSaveCard = true
                    }
                    emiViewModel.dismissBottomSheet.value = true
                }
                viewModel?.makePayment()
            }
            // Pays with shouldSaveCard as onClick left it, which is false because the nudge opens
            // only when the switch is unchecked.
            continueWithoutSaving?.setOnClickListener {
                viewModel?.dismissSaveCardNudge()
                viewModel?.makePayment()
            }
        }
    }

    /**
     * Returns before any wiring when the list is null or empty, so the close icon is not wired
     * either in that case.
     */
    private fun setupEmiTenures(view: View) {
        if (emiList.isNullOrEmpty()) return
        val recyclerView = view.findViewById<RecyclerView>(IdRes.rvEmiTenures)
        val ivCloseButton = view.findViewById<ImageView>(IdRes.ivCloseIcon)
        ivCloseButton?.setOnClickListener { bottomSheet?.dismiss() }
        recyclerView?.layoutManager = LinearLayoutManager(context)
        // The adapter is built once and reused for later sheets; setList refreshes it with the
        // latest cloned list from copyEmiList.
        if (tenuresAdapter == null) {
            tenuresAdapter = EmiTenuresAdapter(context, emiList, viewModel)
        } else {
            tenuresAdapter?.setList(emiList)
        }
        recyclerView?.adapter = tenuresAdapter
    }

    /**
     * Links every view-model output this fragment handles itself to a view method; each observer
     * follows the view's lifecycle.
     */
    private fun observeViewModel() {
        viewModel?.emiIconDetails?.observe(viewLifecycleOwner) { setEmiIcon(it) }
        viewModel?.isEmiEligible?.observe(viewLifecycleOwner) { }
        viewModel?.payButtonEnabled?.observe(viewLifecycleOwner) { updatePayButtonState(it) }
        viewModel?.totalAmount?.observe(viewLifecycleOwner) { updateAmount(it) }
        viewModel?.siSummaryTitle?.observe(viewLifecycleOwner) { showSiSummaryTitle(it) }
        viewModel?.emiTenureList?.observe(viewLifecycleOwner) { copyEmiList(it) }
        viewModel?.bottomSheetLayout?.observe(viewLifecycleOwner) { showBottomSheet(it) }
        viewModel?.dismissBottomSheet?.observe(viewLifecycleOwner) { onSheetDismissRequested(it) }
        viewModel?.dismissBottomSheet?.observe(viewLifecycleOwner) { onSheetDismissRequested(it) }
        viewModel?.showProgress?.observe(viewLifecycleOwner) { updateProgressDialog(it) }
        viewModel?.footerEmiName?.observe(viewLifecycleOwner) { showFooterEmiName(it) }
        viewModel?.emiSummaryTitle?.observe(viewLifecycleOwner) { showEmiSummaryTitle(it) }
        sharedViewModel?.offerApplied?.observe(viewLifecycleOwner) { showOfferInfo(it) }
        viewModel?.refreshTenures?.observe(viewLifecycleOwner) { refreshOnTrigger() }
        // Emitted by updateEmiRequest; its observer starts the calculate-EMI API call.
        viewModel?.calculateEmiRequest?.observe(viewLifecycleOwner) { requestEmiCalculation(it) }
        viewModel?.paymentInterrupted?.observe(viewLifecycleOwner) { onPaymentAttemptChanged() }
        viewModel?.validateOffer?.observe(viewLifecycleOwner) { validateEmiOffer() }
        viewModel?.processingFee?.observe(viewLifecycleOwner) { showEmiSummaryProcessingFee(it) }
        // Any non-null tenure update event resets the tenure selection, whatever the event
        // contains.
        sharedViewModel?.tenureUpdateEvent?.observe(viewLifecycleOwner) { refreshOnEvent(it) }
        viewModel?.tenureRevisited?.observe(viewLifecycleOwner) { showTenureRevisitMessage() }
        viewModel?.showTransparentView?.observe(viewLifecycleOwner) { updateTransparentView(it) }
        sharedViewModel?.noCostEmiOffer?.observe(viewLifecycleOwner) { handleNoCostEmi(it) }
        viewModel?.hideKeyboard?.observe(viewLifecycleOwner) { hideKeyboardOnTrue(it) }
        viewModel?.saveCardSwitchVisible?.observe(viewLifecycleOwner) { setSaveCardSwitchVisible(it) }
        viewModel?.isSaveCardNudgeBack?.observe(viewLifecycleOwner) { setNudgeBack(it) }
    }

    /**
     * isDiscountApplied is true when offerInfo exists with a type other than "CASHBACK", or when
     * emiOfferInfo is set; for example, a CASHBACK offerInfo with no emiOfferInfo gives false,
     * while a null offerInfo with emiOfferInfo set gives true.
     */
    private fun updateAmount(amount: Double?) {
        sharedViewModel?.let {
            val offerInfo = InternalConfig.offerInfo
            val shouldAddSurcharge = (offerInfo?.offerType != "CASHBACK" &&
                InternalConfig.offerInfo != null) || InternalConfig.emiOfferInfo != null
            it.updateTotalAmount(amount, isDiscountApplied = shouldAddSurcharge)
        }
    }

    override fun onAction() {
        sharedViewModel?.openOfferList()
    }

    /**
     * On true, a no-cost EMI offer in offerInfo triggers an EMI recalculation with its key, and
     * any other offer just marks it applied; on false, offerInfo is cleared first. Every branch
     * ends with updateOfferDetails.
     */
    private fun handleNoCostEmi(noCostEmi: Boolean) {
        if (noCostEmi) {
            if (InternalConfig.offerInfo?.isNoCostEmi == true) {
                val offerKeys: ArrayList<String> = ArrayList()
                InternalConfig.offerInfo?.offerKey?.let { offerKeys.add(it) }
                // A missing or non-numeric amount string becomes 0.0 rather than failing.
                val amount = SdkUiInitializer.apiLayer?.payUPaymentParams?.amount?.toDoubleOrNull() ?: 0.0
                // Bank codes come from the view model and the offer key list holds at most one
                // key; with no viewModel, the request stays null and no recalculation happens.
                val request = viewModel?.let {
                    CalculateEmiRequest(
                        bankCodes = it.getBankCodes(),
                        offerKeys = offerKeys,
                        amount = amount
                    )
                }
                request?.let { updateEmiRequest(it) }
            } else {
                viewModel?.setOfferApplied(noCostEmi)
            }
        } else {
            InternalConfig.offerInfo = null
            viewModel?.setOfferApplied(noCostEmi)
        }
        viewModel?.updateOfferDetails()
    }

    /**
     * appliedOfferKeys and isEmiCalculated are set before calculateEmiRequest.value, because
     * setting the value runs the observer and therefore the API call at once, and that call must
     * see the new keys.
     */
    private fun updateEmiRequest(request: CalculateEmiRequest) {
        viewModel?.apply {
            appliedOfferKeys = ArrayList()
            // Null keys are dropped, so a request with two keys, one null, leaves one applied key.
            request.offerKeys?.let { keys ->
                keys.filterNotNull().forEach { offerKey ->
                    appliedOfferKeys.add(offerKey)
                }
            }
            isEmiCalculated = false
            calculateEmiRequest.value = request
        }
    }

    /**
     * Turns on the progress dialog through showProgress before calling the API with the request
     * and the view model; with no viewModel, neither happens.
     */
    private fun requestEmiCalculation(request: CalculateEmiRequest) {
        viewModel?.let {
            it.showProgress.value = true
            SdkUiInitializer.apiLayer?.calculateEmiApi(request, it)
        }
    }

    private fun showTenureRevisitMessage() {
        ViewUtils.showSnackBar(
            requireContext().resources.getString(StringRes.payu_tenure_revisit_message),
            DrawableRes.payu_emi,
            requireActivity()
        )
    }

    /**
     * The emitted value is ignored; any emission resets the tenure selection.
     */
    private fun refreshOnTrigger() {
        viewModel?.resetTenureSelection()
    }

    /**
     * Makes a new sheet on every request and replaces the stored reference, so later dismiss calls
     * reach only the newest sheet; nothing is shown while the activity is finishing or destroyed.
     */
    private fun showBottomSheet(pageRequest: Int) {
        if (!requireActivity().isFinishing && !requireActivity().isDestroyed) {
            bottomSheet = RoundedCornerBottomSheet.newInstance(pageRequest)
            bottomSheet?.let {
                it.show(requireActivity().supportFragmentManager, bottomSheet?.tag)
            }
            bottomSheet?.setListener(this)
        }
    }

    /**
     * A false value is ignored, so the sheet is never reopened from here.
     */
    private fun onSheetDismissRequested(requestDismissal: Boolean) {
        if (requestDismissal) {
            bottomSheet?.dismiss()
        }
    }

    private fun updateProgressDialog(show: Boolean) {
        // context is null once the fragment is detached, and that null is passed on to
        // showProgressDialog.
        if (show) ViewUtils.showProgressDialog(context) else ViewUtils.hideProgressDialog()
    }

    private fun updatePayButtonState(enabled: Boolean) {
        if (enabled) ViewUtils.enableView(payButton) else ViewUtils.disableView(payButton)
    }

    private fun hideKeyboardOnTrue(hide: Boolean) {
        if (hide) ViewUtils.hideSoftKeyboard(activity)
    }

    private fun setNudgeBack(back: Boolean) {
        nudgeBack = back
    }

    /**
     * Whatever value arrives, the shared model is told that no payment is in progress.
     */
    private fun onPaymentAttemptChanged() {
        sharedViewModel?.setPaymentInProgress(false)
    }

    override fun handleBottomSheetClose() {
        bottomSheet?.dismiss()
    }

    private fun setEmiIcon(image: ImageDetails?) {
        ImageViewUtils.setImage(emiIcon, image)
    }

    /**
     * A null or empty title leaves the row in its previous state, so once shown it stays visible.
     */
    private fun showSiSummaryTitle(title: String?) {
        if (!title.isNullOrEmpty()) {
            siSummaryTitleLayout?.visibility = View.VISIBLE
            siSummaryTitle?.text = title
        }
    }

    /**
     * Every element has to be an EMIOption, or the cast throws ClassCastException; each option is
     * cloned, and each new tenure list also clears InternalConfig.interestCharged.
     */
    private fun copyEmiList(list: ArrayList<PaymentOption>) {
        emiList = ArrayList()
        for (option in list) {
            emiList?.add((option as EMIOption).clone() as EMIOption)
        }
        InternalConfig.interestCharged = null
    }

    /**
     * Any non-null text, even an empty one, shows the row, and null hides it.
     */
    private fun showEmiSummaryProcessingFee(processingFee: String?) {
        if (processingFee != null) {
            emiSummaryProcessingFee?.visibility = View.VISIBLE
            emiSummaryProcessingFeeTitle?.text = processingFee
        } else {
            emiSummaryProcessingFee?.visibility = View.GONE
        }
    }

    /**
     * The parameter shadows the emiSummary field, so the row is reached through this.emiSummary.
     */
    private fun showEmiSummaryTitle(emiSummary: String?) {
        if (emiSummary != null) {
            this.emiSummary?.visibility = View.VISIBLE
            emiSummaryTitle?.text = emiSummary
        } else {
            this.emiSummary?.visibility = View.GONE
        }
    }

    /**
     * An applied offer clears emiOfferInfo, fills the offer row from InternalConfig.offerInfo and
     * hides both summary rows; the next processingFee or emiSummaryTitle emission can show them
     * again.
     */
    private fun showOfferInfo(infoAvailable: Boolean) {
        if (infoAvailable) {
            InternalConfig.emiOfferInfo = null
            changeOfferOption?.visibility = View.VISIBLE
            offerTitle?.text = InternalConfig.offerInfo?.title
            offerDetails?.text = InternalConfig.offerInfo?.description
            emiSummary?.visibility = View.GONE
            emiSummaryProcessingFee?.visibility = View.GONE
        } else {
            changeOfferOption?.visibility = View.GONE
        }
    }

    private fun setSaveCardSwitchVisible(saveCardVisible: Boolean) {
        if (saveCardVisible) {
            saveCardSwitchLayout?.visibility = View.VISIBLE
        } else {
            saveCardSwitchLayout?.visibility = View.GONE
        }
    }

    /**
     * Calls the offer validation API only when the card is eligible and its number is valid, and
     * its bank code has not been validated yet; a selected offer that is not no-cost also stops
     * it.
     */
    private fun validateEmiOffer() {
        viewModel?.let { emiViewModel ->
            val bankCode = Utils.getValueFromPaymentOption(
                "bankCode",
                emiViewModel.cardOption?.otherParams as? HashMap<String, String>
            ) as String?

            if (emiViewModel.isEmiOfferEligible && emiViewModel.isCardNumberValid &&
                (emiViewModel.offerValidatedBankCodes.isEmpty() ||
                    !emiViewModel.offerValidatedBankCodes.contains(bankCode))
            ) {
                // Only no-cost EMI offers are validated when an offer is already selected
                val offerInfo = InternalConfig.offerInfo
                if (offerInfo != null && !offerInfo.isNoCostEmi) {
                    return
                }
                emiViewModel.showProgress.value = true
                // Spaces are removed before the call, so "1234 5678" is sent as "12345678".
                val cardNumber = emiViewModel.cardNumber.replace(" ", "", ignoreCase = true)
                // The bank code is read straight from otherParams here, while the check above used
                // Utils.getValueFromPaymentOption.
                val selectedBankCode = (emiViewModel.cardOption?.otherParams as HashMap<String, String>)["bankCode"]
                // Sends "EMI" as the type, with the card number, bank code, the view model, and
                // null and true as the remaining arguments.
                SdkUiInitializer.apiLayer?.validateOfferDetails(
                    "EMI",
                    cardNumber,
                    selectedBankCode,
                    null,
                    emiViewModel,
                    true
                )
            }
        }
    }

    private fun showFooterEmiName(footerEmiName: String?) {
        this.footerEmiName?.text = footerEmiName
    }

    private fun refreshOnEvent(updateEmiFlow: Event?) {
        updateEmiFlow?.let {
            viewModel?.resetTenureSelection()
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // The offer button passes 2000L to the click guard, and the pay button uses the
            // default.
            IdRes.changeOfferButton -> if (MultipleClickHandler.isSafeOnClickListener(2000L)) sharedViewModel?.openOfferList()
            IdRes.btnPay -> {
                if (MultipleClickHandler.isSafeOnClickListener()) {
                    ViewUtils.hideSoftKeyboard(requireActivity())
                    // The switch state is copied into cardOption before the choice below, so a
                    // direct payment uses the current switch state.
                    saveCardCheckBox?.let { checkbox: CheckBox ->
                        viewModel?.cardOption?.shouldSaveCard = checkbox.isChecked }
                    // The nudge opens only when the save-card row is visible and unchecked; a
                    // hidden row or a checked box pays at once.
                    if (saveCardSwitchLayout?.visibility == View.VISIBLE && saveCardCheckBox?.isChecked == false) {
                        viewModel?.showSaveCardNudge()
                    } else {
                        viewModel?.makePayment()
                    }
                }
            }
            // Hiding the overlay through showTransparentView runs updateTransparentView(false),
            // which removes the layout listener and unlocks scrolling.
            IdRes.transparentView -> {
                viewModel?.showTransparentView?.value = false
                viewModel?.transparentViewClicked?.value = true
            }
            IdRes.ivSavedCardNudge -> {
                // isSaveCardNudgeBack is set before bottomSheetLayout, so nudgeBack is already
                // true when the nudge sheet opens and its button only goes back.
                viewModel?.apply {
                    hideKeyboard.value = true
                    isSaveCardNudgeBack.value = true
                    bottomSheetLayout.value = LayoutRes.save_card_nudge_bottomsheet
                }
            }
        }
    }

    /**
     * Each toggle shows a snackbar saying whether the card will be saved and updates
     * cardOption.shouldSaveCard to match.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (buttonView?.id) {
            IdRes.switchSaveCard -> {
                if (!isChecked) {
                    ViewUtils.showSnackBar(
                        resources.getString(StringRes.payu_this_card_will_not_be_saved),
                        DrawableRes.payu_cards_placeholder,
                        activity
                    )
                } else {
                    ViewUtils.showSnackBar(
                        resources.getString(StringRes.payu_this_card_will_be_saved),
                        DrawableRes.payu_cards_placeholder,
                        activity
                    )
                }
                viewModel?.cardOption?.shouldSaveCard = isChecked
            }
            else -> {}
        }
    }

    /**
     * Hiding undoes attachKeyboardListeners step by step: it removes the stored listener, hides
     * the overlay and clears both touch blockers.
     */
    private fun updateTransparentView(show: Boolean) {
        if (show) {
            attachKeyboardListeners()
        } else {
            ViewUtils.removeViewTreeListener(keyboardListener, addCardLayout)
            transparentOverlay?.visibility = View.GONE
            addCardScroll?.setOnTouchListener(null)
            activityScroll?.setOnTouchListener(null)
        }
    }

    /**
     * Touch listeners that return true consume every touch, so neither scroll view moves while the
     * overlay is shown; the lint warning is suppressed because these lambdas never call
     * performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun attachKeyboardListeners() {
        keyboardListener = ViewUtils.attachViewTreeListener(addCardLayout, transparentOverlay)
        transparentOverlay?.visibility = View.VISIBLE
        // Block scrolling while the overlay is shown
        addCardScroll?.setOnTouchListener { _, _ -> true }
        activityScroll?.setOnTouchListener { _, _ -> true }
    }

    companion object
}
