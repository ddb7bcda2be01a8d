/*
 * Declares the one call an activity component uses to inject an IMEIActivity's members.
 */
package com.obvevel.commerce.ui.order;

public interface IMEIActivityInjector {
    void injectIMEIActivity(IMEIActivity activity);
}
