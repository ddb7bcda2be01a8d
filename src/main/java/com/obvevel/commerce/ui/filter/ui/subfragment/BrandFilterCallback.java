package com.obvevel.commerce.ui.filter.ui.subfragment;

/**
 * The fragment component is cast to this to inject BrandFilterFragment.
 */
public interface BrandFilterCallback {
    void onBrandFilterChanged(BrandFilterFragment brandFilterFragment);
}
