/*
 * Single-method callback with no arguments and no result.
 */
package com.obvevel.commerce.ui.ims.bottomsheet;

public interface ActionCallback {
    void onAction();
}
