package com.obvevel.commerce.ui.scfcommerce.fragment;

/**
 * Injects the programme home fragment.
 */
public interface HomeListener {
    void injectSCFCommerceHome(SCFCommerceHome sCFCommerceHome);
}
