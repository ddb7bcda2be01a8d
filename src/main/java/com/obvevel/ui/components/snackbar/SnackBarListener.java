/*
 * Declares two no-argument callbacks, onAction and onDismiss, for snackbar events.
 */
package com.obvevel.ui.components.snackbar;

public interface SnackBarListener {
    void onAction();

    void onDismiss();
}
