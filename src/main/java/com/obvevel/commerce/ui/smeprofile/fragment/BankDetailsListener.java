/*
 * Declares a callback that receives a BankDetailsFragment for handling.
 */
package com.obvevel.commerce.ui.smeprofile.fragment;

public interface BankDetailsListener {
    void handleBankDetails(BankDetailsFragment bankDetailsFragment);
}
