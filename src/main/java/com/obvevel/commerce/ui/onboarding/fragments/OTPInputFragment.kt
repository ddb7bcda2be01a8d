/*
 * Runs the four-box one-time-code screen of onboarding. It collects one digit per box, sends the
 * code for the number passed in its arguments and, after a successful check, takes the user
 * through language, terms and profile steps before opening the dashboard. User actions go out
 * through onClick to NewOnboardingViewModel, and results come back through the LiveData observers
 * registered in initViewModel, each of which starts the next request: verify, language status,
 * terms, profile, and sometimes business categories, ending in handleFurtherNavigation. A
 * countdown timer controls when resend appears, count caps successful resends, and otpEnterCount
 * is attached to every AnalyticsTracker2 event.
 */
package com.obvevel.commerce.ui.onboarding.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.appsflyer.AppsFlyerLib
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.catalog.category.BusinessCategory
import com.obvevel.commerce.api.model.device.DeviceData
import com.obvevel.commerce.api.model.multiLanguage.MultiLanguageResponse
import com.obvevel.commerce.api.model.onboarding.otp.ReadOTPData
import com.obvevel.commerce.api.model.onboarding.otp.RequestOtpBody
import com.obvevel.commerce.api.model.onboarding.otp.VerifyOTPData
import com.obvevel.commerce.api.model.sme.profile.SmeProfile
import com.obvevel.commerce.api.model.terms.TncResponse
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.databinding.FragmentOtpInputBinding
import com.obvevel.commerce.services.SvFirebaseMessagingService
import com.obvevel.commerce.ui.TermsConditionsDialog
import com.obvevel.commerce.ui.bottomsheet.ChangeLanguageFragment
import com.obvevel.commerce.ui.dashboard.DashboardActivity
import com.obvevel.commerce.ui.onboarding.NewOnboardingActivity
import com.obvevel.commerce.ui.onboarding.viewmodel.NewOnboardingViewModel
import com.obvevel.commerce.ui.smeprofile.AccountDeletionInProgressActivity
import com.obvevel.commerce.utils.AppConstants
import com.obvevel.commerce.utils.CommerceUtils
import com.obvevel.commerce.utils.OrderUtils
import com.obvevel.commerce.utils.OtpTextWatcher
import com.obvevel.commerce.utils.hide
import com.obvevel.commerce.utils.analytics.ActivityHolder
import com.obvevel.commerce.utils.analytics.AnalyticsEvent
import com.obvevel.commerce.utils.analytics.AnalyticsTracker
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2
import com.obvevel.ui.components.snackbar.SnackbarHelper
import java.io.Serializable
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Acts as its own focus and click listener, so onFocusChange and onClick must tell the four boxes
 * and the buttons apart by comparing view identity.
 */
class OTPInputFragment : Hilt_OTPInputFragment(), View.OnFocusChangeListener, View.OnClickListener {
    private var _binding: FragmentOtpInputBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Observers, timer callbacks and the
     * delayed dialog post all reach through it, so using it outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * Dereferenced in initViewModel during onViewCreated, so it must already be assigned by then;
     * nothing in this class assigns it.
     */
    lateinit var onboardingViewModel: NewOnboardingViewModel
    /**
     * Counts verify taps made while online. getSecureProps reports it as No_of_attempts, and
     * because the increment comes before the event is built, the first attempt is sent as 1.
     */
    private var otpEnterCount = 0
    private lateinit var termsAndConditionsBottomSheet: TermsConditionsDialog
    var mobileNumber: String? = ""


    /**
     * Accepting the terms records the acceptance and then continues the same way as a terms
     * response that needs no dialog: it fetches profile details.
     */
    private val termsAndConditionsBottomSheetListener =
        object : TermsConditionsDialog.AcceptListener {
            override fun onAccept() {
                onboardingViewModel.setTnCAccepted()
                onboardingViewModel.fetchProfileDetails(false)
            }
        }

    private var timer: CountDownTimer? = null
    /**
     * Holds the number of successful resends left. It drops after each successful resend, and the
     * resend click is refused once it reaches 0. Starting from 3, three successful resends show 2,
     * 1 and 0 in their snackbars, and a fourth tap shows the resend-limit error.
     */
    var count = 3

