/*
 * Drives an OTP entry screen for a transaction. It reads the mobile number, toolbar text, code
 * length and transaction id from its arguments, then lets the user type a code, verify it, resend
 * it a limited number of times, or leave. Clicks go through onClick to otpTransactionsViewModel,
 * and results come back through five LiveData observers that forward to companion handlers, which
 * update the binding. A CountDownTimer hides the resend button until it runs out and is restarted
 * after each successful resend. Verify success, cancel, close, toolbar navigation and, when a
 * transaction id is held, the first back press all ask a view model for the transaction's order
 * status.
 */
package com.obvevel.commerce.ui.onboarding.fragments

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.paylater.davinta.DavintaOTP
import com.obvevel.commerce.api.model.paylater.davinta.DavintaOTPRequest
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.databinding.GenericOtpFragmentBinding
import com.obvevel.commerce.ui.onboarding.NewOnboardingActivity
import com.obvevel.commerce.ui.paylater.viewmodel.PayLaterRepaymentViewModel
import com.obvevel.commerce.ui.payment.viewmodel.PayLaterViewModel
import com.obvevel.commerce.utils.AppConstants
import com.obvevel.commerce.utils.CommerceUtils
import com.obvevel.commerce.utils.OrderUtils
import com.obvevel.commerce.utils.hide
import com.obvevel.ui.components.snackbar.SnackbarHelper
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import java.util.concurrent.TimeUnit

