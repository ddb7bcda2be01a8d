/*
 * Runs a two-step onboarding form inside a full-height bottom sheet that cannot be dragged,
 * cancelled or dismissed by tapping outside. The first step collects a business name, a pincode, a
 * business type chip and a category chip; the second collects an email and, when FeatureToggles.e
 * is true, a referral code. The form does not look up pincodes, apply referral codes or save data
 * itself: it reports these through OnActionListener, and the host reports back through
 * updatePinCodeInfo, onReferralResponse, updateReferralData, setCategories and setLoading. The
 * fields selectedCategory, businessType, city and isValidReferralCodeApplied decide whether the
 * Save button is enabled. showBottomSheet has to be called before the view is created, because
 * onViewCreated reads the stored name.
 */
package com.obvevel.commerce.ui.bottomsheet

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings

import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.textview.MaterialTextView
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.address.PincodeInfo
import com.obvevel.commerce.api.model.catalog.category.BusinessCategory
import com.obvevel.commerce.api.model.config.AppConfig
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.SolvApplication
import com.obvevel.commerce.databinding.AccountInfoBinding
import com.obvevel.commerce.databinding.TitledEditTextBinding
import com.obvevel.commerce.utils.OrderUtils
import com.obvevel.commerce.utils.hide
import com.obvevel.commerce.utils.analytics.AnalyticsEvent
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2
import com.obvevel.ui.components.button.SvButton

import java.util.Locale


