/*
 * Callback with no arguments, invoked through onActionComplete to signal completion to whoever
 * implements it.
 */
package com.obvevel.commerce.ui.order.fragment;

public interface ActionCompleteListener {
    void onActionComplete();
}
