/*
 * Declares a callback that receives a DeleteAccountReasonFragment for handling.
 */
package com.obvevel.commerce.ui.smeprofile.fragment;

public interface DeleteAccountReasonListener {
    void handleDeleteReason(DeleteAccountReasonFragment deleteAccountReasonFragment);
}
