/*
 * Callback with a single no-argument method, onAction, for reacting to an action.
 */
package com.obvevel.commerce.ui.catalogRevamped.set_variant.fragments.bottomsheet;

public interface OnActionListener {
    void onAction();
}
