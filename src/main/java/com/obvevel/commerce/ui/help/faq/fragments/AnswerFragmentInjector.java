/*
 * Injection entry point that fills a FaqAnswerFragment's dependencies.
 */
package com.obvevel.commerce.ui.help.faq.fragments;

public interface AnswerFragmentInjector {
    void inject(FaqAnswerFragment fragment);
}
