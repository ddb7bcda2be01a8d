/*
 * Callback with a single no-argument method, onRetry, for running a retry.
 */
package com.obvevel.commerce.ui.catalogRevamped.set_variant.fragments.bottomsheet;

public interface RetryListener {
    void onRetry();
}
