/*
 * Lets a host receive the BusinessSearchFragment when it signals a business search.
 */
package com.obvevel.commerce.ui.search.fragments;

public interface BusinessSearchCallback {
    public void onBusinessSearch(BusinessSearchFragment fragment);
}
