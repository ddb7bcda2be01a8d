/*
 * Declares a callback that receives a PersonalDetailsFragment for handling.
 */
package com.obvevel.commerce.ui.smeprofile.fragment;

public interface PersonalDetailsListener {
    void handlePersonalDetails(PersonalDetailsFragment personalDetailsFragment);
}
