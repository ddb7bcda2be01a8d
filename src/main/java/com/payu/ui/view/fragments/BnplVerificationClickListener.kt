/*
 * Runs the verify step of a BNPL bottom sheet. It hides the keyboard, writes the typed phone
 * number into the shared BnplOption, asks the API layer for eligibility, and turns the response
 * into a VerificationResult for the sheet's listener. Because the option is changed in place, the
 * number stays on it after the call. If getApiLayer returns null, no request is sent and onResult
 * is never called.
 */
package com.payu.ui.view.fragments

import android.view.View
import android.widget.EditText
import com.payu.base.listeners.VerifyServiceListener
import com.payu.base.models.ApiResponse
import com.payu.base.models.BnplOption
import com.payu.ui.IdRes
import com.payu.ui.PayuStringRes
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.listeners.BottomSheetVerificationListener
import com.payu.ui.model.listeners.VerificationResultListener
import com.payu.ui.model.models.VerificationResult
import com.payu.ui.model.utils.ViewUtils

class BnplVerificationClickListener(
    @JvmField val fragment: OtpFragment,
    @JvmField val bnplOption: BnplOption,
) : BottomSheetVerificationListener {

    override fun onClick(view: View?, bottomSheetListener: VerificationResultListener) {

        ViewUtils.hideSoftKeyboard(fragment.requireActivity())
        val etPhoneNumber = view?.findViewById<EditText>(IdRes.etPhoneAndUPI)
        // If the view or field is missing, the phone number is empty.
        bnplOption.phoneNumber = etPhoneNumber?.text?.toString() ?: ""
        val baseApiLayer = SdkUiInitializer.getApiLayer()

        baseApiLayer?.verifyEligibilityAPI(
            bnplOption,
            object : VerifyServiceListener {
                override fun eligibilityDetails(apiResponse: ApiResponse) {
                    // Only the first returned option is checked; a null or empty list or a non-BNPL
                    // first item counts as not eligible.
                    val paymentOption = apiResponse.paymentOptionList?.firstOrNull() as? BnplOption
                    val isEligible = paymentOption?.isEligible == true
                    // For an ineligible number, the response's error text is replaced by the
                    // localized message, so whatever error the server sent is not passed on. The
                    // success text passes through unchanged.
                    if (!isEligible) {
                        apiResponse.errorMessage = fragment.requireContext()
                            .getString(PayuStringRes.mobile_not_eligibile_error)
                    }
                    val result =
                        VerificationResult(
                            isEligible,
                            apiResponse.errorMessage,
                            apiResponse.successMessage
                        )
                    bottomSheetListener.onResult(result)
                }
            }
        )
    }
}
