/*
 * Injection entry point that fills a FaqActivity's dependencies from a component.
 */
package com.obvevel.commerce.ui.help.faq;

public interface FaqActivityInjector {
    void inject(FaqActivity activity);
}
