/*
 * Declares a callback that receives a DeleteAccountTermFragment for handling.
 */
package com.obvevel.commerce.ui.smeprofile.fragment;

public interface DeleteAccountTermListener {
    void handleDeleteTerm(DeleteAccountTermFragment deleteAccountTermFragment);
}
