/*
 * Callback interface with a single method, onComplete, that takes no arguments and returns
 * nothing.
 */
package com.obvevel.commerce.ui.settings.fragment;

public interface CompletionCallback {

    public void onComplete();

}
