/*
 * Two callbacks: onAction for the action, onDismiss for dismissal.
 */
package com.obvevel.commerce.view.snackbar;

public interface SnackBarActionListener {
    void onAction();
    void onDismiss();
}
