/*
 * Callback that hands a FullTruckLoadFragment to its implementer through onFullTruckLoad.
 */
package com.obvevel.commerce.ui.order.fragment;

public interface FullTruckLoadListener {
    void onFullTruckLoad(FullTruckLoadFragment ftlFragment);
}
