/*
 * Declares one callback fired when info is dismissed.
 */
package com.obvevel.commerce.ui.newPANCardCamera.bottomSheet;

public interface OnInfoDismissedListener {

    void onInfoDismissed();
}
