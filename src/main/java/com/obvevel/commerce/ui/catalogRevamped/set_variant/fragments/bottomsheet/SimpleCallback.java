package com.obvevel.commerce.ui.catalogRevamped.set_variant.fragments.bottomsheet;

/**
 * The fragment component is cast to this when a fragment without injected members is attached; the call does nothing.
 */
public interface SimpleCallback {
    void onSimpleAction();
}
