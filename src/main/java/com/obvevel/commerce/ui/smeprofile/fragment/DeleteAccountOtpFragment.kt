/*
 * Runs the OTP step that confirms an account deletion. When the view is created, it reads the
 * deletion payload from the arguments, requests an OTP for the stored mobile number and wires up
 * four one-digit input fields. Submitting sends the OTP for verification. A verified OTP triggers
 * viewModel.deleteAccount with the payload, and a successful deletion navigates to the success
 * destination. Three LiveData streams on the shared view model feed three observers. The companion
 * can also push results into two of those observers directly. Every handler reads binding, so it
 * must run only while the view exists.
 */
package com.obvevel.commerce.ui.smeprofile.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.onboarding.otp.ReadOTPData
import com.obvevel.commerce.api.model.onboarding.otp.RequestOtpBody
import com.obvevel.commerce.api.model.onboarding.otp.VerifyOTPData
import com.obvevel.commerce.api.model.sme.profile.AccountDeleteDataModel
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.SolvApplication
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.databinding.FragmentDeleteAccRequestOtpBinding
import com.obvevel.commerce.ui.dashboard.DashboardActivity
import com.obvevel.commerce.ui.smeprofile.SmeProfileViewModel
import com.obvevel.commerce.utils.CommerceUtils
import com.obvevel.commerce.utils.OrderUtils
import com.obvevel.commerce.utils.OtpTextWatcher
import com.obvevel.ui.components.snackbar.SnackbarHelper
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DeleteAccountOtpFragment : Hilt_DeleteAccountOtpFragment(),View.OnClickListener {

    /**
     * Set in onCreateView; the binding getter below throws while this is still null.
     */
    private var _binding: FragmentDeleteAccRequestOtpBinding? = null

    private var mobileNumber : String? = ""
    /**
     * Budget of OTP requests, including the first one sent from onViewCreated. Starting at 3
     * allows the initial send plus two resends, after which the resend-limit snackbar is shown.
     */
    private var count = 3;

    override var pageName: String = "DeleteAccountOtpFragment"
    /**
     * Read from the arguments in onViewCreated and left null if they are missing. When it is null,
     * a verified OTP shows a generic error instead of deleting the account.
     */
    var accountDeleteData: AccountDeleteDataModel? = null

    private val binding: FragmentDeleteAccRequestOtpBinding
        get() = _binding!!

    lateinit var viewModel: SmeProfileViewModel

    /**
     * On failure, shows the API error. On success with non-null data, shows the returned
     * otpRequestId in a short toast using the application context.
     */
    private val requestOTPObserver = Observer<Resource<ApiResponse<ReadOTPData>>> { result ->
        result.handle { _, apiResponse ->
            if (!apiResponse.isSuccess) {
                SnackbarHelper.makeSnackbar(binding.root, apiResponse.getErrorMessage(requireContext()))?.show()
            } else {
                apiResponse.data?.let {
                    val otpRequestId = it.otpRequestId
                    Looper.getMainLooper()
                    Toast.makeText(SolvApplication.appContext, otpRequestId, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * On failure, enables the resend text, empties the four fields and shows the error. On success
     * with non-null data, deletion starts only if accountDeleteData is present.
     */
    private val otpVerifyLiveObserver = Observer<Resource<ApiResponse<VerifyOTPData>>> { result ->
        result.handle { _, apiResponse ->
            if (!apiResponse.isSuccess) {
                binding.resendTxt.isEnabled = true
                clearOtpFields()
                SnackbarHelper.makeSnackbar(binding.root, apiResponse.getErrorMessage(requireContext()))?.show()
            } else {
                apiResponse.data?.let {
                    val model = accountDeleteData
                    if (model != null) {
                        viewModel.deleteAccount(model)
                    } else {
                        SnackbarHelper.makeSnackbar(
                            binding.root,
                            getString(R.string.something_went_wrong)
                        )?.show()
                    }
                }
            }
        }
    }

    /**
     * Last link of the chain: a successful deletion with non-null data navigates onward, while a
     * success with null data does nothing.
     */
    private val deleteAccountRequestObserver = Observer<Resource<ApiResponse<String>>> { result ->
        result.handle { _, apiResponse ->
            if (!apiResponse.isSuccess) {
                SnackbarHelper.makeSnackbar(binding.root, apiResponse.getErrorMessage(requireContext()))?.show()
            }  else {
                apiResponse.data?.let{openOtpSuccessScreen()}
            }
        }
    }

    /**
     * Routes four views to onClick. It also fills the header with the mobile number from Pref,
     * with the country code prepended, but only when that number is non-null.
     */
    private fun initViewModel() {
        binding.includeLayout.backButton.setOnClickListener(this)
        binding.btnSubmitOtp.setOnClickListener(this)
        binding.laterId.setOnClickListener(this)
        binding.resendTxt.setOnClickListener(this)
        mobileNumber = Pref.getMobileNumber()
        mobileNumber?.let {
            binding.includeLayout.txtHeaderTitle.text =
                getString(R.string.otp_sent_description, OrderUtils.prependCountryCode(it))
        }
    }

    /**
     * Binding to viewLifecycleOwner stops delivery once the view is destroyed.
     */
    private fun initObserver() {
        viewModel.otpVerifyView.observe(viewLifecycleOwner, otpVerifyLiveObserver)
        viewModel.otpView.observe(viewLifecycleOwner, requestOTPObserver)
        viewModel.changeView.observe(viewLifecycleOwner, deleteAccountRequestObserver)
    }

    companion object {
        /**
         * Argument key under which the caller passes the AccountDeleteDataModel parcelable.
         */
        const val ACCOUNT_DELETE_DATA_MODEL = "ACCOUNT_DELETE_DATA_MODEL"



        // The dispatcher classes (FragmentObserver, TaggedObserver, ...) hand values to these.

        @Suppress("UNCHECKED_CAST")

        private fun deliver(observer: Observer<*>, value: Any?) = (observer as Observer<Any?>).onChanged(value)


        /**
         * Hands a value straight to the private observer, so it takes the same path as an emission
         * from changeView. The unchecked cast in deliver means the payload type is not checked at
         * this point.
         */
        @JvmStatic fun onDeleteAccountResult(fragment: DeleteAccountOtpFragment, value: Resource<*>?) = deliver(fragment.deleteAccountRequestObserver, value)

        /**
         * Same path as otpVerifyView; a successful value here can start deleteAccount.
         */
        @JvmStatic fun onOtpVerifyResult(fragment: DeleteAccountOtpFragment, value: Resource<*>?) = deliver(fragment.otpVerifyLiveObserver, value)

    }

    private fun openOtpSuccessScreen() {
        // Requires the fragment to be attached to a NavController.
        findNavController().navigate(R.id.delete_account_success)
    }

    /**
     * Each field gets an OtpTextWatcher with its index, the list and the button-state lambda, plus
     * a key listener that moves focus. For example, with the second field empty, delete moves
     * focus to the first field; with one digit in it, any other key moves focus to the third
     * field. The last field only moves focus back.
     */
    private fun initOTPView() {
        val etList =
            listOf(binding.editOtp1,
                binding.editOtp2, binding.editOtp3, binding.editOtp4)
        etList.forEachIndexed { index, et ->
            et.addTextChangedListener(OtpTextWatcher(
                index,
                etList,
                verifyButtonVisibility
            ))
            // key code 67 is the delete key: an empty field moves focus back, a filled one forward
            et.setOnKeyListener { view, keyCode, keyEvent ->
                if (index == 0 && etList[index].length() == 1 && keyCode != 67) {
                    etList[index].requestFocus()
                } else if (index in 1..2) {
                    if (etList[index].text.toString().isEmpty() && keyCode == 67) {
                        etList[index - 1].requestFocus()
                    } else if (etList[index].length() == 1 && keyCode != 67) {
                        etList[index + 1].requestFocus()
                    }
                } else if (index == 3) {
                    if (etList[index].text.toString().isEmpty() && keyCode == 67) {
                        etList[index - 1].requestFocus()
                    }
                }
                verifyButtonVisibility()
                // Returning false leaves the event unconsumed, so the field still applies the key
                // itself.
                false
            }
        }
        binding.editOtp1.requestFocus()
    }

    /**
     * The fields are cleared before the budget is checked, so even a rejected resend empties the
     * digits. Starting from 3, the first send leaves 2, two resends reach 0, and the next tap
     * shows the limit. A null number still uses up one request.
     */
    private fun sendOtpAPIRequest() {
        clearOtpFields()
        if (count >0) {
            count--
            val mobileNumber = mobileNumber
            if (mobileNumber != null) {
                viewModel.requestOtp(OrderUtils.prependCountryCode(mobileNumber))
            }
        } else {
            SnackbarHelper.makeSnackbar(binding.root, getString(R.string.resend_limit), 0)?.show()
        }
    }

    /**
     * Sends the prefixed number, the four joined digits and a true flag. Without a network, only a
     * snackbar anchored on the submit button is shown; a null number sends nothing.
     */
    private fun validateOtp(){
        if (CommerceUtils.isNetworkAvailable(requireContext())) {
            OrderUtils.hideKeyboardFor(this)
            val mobileNumber = mobileNumber
            if (mobileNumber != null) {
                //on below line we are creating a variable for request body
                val requestOtpBody = RequestOtpBody(
                    OrderUtils.prependCountryCode(mobileNumber),
                    getOTPString(),
                    true)
                //call to viewModel
                viewModel.verifyOtp(requestOtpBody)
            }
        } else {
            SnackbarHelper.makeSnackbar(binding.btnSubmitOtp, getString(R.string.no_network_error), 0)?.show()
        }
    }

    /**
     * Each setText call fires that field's OtpTextWatcher, and focus then returns to the first
     * field.
     */
    private fun clearOtpFields() {
        binding.editOtp1.setText("")
        binding.editOtp2.setText("")
        binding.editOtp3.setText("")
        binding.editOtp4.setText("")
        binding.editOtp1.requestFocus()
    }

    /**
     * Joins the fields in order, so digits 4, 0, 7 and 1 give "4071".
     */
    private fun getOTPString(): String {
        return ("" + binding.editOtp1.text + binding.editOtp2.text + binding.editOtp3.text
                + binding.editOtp4.text)
    }

    /**
     * Kept as a lambda so it can be passed to OtpTextWatcher. The button is enabled only when
     * every field holds exactly one character, and the enable or disable call then sets the
     * matching text color.
     */
    private val verifyButtonVisibility = {
        binding.btnSubmitOtp.isEnabled = binding.editOtp1.length() == 1 && binding.editOtp2.length() == 1 &&
                binding.editOtp3.length() == 1 && binding.editOtp4.length() == 1

        if (binding.btnSubmitOtp.isEnabled) {
            enableButton()
        } else {
            disableButton()
        }
    }

    private fun disableButton() {
        binding.btnSubmitOtp.setTextColor(resources.getColor(R.color.grey100,null))
        binding.btnSubmitOtp.isEnabled = false
    }

    private fun enableButton() {
        binding.btnSubmitOtp.setTextColor(resources.getColor(R.color.bright_blue,null))
        binding.btnSubmitOtp.isEnabled = true
    }

    override fun onClick(v: View?) {
        // Dispatch is by view identity.
        when (v) {
            binding.btnSubmitOtp -> {
                validateOtp()
            }
            binding.includeLayout.backButton -> {
                requireActivity().onBackPressed()
            }
            binding.laterId -> {
                val intent = Intent(
                    activity,
                    DashboardActivity::class.java
                )
                startActivity(intent)
                // Finishes this activity and those below it in the task with the same affinity,
                // leaving the deletion unconfirmed.
                activity?.finishAffinity()
            }
            binding.resendTxt -> {
                sendOtpAPIRequest()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDeleteAccRequestOtpBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The payload is read before anything can verify, the observers are attached before the first
     * OTP request, and disableButton runs last so the submit button starts out disabled.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            accountDeleteData =
                it.getParcelable(ACCOUNT_DELETE_DATA_MODEL)
        }
        initViewModel()
        initObserver()
        sendOtpAPIRequest()
        initOTPView()
        disableButton()
    }
}
