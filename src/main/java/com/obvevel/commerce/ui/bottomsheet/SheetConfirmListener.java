/*
 * Single no-argument callback, onConfirm, used by sheets in this package.
 */
package com.obvevel.commerce.ui.bottomsheet;

public interface SheetConfirmListener {
    void onConfirm();
}