    /**
     * Reset to AppConstants.timeoutMillis every time startTimer runs, so each countdown starts
     * from the full timeout.
     */
    private var startTime = AppConstants.timeoutMillis
    /**
     * Tick period in milliseconds, so onTick refreshes the countdown text once per second.
     */
    val countDownInterval: Long = 1000

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOtpInputBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModel()
        initViews()
    }

    /**
     * Runs on every key event and is also handed to each OtpTextWatcher. It first wipes all error
     * marks, so editing after a failed attempt clears the failure display, and it enables verify
     * only when all four boxes hold exactly one character.
     */
    private val verifyButtonVisibility: () -> Unit = {
        clearErrorsForOtp()
        binding.btnVerifyNumber.isEnabled =
            binding.editOtp1.length() == 1 && binding.editOtp2.length() == 1 && binding.editOtp3.length() == 1 && binding.editOtp4.length() == 1
    }

    private fun clearErrorsForOtp() {
        binding.inputOtp1.error = ""
        binding.inputOtp2.error = ""
        binding.inputOtp3.error = ""
        binding.inputOtp4.error = ""
        binding.txtOtpError.text = ""
    }

    /**
     * LiveData delivers to these observers only once the view lifecycle is started, which is after
     * initViews has run and assigned termsAndConditionsBottomSheet, so the terms observer never
     * finds that field unassigned.
     */
    private fun initViewModel() {
        onboardingViewModel.verifyOtp.observe(viewLifecycleOwner, otpVerifyLiveObserver)
        onboardingViewModel.tnc.observe(viewLifecycleOwner, tncStatusObserver)
        onboardingViewModel.multiLanguage.observe(viewLifecycleOwner, multiLanguageObserver)
        onboardingViewModel.stepIndex.observe(viewLifecycleOwner, bottomSheetStateObserver)
        onboardingViewModel.otpRequest.observe(viewLifecycleOwner, requestOTPObserver)
        onboardingViewModel.loading3.observe(viewLifecycleOwner, isLoadingObserver)
        onboardingViewModel.resendLoadingState.observe(viewLifecycleOwner, isResendLoadingObserver)
        onboardingViewModel.profileDetails.observe(viewLifecycleOwner, getProfileDetailsLiveData)
        onboardingViewModel.businessCategories.observe(viewLifecycleOwner, businessCategories)
    }

    private fun initViews() {
        // The onboarding-language flag works once. When it is set, the input setup is skipped, the
        // terms request that multiLanguageObserver also ends with is made, and the flag is cleared
        // so the next creation builds the normal code screen.
        if (Pref.isOnboardingLangSelected()) {
            onboardingViewModel.getTnCDetails()
            Pref.putBoolean("IS_ONBOARDING_LANG_SELECTED", false)
        } else {
            // Missing arguments give null here. In that case the instruction text keeps its layout
            // value, and verify and resend taps send nothing.
            mobileNumber = arguments?.getString("key_mobile_number", "")

            mobileNumber?.let {
                binding.textOtpInstruction.text =
                    getString(R.string.otp_sent_description, OrderUtils.prependCountryCode(it))
            }
            binding.toolbarOtp.setNavigationOnClickListener {
                requireActivity().onBackPressed()
            }

            binding.clContainer.setOnClickListener(this)
            binding.btnResend.setOnClickListener(this)
            binding.btnChangeNumber.setOnClickListener(this)
            binding.btnVerifyNumber.setOnClickListener(this)
            initOTPView()
            startTimer()

        }

        // Built on both branches, so the terms dialog exists whichever path was taken.
        // pendingRoute is cleared on every creation; the change-number click sets it again just
        // before going back.
        termsAndConditionsBottomSheet =
            TermsConditionsDialog(requireContext(), "", termsAndConditionsBottomSheetListener)
        (requireActivity() as NewOnboardingActivity).pendingRoute = null
    }

    /**
     * Wires the four boxes the same way. Index i lets the watcher and the key listener reach the
     * neighbours at i-1 and i+1.
     */
    private fun initOTPView() {
        val editTextList = listOf(
            binding.editOtp1,
            binding.editOtp2,
            binding.editOtp3,
            binding.editOtp4
        )

        for (i in editTextList.indices) {
            editTextList[i].onFocusChangeListener = this

            editTextList[i].addTextChangedListener(
                OtpTextWatcher(
                    i,
                    editTextList,
                    verifyButtonVisibility
                )
            )
            // Moves focus on key events. A full box plus a non-delete key moves forward, and an
            // empty box plus delete moves back. The first box never moves back and the last never
            // moves forward, which keeps i-1 and i+1 within 0..3.
            editTextList[i].setOnKeyListener { _, keyCode, _ ->
                when (i) {
                    0 -> {
                        if (editTextList[i].length() == 1 && keyCode != KeyEvent.KEYCODE_DEL) {
                            editTextList[i + 1].requestFocus()
                        }
                    }

                    in 1..2 -> {
                        if (editTextList[i].text.toString().isEmpty() && keyCode == KeyEvent.KEYCODE_DEL) {
                            editTextList[i - 1].requestFocus()
                        } else if (editTextList[i].length() == 1 && keyCode != KeyEvent.KEYCODE_DEL
                        ) {
                            editTextList[i + 1].requestFocus()
                        }
                    }

                    3 -> {
                        if (editTextList[i].text.toString()
                                .isEmpty() && keyCode == KeyEvent.KEYCODE_DEL
                        ) {
                            editTextList[i - 1].requestFocus()
                        }
                    }
                }
                verifyButtonVisibility()
                // Returning false leaves the event unconsumed, so the box still applies the
                // character or deletion itself.
                false
            }
        }
        // Focus starts on the first box, so typing begins there.
        binding.editOtp1.requestFocus()
    }

    /**
     * Handles three outcomes. Success with no terms object means acceptance is still needed, so
     * the sheet is collapsed and the dialog shown. Success with terms present, or any failure,
     * goes straight to profile details.
     */
    private val tncStatusObserver: Observer<ApiResponse<TncResponse>> =
        Observer { response ->
            if (response.isSuccess) {
                if (response.data?.terms == null) {
                    (activity as? NewOnboardingActivity)?.collapseBottomSheet()
                    val handler = Handler(Looper.getMainLooper())
                    // Posted 100 ms later on the main looper, so it runs after this callback
                    // returns and after the collapse has been requested.
                    handler.postDelayed({
                        termsAndConditionsBottomSheet.showDialog()
                    }, 100)

                } else {
                    onboardingViewModel.fetchProfileDetails(false)
                }
            } else {
                onboardingViewModel.fetchProfileDetails(false)
            }
        }

    /**
     * Mirrors loading3 onto the verify button's loading state.
     */
    private val isLoadingObserver = Observer<Boolean> { isLoading ->
        if (isLoading) {
            binding.btnVerifyNumber.setLoading(true)
        } else {
            binding.btnVerifyNumber.setLoading(false)
        }
    }


    /**
     * Mirrors resendLoadingState onto the resend button's loading state.
     */
    private val isResendLoadingObserver = Observer<Boolean> { isLoading ->
        if (isLoading) {
            binding.btnResend.setLoading(true)
        } else {
            binding.btnResend.setLoading(false)
        }
    }

    /**
     * Shared by resend and failed verification: it empties every box and refocuses the first, so
     * the next code is typed from the start.
     */
    fun clearOtpFields() {
        with(binding) {
            editOtp1.setText("")
            editOtp2.setText("")
            editOtp3.setText("")
            editOtp4.setText("")
            editOtp1.requestFocus()
        }
    }

    /**
     * Handles the resend result. The resend spinner stops on every path, and a null resource is
     * treated as a network failure. On success the countdown restarts and count drops before it
     * goes into the snackbar text, so the message shows how many resends remain after this one.
     */
    private val requestOTPObserver =
        Observer<Resource<ApiResponse<ReadOTPData>>?> { resource ->
            binding.btnResend.setLoading(false)
            if (resource != null) {
                resource.handle { _, response ->
                    if (response.isSuccess) {
                        AnalyticsTracker.trackMobileChange(
                            "c_Resend_OTP",
                            ActivityHolder(requireActivity())
                        )
                        startTimer()
                        count--
                        val snackbar = SnackbarHelper.makeSuccess(
                            binding.btnResend,
                            getString(R.string.otp_sent, count),
                            Snackbar.LENGTH_LONG
                        )
                        snackbar?.show()
                    } else {
                        AnalyticsTracker.trackMobileChange(
                            "c_Resend_OTP",
                            ActivityHolder(requireActivity()),
                            response.getErrorMessage(requireContext())
                        )

                        val snackbar = SnackbarHelper.makeError(
                            binding.btnResend,
                            response.getErrorMessage(requireContext())
                        )
                        snackbar?.show()
                    }
                }
            } else {
                SnackbarHelper.makeError(
                    binding.btnResend,
                    getString(R.string.network_error),
                    Snackbar.LENGTH_LONG
                )?.show()
            }
        }

    /**
     * Handles the verify result. The three buttons locked by the verify tap are re-enabled before
     * the outcome is checked, so neither branch leaves them disabled.
     */
    private val otpVerifyLiveObserver =
        Observer<Resource<ApiResponse<VerifyOTPData>>> { otpResource ->
            binding.btnVerifyNumber.setLoading(false)
            binding.btnVerifyNumber.isEnabled = true
            binding.btnResend.isEnabled = true
            binding.btnChangeNumber.isEnabled = true
            otpResource.handle { _, response ->
                when (response.isSuccess) {
                    false -> {
                        // The boxes are emptied before the error marks are set. In the reverse
                        // order, verifyButtonVisibility, if triggered by the emptied boxes, would
                        // wipe the marks at once.
                        clearOtpFields()
                        setErrorForOtp()
                        binding.txtOtpError.visibility = View.VISIBLE
                        val errorMessage = response.getErrorMessage(requireContext())
                        // A message containing the account-deletion wording opens
                        // AccountDeletionInProgressActivity and sends the onboarding activity back
                        // to the mobile input screen instead of showing the text. Every other
                        // message goes into txtOtpError.
                        if (errorMessage.contains("Deleted for transacting on SOLV")){
                            val activity =  activity as? NewOnboardingActivity
                            activity?.let {
                                with(it){
                                    startActivity(Intent(it, AccountDeletionInProgressActivity::class.java))
                                    showFragment(mobileInputFragment,false)
                                }
                            }}else{
                        binding.txtOtpError.text =  errorMessage}
                        // The failure event and the Login_failure event are sent for both kinds of
                        // message.
                        val props: HashMap<String, Any> = hashMapOf(
                            "Action" to "OTP_Failed"
                        )

                        val event = AnalyticsEvent(
                            "Onboarding",
                            "OTP_Failed",
                            getSecureProps(),
                            "OTP_Failed",
                            props = props.mapValues { it.value.toString() }
                        )

                        AnalyticsTracker2.trackAnalyticsEvent(event)

                        AnalyticsTracker.trackMobileChange(
                            "Login_failure",
                            ActivityHolder(requireActivity()),
                            response.getErrorMessage(requireContext())
                        )
                    }

                    true -> {
                        // With no data in a successful response, nothing further happens: the user
                        // stays here with the buttons enabled.
                        response.data?.let { data ->
                            saveAuthDetails(data)
                            AnalyticsTracker2.trackJourneyEvent("OTP_Successful",getSecureProps())
                            AnalyticsTracker.trackMobileChange(
                                "Login_successful",
                                ActivityHolder(requireActivity())
                            )

                            // Starts the post-login chain. The language answer arrives in
                            // multiLanguageObserver, which leads on to terms and then profile.
                            onboardingViewModel.getMultiLanguageStatus()

                            //send device details
                            val deviceData = DeviceData(
                                CommerceUtils.getAndroidId(requireContext()),
                                "LOGIN",
                                "COMMERCE",
                                null
                            )
                            // Reports this login with the device's Android id.
                            onboardingViewModel.sendDeviceData(deviceData)
                            context?.let {
                                // Keeps a comma-separated history of numbers that have logged in
                                // on this device, with the current number moved to the end by
                                // updateMobileNumberInPrefForFOS, and stores the device id beside
                                // it. Skipped when mobileNumber is null or empty.
                                if (!mobileNumber.isNullOrEmpty()) {
                                    val mobilenumber = it.getSharedPreferences(
                                        "moengage_shared_pref",
                                        Context.MODE_PRIVATE
                                    ).getString("mobile_number_for_FOS", null)
                                    val updatedMobileNumbers =
                                        updateMobileNumberInPrefForFOS(
                                            mobilenumber,
                                            mobileNumber ?: ""
                                        )
                                    val deviceId = CommerceUtils.getAndroidId(requireContext())
                                    it.getSharedPreferences(
                                        "moengage_shared_pref",
                                        Context.MODE_PRIVATE
                                    ).edit()
                                        .putString(
                                            "device_id_for_FOS",
                                            deviceId
                                        )
                                        .apply()
                                    it.getSharedPreferences(
                                        "moengage_shared_pref",
                                        Context.MODE_PRIVATE
                                    ).edit()
                                        .putString(
                                            "mobile_number_for_FOS",
                                            updatedMobileNumbers
                                        )
                                        .apply()
                                }
                            }
                        }

                    }
                }
            }

        }

    /**
     * Only a successful response with multi-language on and no language chosen opens the
     * non-cancellable language sheet and stops there. Every other response, failures included,
     * saves the language preferences and moves on to terms.
     */
    private val multiLanguageObserver: Observer<ApiResponse<MultiLanguageResponse>> =
        Observer { multiLanguage ->
            if (multiLanguage.isSuccess && multiLanguage.data?.isMultiLangEnabled == true && multiLanguage.data?.selectedLang == null) {

                (activity as? NewOnboardingActivity)?.let {
                    val languageBottomSheet = ChangeLanguageFragment().apply {
                        setParams(cancellable = false, isOTPScreen = true)
                    }
                    languageBottomSheet.show(it.supportFragmentManager, "ChangeLanguageFragment")
                }

            } else {
                if (multiLanguage.data?.selectedLang != null) {
                    // selectedLang is saved only when present, and the onboarding language falls
                    // back to "en" when the server sends none.
                    Pref.setPreferredLanguage(multiLanguage.data?.selectedLang!!)
                }
                Pref.putBoolean("KEY_MULTILANGUAGE", multiLanguage.data?.isMultiLangEnabled ?: false)
                if (multiLanguage.data?.onBoardingSelectedLanguage.isNullOrEmpty()) {
                    Pref.setOnboardingLanguage("en")
                } else Pref.setOnboardingLanguage(multiLanguage.data?.onBoardingSelectedLanguage)
                onboardingViewModel.getTnCDetails()
            }
        }

    /**
     * stepIndex is read as a BottomSheetBehavior state. Only STATE_EXPANDED shows the app bar and
     * instruction text, every other state hides them, and null leaves them as they are.
     */
    private val bottomSheetStateObserver = Observer<Int?> {
        if (it != null) {
            when (it) {
                BottomSheetBehavior.STATE_EXPANDED -> {
                    binding.appBarLayout.visibility = View.VISIBLE
                    binding.textOtpInstruction.visibility = View.VISIBLE
                }

                else -> {
                    hide(binding.appBarLayout)
                    hide(binding.textOtpInstruction)
                }
            }
        }
    }

    /**
     * A single space is non-empty, so each box shows its error state without any wording of its
     * own; the message appears once, in txtOtpError. clearErrorsForOtp resets with an empty
     * string.
     */
    fun setErrorForOtp() {
        binding.inputOtp1.error = " "
        binding.inputOtp2.error = " "
        binding.inputOtp3.error = " "
        binding.inputOtp4.error = " "
        binding.editOtp1.requestFocus()
    }

    /**
     * Builds and starts a new countdown held in timer. While it ticks, resend stays hidden and
     * change-number stays visible. When it finishes, the countdown hides, resend appears and a
     * timeout event is logged.
     */
    fun startTimer() {
        startTime = AppConstants.timeoutMillis
        timer = object : CountDownTimer(startTime, countDownInterval) {
            // Runs on the main thread through binding, which is why onDestroyView cancels the
            // timer.
            override fun onFinish() {

                /** this is called after the count is finished */
                binding.textResendCountdown.visibility = View.INVISIBLE
                binding.btnResend.visibility = View.VISIBLE
                binding.btnChangeNumber.visibility = View.VISIBLE
                AnalyticsTracker.trackMobileChange(
                    "c_OTP_failed",
                    ActivityHolder(requireActivity()),
                    "OTP time out"
                )
            }

            override fun onTick(millisUntilFinished: Long) {
                /** this is the countdown triggered every 1 seconds */
                val displayString = timeString(millisUntilFinished)
                binding.btnResend.visibility = View.INVISIBLE
                binding.btnChangeNumber.visibility = View.VISIBLE
                binding.textResendCountdown.visibility = View.VISIBLE
                binding.textResendCountdown.text = getString(R.string.resend_otp_in, displayString)
            }
        }
        timer?.start()
    }

    /**
     * Gives whole seconds, truncated and zero-padded to two digits: 45,300 ms gives "45" and 5,999
     * ms gives "05". Values of 100 seconds or more print three digits.
     */
    private fun timeString(time: Long): String =
        String.format(Locale.getDefault(), "%02d", TimeUnit.MILLISECONDS.toSeconds(time))

    /**
     * Joins the four boxes in order, so "4", "0", "7", "1" gives "4071". An empty box makes it
     * shorter, but verify is enabled only when all four hold one character.
     */
    private fun getOTPString(): String {
        return "${binding.editOtp1.text}${binding.editOtp2.text}${binding.editOtp3.text}${binding.editOtp4.text}"
    }

    /**
     * Looks up defaultCategoryId among the returned children; a match saves that child's id and
     * title. handleFurtherNavigation runs once per response, either after the match or through the
     * isPopulated fallback, which also covers failure and empty children. With defaultCategoryId
     * "12" and child ids "7" and "12", the second child is saved and navigation follows.
     */
    private val businessCategories =
        Observer<ApiResponse<BusinessCategory>> { businessCategories ->
            var isPopulated = false
            if (businessCategories.isSuccess) {
                if (!businessCategories?.data?.children.isNullOrEmpty()) {
                    businessCategories?.data?.children?.find { it.id == defaultCategoryId }?.let {
                        Pref.setCategoryId(it.id)
                        Pref.setBusCat(it.title)
                        isPopulated = true
                        handleFurtherNavigation()
                    }
                }
            }
            if (!isPopulated)
                handleFurtherNavigation()
        }

    /**
     * Written by the profile observer just before fetchBusinessCategories and read when the
     * categories arrive, so it has to be set first.
     */
    var defaultCategoryId = ""

    /**
     * Both branches open DashboardActivity and finish the onboarding activity. When the device
     * flag KEY_COACH_DASHBOARD_DONE is false, the keyboard is hidden and the bottom sheet expanded
     * first. Nothing opens if the fragment is not attached to a NewOnboardingActivity.
     */
    fun handleFurtherNavigation(){
        if (Pref.getDeviceBoolean("KEY_COACH_DASHBOARD_DONE")) {
            val activity = (activity as? NewOnboardingActivity)
            activity?.run {
                startActivity(Intent(activity, DashboardActivity::class.java))
                activity.finish()
            }
        } else {

            OrderUtils.hideKeyboardFor(this@OTPInputFragment)
            (activity as? NewOnboardingActivity)?.expandBottomSheet()

            val activity = (activity as? NewOnboardingActivity)
            activity?.run {
                startActivity(Intent(activity, DashboardActivity::class.java))
                activity.finish()
            }
        }
    }

    /**
     * Rebuilds the stored comma list so newPhoneNumber is last and appears once. Empty or blank
     * pieces are dropped, but entries are not trimmed, so " 111" and "111" count as different.
     * Example: "111,222,," with new "111" keeps 111 and 222, removes 111, then appends it, giving
     * "222,111". A null or empty list returns the new number alone.
     */
    fun updateMobileNumberInPrefForFOS(phoneNumbers: String?, newPhoneNumber: String): String {
        if (phoneNumbers.isNullOrEmpty()) return newPhoneNumber
        var dataList = phoneNumbers.split(",").filter { it.isNotEmpty() && it.isNotBlank() }
        dataList = dataList.filter { phoneNumber ->
            phoneNumber != newPhoneNumber
        }
        val newList: ArrayList<String?> = arrayListOf()
        newList.addAll(dataList)
        newList.add(newPhoneNumber)
        return newList.joinToString(",")
    }

    /**
     * A null result or a failure goes straight to navigation. On success, if the first
     * sell-wish-list entry differs from the saved category id, navigation waits for the
     * business-categories lookup; otherwise it runs at once.
     */
    private val getProfileDetailsLiveData =
        Observer<Resource<ApiResponse<SmeProfile>>?> { result ->
            if (result == null) {
                handleFurtherNavigation()
            } else {
                result.handle { _, response ->
                    if (response.isSuccess) {
                        var isPopulated = false
                        response.data?.sme?.sellWishList?.firstOrNull()?.let {
                            if (it != Pref.getCategoryId()) {
                                defaultCategoryId = it
                                onboardingViewModel.fetchBusinessCategories()
                                isPopulated = true
                            }
                        }

                        if (!isPopulated)
                            handleFurtherNavigation()

                        // These writes still run in this callback after navigation has been
                        // requested, because startActivity and finish do not stop the current
                        // code.
                        response.data?.deliveredOrderCount?.let {
                            Pref.putString("delivered_order_count", it)
                        }
                        // Sellers on the revamped order flow get the fulfilment buckets as their Sales tab.
                        Pref.putBoolean("SELLER REVAMP", response.data?.sellerRevampEnabled == true)
                    } else {
                        handleFurtherNavigation()
                    }
                }
            }
        }

    /**
     * Builds a new map on each call, holding otpEnterCount as it stands at that moment.
     */
    fun getSecureProps(): HashMap<String, Serializable> {
        val secureProps = hashMapOf<String, Serializable>()
        secureProps["No_of_attempts"] = otpEnterCount
        return secureProps
    }

    /**
     * Saves what later requests need. The access token is always stored and the refresh token only
     * when present. The mobile number is stored and also becomes the AppsFlyer customer user id.
     * Finally an FCM token fetch is started.
     */
    private fun saveAuthDetails(data: VerifyOTPData) {
        ch.qos.logback.classic.gaffer.SessionFlags.c_3 = false
        Pref.setAccessToken(data.accessToken)
        data.refreshToken?.let {
            Pref.putString("KEY_REFRESH_TOKEN", it)
        }
        mobileNumber?.let {
            Pref.putString("MOBILE NUMBER", it)
        }

        mobileNumber?.let { AppsFlyerLib.getInstance().setCustomerUserId(it) }

        SvFirebaseMessagingService.fetchFcmToken()

    }

    private fun stopTimer() {
        timer?.cancel()
    }

    /**
     * binding is nulled before the timer is cancelled, but both steps run on the main thread, so
     * no tick can fall between them.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        stopTimer()
    }

    /**
     * Highlights the code area while any box has focus and resets it when focus leaves. selectAll
     * makes the next digit typed replace the selected one. Focusing a box also expands the
     * onboarding bottom sheet.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (v == binding.editOtp1 || v == binding.editOtp2 || v == binding.editOtp3 || v == binding.editOtp4
        ) {
            if (hasFocus) {
                (v as? EditText)?.selectAll()
                (activity as? NewOnboardingActivity)?.expandBottomSheet()
                binding.textOtpHint.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.blue100
                    )
                )
                binding.viewOtpBg.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.blueTint
                    )
                )
            } else {
                binding.textOtpHint.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.grey60
                    )
                )
                binding.viewOtpBg.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.transparent
                    )
                )
            }
        }
    }

    /**
     * Branches on view identity; any other view is ignored.
     */
    override fun onClick(view: View?) {
        when {

            // Tapping the background takes focus from all boxes, which restores the grey hint
            // through onFocusChange, and hides the keyboard.
            view == binding.clContainer -> {
                binding.editOtp1.clearFocus()
                binding.editOtp2.clearFocus()
                binding.editOtp3.clearFocus()
                binding.editOtp4.clearFocus()
                OrderUtils.hideKeyboardFor(this@OTPInputFragment)
            }

            // Taps made while offline only show an error and do not count as attempts.
            view == binding.btnVerifyNumber -> {
                if (CommerceUtils.isNetworkAvailable(requireContext())) {
                    otpEnterCount++
                    val props: HashMap<String, Any> = hashMapOf(
                        "Action" to "verify_OTP"
                    )

                    val event = AnalyticsEvent(
                        "Onboarding",
                        "verify_OTP",
                        getSecureProps(),
                        "verify_OTP",
                        props = props.mapValues { it.value.toString() }

                    )

                    AnalyticsTracker2.trackAnalyticsEvent(event)
                    OrderUtils.hideKeyboardFor(this@OTPInputFragment)
                    // Verifying stops the countdown and shows resend at once, so a user waiting on
                    // a slow or failed check can still ask for a new code.
                    binding.btnResend.visibility = View.VISIBLE
                    stopTimer()
                    binding.textResendCountdown.visibility = View.INVISIBLE

                    // Resend and change-number stay locked until otpVerifyLiveObserver re-enables
                    // them. With a null mobileNumber nothing is sent and both stay enabled.
                    mobileNumber?.let {
                        binding.btnResend.isEnabled = false
                        binding.btnChangeNumber.isEnabled = false
                        onboardingViewModel.validateOtp(
                            RequestOtpBody(
                                OrderUtils.prependCountryCode(
                                    it
                                ), getOTPString(), true
                            )
                        )
                    }
                    AnalyticsTracker.trackMobileChange(
                        "c_Submit_OTP",
                        ActivityHolder(requireActivity())
                    )
                } else {
                    val snackbar = SnackbarHelper.makeError(
                        binding.btnVerifyNumber,
                        getString(R.string.no_network_error),
                        Snackbar.LENGTH_LONG
                    )
                    snackbar?.show()
                }
            }

            // The tap clears the boxes and the error and is logged even when the limit refuses it.
            // A new code is requested only when count is above 0 and the number is known.
            view == binding.btnResend -> {
                clearOtpFields()
                hide(binding.txtOtpError)

                val props: HashMap<String, Any> = hashMapOf(
                    "Action" to "Resend_OTP"
                )

                val event = AnalyticsEvent(
                    "Onboarding",
                    "Resend_OTP",
                    getSecureProps(),
                    "Resend_OTP",
                    props = props.mapValues { it.value.toString() }

                )

                AnalyticsTracker2.trackAnalyticsEvent(event)
                if (count > 0) mobileNumber?.let {
                    onboardingViewModel.requestOtp(
                        true,
                        OrderUtils.prependCountryCode(it)
                    )
                } else SnackbarHelper.makeError(
                    binding.btnVerifyNumber,
                    getString(R.string.resend_limit),
                    Snackbar.LENGTH_LONG
                )?.show()
            }

            // Stops the countdown and stores the current number in pendingRoute, so it is already
            // there when the back navigation runs.
            view == binding.btnChangeNumber -> {
                stopTimer()

                val props: HashMap<String, Any> = hashMapOf(
                    "Action" to "change_mobile_number"
                )

                val event = AnalyticsEvent(
                    "Onboarding",
                    "change_mobile_number",
                    getSecureProps(),
                    "change_mobile_number",
                    props = props.mapValues { it.value.toString() }

                )

                AnalyticsTracker2.trackAnalyticsEvent(event)


                AnalyticsTracker.trackMobileChange(
                    "c_Change_phone_number", ActivityHolder(requireActivity()),
                    null, mobileNumber
                )
                (requireActivity() as NewOnboardingActivity).pendingRoute = mobileNumber
                activity?.onBackPressed()
            }

        }
    }

    companion object {
        /** FragmentResultObserver case 8: the language list, handled as multiLanguageObserver does. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onMultiLanguageChanged(fragment: OTPInputFragment, value: ApiResponse<*>) {
            (fragment.multiLanguageObserver as Observer<Any?>).onChanged(value)
        }

        /** FragmentEventObserver case 14: an OTP verification result, handled as otpVerifyLiveObserver does. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onOtpVerifyChanged(fragment: OTPInputFragment, value: Resource<Any?>) {
            (fragment.otpVerifyLiveObserver as Observer<Any?>).onChanged(value)
        }

        /** ObserverDispatcher case 7: an OTP request result. */
        @Suppress("UNCHECKED_CAST")
        fun onOtpRequested(fragment: OTPInputFragment, value: Resource<*>) {
            (fragment.requestOTPObserver as Observer<Any?>).onChanged(value)
        }

        /** OTPInputResultObserver, OTPInputStateObserver and OTPInputStatusObserver: each value goes to its observer. */
        @JvmStatic
        fun onTncStatusChanged(fragment: OTPInputFragment, value: ApiResponse<TncResponse>) =
            fragment.tncStatusObserver.onChanged(value)

        /**
         * Forwards to bottomSheetStateObserver, which ignores a null value.
         */
        @JvmStatic
        fun onBottomSheetStateChanged(fragment: OTPInputFragment, value: Int?) = fragment.bottomSheetStateObserver.onChanged(value)

        /**
         * Forwards the verify button's loading state.
         */
        @JvmStatic
        fun onLoadingChanged(fragment: OTPInputFragment, value: Boolean) = fragment.isLoadingObserver.onChanged(value)

        /**
         * Forwards the resend button's loading state.
         */
        @JvmStatic
        fun onResendLoadingChanged(fragment: OTPInputFragment, value: Boolean) = fragment.isResendLoadingObserver.onChanged(value)

        /**
         * A null value passes the cast and takes the observer's navigate-now path.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onProfileDetailsChanged(fragment: OTPInputFragment, value: Resource<*>) =
            (fragment.getProfileDetailsLiveData as Observer<Any?>).onChanged(value)

        /**
         * Leads to navigation like a real categories response, using whatever defaultCategoryId
         * holds at that moment.
         */
        @JvmStatic
        fun onBusinessCategoriesChanged(fragment: OTPInputFragment, value: ApiResponse<BusinessCategory>) =
            fragment.businessCategories.onChanged(value)

        const val MAX_RETRIES = 3
    }
}
