/*
 * Injection entry point that fills a HelpCategoriesFragment's dependencies.
 */
package com.obvevel.commerce.ui.help.faq.fragments;

public interface HelpCategoriesFragmentInjector {
    void inject(HelpCategoriesFragment fragment);
}
