/*
 * Single no-argument hook that performs injection; NotificationContextListener calls it once per
 * activity.
 */
package com.obvevel.commerce.ui.dashboard;

public interface ComponentInjector {
    void inject();
}
