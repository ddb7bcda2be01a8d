/*
 * Declares the hook through which a component injects dependencies into an AddSetActivity.
 */
package com.obvevel.commerce.ui.sets;

public interface AddSetActivityInjector {

    void injectAddSetActivity(AddSetActivity addSetActivity);
}
