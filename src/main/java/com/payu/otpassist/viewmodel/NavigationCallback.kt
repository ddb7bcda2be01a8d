/*
 * Forwards Custom Tabs callbacks into OtpAssistViewModel: the "onOpenInBrowser" extra callback
 * sets openedInBrowser, and every navigation event code is stored in navigationEvent.
 */
package com.payu.otpassist.viewmodel

import android.os.Bundle

import androidx.browser.customtabs.CustomTabsCallback

class NavigationCallback(private val viewModel: OtpAssistViewModel) : CustomTabsCallback() {
    override fun extraCallback(callbackName: String, args: Bundle?) {
        super.extraCallback(callbackName, args)
        if (callbackName == "onOpenInBrowser") {
            viewModel.openedInBrowser = true
        }
    }

    override fun onNavigationEvent(navigationEvent: Int, extras: Bundle?) {
        viewModel.navigationEvent = navigationEvent
    }
}
