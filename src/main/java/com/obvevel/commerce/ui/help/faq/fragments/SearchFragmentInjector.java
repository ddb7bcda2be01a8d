/*
 * Injection entry point that fills a FaqSearchFragment's dependencies.
 */
package com.obvevel.commerce.ui.help.faq.fragments;

public interface SearchFragmentInjector {
    void inject(FaqSearchFragment fragment);
}
