/*
 * A ten-second countdown whose one-second ticks are ignored. If it expires while an OTP is still
 * being submitted, it swaps the processing text for the delayed-confirmation message; otherwise it
 * does nothing.
 */
package com.payu.otpassist.viewmodel;

import android.os.CountDownTimer;

import com.payu.otpassist.OtpStrings;

public final class PaymentConfirmTimer extends CountDownTimer {
    public final OtpAssistViewModel viewModel;

    public PaymentConfirmTimer(OtpAssistViewModel otpAssistViewModel) {
        super(10000L, 1000L);
        this.viewModel = otpAssistViewModel;
    }

    @Override
    public final void onFinish() {
        if (this.viewModel.submittingOtp) {
            this.viewModel.processingText.setValue
                    (this.viewModel.application.getString
                            (OtpStrings.payu_confirming_your_payment_with_delay));
        }
    }

    @Override
    public final void onTick(long j) {
    }
}
