/*
 * A fifteen-second countdown whose ticks are ignored. On expiry it enables resend only when the
 * view model's resendDelay is positive, and in every case it sets the status message to the
 * resend-OTP text.
 */
package com.payu.otpassist.viewmodel;

import android.os.CountDownTimer;

import com.payu.otpassist.OtpStrings;

public final class ResendOtpTimer extends CountDownTimer {
    public final OtpAssistViewModel viewModel;

    public ResendOtpTimer(OtpAssistViewModel otpAssistViewModel) {
        super(15000L, 1000L);
        this.viewModel = otpAssistViewModel;
    }

    @Override
    public final void onFinish() {
        if (this.viewModel.resendDelay > 0) {
            this.viewModel.resendEnabled.setValue(true);
        }
        this.viewModel.statusMessage.setValue
                (this.viewModel.application.getString(OtpStrings.payu_otp_resend_otp));
    }

    @Override
    public final void onTick(long j) {
    }
}
