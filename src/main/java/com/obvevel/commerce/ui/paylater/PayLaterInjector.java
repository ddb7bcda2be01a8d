/*
 * Component contract that injects members into a PayLaterActivity.
 */
package com.obvevel.commerce.ui.paylater;

public interface PayLaterInjector {
    void inject(PayLaterActivity activity);
}
