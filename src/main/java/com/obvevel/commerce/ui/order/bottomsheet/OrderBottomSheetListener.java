package com.obvevel.commerce.ui.order.bottomsheet;

/**
 * The fragment component is cast to this when a fragment without injected members is attached; the call does nothing.
 */
public interface OrderBottomSheetListener {
    void onBottomSheetAction();
}
