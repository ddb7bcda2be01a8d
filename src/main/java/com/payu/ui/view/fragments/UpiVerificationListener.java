/*
 * Handles a click on a bottom sheet by hiding the keyboard and copying the text of its
 * etPhoneAndUPI field into the UPIOption as the VPA. It then clears the option's category and
 * calls the SDK API layer's eligibility check. The answer arrives asynchronously in a
 * VerifyServiceListener callback, which builds a VerificationResult for the caller's listener.
 */
package com.payu.ui.view.fragments;

import android.view.View;
import android.widget.EditText;

import com.payu.base.listeners.VerifyServiceListener;
import com.payu.base.models.ApiResponse;
import com.payu.base.models.BaseApiLayer;
import com.payu.base.models.UPIOption;
import com.payu.ui.SdkUiInitializer;
import com.payu.ui.model.listeners.BottomSheetVerificationListener;
import com.payu.ui.model.listeners.VerificationResultListener;
import com.payu.ui.model.models.VerificationResult;
import com.payu.ui.model.utils.ViewUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Reads the entered VPA from the bottom sheet, stores it on the {@link UPIOption} and verifies it
 * through the SDK's eligibility API, reporting the outcome to the given result listener.
 */
public final class UpiVerificationListener implements BottomSheetVerificationListener {

    public final OtpFragment fragment;

    /**
     * Mutated in place on every click, so any other holder of this option sees the new VPA and
     * category.
     */
    public final UPIOption option;

    public UpiVerificationListener(OtpFragment fragment, UPIOption option) {
        this.fragment = fragment;
        this.option = option;
    }

    @Override
    public void onClick(@Nullable View view, @NotNull VerificationResultListener listener) {
        ViewUtils.INSTANCE.hideSoftKeyboardFromToken(fragment.requireActivity(), view);
        // A null view or a missing field both yield a null EditText, and the VPA then becomes the
        // empty string.
        EditText etPhone = view == null ? null : (EditText) view.findViewById(com.payu.ui.R.id.etPhoneAndUPI);
        UPIOption upiOption = option;
        upiOption.setVpa(etPhone == null ? "" : String.valueOf(etPhone.getText()));
        upiOption.setCategory(null);
        BaseApiLayer apiLayer = SdkUiInitializer.INSTANCE.getApiLayer();
        // With no API layer set, the method returns after already updating the option, and the
        // listener receives no result.
        if (apiLayer == null) {
            return;
        }
        apiLayer.verifyEligibilityAPI(upiOption, new VerifyServiceListener() {
            @Override
            public final void eligibilityDetails(@NotNull ApiResponse response) {
                Boolean status = response.getStatus();
                // A null status yields no result and the listener is not called; otherwise the
                // status and the error and success messages are passed on together.
                VerificationResult result = status == null ? null
                    : new VerificationResult(status.booleanValue(), response.getErrorMessage(),
                    response.getSuccessMessage());
                if (result != null) {
                    listener.onResult(result);
                }
            }
        });
    }
}
