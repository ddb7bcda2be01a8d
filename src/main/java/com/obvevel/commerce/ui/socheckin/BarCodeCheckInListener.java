/*
 * Declares a callback that receives a BarCodeSoCheckInFragment for check-in handling.
 */
package com.obvevel.commerce.ui.socheckin;

public interface BarCodeCheckInListener {
    void handleBarCodeCheckIn(BarCodeSoCheckInFragment barCodeSoCheckInFragment);
}
