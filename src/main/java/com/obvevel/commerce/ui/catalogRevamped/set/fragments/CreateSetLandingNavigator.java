/*
 * Declares one callback that receives a CreateSetLandingRevampFragment to open.
 */
package com.obvevel.commerce.ui.catalogRevamped.set.fragments;

public interface CreateSetLandingNavigator {
    void openCreateSetLanding(CreateSetLandingRevampFragment createSetLandingRevampFragment);
}
