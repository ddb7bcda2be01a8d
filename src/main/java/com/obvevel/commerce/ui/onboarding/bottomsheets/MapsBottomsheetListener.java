/*
 * Single-method callback that receives the MapsBottomsheet passed to onMapSelected.
 */
package com.obvevel.commerce.ui.onboarding.bottomsheets;

public interface MapsBottomsheetListener {
    void onMapSelected(MapsBottomsheet bottomSheet);
}
