/*
 * Declares a callback that receives a ProfileMyDocumentsFragment for handling.
 */
package com.obvevel.commerce.ui.smeprofile.fragment;

public interface ProfileMyDocumentsListener {
    void handleMyDocuments(ProfileMyDocumentsFragment profileMyDocumentsFragment);
}
