/*
 * Injection entry point that fills a HelpFormFragment's dependencies.
 */
package com.obvevel.commerce.ui.help.faq.fragments;

public interface HelpFormFragmentInjector {
    void inject(HelpFormFragment fragment);
}
