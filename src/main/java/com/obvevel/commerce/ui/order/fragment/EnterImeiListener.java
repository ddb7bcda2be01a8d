/*
 * Callback that hands an EnterImeiFragment to its implementer through onImeiEntered.
 */
package com.obvevel.commerce.ui.order.fragment;

public interface EnterImeiListener {
    void onImeiEntered(EnterImeiFragment imeiFragment);
}