@AndroidEntryPoint
class GenericOTPFragment : Hilt_GenericOTPFragment(R.layout.fragment_generic_otp_input),
    View.OnFocusChangeListener,
    View.OnClickListener {

    /**
     * Must be assigned before onViewCreated, since initViewModel observes its LiveData and the
     * click handlers call it.
     */
    lateinit var otpTransactionsViewModel: PayLaterRepaymentViewModel
    /**
     * Incremented on each verify tap made while the network is available.
     */
    private var otpEnterCount = 0

    /**
     * Resends left. It starts at MAX_RETRIES and drops by one per successful resend, so with 3 the
     * snackbar reports 2, 1, then 0, and the next tap shows the resend limit message instead.
     */
    private var count = MAX_RETRIES

    /**
     * Digits in a complete code. It is replaced from arguments in initViews, where create passes
     * 6, and is used both as the input's max length and as the exact length that enables verify.
     */
    private var otpLength = 4
    private lateinit var timer: CountDownTimer
    val countDownInterval = 1000L
    /**
     * Reset to AppConstants.timeoutMillis every time startTimer runs.
     */
    private var startTime: Long = AppConstants.timeoutMillis
    private var mobileNumber: String? = ""
    private var toolbarText: String? = ""

    private var _binding: GenericOtpFragmentBinding? = null
    /**
     * Throws between onDestroyView, which clears the field, and the next onCreateView.
     */
    private val binding get() = _binding!!

    private val otpString: String get() = binding.etOtpInput.text.toString()

    /**
     * Only the back press callback uses it, so it must be set before the user presses back.
     */
    lateinit var payLaterViewModel: PayLaterViewModel

    /**
     * Read from arguments in initViews. A null or empty value makes the resend tap send nothing,
     * and makes cancel, close and toolbar navigation send an empty string.
     */
    private var transId: String? = ""

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered with this fragment as lifecycle owner, so the dispatcher drops it when the
        // fragment is destroyed.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The first press disables the callback, so later presses skip it and go to the
                // dispatcher's other handlers.
                if (isEnabled) {
                    isEnabled = false
                }
                // A pending transaction is reported once before the back press is passed on
                transId?.let {
                    payLaterViewModel.fetchFiOrderStatus(it)
                    transId = null
                } ?: run {
                    requireActivity().onBackPressed()
                }
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    /**
     * Each observer below only forwards to a companion handler with this fragment, so the handlers
     * can also be called directly, as onOtpRequested does.
     */
    private val isResendLoadingObserver = Observer<Boolean> { loading ->
        onResendLoadingChanged(this, loading)
    }

    private val otpVerifyLiveObserver = Observer<Resource<ApiResponse<DavintaOTP>>> { res ->
        onOtpVerifyResult(this, res)
    }

    private val bottomSheetStateObserver = Observer<Int> { state ->
        onBottomSheetStateChanged(this, state)
    }

    private val requestOTPObserver = Observer<Resource<ApiResponse<DavintaOTP>>> { res ->
        onRequestOtpResult(this, res)
    }

    private val isLoadingObserver = Observer<Boolean> { loading ->
        onLoadingChanged(this, loading)
    }


    companion object {
        /** ObserverDispatcher case 5: an OTP request result. */
        @Suppress("UNCHECKED_CAST")
        fun onOtpRequested(fragment: GenericOTPFragment, value: Resource<*>) {
            (fragment.requestOTPObserver as Observer<Any?>).onChanged(value)
        }


        const val MAX_RETRIES = 3
        /**
         * Driven by the page LiveData. Only the expanded state shows the app bar and the
         * instruction text, every other state hides both, and null is ignored.
         */
        internal fun onBottomSheetStateChanged(owner: GenericOTPFragment, state: Int?) {
            if (state != null) {
                if (state == BottomSheetBehavior.STATE_EXPANDED) {
                    owner.binding.appBarLayout.visibility = View.VISIBLE
                    owner.binding.tvOtpInstruction.visibility = View.VISIBLE
                } else {
                    owner.binding.appBarLayout.hide()
                    owner.binding.tvOtpInstruction.hide()
                }
            }
        }

        private fun onRequestOtpResult(owner: GenericOTPFragment, res: Resource<ApiResponse<DavintaOTP>>?) {
            // The resend spinner stops first, so it clears whichever branch follows.
            owner.binding.btResend.setLoading(false)
            // A null result is treated as a network failure.
            if (res == null) {
                SnackbarHelper.SnackbarBuilder2.make(
                    owner.binding.btResend,
                    owner.getString(R.string.network_error),
                    0,
                    null,
                    true
                )?.show()
                return
            }
            res.handle { _, response ->
                if (!response.isSuccess)
                    SnackbarHelper.SnackbarBuilder2.make(
                        owner.binding.btResend,
                        response.getErrorMessage(owner.requireContext()),
                        0,
                        null,
                        true
                    )?.show()
                else {
                    // A successful send restarts the countdown, which hides resend again, and uses
                    // up one resend before the message reports how many are left.
                    owner.startTimer()
                    owner.count--
                    val displayMsg: String = owner.getString(R.string.otp_sent, owner.count)
                    SnackbarHelper.SnackbarBuilder2.make(
                        owner.binding.btResend,
                        displayMsg,
                        0,
                        null,
                        true
                    )?.show()
                }
            }

        }

        /**
         * Mirrors loadingState onto the verify button's spinner.
         */
        fun onLoadingChanged(owner: GenericOTPFragment, loading: Boolean) {
            if (loading) {
                owner.binding.btVerifyNumber.setLoading(true)
            } else {
                owner.binding.btVerifyNumber.setLoading(false)
            }
        }


        @JvmStatic
        fun onOtpVerifyResult(
            owner: GenericOTPFragment,
            res: Resource<ApiResponse<DavintaOTP>>
        ) {
            // The button is reset before the result is handed on, so the user can try again after
            // a failure.
            owner.binding.btVerifyNumber.setLoading(false)
            owner.binding.btVerifyNumber.isEnabled = true
            res.handle(OtpVerifyResultHandler(owner))
        }


        @JvmStatic
        fun onResendLoadingChanged(owner: GenericOTPFragment, loading: Boolean) {
            if (loading) {
                owner.binding.btResend.setLoading(true)
            } else {
                owner.binding.btResend.setLoading(false)
            }
        }

        internal fun onInitViewsClick(owner: GenericOTPFragment, view: View) {
            // Toolbar navigation makes the same status request as the close and cancel buttons.
            owner.otpTransactionsViewModel.fetchFiOrderStatus(owner.transId ?: "")
        }

        /**
         * The code length is always 6 here, so the default of 4 in initViews applies only when the
         * arguments lack that key.
         */
        fun create(mobile: String, toolbarText: String, transId: String?): GenericOTPFragment {
            return GenericOTPFragment().apply {
                arguments = Bundle().apply {
                    putString("key_mobile_number", mobile)
                    putString("key_otp_toolbar_text", toolbarText)
                    putInt("key_otp_length", 6)
                    putString("KEY_TRANS_ID", transId)
                }
            }
        }


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = GenericOtpFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun initOTPView() {
        binding.etOtpInput.setOnFocusChangeListener(this)
        binding.etOtpInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Verify is enabled only at the exact length; with otpLength 6, five digits leave
                // it disabled.
                binding.btVerifyNumber.isEnabled = binding.etOtpInput.length() == otpLength
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun initViewModel() {
        // Each view instance registers its own observers under viewLifecycleOwner, and they are
        // removed when that view is destroyed.
        otpTransactionsViewModel.otpState.observe(viewLifecycleOwner, otpVerifyLiveObserver)
        otpTransactionsViewModel.page.observe(viewLifecycleOwner, bottomSheetStateObserver)
        otpTransactionsViewModel.davintaOtpState.observe(viewLifecycleOwner, requestOTPObserver)
        otpTransactionsViewModel.loadingState.observe(viewLifecycleOwner, isLoadingObserver)
        otpTransactionsViewModel.baseState.observe(viewLifecycleOwner, isResendLoadingObserver)
    }

    private fun initViews() {
        binding.textTnC.text =
            HtmlCompat.fromHtml(getText(R.string.otp_terms_and_conditions).toString(), 63)
        binding.textTnC.movementMethod = LinkMovementMethod.getInstance()

        // Arguments are re-read on every view creation. The string defaults apply only when a key
        // is missing or null, and transId has no default.
        mobileNumber = arguments?.getString("key_mobile_number", "")
        toolbarText = arguments?.getString("key_otp_toolbar_text", "")
        otpLength = arguments?.getInt("key_otp_length", 4) ?: 4
        transId = arguments?.getString("KEY_TRANS_ID")
        // The instruction is skipped when arguments are null, since mobileNumber is then null.
        mobileNumber?.let {
            binding.tvOtpInstruction.text =
                getString(R.string.otp_sent_description_gen, OrderUtils.prependCountryCode(it))
        }

        binding.toolbarOtp.title = toolbarText
        binding.toolbarOtp.setNavigationOnClickListener {
            onInitViewsClick(this, it)
        }

        // otpLength is passed on as the field's max length, so typing stops at a full code.
        binding.etOtpInput.setMaxLength(otpLength)

        binding.clContainerOtp.setOnClickListener(this)
        binding.btResend.setOnClickListener(this)
        binding.btVerifyNumber.setOnClickListener(this)
        binding.btnCancel.setOnClickListener(this)
        binding.ibtClose.setOnClickListener(this)
        // The countdown starts as soon as the view is set up, so resend stays hidden until the
        // first countdown ends.
        initOTPView()
        startTimer()
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            (activity as? NewOnboardingActivity)?.expandBottomSheet()
            activity?.takeIf { activity != null }?.let { activity ->
                binding.tvOtpHint.setTextColor(ContextCompat.getColor(activity, R.color.blue100))
                binding.vOtpBg.setBackgroundColor(ContextCompat.getColor(activity, R.color.blueTint))
            }
        } else {
            activity?.takeIf { activity != null }?.let { activity ->
                binding.tvOtpHint.setTextColor(ContextCompat.getColor(activity, R.color.grey60))
                binding.vOtpBg.setBackgroundColor(ContextCompat.getColor(activity, R.color.transparent))

            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModel()
        initViews()
    }


    private fun setErrorForOtp() {
        // A single space puts the field in an error state without text of its own, while the
        // message itself goes to tvOtpError.
        binding.etOtpInput.error = " "
        // Regaining focus also runs the focused styling and bottom sheet expansion in
        // onFocusChange.
        binding.etOtpInput.requestFocus()
    }

    private fun clearErrorsForOtp() {
        binding.etOtpInput.error = ""
        binding.tvOtpError.text = ""
    }

    private fun clearOtpFields() {
        binding.etOtpInput.setText("")
    }

    /**
     * Each call replaces the timer field with a newly started CountDownTimer, and stopTimer
     * cancels whatever timer the field holds.
     */
    private fun startTimer() {
        startTime = AppConstants.timeoutMillis
        timer =
            object : CountDownTimer(startTime, countDownInterval) {
                override fun onFinish() {
                    binding.tvResendCountdown.visibility = View.INVISIBLE
                    binding.btResend.visibility = View.VISIBLE
                }

                // Each tick keeps resend hidden and shows the seconds left.
                override fun onTick(millisUntilFinished: Long) {
                    val time = timeString(millisUntilFinished)
                    binding.btResend.visibility = View.INVISIBLE
                    binding.tvResendCountdown.visibility = View.VISIBLE
                    binding.tvResendCountdown.text = getString(R.string.resend_otp_in, time)
                }
            }.start()
    }

    /**
     * Seconds are truncated and padded to two digits, so 30500 ms gives 30 and 5000 ms gives 05.
     */
    private fun timeString(millisUntilFinished: Long): String {
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
        return String.format(Locale.getDefault(), "%02d", seconds)
    }

    /**
     * startTimer runs in initViews, so the lateinit timer is set once the view has been created.
     */
    private fun stopTimer() {
        timer.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view reference is dropped, then the countdown is cancelled so its callbacks stop
        // touching the binding.
        _binding = null
        stopTimer()
    }

    override fun onClick(v: View?) {
        when {
            v == binding.clContainerOtp -> {
                // Tapping the background removes focus, which restores the unfocused styling, and
                // hides the keyboard.
                binding.etOtpInput.clearFocus()
                OrderUtils.hideKeyboardFor(this)
            }

            v == binding.btnCancel || v == binding.ibtClose -> {
                // Cancel and close do not leave directly. They request the status with transId, or
                // with an empty string when there is none.
                otpTransactionsViewModel.fetchFiOrderStatus(transId ?: "")
            }

            v == binding.btVerifyNumber -> {
                // An offline tap only shows a snackbar and leaves the timer running.
                if (CommerceUtils.instance.isNetworkAvailable(requireContext())) {
                    otpEnterCount += 1
                    OrderUtils.hideKeyboardFor(this)
                    // Verifying stops the countdown and shows resend at once.
                    binding.btResend.visibility = View.VISIBLE
                    stopTimer()
                    binding.tvResendCountdown.visibility = View.INVISIBLE
                    // The request goes out only when mobileNumber is non-null, although only the
                    // typed code and transId are sent.
                    mobileNumber?.run {
                        otpTransactionsViewModel.autheriseDavintaOtp(DavintaOTPRequest().apply {
                            setOtp(otpString)
                            setTransactionId(transId)
                        })
                    }
                } else {
                    SnackbarHelper.SnackbarBuilder2.make(
                        binding.btVerifyNumber,
                        getString(R.string.no_network_error),
                        0,
                        null,
                        true
                    )?.show()
                }
            }

            v == binding.btResend -> {
                // Input and error text are cleared on every tap, even when no resend follows.
                clearOtpFields()
                binding.tvOtpError.hide()
                if (count > 0) {
                    mobileNumber?.let {
                        // With resends left, the request still goes out only when mobileNumber is
                        // non-null and transId is non-empty; otherwise nothing is sent and no
                        // message appears.
                        transId?.takeIf { it.isNotEmpty() }?.let {
                            otpTransactionsViewModel.resendDavintaOtp(it)
                        }
                    }
                } else {
                    // The limit message is anchored to the verify button.
                    SnackbarHelper.SnackbarBuilder2.make(
                        binding.btVerifyNumber,
                        getString(R.string.resend_limit),
                        0,
                        null,
                        true
                    )?.show()
                }
            }
        }
    }

    /**
     * onOtpVerifyResult passes this handler to Resource.handle, as a Function2 taking the resource
     * and its response.
     */
    internal class OtpVerifyResultHandler(private val owner: GenericOTPFragment) : Function2<Resource<ApiResponse<DavintaOTP>>, ApiResponse<DavintaOTP>, Unit> {
        override fun invoke(
            resource: Resource<ApiResponse<DavintaOTP>>,
            response: ApiResponse<DavintaOTP>
        ) {
            // A verified OTP asks for the transaction's status, as the close and cancel buttons
            // do, and the host moves on with it.
            if (!response.isSuccess) {
                // On failure the typed code is wiped, the field is marked and focused, and the
                // server's message is shown under it.
                owner.clearOtpFields()
                owner.setErrorForOtp()
                owner.binding.tvOtpError.visibility = View.VISIBLE
                owner.binding.tvOtpError.text = response.getErrorMessage(owner.requireContext())
            } else {
                owner.otpTransactionsViewModel.fetchFiOrderStatus(owner.transId ?: "")
            }
        }
    }
}
