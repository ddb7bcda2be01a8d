/*
 * Collects a mobile number in an onboarding bottom sheet and requests an OTP for it through
 * NewOnboardingViewModel. Each text edit revalidates the number and publishes a
 * MobileNumberFormState, and that state's observer enables or disables the request button. A click
 * checks the network, then calls requestOtp with the country code prepended. The otpRequest result
 * either opens OTPInputFragment with the typed number or shows the error in a snackbar, while
 * loading3 drives the button spinner and stepIndex shows or hides the app bar. Every observer
 * reads the view binding, so all of them are registered on viewLifecycleOwner.
 */
package com.obvevel.commerce.ui.onboarding.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.onboarding.otp.ReadOTPData
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.databinding.FragmentMobileInputBinding
import com.obvevel.commerce.ui.onboarding.NewOnboardingActivity
import com.obvevel.commerce.ui.onboarding.state.MobileNumberFormState
import com.obvevel.commerce.ui.onboarding.viewmodel.NewOnboardingViewModel
import com.obvevel.commerce.utils.CommerceUtils
import com.obvevel.commerce.utils.ValidationUtils
import com.obvevel.commerce.utils.doAfterTextChanged
import com.obvevel.commerce.utils.hide
import com.obvevel.commerce.utils.analytics.ActivityHolder
import com.obvevel.commerce.utils.analytics.AnalyticsTracker
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2
import com.obvevel.ui.components.snackbar.SnackbarHelper
import javax.inject.Inject

class MobileInputFragment: Hilt_MobileInputFragment(), View.OnClickListener, View.OnFocusChangeListener {


    private var _binding: FragmentMobileInputBinding? = null

    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView clears
     * _binding.
     */
    private val binding get() = _binding!!


    @Inject lateinit var onboardingViewModel: NewOnboardingViewModel

    /**
     * Only the success case of the Resource is handled; a success whose payload reports failure is
     * logged and shown as a snackbar anchored to the request button.
     */
    private val requestOtpObserver = Observer<Resource<ApiResponse<ReadOTPData>>> { response ->

        response.onSuccess { _, content ->

            if(content.isSuccess) {
                val otpFragment = OTPInputFragment()
                val bundle = Bundle()
                // The number is read from the field when the response arrives, and it lacks the
                // country code that onClick prepended for the request.
                bundle.putString("key_mobile_number", binding.editTextPhone.text.toString())
                otpFragment.arguments = bundle
                (activity as? NewOnboardingActivity)?.showFragment(otpFragment,true)

                AnalyticsTracker.trackMobileChange("c_OTP_success",
                    ActivityHolder(requireActivity()))

            } else {

                AnalyticsTracker.trackMobileChange("c_OTP_failed",
                    ActivityHolder(requireActivity()),content.getErrorMessage(requireContext()))

                SnackbarHelper.make(binding.btnRequestOtp, content.getErrorMessage(requireContext()), 0)?.show()
            }
        }
    }

    internal val isLoadingObserver = Observer<Boolean> { isLoading ->
        if (isLoading) {
            binding.btnRequestOtp.setLoading(true)
        } else {
            binding.btnRequestOtp.setLoading(false)
        }
    }

    /**
     * The analytics event fires on every emission while the field holds exactly 10 characters, so
     * LiveData redelivering its last value to a re-created view logs it again.
     */
    private val mobileFormStateObserver = Observer<MobileNumberFormState> { uiState ->
        // Tracker
        if(binding.editTextPhone.text.toString().length == 10){
            AnalyticsTracker.trackMobileChange("Phone_number_entered",
                ActivityHolder(requireActivity()), null, binding.editTextPhone.text.toString())
        }

        binding.btnRequestOtp.isEnabled = uiState.isFormValid
    }

