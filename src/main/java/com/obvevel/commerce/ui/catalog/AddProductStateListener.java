/*
 * Declares one callback, onStateChanged, with no arguments and no return value.
 */
package com.obvevel.commerce.ui.catalog;

public interface AddProductStateListener {
    void onStateChanged();
}
