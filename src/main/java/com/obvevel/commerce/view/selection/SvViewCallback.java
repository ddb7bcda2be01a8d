package com.obvevel.commerce.view.selection;

/**
 * The fragment component is cast to this when a fragment without injected members is attached; the call does nothing.
 */
public interface SvViewCallback {
    void onViewCallback();
}