    /**
     * The app bar shows only for STATE_EXPANDED; any other value, e.g. STATE_COLLAPSED, hides it,
     * and null changes nothing.
     */
    private val bottomSheetStateObserver = Observer<Int> { i ->
        i?.let {
            if (it == BottomSheetBehavior.STATE_EXPANDED) {
                binding.appBarLayout.visibility = View.VISIBLE
            } else {
                binding.appBarLayout.hide()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both steps need the binding made in onCreateView; observers on viewLifecycleOwner detach
        // when the view is destroyed.
        initViews()
        initViewModel()
    }


    private fun initViewModel() {
        onboardingViewModel.stepIndex.observe(viewLifecycleOwner,bottomSheetStateObserver)
        onboardingViewModel.onboardingStateData.observe(viewLifecycleOwner,mobileFormStateObserver)
        onboardingViewModel.loading3.observe(viewLifecycleOwner,isLoadingObserver)

        onboardingViewModel.otpRequest.observe(viewLifecycleOwner, requestOtpObserver)
    }

    private fun initViews() {
        binding.btnClose.setOnClickListener(this)

        // The TextInputLayout is found inside the phone view; editText!! throws if that layout
        // holds no edit text.
        val mobileNumberField = binding.editTextPhone.findViewById<TextInputLayout>(R.id.phoneNumber)
        val mobileEditText = mobileNumberField.editText!!
        mobileEditText.setOnFocusChangeListener(this)
        mobileEditText.hint = getString(R.string.mobile_number_hint)
        // Each edit expands the sheet and republishes the form state, which in turn sets the
        // button's enabled flag.
        doAfterTextChanged(mobileEditText) {
            (activity as? NewOnboardingActivity)?.expandBottomSheet()
            isFormValid()
        }

        binding.btnRequestOtp.setOnClickListener(this)
    }

    // Publishes the validation result of the entered mobile number to the form state
    private fun isFormValid() {
        val mobileNumber = binding.editTextPhone.text.toString()
        // Example: a number ValidationUtils rejects yields the invalid_mobile_number message and
        // false, which disables the request button.
        if (!ValidationUtils.isValidMobileNumber(mobileNumber)) {
            onboardingViewModel.onboardingStateData.value =
                MobileNumberFormState(R.string.invalid_mobile_number, false, 0)
        } else {
            onboardingViewModel.onboardingStateData.value = MobileNumberFormState(null, true, 0)
        }
    }

    override fun onClick(v: View?) {

        if(v == binding.btnClose) {
            (activity as? NewOnboardingActivity)?.collapseBottomSheet()
        } else if (v == binding.btnRequestOtp) {

            // Without a network, nothing is requested and only a snackbar is shown.
            if (CommerceUtils.isNetworkAvailable(requireContext())) {
                onboardingViewModel.requestOtp(false, ValidationUtils.prependCountryCode(binding.editTextPhone.text.toString()))
                AnalyticsTracker2.trackJourneyEvent("Enter_Mobile", null)
                AnalyticsTracker.trackMobileChange("c_OTP_request", ActivityHolder(this.requireActivity()))
                (requireActivity() as NewOnboardingActivity).pendingRoute?.let {
                    // Logged only when the host has a pending route; the plain cast above throws
                    // ClassCastException if another activity hosts this fragment.
                    AnalyticsTracker.trackMobileChange("c_Change_phone_number_latest", ActivityHolder(this.requireActivity()), null, binding.editTextPhone.text.toString())
                }
            } else {
                SnackbarHelper.make(binding.btnRequestOtp, getString(R.string.no_network_error), 0)?.show()
            }
        }
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // The edit text is looked up again on each call; only gaining focus expands the sheet, and
        // losing it does nothing.
        val mobileNumberField = binding.editTextPhone.findViewById<TextInputLayout>(R.id.phoneNumber)
        val mobileEditText = mobileNumberField.editText
        if(v == mobileEditText && hasFocus) {
            (activity as? NewOnboardingActivity)?.expandBottomSheet()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentMobileInputBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared because the fragment outlives its view; any later binding read then throws.
        _binding = null
        super.onDestroyView()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged once per fragment creation, before any view exists.
        AnalyticsTracker.trackMobileChange("p_Login_screen", ActivityHolder(this.requireActivity()))
    }

    /**
     * Each function hands a value straight to one private observer, bypassing LiveData. The cast
     * to Observer<Any?> drops the compile-time type check, so a value of the wrong type fails with
     * ClassCastException inside the observer. Because those observers read binding, calls must
     * come while the view exists.
     */
    companion object {
        /** ObserverDispatcher case 2: an OTP request result, handled as requestOtpObserver does. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onRequestOtpResult(fragment: MobileInputFragment, value: Resource<*>) = (fragment.requestOtpObserver as Observer<Any?>).onChanged(value)

        /** FragmentEventObserver case 13: the bottom sheet state, handled as bottomSheetStateObserver does. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onBottomSheetStateChanged(fragment: MobileInputFragment, state: Int?) {
            (fragment.bottomSheetStateObserver as Observer<Any?>).onChanged(state)
        }

        /** ObserverDispatcher case 6: a new mobile number form state. */
        @Suppress("UNCHECKED_CAST")
        fun onMobileNumberFormState(fragment: MobileInputFragment, value: MobileNumberFormState) {
            (fragment.mobileFormStateObserver as Observer<Any?>).onChanged(value)
        }
    }
}
