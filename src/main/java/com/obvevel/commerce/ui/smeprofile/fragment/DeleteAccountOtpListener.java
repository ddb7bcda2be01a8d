/*
 * Declares a callback that receives a DeleteAccountOtpFragment for OTP handling.
 */
package com.obvevel.commerce.ui.smeprofile.fragment;

public interface DeleteAccountOtpListener {
    void handleOtp(DeleteAccountOtpFragment deleteAccountOtpFragment);
}
