/*
 * Injection entry point that fills a FaqHomeFragment's dependencies.
 */
package com.obvevel.commerce.ui.help.faq.fragments;

public interface HomeFragmentInjector {
    void inject(FaqHomeFragment fragment);
}
