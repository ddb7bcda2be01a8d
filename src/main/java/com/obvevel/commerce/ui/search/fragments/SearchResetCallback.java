/*
 * Contract for a listener that is told when the search state has been reset.
 */
package com.obvevel.commerce.ui.search.fragments;

public interface SearchResetCallback {
    public void onReset();
}
