package com.obvevel.commerce.ui.ims.imsfilterfragment;

/**
 * The fragment component is cast to this when a fragment without injected members is attached; the call does nothing.
 */
public interface ImsFilterCallback {
    void onFilterApplied();
}