class AccountInfoBottomSheet(
    private val context: Context,
    private val clickListener: OnActionListener
) : BottomSheetDialogFragment() {

    /**
     * The framework recreates fragments through a no-argument constructor. The listener is the
     * dashboard's and is not kept, so such a sheet closes in onCreate.
     */
    constructor() : this(SolvApplication.appContext, object : OnActionListener {
        override fun onReferralCodeApply(referralCode: String) {}
        override fun onPincodeEntered(pincode: String) {}
        override fun onAccountInfoSubmit(businessName: String, email: String, pincode: String, city: String, businessType: String?) {}
        override fun onCategorySelected(category: BusinessCategory) {}
    })

    /**
     * Callbacks to the host. onPincodeEntered and onReferralCodeApply ask for lookups whose
     * results come back through updatePinCodeInfo and onReferralResponse.
     */
    interface OnActionListener {
        fun onReferralCodeApply(referralCode: String)
        // Called from checkPinCode, and only for a pincode that OrderUtils.isValidPincode accepts.
        fun onPincodeEntered(pincode: String)
        // Called once, from the second step's Save. businessType is the mapped code from
        // businessTypeMap, or null if no type chip is checked.
        fun onAccountInfoSubmit(
            businessName: String,
            email: String,
            pincode: String,
            city: String,
            businessType: String?
        )

        // Called when Next leaves the first step, and only if a category chip is checked at that
        // moment.
        fun onCategorySelected(category: BusinessCategory)

    }

    private var _bottomSheet: AccountInfoBinding? = null
    /**
     * Throws NullPointerException if used before onCreateView has built the binding. Every public
     * update method goes through it, so the host must call them only after the view exists.
     */
    private val bottomSheet get() = _bottomSheet!!

    private var name: String? = null
    private var email: String? = null
    /**
     * The referral code suggested by the host. It prefills an empty referral field and is compared
     * with the typed code in analytics.
     */
    private var autoFilledCode = ""
    private var selectedCategory: BusinessCategory? = null
    private var city: String? = null
    private val businessTypeMap = HashMap<String, String>()
    private var businessType: String? = null
    /**
     * Set only by a successful onReferralResponse and cleared by any edit of the referral field.
     * When a referral code is present, Save needs this flag.
     */
    private var isValidReferralCodeApplied = false

    /**
     * Chip titles for the business-type group, resolved from the constructor's context when the
     * sheet is built. They must match the keys put into businessTypeMap, because a checked title
     * is looked up there on submit.
     */
    private val businessTypeList = listOf(
        BusinessCategory(title = context.getString(R.string.sole_proprietorship)),
        BusinessCategory(title = context.getString(R.string.firm)),
        BusinessCategory(title = context.getString(R.string.trust)),
        BusinessCategory(title = context.getString(R.string.companyText)),
        BusinessCategory(title = context.getString(R.string.others))
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated after rotation or process restore, the sheet has no listener for its details.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Together with setCancelable(false), neither an outside tap nor a cancel closes the
        // sheet; back presses are routed to handleBackPress instead.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        // onShowDialog runs once the dialog window exists, because the bottom-sheet frame it
        // resizes is only reachable then.
        dialog.setOnShowListener { onShowDialog(it) }
        dialog.setOnKeyListener(::onDialogKey)
        return dialog
    }

    private fun onDialogKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        // Only the key-up of Back is consumed. On the first step handleBackPress does nothing, so
        // Back then leaves the sheet open.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            handleBackPress()
            return true // Event consumed
        }
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated with attachToRoot false; the fragment attaches the returned root
        // itself.
        val view = inflater.inflate(R.layout.account_info_bottom_sheet_layout, container, false)
        // Every required child is looked up in turn; the id of the first missing one is reported
        var missingId = R.id.appBarLayout
        // On success the function returns from inside run. A failed lookup jumps out of run with
        // missingId still naming that view, and the code falls through to the throw.
        run {
            val appBarLayout =
                ViewBindings.findChildViewById<AppBarLayout>(view, R.id.appBarLayout) ?: return@run
            missingId = R.id.btnApplyCode
            val btnApplyCode =
                ViewBindings.findChildViewById<SvButton>(view, R.id.btnApplyCode) ?: return@run
            missingId = R.id.btnSave
            val btnSave = ViewBindings.findChildViewById<SvButton>(view, R.id.btnSave) ?: return@run
            missingId = R.id.businessNameView
            val businessNameView =
                ViewBindings.findChildViewById<View>(view, R.id.businessNameView) ?: return@run
            val businessNameBinding = TitledEditTextBinding.bind(businessNameView)
            missingId = R.id.businessTitleText
            // These views are only checked for presence; the binding does not keep them.
            ViewBindings.findChildViewById<MaterialTextView>(view, R.id.businessTitleText) ?: return@run
            missingId = R.id.categoryTitleText
            ViewBindings.findChildViewById<MaterialTextView>(view, R.id.categoryTitleText) ?: return@run
            missingId = R.id.chipGroupBusinessType
            val chipGroupBusinessType =
                ViewBindings.findChildViewById<ChipGroup>(view, R.id.chipGroupBusinessType) ?: return@run
            missingId = R.id.chipGroupCategories
            val chipGroupCategories =
                ViewBindings.findChildViewById<ChipGroup>(view, R.id.chipGroupCategories) ?: return@run
            missingId = R.id.containerTitleHintText
            val containerTitleHintText =
                ViewBindings.findChildViewById<MaterialTextView>(view, R.id.containerTitleHintText) ?: return@run
            missingId = R.id.containerTitleText
            val containerTitleText =
                ViewBindings.findChildViewById<MaterialTextView>(view, R.id.containerTitleText) ?: return@run
            missingId = R.id.emailView
            val emailView = ViewBindings.findChildViewById<View>(view, R.id.emailView) ?: return@run
            val emailBinding = TitledEditTextBinding.bind(emailView)
            missingId = R.id.firstContainer
            val firstContainer =
                ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.firstContainer) ?: return@run
            missingId = R.id.hintText
            val hintText = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.hintText) ?: return@run
            missingId = R.id.imgSuccess
            val imgSuccess =
                ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgSuccess) ?: return@run
            missingId = R.id.progressBarView
            ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressBarView) ?: return@run
            missingId = R.id.progressGroup
            val progressGroup = ViewBindings.findChildViewById<Group>(view, R.id.progressGroup) ?: return@run
            missingId = R.id.progressHorizontal
            val progressHorizontal =
                ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressHorizontal) ?: return@run
            missingId = R.id.progressMessage
            ViewBindings.findChildViewById<MaterialTextView>(view, R.id.progressMessage) ?: return@run
            missingId = R.id.referralCodeView
            val referralCodeView =
                ViewBindings.findChildViewById<View>(view, R.id.referralCodeView) ?: return@run
            val referralCodeBinding = TitledEditTextBinding.bind(referralCodeView)
            missingId = R.id.referralState
            val referralState =
                ViewBindings.findChildViewById<MaterialTextView>(view, R.id.referralState) ?: return@run
            missingId = R.id.secondContainer
            val secondContainer =
                ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.secondContainer) ?: return@run
            missingId = R.id.shopPinCodeView
            val shopPinCodeView =
                ViewBindings.findChildViewById<View>(view, R.id.shopPinCodeView) ?: return@run
            val shopPinCodeBinding = TitledEditTextBinding.bind(shopPinCodeView)
            missingId = R.id.slideTab1
            val slideTab1 = ViewBindings.findChildViewById<CardView>(view, R.id.slideTab1) ?: return@run
            missingId = R.id.slideTab2
            val slideTab2 = ViewBindings.findChildViewById<CardView>(view, R.id.slideTab2) ?: return@run
            missingId = R.id.textCityState
            val textCityState =
                ViewBindings.findChildViewById<MaterialTextView>(view, R.id.textCityState) ?: return@run
            missingId = R.id.textTitle
            ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.textTitle) ?: return@run
            missingId = R.id.toolbarInfoSheet
            ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbarInfoSheet) ?: return@run
            // The root is cast to CoordinatorLayout, so the layout's top element must be one.
            _bottomSheet = AccountInfoBinding(
                view as CoordinatorLayout,
                appBarLayout,
                btnApplyCode,
                btnSave,
                businessNameBinding,
                chipGroupBusinessType,
                chipGroupCategories,
                containerTitleHintText,
                containerTitleText,
                emailBinding,
                firstContainer,
                hintText,
                imgSuccess,
                progressGroup,
                progressHorizontal,
                referralCodeBinding,
                referralState,
                secondContainer,
                shopPinCodeBinding,
                slideTab1,
                slideTab2,
                textCityState
            )
            return bottomSheet.root
        }
        // Reached only when a required view lookup returned null; getResourceName turns the id
        // into its resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }


    private fun checkFirstContainerValidations(){
        val name = bottomSheet.businessNameView.editText.text.toString()

        // Next is enabled only when all four parts of the first step are filled. For example, name
        // "Ab" with a city, a category whose id is non-empty and a business type enables it; name
        // "A" or a cleared city disables it.
        bottomSheet.btnSave.isEnabled = name.length >=2 && !city.isNullOrEmpty() && !selectedCategory?.id.isNullOrEmpty() && !businessType.isNullOrEmpty()
    }

    private fun checkPinCode(pinCode:String){
        // Any pincode edit first discards the old city and its label, so Save stays disabled until
        // updatePinCodeInfo sets a city for the new code.
        city = null
        checkFirstContainerValidations()
        bottomSheet.textCityState.hide()
        // Partial or invalid codes trigger no lookup, so the city stays null for them.
        if(OrderUtils.isValidPincode(pinCode)){
            clickListener.onPincodeEntered(pinCode)
        }
    }

    /**
     * Only the final branch decides btnSave. With no referral code it follows email validity; with
     * one it also requires that code to have been applied. The first block matters for the error
     * text.
     */
    private fun checkSecondContainerValidations(){
        val referralCode = bottomSheet.referralCodeView.editText.text
        val email = bottomSheet.emailView.editText.text
        val emailValid = OrderUtils.isValidEmail(email.toString())
        // This block only sets the email error text; the button state it writes is overwritten
        // just below.
        if (emailValid) {
            bottomSheet.btnSave.isEnabled = true
            bottomSheet.emailView.editText.error = null
        } else if(!email.isNullOrEmpty() && !OrderUtils.isValidEmail(email.toString())){
            bottomSheet.btnSave.isEnabled = false
            bottomSheet.emailView.editText.error = context.getString(R.string.email_invalid)
        }
        else {
            bottomSheet.btnSave.isEnabled = false
            bottomSheet.emailView.editText.error = null
        }
        if(referralCode.isNullOrEmpty()){
            bottomSheet.btnSave.isEnabled = OrderUtils.isValidEmail(email.toString())
        } else {
            // With a referral code, a valid email is not enough; Save also needs that code to have
            // been applied.
            bottomSheet.btnSave.isEnabled = emailValid && isValidReferralCodeApplied
        }
    }

    private fun handleAnalytics(event:String, referralCodeCurrent:String, autofilledCode:String){
        val props = hashMapOf<String,Any>(
            "Referral Code" to referralCodeCurrent,
            "Autofilled Code" to autofilledCode
        )
        // True when the user kept the suggested code unchanged, false when they typed a different
        // one.
        props["Is Code Autofilled"] = (autofilledCode==referralCodeCurrent)
        props["page-name"] = "Dashboard"
        AnalyticsTracker2.trackAnalyticsEvent(AnalyticsEvent("referral_input", event, props))
    }
    private fun handleBackPress() {
        // Only the second step has somewhere to go back to. The view is restored to the first
        // step's titles, tab colours and Next label, and then revalidated.
        if (bottomSheet.secondContainer.isVisible) {
            bottomSheet.firstContainer.isVisible = true
            bottomSheet.secondContainer.hide()
            bottomSheet.hintText.hide()
            bottomSheet.containerTitleText.text = context.getString(R.string.let_s_get_started)
            bottomSheet.containerTitleHintText.text =
                context.getString(R.string.but_first_tell_us_about_yourself_a_little)
            bottomSheet.slideTab1.setBackgroundColor(ContextCompat.getColor(context,R.color.blue100))
            bottomSheet.slideTab2.setBackgroundColor(ContextCompat.getColor(context,R.color.grey_200))
            bottomSheet.btnSave.text =
                context.getString(R.string.next)
            checkFirstContainerValidations()
        }
    }

    private fun handleClicks(sheet: AccountInfoBinding?, listener: OnActionListener) {
        sheet?.let { binding ->
            binding.btnSave.setOnClickListener { onSaveClick(sheet,this,listener) }
            binding.btnApplyCode.setOnClickListener { onApplyReferralClick(sheet,listener) }
        }
    }

    private fun initViews(name: String?) {
        // Maps each localized chip title to the code sent in onAccountInfoSubmit. For example, the
        // sole_proprietorship title maps to "PROPRIETOR".
        businessTypeMap.apply {
            put(context.getString(R.string.sole_proprietorship), "PROPRIETOR")
            put(context.getString(R.string.firm), "PARTNERSHIP")
            put(context.getString(R.string.trust), "TRUST")
            put(context.getString(R.string.companyText), "COMPANY")
            put(context.getString(R.string.others), "OTHERS")
        }
        // Builds the first step, which may preselect saved chips and a city, and then computes the
        // Next button state from whatever was prefilled.
        loadFirstContainer(name)
        checkFirstContainerValidations()
    }

    private fun loadFirstContainer(name: String?) {
        bottomSheet.apply {
            firstContainer.isVisible = true
            secondContainer.hide()
            btnSave.text = context.getString(R.string.next)
            businessNameView.titleText.text = context.getString(R.string.shop_business_name)
            businessNameView.editText.hint = context.getString(R.string.enter_name_as_on_document)
            // showBottomSheet defaults name to an empty string, not null, so Pref.getUsername() is used
            // only if showBottomSheet was never called.
            businessNameView.editText.setText(name ?: Pref.getUsername())
            // This watcher is attached after setText, so the prefilled name does not trigger it;
            // initViews validates afterwards instead.
            businessNameView.editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    checkFirstContainerValidations()
                }

            })
            shopPinCodeView.titleText.text = context.getString(R.string.where_is_your_shop_located)
            shopPinCodeView.editText.hint = context.getString(R.string.enter_pincode)
            // The pincode watcher is attached later, so a saved pincode is passed to checkPinCode
            // directly to start its city lookup.
            if (Pref.getPincode().isNotEmpty()) {
                shopPinCodeView.editText.setText(Pref.getPincode())
                checkPinCode(Pref.getPincode())
            }
            // Only digits can be typed, and the field holds at most 6 characters.
            shopPinCodeView.editText.inputType = InputType.TYPE_CLASS_NUMBER
            shopPinCodeView.editText.filters = arrayOf(InputFilter.LengthFilter(6))
            // The business-type chips are built here; a title saved under BUSINESS_TYPE is
            // preselected and sets businessType.
            updateChipItems(chipGroupBusinessType, list = businessTypeList)
            shopPinCodeView.editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    // Every edit, including deletions, resets the city and may request a new
                    // lookup for the trimmed text.
                    checkPinCode(s.toString().trim())
                }

            })
        }
    }

    private fun loadSecondContainer() {

        bottomSheet.apply {
            bottomSheet.slideTab2.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.blue100
                )
            )
            // Name, pincode and business type are saved to Pref on leaving the first step, so a
            // later sheet can prefill them.
            Pref.setUsername(businessNameView.editText.text.toString().trim())
            Pref.setPincodeAndDefaultAddressId(shopPinCodeView.editText.text.toString().trim(),null)
            // The display title is stored, not the mapped code, because updateChipItems matches
            // the saved value against chip titles.
            businessType?.let { Pref.putString("BUSINESS_TYPE", it) }

            firstContainer.hide()
            secondContainer.isVisible = true
            hintText.isVisible = true
            // With no email from showBottomSheet, Save starts disabled until the email watcher
            // validates typed input.
            if(email.isNullOrEmpty()) {
                btnSave.isEnabled = false
            } else {
                emailView.editText.setText(email)
            }
            btnSave.text = context.getString(R.string.setup_my_store)
            containerTitleText.text = context.getString(R.string.almost_there)
            containerTitleHintText.text = context.getString(R.string.link_a_email_id_to_this_account)
            emailView.titleText.text = context.getString(R.string.email_id)
            emailView.editText.hint = context.getString(R.string.email_id)
            referralCodeView.titleText.text = context.getString(R.string.hint_referral_code)
            referralCodeView.editText.hint = context.getString(R.string.optionalText)
            emailView.editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    checkSecondContainerValidations()
                }

            })
            // The referral input is shown only when FeatureToggles.e is true; otherwise the field
            // stays hidden and empty, and Save depends on the email alone.
            if (ch.qos.logback.core.joran.conditional.FeatureToggles.e) {
                referralCodeView.root.isVisible = true
                referralCodeView.editText.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {

                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        // Any edit voids an earlier successful apply, so the code must be applied
                        // again before Save can pass.
                        bottomSheet.imgSuccess.hide()
                        isValidReferralCodeApplied = false
                        checkSecondContainerValidations()
                        referralState.hide()
                        s?.let {
                            // The Apply button appears at five or more characters. For example,
                            // "ABCD" hides it and "ABCDE" shows it.
                            if(s.length < 5){
                                btnApplyCode.hide()
                            } else {
                                btnApplyCode.isVisible = true
                            }
                        }
                    }

                })
                if (referralCodeView.editText.text.isNullOrEmpty()) {
                    // This runs after the watcher is attached, so the prefill also updates the
                    // Apply button and the validation.
                    referralCodeView.editText.setText(autoFilledCode)
                }
            }
            else{
                referralCodeView.root.hide()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The click listeners are set before initViews, which may already enable Save through a
        // preselected chip.
        handleClicks(bottomSheet, clickListener)
        initViews(name)
    }

    /**
     * updateChipItems builds chips only into an empty group, so only the first call with
     * categories has an effect; later lists are ignored.
     */
    fun setCategories(categories: List<BusinessCategory>) {
        bottomSheet.apply {
            updateChipItems(
                chipGroupCategories,
                true,
                categories
            )
        }
    }


    /**
     * Hides the progress bar and unlocks the referral field, e.g. when the host has no code to
     * fill in.
     */
    fun setupReferralInput() {
        bottomSheet.apply {
            progressHorizontal.hide()
            referralCodeView.editText.isEnabled = true
        }
    }

    /**
     * Stores values that are read later: name when the view is created, email and autoFilledCode
     * when the second step opens. The parameters default to empty strings, so a call without a
     * name still replaces the Pref fallback in loadFirstContainer.
     */
    fun showBottomSheet(
        name: String = "",
        email: String = "",
        autoFilledCode: String = ""
    ) {
        this.autoFilledCode = autoFilledCode
        this.email = email
        this.name = name
    }

    fun updatePinCodeInfo(result: ApiResponse<PincodeInfo>) {
        bottomSheet.shopPinCodeView.editText.apply {
            // A failed lookup shows an error on the pincode field and clears the city, which keeps
            // Next disabled.
            if (result.isSuccess) {
                error = null
                // If the field was cleared while the lookup ran, the result is not shown.
                if (!bottomSheet.shopPinCodeView.editText.text.isNullOrEmpty()) {
                    city = result.data?.city
                    bottomSheet.textCityState.text =
                        listOfNotNull(city, result.data?.state).joinToString().ifEmpty { null }
                    bottomSheet.textCityState.isVisible = true
                }
            } else {
                error = context.getString(R.string.please_enter_valid_pincode)
                city = null
            }
        }
        // Runs in both branches, so Next reflects the new city, or its absence, at once.
        checkFirstContainerValidations()
    }

    fun setLoading(isLoading: Boolean) {
        bottomSheet.btnSave.loading = isLoading
    }

    fun onReferralResponse(isSuccess:Boolean, message:String? = "") {
        // Stops the Apply spinner started in onApplyReferralClick.
        bottomSheet.btnApplyCode.loading = false
        if (isSuccess) {
            // The flag is set before validation so Save can enable. The field is then locked, so
            // no edit can trigger the watcher and reset the flag.
            isValidReferralCodeApplied = true
            checkSecondContainerValidations()
            bottomSheet.referralCodeView.editText.isEnabled = false
            bottomSheet.btnApplyCode.hide()
            bottomSheet.imgSuccess.isVisible = true
            AnalyticsTracker2.instance.getMoeHelper().g("referral_code", bottomSheet.referralCodeView.editText.text.toString())
            handleAnalytics("Referee Code Success",
                bottomSheet.referralCodeView.editText.text.toString(), autoFilledCode)
        } else {
            checkFirstContainerValidations()
            bottomSheet.imgSuccess.hide()
            val failedCode = bottomSheet.referralCodeView.editText.text.toString()
            // Clearing the field runs the referral watcher, which hides referralState. The failure
            // message is therefore shown after this call so that it stays visible.
            bottomSheet.referralCodeView.editText.setText("")
            if(!message.isNullOrEmpty()){
                bottomSheet.referralState.isVisible = true
                bottomSheet.referralState.text = message
                bottomSheet.referralState.setTextColor(
                    ColorStateList.valueOf(ContextCompat.getColor(context,R.color.red100))
                )
            }

            // Logged with the code as it was before the field was cleared.
            handleAnalytics(
                "Referee Code Failure",
                failedCode,
                autoFilledCode
            )
        }
    }

    fun updateReferralData(referralCode: String, message: String, isEditable:Boolean = false) {
        bottomSheet.apply {
            progressHorizontal.hide()
            // setText runs the referral watcher, which resets the applied flag and hides
            // referralState, so the message is set afterwards.
            referralCodeView.editText.setText(referralCode)
            if (message.isNotEmpty()) {
                referralState.isVisible = true
                referralState.text = message
                referralState.setTextColor(
                    ColorStateList.valueOf(ContextCompat.getColor(context, R.color.blue100))
                )
            }
            // isEditable defaults to false, which locks the field on the code the host supplied.
            referralCodeView.editText.isEnabled = isEditable
        }
    }

    private fun updateChipItems(
        chipGroup: ChipGroup,
        isCategory: Boolean = false,
        list: List<BusinessCategory>
    ) {

        // The lazy delegates read Pref only if a chip actually gets to the preselection check.
        val savedCategoryId by lazy { Pref.getCategoryId() }
        val savedBusinessType by lazy { Pref.getString("BUSINESS_TYPE", "").takeIf { it.isNotEmpty() }}
        // A group that already has chips is left unchanged, so repeated calls do not add
        // duplicates.
        if (chipGroup.childCount < 1) {
            chipGroup.removeAllViews()
            list.forEach {
                val chip = (LayoutInflater.from(context)
                    .inflate(R.layout.chip_faq_category, null, false) as Chip).apply {
                    // Category chips use translatedTitle outside English locales and fall back to
                    // title when it is null; business-type chips always use title.
                    text = if(isCategory){
                        if(Locale.getDefault().language != "en"){
                            it.translatedTitle ?: it.title
                        } else {
                            it.title
                        }
                    } else it.title
                    // The chip id comes from the category's hashCode, so chips of equal categories
                    // get the same id.
                    id = it.hashCode()
                    if (isCategory) {
                        isChipIconVisible = true
                        iconStartPadding = 20f
                        iconEndPadding = 10f
                        chipIconSize = 40f
                        // The default check drawable shows until Glide delivers the image to
                        // ChipIconTarget. Categories without imageKey get no icon drawable.
                        if (it.imageKey != null) {
                            chipIcon = AppCompatResources.getDrawable(
                                this@AccountInfoBottomSheet.context,
                                R.drawable.ic_check_round_default
                            )
                            // The image URL is the configured imagesUrl, or a fixed base when the
                            // config is missing, followed by imageKey.
                            Glide.with(this@AccountInfoBottomSheet.context)
                                .load(
                                    it.imageKey?.let { imageKey ->
                                        "${AppConfig.sharedInstance?.config?.imagesUrl
                                            ?: "https://apis.shop.example/wauth/cmedia-store/files/"}$imageKey"
                                    }
                                )
                                .into(ChipIconTarget(this))
                        }
                        // BottomSheetClickListener is built with this sheet, the chip, its
                        // category and 0.
                        setOnClickListener(BottomSheetClickListener(this@AccountInfoBottomSheet, this, it, 0))

                        // Preselect the category saved earlier
                        if (!savedCategoryId.isNullOrEmpty() && it.id == savedCategoryId) {
                            // Only a chip whose category id equals the saved id is checked, so at
                            // most one category per distinct id is preselected.
                            isChecked = true
                            selectedCategory = it

                            //enable next button since we are having a preselected value
                            checkFirstContainerValidations()
                        }
                    } else {

                        // Matches the saved BUSINESS_TYPE against the chip title, the same value
                        // loadSecondContainer stores.
                        if (!savedBusinessType.isNullOrEmpty() && savedBusinessType == it.title) {
                            isChecked = true
                            businessType = it.title

                            //enable next button since we are having a preselected val
                            checkFirstContainerValidations()
                        }

                        // OnClickDispatcher is built with this sheet, the chip, its category and
                        // 0.
                        setOnClickListener(OnClickDispatcher(this@AccountInfoBottomSheet, this, it, 0))
                    }
                }
                chipGroup.addView(chip)
            }
        }
    }

    private fun onApplyReferralClick(binding: AccountInfoBinding, listener: OnActionListener) {
        // The spinner runs until the host calls onReferralResponse, which turns it off.
        binding.btnApplyCode.loading = true
        listener.onReferralCodeApply(binding.referralCodeView.editText.text.toString())
    }

    private fun onSaveClick(
        binding: AccountInfoBinding,
        sheet: AccountInfoBottomSheet,
        listener: OnActionListener
    ) {

        // Save means Next on the first step: it opens the second step, which persists the first
        // step's input, and then reports the chosen category.
        if (binding.firstContainer.isVisible) {
            sheet.loadSecondContainer()
            selectedCategory?.let { listener.onCategorySelected(it) }
        } else if (binding.secondContainer.isVisible) {

            // The form is replaced by the progress group, and Save is hidden so the account info
            // cannot be submitted twice.
            binding.appBarLayout.hide()
            binding.containerTitleText.hide()
            binding.containerTitleHintText.hide()
            binding.hintText.hide()
            binding.secondContainer.hide()
            binding.progressGroup.isVisible = true
            binding.btnSave.hide()

            // The email is trimmed but the name and pincode are sent as typed. The city falls back
            // to an empty string, and businessTypeMap turns the checked title into its code, or
            // null.
            listener.onAccountInfoSubmit(
                binding.businessNameView.editText.text.toString(),
                binding.emailView.editText.text.toString().trim(),
                binding.shopPinCodeView.editText.text.toString(),
                sheet.city.orEmpty(),
                businessTypeMap[businessType]
            )
        }
    }

    /**
     * This is the fragment's own visibility, not the dialog's showing state.
     */
    fun isShowing() = isVisible

    fun dismissBottomSheet() = dismiss()


    companion object {
        /** BottomSheetClickListener case 0. */
        @JvmStatic
        fun onCategoryChipClick(sheet: AccountInfoBottomSheet, chip: Chip, category: BusinessCategory, view: View) {
            // Unchecking the chip clears the selection, so Next disables again.
            sheet.selectedCategory = if (chip.isChecked) category else null
            sheet.checkFirstContainerValidations()
        }

        /** OnClickDispatcher case 0. */
        @JvmStatic
        fun onBusinessTypeChipClick(sheet: AccountInfoBottomSheet, chip: Chip, category: BusinessCategory, view: View) {
            // Stores the display title; onSaveClick maps it to a code through businessTypeMap.
            sheet.businessType = if (chip.isChecked) category.title else null
            sheet.checkFirstContainerValidations()
        }

        private fun onShowDialog(di: DialogInterface) {
            val d = di as BottomSheetDialog
            d.findViewById<FrameLayout>(R.id.design_bottom_sheet)?.let { view ->
                val behavior = BottomSheetBehavior.from(view)
                // The sheet opens fully expanded and cannot be dragged, so it cannot be swiped
                // away.
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.isDraggable = false

                // Set the height programmatically
                val layoutParams = view.layoutParams
                // The frame is stretched to the full parent height, so both steps fill the screen.
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT // Set height to match parent
                view.layoutParams = layoutParams
            }
        }
    }
}
