/*
 * The activity's generated component is cast to this type so it can inject a SettingsActivity.
 */
package com.obvevel.commerce.ui.settings;

 public interface SettingsActivityInjector {
    void inject(SettingsActivity activity);
}
