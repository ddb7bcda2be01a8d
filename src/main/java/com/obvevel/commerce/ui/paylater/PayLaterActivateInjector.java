/*
 * Component contract that injects members into a PayLaterActivateActivity.
 */
package com.obvevel.commerce.ui.paylater;

public interface PayLaterActivateInjector {
    void inject(PayLaterActivateActivity activity);
}
