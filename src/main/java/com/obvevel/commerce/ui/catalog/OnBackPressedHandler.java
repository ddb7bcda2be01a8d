/*
 * Declares a single back-press hook that returns a boolean.
 */
package com.obvevel.commerce.ui.catalog;

public interface OnBackPressedHandler {
    boolean onBackPressed();
}
